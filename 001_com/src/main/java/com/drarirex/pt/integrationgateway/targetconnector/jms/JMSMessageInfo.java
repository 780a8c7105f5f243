/*
 * Copies the connector properties and content sections of one integration request into a flat set
 * of JMS settings, and applies defaults when they are read. The constructor reads each named
 * property, decodes the two encrypted secrets, snapshots all properties as name/value pairs,
 * checks the required ones and parses the numeric ones. Invalid input fails with
 * InvalidMessageException or GeneralFrameworkException. The getters then turn raw strings into JMS
 * constants or defaults: for example, an absent JMSDeliveryMode yields PERSISTENT and an absent
 * JMSProvider yields "MQSeries".
 */
package com.drarirex.pt.integrationgateway.targetconnector.jms;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.IBRequest;

import javax.jms.DeliveryMode;
import javax.jms.Session;
import javax.mail.Header;

import psft.pt8.pshttp.PSCipher;

public class JMSMessageInfo {
	private String Topic;

	private String[] message;

	private String TopicConnectionFactory;

	private String JMSProvider;

	private String JMSDeliveryMode;

	private int JMSPriority;

	private String JMSCorrelationID;

	private String JMSReplyTo;

	private String JMSTopic;

	private String JMSFactory;

	private String JMSMessageType;
	
	private String JMSMessageTypeClass;

	private String JMSQueue;

	private String JMSAcknowledgement;

	private int JMSMessageTimeToLive;

	private String JMSUserName;

	private String JMSPassword;

	private String JMSUrl;
	
	private String JMSSecurityCredentials;

	private String  JMSSecurityPrincipal;
		
	private int JMSWaitForResponse;
	
	/**
	 * One row per connector field: index 0 holds the name and index 1 the value as the connector
	 * returns it, so password fields appear here in their stored form, not decoded.
	 */
	private String	[][] PropArray;
	
	private Header [] headerList;
	
	private static final String SOAPACTION = "SOAPAction";
	
	/**
	 * Set by the constructor when any header named exactly SOAPAction has a non-empty value.
	 */
	private boolean hasSoapActionHeader = false;
		
	private String SOAPUpContent;
	
	private String SOAP12;
	
	private String RemoveSoapResponse;
	
    // AS2 support
    private String AS2MODE;
    private String FROM_PARTY;
    private String TO_PARTY;
    private String DOCTYPE_NAME;
    private String DOCTYPE_REVISION;

	public JMSMessageInfo(IBRequest request) throws InvalidMessageException,
			MessageMarshallingException, GeneralFrameworkException
	{
	    try {	    
    		ConnectorInfo connectorInfo = request.getConnectorInfo();
    		
    		JMSProvider = connectorInfo.getFieldValue("JMSProvider");
    		// The correlation ID is the request's transaction ID; the getter substitutes a fixed
    		// default when it is null.
    		JMSCorrelationID = request.getTransactionID();
    		JMSReplyTo = connectorInfo.getFieldValue("JMSReplyTo");
    		JMSQueue = connectorInfo.getFieldValue("JMSQueue");
    		JMSDeliveryMode = connectorInfo.getFieldValue("JMSDeliveryMode");
    		JMSTopic = connectorInfo.getFieldValue("JMSTopic");
    		JMSFactory = connectorInfo.getFieldValue("JMSFactory");
    		JMSMessageType = connectorInfo.getFieldValue("JMSMessageType");
    		JMSMessageTypeClass =connectorInfo.getFieldValue("JMSMessageTypeClass");
    		JMSAcknowledgement = connectorInfo.getFieldValue("JMSAcknowledgement");
    		JMSUserName = connectorInfo.getFieldValue("JMSUserName");
    		JMSUrl = connectorInfo.getFieldValue("JMSUrl");
    		JMSPassword = connectorInfo.getFieldValue("JMSPassword");
    		JMSSecurityCredentials = connectorInfo.getFieldValue("JMSSecurityCredentials");
    		JMSSecurityPrincipal = connectorInfo.getFieldValue("JMSSecurityPrincipal");
    		SOAPUpContent = connectorInfo.getFieldValue("SOAPUpContent");
            AS2MODE = connectorInfo.getFieldValue("AS2MODE");
            FROM_PARTY = connectorInfo.getFieldValue("FROM_PARTY");
            TO_PARTY = connectorInfo.getFieldValue("TO_PARTY");
            DOCTYPE_NAME = connectorInfo.getFieldValue("DOCTYPE_NAME");
            DOCTYPE_REVISION = connectorInfo.getFieldValue("DOCTYPE_REVISION");    		
    		RemoveSoapResponse = connectorInfo.getFieldValue("RemoveSOAP-Response");
    		SOAP12 = connectorInfo.getFieldValue("SOAP12");
    		
    		// Only non-empty values are decoded; any decoding exception has its stack trace
    		// printed and becomes a GeneralFrameworkException with catalog entry 10209.
    		try {
    		    if (JMSPassword != null && JMSPassword.length() != 0)
    			    JMSPassword = PSCipher.decodePassword(JMSPassword);
    		} catch (Exception e) {
                e.printStackTrace();
    			throw new GeneralFrameworkException(
    					"JMSTargetConnector. Unable to decrypt the password",
    					new MessageCatalogEntry(10209), e);
    		}
    
    		try {
    		    if (JMSSecurityCredentials != null && JMSSecurityCredentials.length() != 0)
    			    JMSSecurityCredentials = PSCipher.decodePassword(JMSSecurityCredentials);
    		} catch (Exception e) {
                e.printStackTrace();
    			throw new GeneralFrameworkException(
    					"JMSTargetConnector. Unable to decrypt the password",
    					new MessageCatalogEntry(10209), e);
    		}
    		
    		// Field names and values are copied in the order the connector returns the names; an
    		// empty name list gives a zero-row array.
    		String [] PropNames = connectorInfo.getFieldNames();
    		PropArray = new String[PropNames.length][2];
    		for (int i=0; i < PropNames.length; i++) {
    			PropArray[i][0] = PropNames[i];
    			PropArray[i][1] = connectorInfo.getFieldValue(PropNames[i]);
    		}
    		
    		// JMSUrl and JMSFactory must be present, and null fails, but an empty string passes;
    		// an empty user name or password is then normalized to null.
    		if (JMSUrl == null)
    			throw new InvalidMessageException(
    					"JMSMessageInfo:InvalidMessageException. JMSUrl Connector property missing.",
    					new MessageCatalogEntry(10523, null), null);
    		
    		if (JMSUserName == null || JMSUserName.length() <= 0)
    			JMSUserName = null;
    		if (JMSPassword == null || JMSPassword.length() <= 0)
    			JMSPassword = null;
    		
    		if (JMSFactory == null)
    			throw new InvalidMessageException(
    					"JMSMessageInfo:InvalidMessageException.JMSFactory Connector property missing.",
    					new MessageCatalogEntry(10521, null), null);
    		
    		// Exactly one destination must be set: having both JMSQueue and JMSTopic, or neither,
    		// fails with entry 10522.
    		if ((JMSQueue != null && JMSTopic != null) || (JMSQueue == null && JMSTopic == null))
    			throw new InvalidMessageException(
    					"JMSMessageInfo:InvalidMessageException",
    					new MessageCatalogEntry(10522, null), null);
    		
    		// A missing or empty value means 0; non-integer text such as "abc" fails with entry
    		// 10506 naming the property.
    		if (connectorInfo.getFieldValue("JMSMessageTimeToLive") != null && connectorInfo.getFieldValue("JMSMessageTimeToLive").length() != 0)
    			try {
    				JMSMessageTimeToLive = new Integer(connectorInfo.getFieldValue("JMSMessageTimeToLive")).intValue();
    			} catch (NumberFormatException e) {
    				String[] parms = { "JMSMessageTimeToLive" };
    
    				throw new InvalidMessageException(
    		                "JMSMessageInfo:InvalidMessageException.Invalid JMSMessageTimeToLive Connector property.",
    		                new MessageCatalogEntry(10506, parms), e);
    			}
    		else
    			JMSMessageTimeToLive = 0;
    		
    		// Same rule as the time to live: missing or empty means 0, and unparsable text fails
    		// with entry 10506.
    		if (connectorInfo.getFieldValue("JMSPriority") != null && connectorInfo.getFieldValue("JMSPriority").length() != 0)
    			try {
    				JMSPriority = new Integer(connectorInfo.getFieldValue("JMSPriority")).intValue();
    			} catch (NumberFormatException e) {
    				String[] parms = { "JMSPriority" };
    
    				throw new InvalidMessageException(
    		                "JMSMessageInfo:InvalidMessageException. Invalid JMSPriority Connector property.",
    		                new MessageCatalogEntry(10506, parms), e);
    			}
    		else
    			JMSPriority = 0;
    		
    		// Unlike the other numbers, a bad value here does not fail: "abc" becomes 60000, while
    		// a missing or empty value means 0.
    		if (connectorInfo.getFieldValue("JMSWaitForResponse") != null && connectorInfo.getFieldValue("JMSWaitForResponse").length() != 0)
    			try {
    				JMSWaitForResponse = new Integer(connectorInfo.getFieldValue("JMSWaitForResponse")).intValue();
    			} catch (NumberFormatException e) {
    				JMSWaitForResponse = 60000;
    			}
    		else
    			JMSWaitForResponse = 0;
    		
    		// A parsable sync service timeout on the request overrides the connector value, e.g.
    		// connector 30000 and timeout "45000" leave 45000; an unparsable timeout keeps the
    		// earlier value.
    		if (request.getSyncServiceTimeout() != null && request.getSyncServiceTimeout().length() != 0)
    			try{
    				JMSWaitForResponse = new Integer(request.getSyncServiceTimeout()).intValue();
    			} catch (NumberFormatException e){
    				// Do Nothing
    			}
    		
    		// A null header array, or a null header name or value, would throw
    		// NullPointerException in the scan below; the scan keeps going after a match.
    		headerList = connectorInfo.getHeaders();
			// Check for SOAPAction header
			for (int i = 0; i < headerList.length; i++)
			{
				if (headerList[i].getName().equals(SOAPACTION)
						&& headerList[i].getValue().length() > 0)
					hasSoapActionHeader = true;
			}
    		
    		// Content sections are copied by index from 0 to count minus 1; a count of 0 leaves an
    		// empty message array.
    		int segmentCount = request.getContentSectionCount();
    		int segmentNumber = 0;
    		message = new String[segmentCount];
    
    		while (segmentNumber != segmentCount) { //Iterate thru all content sections , one at a time
    			message[segmentNumber] = request.getContentSectionAt(segmentNumber);
                segmentNumber++;
    		}

	    } catch (InvalidMessageException e) {
	        throw e;
	    } catch (MessageMarshallingException me) {
	        throw me;
	    }
	}

	/**
	 * Falls back to "MQSeries" when the connector has no JMSProvider field.
	 */
	public String getJMSProvider() {
		if (JMSProvider == null)
			return "MQSeries";
		else
			return JMSProvider;
	}

	/**
	 * Only the exact string NON_PERSISTENT selects non-persistent delivery; anything else,
	 * including lowercase, means PERSISTENT.
	 */
	public int getJMSDeliveryMode() {
		if (JMSDeliveryMode != null && JMSDeliveryMode.equals("NON_PERSISTENT"))
			return DeliveryMode.NON_PERSISTENT;
		else
			return DeliveryMode.PERSISTENT;
	}

	public int getJMSPriority() {
		return JMSPriority;
	}

	public String getJMSCorrelationID() {
		if (JMSCorrelationID == null)
			return "PSFTCoId";
		else
			return JMSCorrelationID;
	}

	/**
	 * The comparison ignores case, so "true" or "True" return true. JMSConnectionWrapper negates
	 * this for the transacted flag, so ReplyTo true gives a non-transacted session.
	 */
	public boolean getJMSReplyTo() {
		if (JMSReplyTo != null && JMSReplyTo.toUpperCase().equals("TRUE"))
			return true;
		else
			return false;
	}

	public String getJMSQueue() {
		return JMSQueue;
	}

	public String getJMSTopic() {
		return JMSTopic;
	}

	public String getJMSSecurityCredentials() {
		return JMSSecurityCredentials;
	}

	public String getJMSSecurityPrincipal() {
		return JMSSecurityPrincipal;
	}
	
	public String getJMSMessageType() {
		if (JMSMessageType == null)
			return "Text";
		else
			return JMSMessageType;
	}

	/**
	 * With no configured class, the text-message processor class name is returned as the default.
	 */
	public String getJMSMessageTypeClass() {
		if (JMSMessageTypeClass == null)
			return "com.drarirex.pt.integrationgateway.common.jms.ProcessJMSTextMessage";
		else
			return JMSMessageTypeClass;
	}
	
	public String getJMSFactory() {
		return JMSFactory;
	}

	public String[] getMessage() {
		return message;
	}

	/**
	 * Only the exact value CLIENT_ACKNOWLEDGE is honored; other values, or a missing value, fall
	 * back to AUTO_ACKNOWLEDGE.
	 */
	public int getJMSAcknowledgement() {
		if (JMSAcknowledgement != null	&& JMSAcknowledgement.equals("CLIENT_ACKNOWLEDGE"))
			return Session.CLIENT_ACKNOWLEDGE;
		else
			return Session.AUTO_ACKNOWLEDGE;
	}

	public int getJMSMessageTimeToLive() {
		return JMSMessageTimeToLive;
	}

	public String getJMSUserName() {
		return JMSUserName;
	}

	public String getJMSPassword() {
		return JMSPassword;
	}

	public String getJMSUrl() {
		return JMSUrl;
	}
	
	public int getJMSWaitForResponse() {
		return JMSWaitForResponse;
	}
	
	/**
	 * Returns the internal array itself, so a caller writing into it changes this object's state.
	 */
	public String[][] getJMSProps() {
		return PropArray;
	}
	
	public Header [] getJMSHeaders() {
		return headerList;		
	}
	
	public String getSOAPUpContent() {
		return SOAPUpContent;
	}
	
	/**
	 * Only the exact value Y counts as true; lowercase y or a missing value gives false.
	 */
	public boolean isSOAP12() {
		if ((SOAP12 != null) && (SOAP12.equals("Y"))) 
			return true;
		
		return false;
	}
	
	/**
	 * Uses the same exact-Y rule as isSOAP12, with a null check first so that a missing property
	 * returns false.
	 */
	public boolean getRemoveSoapResponse() {
		if (null == RemoveSoapResponse)
		{
			return false;
		}
		if (RemoveSoapResponse.equals("Y")) 
			return true;
		
		return false;
	}
	
	// Does user provide 'SOAPAction' header
	public boolean getSoapActionHeader()
	{
		return hasSoapActionHeader;
	}

    public String getAS2Mode() {
      return AS2MODE;
    }
    
    public String getFromParty() {
      return FROM_PARTY;
    }
    
    public String getToParty() {
      return TO_PARTY;
    }
    
    public String getDocTypeName() {
      return DOCTYPE_NAME;
    }
    
    public String getDocTypeRevision() {
      return DOCTYPE_REVISION;
    }
  
	public static void main(String[] args) {
	}
}
