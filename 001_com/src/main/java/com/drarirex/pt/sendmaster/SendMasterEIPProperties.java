/*
 * Keeps an in-memory list of SendMasterEIP entries, each identified by message name, message
 * version and destination node, and loads it from or saves it to XML files. The constructor that
 * takes paths parses every file and feeds each "eip" element through the private addEIP, which
 * rejects a second entry with the same three keys. Lookups, updates and removals scan the list for
 * that key triple. Public getters and the public addEIP hand back new SendMasterEIP instances
 * built from the stored ones, so edits reach the list only through updateEIP.
 */
package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.common.SendMasterEIP;
import com.drarirex.pt.sendmaster.exception.PropertiesFileLoadException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is used to manage EIPs corresponding to the messages that are published for SendMaster.
 *
 */
public class SendMasterEIPProperties
{
  private static final String NODE_EIPS = "eips";

  private static final String ERROR_TITLE = "EIP Properties: ";
  private static final String ERROR_FILE_PATH_NULL = "Propery file path is empty or null.";
  private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";
  private static final String ERROR_INTERNAL_LIST_IS_NULL = "The internal list contains no data.";
  private static final String ERROR_EIP_NOT_FOUND = "EIP not found.";
  private static final String ERROR_EIP_ALREADY_DEFINED = "EIP is already defined.";

  /**
   * Holds SendMasterEIP objects, or null until the first add and again after removeAllEIPs; null
   * and empty are handled differently by the methods below.
   */
  private Vector pEIPs;

  public SendMasterEIPProperties()
  {
    super();

    pEIPs = null;
  }

  /**
   * Loads and merges several files in order; any failure, including a key triple repeated across
   * files, aborts the whole load as a PropertiesFileLoadException.
   */
  public SendMasterEIPProperties(String theFilePaths) throws PropertiesFileLoadException
  {
    if (!SendMasterUtil.isValidString(theFilePaths))
      throw new PropertiesFileLoadException(ERROR_TITLE + ERROR_FILE_PATH_NULL);

    pEIPs = null;

    // For example "a.xml;b.xml" yields two paths that are parsed one after the other into the same
    // list.
    String[] thePaths = theFilePaths.split(";");

    for (int i = 0; i < thePaths.length; i++)
    {
      try
      {
        ExtendXml workDoc = new ExtendXml();

        workDoc.parseFile(thePaths[i], false);

        NodeList theEIPs = workDoc.findNodes(workDoc.getDocumentElement(), "eip");

        if ((theEIPs != null) && (theEIPs.getLength() > 0))
        {
          for (int j = 0; j < theEIPs.getLength(); j++)
            addEIP(new SendMasterEIP(theEIPs.item(j)));
        }
      }
      catch (Exception e)
      {
        // Only the message of the original exception is kept, prefixed with the title text.
        throw new PropertiesFileLoadException(ERROR_TITLE + e.getMessage());
      }
    }
  }

  /**
   * Writes all entries under one root element in UTF8; with no entries the file still gets the
   * empty root element.
   */
  public void save(String theFilePath) throws IOException
  {
    if (!SendMasterUtil.isValidString(theFilePath))
      throw new IOException(ERROR_TITLE + ERROR_FILE_PATH_NULL);

    try
    {
      ExtendXml workDoc = new ExtendXml();

      Node theNode = workDoc.createNode(NODE_EIPS);

      if ((pEIPs != null) && (pEIPs.size() > 0))
      {
        for (int i = 0; i < pEIPs.size(); i++)
        {
          SendMasterEIP tempEIP = (SendMasterEIP)pEIPs.get(i);

          // Each entry's node is imported beneath the root built above.
          workDoc.importNode(theNode, tempEIP.getNode());
        }
      }

      SendMasterFile.createFile(theFilePath, workDoc.getBytes(theNode, true), "UTF8", true);
    }
    catch (Exception e)
    {
      throw new IOException(ERROR_TITLE + e.getMessage());
    }
  }

  /**
   * The new entry is stored first and then a fresh instance is built from the stored one for the
   * caller; a duplicate key triple throws before anything is stored.
   */
  public SendMasterEIP addEIP(String messageName, String messageVersion, String destinationNode) throws SendMasterParsingException
  {
    // Returns a copy; changes to it must be stored with updateEIP.
    return new SendMasterEIP(addEIP(new SendMasterEIP(messageName, messageVersion, destinationNode)));
  }

  /**
   * Finds the entry with the same key triple and puts the passed object itself in its slot, so the
   * key fields cannot be changed this way.
   */
  public void updateEIP(SendMasterEIP theEIP) throws SendMasterParsingException
  {
    if (theEIP == null)
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);

    // A list that was never filled or was cleared gives the "no data" error rather than "not
    // found".
    if (pEIPs == null)
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);

    for (int i = 0; i < pEIPs.size(); i++)
    {
      SendMasterEIP tempEIP = (SendMasterEIP)pEIPs.get(i);

      if (SendMasterUtil.equals(tempEIP.getMessageName(), theEIP.getMessageName()) && SendMasterUtil.equals(tempEIP.getMessageVersion(), theEIP.getMessageVersion()) && SendMasterUtil.equals(tempEIP.getDestinationNode(), theEIP.getDestinationNode()))
      {
        pEIPs.setElementAt(theEIP, i);
        return;
      }
    }

    throw new SendMasterParsingException(ERROR_TITLE + ERROR_EIP_NOT_FOUND);
  }

  /**
   * Returns the removed stored object itself, not a new instance.
   */
  public SendMasterEIP removeEIP(String messageName, String messageVersion, String destinationNode) throws SendMasterParsingException
  {
    if (pEIPs == null)
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);

    for (int i = 0; i < pEIPs.size(); i++)
    {
      SendMasterEIP theEIP = (SendMasterEIP)pEIPs.get(i);

      if (SendMasterUtil.equals(messageName, theEIP.getMessageName()) && SendMasterUtil.equals(messageVersion, theEIP.getMessageVersion()) && SendMasterUtil.equals(destinationNode, theEIP.getDestinationNode()))
      {
        pEIPs.removeElementAt(i);

        return theEIP;
      }
    }

    throw new SendMasterParsingException(ERROR_TITLE + ERROR_EIP_NOT_FOUND);
  }

  /**
   * Setting the field back to null means later lookups report "no data" and getEIPs returns an
   * empty array, while the next add creates a new list.
   */
  public void removeAllEIPs()
  {
    if (pEIPs != null)
    {
      pEIPs.removeAllElements();
      pEIPs = null;
    }
  }

  /**
   * Never returns null: no list gives a zero-length array, otherwise one new instance per stored
   * entry in list order.
   */
  public SendMasterEIP[] getEIPs() throws SendMasterParsingException
  {
    if (pEIPs == null)
      return (SendMasterEIP[])Array.newInstance(SendMasterEIP.class, 0);

    SendMasterEIP[] theEIPList = (SendMasterEIP[])Array.newInstance(SendMasterEIP.class, pEIPs.size());

    for (int i = 0; i < pEIPs.size(); i++)
      theEIPList[i] = new SendMasterEIP((SendMasterEIP)pEIPs.get(i));

    return theEIPList;
  }

  /**
   * Matching uses SendMasterUtil.equals on all three keys, and the first match is returned as a
   * new instance.
   */
  public SendMasterEIP getEIP(String messageName, String messageVersion, String destinationNode) throws SendMasterParsingException
  {
    if (pEIPs == null)
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);

    for (int i = 0; i < pEIPs.size(); i++)
    {
      SendMasterEIP theEIP = (SendMasterEIP)pEIPs.get(i);

      if (SendMasterUtil.equals(messageName, theEIP.getMessageName()) && SendMasterUtil.equals(messageVersion, theEIP.getMessageVersion()) && SendMasterUtil.equals(destinationNode, theEIP.getDestinationNode()))
        return new SendMasterEIP(theEIP);
    }

    throw new SendMasterParsingException(ERROR_TITLE + ERROR_EIP_NOT_FOUND);
  }

  /**
   * Works as the single gate for adding entries, used both by file loading and by the public
   * addEIP, so duplicates are caught on either path.
   */
  private SendMasterEIP addEIP(SendMasterEIP theEIP) throws SendMasterParsingException
  {
    if (theEIP == null)
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);

    if (pEIPs == null)
      pEIPs = new Vector();
    else
    {
      for (int i = 0; i < pEIPs.size(); i++)
      {
        SendMasterEIP tempEIP = (SendMasterEIP)pEIPs.get(i);

        if (SendMasterUtil.equals(tempEIP.getMessageName(), theEIP.getMessageName()) && SendMasterUtil.equals(tempEIP.getMessageVersion(), theEIP.getMessageVersion()) && SendMasterUtil.equals(tempEIP.getDestinationNode(), theEIP.getDestinationNode()))
          throw new SendMasterParsingException(ERROR_TITLE + ERROR_EIP_ALREADY_DEFINED);
      }
    }

    // The stored entry is built from the argument rather than being the argument, so the caller's
    // object and the list entry are separate instances.
    SendMasterEIP newEIP = new SendMasterEIP(theEIP);

    pEIPs.addElement(newEIP);

    return newEIP;
  }

  /**
   * Runs a round trip: builds two sets of one entry each, saves them, then merges both files and
   * saves the result.
   */
  public static void main(String[] args)
  {
    try
    {
      SendMasterEIPProperties theProps = new SendMasterEIPProperties();

      SendMasterEIP theNewEIP = theProps.addEIP("QE_SYNC_MSG", "VERSION_1", "QE_LOCAL");

      theNewEIP.addXPath("MSGDATA/TRANSACTION/QE_SALES_ORDER/QE_ACCT_ID");
      theNewEIP.setDescription("Outbound synchronous QE_SYNC_MSG from QE_UNDERDOG to QE_LOCAL");

      // Needed because the instance returned by addEIP is not the one in the list; without this
      // the XPath and description would not be saved.
      theProps.updateEIP(theNewEIP);
      theProps.save("C:\\Documents and Settings\\jdoe\\Desktop\\eipprops.xml");

      theProps = new SendMasterEIPProperties();

      theNewEIP = theProps.addEIP("QE_SALES_ORDER_SYNC", "VERSION_1", "QE_LOCAL");

      theNewEIP.addXPath("MSGDATA/TRANSACTION/QE_SALES_ORDER/QE_ACCT_ID");

      theProps.updateEIP(theNewEIP);
      theProps.save("C:\\Documents and Settings\\jdoe\\Desktop\\eipprops2.xml");

      SendMasterEIPProperties thePropsConcat = new SendMasterEIPProperties("C:\\Documents and Settings\\jdoe\\Desktop\\eipprops.xml;C:\\Documents and Settings\\jdoe\\Desktop\\eipprops2.xml");

      thePropsConcat.save("C:\\Documents and Settings\\jdoe\\Desktop\\eipprops3.xml");

      // The merged file already holds the entry from the second file, so loading it again raises
      // the already-defined error and the catch prints that message.
      thePropsConcat = new SendMasterEIPProperties("C:\\Documents and Settings\\jdoe\\Desktop\\eipprops3.xml;C:\\Documents and Settings\\jdoe\\Desktop\\eipprops2.xml");
    }
    catch (Exception ioe)
    {
      System.out.println(ioe.getMessage());
    }
  }
}
