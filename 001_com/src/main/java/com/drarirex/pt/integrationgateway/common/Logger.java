/*
 * Formats gateway diagnostics as HTML fragments and appends them to log files. logMessage and both
 * logError overloads escape a description and the content of a request, response or other object,
 * and wrap them in TEXTAREA blocks; content first passes through stripSecurityInfo, which loads
 * XML masking markers from logfilter.properties on first use. The shared message or error log gets
 * the block only when ig.log.level admits its level, and writeToLog rotates that file by size.
 * Separately, createLogEntryForThread appends the same block to a per-thread transaction file
 * whenever logOverrideMap holds an entry for the current thread with a high enough logLevel.
 */
package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.common.RegexXMLParser;
import com.drarirex.pt.common.SimpleFileFilter;
import com.drarirex.pt.common.XMLMarker;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.IBMessage;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class Logger {

 	/**
 	 * Used only for the header list built from a Vector in logMessage; every other fragment uses a
 	 * literal "\n".
 	 */
 	private static final String newLine = System.getProperty("line.separator");

	/**
	 * Lower numbers are more severe: -1 to 2 are error levels handled by logError, 3 to 5 are
	 * information levels handled by logMessage. A level passes a threshold when it is less than or
	 * equal to it.
	 */
	public static int LANGUAGE_EXCEPTION  = -1;
	public static int STANDARD_GATEWAY_EXCEPTION    = 1;
	public static int WARNING    =    2;
	public static int IMPORTANT_INFORMATION   =    3;
	public static int STANDARD_INFORMATION   =    4;
	public static int LOW_IMPORTANCE_INFORMATION   =    5;

	/**
	 * Written once at the start of each new or freshly rotated log file, so a browser reads the
	 * appended fragments as UTF-8.
	 */
	public static String META_CONTENT_TYPE = "<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n";

	// map of all log override entries, keyed by thread hash code
	public static Map logOverrideMap = Collections.synchronizedMap(new HashMap());

	/**
	 * Null until the first stripSecurityInfo call loads it. Afterwards it is never null, though it
	 * may be empty, which turns masking off.
	 */
	private static XMLMarker[] STRIP_SECURITY_INFO_MARKERS = null;
    /**
     * Holds GlobalReplaceWith from logfilter.properties, or the empty string when that key is
     * absent; passed to the parser along with the markers.
     */
    private static String REPLACE_SECURE_DATA_WITH = null;

    private static psft.pt8.logger.Logger psftlogger = psft.pt8.logger.Logger.getLogger();

	/**
	 * Builds the masking markers from keys of the form ElementName.<suffix>, plus matching
	 * Namespace, AttributeName, ReplaceWith and IsLeaf keys sharing that suffix. Both static
	 * fields are assigned together at the end. Callers run it under the class lock, and only while
	 * the marker field is still null.
	 */
	private static void loadLogFilters() {
		FileInputStream fis = null;
		Properties tempProp = new Properties();
		String fileLocation = IntegrationGatewayProperties.getPropertiesFileLocation();

		try {
			// The location is concatenated directly, so it must end with a path separator. If the
			// file cannot be read, tempProp stays empty and an empty marker array is cached, so
			// loading is not retried.
			fis = new FileInputStream(fileLocation + "logfilter.properties");
			tempProp.load(fis);
			fis.close();
			psftlogger.info(fileLocation + "logfilter.properties", 2);
		}
		catch (IOException ioe) {
			psftlogger.error("properties file not found at :" +"logfilter.properties", 2);
			psftlogger.error(ioe.getMessage(), 2);
		}

		// Properties enumerates keys in hash order, so markers end up in that order rather than in
		// the order of their numeric suffixes.
		Vector markerList = new Vector();
		String gblReplaceWith = tempProp.getProperty("GlobalReplaceWith");

		if (gblReplaceWith == null)
			gblReplaceWith = "";


        Enumeration propertyNames = tempProp.propertyNames();

  		while ( propertyNames.hasMoreElements() ){

  			String propName = (String) propertyNames.nextElement();
  			String propValue = tempProp.getProperty(propName);
  			String prefix = null;

            int loc = propName.indexOf(".");

  			psftlogger.info(propName + ":" + ":" +  propValue + ":" + loc, 2);

            if ( loc != -1 )
            {
            	// The part before the first dot. Keys without a dot,
            	// such as GlobalReplaceWith, never become markers.
            	prefix = propName.substring(0, loc);

  				if ( prefix.equals("ElementName") ) {
  					// The suffix keeps its leading dot, so ElementName.1 gives ".1" and the
  					// lookups below read Namespace.1, AttributeName.1, ReplaceWith.1 and IsLeaf.1.
  					String index = propName.substring(loc);

	                String elementName = propValue;
		            String elementNameSpace =  tempProp.getProperty("Namespace" + index);
					String attributeName = tempProp.getProperty("AttributeName" + index);
					String replaceWith = tempProp.getProperty("ReplaceWith" + index);
					String isLeaf=tempProp.getProperty("IsLeaf" + index);
					// A marker counts as a leaf unless IsLeaf is exactly "false" in any letter
					// case; a missing value or any other text leaves it true. The flag applies
					// only to the element forms below, not to the attribute forms.
					boolean bIsLeaf = true;
					if(isLeaf !=null && isLeaf.equalsIgnoreCase("false")){
						bIsLeaf=false;
					}
					// An empty ElementName value yields no marker, even if the other keys with its
					// suffix are set.
					if ( elementName == null || elementName.equals("") ) {
						continue;
					}

					XMLMarker xmlmarker = null;
					// A non-empty AttributeName selects an attribute marker rather than an element
					// marker; independently, a non-empty Namespace selects the namespaced variant,
					// giving four marker kinds in all.
					if (attributeName != null && !attributeName.equals("")) {
						if (elementNameSpace != null && !elementNameSpace.equals("") ) {
							xmlmarker = XMLMarker.searchNameSpacedElementAttribute(elementName, attributeName, elementNameSpace);
							psftlogger.info(elementName + ":" + attributeName + ":" + elementNameSpace, 2);
						}
						else {
							xmlmarker = XMLMarker.searchElementAttribute(elementName, attributeName);
							psftlogger.info(elementName + ":" + attributeName, 2);
						}
					}
					else {
						if (elementNameSpace != null && !elementNameSpace.equals("")) {
							xmlmarker = XMLMarker.searchNameSpacedElement(elementName, bIsLeaf, elementNameSpace);
							psftlogger.info(elementName + ":" + ":" + elementNameSpace + ":" + bIsLeaf, 2);
						}
						else {
							xmlmarker = XMLMarker.searchElement(elementName, bIsLeaf);
							psftlogger.info(elementName + ":" + bIsLeaf, 2);
						}
					}

					if( xmlmarker != null ) {
						// A per-marker ReplaceWith is set only when present. Without one, the
						// marker relies on whatever the parser does with the global replacement
						// value.
						if(replaceWith != null) {
							xmlmarker.setReplacementData(replaceWith);
						}
						markerList.add(xmlmarker);
					}
	  			}
            }
  		}

        XMLMarker[] markers = new XMLMarker[markerList.size()];
  		markerList.toArray ( markers );

		STRIP_SECURITY_INFO_MARKERS = markers;
		REPLACE_SECURE_DATA_WITH = gblReplaceWith;
	}

   	/**
   	 * Runs thirteen sample calls through logError and logMessage using an in-memory request and
   	 * response. What, if anything, reaches disk depends on ig.log.level, the log file properties,
   	 * and whether the current thread has an override entry.
   	 */
   	public static void main(String[] args){

   		try {
			  IBRequest request = new IBRequest();
			  request.setRequestingNode("PSFT");
			  request.setPassword("PSFTPassword");
			  request.addContentSection(null, "Request Content Section");

			  IBResponse response = new IBResponse();
			  response.setTransactionID("PSFT","PSCHANNEL", "1");
			  response.addContentSection(null, "Response Content Section");

			  // === test case 1 : invalid message exception with nested throwable ===
			  String parms[] = {"parm1", "parm2", "parm3"};
			  InvalidMessageException ime = new InvalidMessageException("Test:InvalidMessageException",new MessageCatalogEntry(10505, parms, 158, "Default Title","DefaultMessage"),new NoClassDefFoundError("Nested No Class found Error ..."));
			  Logger.logError("Logging request,response & error", request, response, LANGUAGE_EXCEPTION, ime);

			  // === test case 2 : invalid message exception ===
			  InvalidMessageException ime2 = new InvalidMessageException("invalidMessageException Test");
			  Logger.logError("Logging request,response & error", request, response, LANGUAGE_EXCEPTION, ime2);

       		  // === test case 3 : Log error request, response & normal exception ===
			  Logger.logError("Logging request,response & error", request, response, LANGUAGE_EXCEPTION, new NoClassDefFoundError("No Class found for ..."));

			  // === test case 4 : log standard gateway exception ===
			  Logger.logError("Logging Error", null, null, STANDARD_GATEWAY_EXCEPTION, new NullPointerException("No Class found for ..."));

			  // === test case 5: request null response ===
	    	  Logger.logError("Logging request", request , null, WARNING,null);

			  // === test case 6 : response null request ===
			  Logger.logError("Logging response", null, response, STANDARD_GATEWAY_EXCEPTION,null);

			  // === test case 7: request as object ===
			  Logger.logMessage("Logging request Message", request, IMPORTANT_INFORMATION);

			  // === test case 8: response as object ===
			  Logger.logMessage("Logging response Message", response, IMPORTANT_INFORMATION);


			  // === test case 9: string as object ===
			  Logger.logMessage("Logging String Message", "This is my log content", IMPORTANT_INFORMATION);

			  // === test case 10: ConnectorInfo as object ===
			  Logger.logMessage("Logging ConnectorInfo Message", new ConnectorInfo(), IMPORTANT_INFORMATION);

			  // === test case 11: Exception as object ===
			  Logger.logMessage("Logging InvalidMessageException Message", new InvalidMessageException("Test"), IMPORTANT_INFORMATION);

			  // === test case 12: Exception as object ===
			  Logger.logMessage("Logging InvalidMessageException Message", new InvalidMessageException("Test"), STANDARD_INFORMATION);

			  // === test case 13: Null object ===
			  Logger.logMessage("Logging null Message", null, LOW_IMPORTANCE_INFORMATION);



  		}
  		catch (Exception e) {
  			psftlogger.error(e.getMessage(), 2);
  		}

  	}

  	/**
  	 * Logs an object at information level. A Vector is treated as a list of header strings;
  	 * IBRequest and IBResponse contribute their masked content; anything else contributes its
  	 * masked toString(). A null object yields a block with an empty content section. The same text
  	 * goes to the shared message log and to the thread's transaction file, each under its own
  	 * level check.
  	 */
  	public static void logMessage(String description, Object object, int messageLevel) {

			String logType = "message";
			boolean logVectorFlag = false;

			// based upon type, set the various text components
			String messageType = "";
			String messageContent = "";

			// Returns early unless some destination will accept the entry. If the level is
			// disabled globally, or is below 3 and so never goes to the message log, the current
			// thread's override entry must exist and admit the level. Otherwise building the HTML
			// would be wasted work.
			if (!isLogEnabled(messageLevel) || (messageLevel < IMPORTANT_INFORMATION)) {
				LogOverrideEntry loe = (LogOverrideEntry) logOverrideMap.get(new Integer(Thread.currentThread().hashCode()));

				if (loe == null) {
					return;
				}

				if (messageLevel > loe.logLevel) {
					return;
				}
			}

    	 	try {

				// Every element is cast to String. A non-String element throws, the catch below
				// logs it, and logVectorFlag stays false, so the Vector falls through to the
				// generic toString() branch.
				if (object instanceof Vector)	{
					Vector theHeaders = (Vector) object;
					String content = newLine + "Headers" + newLine;
					for (int index = 0; index < theHeaders.size(); index++){
						content = content + ((String) theHeaders.elementAt(index))+newLine;
					}

					messageType = "Content<BR>" + newLine;
					messageContent = "<TEXTAREA ROWS=\"15\" COLS=\"110\">" + escapeHtml(content) + "</TEXTAREA>";
					logVectorFlag = true;
    	 		}
			} catch (Exception e) {
  				psftlogger.error(e.getMessage(), 2);
  			}

			String requestString = "";

			if ((object != null) && (logVectorFlag == false)){

				if (object instanceof IBRequest) {

					messageType = "Request<BR>\n";

					try {

						// At level 5 the request content is never fetched, so the TEXTAREA is
						// empty. At levels up to 4 it is fetched and masked.
						if (messageLevel < 5) {
							requestString = Logger.stripSecurityInfo( ((IBRequest)object).getContent() );
						}

						messageContent = "<TEXTAREA ROWS=15 COLS=110>\n" + escapeHtml(requestString) + "\n</TEXTAREA>";

					} catch (MessageMarshallingException mme) {
						messageContent = "Message Content could not be retrieved because of Exception:"+ escapeHtml(mme.getMessage()) +"\n";
					}
				} else if (object instanceof IBResponse) {

					messageType = "Response<BR>\n";

					try {
						messageContent = "<TEXTAREA ROWS=15 COLS=110>\n" + escapeHtml(Logger.stripSecurityInfo(((IBResponse)object).getContent())) + "\n</TEXTAREA>" ;
					} catch (MessageMarshallingException mme) {
						messageContent = "Message Content could not be retrieved because of Exception:"+ escapeHtml(mme.getMessage()) +"\n";
					}
				} else {

					// Covers every other object type, including exceptions and ConnectorInfo.
					// Their toString() output goes through the same XML masking as request and
					// response content.
					requestString = Logger.stripSecurityInfo( object.toString() );

					messageType = "Content<BR>\n";

					messageContent = "<TEXTAREA ROWS=15 COLS=110>\n" + escapeHtml(requestString) + "\n</TEXTAREA>";
				}
			}


			// determine the display text based on messageLevel
			String levelString = "";

			// Only 3 to 5 have labels; for example, passing WARNING (2) here shows "Unknown
			// Message Level:2".
			switch (messageLevel){
				case 3:
					levelString = "Important Information";
					break;
				case 4:
					levelString = "Standard Information";
					break;
				case 5:
					levelString = "Low Importance Information";
					break;
				default:
					levelString = "Unknown Message Level:" + messageLevel;
			}

			String logText =
				"MessageLevel&nbsp;&nbsp;&nbsp;<SPAN STYLE=\"color:black;\">" + levelString + "</SPAN><BR>\n"+
				"Description <INPUT TYPE=\"text\" VALUE=\"" + escapeHtml(description) + "\" SIZE=100</INPUT></SPAN><BR>\n" +
				"<SPAN STYLE=\"color:teal; font:bold;\">\n" + messageType + "</SPAN>\n" + messageContent + "<BR>\n";

						// The shared message log takes only enabled levels of 3 or more. For
						// example, with ig.log.level set to 4, level 4 is written and level 5 is
						// not.
						if (isLogEnabled(messageLevel) && (messageLevel >= IMPORTANT_INFORMATION)) {
							writeToLog(logType, logText);
						}

						// Called unconditionally; createLogEntryForThread performs its own
						// override and level checks.
						createLogEntryForThread(logText, messageLevel, logType);
		}

	/**
	 * Same as the five-argument logError, except that it adds an Exception text field showing
	 * exceptionDescr under the description. Unlike logMessage it has no early exit, so the HTML is
	 * always built, even when neither destination will take it.
	 */
	public static void logError(String exceptionDescr, String description, IBRequest request, IBResponse response, int errorLevel, Throwable throwable) {

			String logType = "error";
			// based upon type, set the various text components
			String requestType = "";
			String requestContent = "";

			// A missing request or response leaves both its heading and its content empty. A
			// marshalling failure replaces the content with the escaped exception message.
			if (request != null){
				requestType = "<BR>Request<BR>\n";

				try {
						String requestString = "";
						requestString = Logger.stripSecurityInfo( request.getContent() );
						requestContent = "<TEXTAREA ROWS=15 COLS=110>\n" + escapeHtml(requestString) + "\n</TEXTAREA>";
				} catch (MessageMarshallingException mme) {
						requestContent = "Request Content could not be retrieved because of Exception:"+ escapeHtml(mme.getMessage()) +"\n";
				}
			}

			String responseType = "";
			String responseContent = "";

			if (response != null){
				responseType = "<BR>Response<BR>\n";

				try {
					responseContent = Logger.stripSecurityInfo( response.getContent() );
					responseContent = "<TEXTAREA ROWS=10 COLS=110>\n" + escapeHtml(responseContent) + "\n</TEXTAREA>";
				} catch (MessageMarshallingException mme) {
					responseContent = "Response Content could not be retrieved because of Exception:"+ escapeHtml(mme.getMessage()) +"\n";
				}
			}

			// determine the display text based on errorLevel
			String levelString = "";

			switch (errorLevel){
				case -1:
					levelString = "Language Exception";
					break;
				case 1:
					levelString = "Standard Gateway Exception";
					break;
				case 2:
					levelString = "Warning";
					break;
				default:
					levelString = "Unknown Error Level:" + errorLevel;
			}

			String exceptionType = "";
			String exceptionContent = "";
			String exceptionMessage = "";

			if (throwable != null) {

				exceptionType = "<BR>Stack Trace<BR>\n";

				String throwableString;

				// For a GeneralFrameworkException, message-catalog fields are shown beside the
				// trace. For example, parms {"parm1","parm2","parm3"} are joined as
				// "parm1,parm2,parm3", and the MessageParms field is omitted when there are none.
				if (throwable instanceof GeneralFrameworkException) {

					GeneralFrameworkException gfe = (GeneralFrameworkException)throwable;

					String parmString = "";

					if (gfe.getMessageParms() != null && gfe.getMessageParms().length != 0) {
						String parms[] = gfe.getMessageParms();

						for (int i=0; i<parms.length; i++) {
							parmString = parmString + parms[i];
							if (i != (parms.length - 1)) {
								parmString = parmString + ",";
							}
						}
					}

					exceptionMessage = "<BR><SPAN STYLE=\"color:teal; font:bold;\">MessageCatalog </SPAN><SPAN STYLE=\"color:black; font:bold;\">&nbsp;&nbsp;MessageSet: <INPUT TYPE=\"text\" VALUE=\"" +
					gfe.getMessageSet() + "\" SIZE=3</INPUT>" +
					"&nbsp;&nbsp;MessageID: <INPUT TYPE=\"text\" VALUE=\"" + gfe.getMessageId() + "\" SIZE=5</INPUT>";

					if (parmString.length() != 0) {
						exceptionMessage = exceptionMessage + "&nbsp;&nbsp;MessageParms: <INPUT TYPE=\"text\" VALUE=\"" + escapeHtml(parmString) + "\" SIZE=20</INPUT>";
					}

					if (gfe.getDefaultMessage() != null && gfe.getDefaultMessage().length() != 0) {
						exceptionMessage = exceptionMessage + "&nbsp;&nbsp;DefaultMessage: <INPUT TYPE=\"text\" VALUE=\"" + escapeHtml(gfe.getDefaultMessage()) + "\" SIZE=29</INPUT>";
					}

					exceptionMessage = exceptionMessage + "</SPAN>";

					// When a nested throwable exists, only its stack trace is shown and the outer
					// exception's trace is left out.
					Throwable nestedThrowable = gfe.getNestedThrowable();

					if (nestedThrowable != null) {
						throwableString = MiscUtil.getStackTraceAsString(nestedThrowable);
					}
					else {
						throwableString = MiscUtil.getStackTraceAsString(throwable);
					}
				}
					else{
							throwableString = MiscUtil.getStackTraceAsString(throwable);
				}

				exceptionContent = "<TEXTAREA ROWS=10 COLS=110>\n" + escapeHtml(throwableString) + "\n</TEXTAREA>";
			}

			String logText = "ErrorLevel&nbsp;&nbsp;&nbsp;<SPAN STYLE=\"color:black;\">" + levelString + "</SPAN><BR>\n"+
			"Description <INPUT TYPE=\"text\" VALUE=\"" + escapeHtml(description) + "\" SIZE=100</INPUT></SPAN><BR>\n" +
			"<SPAN STYLE=\"color:teal; font:bold;\">Exception&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<INPUT TYPE=\"text\" VALUE=\"" + escapeHtml(exceptionDescr) + "\" SIZE=100</INPUT></SPAN>\n"
			+ exceptionMessage + "<SPAN STYLE=\"color:teal; font:bold;\">\n" + exceptionType+
			"</SPAN>\n"+exceptionContent + "\n" + "<SPAN STYLE=\"color:teal; font:bold;\">\n" + requestType + "</SPAN>\n" + requestContent+ "\n"+ "<SPAN STYLE=\"color:teal; font:bold;\">\n" + responseType+ "</SPAN>\n"+responseContent + "<BR>\n";

			// The shared error log takes only enabled levels of 2 or less. Levels 3 and above
			// passed to logError can reach only the thread's transaction file.
			if (isLogEnabled(errorLevel) && (errorLevel <= WARNING)) {
				writeToLog(logType, logText);
			}

			createLogEntryForThread(logText, errorLevel, logType);

	}

	/**
	 * Builds an error block from a level label, an escaped description, optional message-catalog
	 * details, an escaped stack trace, and masked request and response content. It then writes
	 * that block to the shared error log and to the thread file under the same rules as the
	 * six-argument overload.
	 */
	public static void logError(String description, IBRequest request, IBResponse response, int errorLevel, Throwable throwable) {

			String logType = "error";
			// based upon type, set the various text components
			String requestType = "";
			String requestContent = "";

			if (request != null){
				requestType = "<BR>Request<BR>\n";

				try {
						String requestString = "";
						requestString = Logger.stripSecurityInfo( request.getContent() );
						requestContent = "<TEXTAREA ROWS=15 COLS=110>\n" + escapeHtml(requestString) + "\n</TEXTAREA>";
				} catch (MessageMarshallingException mme) {
						requestContent = "Request Content could not be retrieved because of Exception:"+ escapeHtml(mme.getMessage()) +"\n";
				}
			}

			String responseType = "";
			String responseContent = "";

			if (response != null){
				responseType = "<BR>Response<BR>\n";

				try {
					responseContent = Logger.stripSecurityInfo( response.getContent() );
					responseContent = "<TEXTAREA ROWS=10 COLS=110>\n" + escapeHtml(responseContent) + "\n</TEXTAREA>";
				} catch (MessageMarshallingException mme) {
					responseContent = "Response Content could not be retrieved because of Exception:"+ escapeHtml(mme.getMessage()) +"\n";
				}
			}

			// determine the display text based on errorLevel
			String levelString = "";

			switch (errorLevel){
				case -1:
					levelString = "Language Exception";
					break;
				case 1:
					levelString = "Standard Gateway Exception";
					break;
				case 2:
					levelString = "Warning";
					break;
				default:
					levelString = "Unknown Error Level:" + errorLevel;
			}

			String exceptionType = "";
			String exceptionContent = "";
			String exceptionMessage = "";

			if (throwable != null) {

				exceptionType = "<BR>Stack Trace<BR>\n";

				String throwableString;

				if (throwable instanceof GeneralFrameworkException) {

					GeneralFrameworkException gfe = (GeneralFrameworkException)throwable;

					String parmString = "";

					if (gfe.getMessageParms() != null && gfe.getMessageParms().length != 0) {
						String parms[] = gfe.getMessageParms();

						for (int i=0; i<parms.length; i++) {
							parmString = parmString + parms[i];
							if (i !=(parms.length - 1)) {
								parmString = parmString + ",";
							}
						}
					}

					exceptionMessage = "<BR><SPAN STYLE=\"color:teal; font:bold;\">MessageCatalog </SPAN><SPAN STYLE=\"color:black; font:bold;\">&nbsp;&nbsp;MessageSet: <INPUT TYPE=\"text\" VALUE=\"" +
					gfe.getMessageSet() + "\" SIZE=3</INPUT>" +
					"&nbsp;&nbsp;MessageID: <INPUT TYPE=\"text\" VALUE=\"" + gfe.getMessageId() + "\" SIZE=5</INPUT>";

					if (parmString.length() != 0) {
						exceptionMessage = exceptionMessage + "&nbsp;&nbsp;MessageParms: <INPUT TYPE=\"text\" VALUE=\"" + escapeHtml(parmString) + "\" SIZE=20</INPUT>";
					}

					if (gfe.getDefaultMessage() != null && gfe.getDefaultMessage().length() != 0) {
						exceptionMessage = exceptionMessage + "&nbsp;&nbsp;DefaultMessage: <INPUT TYPE=\"text\" VALUE=\"" + escapeHtml(gfe.getDefaultMessage()) + "\" SIZE=29</INPUT>";
					}

					exceptionMessage = exceptionMessage + "</SPAN>";

					Throwable nestedThrowable = gfe.getNestedThrowable();

					if (nestedThrowable != null) {
						throwableString = MiscUtil.getStackTraceAsString(nestedThrowable);
					}
					else {
						throwableString = MiscUtil.getStackTraceAsString(throwable);
					}
				}
					else{
							throwableString = MiscUtil.getStackTraceAsString(throwable);
				}

				exceptionContent = "<TEXTAREA ROWS=10 COLS=110>\n" + escapeHtml(throwableString) + "\n</TEXTAREA>";
			}

			// The order of the block is fixed: level, description, catalog details, stack trace,
			// request, then response. Empty sections still emit their SPAN wrappers.
			String logText = "ErrorLevel&nbsp;&nbsp;&nbsp;<SPAN STYLE=\"color:black;\">" + levelString + "</SPAN><BR>\n"+
			"Description <INPUT TYPE=\"text\" VALUE=\"" + escapeHtml(description) + "\" SIZE=100</INPUT></SPAN>\n"
			+ exceptionMessage + "<SPAN STYLE=\"color:teal; font:bold;\">\n" + exceptionType+
			"</SPAN>\n"+exceptionContent + "\n" + "<SPAN STYLE=\"color:teal; font:bold;\">\n" + requestType + "</SPAN>\n" + requestContent+ "\n"+ "<SPAN STYLE=\"color:teal; font:bold;\">\n" + responseType+ "</SPAN>\n"+responseContent + "<BR>\n";

			if (isLogEnabled(errorLevel) && (errorLevel <= WARNING)) {
				writeToLog(logType, logText);
			}

			createLogEntryForThread(logText, errorLevel, logType);

	}

	/**
	 * Reads ig.log.level on every call, so a changed property takes effect without a restart. A
	 * missing or non-integer value disables all levels rather than throwing.
	 */
	private static boolean isLogEnabled(int level) {

		String logLevelString = IntegrationGatewayProperties.getIGProp("ig.log.level");

		if (logLevelString == null){
			psftlogger.error("Could not read property : ig.log.level", 2);
			return false;
		}

		int logLevel = 0;

		try {
			logLevel = Integer.parseInt(logLevelString);
		} catch (Exception e){
			psftlogger.error("Invalid property : ig.log.level should be an integer", 2);
			return false;
		}

		// A level is enabled when it is less than or equal to the threshold. For example, a
		// threshold of 2 enables -1, 1 and 2 but no information levels.
		if (level > logLevel){
			return false;
		}

		return true;
	}

	/**
	 * Parses ig.log.level as-is. A missing value makes Integer.parseInt throw
	 * NumberFormatException, so both a missing and a malformed value return WARNING.
	 */
	public static int getLogLevel() {
		String logLevelString = IntegrationGatewayProperties.getIGProp("ig.log.level");

		try {
			int logLevel = Integer.parseInt(logLevelString);
			return logLevel;
		} catch (Exception e){
			psftlogger.error("Invalid property : ig.log.level should be an integer", 2);
			return WARNING;
		}
	}


	/**
	 * Appends one timestamped entry to the shared log for the type ("error" or "message"), chosen
	 * by ig.<type>Log.filename. It is synchronized on the class, so concurrent callers cannot
	 * interleave writes or rotations of the same file.
	 */
	private synchronized static void writeToLog(String logType, String content) {

			String logFileName = IntegrationGatewayProperties.getIGProp("ig." + logType + "Log.filename");

			if (logFileName == null){
				psftlogger.error("Could not read property : ig." + logType + "Log.filename", 2);
				return;
			}

			String backgroundImage = IntegrationGatewayProperties.getIGProp("ig.log.backgroundImage");

			// A missing background image only logs an error; the entry is still written with that
			// attribute built from the null value.
			if (backgroundImage == null){
				psftlogger.error("Could not read property : ig.log.backgroundImage", 2);
			}

			String maxNbBackupFilesString = IntegrationGatewayProperties.getIGProp("ig." + logType + "Log.maxNbBackupFiles");
			// default to 0 for no backups
			int maxNbBackupFiles = 0;

			if (maxNbBackupFilesString == null){
				psftlogger.error("Could not read property : ig." + logType + "Log.maxNbBackupFiles", 2);
			}
			else {
				try {
					maxNbBackupFiles = Integer.parseInt(maxNbBackupFilesString);
				}
				catch (NumberFormatException nfe) {
					psftlogger.error("ig." + logType + "Log.maxNbBackupFiles must be an integer.", 2);
				}
			}

			String maxSizeString = IntegrationGatewayProperties.getIGProp("ig." + logType + "Log.maxSize");
			// default size in bytes
			long maxSize = 10000000;

			if (maxSizeString == null){
				System.out.println("Could not read property : ig." + logType + "Log.maxSize");
			}
			else {
				// The property is in kilobytes of 1000 bytes, so 5000 gives a limit of 5,000,000
				// bytes. A bad or missing value keeps the 10,000,000-byte default.
				try {
					// value was read in kB and should be cast in B
					maxSize = (long)(Integer.parseInt(maxSizeString) * 1000) ;
				}
				catch (NumberFormatException nfe) {
					System.out.println("ig." + logType + "Log.maxSize must be an integer.");
				}
			}

		OutputStreamWriter logWriter = null;
		FileOutputStream logOutputSteam = null;

		try {
				String typeString;

				if (logType.equals("error"))
				{
					typeString = "Error";
				}
				else
				{
					typeString = "Message";
				}

				Timestamp dateTimeStamp = new Timestamp((new Date()).getTime());

				String logEntry = "<BODY BACKGROUND=\"" + backgroundImage + "\">" + "<H4>" + dateTimeStamp +"</H4>\n<UL>\n" +
					 "<SPAN STYLE=\"color:teal; font:bold;\">\n" + "Type&nbsp;&nbsp;&nbsp;" +
					 "<SPAN STYLE=\"color:black;\">"+ typeString +"</SPAN><BR>\n"
					 + content +"</UL>\n";

				File logFile = new File(logFileName);
				long logFileLength = logFile.length();
				boolean logexists = logFile.exists();

				// File.length() is 0 for a file that does not exist, so a new log is rotated only
				// when a single entry alone exceeds the limit. Rotation happens before the write,
				// so an entry is never split across files.
				if ( (logFileLength + logEntry.length()) > maxSize )
				{
					//backup the existing log file
					renameExistingLogFile(logFile);
					//purge the oldest backup log files
					deleteOldRelatedLogFiles(logFile, maxNbBackupFiles);
					// After the rename, this creates a fresh file at the original path; the header
					// must be written again because the old header went with the backup.
					logOutputSteam = new FileOutputStream(logFile);
					logWriter = new OutputStreamWriter(logOutputSteam, IBMessage.ENCODING);
					logWriter.write(META_CONTENT_TYPE);

				} else {
					// Appends to the file. The header is added only if the file did not exist
					// before this call.
					logOutputSteam = new  FileOutputStream (logFileName, true);
					logWriter = new OutputStreamWriter(logOutputSteam, IBMessage.ENCODING);
					if (!logexists)
						logWriter.write(META_CONTENT_TYPE);
				}

				logWriter.write(logEntry);

			}catch (Exception e) {
				// Any write failure is logged and swallowed, so logging never propagates an
				// exception to the caller.
				psftlogger.error(e.getMessage(), 2);
			}
			finally {
				try {
					if (logWriter != null) {
						logWriter.close();
					}
				}
				catch (IOException ioe) {
					psftlogger.error(ioe.getMessage(), 2);
				}
			}
	}


	/**
	 * Records the raw request, after masking, as a level 4 "Standard Information" block. It goes
	 * only to the current thread's transaction file, never to the shared message log.
	 */
	public synchronized  static void createInitialThreadLogEntry(String requestMime, String descriptionText) {

			String messageType = "";
			String messageContent = "";
			String requestString = "";

			requestString = Logger.stripSecurityInfo( requestMime );

			messageType = "Content<BR>\n";
			messageContent = "<TEXTAREA ROWS=15 COLS=110>\n" + escapeHtml(requestString) + "\n</TEXTAREA>";

			String logText = "MessageLevel&nbsp;&nbsp;&nbsp;<SPAN STYLE=\"color:black;\">Standard Information</SPAN><BR>\n"+
			"Description <INPUT TYPE=\"text\" VALUE=\"" + escapeHtml(descriptionText) + "\" SIZE=100</INPUT></SPAN><BR>\n" +
			"<SPAN STYLE=\"color:teal; font:bold;\">\n" + messageType + "</SPAN>\n" + messageContent + "<BR>\n";

			createLogEntryForThread(logText, 4, "message");

	}

	/**
	 * Appends a block to the transaction file of the current thread, looked up in logOverrideMap
	 * by the Integer of Thread.currentThread().hashCode(). Nothing is written when there is no
	 * entry or when msgLevel exceeds the entry's logLevel. Unlike writeToLog, this file is never
	 * rotated.
	 */
	private synchronized static void createLogEntryForThread(String content, int msgLevel, String logType) {

		// get the log override entry for current thread
		LogOverrideEntry loe = (LogOverrideEntry) logOverrideMap.get(new Integer(Thread.currentThread().hashCode()));

		// not in map
		if (loe == null) {
			return;
		}

		// check log level is ok
		if (msgLevel > loe.logLevel) {
			return;
		}

		String logFilePath = IntegrationGatewayProperties.getIGProp("ig.transactionLog.directory");

		if (logFilePath == null){
			psftlogger.error("Could not read property : ig.transactionLog.directory", 2);
			return;
		}

		// The directory property is concatenated directly, so it must end with a path separator.
		// For example, a directory of "trace/" and an entry fileName of "T1" give "trace/T1.html".
		String logFileName = logFilePath + loe.fileName + ".html";

		String backgroundImage = IntegrationGatewayProperties.getIGProp("ig.log.backgroundImage");

		if (backgroundImage == null){
			psftlogger.error("Could not read property : ig.log.backgroundImage", 2);
		}

		OutputStreamWriter logWriter = null;
		FileOutputStream  logOutputSteam  = null;

		try {
				String typeString;

				if (logType.equals("error"))
				{
					typeString = "Error";
				}
				else
				{
					typeString = "Message";
				}

				Timestamp dateTimeStamp = new Timestamp((new Date()).getTime());

				String logEntry = "<BODY BACKGROUND=\"" + backgroundImage + "\">" + "<H4>" + dateTimeStamp +"</H4>\n<UL>\n" +
					 "<SPAN STYLE=\"color:teal; font:bold;\">\n" + "Type&nbsp;&nbsp;&nbsp;" +
					 "<SPAN STYLE=\"color:black;\">"+ typeString +"</SPAN><BR>\n"
					 + content +"</UL>\n";

				File logFile = new File(logFileName);
				boolean logexists = logFile.exists();

				// Opened in append mode, so successive calls on the same thread accumulate in one
				// file. The header is written only when the file did not exist yet.
				logOutputSteam = new  FileOutputStream (logFileName, true);
				logWriter = new OutputStreamWriter(logOutputSteam, IBMessage.ENCODING);

				if (!logexists)
					logWriter.write(META_CONTENT_TYPE);

				logWriter.write(logEntry);

			}catch (Exception e) {
				psftlogger.error(e.getMessage(), 2);
			}
			finally {
				try {
					if (logWriter != null) {
						logWriter.close();
					}
				}
				catch (IOException ioe) {
					psftlogger.error(ioe.getMessage(), 2);
				}
			}
	}

	/**
	 * Moves the current log aside by inserting a timestamp before the last dot of its path. For
	 * example, "logs/errorLog.html" becomes "logs/errorLog" plus the stamp plus ".html".
	 */
	private static void renameExistingLogFile(File logFile) {

		String logFileName = logFile.getPath();

		String prefix;
		String suffix;
		String separator;

		// If no extension, append at the end otherwise insert before last ".".
		int extensionPos = logFileName.lastIndexOf(".");
		// Without a dot the stamp is simply appended and no separator is added back.
		if ( extensionPos == -1 ) {
			prefix = logFileName;
			suffix = "";
			separator ="";
		} else {
			prefix = logFileName.substring( 0, extensionPos ); // no timestamp string
			suffix = logFileName.substring( extensionPos + 1 );
			separator = ".";
		}

		// build a timestamp of the form yyyy-MM-dd-HHmmssSSS from Timestamp.toString()
		String dateTimeString = new Timestamp(System.currentTimeMillis()).toString();
		// Timestamp.toString() gives "yyyy-mm-dd hh:mm:ss.f" with trailing fraction zeros trimmed.
		// This keeps the date, then a dash, then hours, minutes and seconds without colons, then
		// the fraction followed by "00". A time of 09:05:07.3 yields "...-090507300".
		dateTimeString = dateTimeString.substring(0, 10) + "-"+ dateTimeString.substring(11, 13) + ""+ dateTimeString.substring(14, 16) + "" + dateTimeString.substring(17, 19) + "" + dateTimeString.substring(20) + "00";
		// Cutting to 20 characters keeps exactly three fraction digits. For example, ".45" becomes
		// "4500" and is cut to "450", so every stamp has the same width and sorts in time order.
		dateTimeString = dateTimeString.substring(0, 20);

		String fileName = prefix + dateTimeString + separator + suffix;

		File backupFile = new File(fileName);
		// The boolean result of renameTo is not checked.
		logFile.renameTo(backupFile);

	}


	/**
	 * Keeps only the newest maxNbBackupFiles backups of the log. A value of 0 or less, which is
	 * also the default when the property is unset, keeps everything.
	 */
	private static void deleteOldRelatedLogFiles(File logFile, int maxNbBackupFiles) {

		if (maxNbBackupFiles > 0) {
			File directory = logFile.getParentFile();
			String startsWith = logFile.getName();
			// The pattern puts "*" where renameExistingLogFile inserted the stamp. For example,
			// "errorLog.html" becomes "errorLog*.html". Here the split is at the first dot of the
			// file name, while the rename split at the last dot of the path.
			int extensionPos = startsWith.indexOf(".");
			String filter = startsWith + "*";
			if ( extensionPos != -1 ) {
				filter = startsWith.substring(0, extensionPos) + "*" + startsWith.substring( extensionPos );
			}
			SimpleFileFilter fileFilter = new SimpleFileFilter(filter);

			String[] fileList = directory.list(fileFilter);

			// Sort the resulting list
			List l = Arrays.asList(fileList);
			// Because the stamps have a fixed width, a plain string sort puts the oldest backups
			// first.
			Collections.sort(l);
			String[] sortedFileList = (String[]) l.toArray(new String[0]);

			// Deletes from the front of the sorted list; for example, 7 matches with a limit of 5
			// delete the 2 oldest.
			for(int i=0; i < (sortedFileList.length - maxNbBackupFiles); i++){
				new File( directory.getPath() +  System.getProperty("file.separator") + sortedFileList[i]).delete();
			}
		}
	}

    /**
     * Escapes the five HTML-significant characters so log content shows as text inside TEXTAREA
     * and INPUT values. For example, a<b"c becomes a&lt;b&quot;c. A null input returns null, which
     * the callers' concatenation prints as "null".
     */
    private static String escapeHtml( String text ) {
    	if (text == null)
    		return null;

    	StringBuffer sb = new StringBuffer(text.length());
    	for (int i = 0; i < text.length(); i++) {
    		char c = text.charAt(i);
    		switch (c) {
    			case '&': sb.append("&amp;"); break;
    			case '<': sb.append("&lt;"); break;
    			case '>': sb.append("&gt;"); break;
    			case '"': sb.append("&quot;"); break;
    			case '\'': sb.append("&#39;"); break;
    			default: sb.append(c);
    		}
    	}
    	return sb.toString();
    }

    /**
     * Masks XML data described by the configured markers, loading them on first use. Null content,
     * an empty marker set, or any exception during parsing returns the input unchanged, so logging
     * still proceeds unmasked.
     */
    private static String stripSecurityInfo( String requestContent ) {
    	try {

    		// The check is repeated inside the class lock so that threads racing on the first call
    		// load the filters only once.
    		if(STRIP_SECURITY_INFO_MARKERS == null)
    		{
	    		synchronized(Logger.class)
	    		{
	    			if(STRIP_SECURITY_INFO_MARKERS == null)
	    			{
	    				Logger.loadLogFilters();
	    			}
	    		}
    		}

    		if(STRIP_SECURITY_INFO_MARKERS.length == 0 || requestContent == null)
    			return requestContent;

	   		// Each marker's match is replaced using its own ReplaceWith data where set, together
	   		// with the global replacement string.
	   		return RegexXMLParser.findAndReplaceXMLData(requestContent, STRIP_SECURITY_INFO_MARKERS, REPLACE_SECURE_DATA_WITH );
    	}
    	catch (Exception ee) {
    			psftlogger.error(ee.getMessage(), 2);
    			return requestContent;
    	}


    }

} // end Logger
