/*
 * Answers a gateway network-info request. It reads integrationGateway.properties to list the
 * locally configured nodes, and it can register or update one node's connection lines in that file
 * from the request's first content section. It then sends a stored template request to each remote
 * gateway named in that section and merges the nodes they report into the reply. execute runs the
 * steps in a fixed order: clearMaps, the file scan, the keystore check, checkLocalNodeRegistry,
 * getRemoteGatewayInfo, initiateHttpSending (HttpSender per URL, then aggregateResults, then
 * analyzeResults) and the buildResponse variants. The steps pass data through map fields, two of
 * them static, rather than through return values.
 */
package com.drarirex.pt.integrationgateway.service;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;
import com.drarirex.pt.integrationgateway.common.GatewayVirtualTemplateManager;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import psft.pt8.pshttp.PSCipher;
import psft.pt8.pshttp.PSHttp;
import psft.pt8.pshttp.PSHttpFactory;

public class PSNetworkInfo implements Service {
	
    private static final String EOL = System.getProperty("line.separator");
    /**
     * Default user-id key; the scan in execute does not count lines containing it as nodes.
     */
    private static final String DEFT_USERID = "ig.isc.userid";
    /**
     * filepath and configFile below both resolve to the same integrationGateway.properties under
     * the properties location; the file is read through one name and rewritten through the other.
     */
    private static String WEBINFLOCATION = IntegrationGatewayProperties.getPropertiesFileLocation();  
    private static String filepath = WEBINFLOCATION+"integrationGateway.properties";
    private BufferedReader bufferLineReader;
    private String igline;
	
    /**
     * Fixed pieces of the reply XML. A Node element carries the node name as text followed by a
     * ToolsRel child, which is the same shape aggregateResults reads back from remote gateways.
     */
    private static final String xmlRoot = "<?xml version=\"1.0\"?>";
    private static final String parentElementStart = "<PSNetworkInfoService>";
    private static final String parentElementEnd = "</PSNetworkInfoService>";
    private static final String nodeElementStart = "<Node>";
    private static final String cDataStart = "<![CDATA[";
    private static final String cDataEnd = "]]>";
    private static final String nodeElementEnd = "</Node>";
    private static final String secureFileKeystoreStart = "<secureFileKeystore>";    
    private static final String secureFileKeystoreEnd = "</secureFileKeystore>";    
    private static final String toolsRelStart = "<ToolsRel>";
    private static final String toolsRelEnd = "</ToolsRel>";
    private static final String msgSetTagSt = "<MsgSet>";
    private static final String msgSetTagEn = "</MsgSet>";
    private static final String msgIdTagSt = "<MsgID>";
    private static final String msgIdTagEn = "</MsgID>";
    private static final String dftMsgTagSt = "<DefaultMsg>";
    private static final String dftMsgTagEn = "</DefaultMsg>";
    /**
     * Start of the per-gateway error fragment. HttpSender closes the url attribute and fills
     * MsgSet, MsgID and DefaultMsg, and aggregateResults tells such replies apart because they
     * lack the XML declaration.
     */
    private static final String errorResponseSt = "<RemoteGateway url=\"";
    private static final String errorMsgTagSt = "<ErrorMsg>";
    private static final String errorMsgTagEn = "</ErrorMsg>";
    private static final String errorResponseEn = "</RemoteGateway>";

    
    /**
     * Raw image of the properties file keyed by line index from 0. execute fills it, and
     * checkLocalNodeRegistry edits it or writes it back. clearMaps leaves it alone, so each
     * execute overwrites keys from 0 upward, and findANDInsert relies on the keys being
     * contiguous.
     */
    private Map<Integer, String> igGtwyMap = new LinkedHashMap<Integer,String>();
    private byte[] decodedIBRequestbytes;
    /**
     * Remote gateway URL mapped to the set of node names asked about at that gateway, filled by
     * buildGatewayURLMap.
     */
    private ConcurrentMap<String, HashSet> remoteGatewayRequestMap = new ConcurrentHashMap<String,HashSet>();
    /**
     * URL mapped to the de-duplicated [node name, toolsRel] pairs that gateway reported, filled by
     * aggregateResults.
     */
    private ConcurrentMap<String, ArrayList> aggregateResponseMap = new ConcurrentHashMap<String, ArrayList>();	
    /**
     * URL mapped to the subset of those pairs whose names were requested; analyzeResults fills it
     * and buildResponse() renders it.
     */
    private ConcurrentMap<String, ArrayList> analyisResponseMap = new ConcurrentHashMap<String, ArrayList>();	
    /**
     * URL mapped to the raw reply string from HttpSender; it is static, so every instance shares
     * it, and clearMaps empties it.
     */
    private static ConcurrentMap<String, String> remoteGatewayResponseMap = new ConcurrentHashMap<String, String>();	
    /**
     * URL mapped to replies that did not start with the XML declaration, meaning error fragments
     * or empty strings.
     */
    private static ConcurrentMap<String, String> remoteGatewayErrorResponseMap = new ConcurrentHashMap<String, String>();	
    /**
     * Five shared worker threads. initiateHttpSending waits on each submitted task before
     * submitting the next, so a single call keeps only one thread busy at a time.
     */
    private static ExecutorService executePool = Executors.newFixedThreadPool(5);
    /**
     * Counts send attempts across all instances; it is incremented before each send, whether or
     * not the send succeeds.
     */
    static int requestSentCnt = 0;
    PSHttp httpClient = null;
    /**
     * Built once from the first request that has content, with its first section removed, and then
     * reused as the body sent to every remote gateway.
     */
    private static IBRequest ibTemplateReq = null;
    /**
     * Created only when the keystore password decodes; HttpSender opens its connections through
     * it.
     */
    private static PSHttpFactory fact;
    private static String javaHome = IntegrationGatewayProperties.getPropertiesFileLocation();
	private static String	configFile = javaHome + "integrationGateway.properties";
	
	
	/**
	 * Execute framework service API. This assumes the service implements the 
	 * Service interface.
	 *
	 * @param inRequest  service input request
	 * @return IBResponse
	 * @exception GeneralFrameworkException
	 * @exception MessageUnmarshallingException
	 */
	public IBResponse execute(IBRequest inRequest)
		throws GeneralFrameworkException, MessageUnmarshallingException 
	{
		IBResponse response = new IBResponse();
		response.setDefaultTitle("GatewayNodeList");
		response.setTransactionID(inRequest.getTransactionID());
		ArrayList<String> theNodeList = new ArrayList<String>();
		ArrayList<String> remoteGtwyNodeLst = new ArrayList<String>();
		String xmlResponse = "";
		StringBuilder responseBuilder = new StringBuilder();
		// Always overwritten with Y or N below; the result becomes the secureFileKeystore flag in
		// the reply.
		String secureFileKeystorePath = IntegrationGatewayProperties.getIGProp("secureFileKeystorePath");       
	    String keyStoreStr = "psft.pt8.pshttp.SecureFileKeyStoreImpl:" + configFile;
	    Properties props = new Properties();
	    String aggregatedXML= null;
	   
 	    // Resets the per-request maps before anything fills them, so remote results from an
 	    // earlier call cannot appear in this reply.
 	    clearMaps();
    	try {
			// Keeps every line, including comments and blanks, so the file can be written back as
			// it was, changed only where edited.
			bufferLineReader = new BufferedReader(
					new InputStreamReader(
					new FileInputStream(
					WEBINFLOCATION+"integrationGateway.properties")));
			int lc=0;
            while((igline = bufferLineReader.readLine()) != null){
            	igGtwyMap.put(new Integer(lc++), igline);
            	// A node is any active line with a .userid= key other than the default one. For
            	// ig.isc.NODEA.userid=PS the dot split gives [ig, isc, NODEA, userid=PS], so
            	// toks[2] is NODEA. The contains test runs first, so empty lines never reach
            	// charAt(0).
            	if(igline.contains(".userid=") && (!igline.contains(PSNetworkInfo.DEFT_USERID)) && (igline.charAt(0) != '#')){
                    String[] toks = igline.trim().split("\\.");
                    String nodeName = toks[2];
                    theNodeList.add(nodeName);
                }
            }
			
		} catch (IOException ioe) {
			    Logger.logError("PSNetworkInfoService: execute", ioe.getMessage(),
				inRequest, response, Logger.STANDARD_GATEWAY_EXCEPTION, ioe);
	    }
    	 Logger.logMessage("PSNetworkInfoService Request: execute", inRequest.getContent(),
		Logger.LOW_IMPORTANCE_INFORMATION);
	    try {
			
	    	props.load(new FileInputStream(configFile));
		} catch (IOException ioe) {
			    Logger.logError("PSNetworkInfoService: Unable to load IntegrationGateway.properties file!", inRequest,
				response, Logger.STANDARD_GATEWAY_EXCEPTION, ioe);
	    }
	    
	    // Without a password the flag becomes N and no new factory is built, so fact keeps
	    // whatever an earlier call left, possibly null.
	    String keyStorePswd = props.getProperty("secureFileKeystorePasswd");
	    if (keyStorePswd == null) {
	    	secureFileKeystorePath = "N";
	    	Logger.logError("PSNetworkInfoService: Keystore password not configured!!", inRequest,
				response, Logger.STANDARD_GATEWAY_EXCEPTION, new Exception());
	    }
		else {
		
				try {
					// Decoding only validates the stored value and its result is discarded. A
					// failure skips the factory setup, so the flag stays N.
					PSCipher.decodePassword(keyStorePswd);
			        fact = new PSHttpFactory();
			        fact.setKeyStoreImpl(keyStoreStr);
			        secureFileKeystorePath = "Y";
				} 
				catch (Throwable t) {
					secureFileKeystorePath = "N";
					String msg = t.getMessage();
					// The log text depends on the failure message: a decode failure points at a
					// clear-text password, and anything else points at the keystore path or
					// password.
					if (msg.contains("Failed to decode password")){
						Logger.logError("PSNetworkInfoService: Check keystore password value, possible cause - password may be clear text." +
									"It must be encrypted...", inRequest,
							response, Logger.STANDARD_GATEWAY_EXCEPTION, t);
					}
					else {
						Logger.logError("PSNetworkInfoService: Check keystore configuration, Password or Path maybe faulty!", inRequest,
								response, Logger.STANDARD_GATEWAY_EXCEPTION, t);
					}
				}
		}
		// Registration and remote queries happen only when the request carries a content section;
		// section 0 holds both the RegisterNode and the RemoteGateway lists.
		if (inRequest.getContentSectionCount() > 0){
			try{
				 ByteArrayInputStream bis = new ByteArrayInputStream (inRequest.getContent().getBytes("UTF-8"));
		         // Only the first request with content ever sets the template; later requests
		         // reuse it even if their content differs.
		         if (ibTemplateReq == null)  {
		        	ibTemplateReq = new IBRequest(bis);
		        	ibTemplateReq.removeContentSectionAt(0);
		         }
		        
			 }
			 catch (IOException io) {
			 io.printStackTrace();
		}		
	    	// Runs before the reply is built, so a newly registered node is added to theNodeList
	    	// and the rewritten file supplies its toolsRel.
	    	checkLocalNodeRegistry(theNodeList, inRequest.getContentSectionAt(0));
	    	// The gateway lists end up in remoteGatewayRequestMap; the list returned here is
	    	// always empty.
	    	remoteGtwyNodeLst = getRemoteGatewayInfo(inRequest.getContentSectionAt(0));
	    	initiateHttpSending();
	    }
    	// A non-empty local list gives the declaration, the root, the local Node elements, the
    	// remote matches and the keystore flag. buildBase leaves the root open, so it is closed
    	// here.
    	if(theNodeList.size() != 0){
    		  xmlResponse= buildResponse(theNodeList);
    		  responseBuilder.append(xmlResponse);
    		  if (analyisResponseMap.size() > 0) {
    			 responseBuilder.append(buildResponse());
    		  }
    		  responseBuilder.append(secureFileKeystoreStart).append(secureFileKeystorePath).append(secureFileKeystoreEnd);
      		  responseBuilder.append(parentElementEnd);
    		  response.addContentSection(null, responseBuilder.toString());
    		  response.setStatusCode(0);
    		  Logger.logMessage("PSNetworkInfoService Response: Local Configured Nodes:", response,
    				Logger.LOW_IMPORTANCE_INFORMATION);
    	}
    	else{
    		// With no local nodes the remote results are not included; the reply holds one empty
    		// Node element and the keystore flag.
    		responseBuilder.append(xmlRoot).append(parentElementStart).append(nodeElementStart).append(nodeElementEnd).append(secureFileKeystoreStart).append(secureFileKeystorePath).append(secureFileKeystoreEnd).append(parentElementEnd);
    		response.addContentSection(null, responseBuilder.toString());
    		response.setStatusCode(0);
		    Logger.logMessage("PSNetworkInfoService Response: Zero nodes configured...", null,
				Logger.LOW_IMPORTANCE_INFORMATION);
    	}	
    	
		return(response);

	}
	
	  /**
	   * Rewrites the first line, in file order, that contains _searchStr anywhere, as _searchStr
	   * plus the new value, so any text before the match, such as a leading #, is dropped. For
	   * example, searching ig.isc.A.userid= on line #ig.isc.A.userid=OLD with value NEW gives
	   * ig.isc.A.userid=NEW. Returns whether any line matched.
	   */
	  private boolean findANDreplace(Map _igMap, String _searchStr, String _replaceStr) {
		  boolean found = false;
		  for (Iterator it = _igMap.keySet().iterator();it.hasNext();){
              Integer key = (Integer) it.next();
              String line = (String) _igMap.get(key);
              if(line.indexOf(_searchStr) !=  -1){
            	  found = true;
            	  _igMap.put(key, _searchStr + _replaceStr);
            	  break;
              }
		  }
		  return found;
	  }
	  
	  /**
	   * Returns the whole file text with _replacementArr inserted after the first blank line that
	   * follows the first line starting with _searchStr; _igMap itself is left unchanged.
	   */
	  private StringBuilder findANDInsert(Map _igMap, String _searchStr, String[] _replacementArr) {
		  Iterator it = _igMap.keySet().iterator();
		  Map upperMap = new LinkedHashMap<Integer,String>();
		  Map insertMap = new LinkedHashMap<Integer,String>();
		  Map lowerMap = new LinkedHashMap<Integer,String>();
		  Map resultMap = new LinkedHashMap<Integer,String>();
		  StringBuilder igStringBuilder = new StringBuilder();
	      Integer splitLoc = null;
	      boolean foundSplit = false;
	      // the new lines go after the first blank line following the line that starts with _searchStr
		  while(it.hasNext()){
				Integer key = (Integer) it.next();
	            String line = (String) _igMap.get(key);
				// Once the marker line is found, the inner loop moves the shared iterator on to
				// the next empty line and records its key. The labelled break fires only if the
				// marker line itself is empty. It expects a blank line to follow, since it calls
				// it.next() without checking hasNext().
				label:
				if (line.startsWith(_searchStr)){
					while(true){
						if (line.length() == 0){
							break label;
						}
						key = (Integer) it.next();
			            line = (String) _igMap.get(key);
			            if (line.length() == 0){
			            	splitLoc = key;
			            	foundSplit = true;
			            	break;	
			            }
					}	
				}
				if (foundSplit)
					break;
			}	
		for (int i=0; i<splitLoc + 1;i++){
			upperMap.put(new Integer(i), (String) _igMap.get(new Integer(i)));
		}
		
		// EOL is stored as a line of its own and is then followed by another EOL, so two extra
		// empty lines come before the block. For example, lines a, ig.isc.toolsRel=X, y, '', b
		// with splitLoc 3 become a, ig.isc.toolsRel=X, y, '', '', '', the five new lines, then b.
		insertMap.put(new Integer(0),EOL);
		for (int j=0; j < _replacementArr.length; j++){
			insertMap.put(new Integer(j + 1), _replacementArr[j]);
		}
		
		// Everything after the blank line keeps its order below the inserted block.
		for (int k=(int) splitLoc + 1; k < _igMap.size(); k++) {
			lowerMap.put(new Integer(k), (String) _igMap.get(new Integer(k)));
		}
		
		// Renumbers the three parts into one sequence that is used only to emit text, so igGtwyMap
		// keeps its old numbering.
		int keyForResultMap = 0;
		for (Iterator it1 = upperMap.keySet().iterator(); it1.hasNext();) {
			Integer key = (Integer) it1.next();
			resultMap.put(new Integer(keyForResultMap++), (String) upperMap.get(key));
		}
		
		for (Iterator it2 = insertMap.keySet().iterator(); it2.hasNext();) {
			Integer key = (Integer) it2.next();
			resultMap.put(new Integer(keyForResultMap++), (String) insertMap.get(key));
		}
		
		for (Iterator it3 = lowerMap.keySet().iterator(); it3.hasNext();) {
			Integer key = (Integer) it3.next();
			resultMap.put(new Integer(keyForResultMap++), (String) lowerMap.get(key));
		}

		for (Iterator it4 = resultMap.keySet().iterator(); it4.hasNext();) {
			Integer key = (Integer) it4.next();
			String line = (String) resultMap.get(key);
			igStringBuilder.append(line+EOL);
		}
		
		return igStringBuilder;
	 }
	
	  
	/**
	 * Builds a GatewayRegistration add request from the node name and server URL. The ServerUrl
	 * element is placed inside NodeName after the name text, and the URL sits in a CDATA section,
	 * so markup characters in it need no escaping.
	 */
	private String buildTemplateRequest(XmlNode[] tmpNode) {
		String domainPoolServer = new StringBuilder().append("<?xml version=\"1.0\"?><GatewayRegistration><Mode>add</Mode><NodeName>")
		.append(tmpNode[0].GetNodeValue()).append("<ServerUrl>")
		.append("<![CDATA[").append(tmpNode[1].GetNodeValue())
		.append("]]>").append("</ServerUrl>")
		.append("</NodeName></GatewayRegistration>").toString();
		
		return domainPoolServer;
	}
	
	  /**
	   * Registers or updates one node's connection lines in integrationGateway.properties from a
	   * RegisterNode element. It then either passes a domain-pooling server to
	   * GatewayVirtualTemplateManager or calls IntegrationGatewayProperties.setIGProps.
	   * _igNodeList is the caller's live local node list, and this method may sort and extend it.
	   */
	  private void checkLocalNodeRegistry( ArrayList _igNodeList, String _contentInfoXML) {
	    	FileInputStream igFileIn=null;
			FileOutputStream igFileout=null;
			File file = new File(filepath);

     	    XmlDocument adHocDoc = new XmlDocument();
	 		XmlNode rootNode = null;
	 		XmlNode regNode = null;
	 		
	 		// Slots hold 0 NodeName, 1 ServerUrl, 2 UserID, 3 Password, 4 ToolRel and 5
	 		// DomainConnectionPwd; all but the first are read as children of NodeName.
	 		XmlNode[] tmpNode = new XmlNode[6];
            XmlNode dpoolingNode = null;
	 		// joltNodePass means every element exists; joltValueInfoPass also requires the values
	 		// to be non-null and single-line. Only joltValueInfoPass gates the file write and the
	 		// final step.
	 		boolean joltValueInfoPass = true;
	 		boolean joltNodePass = true;
	 		StringBuilder igStringBuilder = new StringBuilder();
	 		boolean nodeFound = false;
	       	String domainPoolingRequest  = "";
	 		String[] joltBlockArray = new String[5];
	 		String nodeValToRegister = "";
	 	
	    	try {
	    		// This stream is closed in finally, and only when the output stream was opened
	    		// too.
	    		igFileIn = new FileInputStream(filepath);
	    	} catch (IOException io) {}
	        
	 		try {
	 			adHocDoc.ParseXmlFromString(_contentInfoXML);
	 			rootNode = adHocDoc.GetDocumentElement();
	 			if (rootNode != null) {
	 				regNode = rootNode.FindNode("RegisterNode");
	 				if (regNode != null) {
	 					tmpNode[0] = regNode.FindNode("NodeName");
	 					if (tmpNode[0] != null) {
	 						// The node name is the text of NodeName; the other fields are its
	 						// child elements.
	 						nodeValToRegister = tmpNode[0].GetNodeValue();
	 					    dpoolingNode = tmpNode[0].FindNode("DomainPooling");
	 						tmpNode[1] = tmpNode[0].FindNode("ServerUrl");
	 						tmpNode[2] = tmpNode[0].FindNode("UserID");
	 						tmpNode[3] = tmpNode[0].FindNode("Password");
	 						tmpNode[4] = tmpNode[0].FindNode("ToolRel");
	 						tmpNode[5] = tmpNode[0].FindNode("DomainConnectionPwd");

	 						
	 					}
	 					// A missing element, NodeName included, clears both flags. The log then
	 					// shows nodeValToRegister, which is still empty when NodeName is absent.
	 					for (int i=0; i < tmpNode.length; i++) {
	 						if (tmpNode[i] == null) {
	 							joltNodePass = false;
	 							joltValueInfoPass = false;
	 							Logger.logError("PSNetworkInfo: checkLocalNodeRegistery() missing value :" 
	 									         + nodeValToRegister, null, null, Logger.LANGUAGE_EXCEPTION, null);
	 						}
	 					                         
	 					}	
	 		
	 			        // Evaluated only when all six elements exist, so the GetNodeValue calls
	 			        // never reach a null element; DomainConnectionPwd's value is not part of
	 			        // this null check.
	 			        if ((joltNodePass) && (tmpNode[0].GetNodeValue() == null || tmpNode[1].GetNodeValue() == null || tmpNode[2].GetNodeValue() == null || tmpNode[3].GetNodeValue() == null || tmpNode[4].GetNodeValue() == null)) {
	 			            		Logger.logError("GatewayVirtualTemplateManager: processJoltInfo()", 
			 					    "Jolt Connect Info is Missing Values:", null, null, Logger.LANGUAGE_EXCEPTION, new Exception("Missing Values in XML - please review request content.."));
	 			            		joltValueInfoPass = false;
	 			     	    }                      
	 			        if (joltNodePass && joltValueInfoPass) {
	 			        	// A line break in any value would spread a properties entry over
	 			        	// several lines, so a break in any value rejects the registration;
	 			        	// null values pass containsLineBreak.
	 			        	for (int i=0; i < tmpNode.length; i++) {
	 			        		if (containsLineBreak(tmpNode[i].GetNodeValue())) {
	 			        			Logger.logError("PSNetworkInfo: checkLocalNodeRegistery() line break in value :" 
	 			        					         + i, null, null, Logger.LANGUAGE_EXCEPTION, null);
	 			        			joltValueInfoPass = false;
	 			        			break;
	 			        		}
	 			        	}
	 			        }
	 					
	 	
	 			        if (joltValueInfoPass == true) {
						 if (dpoolingNode != null) { // place the entry in the integrationGateway.properties as a comment.
								joltBlockArray[0] = "#ig.isc."+nodeValToRegister+".serverURL=";
						    }
						    else
						    	joltBlockArray[0] = "ig.isc."+nodeValToRegister+".serverURL=" + tmpNode[1].GetNodeValue();
	 					    // These four lines are written active in both cases; for example, node
	 					    // N with user PS gives ig.isc.N.userid=PS. With domain pooling the
	 					    // serverURL line is commented out and has no value.
	 					    joltBlockArray[1] = "ig.isc."+nodeValToRegister+".userid=" + tmpNode[2].GetNodeValue();
	 					    joltBlockArray[2] = "ig.isc."+nodeValToRegister+".password=" + tmpNode[3].GetNodeValue();
	 					    joltBlockArray[3] = "ig.isc."+nodeValToRegister+".toolsRel=" + tmpNode[4].GetNodeValue();
	 					    joltBlockArray[4] = "ig.isc."+nodeValToRegister+".DomainConnectionPwd=" + tmpNode[5].GetNodeValue();
	 					      
	 					    // When there are no local nodes yet, the block goes after the blank
	 					    // line that follows the ig.isc.toolsRel= line.
	 					    if (_igNodeList.size() == 0) {
	 					    	_igNodeList.add(nodeValToRegister);
	 							igStringBuilder = findANDInsert(igGtwyMap, "ig.isc.toolsRel=", joltBlockArray);
	 						}
	 					    else {
	 					    	boolean strFound = false;
	 					    	// binarySearch needs a sorted list. The sort also reorders the
	 					    	// caller's list, which sets the order of the local Node elements
	 					    	// in the reply.
	 					    	Collections.sort(_igNodeList);
	 							if(Collections.binarySearch(_igNodeList,nodeValToRegister) >= 0){
	 								// An existing node is updated one key at a time in igGtwyMap,
	 								// each on its first matching line only. With domain pooling
	 								// nothing is replaced, but the file is still written back
	 								// unchanged.
	 								if (dpoolingNode == null) {
	 								findANDreplace(igGtwyMap, "ig.isc."+nodeValToRegister+".serverURL=", tmpNode[1].GetNodeValue());
	 								findANDreplace(igGtwyMap, "ig.isc."+nodeValToRegister+".userid=", tmpNode[2].GetNodeValue());
	 								findANDreplace(igGtwyMap, "ig.isc."+nodeValToRegister+".password=", tmpNode[3].GetNodeValue());
	 								findANDreplace(igGtwyMap, "ig.isc."+nodeValToRegister+".toolsRel=", tmpNode[4].GetNodeValue());
	 								findANDreplace(igGtwyMap, "ig.isc."+nodeValToRegister+".DomainConnectionPwd=", tmpNode[5].GetNodeValue());
	 								}
	 								nodeFound = true;
	 							}
	 							else{
	 								nodeFound = false;
	 								// An unknown node is added to the caller's list, and its block
	 								// is inserted the same way as for the first node.
	 								_igNodeList.add(nodeValToRegister);
	 								igStringBuilder = findANDInsert(igGtwyMap, "ig.isc.toolsRel=", joltBlockArray);
	 								}
	 							
	 					     }
	 						
	 						 // Opening the stream truncates the file, so the full content must
	 						 // already be in memory: the findANDInsert text for a new node, or the
	 						 // edited igGtwyMap for an existing one, since igStringBuilder is
	 						 // still empty in that case.
	 						 igFileout = new FileOutputStream(filepath);
							 Iterator itt = igGtwyMap.keySet().iterator();
						     if (nodeFound) {
						    	 while(itt.hasNext()){
									Integer key = (Integer) itt.next();
						            String line = igGtwyMap.get(key);
						            igStringBuilder.append(line+EOL);
								}
						     }
  					          // getBytes() encodes with the platform default charset.
  					          igFileout.write(igStringBuilder.toString().getBytes());
	 			    	}
	 					else {
	 						Logger.logError("PSNetworkInfo: failed to register JoltInfo for Node: " 
	 							     + nodeValToRegister + " in integrationGateway.properties", "Please check XML", null, null, Logger.LANGUAGE_EXCEPTION, new Exception
	 							     ("XML appears to be incorrect..."));
	 					}
	 		     }
	 				else {
	 					// Without a RegisterNode there is nothing to register, and returning here
	 					// also skips the final server or properties step.
	 					return;
	 				}
	 		   }
	 		}
	 		
	 		catch (XmlException xe) {
	 			xe.printStackTrace();
	 		}
	 		catch (IOException ie) {}
	 		finally
	 	    {//always execute to close the file
	 			try
	 			{
	 				// Both streams are closed together, and only when both were opened.
	 				if ((igFileout != null)&&(igFileIn != null))
	 				{
	 					igFileIn.close();
	 					igFileout.close();
	 				}
	 			}
	 	        catch (IOException ie) {
	 	        	ie.printStackTrace();
	 	      }
	 		}
	 		
	 			// Reached after a successful write, and also when parsing failed or found no root
	 			// element, because the flag starts true and only validation clears it.
	 			if (joltValueInfoPass) {
			    	try {
			    		// A domain-pooled node is registered as a virtual template server;
			    		// otherwise setIGProps is called after the file change.
			    		if (dpoolingNode != null) {
			    			domainPoolingRequest = buildTemplateRequest(tmpNode);
			    			GatewayVirtualTemplateManager.addServer(domainPoolingRequest);    			
			    		}
			    		else {
				    		IntegrationGatewayProperties.setIGProps();
			    		}
			    	} catch (MessageUnmarshallingException mue) {
					mue.printStackTrace();
			    	} catch (GeneralFrameworkException gfe) {
					gfe.printStackTrace();
			    	} catch (IOException io)  {
			    		io.printStackTrace();
			    	}
	 			} 
	 			return;
	   }
	
	/**
	 * True for any CR or LF; a null value counts as having no line break.
	 */
	private static boolean containsLineBreak(String value) {
		return value != null && (value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0);
	}

	/**
	 * Wraps every stored error fragment, in map iteration order, in one ErrorMsg element; the
	 * _errors argument only selects this overload.
	 */
	private String buildResponse(boolean _errors) {
		StringBuilder xmlBuilder = new StringBuilder();
		xmlBuilder.append(errorMsgTagSt);
		Iterator iter = remoteGatewayErrorResponseMap.keySet().iterator();
		while(iter.hasNext()){
			String key = (String) iter.next();
			String responseVal = remoteGatewayErrorResponseMap.get(key);
			xmlBuilder.append(responseVal);
		}
		xmlBuilder.append(errorMsgTagEn);
		return xmlBuilder.toString();
	}
	/**
	 * Local-node part of the reply, produced by buildBase.
	 */
	private String buildResponse(ArrayList _localNodeList) {
		
		StringBuilder xmlBuilder = new StringBuilder();
		xmlBuilder.append(buildBase(_localNodeList));
		return xmlBuilder.toString();
	}

	/**
	 * Renders the remote matches as Node elements with ToolsRel, grouped by gateway in map order;
	 * the gateway URL itself is not written.
	 */
	private String buildResponse() {
		StringBuilder xmlBuilder = new StringBuilder();
		for (Iterator ittr = analyisResponseMap.keySet().iterator(); ittr.hasNext();) {
			String gatewayUrlKey = (String) ittr.next();
			ArrayList gatewayNodeInfo = null;
			gatewayNodeInfo = analyisResponseMap.get(gatewayUrlKey); 
			for (int i=0; i<gatewayNodeInfo.size(); i++){
				String[] nodeInfoData = (String[]) gatewayNodeInfo.get(i);
				xmlBuilder.append(nodeElementStart).append(nodeInfoData[0]).append(toolsRelStart).append(nodeInfoData[1]).append(toolsRelEnd).append(nodeElementEnd);
			}
		}
		
		return xmlBuilder.toString();
	   
	}

	/**
	 * Re-reads the properties file, so a node just written by checkLocalNodeRegistry reports its
	 * toolsRel. A node without the key, or every node if the load fails, gets the text null, which
	 * is how StringBuilder appends a null String. The root element is left open for execute to
	 * close.
	 */
	private String buildBase(ArrayList _localNodeList) {
		String theNode = "";
		Properties igProps = new Properties();
		  
		try {
			igProps.load(new FileInputStream(filepath));
		} catch (IOException io) {}
		StringBuilder xmlBuilder = new StringBuilder();
		xmlBuilder.append(xmlRoot).append(parentElementStart); 
		for (Iterator it = _localNodeList.iterator(); it.hasNext();) {
			theNode = (String) it.next();
			String toolsRel = igProps.getProperty("ig.isc."+theNode+".toolsRel");
			xmlBuilder.append(nodeElementStart).append(theNode).append(toolsRelStart).append(toolsRel).append(toolsRelEnd).append(nodeElementEnd);
		}
		
		return xmlBuilder.toString();
	}

	/**
	 * Parse errors are printed and leave remoteGatewayRequestMap empty, which means no remote
	 * gateway is contacted.
	 */
	private ArrayList getRemoteGatewayInfo(String _theGateways) {
    	ArrayList listOfNodes = new ArrayList();
    	XmlDocument adHocDoc = new XmlDocument();
    	XmlNode rootNode = null;
 		ArrayList<String> theNodeList = new ArrayList<String>();
    	
    	try {
   			adHocDoc.ParseXmlFromString(_theGateways);
   			rootNode = adHocDoc.GetDocumentElement();
   			if (rootNode != null)
   				buildGatewayURLMap(rootNode);
    	}
   		catch (XmlException xe) {
   			xe.printStackTrace();
   		}
   		
    	return listOfNodes;
	 }
	
	/**
	 * Each RemoteGateway element's text is the URL, and its NodeName children are the node names;
	 * for example, URL U with NodeName A, A, B maps U to {A, B}. Gateways with no URL or no
	 * NodeName children are skipped, and a repeated URL keeps its last set.
	 */
	private void buildGatewayURLMap(XmlNode _rootNode) {
		XmlNodeList gtwyNodeList = null;
		XmlNode gatewayNode = null;
		XmlNodeList nodesPerGateway = null;
		XmlNode ibNode = null;
		String gatewayUrlValue = "";
		String ibNodeName = "";
		HashSet ibNodeNameSet = null;
		
		try {
			gtwyNodeList = _rootNode.FindNodes("RemoteGateway");
			if (gtwyNodeList != null && gtwyNodeList.size() > 0) {
				for (int i=0; i<gtwyNodeList.size(); i++) {
					gatewayNode = gtwyNodeList.Get(i);
					if (gatewayNode != null ) {
						gatewayUrlValue = gatewayNode.GetNodeValue();
						if (gatewayUrlValue != null) {
							nodesPerGateway = gatewayNode.FindNodes("NodeName");
							if (nodesPerGateway != null && nodesPerGateway.size() > 0) {
								ibNodeNameSet = new HashSet();
								for (int j=0; j<nodesPerGateway.size(); j++) {
									ibNode = nodesPerGateway.Get(j);
									ibNodeNameSet.add(ibNode.GetNodeValue());
								}
								remoteGatewayRequestMap.put(gatewayUrlValue, ibNodeNameSet);
							}
						
						}

				   }
				}
		     }
		}
		catch (XmlException xe) {
  			xe.printStackTrace();
  		}
  		
	}
	
	/**
	 * Each future is awaited right after submission, so gateways are contacted one after another
	 * and each reply is stored before the next send. An interrupt or execution failure ends the
	 * loop early, but aggregation and analysis still run on the replies collected so far.
	 */
	private void initiateHttpSending() {
		Set remoteGatewayUrls  = remoteGatewayRequestMap.keySet();
		Future<String> future = null;
		String gatewayUrlValue = "";
		Callable<String> callable = null;
		
		try {
			for (Iterator it = remoteGatewayUrls.iterator(); it.hasNext();) {
				gatewayUrlValue = (String) it.next();
				callable = new HttpSender(gatewayUrlValue);
				future = executePool.submit(callable);
				remoteGatewayResponseMap.put(gatewayUrlValue, future.get());
			}
			
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		} catch (ExecutionException ee) {
			ee.printStackTrace();
		} 
		// Order matters here: analyzeResults reads aggregateResponseMap, which aggregateResults
		// fills.
		aggregateResults();
		analyzeResults();
	}
	
	/**
	 * For each requested gateway, keeps the reported [name, toolsRel] pairs whose name was asked
	 * for. For example, a request for {A, B} with reply pairs [A, r1] and [C, r2] stores only [A,
	 * r1]. Gateways with no matches get no entry, and the method always returns true.
	 */
	private boolean analyzeResults() {
		String gatewayUrlKey = "";
		HashSet searchNodeSet = null;
		ArrayList compareNodeArrList = null;
		ArrayList resultantArrayList = null; 
		for (Iterator iter = remoteGatewayRequestMap.keySet().iterator(); iter.hasNext();) {
		    resultantArrayList = new ArrayList();
		    gatewayUrlKey = (String) iter.next();
		    String searchNodeName = null;
		    searchNodeSet = remoteGatewayRequestMap.get(gatewayUrlKey);
		    compareNodeArrList = aggregateResponseMap.get(gatewayUrlKey);
			for (Iterator inIt = searchNodeSet.iterator(); inIt.hasNext();) {
				searchNodeName = (String) inIt.next();
				if (compareNodeArrList != null) {
					for (Iterator srchIt=compareNodeArrList.iterator(); srchIt .hasNext();) {
						String[] dataElements = (String[]) srchIt.next();
						if (searchNodeName.compareTo(dataElements[0]) == 0) {
							resultantArrayList.add(dataElements);
						}
					}
				}
		   }
	       if (resultantArrayList.size() > 0) {	
			  analyisResponseMap.put(gatewayUrlKey, resultantArrayList);
		   }
	       resultantArrayList = null;
	    }
		
		return true;
		
	}
	/**
	 * Sorts each stored reply. Text starting with the XML declaration is parsed for Node elements;
	 * anything else, including an empty reply, goes to the error map. The empty string it returns
	 * is ignored by the caller.
	 */
	private String aggregateResults() {
		ArrayList<String[]> remoteNodeArrayList = null;
    	XmlDocument adHocDoc = new XmlDocument();
    	XmlNode xmlNodeName = null;
    	String nodeValue = null;
    	String toolsValue = null;
    	XmlNode toolsNode = null;
    	XmlNodeList remoteIBNodesList = null;
    	XmlNode rootNode = null;
		XmlNodeList nodesPerGateway = null;
 		StringBuilder gtWyNodeBase = new StringBuilder();
 		String[] nodeInfoArray = null;
 		String gatewayUrlValue = "";
 		String response = "";
 		Set gatewayUrlsSet = remoteGatewayResponseMap.keySet();
 		Set theNodeSet = null;

 		
		try {
			for (Iterator iter = gatewayUrlsSet.iterator(); iter.hasNext();) {
				remoteNodeArrayList = new ArrayList<String[]>();
				gatewayUrlValue = (String) iter.next();
				response = remoteGatewayResponseMap.get(gatewayUrlValue);
				theNodeSet = new HashSet();
				if(response.startsWith("<?xml version=\"1.0\"?>")){
					adHocDoc.ParseXmlFromString(response);
					rootNode = adHocDoc.GetDocumentElement();
					if (rootNode != null){
						remoteIBNodesList = rootNode.FindNodes("Node");
						if (remoteIBNodesList != null && remoteIBNodesList.size() > 0 ) {
							nodeValue = null;
							toolsValue = null;
							for (int i=0; i<remoteIBNodesList.size(); i++) {
								xmlNodeName = remoteIBNodesList.Get(i);
								nodeValue = xmlNodeName.GetNodeValue();
								if (nodeValue != null) {
									// theNodeSet keeps the first occurrence of each name, so a
									// repeated Node is skipped even when the first one had no
									// ToolsRel child and was never recorded.
									if (theNodeSet.add(nodeValue)) {
										toolsNode = xmlNodeName.FindNode("ToolsRel");
										if (toolsNode != null) {
											toolsValue = toolsNode.GetNodeValue();
											nodeInfoArray = new String[2];
											nodeInfoArray[0] = nodeValue;
											nodeInfoArray[1] = toolsValue;
											remoteNodeArrayList.add(nodeInfoArray);
											
					
										}
									}
									
								}
							}
							// Stored only when the reply had at least one Node element; the list
							// can still be empty if none of them had ToolsRel.
							aggregateResponseMap.put(gatewayUrlValue, remoteNodeArrayList);
			   	
					  }
					}
				}
				else{
					remoteGatewayErrorResponseMap.put(gatewayUrlValue, response);
				}
  			}
  		}
  		catch (XmlException xe) {
  			// A parse failure stops processing for all remaining gateways.
  			xe.printStackTrace();
  		}
  		
		return new String();
	 }
	
	/**
	 * Clears every per-request map except igGtwyMap; the two static maps are shared by all
	 * instances.
	 */
	private void clearMaps() {
		if (remoteGatewayResponseMap.size() > 0)
			remoteGatewayResponseMap.clear();
		if (remoteGatewayRequestMap.size() > 0)
			remoteGatewayRequestMap.clear();
		if (analyisResponseMap.size() > 0)
		    analyisResponseMap.clear();
		if (aggregateResponseMap.size() > 0)
		    aggregateResponseMap.clear();
		if (remoteGatewayErrorResponseMap.size() > 0)
			remoteGatewayErrorResponseMap.clear();
		
		
	}
	
	
	
	/**
	 * Posts the template request to one gateway URL. It returns the first content section of a
	 * successful reply, an error fragment, or an empty string when a 200 reply has no body or no
	 * content section.
	 */
	class HttpSender implements Callable{
		String gatewayUrl = "";
		String responseMsg = "";
		
		public HttpSender(){}
		public HttpSender(String _gatewayUrl) {
			this.gatewayUrl = _gatewayUrl;
		}
		
		public String call(){
	      try{
	    	 // Assigns the outer instance's httpClient field. If fact was never created, this call
	    	 // throws, and the catch below turns the failure into an error fragment.
	    	 httpClient = fact.create(this.gatewayUrl);
    		 httpClient.setRequestMethod("POST");
    		 httpClient.setRequestProperty("Content-Type", "text/plain");
    		 requestSentCnt++;
    		 // Sends the shared template's content as UTF-8 bytes; execute sets ibTemplateReq
    		 // before it starts any sends.
    		 httpClient.send(ibTemplateReq.getContent().getBytes("UTF-8"));
    		 if( httpClient.getResponseCode() == 200 ) { //OK
    		   byte[] theBytes = httpClient.getContent();  
    		   String response = "";
    		   if(theBytes.length > 0){
    			  // Decoded with the platform default charset.
    			  response = new String(theBytes);
    		      IBResponse ibResponse = new IBResponse(response);
    		      // A non-zero status becomes an error fragment carrying the remote message set,
    		      // message ID and default text.
    		      if(ibResponse.getStatusCode() != 0){
    		    	  responseMsg =  new StringBuilder().append(errorResponseSt).append(gatewayUrl).append("\">").append(msgSetTagSt)
    		    	  				  .append(ibResponse.getMessageSet()).append(msgSetTagEn).append(msgIdTagSt)
    		    	  				  .append(ibResponse.getMessageID()).append(msgIdTagEn).append(dftMsgTagSt)
    		    	  				  .append(ibResponse.getDefaultMessage()).append(dftMsgTagEn)
    		    	  				  .append(errorResponseEn).toString();
    		    
    		      }
    		      else if(ibResponse.getContentSectionCount() > 0){
    		    	responseMsg = ibResponse.getContentSectionAt(0);  
    		        Logger.logMessage("PSNetworkInfo: Response from remote gateway: " +
								    gatewayUrl, ibResponse,
								    Logger.LOW_IMPORTANCE_INFORMATION);
    		      }
    		    }
    	    }
    		else{ 
    		    // Any code other than 200 produces a fragment with fixed message set and ID
    		    // numbers and the HTTP code as the default message; for example, 500 gives
    		    // <DefaultMsg>500</DefaultMsg>.
    		    responseMsg =  new StringBuilder().append(errorResponseSt).append(gatewayUrl).append("\">").append(msgSetTagSt)
    	    				.append(10220).append(msgSetTagEn).append(msgIdTagSt)
    	    				.append(560).append(msgIdTagEn).append(dftMsgTagSt)
    	    				.append(httpClient.getResponseCode()).append(dftMsgTagEn)
    	    				.append(errorResponseEn).toString();
    		}
		      } catch (Throwable t) {
			    // Any failure, including connection errors, yields the same fixed-number fragment
			    // with the exception message as its text.
			    responseMsg =  new StringBuilder().append(errorResponseSt).append(gatewayUrl).append("\">").append(msgSetTagSt)
	    				.append(10220).append(msgSetTagEn).append(msgIdTagSt)
	    				.append(560).append(msgIdTagEn).append(dftMsgTagSt)
	    				.append(t.getMessage()).append(dftMsgTagEn)
	    				.append(errorResponseEn).toString();
		     }

			return responseMsg;
	   }
	}   

}
