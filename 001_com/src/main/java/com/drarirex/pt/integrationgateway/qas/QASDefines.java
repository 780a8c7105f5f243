/*
 * Holds the constants shared by the QAS classes: parts of block file names, SOAP and response
 * element names, request message names, status strings with matching integer codes, and message
 * set, IDs and descriptions for errors. QASRepositoryReader builds both its block file paths and
 * its response XML from these values, and QASException uses the general failure entries when it is
 * given no catalog entry.
 */
package com.drarirex.pt.integrationgateway.qas;

/**
 *Defines used in QAS Automation
 */
public final class QASDefines
{
  /**
   * A block path joins directory, DELIMITER, BLOCK_FILE_PREFIX, the block number and
   * BLOCK_FILE_EXT, so directory q1 and block 3 give q1/Block_3.xml.
   */
  public final static String DELIMITER = "/";
  public final static String BLOCK_FILE_PREFIX = "Block_";
  public final static String BLOCK_FILE_EXT = ".xml";
  public final static String BLOCK_NUMBER = "BlockNumber";
  /**
   * Used when ig.qas.readerWaitTime is not a valid integer; QASFileSynchronizer multiplies it by
   * 1000, so the wait becomes 5000 ms.
   */
  public final static int DEFAULT_READER_WAITTIME = 5; //In seconds
  public final static String PURGE_DIR = "PurgeDirectory";
  public final static String QUERY_DIR = "QueryDirectory";
  public final static String BLOCK_DIR = "BlockDirectory";
  public final static String BLOCK_DATA = "BlockData";

  //SOAP Related strings
  public final static String SOAP_BODY = "Body";
  public final static String SOAP_FAULT = "Fault";

  //Special strings
  public final static String TYPE_ATTR = "xsi:type";
  public final static String RETURN_NODE = "return";
  /**
   * Prefixed to the element names in xsi:type values, giving for example
   * xsi:type="ns:QueryResultsList".
   */
  public final static String RESP_NAMESPACE = "ns:";

  //Input messages
  public final static String RESULT_LIST_ELEM = "QueryResultsList";
  public final static String RSLT_STATUS_ELEM = "Status";
  /**
   * Compared with the message name given to QASRepositoryReader to choose the handler; any other
   * name yields a null response.
   */
  public final static String GETQUERYRESULTS = "QAS_GETQUERYRESULTS_MSG";
  public final static String CLOSEQUERY = "QAS_CLOSEQUERY_MSG";
  public final static String CANCELQUERY = "QAS_CANCELQUERY_MSG";

  //Status types
  public final static String QUERY_STATUS = "QueryStatus";
  public final static String CLOSE_STATUS = "CloseStatus";
  public final static String CANCEL_STATUS = "CancelStatus";
  public final static String RESULT_ENUM_ELEM = "resultEnum";
  public final static String CLOSE_ENUM_ELEM = "closeEnum";
  public final static String CANCEL_ENUM_ELEM = "cancelEnum";
  /**
   * These strings pair by order with the integer codes 1 to 6 below.
   */
  public final static String STATUS_STR_ID_NOTFOUND = "idNotFound";
  public final static String STATUS_STR_RUNNING = "running";
  public final static String STATUS_STR_SUCCESS = "success";
  public final static String STATUS_STR_ERROR = "error";
  public final static String STATUS_STR_KILLED = "killed";
  public final static String STATUS_STR_BLOCK_NOTFOUND = "blockNotFound";
  public final static int STATUS_ENUM_ID_NOTFOUND = 1;
  public final static int STATUS_ENUM_RUNNING = 2;
  public final static int STATUS_ENUM_SUCCESS = 3;
  public final static int STATUS_ENUM_ERROR = 4;
  public final static int STATUS_ENUM_KILLED = 5;
  public final static int STATUS_ENUM_BLOCK_NOTFOUND = 6;

  //Message IDs
  public final static int QAS_MESSAGE_SET_NBR      = 228;
  public final static int QAS_GENERAL_FAILURE      = 101;
  public final static int SOAPACTION_HDR_NOTFOUND  = 102;
  public final static int INVALID_SOAP_VERSION     = 103;
  public final static int DESTINATION_NODE_NOTFOUND= 104;
  public final static int INVALID_MIME_FORMAT      = 201;
  public final static int MIME_BODYPART_NOTFOUND   = 202;
  public final static int INVALID_BLOCK_DIR        = 203;
  public final static int NULL_DATA_ERROR          = 204;

  //Message Descriptions
  public final static String QAS_GENERAL_FAILURE_DESCR = "Error occurred while processing the request. ";
  public final static String SOAPACTION_HDR_NOTFOUND_DESCR = "Mandatory SOAP Action HTTP Header not found in the request.";
  public final static String INVALID_SOAP_VERSION_DESCR = "Failed to determine the SOAP version of the request.";
  public static final String DESTINATION_NODE_NOTFOUND_DESCR = "Destination Node not configured in the Integration Gateway to process this request.";
}//End of class QASDefines
