package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 
 * This class is used within the connector framework, it provides various methods for:
 * -- processing inbound messages composed in XOP format
 * -- generating outbound messages using XOP format.
 */
public class MTOMUtility {

	/** XOP specific nodes*/
	 public String XOP_10_INCLUDE_NAMESPACE = "http://www.w3.org/2004/08/xop/include";
	 /**
	  * Used both to find Include elements in received XML (with the namespace) and to build
	  * outbound ones (with XOP_10_PREFIX). Changing it affects both directions.
	  */
	 public String XOP_10_INCLUDE_NAME = "Include";
	 	 
	 /** Namespace prefix used when building the XOP Include element of an outbound message. */
	 public String XOP_10_PREFIX = "xop";
	 
	 /** Header of a content section whose value "binary" marks the section as base64 encoded binary content
	     to be delivered as a separate MIME part. */
	 public String HEADER_TO_CHECK_FOR_BINARY = "Content-Type-Encoding";
	 
	 /** Header of a binary content section holding the MIME type of its part. */
	 public String HEADER_TO_CHECK_FOR_CONTENT_TYPE = "Content-Type";
	 
	 /** The <xop:include> element will be replace by this element for easy reference */
	 public String PSFT_INCLUDE_NAME = "PsftXopInclude";
	 
	 /** gets set to true by getInputStringForMtomEnabledConnector 
	     when it is processing a xop enabled inbound service. */ 
	 public boolean receivedMessageIsMTOM;
	
	 
	 /**
	  * Replaced by getInputStringForMtomEnabledConnector with the received multipart.
	  * processBinaryDataInReceivedMessage reads it, so it must run after that call; before it, the
	  * empty multipart from the constructor yields no sections.
	  */
	 private MimeMultipart theMimeMultipart ; 
	 
	 /** Content IDs referenced by the XOP Include elements of the received message. */
	 private Vector receivedMessagePartContentID = new Vector ();
	

	 public MTOMUtility(){
		 super();
		 receivedMessageIsMTOM = false;
		 theMimeMultipart = new MimeMultipart();		 
	 }
	 
	 
	    /**
	     * Method to replace refences in an XML document to conform to XOP/MTOM.
	     * <P>
	     * The following is an example of what it looks like after being converted
	     *
	     *    <?xml version='1.0'?><Container>
	     *    <ContainerItem><xop:Include href="cid:0.FORD.jdoe@host.example" xmlns:xop="http://www.w3.org/2004/08/xop/include"/>
	 	 *    </ContainerItem></Container> 
	 	 * 
	 	 *  Note the contentIdSuffix is a 'hash' that comes from the mime header ".TRANSACTION_ID.localAddress", 
	 	 * ex. '.FORD.jdoe@host.example'
	 	 * <P>
	     * @param theInputXml The xml to be modified.
	     * @param contentIdSuffix The suffix appended to the segment number in each href.
	     * @return String The modified XML document.
	     */
	    public String replaceReferencesInXml(String theInputXml, String contentIdSuffix)
	            throws MessageMarshallingException, XmlException, InvalidMessageException {

	    	XmlDocument xmlDoc = new XmlDocument();
	        xmlDoc.ParseXmlFromString(theInputXml);

	        // Matches on local name only, so a placeholder in any namespace is replaced.
	        XmlNodeList xopNodes = xmlDoc.GetDocumentElement().FindNodes("//*[local-name()='" + PSFT_INCLUDE_NAME + "']");

	        if (xopNodes == null) {
	            throw new InvalidMessageException("MTOMUtility.replaceReferencesInXml: XML does not contain any "
	            		+ PSFT_INCLUDE_NAME + " references.",
	                    new MessageCatalogEntry(10547, null), null);
	        }

	        // Clean up those 'references' and orphaned Include elements
	        for (int i = 0; i < xopNodes.size(); i++) {
	            XmlNode tempNode = xopNodes.Get(i);

	            String segmentIndex = tempNode.GetAttributeValue("SegmentNumber");
	            // Without a SegmentNumber the 0-based match position is used. The third
	            // placeholder then gets href "cid:2" plus the suffix, which lines up with the
	            // Content-ID buildMtomMessage gives content section 2.
	            if (segmentIndex == null || segmentIndex.length() < 1) {
	                segmentIndex = Integer.toString(i);
	            } 

	            // Save reference to soon to be deleted node's parent
	            XmlNode parentNode = tempNode.GetParentNode();

	            // Delete this reference
	            parentNode.RemoveChildNode(tempNode);

	            // Add in a new simplified Include element, fully qualified namespace
	            XmlNode newChildNode = parentNode.AddElementNS(XOP_10_INCLUDE_NAMESPACE,  XOP_10_PREFIX +":"+ XOP_10_INCLUDE_NAME);
	            newChildNode.AddAttribute("href", "cid:" + segmentIndex + contentIdSuffix);
	        }

	        return xmlDoc.GenXmlString();
	    }
	 
	    /**
	     * Emits one placeholder per content section, including section 0, and no SegmentNumber.
	     * replaceReferencesInXml therefore numbers them by position. With no sections the result
	     * is an empty Container.
	     */
	    public String buildSimplePayloadXml(IBMessage theMessage) {
	    	//This section builds the following format, one item per content section:
	    	                    /*
	    	                    <Container>
	    	                        <ContainerItem>
	    	                            <PsftXopInclude/>
	    	                        </ContainerItem>
	    	                        <ContainerItem>
	    	                            <PsftXopInclude/>
	    	                        </ContainerItem>
	    	                    </Container>
	    	                    */
	    	String payloadXml = "<?xml version='1.0'?>";
	        payloadXml = payloadXml + "<Container>";
	        for (int i = 0; i < theMessage.getContentSectionCount(); i++) {
	        	payloadXml = payloadXml + "<ContainerItem><";
	            payloadXml = payloadXml + PSFT_INCLUDE_NAME;
	            payloadXml = payloadXml + "/></ContainerItem>";
	        }
	        payloadXml = payloadXml + "</Container>";
	        return payloadXml;
	    	}

	    /**
	     * Helper method to create the correct payload and return as a string. If
	     * the first message content section is marked as binary, a simple payload referencing
	     * each content section is built, otherwise the first content section is used as the payload.
	     *
	     * @param theMessage
	     *            An instance of IBMessage.
	     * @return payload The payload XML.
	     */
	    public String getXmlForMtomMessage(IBMessage theMessage) throws InvalidMessageException
	    {
	        try {
	        	String modifiedXml = null;

	        	// Requires at least one content section.
	        	ContentSectionInfo firstContentSectionInfo = theMessage.getContentSectionInfoAt(0);
	        	InternetHeaders firstContentSectionHeaders = firstContentSectionInfo.getInternetHeaders();
	        	String[] headerList = firstContentSectionHeaders.getHeader(HEADER_TO_CHECK_FOR_BINARY);
	        	// Counts as binary only when the header occurs exactly once and equals "binary"
	        	// ignoring case. A repeated header means not binary.
	        	boolean firstContentSectionIsBinary =  ( (headerList != null)
	                                                    && (headerList.length == 1) 
	                                                    && (headerList[0] != null) 
	                                                    && headerList[0].equalsIgnoreCase("binary") );
	        	if ( firstContentSectionIsBinary ) {
	        		modifiedXml = buildSimplePayloadXml(theMessage);
	        	} else  {
	        		modifiedXml = theMessage.getContentSectionAt(0);
	        	}
		        return modifiedXml;
	        } catch (MessageMarshallingException mme) {
	            String[] parms = { mme.getMessage() };
	            throw new InvalidMessageException("MTOMUtility.getXmlForMtomMessage " + mme.getMessage(),
	                    new MessageCatalogEntry(10201, parms), mme);
	        }
	    }
	    
	    public byte[] buildMtomMessage(IBMessage theMessage, String theInputXml, boolean isSOAP12,
				String theSoapAction) throws InvalidMessageException { 
	    	
	    	MimeMessage mime = null;
	    	/** 
	    	 * the start string looks like this 
	    	 * content-id: <root.FORD.host.example>
	    	 * Example below:
	    	 *     THE XOP XML PART
	    	 * Content-ID: <root.TRANSACTION_ID.LocalAddress>
	    	 * Content-Type: application/xop+xml; charset=UTF-8; type="application/soap+xml;action="MyDoSomeWork""
	    	 * Content-Transfer-Encoding: 8bit
	    	 * 
	    	 *     THE DATA SEGMENT PART PER SEGMENT
	    	 * Content-ID: <SegmentNumber.TRANSACTION_ID.LocalAddress>
	    	 * <if mime type was sent use it>
	    	 * Content-Transfer-Encoding: binary 
	    	 */
	    	String contentIdBase = "";
	    	
	    	try {
		    	//build the hash
		    	mime = new MimeMessage((Session) null);
		    	InternetAddress theLocalAddress = InternetAddress.getLocalAddress((Session) null);
		    	// Gives ".<transaction id>.<local address>". Every Content-ID and the start
		    	// parameter below are built from it, so they must stay in step.
		    	contentIdBase = "." + theMessage.getTransactionID()+"."+theLocalAddress.toString();
		    	mime.setSentDate(new Date());
		    	
		    	MimeMultipart multiPart = new MimeMultipart("related");
		    	String theXml = replaceReferencesInXml(theInputXml,contentIdBase);
		    	
		    	InternetHeaders mimeHeaders = new InternetHeaders();
		    	String typeValue = "";
		    	if (isSOAP12) {
		    		// Backslashes escape the inner quotes. Action "X" gives
		    		// type="application/soap+xml; action=\"X\"".
		    		typeValue = "type=\"application/soap+xml; action=\\\"" + theSoapAction + "\\\"\"";
		    	} else {
		    		typeValue = "type=\"text/xml\"";
		    	}
		    	
		    	mimeHeaders.addHeader("Content-Type", "application/xop+xml; charset=UTF-8;" + typeValue);
		    	mimeHeaders.addHeader("Content-Transfer-Encoding", "8bit");
		    	//"root" marks the main part, and no content section's number can take it.
		    	mimeHeaders.addHeader("Content-ID", "<root" + contentIdBase + ">");
		    	
		    	MimeBodyPart infoBodyPart = new MimeBodyPart(mimeHeaders,
		    			theXml.getBytes("UTF8"));
		    	
		    	multiPart.addBodyPart(infoBodyPart);
		    	
		    	
		    	int contentSectionCount = 0;
		    	// Binary sections become parts whose Content-ID uses the section index i, matching
		    	// the position-based hrefs. Section 0 may be the non-binary XML payload; any later
		    	// non-binary section aborts the build.
		    	for (int i = 0; i < theMessage.getContentSectionCount(); i++) {
	            	ContentSectionInfo theContentSectionInfo = theMessage.getContentSectionInfoAt(i);
	            	InternetHeaders theContentSectionHeaders = theContentSectionInfo.getInternetHeaders();
	            	String[] headerList = theContentSectionHeaders.getHeader(HEADER_TO_CHECK_FOR_BINARY);
	            	if ( ( (headerList != null) 
	                                && (headerList.length == 1)
	                                && (headerList[0] != null) 
	                                && headerList[0].equalsIgnoreCase("binary") )) {
	            		++contentSectionCount;
	            		mimeHeaders = new InternetHeaders();
	            		headerList = theContentSectionHeaders.getHeader(HEADER_TO_CHECK_FOR_CONTENT_TYPE);
	            		// The part gets a Content-Type only when the section carries exactly one
	            		// such header.
	            		if ( (headerList != null) && (headerList.length == 1) && (headerList[0] != null) )
	            			mimeHeaders.addHeader("Content-Type", headerList[0]);
	            		mimeHeaders.addHeader("Content-Transfer-Encoding","binary");
	            		mimeHeaders.addHeader("Content-ID", "<" + i + contentIdBase + ">");
	    		    	String theMessageData = theMessage.getContentSectionAt(i);
	    		    	// Section text is base64; the decoded bytes go out raw under
	    		    	// Content-Transfer-Encoding binary.
	    		    	byte[] decodedBytes = MiscUtil.psBase64Decode(theMessageData);
	    		    	
	    		    	infoBodyPart = new MimeBodyPart(mimeHeaders,
	    		    			decodedBytes);
	    		    	
	    		    	multiPart.addBodyPart(infoBodyPart);
	            	} else {
	            		// if this is the very first one it is the payload and need not be binary;
	            		// any other content section must be binary.
	            		if (0 != i) {
	            			throw new InvalidMessageException("MTOMUtility.buildMtomMessage : ContentSection section <"
	      	                      + i + "> is not binary. ", new MessageCatalogEntry(10548, null), null);
	            		}
	            		
	            	}
	            }
		    	
		    	mime.setContent(multiPart);
		    	
		    	// Must run before the header is read at line 439, as it fills in Content-Type with
		    	// the multipart boundary. Because the message is then marked saved, writeTo does
		    	// not rebuild the headers and the edited Content-Type survives.
		    	mime.saveChanges(); // will construct the Msg-Id 
		    	
		    	//add MTOM specific
		    	String contentTypeHeader = mime.getHeader("Content-Type", ";");
		    	// The result reads like multipart/related;
		    	// boundary=...;type="application/xop+xml";start="<root.T.addr>";start-info="text/xml".
		    	contentTypeHeader = contentTypeHeader + ";type=\"application/xop+xml\"";
		    	contentTypeHeader = contentTypeHeader + ";start=\"<root" + contentIdBase +">\"";
		    	if (isSOAP12) {
		    		contentTypeHeader = contentTypeHeader + ";start-info=\"application/soap+xml; action=\\\"" + theSoapAction + "\\\"\"";
			    } else {
			    	contentTypeHeader = contentTypeHeader + ";start-info=\"text/xml\"";
			    }

		    	mime.setHeader("Content-Type", contentTypeHeader);
		    	// SOAP 1.2 carries the action inside the type parameters; only SOAP 1.1 gets a
		    	// separate SOAPAction header.
		    	if(!isSOAP12){
		    	  mime.setHeader("SOAPAction", theSoapAction);
		    	}
		    	ByteArrayOutputStream os = new ByteArrayOutputStream();
		    	mime.writeTo(os);
		    	return os.toByteArray();
		    
	    
	    	} catch (XmlException xe) {
	            String[] parms = { xe.getMessage() };
	            throw new InvalidMessageException("MTOMUtility.buildMtomMessage " + xe.getMessage(),
	                    new MessageCatalogEntry(10201, parms), xe);
	       
	    	} catch (MessageMarshallingException mme) {
	            String[] parms = { mme.getMessage() };
	            throw new InvalidMessageException("MTOMUtility.buildMtomMessage " + mme.getMessage(),
	                    new MessageCatalogEntry(10201, parms), mme);
	       
	       
	    	} catch (MessagingException me) {
		    	String[] parms = { me.getMessage() };
	            throw new InvalidMessageException("MTOMUtility.buildMtomMessage " + me.getMessage(),
	                    new MessageCatalogEntry(10201, parms), me);
		    			 
	    	} catch (UnsupportedEncodingException uee) {
		    	String[] parms = { uee.getMessage() };
	            throw new InvalidMessageException("MTOMUtility.buildMtomMessage " + uee.getMessage(),
	                    new MessageCatalogEntry(10201, parms), uee);
	    	} catch (IOException ioe){
		    	String[] parms = { ioe.getMessage() };
	            throw new InvalidMessageException("MTOMUtility.buildMtomMessage " + ioe.getMessage(),
	                    new MessageCatalogEntry(10201, parms), ioe);
	            
	    	}
	    }
	    
	    
	    //reads the whole input; a MIME/XOP message is reduced to its XML part with the xop Include elements replaced.
	    public String getInputStringForMtomEnabledConnector(InputStream theInputStream) throws InvalidMessageException {
	    	ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
	    	String inputString = null;
	    	try {

        	// Reads to end of stream without closing it; the caller keeps ownership.
        	byte[] buf = new byte[1024];
        	int len;
            while ( (len = theInputStream.read(buf, 0, buf.length))!= -1  ) {
            	byteOutput.write(buf, 0, len);
            }

	    	inputString = byteOutput.toString(IBMessage.ENCODING);
            // Detection is a plain substring search over the whole text. Any input containing
            // "application/xop+xml" is parsed as MIME.
            if (inputString.indexOf("application/xop+xml") < 0) {
            	/* inputStream was not mime encoded, 
            	 * return the string read from it as is.
            	 */
            	return inputString;
            }
            
            //xop mime stuff has been found.
            Logger
            .logMessage(
                    "MTOM Utility: MTOM request received ",
                    inputString,
                    Logger.LOW_IMPORTANCE_INFORMATION);
        	// Set before parsing and never reset except by the constructor, so it stays true even
        	// if a later step throws.
        	receivedMessageIsMTOM = true;
            byte[] aByteArray = byteOutput.toByteArray();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(aByteArray);   		    	
            		    	
	    	//have a string, now convert to mime
            MimeMessage mime = new MimeMessage((Session) null,byteArrayInputStream);
	        Object obj = mime.getContent();
	    	if (!(obj instanceof MimeMultipart)) {
	    		throw new InvalidMessageException("MTOMUtility:getInputStringForMtomEnabledConnector : unable to extract MimeMultipart");  
            }
	    	
           	theMimeMultipart = (MimeMultipart) obj;
	    	// The first part is taken as the XML root; the start parameter is not consulted.
	    	MimeBodyPart theMimeBodyPart = (MimeBodyPart) theMimeMultipart.getBodyPart(0);
       	
	    	Object theMainBodyAsObject = theMimeBodyPart.getContent();
	    	// Relies on the root part's content being a ByteArrayInputStream. Another type raises
	    	// ClassCastException, which is not wrapped.
	    	inputString = MiscUtil.streamToString((ByteArrayInputStream) theMainBodyAsObject,IBMessage.ENCODING);
	    	Logger
            .logMessage(
                    "MTOM Utility: XML message extracted ",
                    inputString,
                    Logger.LOW_IMPORTANCE_INFORMATION);   
            int currentContentSectionCount = 0;
            XmlDocument xmlDoc = new XmlDocument();
            xmlDoc.ParseXmlFromString(inputString);
            // Unlike the outbound search, this requires both the local name and the exact XOP
            // namespace.
            String xpathFindString = "//*[local-name()='" + XOP_10_INCLUDE_NAME + "' and namespace-uri()='" + XOP_10_INCLUDE_NAMESPACE + "']";
            XmlNodeList xopNodes = xmlDoc.GetDocumentElement().FindNodes(xpathFindString);
            if (xopNodes == null) {
            	throw new InvalidMessageException(
            			"MTOMUtility:getInputStringForMtomEnabledConnector "
            			+ ": XML does not contain any "
            			+ XOP_10_INCLUDE_NAME + " references.", new MessageCatalogEntry(
            					10401, null), null);
            }
            //transform the xop Includes into PSFT_INCLUDE_NAME elements carrying the segment number
            //of the MIME part whose Content-ID matches the href
            for (int i = 0; i < xopNodes.size(); i++) {
                XmlNode tempNode = xopNodes.Get(i);
                //get the href, and parse it to get just the id 
                //e.g. href="cid:0.FORD.host.example" => "0.FORD.host.example"
                String partContentID = tempNode.GetAttributeValue("href");
                if (partContentID == null)  {
                	throw new InvalidMessageException("MTOMUtility:getInputStringForMtomEnabledConnector "
      	                    + ": "+XOP_10_INCLUDE_NAME+ " missing (href) references." ,
      	                    new MessageCatalogEntry(10401, null), null); 
                }
                // Drops everything up to the first colon, so "cid:0.FORD.host.example" becomes
                // "0.FORD.host.example". An href starting with a colon keeps it.
                if (partContentID.indexOf(":") > 0) {
                	partContentID = partContentID.substring(partContentID.indexOf(":")+1); 
                }
                //check partContentID
                if (partContentID == null || partContentID.length() < 1) {
                	throw new InvalidMessageException("MTOMUtility:getInputStringForMtomEnabledConnector "
      	                    + ": "+XOP_10_INCLUDE_NAME+ " has a malformed href." ,
      	                    new MessageCatalogEntry(10401, null), null); 
                } 
                
                //look for the part by its content id, but also assign the segment number of the part.
                receivedMessagePartContentID.add(partContentID);
                String theContentID = null;
                XmlNode parentNode = tempNode.GetParentNode();
                parentNode.RemoveChildNode(tempNode);          	                            	
                XmlNode newChildNode = parentNode.AddElement(PSFT_INCLUDE_NAME);
                for (int j = 0; j<theMimeMultipart.getCount(); j++){
                	
                	MimeBodyPart mimeBodyPart = (MimeBodyPart) theMimeMultipart.getBodyPart(j);
                	theContentID = mimeBodyPart.getContentID();
                    // Content-IDs are wrapped in angle brackets: "cid:1.FORD.host" names the part
                    // "<1.FORD.host>" and no other, not "<11.FORD.host>".
                    if (theContentID != null && theContentID.equals("<" + partContentID + ">")) {
                    	
                    	// 1-based part position, where part 0 is the root. The first attachment, j
                    	// = 1, gets SegmentNumber "2".
                    	newChildNode.AddAttribute("SegmentNumber",Integer.toString(j+1));                    	
                    	String theContentType = mimeBodyPart.getContentType();                    	
                    	if (theContentType != null){
                        	newChildNode.AddAttribute("ContentType",theContentType);
                    	}                    	
                    } 
                }	
            }            
            	return xmlDoc.GenXmlString(); 
            	  	    
                
	    	} catch (XmlException xe) {
	            String[] parms = { xe.getMessage() };
	            throw new InvalidMessageException("MTOMUtility:getInputStringForMtomEnabledConnector : " + xe.getMessage(),
	                    new MessageCatalogEntry(10415, parms), xe);
	    	} catch (UnsupportedEncodingException uee) {
		    	String[] parms = { uee.getMessage() };
	            throw new InvalidMessageException("MTOMUtility:getInputStringForMtomEnabledConnector : " + uee.getMessage(),
	                    new MessageCatalogEntry(10401, parms), uee);
	    	} catch (MessagingException me) {
		    	String[] parms = { me.getMessage() };
	            throw new InvalidMessageException("MTOMUtility:getInputStringForMtomEnabledConnector : " + me.getMessage(),
	                    new MessageCatalogEntry(10401, parms), me);
	    	} catch (IOException ioe){
		    	String[] parms = { ioe.getMessage() };
	            throw new InvalidMessageException("MTOMUtility:getInputStringForMtomEnabledConnector : " + ioe.getMessage(),
	                    new MessageCatalogEntry(10401, parms), ioe);
	            
	    	}
            	
    	}
	    	
	    
	    /**
	     * 
	     * Adds every MIME part after the first one of the received message to the request
	     * as a base64 encoded content section.
	     *
	     * @param theRequest The request receiving the content sections.
	     * @throws InvalidMessageException
	     *             If there is a problem processing the binary content.
	     */
	    public void processBinaryDataInReceivedMessage(IBRequest theRequest)
	            throws InvalidMessageException
	    {
	    	
	    	try {
    	        
	    		// Starts at 1 to skip the XML root part.
	    		for (int i = 1; i<theMimeMultipart.getCount(); i++){
	    			
	            	MimeBodyPart mimeBodyPart = (MimeBodyPart) theMimeMultipart.getBodyPart(i);
	            	// getInputStream returns the decoded content of the part.
	            	InputStream aByteInputStream = mimeBodyPart.getInputStream();
	            	ByteArrayOutputStream aByteOutputStream = new ByteArrayOutputStream();
	            	byte[] buf = new byte[1024];
	                int len;	                
	            	while ( (len = aByteInputStream.read(buf, 0, buf.length))!= -1  ) {
	                	aByteOutputStream.write(buf, 0, len);
	            	}
	                        		
	                byte[] aByteArray = aByteOutputStream.toByteArray();
	                        		
	                // Re-encodes to base64, the inverse of the decoding done in buildMtomMessage.
	                String dataString = MiscUtil.psBase64Encode(aByteArray);
	            		
	            	HashMap headerMap = new HashMap();
	            	String contentType = mimeBodyPart.getContentType();
	            		
	            	if ( (contentType != null) ) 
	            		headerMap.put("Content-Type", contentType );
	            	headerMap.put("Content-Transfer-Encoding", "binary");
	            		
	            	// Sections are appended in MIME part order, after any the request already
	            	// holds.
	            	theRequest.addContentSection(null, dataString, headerMap);
	    		}
	    		
	    	} catch(MessageUnmarshallingException mue){
	    		String[] parms = { mue.getMessage() };
	            throw new InvalidMessageException("MTOMUtility:processBinaryDataInReceivedMessage : " + mue.getMessage(),
	                    new MessageCatalogEntry(10401, parms), mue);
	    		
	    	} catch(IOException ioe){
	    		String[] parms = { ioe.getMessage() };
	            throw new InvalidMessageException("MTOMUtility:processBinaryDataInReceivedMessage : " + ioe.getMessage(),
	                    new MessageCatalogEntry(10401, parms), ioe);
	    		
	    	} catch(MessagingException me ){
	    		String[] parms = { me.getMessage() };
	            throw new InvalidMessageException("MTOMUtility:processBinaryDataInReceivedMessage : " + me.getMessage(),
	                    new MessageCatalogEntry(10401, parms), me);
				    		
	    	}
	    }
	    
}
