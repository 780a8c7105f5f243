package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.common.SendMasterEIP;
import com.drarirex.pt.sendmaster847.exception.PropertiesFileLoadException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.io.IOException;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>This class manages a list of EIP property definitions, loaded from and
 * saved to XML files.</p>
 * @see com.drarirex.pt.sendmaster847.common.SendMasterEIP
 */
public class SendMasterEIPProperties {
    private static final String NODE_EIPS = "eips";

    private static final String ERROR_TITLE = "EIP Properties: ";
    private static final String ERROR_FILE_PATH_NULL = ERROR_TITLE +
        "Propery file path is empty or null.";
    private static final String ERROR_PASSED_OBJECT_IS_NULL = ERROR_TITLE +
        "Passed object is null.";
    private static final String ERROR_INTERNAL_LIST_IS_NULL = ERROR_TITLE +
        "The internal list contains no data.";
    private static final String ERROR_EIP_NOT_FOUND = ERROR_TITLE +
        "EIP not found.";
    private static final String ERROR_EIP_ALREADY_DEFINED = ERROR_TITLE +
        "EIP is already defined.";

    /**
     * The list holds SendMasterEIP entries. Message name, version and destination node form a
     * unique key, which addEIP enforces. Null means no entries yet. getEIPs treats null as empty,
     * but getEIP, updateEIP and removeEIP throw the "no data" error instead of "not found".
     */
    private Vector pEIPs;

    /**
     * Create an instance of EIPProperties.
     */
    public SendMasterEIPProperties() {
        pEIPs = null;
    }

    /**
     * Creates an instance of EIPProperties, from a set of files delimited by ";"
     * @param theFilePaths String
     * @throws PropertiesFileLoadException
     */
    public SendMasterEIPProperties(String theFilePaths) throws
        PropertiesFileLoadException {
        if (!SendMasterUtil.isValidString(theFilePaths))
            throw new PropertiesFileLoadException(ERROR_FILE_PATH_NULL);

        pEIPs = null;
        // A trailing ";" adds no empty path, because String.split drops trailing empty strings.
        // Files are read in order, and all their EIPs go into one list.
        String[] thePaths = theFilePaths.split(";");
        for (int i = 0; i < thePaths.length; i++) {
            try {
                ExtendXml workDoc = new ExtendXml();
                workDoc.parseFile(thePaths[i], false);
                NodeList theEIPs = workDoc.findNodes(workDoc.getDocumentElement(),
                    "eip");

                if (theEIPs != null && theEIPs.getLength() > 0) {
                    for (int j = 0; j < theEIPs.getLength(); j++) {
                        addEIP(new SendMasterEIP(theEIPs.item(j)));
                    }
                }
            }
            catch (Exception e) {
                // Any failure ends the load, including a duplicate key across two files. Every
                // cause is reported as a PropertiesFileLoadException carrying the original
                // message.
                throw new PropertiesFileLoadException(ERROR_TITLE + e.getMessage());
            }
        }
    }

    /**
     * Save the entire object to a file.
     * @param theFilePath String
     * @throws IOException
     */
    public void save(String theFilePath) throws IOException {
        if (!SendMasterUtil.isValidString(theFilePath))
            throw new IOException(ERROR_FILE_PATH_NULL);

        try {
            ExtendXml workDoc = new ExtendXml();
            // The root is "eips", the element name the path constructor searches under. With no
            // entries, an empty root is still written.
            Node theNode = workDoc.createNode(NODE_EIPS);

            if (pEIPs != null && pEIPs.size() > 0) {
                SendMasterEIP tempEIP;
                for (int i = 0; i < pEIPs.size(); i++) {
                    tempEIP = (SendMasterEIP) pEIPs.get(i);
                    workDoc.importNode(theNode, tempEIP.getNode());
                }
            }
            SendMasterFile.createFile(theFilePath,
                                workDoc.getBytes(theNode, true),
                                "UTF8", true);
        }
        catch (Exception e) {
            // Parse and write failures are all reported as IOException with the title prefix.
            throw new IOException(ERROR_TITLE + e.getMessage());
        }
    }

    /**
     * Creates an EIP from the primary keys and adds it to the list of
     * defined EIPs. Returns a copy of the added EIP.
     * @param messageName String
     * @param messageVersion String
     * @param destinationNode String
     * @return SendMasterEIP
     * @throws SendMasterParsingException
     */
    public SendMasterEIP addEIP(String messageName,
                    String messageVersion, String destinationNode) throws
        SendMasterParsingException {
        // Returns a copy of the stored entry. Edits to it reach the list only through updateEIP.
        return new SendMasterEIP(addEIP(new SendMasterEIP(messageName,
            messageVersion, destinationNode)));
    }

    /**
     * Updates a defined EIP for the private list.
     * @param theEIP SendMasterEIP
     * @throws SendMasterParsingException
     */
    public void updateEIP(SendMasterEIP theEIP) throws SendMasterParsingException {
        // An entry is matched only by its three key fields, so an EIP whose keys were changed is
        // not found. To rename a key, remove the old entry and add a new one.
        if (theEIP == null)
            throw new SendMasterParsingException(ERROR_PASSED_OBJECT_IS_NULL);
        if (pEIPs == null)
            throw new SendMasterParsingException(ERROR_INTERNAL_LIST_IS_NULL);

        SendMasterEIP tempEIP;
        for (int i = 0; i < pEIPs.size(); i++) {
            tempEIP = (SendMasterEIP) pEIPs.get(i);
            if (SendMasterUtil.equals(tempEIP.getMessageName(),
                                theEIP.getMessageName()) &&
                SendMasterUtil.equals(tempEIP.getMessageVersion(),
                                theEIP.getMessageVersion()) &&
                SendMasterUtil.equals(tempEIP.getDestinationNode(),
                                theEIP.getDestinationNode())) {
                // The passed object itself takes the slot, not a copy of it.
                pEIPs.setElementAt(theEIP, i);
                return;
            }
        }

        throw new SendMasterParsingException(ERROR_EIP_NOT_FOUND);
    }

    /**
     * Removes and returns a defined EIP based on the primary keys.
     * @param messageName String
     * @param messageVersion String
     * @param destinationNode String
     * @return SendMasterEIP
     * @throws SendMasterParsingException
     */
    public SendMasterEIP removeEIP(String messageName,
                    String messageVersion, String destinationNode) throws
        SendMasterParsingException {
        if (pEIPs == null)
            throw new SendMasterParsingException(ERROR_INTERNAL_LIST_IS_NULL);

        SendMasterEIP theEIP;
        for (int i = 0; i < pEIPs.size(); i++) {
            theEIP = (SendMasterEIP) pEIPs.get(i);
            if (SendMasterUtil.equals(messageName,
                                theEIP.getMessageName()) &&
                SendMasterUtil.equals(messageVersion,
                                theEIP.getMessageVersion()) &&
                SendMasterUtil.equals(destinationNode,
                                theEIP.getDestinationNode())) {
                pEIPs.removeElementAt(i);
                return theEIP;
            }
        }

        throw new SendMasterParsingException(ERROR_EIP_NOT_FOUND);
    }

    /**
     * Removes all defined EIPs from the private list.
     */
    public void removeAllEIPs() {
        // Resetting to null, not just emptying, restores the never-filled state. Lookups then
        // report "no data". Removing the last entry through removeEIP leaves an empty list, and
        // lookups report "not found".
        if (pEIPs != null) {
            pEIPs.removeAllElements();
            pEIPs = null;
        }
    }

    /**
     * Gets the entire list of currently defined EIPs. Each returned EIP
     * is a copy. Changing data values on it will have no effect on the
     * internal list managing all the EIP data. To make those changes
     * take effect, use updateEIP()
     * @see #updateEIP
     * @return SendMasterEIP[]
     * @throws SendMasterParsingException
     */
    public SendMasterEIP[] getEIPs() throws SendMasterParsingException {
        // Returns an empty array, not an error, when nothing was ever added.
        if (pEIPs == null)
            return new SendMasterEIP[0];

        SendMasterEIP[] theEIPList = new SendMasterEIP[pEIPs.size()];
        for (int i = 0; i < pEIPs.size(); i++) {
            // Each element is copied so callers cannot change the stored entries.
            theEIPList[i] = new SendMasterEIP((SendMasterEIP) pEIPs.get(i));
        }

        return theEIPList;
    }

    /**
     * Returns only one EIP from the current list of defined EIPs, based on the
     * primary keys. The returned EIP is a copy. Changes to its contents
     * will have no effect on the internal list managing all the EIP data. To
     * make those changes take effect, use updateEIP()
     * @param messageName String
     * @param messageVersion String
     * @param destinationNode String
     * @return SendMasterEIP
     * @throws SendMasterParsingException
     */
    public SendMasterEIP getEIP(String messageName, String messageVersion,
                  String destinationNode) throws SendMasterParsingException {
        if (pEIPs == null)
            throw new SendMasterParsingException(ERROR_INTERNAL_LIST_IS_NULL);

        SendMasterEIP theEIP;
        for (int i = 0; i < pEIPs.size(); i++) {
            theEIP = (SendMasterEIP) pEIPs.get(i);
            if (SendMasterUtil.equals(messageName,
                                theEIP.getMessageName()) &&
                SendMasterUtil.equals(messageVersion,
                                theEIP.getMessageVersion()) &&
                SendMasterUtil.equals(destinationNode,
                                theEIP.getDestinationNode())) {
                return new SendMasterEIP(theEIP);
            }
        }

        throw new SendMasterParsingException(ERROR_EIP_NOT_FOUND);
    }

    /**
     * Add the EIP to the internal list. Returns the added reference, which is a
     * copy from the passed in EIP.
     * @param theEIP SendMasterEIP
     * @throws SendMasterParsingException
     * @return SendMasterEIP
     */
    private SendMasterEIP addEIP(SendMasterEIP theEIP) throws
        SendMasterParsingException {
        if (theEIP == null)
            throw new SendMasterParsingException(ERROR_PASSED_OBJECT_IS_NULL);

        // The first add creates the list. Later adds reject a key already present, so each key
        // matches at most one entry in every lookup loop.
        if (pEIPs == null)
            pEIPs = new Vector();
        else {
            SendMasterEIP tempEIP;
            for (int i = 0; i < pEIPs.size(); i++) {
                tempEIP = (SendMasterEIP) pEIPs.get(i);
                if (SendMasterUtil.equals(tempEIP.getMessageName(),
                                    theEIP.getMessageName()) &&
                    SendMasterUtil.equals(tempEIP.getMessageVersion(),
                                    theEIP.getMessageVersion()) &&
                    SendMasterUtil.equals(tempEIP.getDestinationNode(),
                                    theEIP.getDestinationNode())) {
                    throw new SendMasterParsingException(ERROR_EIP_ALREADY_DEFINED);
                }
            }
        }

        // Only a copy is stored, so the caller's object stays detached from the list.
        SendMasterEIP newEIP = new SendMasterEIP(theEIP);
        pEIPs.addElement(newEIP);
        return newEIP;
    }

    public static void main(String[] args) {
        try {
            SendMasterEIPProperties theProps = new SendMasterEIPProperties();

            SendMasterEIP theNewEIP = theProps.addEIP("QE_SYNC_MSG", "VERSION_1", "QE_LOCAL");
            theNewEIP.addXPath("MSGDATA/TRANSACTION/QE_SALES_ORDER/QE_ACCT_ID");
            theNewEIP.setDescription("Outbound synchronous QE_SYNC_MSG from QE_UNDERDOG to QE_LOCAL");
            // theNewEIP is a copy, so the XPath and description are stored only by this call.
            theProps.updateEIP(theNewEIP);

            theProps.save("C:\\Documents and Settings\\exampleuser\\Desktop\\eipprops.xml");

            theProps =
                new SendMasterEIPProperties();
            theNewEIP = theProps.addEIP("QE_SALES_ORDER_SYNC", "VERSION_1", "QE_LOCAL");
            theNewEIP.addXPath("MSGDATA/TRANSACTION/QE_SALES_ORDER/QE_ACCT_ID");
            theProps.updateEIP(theNewEIP);

            theProps.save("C:\\Documents and Settings\\exampleuser\\Desktop\\eipprops2.xml");

            SendMasterEIPProperties thePropsConcat =
                new SendMasterEIPProperties(
                    "C:\\Documents and Settings\\exampleuser\\Desktop\\eipprops.xml" +
                    ";" +
                    "C:\\Documents and Settings\\exampleuser\\Desktop\\eipprops2.xml");
            thePropsConcat.save("C:\\Documents and Settings\\exampleuser\\Desktop\\eipprops3.xml");

            // This load fails. eipprops3 already holds QE_SALES_ORDER_SYNC (copied from
            // eipprops2), so reading eipprops2 again hits the already-defined check.
            thePropsConcat =
                new SendMasterEIPProperties(
                    "C:\\Documents and Settings\\exampleuser\\Desktop\\eipprops3.xml" +
                    ";" +
                    "C:\\Documents and Settings\\exampleuser\\Desktop\\eipprops2.xml");
        }
        catch (Exception ioe) {
            System.out.println(ioe.getMessage());
        }
    }
}
