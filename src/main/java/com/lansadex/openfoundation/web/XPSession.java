package com.lansadex.openfoundation.web;

/**
 * The session of an HTTP request.
 */
public class XPSession
{
	/** Name of the user of this session, null if none has been authenticated. */
	public String UserName;
}
