package com.lansadex.openfoundation.web;

/**
 * A cookie of an HTTP request: its name and its value.
 */
public class XPCookie
{
	private final String m_strName;
	private final String m_strValue;

	public XPCookie(String name, String value)
	{
		m_strName = name;
		m_strValue = value;
	}

	public String GetName()
	{
		return m_strName;
	}

	public String GetValue()
	{
		return m_strValue;
	}
}
