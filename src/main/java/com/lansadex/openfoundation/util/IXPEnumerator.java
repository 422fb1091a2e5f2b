package com.lansadex.openfoundation.util;

import java.util.Enumeration;

/**
 * An Enumeration of the values a request hands back, such as header or parameter names.
 */
public interface IXPEnumerator extends Enumeration
{
}
