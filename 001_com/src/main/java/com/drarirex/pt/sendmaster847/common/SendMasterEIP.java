package com.drarirex.pt.sendmaster847.common;

import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds one EIP entry: a message name, version and destination node, which must all be non-empty,
 * plus an optional description and an ordered list of XPaths. It converts to and from an "eip" DOM
 * node that uses the same attribute and element names in both directions.
 */
public class SendMasterEIP {

    /**
     * EIP node.
     */
    public static final String NODE_EIP = "eip";	
    /**
     * XPath node.
     */
 	private static final String NODE_XPATH = "xpath";
 	/**
 	 * Description node.
 	 */
 	private static final String NODE_DESCRIPTION = "descr";
    /**
     * Message name attribute name.
     */
    private static final String ATTRIBUTE_MESSAGE_NAME = "messagename";
    /**
     * Message version attribute name.
     */
    private static final String ATTRIBUTE_MESSAGE_VERSION = "messageversion";
    /**
     * Destination node attribute.
     */
    private static final String ATTRIBUTE_DESTINATION_NODE = "destinationnode";
	/**
	 * Error title.
	 */
    private static final String ERROR_TITLE = "SendMasterEIP: ";
    /**
     * Error message: Node is null.
     */
    private static final String ERROR_NODE_IS_NULL = "Node is null.";
    /**
     * Error message: Passed object is null.
     */
    private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";
    /**
     * Error message: Message name is empty or null.
     */
    private static final String ERROR_MESSAGE_NAME_INVALID = "Message name is empty or null.";
    /**
     * Error message: Message version is empty or null.
     */
    private static final String ERROR_MESSAGE_VERSION_INVALID = "Message version is empty or null.";
    /**
     * Error message: Destination node is empty or null.
     */
    private static final String ERROR_DESTINATION_NODE_INVALID = "Destination node is empty or null.";
    /**
     * Error message: XPath is empty or null.
     */
    private static final String ERROR_XPATH_NOT_VALID = "XPath is empty or null.";
    /**
     * Error message: XPath not found
     */
    private static final String ERROR_XPATH_NOT_FOUND = "XPath not found: ";
      
    /**
     * Private variable for Message Name.
     */
    private String pMessageName;
    /**
     * Private variable for Message Version.
     */
    private String pMessageVersion;
    /**
     * Private variable for Destination Node.
     */
    private String pDestinationNode;
    /**
     * Private variable for Description.
     */
    private String pDescription;
    /**
     * Private variable for XPath vector.
     */
    private Vector pXPaths;
    
    /**
     * Public Constructor for SendMasterEIP.
     * @param messageName	- Message Name
     * @param messageVersion - Message Version
     * @param destinationNode - Destination Node 
     * @throws SendMasterParsingException - Exception if messageName is empty or null
     * @throws SendMasterParsingException - Exception if messageVersion is empty or null
     * @throws SendMasterParsingException - Exception if destinationNode is empty or null
     */
    public SendMasterEIP(String messageName,
        String messageVersion,
        String destinationNode) throws SendMasterParsingException {

        // Test each argument
        if (!SendMasterUtil.isValidString(messageName)) {
        	// Invalid for messagename
            throw new SendMasterParsingException(ERROR_TITLE + ERROR_MESSAGE_NAME_INVALID);
        }
        // Test message version
        if (!SendMasterUtil.isValidString(messageVersion)) {
        	// Invalid for message version
            throw new SendMasterParsingException(ERROR_TITLE + ERROR_MESSAGE_VERSION_INVALID);
        }
        // Test destination node 
        if (!SendMasterUtil.isValidString(destinationNode)) {
        	// Invalid for destination node
            throw new SendMasterParsingException(ERROR_TITLE + ERROR_DESTINATION_NODE_INVALID);
        }
        
        // Save values
        pMessageName = messageName;
        // These fields are assigned only after all three checks pass, so a constructed instance
        // never holds an invalid name, version or destination.
        pMessageVersion = messageVersion;
        pDestinationNode = destinationNode;
        // Don't save description until set
        pDescription = null;
        // No X Paths assigned yet
        pXPaths = null;
    }       

    /**
     * Public Constructor for SendMasterEIP.
     * @param theEIP	- a SendMasterEIP 
     * @throws SendMasterParsingException - Exception if passed object is null
     */
    public SendMasterEIP(SendMasterEIP theEIP) throws SendMasterParsingException {
    	// Test Passed EIP
    	if (theEIP == null) {
    		// Passed object is null
            throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    	}
    	// Assign values
    	pMessageName = theEIP.getMessageName();
    	// The source was itself validated on construction, so these required values are already
    	// non-empty. The description may still be null.
    	pMessageVersion = theEIP.getMessageVersion();
    	pDestinationNode = theEIP.getDestinationNode();
    	pDescription = theEIP.getDescription();
    	// Assign XPaths
    	String[] theXPaths = theEIP.getXPaths();
    	// If there are any XPaths
    	if (theXPaths != null) {
    	    // getXPaths returns an empty array rather than null, so a source with no XPaths gives
    	    // the copy an empty vector. getXPaths and getNode treat an empty vector the same as
    	    // null.
    	    pXPaths = new Vector();
    	    // Add each XPath
    	    for (int i=0;i<theXPaths.length; i++) {
    	        // Each string is copied and the order is kept, so the copy shares no XPath strings
    	        // with the source.
    	        pXPaths.addElement(new String(theXPaths[i]));
    	    }
    	}
    	else {
    	    pXPaths=null;
    	}
    }
        
    /**
     * Public constructor for recreating a SendMasterEIP from a node.
     * @param theNode - a Node containing a SendMasterEIP
     * @throws InvalidNodeContentException - Exception if Node is null
     * @throws InvalidNodeContentException - Exception if messageName is empty or null
     * @throws InvalidNodeContentException - Exception if messageVersion is empty or null
     * @throws InvalidNodeContentException - Exception if destinationNode is empty or null
     */
    public SendMasterEIP(Node theNode) throws InvalidNodeContentException {
    	// Test Node
        if (theNode == null) {
            // Node is null
            throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
        }
        
        // Fields are filled before they are checked. An invalid node throws here, so no partly
        // read instance is returned. Any ExtendXmlException is rethrown as
        // InvalidNodeContentException with the class title in front.
        try {
       	
            // Create work document
            ExtendXml workDoc = new ExtendXml();            
            // Get Message Name
            pMessageName = workDoc.getAttribute(theNode, ATTRIBUTE_MESSAGE_NAME);
            // Get Message Version
            pMessageVersion = workDoc.getAttribute(theNode, ATTRIBUTE_MESSAGE_VERSION);
            // Get Destination Node
            pDestinationNode = workDoc.getAttribute(theNode, ATTRIBUTE_DESTINATION_NODE);
            // Get Description
            pDescription = workDoc.findNodeValue(theNode, NODE_DESCRIPTION);
            // No XPaths yet
            pXPaths = null;
            
            // Check each argument
            if (!SendMasterUtil.isValidString(pMessageName)) {
            	// Invalid for messagename
                throw new InvalidNodeContentException(ERROR_TITLE + 
                ERROR_MESSAGE_NAME_INVALID);
        	}
            // Test message version
            if (!SendMasterUtil.isValidString(pMessageVersion)) {
            	// Invalid for message version
                throw new InvalidNodeContentException(ERROR_TITLE +
                ERROR_MESSAGE_VERSION_INVALID);
        	}
            // Test destination node 
            if (!SendMasterUtil.isValidString(pDestinationNode)) {
            	// Invalid for destination node
                throw new InvalidNodeContentException(ERROR_TITLE +
                ERROR_DESTINATION_NODE_INVALID);
        	}
            
            // Get all XPaths 
            NodeList theXPaths = workDoc.findNodes(theNode,NODE_XPATH);
            // If there are any XPaths
            if ((theXPaths != null) && (theXPaths.getLength()>0)) {
            	// The vector is created only when at least one xpath element exists; otherwise it
            	// stays null. Values are added in document order.
            	pXPaths = new Vector();
            	// Add each XPath
            	for (int i=0; i<theXPaths.getLength(); i++) {
            		pXPaths.addElement(workDoc.getNodeValue(theXPaths.item(i)));
            	}
            }
            
        } catch (ExtendXmlException exe ) {
            // Exception getting information from new node
        	throw new InvalidNodeContentException(ERROR_TITLE +
                    exe.getMessage());
        }        
    }

    /**
     * Gets the message name
     * @return	Message Name
     */
    public String getMessageName() {
        return pMessageName;
    }
    
    /**
     * Gets the message version.
     * @return	Message Version
     */
    public String getMessageVersion() {
        return pMessageVersion;
    }
    
    /**
     * Gets the destination node.
     * @return	Destination node
     */
    public String getDestinationNode() {
        return pDestinationNode;
    }
    
    /**
     * Gets the description
     * @return String description
     */
    public String getDescription() {
    	// This is null until a description is set, or when the node had none.
    	return pDescription;
    }
    
    /**
     * Sets the description
     * @param theValue	Description
     */
    public void setDescription(String theValue) {
    	// Null and empty values are accepted unchecked. getNode writes this value as a CDATA
    	// section.
    	pDescription = theValue;
    }
    
    /**
     * Add an XPath to the vector of XPaths.
     * @param theXPath	- String XPath
     * @throws SendMasterParsingException - Exception if string is empty or null
     */
    public void addXPath(String theXPath) throws SendMasterParsingException {
    	// Make sure string is not null
        if (!SendMasterUtil.isValidString(theXPath)) {
        	//	XPath is empty or null
            throw new SendMasterParsingException(ERROR_TITLE + ERROR_XPATH_NOT_VALID);
        }
        // If there is no vector yet
        if (pXPaths==null) {
        	// Create a new vector
            pXPaths=new Vector();
        }
        // Add string to vector
        pXPaths.addElement(theXPath);
    }    

    /**
     * Retrieve all the xpaths for this EIP.
     * @return	String[] - An array of strings or an empty array
     */
    public String[] getXPaths() {
        // This never returns null, so callers can loop over the result without a check.
        if (pXPaths==null) {
            //No XPaths return empty String Array
            return new String[0];
        }
        // String Array for xpaths
        String[] theXPaths = new String[pXPaths.size()];
        // The new array keeps the vector's order. Changing it does not affect this EIP.
        for (int i=0; i<pXPaths.size(); i++) {
        	// Add value to string array
            theXPaths[i] = new String((String)pXPaths.get(i));
        }
        return theXPaths;
    }    
    
    /**
     * Removes an XPath.
     * @param theXPath	String XPath
     * @throws SendMasterParsingException Exception when string is null or empty
     * @throws SendMasterParsingException Exception if the XPath is not found
     */
    public void removeXPath(String theXPath) throws SendMasterParsingException {
    	// Test for empty string
        if (!SendMasterUtil.isValidString(theXPath)) {
        	// XPath is empty or null
            throw new SendMasterParsingException(ERROR_TITLE + ERROR_XPATH_NOT_VALID);
        }
        // If there are XPaths
        if (pXPaths!=null) {
        	// For each XPath
            for (int i=0;i<pXPaths.size();i++) {
            	// If XPath matches what is searched for
                if (((String)pXPaths.get(i)).equals(theXPath)) {
                	// Remove element
                    pXPaths.removeElementAt(i);
                    // Only the first match is removed. addXPath allows duplicates, so later copies
                    // stay. Returning here skips the not-found exception below.
                    return;
                }
            }
        } 
        // XPath not found
        throw new SendMasterParsingException(ERROR_TITLE +  
                                           ERROR_XPATH_NOT_FOUND + theXPath);
    }
    
    /**
     * Removes all XPaths.
     */
    public void removeAllXPaths() {
    	// If there are XPaths
        if (pXPaths!=null) {
        	// Remove all elements from vector
            pXPaths.removeAllElements();
            // All XPaths removed so set to null
            pXPaths=null;
        }
    }
   
    /**
     * Creates a SendMasterEIP node based on current values 
     * of the variables in this SendMasterEIP instance.
     * @return	Node containing SendMasterEIP attributes, nodes, and values
     * @throws SendMasterParsingException	Exception for extend Xml
     */
    public Node getNode() throws SendMasterParsingException {
        // Each call builds a new work document and a new eip node. Attribute and element names
        // match those the Node constructor reads, so the output can be read back. Any
        // ExtendXmlException is rethrown as SendMasterParsingException.
        try {
        	// Create work document
            ExtendXml workDoc = new ExtendXml();            
            // Create eip node
            Node theNode = workDoc.createNode(NODE_EIP);
            // Create message name attribute
            workDoc.createAttribute(theNode,
                                    ATTRIBUTE_MESSAGE_NAME,
                                    pMessageName);
            // Create message version attribute
            workDoc.createAttribute(theNode,
                                    ATTRIBUTE_MESSAGE_VERSION,
                                    pMessageVersion);
            // Create destination node attribute
            workDoc.createAttribute(theNode,
                                    ATTRIBUTE_DESTINATION_NODE,
                                    pDestinationNode);
            
            //Create description node for this EIP
    	        workDoc.createCDATANode(theNode, 
    	        					NODE_DESCRIPTION,
    		                        pDescription); 
    	     
            // If there are any XPaths
    	        if ((pXPaths != null) && (pXPaths.size() > 0)) {
    	        	// For each xpath
    	        	for (int i=0; i<pXPaths.size(); i++) {
    	        		// Create an xpath node
    	    	        workDoc.createNode(theNode, 
    	    	        					NODE_XPATH,
    	    		                        (String)pXPaths.get(i));
    	        	}
    	        }
    	        // Return eip node
            return theNode;
        } catch (ExtendXmlException exe) {
            // Exception creating node from information
            throw new SendMasterParsingException(ERROR_TITLE + exe.getMessage());
        }
    }
  
}
