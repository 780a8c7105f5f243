/*
 * Shared constants for the whole program, grouped by prefix: run-mode codes, character encodings,
 * time spans in milliseconds, JMS provider codes with their display names and JNDI factory
 * classes, message type codes with display names, call modes, HTTP and MIME header values, and
 * tools-release strings. Codes in different groups reuse the same small integers (0 appears in
 * five groups), so a code means something only alongside its group. SendMasterEIP reads
 * DUMMY_SERVICE_VER when an EIP has no usable message version.
 */
package com.drarirex.pt.sendmaster.constant;

/**
 * SendMaster Constants Class.
 */
public class SendMasterConstant {

    /**
     * Three distinct run-mode codes, 0 to 2.
     */
    public static final int                         SUCCESSION                                 = 0;
    public static final int                         PARALLEL                                   = 1;
    public static final int                         TIME_ELAPSE                                = 2;

    /**
     * "UTF8" is an alias that Java charset lookups accept for UTF-8; the same spelling is used in
     * the MIME content type below.
     */
    public static final String                      ENCODING_UTF8                                     = "UTF8";
    public static final String                      ENCODING_UTF16BE                                  = "UTF-16BE";
    public static final String                      ENCODING_UTF16LE                                  = "UTF-16LE";
    public static final String                      ENCODING_LATIN                                    = "ISO-8859-1";

    public static final String                      newLine                                           = "\n";
    /**
     * Read once when the class loads, so it is "/" on Unix-like systems and "\" on Windows for the
     * life of the JVM.
     */
    public static final String                      fileSeparator           						  = System.getProperty("file.separator");

    /**
     * The product is computed in int and then widened to long: 1000*60*60*24 = 86,400,000 fits in
     * an int, but a span of 25 days or more (2,160,000,000) would overflow before widening unless
     * one factor is made long.
     */
    public static final long                        DAY_IN_MILLISECONDS            		              = 1000 * 60 * 60 * 24;
    public static final long                        HOUR_IN_MILLISECONDS            		          = 1000 * 60 * 60;
    public static final long                        MINUTE_IN_MILLISECONDS            		          = 1000 * 60;
    public static final long                        SECOND_IN_MILLISECONDS           	  	          = 1000;

    /**
     * There is no encoding attribute, so XML parsers fall back to detecting UTF-8 or UTF-16 from
     * the bytes.
     */
    public static final String                      XML_DECLARATION                                   = "<?xml version=\"1.0\"?>";

    public static final String                      NODE_IBINFO                                       = "IBInfo";

    /**
     * The iPlanet and MQSeries entries name the same file-system JNDI factory; only Weblogic and
     * OAS use provider-specific factories.
     */
    public static final String                      IPLANET_CONTENTFACTORY                            = "com.sun.jndi.fscontext.RefFSContextFactory";
    public static final String                      MQSERIES_CONTENTFACTORY                           = "com.sun.jndi.fscontext.RefFSContextFactory";
    public static final String                      WEBLOGIC_CONTENTFACTORY                           = "weblogic.jndi.WLInitialContextFactory";
    public static final String                      OAS_CONTENTFACTORY                                = "com.evermind.server.rmi.RMIInitialContextFactory";

    /**
     * Provider codes 0 to 3 line up by prefix with the _NAME strings and the _CONTENTFACTORY
     * classes above.
     */
    public static final int                         IPLANET                                           = 0;
    public static final int                         MQSERIES                                          = 1;
    public static final int                         WEBLOGIC                                          = 2;
    public static final int                         OAS                                               = 3;
    public static final String                      IPLANET_NAME                                      = "IPlanet";
    public static final String                      MQSERIES_NAME                                     = "MQSeries";
    public static final String                      WEBLOGIC_NAME                                     = "Weblogic";
    public static final String                      OAS_NAME                                          = "OAS";

    /**
     * Type codes 0 to 4. Only MIME, XML and BATCH also have a _SHORT_NAME, so code that looks up
     * short names must handle TYPE_NONE and TYPE_84_JMS separately.
     */
    public static final int                         TYPE_NONE                                         = 0;
    public static final int                         TYPE_84_MIME                                      = 1;
    public static final int                         TYPE_84_XML                                       = 2;
    public static final int                         TYPE_84_JMS                                       = 3;
    public static final int                         TYPE_84_BATCH                                     = 4;
    public static final String                      TYPE_NONE_NAME                                    = "Input File";
    public static final String                      TYPE_84_MIME_NAME                                 = "8.48 Integration Broker (MIME)";
    public static final String                      TYPE_84_MIME_SHORT_NAME                           = "8.48 MIME";
    public static final String                      TYPE_84_XML_NAME                                  = "8.48 Integration Broker (XML)";
    public static final String                      TYPE_84_XML_SHORT_NAME                            = "8.48 XML";
    public static final String                      TYPE_84_JMS_NAME                                  = "8.48 JMS Project";
    public static final String                      TYPE_84_BATCH_NAME                                = "8.48 EIP Testing (Batch EIP)";
    public static final String                      TYPE_84_BATCH_SHORT_NAME                          = "8.48 Batch EIP";

    /**
     * Lower-case call-mode strings, compared as exact text.
     */
    public static final String                      SYNC                                              = "sync";
    public static final String                      ASYNC                                             = "async";
    public static final String                      PING                                              = "ping";

    /**
     * Two codes, 0 and 1, that distinguish a field from a header.
     */
    public static final int                         FIELD                                             = 0;
    public static final int                         HEADER                                            = 1;

    /**
     * 9001 lies outside the standard HTTP status range of 100 to 599, so it cannot be mistaken for
     * a status a server actually returned, unlike HTTP_OK (200).
     */
    public static final int                         HTTP_GENERAL_ERROR                                = 9001;
    public static final int                         HTTP_OK                                           = 200;
    public static final String                      HTTP_POST                                         = "POST";
    public static final String                      HTTP_GET                                          = "GET";

    public static final String                      EXTENSION_REQUEST                                 = "request";
    public static final String                      EXTENSION_RESPONSE                                = "response";

    /**
     * MIME header names are paired with their fixed values; the text part declares a UTF8 charset
     * and 8bit transfer encoding, which should agree with ENCODING_UTF8.
     */
    public static final String                      MIME_CONTENT_TYPE_TEXT                            = "Content-Type";
    public static final String                      MIME_CONTENT_TYPE_TEXT_VALUE                      = "text/plain; charset=UTF8";
    public static final String                      MIME_CONTENT_TRANSFER_ENCODING_TEXT               = "Content-Transfer-Encoding";
    public static final String                      MIME_CONTENT_TRANSFER_ENCODING_TEXT_VALUE         = "8bit";
    public static final String                      MIME_CONTENT_SECTION_ID_TEXT                      = "ContentSection";
    public static final String                      MIME_DISPOSITION_TEXT                             = "Content-Disposition";
    public static final String                      MIME_DISPOSITION_TEXT_VALUE                       = "inline";
    public static final String                      MIME_CONTENT_ID_TEXT                              = "Content-ID";
    public static final String                      MIME_ID_DRARIREX_IB_MIME_REQUEST                = "DrariRex-Integration-Broker-Internal-Mime-Message";
    public static final String                      MIME_MULTIPART_RELATED                            = "related";

    /**
     * These three fields are not final, so any code can reassign them at run time and every reader
     * sees the new value. DUMMY_SERVICE_VER stands in for a missing message version in
     * SendMasterEIP.
     */
    public static String                      PSFT_TOOLS_RELEASE                                      = "DrariRex-ToolsRelease";
    public static String                      VERSION848                                        = "8.48";
    public static String                      DUMMY_SERVICE_VER                                 = "V999";

}
