package com.drarirex.pt.sendmaster.common;

import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.lang.reflect.Array;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * SendMaster EIP class. 
 */
public class SendMasterEIP {

    /**
     * Root element name written by getNode; the Node constructor reads the attributes and children
     * without checking the element name.
     */
    public static final String      NODE_EIP                    			= "eip";

    private static final String     NODE_XPATH   						    = "xpath";
    private static final String     NODE_DESCRIPTION   					    = "descr";

    private static final String     ATTRIBUTE_MESSAGE_NAME             		= "messagename";
    private static final String     ATTRIBUTE_MESSAGE_VERSION          		= "messageversion";
    private static final String     ATTRIBUTE_DESTINATION_NODE              = "destinationnode";

    private static final String     ERROR_TITLE                         = "SendMasterEIP: ";

    private static final String     ERROR_NODE_IS_NULL                  = "Node is null.";
    private static final String     ERROR_PASSED_OBJECT_IS_NULL         = "Passed object is null.";

    private static final String     ERROR_MESSAGE_NAME_INVALID          = "Operation/Message name is empty or null.";
    private static final String     ERROR_MESSAGE_VERSION_INVALID       = "Message version is empty or null.";
    private static final String     ERROR_DESTINATION_NODE_INVALID      = "Destination node is empty or null.";
    private static final String     ERROR_XPATH_NOT_VALID               = "XPath is empty or null.";
    private static final String     ERROR_XPATH_NOT_FOUND               = "XPath not found: ";

    /**
     * Name and destination are checked for non-empty values by the String and Node constructors.
     * The version falls back to DUMMY_SERVICE_VER there. The copy constructor copies values
     * without checks.
     */
    private String                  pMessageName                        = null;                 		// message name
    private String                  pMessageVersion                     = null;                 		// message version
    private String                  pDestinationNode                    = null;                 		// destination node name
    private String                  pDescription                        = null;                 		// description
    /**
     * Holds String elements in insertion order, and duplicates are allowed. Both null and empty
     * mean "no xpaths" to getXPaths and getNode.
     */
    private Vector                  pXPaths                             = null;                 		// xpaths

    /**
     * Class constructor.
     *
     * @param messageName        Name of the integration broker operation/message
     * @param messageVersion     Version of the integration broker operation/message
     * @param destinationNode    Name of the destination node
     *
     * @exception com.drarirex.pt.sendmaster.exception.SendMasterParsingException
     *            If errors are encountered during object creation
     */
    public SendMasterEIP(String messageName, String messageVersion, String destinationNode) throws SendMasterParsingException {

        // The name is checked before the destination, so when both are invalid the name error is
        // the one reported.
        if ( !SendMasterUtil.isValidString(messageName) ) {
            throw new SendMasterParsingException( ERROR_TITLE + ERROR_MESSAGE_NAME_INVALID );
        }

        if ( !SendMasterUtil.isValidString(destinationNode) ) {
            throw new SendMasterParsingException( ERROR_TITLE + ERROR_DESTINATION_NODE_INVALID );
        }

        this.pMessageName           = messageName;

        // Only null takes the default version. An empty string is kept as given, whereas the Node
        // constructor also replaces empty values.
        if ( messageVersion == null ) {
            this.pMessageVersion = SendMasterConstant.DUMMY_SERVICE_VER;
        }
        else {
            this.pMessageVersion = messageVersion;
        }

        this.pDestinationNode       = destinationNode;
        this.pDescription           = null;
        this.pXPaths                = null;
    }

    /**
     * Class constructor.
     *
     * @param theEIP    A valid SendMasterEIP object to be deep copied into this object
     *
     * @exception com.drarirex.pt.sendmaster.exception.SendMasterParsingException
     *            If errors are encountered during object copy
     */
    public SendMasterEIP(SendMasterEIP theEIP) throws SendMasterParsingException {

        if ( theEIP == null ) {
            throw new SendMasterParsingException( ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL );
        }

        this.pMessageName           = theEIP.getMessageName();
        this.pMessageVersion        = theEIP.getMessageVersion();
        this.pDestinationNode       = theEIP.getDestinationNode();
        this.pDescription           = theEIP.getDescription();

        // getXPaths already returns copies, so later changes to either object's list do not reach
        // the other.
        String[] theXPaths = theEIP.getXPaths();
        if ( theXPaths != null ) {
            this.pXPaths = new Vector();
            for ( int i = 0; i < theXPaths.length; i++ ) {
                this.pXPaths.addElement( new String(theXPaths[i]) );
            }
        }
        else {
            this.pXPaths = null;
        }
    }

    /**
     * Class constructor.
     *
     * <p>
     * The passed in node must have the following XML structure:
     * <pre>
     *    &lt;eip messagename=&quot;&quot; messageversion=&quot;&quot; destinationnode=&quot;&quot;&gt;
     *       &lt;descr&gt;...&lt;/descr&gt;
     *      [&lt;xpath&gt;...&lt;/xpath&gt;]*
     *    &lt;/eip&gt;
     * </pre>
     * </p>
     *
     * @param theNode            A valid Node object that contains the EIP information
     *
     * @exception com.drarirex.pt.sendmaster.exception.InvalidNodeContentException
     *            If errors are encountered during object creation
     */
    public SendMasterEIP(Node theNode) throws InvalidNodeContentException {

        if ( theNode == null ) {
            throw new InvalidNodeContentException( ERROR_TITLE + ERROR_NODE_IS_NULL );
        }

        try {
            ExtendXml workDoc = new ExtendXml();

            this.pMessageName           = workDoc.getAttribute( theNode, ATTRIBUTE_MESSAGE_NAME );
            this.pMessageVersion        = workDoc.getAttribute( theNode, ATTRIBUTE_MESSAGE_VERSION );

            // The default version is applied before validation, so a missing or empty
            // messageversion attribute does not raise an error.
            if ( !SendMasterUtil.isValidString(this.pMessageVersion) ) {
                this.pMessageVersion = SendMasterConstant.DUMMY_SERVICE_VER;
            }

            this.pDestinationNode       = workDoc.getAttribute( theNode, ATTRIBUTE_DESTINATION_NODE );
            this.pDescription           = workDoc.findNodeValue( theNode, NODE_DESCRIPTION );
            this.pXPaths                = null;

            // Fields are assigned before these checks. If a check fails, the constructor throws
            // and the partly filled object is discarded.
            if ( !SendMasterUtil.isValidString(this.pMessageName) ) {
                throw new InvalidNodeContentException( ERROR_TITLE + ERROR_MESSAGE_NAME_INVALID );
            }

            if ( !SendMasterUtil.isValidString(this.pMessageVersion) ) {
                throw new InvalidNodeContentException( ERROR_TITLE + ERROR_MESSAGE_VERSION_INVALID );
            }

            if ( !SendMasterUtil.isValidString(this.pDestinationNode) ) {
                throw new InvalidNodeContentException( ERROR_TITLE + ERROR_DESTINATION_NODE_INVALID );
            }

            // Entries are added in document order, so getNode writes them back in the same order.
            NodeList theXPaths = workDoc.findNodes(theNode, NODE_XPATH);

            if ( theXPaths != null && theXPaths.getLength() > 0 ) {
                this.pXPaths = new Vector();

                for ( int i = 0; i < theXPaths.getLength(); i++ ) {
                    this.pXPaths.addElement( workDoc.getNodeValue(theXPaths.item(i)) );
                }
            }
        }
        catch (ExtendXmlException exe) {
            // Only the message text is carried over; the original exception is not attached.
            throw new InvalidNodeContentException( ERROR_TITLE + exe.getMessage() );
        }
    }

    /**
     * Used to get the message name associated with this EIP object.
     *
     * @return   String which represents the message name
     */
    public String getMessageName() {

        return this.pMessageName;
    }

    /**
     * Used to get the message version associated with this EIP object.
     *
     * @return   String which represents the message version
     */
    public String getMessageVersion() {

        return this.pMessageVersion;
    }

    /**
     * Used to get the destination node associated with this EIP object.
     *
     * @return   String which represents the destination node
     */
    public String getDestinationNode() {

        return this.pDestinationNode;
    }

    /**
     * Used to get the description associated with this EIP object.
     *
     * @return   String which represents the description of a given EIP
     */
    public String getDescription() {

        return this.pDescription;
    }

    /**
     * Used to set the description associated with this EIP object.
     *
     * @param theValue The description used for this EIP
     */
    public void setDescription(String theValue) {

        this.pDescription = theValue;
    }

    /**
     * Used to add an XPath to this EIP object.
     *
     * @param theXPath The XPath to add
     *
     * @exception com.drarirex.pt.sendmaster.exception.SendMasterParsingException
     *            If errors are encountered during xpath addition
     */
    public void addXPath(String theXPath) throws SendMasterParsingException {

        // Invalid strings are rejected but duplicates are not, so the same XPath can be stored
        // twice.
        if ( !SendMasterUtil.isValidString(theXPath) ) {
            throw new SendMasterParsingException( ERROR_TITLE + ERROR_XPATH_NOT_VALID );
        }

        if ( this.pXPaths == null ) {
            this.pXPaths = new Vector();
        }

        this.pXPaths.addElement( theXPath );
    }

    /**
     * Used to get all XPath values that are associated with this EIP object.
     *
     * @return An array of XPath values.  If none are found, a 0 length array is returned
     */
    public String[] getXPaths() {

        // Never returns null. Callers get an empty array when nothing was added, and also after
        // removeAllXPaths.
        if ( this.pXPaths == null ) {
            return new String[0];
        }

        String[] theXPaths = new String[this.pXPaths.size()];
        for ( int i = 0; i < this.pXPaths.size(); i++ ) {
            // Both the array and each element are new, so changing the result leaves this object
            // unchanged.
            theXPaths[i] = new String( (String) this.pXPaths.get(i) );
        }

        return theXPaths;
    }

    /**
     * Used to remove the passed in XPath value from this EIP object.
     *
     * @param theXPath The XPath to be removed
     *
     * @exception com.drarirex.pt.sendmaster.exception.SendMasterParsingException
     *            If errors are encountered during xpath removal
     */
    public void removeXPath(String theXPath) throws SendMasterParsingException {

        if ( !SendMasterUtil.isValidString(theXPath) ) {
            throw new SendMasterParsingException( ERROR_TITLE + ERROR_XPATH_NOT_VALID );
        }

        if ( this.pXPaths != null ) {
            // Removes only the first equal entry, so a second copy of a duplicate stays. Returning
            // right after removal keeps the index loop from skipping the shifted element.
            for ( int i = 0; i < this.pXPaths.size(); i++ ) {

                if ( ((String) this.pXPaths.get(i)).equals(theXPath) ) {
                    this.pXPaths.removeElementAt( i );
                    return;
                }
            }

        }

        // Reached both when no list exists and when no entry matched, so removing from an EIP with
        // no xpaths always throws.
        throw new SendMasterParsingException( ERROR_TITLE + ERROR_XPATH_NOT_FOUND + theXPath );
    }

    /**
     * Used to remove all XPaths associated with this EIP object.
     */
    public void removeAllXPaths() {

        // The Vector is set back to null so the object returns to its initial state, and getXPaths
        // then yields an empty array.
        if ( this.pXPaths != null ) {
            this.pXPaths.removeAllElements();
            this.pXPaths = null;
        }
    }

    /**
     * Returns a XML Node represented by this EIP object.
     *
     * <p>
     * The nodes returned will have the following XML structure:
     * <pre>
     *    &lt;eip messagename=&quot;&quot; messageversion=&quot;&quot; destinationnode=&quot;&quot;&gt;
     *      &lt;descr&gt;...&lt;/descr&gt;
     *      [&lt;xpath&gt;...&lt;/xpath&gt;]*
     *   &lt;/eip&gt;
     * </pre>
     * </p>
     *
     * @return A valid Node object
     *
     * @exception com.drarirex.pt.sendmaster.exception.SendMasterParsingException
     *            If errors are encountered during node generation
     */
    public Node getNode() throws SendMasterParsingException {

        try {
            ExtendXml workDoc = new ExtendXml();

            // Children follow the order the Node constructor reads back: attributes first, then
            // descr, then the xpath entries.
            Node theNode = workDoc.createNode( NODE_EIP );

            workDoc.createAttribute( theNode, ATTRIBUTE_MESSAGE_NAME, this.pMessageName );
            workDoc.createAttribute( theNode, ATTRIBUTE_MESSAGE_VERSION, this.pMessageVersion );
            workDoc.createAttribute( theNode, ATTRIBUTE_DESTINATION_NODE, this.pDestinationNode );

            workDoc.createCDATANode( theNode, NODE_DESCRIPTION, this.pDescription );

            // A null or empty list writes no xpath elements, and the Node constructor then leaves
            // its list null.
            if ( this.pXPaths != null && this.pXPaths.size() > 0 ) {
                for ( int i = 0; i < this.pXPaths.size(); i++ ) {
                    workDoc.createNode( theNode, NODE_XPATH, (String) this.pXPaths.get(i) );
                }
            }

            return theNode;
        }
        catch (ExtendXmlException exe) {
            throw new SendMasterParsingException( ERROR_TITLE + exe.getMessage() );
        }
    }

}
