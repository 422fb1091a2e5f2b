package com.lansadex.openfoundation.util;

/**
 * Thread utilities.
 */
public class XPThread
{
	/**
	 * Prints the stack trace of the current thread to standard error.
	 */
	public static void DumpStack()
	{
		Thread.dumpStack();
	}
}
