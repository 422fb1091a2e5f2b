package com.lansadex.openfoundation.web;

import com.lansadex.openfoundation.io.XPInputStream;
import com.lansadex.openfoundation.util.IXPEnumerator;

import java.io.IOException;

/**
* HTTP Request.  A HTTP request contains HTTP headers (which
* mostly carry information that can be put into the headers of the
* response) and a body of the HTTP request, sometimes called the
* entity. This class also supports parsing HTTP parameters from the
* URL, accessing the session, and various other features.
* <br><br>
*/


public interface IXPRequest
{
    Object GetAttribute(String name);
	
	/**
	  * Returns the length of the request body as a Java <tt>int</tt>.
	  * Like Java Servlet Request, no ISAPI.
	  * 
	  * @return	the length, in bytes, of the request body or
	  * -1 if the length is not known
	  */
	int GetContentLength();		

	/**
	  * Returns the authentication scheme of the request, or
	  * <code>null</code> if none.  This would be implemented
	  * for example if ISAPI provides this information.
	  * Basic Authentication filter is 
	  * <code>BASIC</code>, "Digest Authentication" filter is <code>DIGEST</code>,
	  * SSL client authentication is <code>CLIENT_CERT</code>, and
	  * HTTP basic authentication is <code>NONE</code>.  
	  *
	  * @return		the authentication scheme of the request,
	  * or <code>null</code> if the request was
	  * not made through a mechanism described above
	  */
	String GetAuthType();
	
	/**
	  * Returns the name of the user making this request, if the Basic Authentication filter
	  * is installed and the user has been authenticated.
      * 
      * 
      * @return the login of the user making this request,
      */
	String GetBasicAuthUserName();
	
	/**
	  * Returns the password of the user making this request, if the Basic Authentication filter
	  * is installed and the user has been authenticated.
      * 
	  * @return the password of the user making this request
	  */
	String GetBasicAuthPassword();

	/**
	  * Returns the Internet Protocol (IP) address of the client
	  * that sent the request.
	  *
	  * 
	  * @return		a <code>String</code> containing the
	  * IP address of the client that sent the request
	  */
	String GetClientAddress();
	
	/**
	  * Returns the MIME type of the body of the request,
	  * or <code>null</code> if the type is not known.
	  *
	  * 
	  * @return		a <code>String</code> containing the name
	  * of the MIME type of
	  * the request, or null if the type is not known
	  */
	String GetContentType();

	/**
	  * Returns an input stream containing the body of
	  * the HTTP request.
	  * 
	  * 
	  * @return		a <code>XPInputStream</code> object containing
	  * the body of the request
	  */
	XPInputStream GetInputStream();


	/**
	  * Returns the name and value of all the cookies in the request.
	  *
	  * 
	  * 
	  * @return		an array of <code>XPCookie</code> objects containing the cookie
	  *	names and their values from the request
	  */
	XPCookie[] GetCookies();
	
	/**
	  * Returns the value of the specified request header.  If there are multiple
	  * headers of the same name, this method identifies just the first one.
	  *
	  * 
	  * @param name	a <code>String</code> specifying the header name
	  *
	  * @return		a <code>String</code> containing the value of the requested
	  * header
	  */
	String GetHeader(String name);
	
	/**
	  * Returns all of the header names this request contains.
	  *
	  * 
	  * @return		a <code>Enumeration</code> containing the names
	  * of the headers of the request
	  */
	IXPEnumerator GetHeaderNames();
	
	/**
	  * Returns the preferred Locale that the client will
	  * accept content in, based on the Accept-Language header.
	  * If the client request doesn't provide an Accept-Language header,
	  * this method returns the default locale for the server.
	  * 
	  * 
	  * @return		an <code>Enumeration</code> of preferred locales
	  */
	IXPEnumerator GetLocales();
	
	/**
	  * Returns the name of the HTTP method with which this
	  * request was made, for example, GET, POST, or PUT.
	  * Same as the CGI variable <code>REQUEST_METHOD</code>.
	  *
	  * 
	  * @return		a <code>String</code>
	  * specifying the name
	  *	of the method with which this request was made
	  */
	String GetMethod();
	
	/**
	  * Returns all of the names of the defined posted parameters as
	  * an <code>Enumeration</code>.
	  *
	  * 
	  * @return		an <code>Enumeration</code>
	  * of <code>String</code> objects, each <code>String</code>
	  * containing the name of a parameter
	  *
	  * @see		#GetParameterValue
	  */
	IXPEnumerator GetParameterNames();
	
	/**
	  * Returns the value of a displayed parameter
	  * as a <code>String</code>.  
	  *
	  * 
	  * @param name	a <code>String</code> containing the name
	  * of the desired parameter
	  *
	  * @return		a <code>String</code> representing the single value
	  * of the parameter
	  *
	  * @see			#GetParameterValues
	  *
	  */
	String GetParameterValue(String name);
	
	/**
	  * Returns an array of <code>String</code> objects containing
	  * all of the values the given request parameter has, or
	  * <code>null</code> if the parameter does not exist.
	  *
	  * <p>If the parameter has a single value, the array has a length
	  * of 1.
	  *
	  * 
	  * 
	  * 
	  * @param name	a <code>String</code> containing the name
	  * of the parameter whose value is requested
	  *
	  * @return		an array of <code>String</code> objects
	  * containing the parameter's values
	  *
	  * @see			#GetParameterValue
	  *
	  */
	String[] GetParameterValues(String name);
	
	/**
	 * Returns a Boolean indicating whether
	 * the request was made using a mechanism specified as "secure".  
	 *
	 * <p>Note that while HTTPS is one "secure" mechanism, an implementation may consider
	 * other mechanisms as well, such as requests
	 * made with Secure Sockets Layer (SSL).
	 *
	 * 
	 * @return		a Boolean indicating if the request was made
	 * using a "secure" mechanism
	 */
	boolean IsSecureConnection();

	/**
	  * Return the query string from the request.
	  * Same as the CGI variable <code>QUERY_STRING</code>.
	  *
	  * 
	  * @return		a <code>String</code>
	  * containing the query string
	  */
	String GetQueryString();
	
	/**
	  * Returns the session ID specified by the client.  This may
	  * not be the same as the ID of the actual session in use.
	  * For example, if the request specified an old (expired) session
	  * ID and the server has started a new session, this method
	  * gets a new session with a new ID.  If the request did not
	  * specify a session ID, this method returns <code>null</code>.
	  *
	  * 
	  * @return		a string specifying the session ID
	  */
	String GetRequestedSessionId();
	
	/**
	  * Returns the request URI.
	  * Same as the CGI variable <code>SCRIPT_NAME</code>.
	  *
	  * 
	  * @return		a <code>String</code>
	  * containing the part of the URL from the
	  * protocol name up to the query string.
	  */
	String GetRequestURI();
	
	/**
	* Returns the URL
	*
	* 
	* @return		a <code>String</code>
	* containing the full URL.
	*/
	String GetRequestURL();

	/**
	  * Returns the logon try for this request.  The user can be identified in three 
	  * ways :(1) GetSession().UserName; (2) basic auth user name; (3) window auth(try session first, then basic auth).
	  * If the user has not been authenticated, the method
	  * returns <code>null</code>.
	  *
	  * 
	  * @return		the user name, null if the user has not been
	  * authenticated
	  */
	String GetRemoteUser();
	
	/**
	  * Returns the name of the scheme with which the request
	  * was made.
	  *
	  * 
	  * @return		a <code>String</code>
	  * containing the name of the scheme with which the request was
	  * sent
	  */
	String GetScheme();
	
	/**
	  * Returns the host name of the server to which the request
	  * was sent.
	  *
	  * 
	  * @return		a <code>String</code>
	  * specifying the host name of the server
	  */
	String GetServerName();

	/**
	  * Returns the port number to which the request was sent.
	  * Same as the CGI variable <code>SERVER_PORT</code>. 
	  *
	  * 
	  * @return		an integer specifying the port number
	  */
	int GetServerPort();
		
	/**
	  * Returns the server defined variable specified by s.
	  * The server defined variables are the ones defined by
	  * HTTP_VARIABLE_NAME.
	  * 
	  * 
	  * @return		a string, or null if the variable is not defined
	  */
	String GetServerVariable(String s);

	/**
	  * Returns all of the names of the server defined variables
	  * as an <code>Enumeration</code>.
	  *
	  * 
	  * @return		an <code>Enumeration</code> of <code>String</code> objects,
	  * each <code>String</code> specifying a server defined variable name.
	  *
	  * @see		#GetServerVariable
	  */
	IXPEnumerator GetServerVariableNames();
	
	
	/**
	  * Returns the current session associated with this request.  
	  * If there is not one, this method returns
	  * <code>null</code>
	  *
	  * 
	  * @return	the <code>XPSession</code> object
	  * associated with this request, and null if there is none
	  */
    XPSession GetSession();
    
    void SetAttribute(String name, Object value);
    
    /**
     * returns the request as a byte array
     */
    byte[] GetBytes();
    
	/**
	* Returns the complete request path. This is the request path that was used
	* by the web server to serve the request.
	*
	* 
	* @return		a <code>String</code>
	* containing the request path
	*/
    String GetCompletePath();
    
    /**
     * Returns the local file system path of the document requested
     *
     * 
     * @return		a <code>String</code>
     * containing the local file system path
     *
     */
    String GetRemoteFilePath();
    
    
    /**
     * Callers must catch or declare IOException.
     */
    void Save(String filename) throws IOException;

    void ParseRequest();

    void ClearUnderlyingObject();
}
