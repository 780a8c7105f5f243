/*
 * Represents the gateway's reply to a request. It holds a status code, a message-catalog
 * reference, connector headers, and WS-Security, SAML, WS-RM and feed fields. getInfoXMLString (or
 * getOldInfoXMLString for the older layout) writes these into an IBInfo XML string, and
 * setInfoFromXMLString reads them back; the constructors pass incoming content to the inherited
 * setContent. A second group of methods builds SOAP envelopes from the WS-RM fields, and most of
 * those builders read the shared fields WSRMAction, WSRMIdentifier, WSRMAckRange and WSRMFaultCode
 * rather than parameters. Those fields must therefore be filled first, from parsed info XML,
 * processWSRMResponseMessage or the request.
 */
package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.integrationgateway.common.IBXmlDocument;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.zip.DataFormatException;

import javax.mail.internet.InternetHeaders;

import psft.pt8.util.Escaper;

/**
 * This class is used for creating and setting the properties of a Response object.
 * A response object is returned at the end of each request to the gateway. Its
 * info section (status, connector headers, WS-Security, SAML and WS-RM data) is
 * marshalled to and from the IBInfo XML of the message.
 */
public class IBResponse extends IBMessage
{
   /**
    * Starts at 0, which equals SUCCESS. setStatusCode accepts only the five status constants, but
    * setInfoFromXMLString assigns any parsed integer directly, so a value such as 7 read from XML
    * is kept as is.
    */
   int statusCode; //Status code from response
   /**
    * Default written to Status/MsgSet. Parsing overwrites it only when that element is present and
    * non-empty, so a response without MsgSet keeps this value.
    */
   int messageSet = 158; //Message set number of the IB messagecatalog framework message properties file.
   /**
    * Default written to Status/MsgID. Like messageSet, it is replaced only when a non-empty MsgID
    * element is parsed.
    */
   int messageID = 10000; //Message id from IB message catalog message properties file.
   /**
    * -1 means no HTTP code has been set; getInfoXMLString then writes an empty HttpResponseCode
    * element instead of a number.
    */
   int HttpResponseCode = -1;
   /**
    * Written out by iterating the HashMap, so header order in the XML follows hash order, not
    * insertion order. getConnectorHeaders hands out this same map, and setConnectorHeaders swaps
    * in the caller's map without copying it.
    */
   java.util.Map<String, String> connectorHeadersMap = new HashMap<String, String>();
   /**
    * Raw Vector that holds only Strings. addMessageParm turns null into "", so getInfoXMLString
    * can cast and concatenate every element without a null check.
    */
   java.util.Vector messageParms = new java.util.Vector(); //Array of strings containing messages parameters.
   String defaultMessage;
   /**
    * Used as the default on a freshly built response. setInfoFromXMLString sets it to null when
    * the parsed XML has no DefaultTitle, so the default does not reappear after a reparse.
    */
   String defaultTitle = "Integration Broker Response Message";
   /**
    * Null suppresses the HttpSession element in getInfoXMLString; getOldInfoXMLString never writes
    * it.
    */
   String httpSessionID = null;
   /**
    * Written only when non-empty. The parser accepts the element spelled SegmentsUnOrder or
    * SegmentsUnorder.
    */
   String segmentsUnOrder;
   String conversationID;
   
   /**
    * Profile XML is appended only while isProfileOn() is true. Parsing switches it on or off
    * depending on whether an IBProfileInformation element exists.
    */
   IBProfile profile = new IBProfile (); //IBProfile object including all metrics information.
   AttachmentSection attachmentSection = new AttachmentSection(); //Attachment section of the message.
   /**
    * Set only through setResponseInTime; it never appears in the info XML.
    */
   long timeIn = 0; // Time the response was received
   /**
    * When origTimeStamp and publicationID are both null, the InternalInfo/AppMsg block is left out
    * entirely.
    */
   protected String origTimeStamp;
   protected String publicationID;
   
   /**
    * Starts as "", but setInfoFromXMLString sets it to null when the element is absent, and null
    * suppresses the DestinationNode element on output.
    */
   private String DestinationNode = "";
   /**
    * The WS-Security and SAML strings default to "", so getInfoXMLString emits empty elements for
    * them unless a caller sets them to null.
    */
   private String WSTokenType = "";
   private String WSTokenEncrypted = "";
   private String WSTokenSigned = "";
   private String WSTokenEncryptLevel = "";
   private String WSRequestAliasName = "";
   private String ExternalUserName = "";
   private String ExternalUserPassword = "";
   private String SAMLCertAlias="";
   private String SAMLIssuer ="";
   private String SAMLQualifierName="";
   private String SAMLSignature="";
   private String SAMLSubjectName="";
   private String SAMLTokenData="";

   private String WSRMAction = ""; //Store one of the PeopleTools
   //provided WS-RM actions

   private String WSRMIdentifier = ""; //Sequence identifier
   /**
    * Example input: "1-3,5,FINAL". generateAcknowledgementRangeTags turns each comma-separated
    * entry into a range tag and removes the trailing ",FINAL" from this field in place.
    */
   private String WSRMAckRange = ""; //Acknowledgement range is sent in
   //RangeStartValue-RangeEndValue syntax.
   //Multiple ack ranges are separated with ','
   private String WSRMFaultCode = ""; //Stores any of the valid Fault code
   //values defined in the WSRM spec
   private String WSRMFaultReason = ""; //Stores any plain text explanation of
   //the non-WSRM-specified FaultCode
   private String WSRMIncompleteSequenceBehavior = ""; //Stores the
   //Incomplete Sequence Behavior selection
   private String SOAP_11_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope";
   
   /**
    * Set to true only while parsing connector headers, when a header name starts with
    * "sendUncompressed" and its value starts with "N". Every parse resets it to false first.
    */
   private boolean forceResponseCompression = false;      

   /**
    * Filled by setGatewayLocation and written out only when non-empty.
    */
   private String gatewayLocation = ""; // Location of the current gateway.

   /**
    * ETag, LastModified and FeedNotModified are taken from connector headers of the same names,
    * matched without regard to case. They are never cleared, so values from an earlier parse
    * remain when a later one lacks the header.
    */
   private String ETag = ""; // Given when feed is extracted, if applicable.
   private String LastModified = ""; // Given when feed is extracted, if applicable.
   private String FeedNotModified = ""; // Given when feed is extracted, if applicable.

   /**
    * The only values setStatusCode accepts; any other integer passed to it throws
    * MessageUnmarshallingException.
    */
   static public int SUCCESS = 0;
   static public int ERROR_RETRY   = 10;
   static public int ERROR_FATAL   = 20;
   static public int DUPLICATE_MESSAGE   = 30;
   static public int ERROR_WITH_DESC   = 40;

   /**
    * Round-trip test of the response marshalling and unmarshalling.
    */
   public static void main(String[] args)
   {
      // Exercises three paths: building a response in memory, rebuilding one from its getContent()
      // string, and rebuilding one from the MIME text written to disk. The fixed Windows directory
      // must already exist.
      try
      {
         System.out.println("In main of IBResponse");
         IBResponse resp = new IBResponse();
         resp.setTransactionID("FORD", "RESP", "1");
         resp.setMessageID(10);
         // %1 and %2 line up with the two parameters added next; the template is written into
         // DefaultMsg unchanged.
         resp.setDefaultMessage("Little Error %1 %2");
         resp.addMessageParm("for");
         resp.addMessageParm("example");
         resp.setCookies("CUSTOMER=WILE_E_COYOTE; PART_NUMBER=ROCKET_LAUNCHER_0001; SHIPPING=FEDEX");
         resp.addContentSection(null, "<This is the Response content>");
         System.out.println("ContentSection:" + resp.getContentSectionAt(0));
         FileOutputStream rspFile = new FileOutputStream("C:\\transformation\\mimersp.txt");
         // This file is read back below as the InputStream source for rsp3, so it must be written
         // and closed first.
         resp.writeTo(rspFile);
         rspFile.close();
         FileWriter rspfw = new FileWriter("C:\\transformation\\RspInfo.xml");
         rspfw.write(resp.getInfoXMLString().toCharArray());
         rspfw.close();

         // Parses the serialized content back into a second response to check that the info fields
         // survive the round trip.
         IBResponse rsp2 = new IBResponse(resp.getContent());
         rsp2.getContent();
         FileOutputStream fos2 = new FileOutputStream("C:\\transformation\\mimersp2.txt");
         OutputStreamWriter rsp2osw = new OutputStreamWriter(fos2, "UTF8");
         rsp2osw.write(rsp2.getContent().toCharArray());
         rsp2osw.close();
         FileWriter rsp2fw = new FileWriter("C:\\transformation\\Rsp2Info.xml");
         rsp2fw.write(rsp2.getInfoXMLString().toCharArray());
         rsp2fw.close();

         FileInputStream fis = new FileInputStream("C:\\transformation\\mimersp.txt");
         IBResponse rsp3 = new IBResponse(fis);
         // ERROR_RETRY is one of the five accepted codes; any other value would throw here.
         rsp3.setStatusCode(ERROR_RETRY);
         rsp3.addContentSection(null, "<This is the Response content PART II>");
         FileOutputStream fos3 = new FileOutputStream("C:\\transformation\\mimersp3.txt");
         OutputStreamWriter rsp3osw = new OutputStreamWriter(fos3, "UTF8");
         rsp3osw.write(rsp3.getContent().toCharArray());
         rsp3osw.close();
         FileWriter rsp3fw = new FileWriter("C:\\transformation\\Rsp3Info.xml");
         rsp3fw.write(rsp3.getInfoXMLString().toCharArray());
         rsp3fw.close();
         rsp3osw.close();
         fis.close();
      }
      catch (Exception e)
      {
         // Any failure, including a missing directory, is only printed, so the remaining steps
         // after it do not run.
         System.out.println("Exception:" + e.getMessage());
      }
   }

   /**
    *  Default constructor.
    */
   public IBResponse()
   {
   }

   /**
    * Parses the input string and sets the properties of response object.
    * @param messageContent The content of the response.
    * @exception  MessageUnmarshallingException if message  cannot be parsed properly.
    */
   public IBResponse(String messageContent) throws MessageUnmarshallingException
   {
      // All unmarshalling is handed to the inherited setContent, which may throw
      // MessageUnmarshallingException for content it cannot read.
      setContent(messageContent);
   }

   /**
    * Parses the input string and sets the properties of response object. Sets the response transaction ID from _request
    * @param _request The request object to use to set the ID
    * @param messageContent The content of the response.
    * @exception  MessageUnmarshallingException if message  cannot be parsed properly.
    */
   public IBResponse(IBRequest _request,String messageContent) throws MessageUnmarshallingException
   {
	   // Copies the request's tools release and response transaction ID before parsing, so both
	   // are already set if setInfoFromXMLString runs and finds a TransactionID element.
	   setSourceNodeToolsRel(_request.getSourceNodeToolsRel());
	   setResponseTransactionID(_request.getResponseTransactionID());
       setContent(messageContent);
   }

   /**
    * Parses the input string and sets the properties of response object.
    * @param messageContent The content of the response.
    * @exception  MessageUnmarshallingException if message  cannot be parsed properly.
    */
   public IBResponse(InputStream messageContent) throws MessageUnmarshallingException
   {
      setContent(messageContent);
   }

   /**
    * Constructs a XML String version of the info section of the message.
    * @return String xml version of the info section.
    * @exception MessageMarshallingException
    */
   @Override
   protected String getInfoXMLString() throws MessageMarshallingException
   {
      // Concatenates elements in a fixed order: TransactionID, GatewayLocation, Cookies,
      // HttpSession, Status, HttpResponseCode, Connector, InternalInfo, content sections, profile,
      // SegmentsUnOrder, ConversationID, WS-Security, SAML, external user, DestinationNode,
      // attachments. Some values go inside CDATA; Parm, DefaultMsg, DefaultTitle and the
      // InternalInfo values are inserted raw, so they must already be XML-ready text.
      String infoString = "";

      infoString = infoString + "<?xml version=\"1.0\"?><IBInfo>";
      // TransactionID is omitted when it is null or "", while Cookies below is written whenever it
      // is non-null, even if empty.
      if(getTransactionID() != null && !getTransactionID().equals(""))
      {
         infoString = infoString + "<TransactionID><![CDATA[" + getTransactionID() + "]]></TransactionID>";
      }
   
        if(gatewayLocation != null && !gatewayLocation.equals(""))
      {
         infoString = infoString + "<GatewayLocation><![CDATA[" + gatewayLocation + "]]></GatewayLocation>";
        }

      if(getCookies() != null)
      {
         infoString = infoString + "<Cookies><![CDATA[" + getCookies() + "]]></Cookies>";
      }
      if(getHttpSessionID() != null)
      {
         infoString = infoString + "<HttpSession><SessionID><![CDATA[" + getHttpSessionID() + "]]></SessionID></HttpSession>";
      }
      // Status and StatusCode are always written, because setInfoFromXMLString rejects info that
      // lacks a StatusCode.
      infoString = infoString + "<Status><StatusCode>" + statusCode + "</StatusCode>";
      infoString = infoString + "<MsgSet>" + messageSet + "</MsgSet>";
      infoString = infoString + "<MsgID>" + messageID + "</MsgID>";
     
      // The count attribute repeats the number of Parm children. The parser ignores it and reads
      // every child of Parameters instead.
      if (messageParms.size() != 0)
      {
         infoString = infoString + "<Parameters count=\"" + messageParms.size() + "\">";
         for(int i=0; i<messageParms.size(); i++)
         {
            infoString = infoString + "<Parm>" + (String)messageParms.elementAt(i) + "</Parm>";
         }
         infoString = infoString + "</Parameters>";
      }
      // After a parse of a DefaultMsg marked CDataWrap="Y", defaultMessage already contains its
      // own CDATA markers, so it is written back wrapped without any extra step here.
      if (defaultMessage != null && defaultMessage.length() != 0)
      {
         infoString = infoString + "<DefaultMsg>" + defaultMessage + "</DefaultMsg>";
      }
      if (defaultTitle != null && defaultTitle.length() != 0)
      {
         infoString = infoString + "<DefaultTitle>" + defaultTitle + "</DefaultTitle>";
      }
      infoString = infoString + "</Status>";

      // -1 is the "not set" sentinel, so the element is still emitted but left empty.
      if (HttpResponseCode == -1)
      {
    	  infoString = infoString + "<HttpResponseCode></HttpResponseCode>";
      }
      else
      {
    	  infoString = infoString + "<HttpResponseCode>" + HttpResponseCode + "</HttpResponseCode>";
      }

      // The Connector/ConnectorHeaders wrapper is written even when the map is empty. Each entry
      // becomes a Header element with a Name and a Value, which the parser later requires.
      infoString = infoString + "<Connector>" + "<ConnectorHeaders>";
      java.util.Iterator it = connectorHeadersMap.keySet().iterator();
      while (it.hasNext())
      {
    	  String key = (String)it.next();
    	  String value = connectorHeadersMap.get(key);
    	  infoString = infoString + "<Header>";
    	  infoString = infoString + "<Name><![CDATA[" + key + "]]>" + " </Name>";
          infoString = infoString + "<Value><![CDATA[" +  value  +  "]]></Value>";
    	  
    	  infoString = infoString + "</Header>";

    	  
      }
      infoString = infoString + "</ConnectorHeaders></Connector>";

      // Groups the two optional internal values; either one alone is enough to emit the wrapper.
      if(origTimeStamp != null || publicationID != null)
      {
         infoString = infoString + "<InternalInfo><AppMsg>";
         if(origTimeStamp != null)
         {
            infoString = infoString + "<OrigTimeStamp>" + origTimeStamp + "</OrigTimeStamp>";
         }
         if(publicationID != null)
         {
            infoString = infoString + "<PublicationID>" + publicationID + "</PublicationID>";
         }
         infoString = infoString + "</AppMsg></InternalInfo>";
      }
      // Content-section descriptions come from the inherited helper, so they sit between
      // InternalInfo and the profile.
      infoString = infoString + getContentSectionsInfoString();
      if(profile.isProfileOn())
      {
         infoString = infoString + profile.getIBProfileXMLString();
      }
      if (segmentsUnOrder != null && segmentsUnOrder.length() != 0)
      {
         infoString = infoString + "<SegmentsUnOrder>" + segmentsUnOrder + "</SegmentsUnOrder>";
      }
      if (conversationID != null && conversationID.length() != 0)
      {
         infoString = infoString + "<ConversationID>" + conversationID + "</ConversationID>";
      }

      // The WS-Security block is always written. A child element is skipped only when its field is
      // null, and with the "" defaults all five normally appear, possibly empty.
      infoString = infoString + "<WS-Security>";
      if(WSTokenType != null)
    	  infoString = infoString + "<WSTokenType><![CDATA[" + WSTokenType + "]]></WSTokenType>";
      if(WSTokenEncrypted != null)
          infoString = infoString + "<WSTokenEncrypted>" + WSTokenEncrypted + "</WSTokenEncrypted>";
      if(WSTokenSigned != null)
          infoString = infoString + "<WSTokenSigned>" + WSTokenSigned + "</WSTokenSigned>";
      if(WSTokenEncryptLevel != null)
          infoString = infoString + "<WSTokenEncryptLevel>" + WSTokenEncryptLevel + "</WSTokenEncryptLevel>";
      if(WSRequestAliasName != null)
          infoString = infoString + "<WSRequestAliasName><![CDATA[" + WSRequestAliasName + "]]></WSRequestAliasName>";
      infoString = infoString + "</WS-Security>";

      // SAML, external-user and destination elements sit at the top level of IBInfo, not inside
      // WS-Security; the parser looks for them there.
      if(SAMLCertAlias != null)
          infoString = infoString + "<SAML-CertAlias><![CDATA[" + SAMLCertAlias + "]]></SAML-CertAlias>";
      
      if(SAMLQualifierName != null)
          infoString = infoString + "<SAML-QualifierName><![CDATA[" + SAMLQualifierName + "]]></SAML-QualifierName>";
      
      if(SAMLIssuer != null)
          infoString = infoString + "<SAML-Issuer><![CDATA[" + SAMLIssuer + "]]></SAML-Issuer>";
      
      if(SAMLSubjectName != null)
          infoString = infoString + "<SAML-SubjectName><![CDATA[" + SAMLSubjectName + "]]></SAML-SubjectName>";
      
      if(SAMLSignature != null)
          infoString = infoString + "<SAML-Signature><![CDATA[" + SAMLSignature + "]]></SAML-Signature>";
      
      if(SAMLTokenData != null)
          infoString = infoString + "<SAML-TokenData><![CDATA[" + SAMLTokenData + "]]></SAML-TokenData>";
      
      if(ExternalUserName != null)
          infoString = infoString + "<ExternalUserName><![CDATA[" + ExternalUserName + "]]></ExternalUserName>";
      
      if(ExternalUserPassword != null)
          infoString = infoString + "<ExternalUserPassword><![CDATA[" + ExternalUserPassword + "]]></ExternalUserPassword>";

      if(DestinationNode != null)
          infoString = infoString + "<DestinationNode><![CDATA[" + DestinationNode + "]]></DestinationNode>";

      // The attachment section goes last, just before the IBInfo closing tag.
      infoString = infoString + attachmentSection.getAttachmentSection();
      infoString = infoString + "</IBInfo>" ;

      return infoString;
   }

   /**
    * Updates the response object with the information in the XML String.
    * @param infoXMLString The info section of the message in XML format
    * @exception MessageUnmarshallingException
    * @exception XmlException
    */
   @Override
   protected void setInfoFromXMLString(String infoXMLString) throws MessageUnmarshallingException, XmlException
   {
      // Fills this object from IBInfo XML. StatusCode is mandatory. TransactionID, Cookies, the
      // WS-Security, SAML and WS-RM fields, HttpResponseCode and the feed values are assigned only
      // when their elements are found, and otherwise keep prior values. Most other scalar fields
      // are reset to null when absent. Content sections are appended to contentSectionInfos and
      // connector headers are put into the existing map; neither is cleared first.
      com.drarirex.pt.integrationgateway.common.IBXmlDocument xmlDoc = new com.drarirex.pt.integrationgateway.common.IBXmlDocument();
      String tmpString;

      xmlDoc.ParseXmlFromString(infoXMLString);

      XmlNode rootNode = xmlDoc.GetDocumentElement();

      // The transaction ID is only changed when the element exists; with no TransactionID element
      // the current value stays.
      XmlNode tmpNode = rootNode.FindNodeUsingDom("TransactionID");
      if (tmpNode != null)
      {
    	  // If the source node release is given and is not 8.48, take the
    	  // transaction ID from the ResponseTransactionID
		  if( (sourceNodeToolsRel.length()>0) && (!sourceNodeToolsRel.equals(VERSION848) ))
		  setTransactionID(getResponseTransactionID());
    	  else
          setTransactionID(tmpNode.GetNodeValue());
      }
      tmpNode = rootNode.FindNodeUsingDom("Cookies");
      if (tmpNode != null)
      {
         setCookies(tmpNode.GetNodeValue());
      }

      // Three separate failures: a missing element gives catalog entry 10403, an empty value
      // 10404, and a non-integer 10411. For example "20" gives ERROR_FATAL, while "abc" throws
      // with the NumberFormatException attached as cause.
      tmpNode = rootNode.FindNodeUsingDom("Status/StatusCode");
      if (tmpNode != null)
      {
         tmpString = tmpNode.GetNodeValue();
         if (tmpString != null && tmpString.length() != 0)
         {
            try {
               statusCode = Integer.parseInt(tmpString);
            }
            catch ( Exception e ) {
               String [] parms  = {"StatusCode" };
               throw new MessageUnmarshallingException("IBResponse:setInfoFromXMLString(). StatusCode must be an integer",new MessageCatalogEntry(10411,parms),e);
            }
         }
         else {
            String [] parms  = {"StatusCode" };
            throw new MessageUnmarshallingException("IBResponse:setInfoFromXMLString(). StatusCode is required.",new MessageCatalogEntry(10404,parms),null);
         }
      }
      else {
         String [] parms  = {"StatusCode" };
         throw new MessageUnmarshallingException("IBResponse:setInfoFromXMLString(). StatusCode is a required field.",new MessageCatalogEntry(10403,parms),null);
      }

      // "NONE" counts as not set and leaves the previous value, normally "". So a response written
      // with WSTokenType NONE reads back with "".
      tmpNode = rootNode.FindNodeUsingDom("WS-Security/WSTokenType");
      String nodeValue = "";
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if( (nodeValue != null) && (!nodeValue.equals("NONE")))
    		  WSTokenType = tmpNode.GetNodeValue();
      	}
      
      // For the encrypted, signed, encrypt-level and alias fields, "N" counts as not set and the
      // earlier value stays, normally "".
      tmpNode = rootNode.FindNodeUsingDom("WS-Security/WSTokenEncrypted");
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if( (nodeValue != null) && (!nodeValue.equals("N")))
    		  WSTokenEncrypted = tmpNode.GetNodeValue();
      	}
      
      tmpNode = rootNode.FindNodeUsingDom("WS-Security/WSTokenSigned");
      if(tmpNode!=null){
          nodeValue = tmpNode.GetNodeValue();
    	  if( (nodeValue != null) && (!nodeValue.equals("N")))
    		  WSTokenSigned = tmpNode.GetNodeValue();
    }

      tmpNode = rootNode.FindNodeUsingDom("WS-Security/WSTokenEncryptLevel");
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if( (nodeValue != null) && (!nodeValue.equals("N")))
    		  WSTokenEncryptLevel = tmpNode.GetNodeValue();
      	}
      
      tmpNode = rootNode.FindNodeUsingDom("WS-Security/WSRequestAliasName");
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if( (nodeValue != null) && (!nodeValue.equals("N")))
    		  WSRequestAliasName = tmpNode.GetNodeValue();
      	}
      
      // The SAML values have no "not set" marker: any non-null text, including "", replaces the
      // field.
      tmpNode = rootNode.FindNodeUsingDom("SAML-CertAlias");
      if(tmpNode != null)
      {
         nodeValue = tmpNode.GetNodeValue();
         if(nodeValue != null)
            SAMLCertAlias = tmpNode.GetNodeValue();
      }

      tmpNode = rootNode.FindNodeUsingDom("SAML-QualifierName");
      if(tmpNode != null)
      {
         nodeValue = tmpNode.GetNodeValue();
         if(nodeValue != null)
            SAMLQualifierName = tmpNode.GetNodeValue();
      }

      tmpNode = rootNode.FindNodeUsingDom("SAML-SubjectName");
      if(tmpNode != null)
      {
         nodeValue = tmpNode.GetNodeValue();
         if(nodeValue != null)
            SAMLSubjectName = tmpNode.GetNodeValue();
      }

      tmpNode = rootNode.FindNodeUsingDom("SAML-Issuer");
      if(tmpNode != null)
      {
         nodeValue = tmpNode.GetNodeValue();
         if(nodeValue != null)
            SAMLIssuer = tmpNode.GetNodeValue();
      }

      tmpNode = rootNode.FindNodeUsingDom("SAML-Signature");
      if(tmpNode != null)
      {
         nodeValue = tmpNode.GetNodeValue();
         if(nodeValue != null)
            SAMLSignature = tmpNode.GetNodeValue();
      }

      tmpNode = rootNode.FindNodeUsingDom("SAML-TokenData");
      if(tmpNode != null)
      {
         nodeValue = tmpNode.GetNodeValue();
         if(nodeValue != null)
            SAMLTokenData = tmpNode.GetNodeValue();
      }


      // The external user name and password are copied whenever their elements hold non-null text.
      tmpNode = rootNode.FindNodeUsingDom("ExternalUserName");
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if(nodeValue != null)
    		  ExternalUserName = tmpNode.GetNodeValue();
      	}
      
      tmpNode = rootNode.FindNodeUsingDom("ExternalUserPassword");
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if(nodeValue != null)
    		  ExternalUserPassword = tmpNode.GetNodeValue();
      	}

      // WS-RM information.
      tmpNode = rootNode.FindNodeUsingDom("WS-RM/Action");
      // getInfoXMLString never writes a WS-RM block, so these six fields are filled only from info
      // XML produced elsewhere. WS-RM/SequenceID is stored in WSRMIdentifier.
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if(nodeValue != null)
    		  WSRMAction = tmpNode.GetNodeValue();
      	}
      
      tmpNode = rootNode.FindNodeUsingDom("WS-RM/SequenceID");
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if(nodeValue != null)
    		  WSRMIdentifier = tmpNode.GetNodeValue();
      	}
      
      tmpNode = rootNode.FindNodeUsingDom("WS-RM/AckRange");
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if(nodeValue != null)
    		  WSRMAckRange = tmpNode.GetNodeValue();
      	}
      
      tmpNode = rootNode.FindNodeUsingDom("WS-RM/FaultCode");
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if(nodeValue != null)
    		  WSRMFaultCode = tmpNode.GetNodeValue();
      	}
      
      tmpNode = rootNode.FindNodeUsingDom("WS-RM/FaultReason");
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if(nodeValue != null)
    		  WSRMFaultReason = tmpNode.GetNodeValue();
      	}
      
      tmpNode = rootNode.FindNodeUsingDom("WS-RM/IncompleteSequenceBehavior");
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if(nodeValue != null)
    		  WSRMIncompleteSequenceBehavior = tmpNode.GetNodeValue();
      	}
      
      // Parsed with Integer.parseInt and no catch, so non-numeric text here escapes as
      // NumberFormatException rather than MessageUnmarshallingException.
      tmpNode = rootNode.FindNodeUsingDom("HttpResponseCode");
      if(tmpNode!=null){
    	  nodeValue = tmpNode.GetNodeValue();
    	  if(nodeValue != null)
    		  HttpResponseCode = Integer.parseInt(tmpNode.GetNodeValue());
      	}

      // Attachments of a multipart message
      attachmentSection.setAttachmentSection(rootNode);

      // MsgSet and MsgID are optional: a missing or empty element keeps the current value. Only
      // non-integer text throws, with catalog entry 10411.
      tmpNode = rootNode.FindNodeUsingDom("Status/MsgSet");
      if (tmpNode != null)
      {
         tmpString = tmpNode.GetNodeValue();
         if (tmpString != null && tmpString.length() != 0)
         {
            try {
               messageSet = Integer.parseInt(tmpString);
            }
            catch ( Exception e ) {
               String [] parms  = {"MsgSet" };
               throw new MessageUnmarshallingException("IBResponse:setInfoFromXMLString(). MsgSet must be an integer.",new MessageCatalogEntry(10411,parms),e);
            }
         }
      }

      tmpNode = rootNode.FindNodeUsingDom("Status/MsgID");
      if (tmpNode != null)
      {
         tmpString = tmpNode.GetNodeValue();
         if (tmpString != null && tmpString.length() != 0)
         {
            try {
               messageID = Integer.parseInt(tmpString);
            }
            catch ( Exception e ) {
               String [] parms  = {"MsgID" };
               throw new MessageUnmarshallingException("IBResponse:setInfoFromXMLString(). MsgID is a required field.",new MessageCatalogEntry(10411,parms),e);
            }
         }
      }
      // Clearing before reading means a second parse replaces the parameters rather than adding to
      // them.
      removeAllMessageParms();
      tmpNode = rootNode.FindNodeUsingDom("Status/Parameters");
      XmlNode parmNode;
      if (tmpNode != null)
      {
         // Every child of Parameters becomes a parameter whatever its element name, in document
         // order.
         for (int i=0; i < tmpNode.GetChildNodeCount(); i++)
         {
            parmNode = tmpNode.GetChildNode(i);
            if (parmNode != null)
            {
               addMessageParm(parmNode.GetNodeValue());
            }
         }
      }
      // A DefaultMsg marked CDataWrap="Y" is stored with its CDATA markers put back, so
      // getInfoXMLString writes it out still wrapped.
      tmpNode = rootNode.FindNodeUsingDom("Status/DefaultMsg");
      defaultMessage = null;
      if (tmpNode != null)
      {
         if ("Y".equals(tmpNode.GetAttributeValue("CDataWrap")))
         {
            defaultMessage = "<![CDATA[" + tmpNode.GetNodeValue() +"]]>";
         }
         else
         {
            defaultMessage = tmpNode.GetNodeValue();
         }
      }

      tmpNode = rootNode.FindNodeUsingDom("Status/DefaultTitle");
      defaultTitle = null;
      if (tmpNode != null)
      {
         defaultTitle = tmpNode.GetNodeValue();
      }

      // Looks for the nested InternalInfo/AppMsg/OrigTimeStamp first and falls back to a top-level
      // OrigTimeStamp element.
      tmpNode = rootNode.FindNodeUsingDom("InternalInfo/AppMsg/OrigTimeStamp");
      origTimeStamp = null;
      if(tmpNode != null)
      {
         origTimeStamp = tmpNode.GetNodeValue();
      }
      else // get new xml version.
      {
         tmpNode = rootNode.FindNodeUsingDom("OrigTimeStamp");
         if(tmpNode != null)
            origTimeStamp = tmpNode.GetNodeValue();
      }
      tmpNode = rootNode.FindNodeUsingDom("InternalInfo/AppMsg/PublicationID");
      publicationID = null;
      if(tmpNode != null)
      {
         publicationID = tmpNode.GetNodeValue();
      }
      // The profile reads its own data from the root node; only the presence of
      // IBProfileInformation decides whether profiling is on.
      tmpNode = rootNode.FindNodeUsingDom("IBProfileInformation");
      if(tmpNode!=null)
      {
         profile.setIBProfile(rootNode);
         profile.setIsProfileOn(true);
      }
      else
         profile. setIsProfileOn(false);

      // Content sections of a multipart message

      tmpNode = rootNode.FindNodeUsingDom("ContentSections");

      // Each child of ContentSections must carry an ID element with a value. A missing ID throws
      // with entry 10410 and a null ID value with entry 10419, before any section info is built.
      if (tmpNode != null)
      {
         for (int i=0; i < tmpNode.GetChildNodeCount(); i++)
         {
            XmlNode cntSectionNode = tmpNode.GetChildNode(i);

            XmlNode idNode  = cntSectionNode.FindNodeUsingDom("ID");
            if (idNode == null)
            {
               String [] parms  = {"ID","ContentSection"};
               throw new MessageUnmarshallingException("IBResponse:setInfoFromXMLString(). ContentSection ID is a required field.",new MessageCatalogEntry(10410,parms),null);
            }
            if (idNode.GetNodeValue() == null)
            {
               String [] parms  = {"ID","ContentSection"};
               throw new MessageUnmarshallingException("IBResponse:setInfoFromXMLString(). ContentSection ID is a required field.",new MessageCatalogEntry(10419,parms),null);
            }

            boolean nonRepudiation = false;
            XmlNode nonRepudiationNode  = cntSectionNode.FindNodeUsingDom("NonRepudiation");

            // Only the exact value "Y" turns non-repudiation on; any other value, or no element,
            // leaves it off.
            if (nonRepudiationNode != null && nonRepudiationNode.GetNodeValue() !=null && nonRepudiationNode.GetNodeValue().equals("Y"))
            {
               nonRepudiation = true;
            }

            InternetHeaders internetHeaders = new InternetHeaders();
            // Build the InternetHeaders for this section.
            XmlNode headersNode = cntSectionNode.FindNodeUsingDom("Headers");
            // Each child of Headers becomes one MIME header, named by the element name and valued
            // by its text; repeated names add further values.
            if (headersNode != null)
            {
               for (int ii=0; ii < headersNode.GetChildNodeCount(); ii++)
               {
                  parmNode = headersNode.GetChildNode(ii);
                  if (parmNode != null)
                  {
                     internetHeaders.addHeader(parmNode.GetNodeName(),
                           parmNode.GetNodeValue());
                  }
               }

            }
            // ContentType and ContentTransferEncoding, with defaults when absent

            XmlNode contentTypeNode = cntSectionNode.FindNodeUsingDom("ContentType");
            XmlNode contentTransferNode = cntSectionNode.FindNodeUsingDom("ContentTransfer");

            ContentSectionInfo csi = new ContentSectionInfo(this,idNode.GetNodeValue(),internetHeaders,nonRepudiation);

            // A missing ContentType element means the CONTENT_TYPE default is used. A present
            // element with null text leaves whatever ContentSectionInfo already holds.
            // ContentTransfer follows the same rule with CONTENT_TRANSFER_ENCODING.
            if(contentTypeNode != null)
            {
               if(contentTypeNode.GetNodeValue() != null)
                  csi.setContentType(contentTypeNode.GetNodeValue());
            }
            else
               csi.setContentType(CONTENT_TYPE);

             if(contentTransferNode != null)
            {
               if(contentTransferNode.GetNodeValue() != null)
                  csi.setContentEncoding(contentTransferNode.GetNodeValue());
            }
            else
               csi.setContentEncoding(CONTENT_TRANSFER_ENCODING);

            // Appended after any sections already held; earlier entries are not removed.
            contentSectionInfos.addElement(csi);
         }
      }// if tmpNode != null
      // Repeats the PublicationID read done above, with the same result.
      tmpNode = rootNode.FindNodeUsingDom("InternalInfo/AppMsg/PublicationID");
      publicationID = null;
      if(tmpNode != null)
      {
         publicationID = tmpNode.GetNodeValue();
      }

      // Tries the mixed-case spelling first, then the lower-case variant.
      tmpNode = rootNode.FindNodeUsingDom("SegmentsUnOrder");
      if (tmpNode == null)
         tmpNode = rootNode.FindNodeUsingDom("SegmentsUnorder");
      segmentsUnOrder = null;
      if(tmpNode != null)
      {
         segmentsUnOrder = tmpNode.GetNodeValue();
      }
      
      tmpNode = rootNode.FindNodeUsingDom("ConversationID");
      conversationID = null;
      if(tmpNode != null)
      {
         conversationID = tmpNode.GetNodeValue();
      }

      // Node to route this message to.
      tmpNode = rootNode.FindNodeUsingDom("DestinationNode");
      // Set to null when absent, which suppresses the DestinationNode element on the next
      // getInfoXMLString.
      DestinationNode = null;
      if(tmpNode != null)
      {
         DestinationNode = tmpNode.GetNodeValue();
      }

      // Reset before the header loop so that only the headers in this parse can turn compression
      // on.
      forceResponseCompression = false;

      // Create ConnectorHeaders from IBInfo
      tmpNode = rootNode.FindNodeUsingDom("Connector/ConnectorHeaders");

      if (tmpNode != null)
      {
         for (int i=0; i < tmpNode.GetChildNodeCount(); i++)
         {
            parmNode = tmpNode.GetChildNode(i);

            // Children that are not Header elements are skipped. A Header without a Name or a
            // Value child throws with entry 10410.
            if (parmNode == null)
            {
               continue;
            }
            else if(!parmNode.GetNodeName().equals("Header"))
               continue;

            XmlNode parmNameNode  =  parmNode.FindNodeUsingDom("Name");

            if (parmNameNode == null)
            {
               String [] parms  = {"Name","Header"};
               throw new MessageUnmarshallingException("IBRequest:createConnectorInfo(). Missing Name node inside Header.",new MessageCatalogEntry(10410,parms),null);
            }
            XmlNode parmValueNode  = parmNode.FindNodeUsingDom("Value");

            if (parmValueNode == null)
            {
               String [] parms  = {"Value","Header"};
               throw new MessageUnmarshallingException("IBRequest:createConnectorInfo(). Missing value node inside Header.",new MessageCatalogEntry(10410,parms),null);
            }
            String parmName = parmNameNode.GetNodeValue();

            // A header with a null name is dropped. A null value is stored as "", so later
            // startsWith checks never see null.
            if (parmName != null)
            {
               String parmValue = parmValueNode.GetNodeValue();

               if (parmValue == null)
                  parmValue = "";


               connectorHeadersMap.put(parmName, parmValue);

               // Example: header "sendUncompressed" with value "N" makes shouldBeCompressed()
               // return true; the value "Y" leaves it false.
               if(parmName.startsWith("sendUncompressed") && parmValue.startsWith("N"))
                  forceResponseCompression = true;
            
               // Retrieve extracted feed data, if present.
               if(parmName.equalsIgnoreCase("ETag"))
                  ETag = parmValue;
               
               if(parmName.equalsIgnoreCase("Last-Modified"))
                  LastModified = parmValue;
               
               if(parmName.equalsIgnoreCase("Feed-Not-Modified"))
                  FeedNotModified = parmValue;
               
            }

         }

      }

   }

   /**
    * Updates the response object with the information in the XML String.
    * @param infoXMLString The info section of the message in XML format
    * @exception MessageUnmarshallingException
    * @exception XmlException
    */
   @Override
   protected void setInfoFromOldXMLString(String infoXMLString)
         throws MessageUnmarshallingException, XmlException {
      // The old layout is read by the same parser. Elements it lacks are either left at their
      // current values or reset, as described in setInfoFromXMLString.
      setInfoFromXMLString(infoXMLString);
   }

   /**
    * Returns the Connector headers Maps.
    * @return Map
    */
   public java.util.Map getConnectorHeaders()
   {
   // Returns the live map, so changes made by the caller appear in the next getInfoXMLString.
   return connectorHeadersMap;
   }

  /**
    * Sets ConnectorHeaders
    * @param headerMap
    */
   public void setConnectorHeaders(java.util.Map headerMap)
   {
        // Keeps the caller's raw Map by reference. Non-String entries would surface only when the
        // map is read back as Map<String,String>.
        connectorHeadersMap = headerMap;
   }
   /**
    * Returns the segment unorder flag.
    */
   public String getSegmentUnOrder()
   {
      // Returns the value read from either spelling of the element, or null when neither was
      // present.
      return segmentsUnOrder;
   }

   /**
    * Sets the segment unorder flag.
    * @param segmentUnOrder Segment unorder flag.
    */
   public void setSegmentUnOrder(String segmentUnOrder)
   {
      segmentsUnOrder  =  segmentUnOrder;
   }

   /**
    * Returns the conversation ID.
    * @return Unique id for the work of conversation state data.
    */
   public String getConversationID()
   {
      return conversationID;
   }

   /**
    * Sets Conversation ID
    * @param conversationID which is unique id for the work of conversation state data.
    */
   public void setConversationID(String conversationID)
   {
       this.conversationID = conversationID;
   }

   /**
    * Returns the status code set in this response.
    * @return Status code of the response.
    */
   public int getStatusCode()
   {
      return statusCode;
   }

   /**
    * Returns the Http response code set in this response.
    * @return Http response code of the response.
    */
   public int getHTTPResponseCode() {
      return HttpResponseCode;
   }


   /**
    * Returns the message set set in this response.
    * @return int message set of the response.
    */
   public int getMessageSet()
   {
      return messageSet;
   }

   /**
    * Returns the message id set in this response.
    * @return int The message id set in this response.
    */
   public int getMessageID()
   {
      return messageID;
   }

   /**
    * Returns the number of additional message parm entries set in this response.
    * @return number of additional message parm entries set in this response.
    */
   public int getMessageParmCount()
   {
      return messageParms.size();
   }

   /**
    * Returns the additional message parm entries set in this response.
    * @return String []
    */
   public String [] getMessageParms()
   {
      // Copies into a new array, so changing the returned array does not change the stored
      // parameters.
      String [] parms = new String[messageParms.size()];
      messageParms.copyInto(parms);
      return parms;
   }

   /**
    * Returns the default error message for the request. It is used if the specified message catalog id is not found.
    * @return The default error message for the request.
    */
   public String getDefaultMessage()
   {
      return defaultMessage;
   }

   /**
    * Returns the default error title for the request. It is used if the specified message catalog id is not found.
    * @return The default error title for the request.
    */
   public String getDefaultTitle()
   {
      return defaultTitle;
   }

   /**
    * Sets the statusCode.
    * @param statusCode Possible values are IBResponse.SUCCESS, IBResponse.ERROR_RETRY, IBResponse.ERROR_FATAL,
    * IBResponse.DUPLICATE_MESSAGE, IBResponse.ERROR_WITH_DESC
    */
   public void setStatusCode(int statusCode) throws MessageUnmarshallingException
   {
      // Example: 15 is rejected and the current code stays unchanged; 30 is accepted as
      // DUPLICATE_MESSAGE.
      if (statusCode != SUCCESS && statusCode != ERROR_RETRY && statusCode != ERROR_FATAL
      && statusCode != DUPLICATE_MESSAGE && statusCode != ERROR_WITH_DESC)
      {
         throw new MessageUnmarshallingException("IBResponse:setStatusCode. Invalid status code : " + statusCode,new MessageCatalogEntry(10413),null);
      }
      this.statusCode = statusCode;
   }

   /**
    * Sets http response statusCode.
    * @param httpStatCode The Http response code.
    */
   public void setHTTPResponseCode(int httpStatCode)
   {
      HttpResponseCode = httpStatCode;
   }

   /**
    * Sets the message set number of response.
    * @param messageSet The message set number of response.
    */
   public void setMessageSet(int messageSet)
   {
      this.messageSet = messageSet;
   }

   /**
    * Sets the message id number of the response.
    * @param messageID The message id number of the response.
    */
   public void setMessageID(int messageID)
   {
      this.messageID = messageID;
   }

   /**
    * Add a additional message parm entry for the response.
    * @param value The additional message parm value.
    */
   public void addMessageParm(String value)
   {
      // null is stored as "", so the output gets an empty Parm element rather than the text
      // "null".
      if (value == null) {
         messageParms.addElement("");
      }
      else
         messageParms.addElement(new String(value));
   }

   /**
    * Removes an additional message parm from the response given an index.
    * @param position Position of the additional message parm entry starting at 0.
    */
   public void removeMessageParm(int position)
   {
      // Positions at or beyond the size are ignored. A negative position reaches
      // Vector.removeElementAt, which throws ArrayIndexOutOfBoundsException.
      if (messageParms.size() > position)
         messageParms.removeElementAt(position);

   }

   /**
    * Removes all additional message parms for the response.
    */
   public void removeAllMessageParms()
   {
      // Replaces the Vector instead of clearing it; arrays earlier returned by getMessageParms are
      // copies and are unaffected either way.
      messageParms = new Vector();
   }

   /**
    * Sets the default message to be display when the message catalog entry can not be found.
    * @param defaultMessage Default error message for the response.
    */
   public void setDefaultMessage(String defaultMessage)
   {
      this.defaultMessage = defaultMessage;
   }

   /**
    * Sets default error title for the response. It is used if the specified message catalog id is not found.
    * @param defaultTitle Default error title for the response.
    */
   public void setDefaultTitle(String defaultTitle)
   {
      this.defaultTitle = defaultTitle;
   }

   public void setIBProfile(IBProfile profile)
   {
      // getInfoXMLString calls isProfileOn on this object, so it has to be non-null.
      this.profile=profile;
   }

   public IBProfile getIBProfile()
   {
      return profile;
   }

   /**
    * Stores the value for the time the response was received.
    */
   public void setResponseInTime(long responseInTime)
   {
      timeIn=responseInTime;
   }

   /**
    * Retrieves the value for the time the response was received.
    */
   public long getResponseInTime()
   {
      return timeIn;
   }
   /**
    * Returns the uncompressed length of a base64(deflate) encoded content section, or -1.
    */
   public int getUncompressedLength (ContentSectionInfo csi) {
      // Returns the "length" header as an int only when the "encoding" header is exactly
      // "base64(deflate)". For example encoding base64(deflate) with length 2048 returns 2048;
      // encoding base64 returns -1. A missing header or non-numeric length also gives -1 through
      // the catch.
      try
      {
         InternetHeaders ih = csi.getAllInternetHeaders();
         String contentSectionEncoding = ih.getHeader("encoding") [0];
         int length = Integer.parseInt(ih.getHeader("length")[0]);
         if (!contentSectionEncoding.equals("base64(deflate)"))
            return -1;
         else return length;
      }
      catch (Exception e)
      {
         return -1;
      }
   }
   /**
    * Returns content type of the content section.
    * @return Content type of the content section.
    */
   public String getContentType(com.drarirex.pt.integrationgateway.framework.ContentSectionInfo csi)
   {
      InternetHeaders ih = csi.getAllInternetHeaders();
      String contentType = "";
      // Returns the first Content-Type value, or "" when the header is absent.
      if(ih.getHeader("Content-Type")!=null)
         contentType = ih.getHeader("Content-Type")[0];
      return contentType;

   }

   /**
    * Returns entire internet headers of the content section info
    * @return InternetHeaders of the content section.
    */
   public InternetHeaders getInternetHeaders(com.drarirex.pt.integrationgateway.framework.ContentSectionInfo csi)
   {
      // Returns the section's own header object, so changes made to it by the caller affect the
      // section.
      InternetHeaders ih = csi.getAllInternetHeaders();
      return ih;
   }

   /**
    * Used by httpconnector to store the JSESSIONID from the http servlet response headers. Needed for session caches.
    * @param sessionID - the session id that httpconnector gets from the servlet response's http response headers
    */
   public void setHttpSessionID(String sessionID)
   {
      // Null keeps the HttpSession element out of the info XML.
      httpSessionID = sessionID;
   }

   /**
    * Gets the session id from the response servlet as gotten by the http conector.
    * @return - jsessionid from the servlet
    */
   public String getHttpSessionID()
   {
      return httpSessionID;
   }
   /**
    * Getters and setters that handle WS-Security tokens.
    */
   public String getWSTokenType()
   {
      // These accessors return the raw stored strings: "" by default, a parsed value, or null if a
      // caller stored null.
      return WSTokenType;
   }

   public void setWSTokenType(String _WSTokenType)
   {
      WSTokenType = _WSTokenType;
   }

   public String getWSTokenEncrypted()
   {
      return WSTokenEncrypted;
   }

   public void setWSTokenEncrypted(String _WSTokenEncrypted)
   {
      WSTokenEncrypted = _WSTokenEncrypted;
   }

   public String getWSTokenSigned()
   {
      return WSTokenSigned;
   }

   public void setWSTokenSigned(String _WSTokenSigned)
   {
      WSTokenSigned = _WSTokenSigned;
   }

   public String getWSTokenEncryptLevel()
   {
      return WSTokenEncryptLevel;
   }

   public void setWSTokenEncryptLevel(String _WSTokenEncryptLevel)
   {
      WSTokenEncryptLevel = _WSTokenEncryptLevel;
   }

   public String getWSRequestAliasName()
   {
      return WSRequestAliasName;
   }

   public void setWSRequestAliasName(String _WSRequestAliasName)
   {
      WSRequestAliasName = _WSRequestAliasName;
   }

   public String getExternalUserName()
   {
	   return ExternalUserName;
   }

   public void setExternalUserName(String _ExternalUserName)
   {
		ExternalUserName = _ExternalUserName;
   }

   public String getExternalUserPassword()
   {
	   return ExternalUserPassword;
   }

   public void setExternalUserPassword(String _ExternalUserPassword)
   {
		ExternalUserPassword = _ExternalUserPassword;
   }
   
   public String getSAMLCertAlias( )
   {
      return SAMLCertAlias;
   }

   public void setSAMLCertAlias( String _SAMLCertAlias )
   {
      SAMLCertAlias = _SAMLCertAlias;
   }
   
   public String getSAMLQualifierName( )
   {
      return SAMLQualifierName;
   }

   public void setSAMLQualifierName( String _SAMLQualifierName )
   {
      SAMLQualifierName = _SAMLQualifierName;
   }
   
   public String getSAMLIssuer( )
   {
      return SAMLIssuer;
   }

   public void setSAMLIssuer( String _SAMLIssuer )
   {
      SAMLIssuer = _SAMLIssuer;
   }
   
   public String getSAMLSubjectName( )
   {
      return SAMLSubjectName;
   }

   public void setSAMLSubjectName( String _SAMLSubjectName )
   {
      SAMLSubjectName = _SAMLSubjectName;
   }
   
   public String getSAMLSignature( )
   {
      return SAMLSignature;
   }

   public void setSAMLSignature( String _SAMLSignature )
   {
      SAMLSignature = _SAMLSignature;
   }
   
   public String getSAMLTokenData( )
   {
      return SAMLTokenData;
   }

   public void setSAMLTokenData( String _SAMLTokenData )
   {
      SAMLTokenData = _SAMLTokenData;
   }


   /**
    * Setter/getter to establish who to route this message to.
    */
   public String getDestinationNode()
   {
      // Returns null after a parse whose XML had no DestinationNode element.
      return DestinationNode;
   }

   public void setDestinationNode(String _DestinationNode)
   {
      DestinationNode = _DestinationNode;
   }

   /**
    * Indicates if this response should be compressed, as requested by the sendUncompressed connector header.
    */

   public boolean shouldBeCompressed()
   {
      // Reflects only the last parsed connector headers; no setter changes it.
      return forceResponseCompression;
   }
   
   /**
    * Returns value of ETag response connector header.
    * @return String
    */
   public String getETag()
   {
      return ETag;
   }
   
   /**
    * Returns value Last-Modifed response connector header.
    * @return String
    */
   public String getLastModified()
   {
      return LastModified;
   }
   
   /**
    * Returns value Feed-Not-Modified response connector header.
    * @return String
    */
   public String getFeedNotModified()
   {
      return FeedNotModified;
   }
   /**
    * Helper function to generate and return a string containing a set of
    * AcknowledgementRange XML elements based on the values of the
    * collection of acknowledged message numbers that were passed in from
    * PeopleCode
    *  *
    * Note: the content for the collection of ackowledged message numbers
    * is assumed to be stored in the private global WSRMAckRange (to avoid
    * the extra overhead of passing in a parameter)
    */
   public String generateAcknowledgementRangeTags( String wsrmPrefix )
   {
      // Example with prefix p and WSRMAckRange "1-3,5,0,FINAL": the last six characters are
      // removed, giving "1-3,5,0". The output is then the range Upper='3' Lower='1', the range
      // Upper='5' Lower='5', p:None, and finally p:Final. Because the field is trimmed in place, a
      // second call no longer finds ",FINAL". The token is expected at the very end, since exactly
      // six characters are cut.
      String tagBuffer = "";
      boolean isFinal = false;

      //Check for the FinalBoolean string
      if( WSRMAckRange.contains(",FINAL") )
      {
         isFinal = true;
         WSRMAckRange = WSRMAckRange.substring(0,WSRMAckRange.length()-6);
      }
      // When nothing remains after trimming, for example an input of just ",FINAL", the method
      // returns "" and emits no Final element.
      if( null == WSRMAckRange || WSRMAckRange.length() == 0 )
      {
         return "";
      }

      String[] rangeArray  = WSRMAckRange.split(",");
      String[] entryArray;

      //Convert the input acknowledgement range string to AckRange ranges.
      for( int i=0; i<rangeArray.length; i++ )      {
         // Entries whose dash split does not give exactly one or two parts produce no tag.
         entryArray = rangeArray[i].split("-");

         if( entryArray.length == 1 )         {
            // Determine if its a SequenceAcknowledgementType of "None",
            // or a range of 1

            if( entryArray[0].equals("0") )
            {
               // A lone "0" stands for no acknowledged messages and gives a None element; this is
               // the only tag followed by a space.
               tagBuffer += "<"+wsrmPrefix+":None/> ";
            }
            else
            {
               tagBuffer += "<"+wsrmPrefix+":AcknowledgementRange ";
               tagBuffer += "Upper='" + entryArray[0];
               tagBuffer += "' Lower='" + entryArray[0] + "'/>";
            }
         }
         else if( entryArray.length == 2 )  // Normal LowerValue-UpperValue
         {
            // The input order is lower-upper, so part 1 becomes Upper and part 0 becomes Lower;
            // for example "4-9" gives Upper='9' Lower='4'.
            tagBuffer += "<"+wsrmPrefix+":AcknowledgementRange ";
            tagBuffer += "Upper='" + entryArray[1];
            tagBuffer += "' Lower='" + entryArray[0] + "'/>";
         }
      }

      //If need be, generate the <Final/> element
      if( isFinal )
      {
         tagBuffer += "<"+wsrmPrefix+":Final/>" ;
      }

      //Now that we have the AckRange elements, return the information
      return tagBuffer;

   }
   /**
    * Helper function to generate the response message to send back after a
    * create sequence request, or the response document contained in a
    * response sequence
    *  *
    * Note: Response information is assumed to be stored in the private
    * global variables WSRMIdentifier and WSRMAction
    * (to avoid the extra overhead of passing in a parameter)
    * If the message is a response to a sequence request, the response
    * content should be passed in as responseData, otherwise it should be
    * null.
    *  *
    */
   public String generateWSRMResponseMessage(IBRequest theRequest, String responseData)
   {
      // The prefixes and namespaces taken from the request are escaped before they are placed in
      // attributes and tag names. The WS-Addressing namespace is a fixed literal.
      Escaper escaper = new Escaper(1);
      String wsrmPrefix = escaper.escape(theRequest.getWSRMNamespacePrefix());
      String soapPrefix = escaper.escape(theRequest.getSOAPNamespacePrefix());
      String wsrmNamespace = escapeNamespace(escaper, theRequest.getWSRMNamespace());


	  //Initialize the messageBody
	  String messageBody = "<?xml version=\"1.0\"?>" ;
	  //Start the Envelope
	  messageBody += "<"+soapPrefix+":Envelope ";

	  //Add the provided wsrmPrefix to the Envelope's list of namespaces
	  messageBody += "xmlns:"+soapPrefix+"=\"" + escapeNamespace(escaper, theRequest.getSOAPNamespace()) + "\" ";
	  messageBody += "xmlns:"+wsrmPrefix+"=\"" + wsrmNamespace+ "\" ";

	  //Add also the WS-Addressing namespace
	  messageBody += "xmlns:wsa=\"http://www.w3.org/2005/08/addressing\"";

	  //Finish starting up the Envelope
	  messageBody += ">";

	  //Add the WSA Action
	  //Start the Header
	  messageBody += "<"+soapPrefix+":Header>";
	  // The Action is the WSRM namespace, a slash, and a mapped name. Both SequenceResponse and
	  // AckRequestedResponse map to SequenceAcknowledgement; any unlisted action leaves just the
	  // namespace and the slash.
	  messageBody += "<wsa:Action>" + wsrmNamespace + "/";

	  // This is where all conversion between PeopleTools WSRMActions and WS-RM Actions take place.
	  if( WSRMAction.equalsIgnoreCase("CreateSequenceResponse") )
	  {
	  messageBody += "CreateSequenceResponse";
	  }
	  else if( WSRMAction.equalsIgnoreCase("SequenceResponse") )
	  {
	  messageBody += "SequenceAcknowledgement";
	  }
	  else if( WSRMAction.equalsIgnoreCase("AckRequestedResponse"))
	  {
	  messageBody += "SequenceAcknowledgement";
	  }
	  else if( WSRMAction.equalsIgnoreCase("CloseSequenceResponse"))
	  {
		  messageBody += "CloseSequenceResponse";
	  }
	  else if( WSRMAction.equalsIgnoreCase("TerminateSequenceResponse") )
	  {
		  messageBody += "TerminateSequenceResponse";
	  }

	  messageBody += "</wsa:Action>";

	  // Every action except CreateSequenceResponse gets a SequenceAcknowledgement header. Building
	  // it calls generateAcknowledgementRangeTags, which consumes a trailing ",FINAL" from
	  // WSRMAckRange.
	  if( !WSRMAction.equalsIgnoreCase("CreateSequenceResponse") )
	  {
		  messageBody += "<"+wsrmPrefix+":SequenceAcknowledgement>";
		  messageBody += "<"+wsrmPrefix+":Identifier>";
		  messageBody += WSRMIdentifier;
		  messageBody += "</"+wsrmPrefix+":Identifier>";
		  messageBody += generateAcknowledgementRangeTags( wsrmPrefix );
		  messageBody += "</"+wsrmPrefix+":SequenceAcknowledgement>";
	  }
	  //Finish the Header
	  messageBody += "</"+soapPrefix+":Header>";
	  //Start generating body
	  messageBody += "<"+soapPrefix+":Body>";


	  // Only the Identifier is returned in the body; no AcceptSequence element is produced.
	  if( WSRMAction.equalsIgnoreCase("CreateSequenceResponse") )
	  {
		  //CreateSequenceResponse requires:
		  //Identifier
		  //AcceptSequence (NOT SUPPORTED)
		  messageBody += "<"+wsrmPrefix+":CreateSequenceResponse>";

		  messageBody += "<"+wsrmPrefix+":Identifier>";
		  messageBody += WSRMIdentifier;
		  messageBody += "</"+wsrmPrefix+":Identifier>";

		  messageBody += "</"+wsrmPrefix+":CreateSequenceResponse>";
	  }
	  // Example: responseData "<?xml version=\"1.0\"?><doc/>" is cut after the first '>' and
	  // becomes "<doc/>" before it is placed in the Body. Other actions, such as
	  // AckRequestedResponse, leave the Body empty.
	  if( (WSRMAction.equalsIgnoreCase("SequenceResponse")  || WSRMAction.equalsIgnoreCase("Sequence") )
			   && (responseData != null) && (responseData.length() > 0) )
	  {
		  //Add the response document if we have one.
		  //It may start with <?xml.  Strip this out if it exists
		  if( responseData.startsWith("<?xml") )
		  {
			  responseData = responseData.substring(responseData.indexOf(">")+1);
		  }
		  messageBody += responseData;
	  }

	  // Close and terminate responses each return only the sequence Identifier from
	  // WSRMIdentifier.
	  if (WSRMAction.equalsIgnoreCase("CloseSequenceResponse"))
	  {
		  //Close sequence response requires:
		  //Identifier
		  //AcceptSequence (NOT SUPPORTED)
		  messageBody += "<"+wsrmPrefix+":CloseSequenceResponse>";

		  messageBody += "<"+wsrmPrefix+":Identifier>";
		  messageBody += WSRMIdentifier;
		  messageBody += "</"+wsrmPrefix+":Identifier>";

		  messageBody += "</"+wsrmPrefix+":CloseSequenceResponse>";
	  }

	  if (WSRMAction.equalsIgnoreCase("TerminateSequenceResponse"))
	  {
		  //TerminateSequence  response requires:
		  //Identifier
		  //AcceptSequence (NOT SUPPORTED)
		  messageBody += "<"+wsrmPrefix+":TerminateSequenceResponse>";

		  messageBody += "<"+wsrmPrefix+":Identifier>";
		  messageBody += WSRMIdentifier;
		  messageBody += "</"+wsrmPrefix+":Identifier>";

		  messageBody += "</"+wsrmPrefix+":TerminateSequenceResponse>";
	  }
	  //Finish the Body
	  messageBody += "</"+soapPrefix+":Body>";

	  //Finish the Envelope
	  messageBody += "</"+soapPrefix+":Envelope>";

	  return messageBody;
   }
   /**
    * Returns the plain text reason for the given WSRM fault code.
    */
   public String getReasonForWSRMFaultCode(String faultCode, String wsrmPrefix)
   {
	   // Fault codes are matched without regard to case. The prefix appears only in the
	   // UnknownSequence and MessageNumberRollover texts, and an unrecognised code gets a generic
	   // sentence.
	   if( null == faultCode || faultCode.length() == 0 )
		   return "FaultCode is empty; no reason found";
	   //Return the correct reason
	   if( faultCode.equalsIgnoreCase("SequenceTerminated") )
	   {
		   return "The Sequence has been terminated due to an unrecoverable error.";
	   }
	   else if( faultCode.equalsIgnoreCase("UnknownSequence") )
	   {
		   return "The value of " + wsrmPrefix + ":Identifier is not a known Sequence identifier.";
	   }
	   else if( faultCode.equalsIgnoreCase("InvalidAcknowledgement") )
	   {
		   return "The SequenceAcknowledgement violates the cumulative Acknowledgement invariant.";
	   }
	   else if( faultCode.equalsIgnoreCase("MessageNumberRollover") )
	   {
		   return "The maximum value for " + wsrmPrefix + ":MessageNumber has been exceeded.";
	   }
	   else if( faultCode.equalsIgnoreCase("CreateSequenceRefused") )
	   {
		   return "The Create Sequence request has been refused by the RM Destination.";
	   }
	   else if( faultCode.equalsIgnoreCase("SequenceClosed") )
	   {
		   return "The Sequence is closed and cannot accept new messages.";
	   }
	   else if (  faultCode.equalsIgnoreCase("WSRMRequired") )
	   {
		   return "The RM Destination requires the use of WSRM.";
	   }
	   else
	   {
		   return "No reason available for the given faultCode.";
	   }
   }
   /**
    * Returns the detail elements for the given WSRM fault code, or an empty string.
    */
   public String getDetailForWSRMFaultCode(String faultCode, String wsrmPrefix)
   {
	   // Example with prefix wsrm and code MessageNumberRollover: the result is an Identifier
	   // holding WSRMIdentifier, followed by a MaxMessageNumber holding the fixed comma-grouped
	   // literal. CreateSequenceRefused and WSRMRequired return "".
	   if( null == faultCode || faultCode.length() == 0 )
		   return "";
	   //return the proper detail element based on the given fault code.
	   String detail = "";

	   // These fault codes carry the sequence Identifier as detail,
	   // MessageNumberRollover also the MaxMessageNumber
	   if ( faultCode.equalsIgnoreCase("SequenceTerminated" ) ||
		faultCode.equalsIgnoreCase("UnknownSequence" ) ||
		faultCode.equalsIgnoreCase("MessageNumberRollover" ) ||
		faultCode.equalsIgnoreCase("SequenceClosed" ))
	   {
		   detail += "<"+wsrmPrefix+":Identifier>";
		   detail += WSRMIdentifier;
		   detail += "</"+wsrmPrefix+":Identifier>";
		   if (faultCode.equalsIgnoreCase("MessageNumberRollover" ))
		   {
			   detail  += "<"+wsrmPrefix+":MaxMessageNumber>";
			   detail += "9,223,372,036,854,775,807";
			   detail += "</"+wsrmPrefix+":MaxMessageNumber>";
		   }
	   }

	   // InvalidAcknowledgement carries an empty SequenceAcknowledgement as detail
	   else if (faultCode.equalsIgnoreCase("InvalidAcknowledgement") )
	   {
		   detail += "<"+wsrmPrefix+":SequenceAcknowledgement>";
		   detail += "</"+wsrmPrefix+":SequenceAcknowledgement>";
	   }

	   return detail;
   }
   /**
    * Returns the SOAP 1.1 fault code for the given WSRM fault code.
    */
   public String getSOAP11CodeForWSRMFaultCode(String faultCode)
   {
	   // Only SequenceTerminated maps to "Server"; every other code, including "", maps to
	   // "Client". A null faultCode throws NullPointerException here.
	   if( faultCode.equalsIgnoreCase("SequenceTerminated" ) )
	   {
	       return "Server" ;
	   }
       return "Client";
   }
   /**
    * Returns the SOAP 1.2 fault code for the given WSRM fault code.
    */
   public String getSOAP12CodeForWSRMFaultCode(String faultCode)
   {
	   // The SOAP 1.2 equivalent: SequenceTerminated gives "Receiver" and everything else gives
	   // "Sender". A null faultCode also throws.
	   if( faultCode.equalsIgnoreCase("SequenceTerminated" ) )
	   {
		   return "Receiver" ;
	   }
	    return "Sender";
   }
   /**
    * This function produces the Fault message to send back to the
    * originator in the case where the destination is inoperable,
    * as SOAP 1.1 or SOAP 1.2 depending on the request's SOAP namespace.
    */
   public String generateWSRMFaultMessage(IBRequest theRequest)
   {
	   // SOAP 1.1 is chosen when the request's namespace contains SOAP_11_NAMESPACE. A null
	   // namespace, or any other value, falls through to the SOAP 1.2 form.
	   if (theRequest.getSOAPNamespace() != null && theRequest.getSOAPNamespace().contains(SOAP_11_NAMESPACE)) {
		  return generateWSRMFaultMessageForSOAP11(theRequest);
	   } else {
	      return generateWSRMFaultMessageForSOAP12(theRequest);
	   }
   }

   /**
    * This function produces the SOAP 1.1 Fault message to send back to the
    * originator in the case where the destination is inoperable
    */
   public String generateWSRMFaultMessageForSOAP11( IBRequest theRequest )
   {
      // Overwrites the shared WSRMIdentifier with the request's identifier before building, so the
      // fault detail names the request's sequence.
      Escaper escaper = new Escaper(1);

	  //Get the Message ID for the originating request
	  WSRMIdentifier = theRequest.getWSRMIdentifier();

	  String wsrmPrefix = escaper.escape(theRequest.getWSRMNamespacePrefix());
	  String soapPrefix = escaper.escape(theRequest.getSOAPNamespacePrefix());
	  StringBuilder messageBody = new StringBuilder("<?xml version=\"1.0\"?>");

	  //Start generating message
	  //SOAP 1.1: Start the Envelope
	  messageBody.append("<"+soapPrefix+":Envelope ");

	  //Add the provided wsrmPrefix to the Envelope's list of namespaces
	  messageBody.append("xmlns:"+soapPrefix+"=\"" + escapeNamespace(escaper, theRequest.getSOAPNamespace()) + "\" ");
	  messageBody.append("xmlns:"+wsrmPrefix+"=\"" + escapeNamespace(escaper, theRequest.getWSRMNamespace())+ "\" ");

	  //Add also the WS-Addressing namespace
	  messageBody.append("xmlns:wsa=\"http://www.w3.org/2005/08/addressing\" ");

	  //Finish starting up the Envelope
	  messageBody.append(">");

	  //Add the WSA Action
	  //SOAP 1.1: Start the Header
	  messageBody.append("<"+soapPrefix+":Header>");
	  messageBody.append("<wsa:Action>" );
      messageBody.append("http://docs.oasis-open.org/ws-rx/wsrm/200702/fault");
	  messageBody.append("</wsa:Action>");

      // When the request action is CreateSequence, the header carries no SequenceFault, and the
      // body faultcode holds the prefixed WSRM code instead of Server or Client.
      boolean isCreateSequenceFault = false;
      
      // Since there is no distinction between Sequence and CreateSequence protocol fault, we check the original method name if it's CreateSequence, we do not use SequenceFault for its the protocol fault as it does not exist within the context of a sequence
      if (theRequest.getWSRMAction() != null && theRequest.getWSRMAction().equalsIgnoreCase("CreateSequence")) {
         isCreateSequenceFault = true;
      }
      
      if (!isCreateSequenceFault) {
   	  //Now add the SequenceFault detail
   	  messageBody.append("<"+wsrmPrefix+":SequenceFault>");
   	  //Combine WSRM and SOAP fault codes
   	  messageBody.append("<"+wsrmPrefix+":FaultCode>");
   	  // Example: prefix wsrm and WSRMFaultCode "UnknownSequence" give the FaultCode
   	  // wsrm:UnknownSequence, with an Identifier detail and a body faultcode of Client.
   	  messageBody.append(wsrmPrefix+":"+WSRMFaultCode);
   	  messageBody.append("</"+wsrmPrefix+":FaultCode>");
   	  //Now add the fault details
   	  messageBody.append("<"+wsrmPrefix+":Detail>");
   	  messageBody.append(getDetailForWSRMFaultCode( WSRMFaultCode, wsrmPrefix ));
   	  messageBody.append("</"+wsrmPrefix+":Detail>");
   	  messageBody.append("</"+wsrmPrefix+":SequenceFault>");
      }

	  //Finish the Header
	  messageBody.append("</"+soapPrefix+":Header>");

	  //Start generating body
	  messageBody.append("<"+soapPrefix+":Body>");

	  //Generate the SOAP 1.1 Fault
	  messageBody.append("<"+soapPrefix+":Fault>");
	  //Now add any Faultcode
	  messageBody.append("<faultcode>");
      if (isCreateSequenceFault) {
         messageBody.append(wsrmPrefix+":"+WSRMFaultCode);
      } else {
         messageBody.append(getSOAP11CodeForWSRMFaultCode(WSRMFaultCode));
      }
	  messageBody.append("</faultcode>");
	  //Add the fault string (reason)
	  messageBody.append("<faultstring>");
	  // The faultcode and faultstring elements are not prefixed, while Fault, Body and Envelope
	  // use the request's SOAP prefix.
	  messageBody.append( getReasonForWSRMFaultCode(WSRMFaultCode, wsrmPrefix) );
	  messageBody.append("</faultstring>");
	  messageBody.append("</"+soapPrefix+":Fault>");
	  messageBody.append("</"+soapPrefix+":Body>");
	  messageBody.append("</"+soapPrefix+":Envelope>");
	  return messageBody.toString();
   }
   /**
    * This function produces a SOAP 1.2 compliant Fault message to send back to the
    * originator in the case where the destination is inoperable
    */
   public String generateWSRMFaultMessageForSOAP12( IBRequest theRequest)
   {
      // Like the SOAP 1.1 builder, this first overwrites WSRMIdentifier with the request's
      // identifier. Here, however, all fault data goes in the Body and the Header holds only the
      // Action.
      Escaper escaper = new Escaper(1);

	  //Get the Message ID for the originating request
	  WSRMIdentifier = theRequest.getWSRMIdentifier();

	  String wsrmPrefix = escaper.escape(theRequest.getWSRMNamespacePrefix());
	  String soapPrefix = escaper.escape(theRequest.getSOAPNamespacePrefix());
	  StringBuilder messageBody = new StringBuilder("<?xml version=\"1.0\"?>");

	  //Start generating message
	  //Start the Envelope
	  messageBody.append("<"+soapPrefix+":Envelope ");

	  //Add the provided wsrmPrefix to the Envelope's list of namespaces
	  messageBody.append("xmlns:"+soapPrefix+"=\"" + escapeNamespace(escaper, theRequest.getSOAPNamespace()) + "\" ");
	  messageBody.append("xmlns:"+wsrmPrefix+"=\"" + escapeNamespace(escaper, theRequest.getWSRMNamespace())+ "\" ");

	  //Add also the WS-Addressing namespace
	  messageBody.append("xmlns:wsa=\"http://www.w3.org/2005/08/addressing\" ");

	  //Finish starting up the Envelope
	  messageBody.append(">");

	  //Add the WSA Action
	  //Start the Header
	  messageBody.append("<"+soapPrefix+":Header>");
	  messageBody.append("<wsa:Action>" );
      messageBody.append("http://docs.oasis-open.org/ws-rx/wsrm/200702/fault");
	  messageBody.append("</wsa:Action>");

	  //Finish the Header
	  messageBody.append("</"+soapPrefix+":Header>");

	  //Start generating body
	  messageBody.append("<"+soapPrefix+":Body>");

	  //Generate the SOAP 1.2 Fault
	  messageBody.append("<"+soapPrefix+":Fault>");

	  //Now add any Faultcode
	  messageBody.append("<"+soapPrefix+":Code>");

        // Example: code SequenceTerminated gives the Value Receiver and the Subcode
        // wsrm:SequenceTerminated; any other code gives Sender with its own prefixed Subcode.
        messageBody.append("<"+soapPrefix+":Value>");
	  	messageBody.append(getSOAP12CodeForWSRMFaultCode(WSRMFaultCode));
	  	messageBody.append("</"+soapPrefix+":Value>");

	  	messageBody.append("<"+soapPrefix+":Subcode>");
	  	messageBody.append("<"+soapPrefix+":Value>");
	  	messageBody.append( wsrmPrefix+":"+WSRMFaultCode);
	  	messageBody.append("</"+soapPrefix+":Value>");
	  	messageBody.append("</"+soapPrefix+":Subcode>");

	  messageBody.append("</"+soapPrefix+":Code>");

	  //Now add the Reason element
	  messageBody.append("<"+soapPrefix+":Reason>");
	  // The reason text is always tagged with the language "en"; the attribute uses single quotes.
	  messageBody.append("<"+soapPrefix+":Text xml:lang='en'>");
	  messageBody.append(getReasonForWSRMFaultCode(WSRMFaultCode, wsrmPrefix));
	  messageBody.append("</"+soapPrefix+":Text>");
	  messageBody.append("</"+soapPrefix+":Reason>");

	  //Now add the detail element
	  messageBody.append("<"+soapPrefix+":Detail>");
	  // SOAP 1.2 always writes a Detail element, which is left empty for codes that
	  // getDetailForWSRMFaultCode does not list.
	  messageBody.append(getDetailForWSRMFaultCode( WSRMFaultCode, wsrmPrefix));
	  messageBody.append("</"+soapPrefix+":Detail>");

	  //Finish sending off the SOAP 1.2 Fault
	  messageBody.append("</"+soapPrefix+":Fault>");
	  //Finish the Body
	  messageBody.append("</"+soapPrefix+":Body>");
	  //Finish the Envelope
	  messageBody.append("</"+soapPrefix+":Envelope>");
	  return messageBody.toString();
   }
   /**
    * Escapes a namespace value for use in the generated XML, passing null through.
    */
   private static String escapeNamespace(Escaper escaper, String namespace)
   {
      // Null is passed through, and the string concatenation at the call sites then writes it as
      // the text "null".
      return namespace == null ? null : escaper.escape(namespace);
   }
   /**
    * The Response connector calls this function to prepare the WS-RM
    * response messages
    * to pass through PeopleCode to prepare for message transmission
    */
   public void prepareWSRMResponse( IBRequest theRequest) throws MessageUnmarshallingException, MessageMarshallingException, java.util.zip.DataFormatException
   {
	   // Does nothing once a fault code is set. With no content sections, the envelope is built
	   // from the shared WS-RM fields alone. Otherwise the first section is wrapped and replaced.
	   if( isWSRMFault() == false)
	   {
		   //If there is no existing content, we can generate a document from
		   //this IBRequest
		   if( getContentSectionCount() < 1 )
		   {
			   addContentSection(null, generateWSRMResponseMessage(theRequest,null));
		   }
		   else
		   {
			   //This response contains a response document, which
			   //needs to be extracted.
			   //Read and uncompress the payload data, if needed.
			   String responseData = "";
			   // A result above zero means the section is base64(deflate) encoded, and
			   // psUncompress uses that length; -1 or 0 means the section text is used as is.
			   int msgLength  = getUncompressedLength(getContentSectionInfoAt(0));
			   if (msgLength > 0 )
			   {
				   // Uncompressing may throw DataFormatException, which this method declares and
				   // passes to its caller.
				   responseData = com.drarirex.pt.common.MiscUtil.psUncompress(getContentSectionAt(0), msgLength);
			   }
			   else
			   {
				   responseData = getContentSectionAt(0);
			   }

			   //Now replace the current content section with the
			   //generated WS-RM response message.
			   addContentSection( null,
					   generateWSRMResponseMessage(theRequest,responseData) );
			   //Finally delete the original response content section.
			   removeContentSectionAt(0);
		   }
	   }
   }
   /**
    * Process the WS-RM string information, if any.
    * This will be used to make a determination on WSRM routing.
    * Sets WSRMAction, and WSRMIdentifier for a CreateSequenceResponse.
    */
   public void processWSRMResponseMessage( String responseString, int segmentNumber )
   {
	   //Nothing to process for an empty response
	   	if( responseString.length() <= 0 )
		   return;

		// Checks the envelope in a fixed order, and the first match wins: CreateSequenceResponse
		// Identifier, then Body Fault, then TerminateSequenceResponse. When none matches, or the
		// XML cannot be parsed, the fields are left unchanged.
		try
	   {
		   //Parse the response document
		   com.drarirex.pt.common.XmlDocument response = new com.drarirex.pt.common.XmlDocument();
		   response.ParseXmlFromString( responseString);

		   //Get the root node
		   com.drarirex.pt.common.XmlNode envelopeNode = response.GetDocumentElement();
		   com.drarirex.pt.common.XmlNode foundNode = null;
		   //Make sure we have a node.
		   if( null == envelopeNode )
			   return;
		   //Check for a CreateSequenceResponse
		   foundNode  = envelopeNode.FindLocalNodeUsingDom("Body/CreateSequenceResponse/Identifier" );
		   if( foundNode != null)
		   {
				// CreateSequenceResponse is the only case that also stores a sequence identifier.
				WSRMIdentifier = foundNode.GetNodeValue();
				WSRMAction = "CreateSequenceResponse";
				return;
		   }
		   //Check for a Fault in the body
		   foundNode = envelopeNode.FindLocalNodeUsingDom("Body/Fault");
		   if( foundNode != null)
		   {
				// Records the action "Fault" without setting WSRMFaultCode, so isWSRMFault stays
				// false and only isWSRMResponse reports this response.
				WSRMAction = "Fault";
				return;
		   }

		   //Check for a TerminateSequenceResponse
		   foundNode  = envelopeNode.FindLocalNodeUsingDom(
				   "Body/TerminateSequenceResponse" );
		   if( null == foundNode )
		   {
			   return;
		   }
		   else
		   {
			   // A terminate response is recognised by the element alone; no identifier is read.
			   WSRMAction = "TerminateSequenceResponse";
			   return;
			}
	   }
	   catch( com.drarirex.pt.common.XmlException xe)
	   {
		   return;
	   }
   }
   /**
    * A simple accessor for the private member WSRMAction.
    * This member is obtained by calling processWSRMResponseMessage on this
    * object, or from the info section of the message.
    */
   public String getWSRMAction()
   {
	   // Returns "" until parsing or processWSRMResponseMessage assigns an action.
	   return WSRMAction;
   }
   /**
    * A simple accessor for the private member WSRMIdentifier.
    * This member is obtained by calling processWSRMResponseMessage on this
    * object, or from the info section of the message.
    */
   public String getWSRMIdentifier()
   {
	   return WSRMIdentifier;
   }
   /**
    * A simple accessor for further identification of a WSRM response
    * This is an OR of isWSRMFault and a non-empty WSRMAction
    */
   public boolean isWSRMResponse()
   {
	   //Check for a Fault
	   if( isWSRMFault() == true )
		   return true;
	   //Check for an action
	   if( WSRMAction.length() > 0 )
		   return true;
	   else
		   return false;
   }
   /**
    * Whether the WSRM FaultCode field has any value
    */
   public boolean isWSRMFault()
   {
	   // WSRMFaultCode is only assigned non-null values in this class, so length() is enough to
	   // test whether it is set.
	   if( WSRMFaultCode.length() > 0 )
		   return true;
	   else
		   return false;
   }
   /**
    * Sets the gateway location, honouring the ig.GatewayIPAddressOverride property.
    */
   public void setGatewayLocation(String _Protocol, String _GatewayIPAddress, int _GatewayPort){
    String overrideValue = com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties.getIGProp("ig.GatewayIPAddressOverride");
      if (overrideValue != null && overrideValue.length() > 0) {
         if (overrideValue.contains(":")) { //->support IPV6, IPV6 contains ':' for addresses
            gatewayLocation = overrideValue;
         } else { //simple IPv4 or DNS name, append the port using ':' delim
            gatewayLocation = _Protocol+"://"+overrideValue+":"+_GatewayPort;
         }
      } else {
         gatewayLocation = _Protocol+"://"+_GatewayIPAddress+":"+_GatewayPort;
      }
   }

   /**
    * Constructs a XML String version of the info section of the message in the old format.
    * @return String xml version of the info section.
    * @exception MessageMarshallingException
    */
   @Override
   protected String getOldInfoXMLString() throws MessageMarshallingException
    {
        // Writes a subset of getInfoXMLString, with Cookies placed before GatewayLocation.
        // HttpSession, HttpResponseCode, Connector, WS-Security, SAML, external user,
        // DestinationNode and attachments are never written here.
        String infoString = "";
        infoString = infoString + "<?xml version=\"1.0\"?><IBInfo>";

        if(getTransactionID() != null && !getTransactionID().equals(""))
        {
            infoString = infoString + "<TransactionID><![CDATA[" + getTransactionID() + "]]></TransactionID>";
        }
        if(getCookies() != null)
        {
            infoString = infoString + "<Cookies><![CDATA[" + getCookies() + "]]></Cookies>";
        }

        if(gatewayLocation != null && !gatewayLocation.equals(""))
        {
           infoString = infoString + "<GatewayLocation><![CDATA[" + gatewayLocation + "]]></GatewayLocation>";
        }

        infoString = infoString + "<Status><StatusCode>" + statusCode + "</StatusCode>";
        infoString = infoString + "<MsgSet>" + messageSet + "</MsgSet>";
        infoString = infoString + "<MsgID>" + messageID + "</MsgID>";
        if (messageParms.size() != 0) {
            infoString = infoString + "<Parameters count=\""+ messageParms.size()+ "\">";
            for (int i = 0; i < messageParms.size(); i++) {
                infoString = infoString + "<Parm>" + (String) messageParms.elementAt(i) + "</Parm>";
            }
            infoString = infoString + "</Parameters>";
        }
        if (defaultMessage != null && defaultMessage.length() != 0) {
            infoString = infoString + "<DefaultMsg>" + defaultMessage + "</DefaultMsg>";
        }
        if (defaultTitle != null && defaultTitle.length() != 0) {
            infoString = infoString + "<DefaultTitle>" + defaultTitle + "</DefaultTitle>";
        }
        infoString = infoString + "</Status>";
        if (origTimeStamp != null || publicationID != null) {
            infoString = infoString + "<InternalInfo><AppMsg>";
            if (origTimeStamp != null) {
                infoString = infoString + "<OrigTimeStamp>" + origTimeStamp + "</OrigTimeStamp>";
            }
            if (publicationID != null) {
                infoString = infoString + "<PublicationID>" + publicationID + "</PublicationID>";
            }
            infoString = infoString + "</AppMsg></InternalInfo>";
        }
              infoString = infoString + getContentSectionsInfoString();

        // The profile is appended under the same isProfileOn condition as in the newer format.
        if (profile.isProfileOn() == true)
            infoString = infoString + profile.getIBProfileXMLString();
        if (segmentsUnOrder != null && segmentsUnOrder.length() != 0) {
            infoString = infoString + "<SegmentsUnOrder>" + segmentsUnOrder+ "</SegmentsUnOrder>";
            
        }
        
        if(conversationID != null && conversationID.length() != 0){
            infoString = infoString+"<ConversationID>"+conversationID+"</ConversationID>";
        }
        
        infoString = infoString + "</IBInfo>";
        return infoString;

    }
}
