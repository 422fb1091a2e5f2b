package com.lansadex.openfoundation.util;

/**
 * Unchecked exception of the openfoundation utilities.
 */
public class XPException extends RuntimeException
{
	public XPException(String message)
	{
		super(message);
	}

	public XPException(String message, Throwable cause)
	{
		super(message, cause);
	}

	/**
	 * Returns the exception itself if it already is an XPException, else an XPException caused by it.
	 */
	public static XPException GetInstance(Exception e)
	{
		if (e instanceof XPException)
		{
			return (XPException) e;
		}
		return new XPException(e.toString(), e);
	}

	/**
	 * Returns an XPException with the given message, caused by the given exception.
	 */
	public static XPException GetInstance(String message, Exception e)
	{
		return new XPException(message, e);
	}
}
