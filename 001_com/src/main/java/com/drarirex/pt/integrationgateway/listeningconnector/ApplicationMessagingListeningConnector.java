package com.drarirex.pt.integrationgateway.listeningconnector;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.GatewayManager;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBRequest;
import com.drarirex.pt.integrationgateway.framework.InternalIBResponse;

import javax.mail.internet.InternetHeaders;

import psft.pt8.gateway.IPSPublicationHandler;
import psft.pt8.gateway.PublicationHandlerException;
import psft.pt8.gateway.PublicationMessage;
import psft.pt8.gateway.PublicationMessageReply;

/**
 * Adapts the publication handler interface to the gateway: the publication XML becomes an
 * InternalIBRequest for GatewayManager, and the response status becomes a publication reply.
 */
public class ApplicationMessagingListeningConnector implements IPSPublicationHandler {
    
    public ApplicationMessagingListeningConnector() {
    }
    
    /**
     * 1.Parse the xml coming in to find out target node, operation etc. It then calls the GatewayManager connect
     * method to handle the incoming publication.
     * 2.The return code is then determined from the response status and written into the publication reply.
     */
    
    public String invokeHandler(PublicationMessage publicationMessage, String certDistinquishedName) throws PublicationHandlerException
    {
    	//For Warning in case of Pre84 release.
    	boolean isPre84Release = true;
        InternalIBRequest request = null;	
        InternalIBResponse response =  null;
        
    	// Each failure caught below is logged and turned into a PublicationHandlerException with
    	// an empty message, so the caller gets no detail; only the log holds it.
    	XmlDocument xmlDoc = new XmlDocument();
        try {
        	XmlNode tmpNode = null;
        	
            String messageName = null;
            String publishingNode = null;
            String channel = null;
            String publicationId = null;
            String timeStamp = null;
            String version = null;
            
            xmlDoc.ParseXmlFromString(publicationMessage.getPublicationMessage());
            XmlNode rootNode = xmlDoc.GetDocumentElement();
            
            //An "integrationbroker" attribute on the operations node means the sender is 8.4 or above,
            //so the IBTargetConnector should be used instead
            
            tmpNode = rootNode.FindNodeUsingDom("operations");
            if (tmpNode != null) {
                // A warning is logged for each attribute named integrationbroker, in any letter
                // case. The request is built the same way whether or not it is present.
                for (int i=0; i<tmpNode.GetAttributeCount(); i++) {
                    if (tmpNode.GetAttributeName(i).equalsIgnoreCase("integrationbroker")) {
                        isPre84Release = false;
                        String warning = "The destination system has upgraded from an older PeopleTools version to a version that is PeopleTools 8.4 or above.  " +
                        "It is no longer necessary to use the ApplicationMessagingListeningConnector and ApplicationMessagingTargetConnector. For the source "+
                        "system, you should reconfigure this message to use the IBTargetConnector instead of the ApplicationMessagingTargetConnector.  "+
                        "This is a more efficient configuration.";
                        Logger.logMessage("ApplicationMessagingListeningConnector: " +
                            "IMPORTANT INFORMATION!!", 
                            warning, // Secondary (long) message
                            Logger.IMPORTANT_INFORMATION);            
                    }
                }
            }
            
            /** Create an IB Request based off of the received xml. */
            
            request = new InternalIBRequest();            
            request.setDistinguishedName(certDistinquishedName);
            
            /** Put the from node into internal request */
            tmpNode = rootNode.FindNodeUsingDom("from");
            if (tmpNode != null) {
                // Attribute order matters: attribute 0 of "from" is the requesting node and
                // attribute 1 the password; attribute 0 of "to" is the destination node.
                request.setRequestingNode(tmpNode.GetAttributeValue(0));
            }

            /** Put the destination node into internal request */
            tmpNode = rootNode.FindNodeUsingDom("to");
            if (tmpNode != null) {
                request.addDestinationNode(tmpNode.GetAttributeValue(0));
            }
            
            /** Put the message name into internal request */
            tmpNode = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/subject");
            if (tmpNode != null) {
                messageName = tmpNode.GetNodeValue();
            }
            
            tmpNode = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/defaultdataversion");
            if (tmpNode != null) {
                version = tmpNode.GetNodeValue();
            }
            
            // With both present the operation name is subject.version, e.g. subject PO_MSG and
            // version V1 give PO_MSG.V1. A version without a subject leaves the operation name
            // unset.
            if (messageName != null && version != null) {
                request.setOperationName(messageName + "." + version);
            } else if (messageName != null) {
                request.setOperationName(messageName);
            }
            
            /** Put the from node node password into internal request */
            tmpNode = rootNode.FindNodeUsingDom("from");
            if (tmpNode != null) {
                // Taken as is, even when empty, unlike isHandlerAlive, which skips an empty
                // password.
                request.setPassword(tmpNode.GetAttributeValue(1));
            }
            
            /** get the subchannel... */
            tmpNode = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/subchannel");
            if (tmpNode != null) {
                request.setSubChannel(tmpNode.GetNodeValue());
            }                
            
            /** get the originating node, user, process and timestamp... */
            tmpNode = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/originatingnode");
            if (tmpNode != null) {
                request.setOriginatingNode(tmpNode.GetNodeValue());
            }      
            
            tmpNode = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/publisher");
            if (tmpNode != null) {
                request.setOriginatingUser(tmpNode.GetNodeValue());
            }      

            tmpNode = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/publicationprocess");
            if (tmpNode != null) {
                request.setOriginatingProcess(tmpNode.GetNodeValue());
            }
            
            tmpNode = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/publicationtimestamp");
            if (tmpNode != null) {
                request.setOriginatingTimeStamp(tmpNode.GetNodeValue());
            }                 
            
            /* if the default data version is set set it on internal request */
            tmpNode = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/defaultdataversion");
            // Besides forming part of the operation name, the same value is stored as the default
            // data version.
            if (tmpNode != null) {
                request.setDefaultDataVersion(tmpNode.GetNodeValue());
            } 
            
            /* Make sure we set this as an Async Message */
            request.setOperationType(IBRequest.ASYNC_MSG_TYPE);
        
            tmpNode = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/publishingnode");
            if (tmpNode != null) {
                publishingNode = tmpNode.GetNodeValue(); 
            }
            
            tmpNode = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/channel");   
            if (tmpNode != null) {
                channel = tmpNode.GetNodeValue();    
            }
           
            tmpNode = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/publicationid");   
            if (tmpNode != null) {
                if (tmpNode.GetNodeValue() != null)
                    publicationId = tmpNode.GetNodeValue();   
            }
            // A missing publicationid element or a null value gives the reply id "0".
            if (publicationId == null)
                publicationId = "0";
            
            // A signed document is passed whole as one section with no headers instead of being
            // split per data version. When neither signature nor dataversions exists, no content
            // section is added.
            if (rootNode.FindNodeUsingDom("signature") != null) {
                request.addContentSection(null, xmlDoc.GenXmlString());
            } else if (rootNode.FindNodeUsingDom("operations/invoke/variable/publication/dataversions") != null) {
                XmlNode n_DataVersions = rootNode.FindNodeUsingDom("operations/invoke/variable/publication/dataversions");
                for (int i=0; i<n_DataVersions.GetChildNodeCount(); i++) {
                    /* We can now get the data header information */
                    InternetHeaders headers = new InternetHeaders();
                    // Each child of dataversions becomes its own content section, with a "version"
                    // header taken from that child's version element.
                    XmlNode n_Data = n_DataVersions.GetChildNode(i).FindNodeUsingDom("data");
                    String xmlString = null;
                    // A value in the first attribute of data marks inline content: every attribute
                    // becomes a header and the element text is the content. Otherwise the first
                    // child element is serialized with no attribute headers.
                    if (n_Data.GetAttributeValue(0) != null) {
                        /* We have a CDATA version of the content */
                        /* read each attribute in and convert the attribute to a header entry */
                        for (int j=0; j<n_Data.GetAttributeCount(); j++) {
                            headers.addHeader(n_Data.GetAttributeName(j), n_Data.GetAttributeValue(j));
                        }
                        xmlString = n_Data.GetNodeValue();
                    } else {
                    	/* we need to generate the version xml document string based of child node */
                    	xmlString = n_Data.GetChildNode(0).GenXmlString();
                    }
                    
                    /* Also add the version as a header */
                    String versionValue = n_DataVersions.GetChildNode(i).FindNodeUsingDom("version").GetNodeValue();
                    headers.addHeader("version", versionValue);
                    request.addContentSection(headers, xmlString);
                }
            }
           	
           	/** create ig connection here **/
           	GatewayManager cm = new GatewayManager();
           	
           	// The cast requires connect to return an InternalIBResponse; any other type throws
           	// ClassCastException, which none of the catches handle.
           	response =  (InternalIBResponse) cm.connect(request); 
            // Only status 0 and 30 are accepted. Any other status throws
            // PublicationHandlerException, which none of the catches below handle, so it reaches
            // the caller directly.
            if (response.getStatusCode() != 0 && response.getStatusCode() != 30) {
                /* the gateway failed to process the publication */
                  throw new PublicationHandlerException("");
            }
            
            PublicationMessageReply pubMsgReply = null;
            
            // Status 30 gives a reply with return code 6; status 0 gives return code 0.
            if (response.getStatusCode() == 30) {
                pubMsgReply = new PublicationMessageReply("ApplicationMessagingListeningConnector", 6);
                pubMsgReply.setReturnCode(6);
            }
            else {
                pubMsgReply = new PublicationMessageReply("ApplicationMessagingListeningConnector", 0);
            }
            
            // Publishing node and channel come from the raw publication through getTagValue; the
            // id comes from the parsed XML and the timestamp from the gateway response.
            pubMsgReply.setPublishingNode(publicationMessage.getTagValue("publishingnode"));
            pubMsgReply.setChannel(publicationMessage.getTagValue("channel"));
            pubMsgReply.setPublicationId(publicationId);
            pubMsgReply.setPublishTimeStamp(response.getOriginatingTimeStamp());
            
            return pubMsgReply.writeReply();

        }
        catch (XmlException xe)
        {
            // Raised while parsing or walking the publication XML, so request may still be null
            // when it is logged.
            Logger.logError("ApplicationMessagingListeningConnector: " 
                + "XmlException", 
                xe.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                xe); // Exception thrown
                
            throw new PublicationHandlerException("");
            
        }
        catch (InvalidMessageException ime)
        {
            Logger.logError("ApplicationMessagingListeningConnector: " 
                + "InvalidMessageException", 
                ime.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                ime); // Exception thrown
           

            throw new PublicationHandlerException("");
        }
        catch (ExternalSystemContactException esce)
        {
            Logger.logError("ApplicationMessagingListeningConnector: " 
                + "ExternalSystemContactException", 
                esce.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                esce); // Exception thrown

            throw new PublicationHandlerException("");
        }
        catch (ExternalApplicationException esee)
        {
             Logger.logError("ApplicationMessagingListeningConnector: " 
                + "ExternalApplicationException", 
                esee.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                esee); // Exception thrown

            throw new PublicationHandlerException("");
        } 
        catch (MessageMarshallingException mme)
        {
             Logger.logError("ApplicationMessagingListeningConnector: " 
                + "MessageMarshallingException", 
                mme.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                mme); // Exception thrown
            
            throw new PublicationHandlerException("");
        }
        catch (MessageUnmarshallingException mue)
        {
            Logger.logError("ApplicationMessagingListeningConnector: " 
                + "MessageUnmarshallingException", 
                mue.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                mue); // Exception thrown
           
            throw new PublicationHandlerException("");
        }
        catch (GeneralFrameworkException gfe)
        {
            Logger.logError("ApplicationMessagingListeningConnector: " 
                + "GeneralFrameworkException", 
                gfe.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                gfe); // Exception thrown
          
            throw new PublicationHandlerException("");
        }
    }

    
    /**
     * Ping check. Sends a PING_MSG_TYPE request with a fixed operation name and one empty content
     * section. Returns true only when the gateway answers with status 0. Each listed exception is
     * logged and yields false instead of being thrown.
     */
    public boolean isHandlerAlive(String xmlRequest) 
    {
        IBRequest request = null;
        IBResponse response =  null;
        
        XmlDocument xmlDoc = new XmlDocument();
        try {
            xmlDoc.ParseXmlFromString(xmlRequest);
            XmlNode rootNode = xmlDoc.GetDocumentElement();
            request = new IBRequest();
            
            XmlNode tmpNode = rootNode.FindNodeUsingDom("from");
            if (tmpNode != null) {
                request.setRequestingNode(tmpNode.GetAttributeValue(0));
                String password = tmpNode.GetAttributeValue(1);
                // The password is set only when present and not empty.
                if (password != null && password.length() != 0) {
                    request.setPassword(password);
                }
            }

            tmpNode = rootNode.FindNodeUsingDom("to");
            if (tmpNode != null) {
                request.addDestinationNode(tmpNode.GetAttributeValue(0));
            }
            
            request.setOperationType(IBRequest.PING_MSG_TYPE);
            request.setOperationName("Default_Ping_MessageName");
            request.addContentSection(null, "");
            
            GatewayManager cm = new GatewayManager();
            response = cm.connect(request);
     
            if (response.getStatusCode() != 0) {
               return false;
            } else {
               return true;
            }
             
        }
        catch (XmlException xe)
        {
            Logger.logError("ApplicationMessagingListeningConnector: " 
                + "XmlException", 
                xe.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                xe); // Exception thrown
                
            return false;
            
        }
        catch (InvalidMessageException ime)
        {
            Logger.logError("ApplicationMessagingListeningConnector: " 
                + "InvalidMessageException", 
                ime.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                ime); // Exception thrown
           
            return false;
            
        }
        catch (ExternalSystemContactException esce)
        {
            Logger.logError("ApplicationMessagingListeningConnector: " 
                + "ExternalSystemContactException", 
                esce.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                esce); // Exception thrown

            return false;
            
        }
        catch (ExternalApplicationException esee)
        {
             Logger.logError("ApplicationMessagingListeningConnector: " 
                + "ExternalApplicationException", 
                esee.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                esee); // Exception thrown

            return false;
            
        } 
        catch (MessageMarshallingException mme)
        {
             Logger.logError("ApplicationMessagingListeningConnector: " 
                + "MessageMarshallingException", 
                mme.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                mme); // Exception thrown
            
            return false;
        }
        catch (MessageUnmarshallingException mue)
        {
            Logger.logError("ApplicationMessagingListeningConnector: " 
                + "MessageUnmarshallingException", 
                mue.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                mue); // Exception thrown
           
            return false;
        }
        catch (GeneralFrameworkException gfe)
        {
            Logger.logError("ApplicationMessagingListeningConnector: " 
                + "GeneralFrameworkException", 
                gfe.getMessage(), // Short digestible message
                request, // IB Request object to log
                response, // IB Response Object written to log
                Logger.STANDARD_GATEWAY_EXCEPTION, // Type of Exception
                gfe); // Exception thrown
          
            return false;
        }
	}

}
