package com.lansadex.openfoundation.io;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Input stream that reads the body of an HTTP request.
 */
public class XPInputStream extends FilterInputStream
{
	public XPInputStream(InputStream body)
	{
		super(body);
	}
}
