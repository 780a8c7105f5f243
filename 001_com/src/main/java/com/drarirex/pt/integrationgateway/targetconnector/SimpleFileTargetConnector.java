/*
 * Implements a gateway target connector that either writes a request's content sections to files
 * or reads one file back as the response, chosen by the connector's Method field. send first
 * checks an optional shared password from the gateway properties, then normalises FilePath and
 * picks PUT or GET. On PUT it derives the output file name, writes each content section to its own
 * file, and answers with a text list of the files written. On GET it returns the whole file as the
 * single content section. Both paths confine the target file to FilePath through
 * isInsideDirectory, and both record profiling times when the request has profiling on.
 */
package com.drarirex.pt.integrationgateway.targetconnector;

import com.drarirex.pt.integrationgateway.common.ConnectorData;
import com.drarirex.pt.integrationgateway.common.ConnectorDataCollection;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.FileUtil;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.GatewayManager;
import com.drarirex.pt.integrationgateway.framework.IBMessage;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;

public class SimpleFileTargetConnector implements TargetConnector {

   private final String METHODPUT = "PUT";
   private final String METHODGET = "GET";
   /**
    * Key under which the connector info holds the requested method; an absent or empty value is
    * treated as PUT.
    */
   private final String METHOD = "Method";

   public SimpleFileTargetConnector() {
   }

   /**
   * @param ibReq - Standard IB Request Msg
   * @return IBResponse - Standard IB Response msg
   */

   public IBResponse send(IBRequest ibReq) throws GeneralFrameworkException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException {

      // Only the read path reaches the final return with this value; the write path returns its
      // own response from inside the try.
      InternalIBResponse ibRes = null;
      /**  Read the Connector Information from the IB Request */
      try {
         ConnectorInfo connInfo = ibReq.getConnectorInfo();

         // A null property means no password is configured, so any request is accepted unless it
         // sends a Password field, which the check below rejects.
         String password = IntegrationGatewayProperties.getIGProp("ig.fileconnector.password");
         String passwordsent = connInfo.getFieldValue("Password");

         
         
         if(passwordsent != null && password == null) { 
             throw new ExternalApplicationException(
             "Password is Commented in integrationgateway.properties file.", 
             new MessageCatalogEntry(
                10633, 
                new String[] { "Password is Commented in integrationgateway.properties file." },
                0,
                null,
                "Password is Commented in integrationgateway.properties file." 
                )
             ,null);
         }
         
         
         
         // When a password is configured, a missing Password field and a differing one raise the
         // same exception, so the caller cannot tell the two cases apart.
         if(password != null) {
        	 //password required
        	 boolean error = false;
        	 if(passwordsent != null) {
        		 //something set, but not correct
        		 if(!passwordsent.equals(password)) {
        			 error = true;
        		 }
        	 } else {
        		 //nothing set
        		 error = true;
        	 }
        	 if(error) {
        		 //no password sent, bad password sent 
        		 throw new ExternalApplicationException(
				        "Password is a required field.", 
				        new MessageCatalogEntry(
				           10633, 
				           new String[] { "Password is missing." },
				           0,
				           null,
				           "Password is a required field." 
				           )
				        ,null);
        	 }
         }
         

         // FileName is optional for PUT, where a name is generated, but required for GET.
         String filepath = connInfo.getFieldValue("FilePath");
         String filename = connInfo.getFieldValue("FileName");
         // make sure the path ends with a separator
         if (filepath != null && !filepath.trim().endsWith(System.getProperty("file.separator"))) {
        	 // For example, "/data/out" becomes "/data/out/", so plain concatenation with a file
        	 // name below yields a path inside that directory.
        	 filepath = filepath.trim() + System.getProperty("file.separator");
         }
         /* Get the method from the connector info */
         String method = connInfo.getFieldValue(METHOD);
         // The comparisons below ignore case, so "put" and "Get" are accepted.
         if( method == null || method.length() == 0) {
        	 method = METHODPUT;
         }
         /* check for filename */
         if(method.equalsIgnoreCase(METHODGET)) {
        	 // Any Method value other than PUT also falls through to the read path after the PUT
        	 // block, but only an explicit GET gets this clearer missing-name error.
        	 if(filename == null || filename.length() == 0) {
                 throw new InvalidMessageException("SimpleFileTargetConnector:send(): The FileName field was not found, this is a required field when the GET method is invoked.", new MessageCatalogEntry(10403,new String[]{"The FileName field was not found, this is a required field when the GET method is invoked"}, 0,null,"The FileName is a required field with Method GET"),null);
        	 }
         }
         // PUT writes the content sections to files, GET reads a file
         if (method.equalsIgnoreCase(METHODPUT)) {
        	 // if no file name is given, build one from node, message and publication id
        	 String outputFile;
        	 // A caller-supplied FileName is used as given for the first section; only the
        	 // generated name is guaranteed to contain ".xml" for the per-section renaming below.
        	 if(filename != null && filename.length()>0) {
        		 outputFile = filepath + filename;
        	 } else {
        	                      
                 String srcNodeName = ibReq.getRequestingNode();
                 if ((srcNodeName == null) || srcNodeName.equalsIgnoreCase("")) {
                   throw new InvalidMessageException("SimpleFileTargetConnector:InvalidMessageException. The source node is a required field, and was not supplied with request", new MessageCatalogEntry(10403,new String[]{"SourceNode"}, 0,null,"SourceNode is a required field"),null);
                 }
                 
                 String msgName = ibReq.getOperationName();
                 if ((msgName == null) || msgName.equalsIgnoreCase("")) {
                   throw new InvalidMessageException("SimpleFileTargetConnector:InvalidMessageException. The MessageName is a required field, and was not supplied with request", new MessageCatalogEntry(10403,new String[]{"MessageName"}, 0,null,"MessageName is a required field"),null);
                 }
                 
                 String pubID = null;
                 // The publication id is the text after the last dot of the transaction id, so
                 // "A.B.123" gives "123"; with no dot, lastIndexOf returns -1 and the whole id is
                 // used.
                 String tranID = ibReq.getTransactionID();
                 if (tranID == null) {
                   pubID = ibReq.getPublicationID();
                 }
                 else {
                   int lastDot = tranID.lastIndexOf(".");
                   pubID = tranID.substring(lastDot + 1);
                 }
                 if ((pubID == null) || pubID.equalsIgnoreCase("")) {
                   throw new InvalidMessageException("SimpleFileTargetConnector:InvalidMessageException. The PubID is a required field, and was not supplied with request", new MessageCatalogEntry(10403,new String[]{"PubID"}, 0,null,"PubID is a required field"),null);
                 }
         	 // build a unique name
                 outputFile = filepath + srcNodeName + "." + msgName + "." + pubID + ".xml";
        	 }
    		FileOutputStream out;
    		// Taken once before any file is written, so the connector time recorded later covers
    		// every section.
    		long beforeRequestTime = new Date().getTime();
        	 // Kept unchanged so that each renamed section is derived from the base name rather
        	 // than from the previous section's name.
        	 String originalFileName = outputFile;
        	 String responseString = "";
    	 	// A count of zero or less still writes section 0 once, because the exit test only runs
    	 	// after the first write.
    	 	int segmentCount = ibReq.getContentSectionCount();
    	 	int segmentNumber = 0;
    	 	// write each content section to its own file
    	 	for(;;) {
    	 		// Checked on every pass because each section gets a new name; a name that resolves
    	 		// outside FilePath, for example through "..", stops the loop before that file is
    	 		// opened.
    	 		if (!isInsideDirectory(filepath, outputFile)) {
    	 			throw new InvalidMessageException("SimpleFileTargetConnector:InvalidMessageException. The file is outside the FilePath directory : " + outputFile, new MessageCatalogEntry(10403,new String[]{"The file is outside the FilePath directory : " + outputFile}, 0,null,"The file is outside the FilePath directory"),null);
    	 		}
    	    	 try {
    		     	 // Opening the stream creates the file or truncates an existing one, so
    		     	 // repeating a request overwrites earlier output.
    		     	 out = new FileOutputStream(outputFile);
    	    	 } catch (FileNotFoundException fe) {
    	              throw new ExternalApplicationException("SimpleFileTargetConnector:ExternalApplicationException. File not found : " + outputFile , new MessageCatalogEntry(10640, new String[] {"File not found : " + outputFile }, 0,null,"File not found : " + outputFile),null);
    	    	 }
    	    	String contentSection = ibReq.getContentSectionAt(segmentNumber);
    	        if(ibReq.isProfileOn()) {
    	            ibReq.getIBProfile().setGatewayRequestTime(Long.toString(beforeRequestTime - ibReq.getRequestInTime()));
    	        }

    	     	 // write it
    	      	Logger.logMessage("SimpleFileTargetConnector: Writing the ContentSection to File", ibReq.getContentSectionAt(segmentNumber), Logger.STANDARD_INFORMATION);
    	    	// Bytes use the gateway's message encoding, so the file matches how the gateway
    	    	// encodes message text rather than the platform default.
    	    	out.write(contentSection.getBytes(IBMessage.ENCODING)); 
    	    	out.close();
    	    	// Each entry starts with a newline, so the response text begins with a blank line.
    	    	responseString = responseString+"\n"+ "ContentSection is written to File: " + outputFile;
    	    	// With three sections this writes indexes 0, 1 and 2 and stops once index 2 equals
    	    	// count minus one.
    	    	if(segmentCount <= 0 || segmentNumber == segmentCount - 1) {
    	    		break;
    	    	}
    	    	// create a unique name to write the next segment, first occurrence of ".xml" is replaced by "_<n>.xml".
    	    	segmentNumber++;
    	    	// For example "QE_TEST.QE_HELLO.42.xml" becomes "QE_TEST.QE_HELLO.42_1.xml" for
    	    	// section 1 and "..._2.xml" for section 2.
    	    	outputFile = originalFileName.replaceFirst("[.]xml", "_" + segmentNumber + ".xml");
    	 	} 
         	Logger.logMessage("SimpleFileTargetConnector: Output File Done",responseString, Logger.STANDARD_INFORMATION);
         	ibRes = new InternalIBResponse();
            // profiling
            long afterRequestTime = 0;
            long connectorRequestTime = 0;
            if(ibReq.isProfileOn()) {
              ibRes.setIBProfile(ibReq.getIBProfile());
              // The response-in time is set to zero here, and the connector time is measured from
              // just before the first write.
              ibRes.setResponseInTime(afterRequestTime);
              ibRes.getIBProfile().setConnectorRequestTime(Long.toString((new Date().getTime()) - beforeRequestTime));
            }
            // The response carries one unnamed section holding the list of written files.
            ibRes.addContentSection(null,responseString);        	
            return ibRes;
         }
         // Reached for GET and for any other method value other than PUT.
         String nameofthefile = filepath + filename;
         if (!isInsideDirectory(filepath, nameofthefile)) {
             throw new InvalidMessageException("SimpleFileTargetConnector:InvalidMessageException. The file is outside the FilePath directory : " + nameofthefile, new MessageCatalogEntry(10403,new String[]{"The file is outside the FilePath directory : " + nameofthefile}, 0,null,"The file is outside the FilePath directory"),null);
         }

         String response = new String();
         
         // Gateway time is the delay from the request's arrival to this point; connector time is
         // added after the read finishes.
         long beforeRequestTime = new Date().getTime();
         if(ibReq.isProfileOn()) {
             ibReq.getIBProfile().setGatewayRequestTime(Long.toString(beforeRequestTime - ibReq.getRequestInTime()));
         }

         
         // read the file
         Logger.logMessage("SimpleFileTargetConnector: Reading the Content from the File", nameofthefile, Logger.STANDARD_INFORMATION);
         try {
            // The whole file is loaded into one string, so its size is bounded by available
            // memory.
            response = FileUtil.loadFileContents(nameofthefile);
         } catch (FileNotFoundException fe) {
              throw new ExternalApplicationException("SimpleFileTargetConnector:ExternalApplicationException. File not found : " + nameofthefile , new MessageCatalogEntry(10640, new String[] {"File not found : " + nameofthefile }, 0,null,"File not found : " + nameofthefile),null);
         } catch (UnsupportedEncodingException ue) {
              // An unknown character encoding is reported under its own catalog entry, separately
              // from other read failures.
              throw new ExternalApplicationException(ue.getMessage(), new MessageCatalogEntry(10529, new String[] {"The Character Encoding is not supported.",nameofthefile}, 0,null,ue.getMessage()),null);
         } catch (IOException e) {
            throw new ExternalApplicationException("SimpleFileTargetConnector:ExternalApplicationException. Unable to open the Input Stream" , new MessageCatalogEntry(10640,new String[] {"Unable to open the Input Stream: " + nameofthefile }, 0,null,"Unable to open the InputStream"),null);
         }
         ibRes = new InternalIBResponse();
         long afterRequestTime = 0;
         long connectorRequestTime = 0;

         if(ibReq.isProfileOn()) {
             ibRes.setIBProfile(ibReq.getIBProfile());
             ibRes.setResponseInTime(afterRequestTime);
             ibRes.getIBProfile().setConnectorRequestTime(Long.toString((new Date().getTime()) - beforeRequestTime));
         }

         Logger.logMessage("SimpleFileTargetConnector: Content Read from the file", response, Logger.STANDARD_INFORMATION);
         ibRes.addContentSection(null,response);

      } catch (IOException ie) {
         // Catches I/O failures not handled above, including write and close errors on the PUT
         // path and canonical path resolution in isInsideDirectory.
         throw new GeneralFrameworkException("SimpleFileTargetConnector:IOException", ie);
      }

      return ibRes;
   }

   
   /**
    * Resolves both paths canonically, which removes "." and ".." parts and, where the platform
    * supports it, follows symbolic links, then walks up the target's ancestors looking for the
    * base. A null or empty directory means the working directory. For example, base "/data/out"
    * and file "/data/out/../x.xml" resolve to "/data/x.xml", whose ancestors "/data" and "/" never
    * match, so the result is false. A file equal to the base itself also gives false, because only
    * its parents are compared.
    */
   private static boolean isInsideDirectory(String directory, String file) throws IOException {
      File base = new File(directory == null || directory.length() == 0 ? "." : directory).getCanonicalFile();
      File target = new File(file).getCanonicalFile();
      for (File parent = target.getParentFile(); parent != null; parent = parent.getParentFile()) {
         if (parent.equals(base)) {
            return true;
         }
      }
      return false;
   }

   /* ping just send */
   public IBResponse ping(IBRequest request) throws GeneralFrameworkException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException {
      // A ping runs a full send, so it writes or reads files exactly as a normal request would.
      return send(request);
   }

   /**
    * Describes the connector's fields to the gateway: FilePath is required, FileName, Method and
    * Password are optional. The "PUT" default here matches the default send applies when Method is
    * absent.
    */
   public ConnectorDataCollection introspectConnector() {
      ConnectorDataCollection conCollection = new ConnectorDataCollection();       
      ConnectorData conData = new ConnectorData("FILEOUTPUT");
      conData.addConnectorField("HEADER", "sendUncompressed", true, "Y", "Y|N");
      conData.addConnectorField("PROPERTY", "FilePath", true, "c:\\temp", "");
      conData.addConnectorField("PROPERTY", "FileName", false, "", "");
      conData.addConnectorField("PROPERTY", "Method", false, "PUT", "PUT|GET");
      conData.addConnectorField("PROPERTY", "Password", false, "", "");
      conCollection.addConnectorData(conData);
      return conCollection;

   }

   /** internal test stuff */
    
    public static void main(String args[]) {
        // Counts only unexpected failures; the second and third cases treat an
        // ExternalApplicationException as the expected result.
        int errors=0;
        try {
            // The same request object is reused by the first three cases, each call replacing its
            // connector info and adding another destination node.
            IBRequest req = new IBRequest();
            GatewayManager gm = new GatewayManager();
            String content= new String();
            ConnectorInfo ci = new ConnectorInfo();
             
            /* ok */
            try {
                ci = new ConnectorInfo();
                ci.setConnectorName("FILEOUTPUT");
                ci.setConnectorClassName("SimpleFileTargetConnector");
                ci.setField("FilePath","c:\\temp");
                ci.setField("FileName","hello.txt");
                ci.setField("Method","GET");
                req.setConnectorInfo(ci);
                req.setOperationName("QE_HELLO");
                req.setRequestingNode("QE_TEST");
                req.addDestinationNode("QE_LOCAL");
                 
                gm = new GatewayManager();
                IBResponse res =  gm.connect(req);
                // The content read by this GET becomes the payload of the PUT case at the end, so
                // a failure here leaves that case writing an empty string.
                content = res.getContentSectionAt(0);
            } catch (Exception e) {
                errors++;
                e.printStackTrace();
            }
            /* file not found */
            try {
                ci = new ConnectorInfo();
                ci.setConnectorName("FILEOUTPUT");
                ci.setConnectorClassName("SimpleFileTargetConnector");
                ci.setField("FilePath","c:\\temp");
                ci.setField("FileName","wrongfilename.txt");
                ci.setField("Method","GET");
                req.setConnectorInfo(ci);
                req.setOperationName("QE_HELLO");
                req.setRequestingNode("QE_TEST");
                req.addDestinationNode("QE_LOCAL");
                 
                IBResponse res =  gm.connect(req);
                content = res.getContentSectionAt(0);
            } catch(ExternalApplicationException ese) {
            } catch (Exception e) { 
                errors++;
                e.printStackTrace();
            }
            /*Bad Filepath */
            try {
                ci = new ConnectorInfo();
                ci.setConnectorName("FILEOUTPUT");
                ci.setConnectorClassName("SimpleFileTargetConnector");
                // A path without a separator after the drive letter is expected to fail as a
                // missing file, which this case accepts.
                ci.setField("FilePath","c:temp");
                ci.setField("FileName","wrongfilename.txt");
                ci.setField("Method","GET");
                req.setConnectorInfo(ci);
                req.setOperationName("QE_HELLO");
                req.setRequestingNode("QE_TEST");
                req.addDestinationNode("QE_LOCAL");
                 
                gm = new GatewayManager();
                IBResponse res =  gm.connect(req);
                content = res.getContentSectionAt(0);
            } catch(ExternalApplicationException ese) {
            } catch (Exception e) {
                errors++;
                e.printStackTrace();
            }
            /* ok */
            try {
                IBRequest reqPut = new IBRequest();
                ci = new ConnectorInfo();
                ci.setConnectorName("FILEOUTPUT");
                ci.setConnectorClassName("SimpleFileTargetConnector");
                ci.setField("FilePath","c:\\temp");
                ci.setField("FileName","helloput.txt");
                ci.setField("Method","PUT");
                reqPut.setConnectorInfo(ci);
                reqPut.setOperationName("QE_HELLO");
                reqPut.setRequestingNode("QE_TEST");
                reqPut.addDestinationNode("QE_LOCAL");
                // The first section of the PUT request carries the content read earlier.
                reqPut.addContentSection(null,content);
                gm = new GatewayManager();
                gm.connect(reqPut);
             } catch (Exception e) {
                errors++;
                e.printStackTrace();
            }
            // Reports how many of the four cases failed in an unexpected way.
            System.out.println("Ran test cases with error : " + errors);
        } catch (Exception e) {
            e.printStackTrace();
        } 
    }
    

}
