/*
 * Shared constants for the program: numeric codes for modes, servers and connection types with
 * their display names, charset names, time spans in milliseconds, and XML, HTTP and MIME header
 * strings. Only the file separator is not a literal; it is read from the JVM system properties
 * once, when the class loads.
 */
package com.drarirex.pt.sendmaster847.constant;

public class SendMasterConstant {
    /**
     * Three distinct codes, 0 to 2, for one setting; code comparing against them relies on the
     * values staying unique.
     */
    public static final int SUCCESSION = 0;
    public static final int PARALLEL = 1;
    public static final int TIME_ELAPSE = 2;
    
    public static final String ENCODING_UTF8 = "UTF8";
    public static final String ENCODING_UTF16BE = "UTF-16BE";
    public static final String ENCODING_UTF16LE = "UTF-16LE";    
    public static final String ENCODING_LATIN = "ISO-8859-1";
    /**
     * Always a line feed whatever the platform, unlike the file separator below, which follows the
     * running system.
     */
    public static final String newLine = "\n";
    public static final String fileSeparator = System.getProperty("file.separator");
   
    /* time keys */
    public static final long DAY_IN_MILLISECONDS = 86400000;
    /**
     * Each span builds on the next smaller one: 60 * 60000 = 3600000 ms in an hour, and 24 *
     * 3600000 = 86400000 ms in a day.
     */
    public static final long HOUR_IN_MILLISECONDS = 3600000;
    public static final long MINUTE_IN_MILLISECONDS = 60000;
    public static final long SECOND_IN_MILLISECONDS = 1000;
    
 
    // XML constants
    public static final String XML_DECLARATION = "<?xml version=\"1.0\"?>";
    
    /*NODES*/
    // IBINFO node.
    public static final String NODE_IBINFO = "IBInfo";
    /**
     * The first two hold the same factory class string, so choosing either server yields the same
     * factory name.
     */
    public static final String IPLANET_CONTENTFACTORY = "com.sun.jndi.fscontext.RefFSContextFactory";
    public static final String MQSERIES_CONTENTFACTORY = "com.sun.jndi.fscontext.RefFSContextFactory";
    public static final String WEBLOGIC_CONTENTFACTORY = "weblogic.jndi.WLInitialContextFactory";
    
    public static final int IPLANET = 0;
    public static final int MQSERIES = 1;
    public static final int WEBLOGIC = 2;
    public static final String IPLANET_NAME = "IPlanet";
    public static final String MQSERIES_NAME = "MQSeries";
    public static final String WEBLOGIC_NAME = "Weblogic";	
    
    /**
     * Codes 0 to 4; each has a long display name below, and only the MIME, XML and batch codes
     * also have short names.
     */
    public static final int TYPE_NONE = 0 ;
    public static final int TYPE_84_MIME = 1;
    public static final int TYPE_84_XML = 2;
    public static final int TYPE_84_JMS = 3;
    public static final int TYPE_84_BATCH = 4;
    
    
    public static final String TYPE_NONE_NAME = "Input File";
    public static final String TYPE_84_MIME_NAME = "8.4 Integration Broker (MIME)";
    public static final String TYPE_84_MIME_SHORT_NAME = "8.4 MIME";
    public static final String TYPE_84_XML_NAME = "8.4 Integration Broker (XML)";
    public static final String TYPE_84_XML_SHORT_NAME = "8.4 XML";
    public static final String TYPE_84_JMS_NAME = "8.4 MQSeries";
    public static final String TYPE_84_BATCH_NAME = "8.4 EIP Testing (Batch EIP)";
    public static final String TYPE_84_BATCH_SHORT_NAME = "8.4 Batch EIP";
    
    public static final String SYNC = "sync";
    public static final String ASYNC = "async";
    public static final String PING = "ping";
    
    public static final int FIELD=0; 
    public static final int HEADER=1;
    
   
     /* HTTP Properties */ 
    public static final int HTTP_GENERAL_ERROR = 9001;
    /**
     * Standard HTTP success status code.
     */
    public static final int HTTP_OK = 200;

    public static final String HTTP_POST = "POST";
    public static final String HTTP_GET = "GET";



    public static final String EXTENSION_REQUEST = "request";
    public static final String EXTENSION_RESPONSE = "response";
 
    /* HTTP Header Keywords */

    public static final String MIME_CONTENT_TYPE_TEXT =
        "Content-Type";

    /**
     * The charset named here is the same as ENCODING_UTF8 above.
     */
    public static final String MIME_CONTENT_TYPE_TEXT_VALUE =
        "text/plain; charset=UTF8";


    public static final String MIME_CONTENT_TRANSFER_ENCODING_TEXT =
        "Content-Transfer-Encoding";
    /**
     * Standard MIME transfer encoding token meaning the body is sent with no encoding applied.
     */
    public static final String MIME_CONTENT_TRANSFER_ENCODING_TEXT_VALUE =
        "8bit";
    public static final String MIME_CONTENT_SECTION_ID_TEXT =
        "ContentSection";

    public static final String MIME_DISPOSITION_TEXT =
        "Content-Disposition";
    public static final String MIME_DISPOSITION_TEXT_VALUE =
        "inline";
 
    // Content-ID is a MIME header
    public static final String MIME_CONTENT_ID_TEXT =
        "Content-ID";
 
    public static final String MIME_ID_DRARIREX_IB_MIME_REQUEST =
        "DrariRex-Integration-Broker-Internal-Mime-Message";
 
 
   
    /**
     * Subtype for a multipart/related MIME body.
     */
    public static final String MIME_MULTIPART_RELATED =
        "related";
      
}
