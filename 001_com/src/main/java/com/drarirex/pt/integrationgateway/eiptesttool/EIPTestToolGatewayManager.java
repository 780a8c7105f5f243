/*
 * Routes integration broker requests for a test tool either to the regular GatewayManager or, in
 * loopback mode, to stored response files, and can write each request and response to an output
 * directory. connect(IBRequest) first passes configuration and introspection requests straight
 * through. For other requests it reads the output directory and the loopback flag, loads the
 * static node map once, then logs the request, maps its nodes, obtains a response and logs that,
 * in this order. In loopback mode loopBackSyncResponse builds a hash key from the request content
 * and asks EIPResponseFileLocator for the matching stored response; otherwise the original nodes
 * are restored before GatewayManager.connect is called. The string overloads of connect build the
 * request and turn failures into error responses instead of throwing.
 */
package com.drarirex.pt.integrationgateway.eiptesttool;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.integrationgateway.common.DuplicateMessageException;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.FileUtil;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.ContentSectionInfo;
import com.drarirex.pt.integrationgateway.framework.ErrorResponseGenerator;
import com.drarirex.pt.integrationgateway.framework.GatewayManager;
import com.drarirex.pt.integrationgateway.framework.GatewayManagerInterface;
import com.drarirex.pt.integrationgateway.framework.IBMessage;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBRequest;

import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.mail.internet.InternetHeaders;

/**
 * Gateway manager for the EIP test tool. Requests and responses can be written to an
 * output directory, and in loopback mode synchronous requests are answered from stored
 * response files instead of being passed on to the regular gateway manager.
 */
public class EIPTestToolGatewayManager implements GatewayManagerInterface
{
    /**
     * Property key for the loopback switch: TRUE answers synchronous requests from stored files,
     * any other value forwards to GatewayManager, and request and response files are written only
     * when the value is TRUE or FALSE.
     */
    public static final String PLAYBACKMODE ="ig.EIPLoopBack";
    /**
     * Property key naming the node map file; when it is missing or empty no node mapping is
     * applied, because changeRequest returns at once on a null map.
     */
    public static final String NODEMAP ="ig.EIPNodeMap";
    /**
     * Shared by all instances and built lazily on the first call that needs it; connect resets it
     * to null after a configuration or introspection request so the map file is read again on the
     * next message.
     */
    private static EIPNodeMap nodeMap=null;
    
    /**
     * Connect method exposed by the GatewayManager class.
	 * @param request IBRequest object.
	 * @return IBResponse object in returned to client.
	 * @throws InvalidMessageException
	 * @throws ExternalSystemContactException
	 * @throws ExternalApplicationException
	 * @throws MessageMarshallingException
	 * @throws MessageUnmarshallingException
	 * @throws DuplicateMessageException
	 * @throws GeneralFrameworkException
	 */
	public IBResponse connect(IBRequest request) throws InvalidMessageException, ExternalSystemContactException, ExternalApplicationException,
	                                  MessageMarshallingException, MessageUnmarshallingException, DuplicateMessageException, GeneralFrameworkException
	{
		GatewayManager gm = new GatewayManager();
		// Configuration and introspection requests bypass logging, node mapping and loopback
		// entirely and go straight to GatewayManager.
		if (request.getConnectorClassName().equalsIgnoreCase("RefreshConfiguration") ||
		   request.getConnectorClassName().equalsIgnoreCase("TargetIntrospection") ||
		   request.getConnectorClassName().equalsIgnoreCase("PropertiesIntrospection"))
	    {
            IBResponse response = gm.connect(request);
		    
		    //When the connector class is 'PropertiesIntrospection'
		    //the EIPTestToolProperties needs to be refreshed since the properties may have changed. 
		    if(request.getConnectorClassName().equalsIgnoreCase("PropertiesIntrospection"))
		    {
			    EIPTestToolProperties.refreshProperties();
		    }
		    // Dropping the cached map forces the node map file to be reloaded on the next message,
		    // since the refreshed properties may name a different file.
		    nodeMap=null;
		    
		    return response;
		}
		// The original nodes are captured before any logging, because logIBMessage and
		// changeRequest rewrite the request's requesting and destination nodes in place; the
		// forwarding branch uses these copies to undo that.
		String origRequestingNode = request.getRequestingNode();
		String[] origDestinationNodes = request.getDestinationNodes();
		
		// One time stamp is taken per call so the request file and the response file of a call
		// share the same base name.
		String timeStamp=getEIPTimeStamp();
		String dirPath= IntegrationGatewayProperties.getIGProp("ig.EIPOutputDirectory");
		// Proceeds when an output directory is configured or loopback is not FALSE; with FALSE and
		// no directory the call ends in the exception at the bottom, so in FALSE mode dirPath is
		// non-empty below.
		if(dirPath!=null && dirPath.length()>0||(!IntegrationGatewayProperties.getIGProp(PLAYBACKMODE).equalsIgnoreCase("FALSE")))
		{
			if(dirPath!=null && dirPath.length()>0)
		    {
			    // Appends the platform separator so file names can be built by plain
			    // concatenation, e.g. a directory out becomes out/ on a slash-separated system.
			    if(!dirPath.trim().endsWith(System.getProperty("file.separator")))
				    dirPath=dirPath.trim()+System.getProperty("file.separator");
		    }
			if(nodeMap==null)
			{
				String nodemapfilename=IntegrationGatewayProperties.getIGProp(NODEMAP);
				// A missing or empty map file property leaves nodeMap null, which makes node
				// mapping a no-op.
				if(nodemapfilename!=null && nodemapfilename.length()!=0)			
				{
					try {
							nodeMap=new EIPNodeMap(nodemapfilename);
						}
						catch(EIPNodeMapParsingException e)
						{
							// Parse failures of the map file are rewrapped with catalog entry
							// 10402 so callers only see GeneralFrameworkException.
							throw new GeneralFrameworkException(e.getMessage(), 
		                		new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
		                			10402, new String [] {e.getMessage()} ), 
		                			null); 
						}
				}
			}
			// In FALSE mode the request is always logged, and logging also rewrites its nodes
			// through the node map before the file is written.
			if(IntegrationGatewayProperties.getIGProp(PLAYBACKMODE).equalsIgnoreCase("FALSE"))
			{
				logIBMessage(request, dirPath,"request",timeStamp);
			}
		    // In TRUE mode logging is optional; this unbraced check guards the following if, so
		    // the request is written only when an output directory is set.
		    if(dirPath!=null && dirPath.length()>0)
			if(IntegrationGatewayProperties.getIGProp(PLAYBACKMODE).equalsIgnoreCase("TRUE"))
			{
				logIBMessage(request, dirPath,"request", timeStamp);
			}
			// Starts as an empty response, which is what asynchronous requests get back in
			// loopback mode.
			IBResponse response=new IBResponse();
			if(IntegrationGatewayProperties.getIGProp(PLAYBACKMODE)!=null)
			{
				//getting response from the EIP response files
				if(IntegrationGatewayProperties.getIGProp(PLAYBACKMODE).equalsIgnoreCase("TRUE"))
				{
					//If the message type is Async no loopback is performed.
					//An empty response is sent for such request.
					if(request.getOperationType().equals(IBRequest.ASYNC_MSG_TYPE))
						return response;
					//checking for the all the reuired fields before Loopback
					gm.checkForRequiredFields(request);
					
						try {
								// Maps the nodes to application nodes; loopBackSyncResponse then
								// reads the requesting node and first destination node from this
								// mapped request to find the EIP and the stored file.
								changeRequest(nodeMap, request);
							}
							catch(EIPNodeMapParsingException ne)
							{
								throw new GeneralFrameworkException(ne.getMessage(), 
		                    		new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
		                    			10402, new String [] {ne.getMessage()} ), 
		                    			null); 
							}
							response =loopBackSyncResponse((InternalIBRequest)request);//getting response from the response files
				}
				else  // getting response from the GMP
				{
					// Removes every destination node, including a mapped node that logIBMessage
					// added, then re-adds the nodes captured at the start and resets the
					// requesting node, so GatewayManager receives the original nodes rather than
					// the mapped ones.
					String[] destinationNodes = request.getDestinationNodes();
					for (int i = 0; i < destinationNodes.length; i++) 
					{
					    request.removeDestinationNode(destinationNodes[i]);
					}
					
				    request.setRequestingNode(origRequestingNode);
					
					for (int i =0; i < origDestinationNodes.length; i++)
					{
					    request.addDestinationNode(origDestinationNodes[i]);

					}
					
					response = gm.connect(request);//calling GMP
				}
			}
			
			
			// Response files mirror the request logging: always in FALSE mode, and in TRUE mode
			// only with an output directory; as the message is a response, no node mapping is
			// applied.
			if(IntegrationGatewayProperties.getIGProp(PLAYBACKMODE).equalsIgnoreCase("FALSE"))
			{
				logIBMessage(response, dirPath,"response",timeStamp);
			}
			if(dirPath!=null && dirPath.length()>0)
			if(IntegrationGatewayProperties.getIGProp(PLAYBACKMODE).equalsIgnoreCase("TRUE"))
			{
				logIBMessage(response, dirPath,"response",timeStamp);
			}
			return response;
		}
		else
			throw new GeneralFrameworkException("ig.EIPOutputDirectory is null", 
        		new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
        			10402, new String [] {"EIPOutputDirectory is null"} ), 
        			null); 
	}

	/**
	 * Connects using the current time as the request time.
	 */
	public IBResponse connect(String requestString, String distName) 
	{
	    // default for requestTime will be the current date time
	    return connect(requestString, distName, (new Date()).getTime());
	}

	/**
	 * Builds a request from the request string and connects it. Exceptions raised
	 * while connecting are turned into error responses.
	 *   
	 * @param requestString is the request string
	 * @param distName distinguished name to set on the request, if not null
	 * @param requestTimein time the request was received
	 * @return the response
	 */
	public IBResponse connect(String requestString, String distName, long requestTimein)
	{
	    // Declared outside the try so the catch blocks can pass it to Logger.logError; it is still
	    // null there when parsing the request string itself failed.
	    InternalIBRequest request = null;
        IBResponse response = null;
        
	    	// The outer try catches the GeneralFrameworkException raised by the Throwable handler
	    	// below, so any exception not caught by name also ends up as an error response instead
	    	// of propagating.
	    	try
	        { 

            try {
	                request = new InternalIBRequest(requestString);
	                // An empty string is not null, so it is still set as the distinguished name.
	                if (distName != null)
	                {
	                    request.setDistinguishedName(distName);
	                }
	       	        
	                response = connect(request);
	                
                } catch (ExternalSystemContactException esce)
                  {
                      esce.printStackTrace();
        	          // Each named exception is turned into an error response by
        	          // ErrorResponseGenerator and logged with the request and that response; the
        	          // method then returns the error response normally.
        	          ErrorResponseGenerator erg = new ErrorResponseGenerator();
                      response = erg.generateErrorResponse(esce);
                      Logger.logError("Gateway Manager: ExternalSystemContactException", esce.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, esce);
                  }                
                  catch(ExternalApplicationException esee)
                  {
                	  esee.printStackTrace();
        	          ErrorResponseGenerator erg = new ErrorResponseGenerator();
                      response = erg.generateErrorResponse(esee);
                      Logger.logError("Gateway Manager: ExternalApplicationException", esee.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, esee);
                  }
                  catch(InvalidMessageException ime)
                  {
                      ime.printStackTrace();
        	          ErrorResponseGenerator erg = new ErrorResponseGenerator();
                      response = erg.generateErrorResponse(ime);
                      Logger.logError("Gateway Manager: InvalidMessageException", ime.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, ime);                	  
                  }
	        	  catch(MessageMarshallingException mme)
	              {
	                mme.printStackTrace();
        	        ErrorResponseGenerator erg = new ErrorResponseGenerator();
                    response = erg.generateErrorResponse(mme);
                    Logger.logError("Gateway Manager: MessageMarshallingException", mme.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, mme);                	  
	              }
	              catch(MessageUnmarshallingException mue)
	              {
	            	  mue.printStackTrace();
        	          ErrorResponseGenerator erg = new ErrorResponseGenerator();
                      response = erg.generateErrorResponse(mue);
                      Logger.logError("Gateway Manager: MessageUnmarshallingException", mue.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, mue);
	              }
	              catch(GeneralFrameworkException gfe)
                  {
                      gfe.printStackTrace();
        	          ErrorResponseGenerator erg = new ErrorResponseGenerator();
                      response = erg.generateErrorResponse(gfe);
                      Logger.logError("Gateway Manager: GeneralFrameworkException", gfe.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, gfe); 
                  }
                  catch(Throwable t)
                  {
                	  t.printStackTrace();
        	          // Wrapping the unexpected error hands it to the outer handler, which
        	          // produces the error response.
        	          throw new GeneralFrameworkException(null, t);                	  
                  }
	        	}
		      
		    catch(GeneralFrameworkException gfe)
		    {
		    	gfe.printStackTrace();
		    	ErrorResponseGenerator erg = new ErrorResponseGenerator();
	            response = erg.generateErrorResponse(gfe);
	            Logger.logError("Gateway Manager: GeneralFrameworkException", request, response, Logger.STANDARD_GATEWAY_EXCEPTION, gfe); 
		    }
		
		return response;
	}
	
	
	/**
	 * Writes the message content to directoryPath + timeStamp + "." + fileExtension, e.g. stamp S
	 * and extension request give S.request. Requests are first passed through changeRequest, which
	 * changes the nodes on the caller's request object itself, so the mapping stays on it after
	 * the file is written.
	 */
	private void logIBMessage(IBMessage actualMessage,String directoryPath, String fileExtension, String timeStamp) throws GeneralFrameworkException 
	{
		IBMessage message=actualMessage;
		String fileName="";
		if(message instanceof IBRequest )
		{
			try {
					changeRequest(nodeMap,(IBRequest)message);
				}
				catch(EIPNodeMapParsingException ne)
				{
					throw new GeneralFrameworkException(ne.getMessage(), 
	                    new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
	                        10402, new String [] {ne.getMessage()} ), 
                        null); 
				}
		}
		fileName=directoryPath+timeStamp+"."+fileExtension;
		try
		{
			FileOutputStream fos=new FileOutputStream(fileName);		
			// getBytes() encodes with the platform default charset.
			fos.write(message.getContent().getBytes());
			fos.close();
		}
		catch(Exception e)
		{
			// Any write failure, such as a missing directory, becomes a GeneralFrameworkException,
			// so a bad output path fails the whole connect call.
			throw new GeneralFrameworkException("Error occured while logging Request. "+ e.getMessage(), 
				new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry( 
			    10402, new String [] {"Error occured while logging. "+ e.getMessage()} ), 
			    null);
		}
	}
	/**
	 * Replaces the requesting node and the first destination node with their application nodes
	 * from the map, keeping a node unchanged when the map has no entry for it. Example: with
	 * destinations [X] and X mapped to Y, X is removed and Y added; without a mapping X is passed
	 * to addDestinationNode again. With no destinations the empty string, or its mapping, is
	 * added. Destinations after the first are left untouched.
	 */
	private void changeRequest(EIPNodeMap nodemap, IBRequest message) throws com.drarirex.pt.integrationgateway.eiptesttool.EIPNodeMapParsingException
	{
		if(nodemap==null)
			return;
		String requestingNode=message.getRequestingNode();
		
		String[] destinationNodes=message.getDestinationNodes(); 
	
		String destinationNode="";
		if(destinationNodes!=null && destinationNodes.length>0)
			destinationNode=destinationNodes[0];
		
		if(nodemap!=null)
		{
			if(nodemap.getAppNode(requestingNode)!=null)
				requestingNode=nodemap.getAppNode(requestingNode);
			if(nodemap.getAppNode(destinationNode)!=null)
			{
				message.removeDestinationNode(destinationNode);
  				destinationNode=nodemap.getAppNode(destinationNode);
			}			
		}
		message.addDestinationNode(destinationNode);
		message.setRequestingNode(requestingNode);
	}
	
	/**
	 * Builds a stamp of year, month, day, a T, hour, minute and second, then a dot and the
	 * milliseconds; the milliseconds are appended without padding, so 5 ms ends the stamp with .5.
	 */
	private String getEIPTimeStamp()
	{
		StringBuffer theBuffer = new StringBuffer();
		Calendar theDate = Calendar.getInstance();
		theBuffer.append(theDate.get(Calendar.YEAR));
		// Calendar months count from 0, hence the +1.
		theBuffer.append(padLeftZero(theDate.get(Calendar.MONTH)+1,2));
		theBuffer.append(padLeftZero(theDate.get(Calendar.DAY_OF_MONTH),2));
		theBuffer.append("T");
		theBuffer.append(padLeftZero(theDate.get(Calendar.HOUR),2));
		theBuffer.append(padLeftZero(theDate.get(Calendar.MINUTE),2));
		theBuffer.append(padLeftZero(theDate.get(Calendar.SECOND),2));
		theBuffer.append(".");
		theBuffer.append(theDate.get(Calendar.MILLISECOND));
		
		return theBuffer.toString();
	}
	
	/**
	 * Prefixes zeros until the string has numLength characters, e.g. (7, 2) gives 07; values
	 * already that long, such as (123, 2), are returned unchanged.
	 */
	public static String padLeftZero(int theNumber, int numLength)
	{
		String s = String.valueOf(theNumber);
		int len = s.length();
		for(int i=len;i<numLength;i++)
		{
			s = "0" + s;
		  }
		return s;
	}

	/**
	 * Finds the stored response for a synchronous request: resolves the message version, looks up
	 * the EIP configured for operation name, version and first destination node, builds a key from
	 * the request content, hashes it, and asks the file locator for the response content under
	 * that EIP's input directory.
	 */
	private IBResponse loopBackSyncResponse(InternalIBRequest request) throws InvalidMessageException, ExternalSystemContactException, ExternalApplicationException,
                    MessageMarshallingException, MessageUnmarshallingException, DuplicateMessageException, GeneralFrameworkException
    {
		String msgVersion = null;
		// 8.48 requests take a fixed version; later ones read the Version header of the first
		// content section and then fall back to the request's default data version.
		if (request.getToolsRel().equals(IBMessage.VERSION848))
		{
			msgVersion = EIP.DUMMY_SERVICE_VER;//8.48 messages use the dummy service version.
		}
		else
		{
    		ContentSectionInfo csInfo =  request.getContentSectionInfoAt(0);
    		InternetHeaders ih = csInfo.getInternetHeaders();
    		
    		if (ih != null)
    		{
				String[] headers = ih.getHeader("Version");
				if (headers != null && headers.length > 0)
				{
					msgVersion = headers[0];
				}
			}
    		
            //If no messageVersion in request, check service.
    		if (msgVersion == null)
            {
            	msgVersion = request.getDefaultDataVersion();
            }
    		
    		//If still null, we don't have a service.
    		if (msgVersion == null)
            {
            	throw new MessageUnmarshallingException ("Message version is a required field",
            		new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
            			10402, new String [] {"Message version is a required field."}), null);
            }
		}        
        // The first destination node is needed to find the EIP.
        String[] destinationNode = request.getDestinationNodes();
        // Only destination index 0 is used, both for the EIP lookup and for the file search.
        if (destinationNode.length<=0)
        {
        	throw new ExternalApplicationException("Destination node is a required field for invoking a response from EIP Repository",
						new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
                    		10402, new String [] {"Destination node is a required field."}), null);            
        }
        EIP eip=EIPTestToolProperties.getInstance().getEIP(request.getOperationName(),msgVersion,destinationNode[0]);
        if(eip==null)
        {
        	throw new ExternalApplicationException("EIP not found in the Properties file.",
								new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
                            		10402, new String [] {"EIP not found in the properties file."}), null);            
        }
              
        
        // Build hash key.
      	String content = request.getContentSectionAt(0);
        String key = new String();
          
        // Without request paths the whole first content section is the key; with paths the key is
        // the concatenation of the text values found at each path in order, and a path with no
        // node or no value adds nothing. Example: values 12 and ab give the key 12ab.
        Vector requestPaths=eip.getRequestPaths();
        if(requestPaths.size()==0)
        {
        	key=content;
        }
        else
        {
	        XmlDocument document = new XmlDocument();
	        try
	        {
	            document.ParseXmlFromString(content);
	    	}
	        catch (XmlException xe)
	        {
                throw new ExternalApplicationException(xe.getMessage(), 
                    new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry( 
                        10402, new String [] {xe.getMessage()} ), 
                        null);	        	
	        }
            
	        for(int index=0; index<requestPaths.size();index++)
            {
                 String path = (String)requestPaths.get(index);
                 try
                 {
                	 XmlNode node = document.GetDocumentElement().FindNode(path);
                	 if (node != null && node.GetNodeValue() != null)
                       key += node.GetNodeValue();
                 }
                 catch(XmlException xe)
                 {
                       throw new ExternalApplicationException(xe.getMessage(), 
                           new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry( 
                               10402, new String [] {xe.getMessage()} ), 
                               null);
                 }
            }// end FOR
        }        
        // Fails when no path produced a value or the content is empty. The key is then reduced to
        // the decimal absolute value of its String.hashCode, which is passed to the locator as the
        // hash key.
        if(key.length()<=0)
        {
        	throw new ExternalApplicationException("Could not build hash key.",
        		  new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
                     10402, new String [] {"Error building hash key."}), null);            
        }
         // Generate hash value
        String hashKey = String.valueOf(Math.abs(key.hashCode()));       
        
		// The input directory is assigned per EIP by EIPTestToolProperties, from the per-file
		// property or the global ig.EIPInputDirectory.
		String rootDirPath = eip.getEIPInputDirectory();
		if(rootDirPath == null)
		{
			 throw new ExternalApplicationException("EIPInputDirectory is empty.",
				    new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
                        10402, new String [] {"EIPInputDirectory is empty."}), null);
		}
        
        // A new locator is created per call with this EIP's directory as its only input path.
        EIPResponseFileLocator eipResponseFileLocator =new EIPResponseFileLocator();
        // Add input path(s).
        eipResponseFileLocator.addInputPath(rootDirPath);
        
        String responseContent=null;
        // The locator is searched by requesting node, operation name, version, first destination
        // node and hash key; any failure is reported as ExternalApplicationException.
        try
        {
             // Get response
             responseContent = eipResponseFileLocator.locate(request.getRequestingNode(), request.getOperationName(),
                             msgVersion, destinationNode[0], hashKey);
        }
        catch(Exception e)
        {
            throw new ExternalApplicationException(e.getMessage(), 
                new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry( 
                    10402, new String [] {e.getMessage()} ), 
                null);
                      
        }
        
        IBResponse response = new IBResponse(responseContent);
        
        return response;
    }

	/**
	 * Sends one request read from a local sample file through the string overload, with an empty
	 * distinguished name and request time 232, and prints the first content section of the
	 * response.
	 */
	public static void main(String [] arg) throws Exception
	{
		String str = FileUtil.loadFileContents("c:/temp/data/samplemessage.txt");
		
		EIPTestToolGatewayManager eipGM= new EIPTestToolGatewayManager(); 
		IBResponse response = eipGM.connect(str, "", 232);
		System.out.println(response.getContentSectionAt(0));
	}
}
