/*
 * Shared constants for the HTTP code: request method names, the default HTTP and HTTPS ports,
 * header names, the two content-type values, message node names and the message type values sync,
 * async and ping. They are all public static final, so the compiler inlines them into any class
 * that uses them, and such classes must be recompiled when a value changes.
 */
package com.drarirex.pt.changeassistant.common.http;

public class PSHttpConstant
{
    public static final String HTTP_POST = "POST";

    public static final String HTTP_GET = "GET";

    public static final int HTTP_DEFAULT_PORT = 80;

    public static final int HTTPS_PORT = 443;

    public static final String CookieHeader = "Cookie";

    public static final String ContentLocation = "Location";

    public static final String ContentType = "Content-Type";

    public static final String ContentLength = "Content-Length";

    /**
     * The value includes the trailing equals sign, so a match ends just before the attribute's
     * value.
     */
    public static final String CookieExpiresField = "expires=";

    public static final String FromHeader = "From";

    public static final String ToHeader = "To";

    public static final String ProxyAuthorization = "Proxy-Authorization";

    public static final String RequestMethod = "Method";

    public static final String SetCookieHeader = "Set-Cookie";

    /**
     * The character set is part of the value, so the whole string can be sent as a Content-Type
     * header.
     */
    public static final String CONTENT_TYPE_TEXT_VALUE = "text/plain; charset=UTF-8";

    public static final String CONTENT_TYPE_XML_VALUE = "text/xml; charset=UTF8";

    public static final String NODE_MESSAGE_NAME = "MessageName";

    public static final String NODE_MESSAGE_TYPE = "MessageType";

    public static final String NODE_MESSAGE_VERSION = "MessageVersion";

    // service message type attribute
    /**
     * synchronous message style
     */
    public static final String SYNC_MSG_TYPE = "sync";
    /**
     * asynchronous message style
     */
    public static final String ASYNC_MSG_TYPE = "async";
    /**
     * ping service message type
     */
    public static final String PING_MSG_TYPE = "ping";

}
