package com.drarirex.pt.integrationgateway.qas;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;

import java.io.IOException;

/**
 * This class is used to pick up the Block XML file which will be processed
 * and returned as response message to client
 *
 */
public class QASRepositoryReader
{
  private XmlDocument m_ResponseXml = null;
  private XmlNode m_MethodNode = null;
  private String  m_QASMsgName = null;
  private String m_QueryDirectory = null;
  private String m_BlockFileName = null;
  private String m_RespStatus = null;
  private int m_BlockNumber = 0;
  private boolean m_bSoapFault = false;
  private QASRepositoryUtil qasUtil = new QASRepositoryUtil();

  public void QASRepositoryReader(){}

  /**
   * This method is used to de-serialize the response data into the
   * internal objects
   *
   * @param msgName - Name of the QAS request message processed
   * @param xmlData - XML data to be processed, which represents
   *                  the SOAP message normally
   * @throws QASException - if the XML data can't be parsed
   */
  public void setInputXml(String msgName, String xmlData)
  throws QASException
  {
    // Must be called before processMessage, which dispatches on this name.
    m_QASMsgName = msgName;

    boolean bValidXml = false;
    try
    {
      m_ResponseXml = new XmlDocument();
      bValidXml = m_ResponseXml.ParseXmlFromString (xmlData);
    } //End of try
    catch( XmlException xmlEx )
    {
      // Parser errors are wrapped with no message, so the general failure catalog entry applies.
      throw new QASException(null, xmlEx);
    } //End of catch

    if(!bValidXml)
    {
      // A false result from the parser also yields the default failure exception.
      throw new QASException();
    } //fi
  } //End of method setInputXml

  /**
   * This method is used to process the request and return the response
   *
   * @return Value - String XML representing the result message.
   * @throws QASException in case of any exception
   */
  public String processMessage()
  throws QASException
  {
    // A SOAP fault in the body is passed back unchanged, before any directory check.
    parseInputXml();
    if(m_bSoapFault)
    {
      //It is a soap fault, simply return the xml, no need of further processing
      return m_ResponseXml.GenXmlString();
    } //fi

    //Validate the query directory passed
    if(!qasUtil.validateDirectory(m_QueryDirectory))
    {
      throw new QASException();
    } //fi
    else
    {
      // Only a directory that passes validation is expanded to its full repository path.
      m_QueryDirectory = qasUtil.getFullRepositoryPath(m_QueryDirectory);
    } //else

    if(m_QASMsgName.equals(QASDefines.GETQUERYRESULTS))
    {
      //Process the getQueryResults request
      return processGetQueryResults();
    } //fi - GetQueryResults
    else if(m_QASMsgName.equals(QASDefines.CLOSEQUERY))
    {
      //Process the close query request
      return processCloseQuery();
    } //fi - CloseQuery
    else if(m_QASMsgName.equals(QASDefines.CANCELQUERY))
    {
      //Process the cancel query request
      return processCancelQuery();
    } //fi - CancelQuery

    //Unknown message name
    return null;
  }//End of method processMessage

  private void parseInputXml()
  throws QASException
  {
    try
    {
      //Extract the Body
      XmlNode soapEnvelope = m_ResponseXml.GetDocumentElement();
      XmlNode node = null;
      int nodeCount = 0;
      // Matching uses local names, so any namespace prefix on Body is accepted.
      for(nodeCount=0; nodeCount < soapEnvelope.GetChildNodeCount(); nodeCount++)
      {
        node = soapEnvelope.GetChildNode(nodeCount);
        if(node.GetLocalName().compareTo(QASDefines.SOAP_BODY) == 0)
        {
          break;
        } //fi
      } //End of for

      //Get the method node
      m_MethodNode = node.GetChildNode(0);

      //Get associated values for this message
      //Check if it is a SOAP Fault, if so, set that flag to true

      if(m_MethodNode.GetLocalName().compareTo(QASDefines.SOAP_FAULT) == 0)
      {
        m_bSoapFault = true;
        return;
      } //fi

      // The method element's first child carries the status, query directory and block number
      // fields.
      node = m_MethodNode.GetChildNode(0);
      for(nodeCount=0; nodeCount < node.GetChildNodeCount(); nodeCount++)
      {
        String nodeName = node.GetChildNode(nodeCount).GetLocalName();
        String nodeValue = node.GetChildNode(nodeCount).GetNodeValue();
        if(nodeName.equals(QASDefines.QUERY_STATUS) || nodeName.equals(QASDefines.CLOSE_STATUS) ||
        nodeName.equals(QASDefines.CANCEL_STATUS))
        {
          m_RespStatus = nodeValue;
        } //fi - Status
        else if(nodeName.equals(QASDefines.QUERY_DIR))
        {
          m_QueryDirectory = nodeValue;
        } //fi - Query Directory
        else if(nodeName.equals(QASDefines.BLOCK_NUMBER))
        {
          // A non-numeric BlockNumber throws NumberFormatException, which is not wrapped in
          // QASException.
          m_BlockNumber = Integer.parseInt(nodeValue);
        } //fi - Block Number
      } //End of for
    } //End of try block
    catch(XmlException xmlEx)
    {
      throw new QASException(null, xmlEx);
    } //End of catch block
  }//End of method parseInputXml

  /**
   * Rebuilds the method element as a return typed ns:QueryResultsList holding a Status. For
   * running or success it waits for the block file and splices its content in.
   */
  private String processGetQueryResults()
  throws QASException
  {
    //Check for status codes, if necessary read the block number
    //file to get data, else return the response data in message
    try
    {
      //Replace in the XML document the resultEnum element
      m_MethodNode.RemoveAllChildNode();
      XmlNode retNode = m_MethodNode.AddElement(QASDefines.RETURN_NODE);
      retNode.AddAttribute(QASDefines.TYPE_ATTR, QASDefines.RESP_NAMESPACE + QASDefines.RESULT_LIST_ELEM);
      XmlNode rsltNode = retNode.AddElement(QASDefines.RSLT_STATUS_ELEM);
      rsltNode.AddAttribute(QASDefines.TYPE_ATTR, QASDefines.RESP_NAMESPACE + QASDefines.RESULT_ENUM_ELEM);

      int statusEnum = qasUtil.getStatusEnum(m_RespStatus);
      switch(statusEnum)
      {
      // Error and killed purge the query directory, then fall through on purpose to echo the
      // status as idNotFound does.
      case QASDefines.STATUS_ENUM_ERROR:
      case QASDefines.STATUS_ENUM_KILLED:
        //Purge the directory and return simlarly otherwise
        qasUtil.deleteDirectory(m_QueryDirectory);
        //Proceed to next
      case QASDefines.STATUS_ENUM_ID_NOTFOUND:
        rsltNode.SetNodeValue(m_RespStatus);
        break;
      case QASDefines.STATUS_ENUM_RUNNING:
      case QASDefines.STATUS_ENUM_SUCCESS:
        //Processing needs to continue, wait for the arrival of new file or return with block
        //not found
        String fileName = m_QueryDirectory;
        //Append if necessary
        if(!fileName.endsWith(QASDefines.DELIMITER))
        {
          fileName += QASDefines.DELIMITER;
        } //fi
        // Directory "q1" with block 3 gives "q1/Block_3.xml".
        fileName += QASDefines.BLOCK_FILE_PREFIX + m_BlockNumber + QASDefines.BLOCK_FILE_EXT;
        if(waitForFileCreation(fileName))
        {
          String data = qasUtil.readFromFile(fileName);
          if(data == null)
          {
            throw new QASException();
          } //fi

          //Now remove the entire QueryResultList and add as simple string by inclusion
          retNode.RemoveAllChildNode();
          //The only way to do this is by means of a string
          StringBuffer xmlResponse = new StringBuffer(m_ResponseXml.GenXmlString());
          // After clearing, the return element serializes self-closed, ending in
          // "ns:QueryResultsList"/>. That 23-character tail becomes a 22-character opening tag, so
          // index+len-1 points just past its '>'. If that exact form is not found, indexOf gives
          // -1 and replace throws.
          String searchStr = "\"" + QASDefines.RESP_NAMESPACE + QASDefines.RESULT_LIST_ELEM + "\"/>";
          int len = searchStr.length();
          int index = xmlResponse.indexOf(searchStr);
          xmlResponse.replace(index, index+len, "\"" + QASDefines.RESP_NAMESPACE + QASDefines.RESULT_LIST_ELEM +
                              "\">");
          // Block file content is inserted verbatim, not escaped, so it must be a well-formed XML
          // fragment.
          xmlResponse.insert(index+len-1, data+"</" + QASDefines.RETURN_NODE + ">");
          String s = xmlResponse.toString();
          return s;
        } //fi
        else
        {
          //Block not available, return with appropriate response
          if(statusEnum == QASDefines.STATUS_ENUM_RUNNING)
          {
            // A running query may still produce the block, so running is echoed and the client can
            // ask again. A finished query without the block gets blockNotFound.
            rsltNode.SetNodeValue(m_RespStatus);
          } //fi
          else
          {
            rsltNode.SetNodeValue(QASDefines.STATUS_STR_BLOCK_NOTFOUND);
          } //else
        } //else
        break;
      // A status string with no known enum gives the general failure.
      default:
        //Return an internal error here
        throw new QASException();
      } //End of switch
    } //End of try
    catch(XmlException xmlEx)
    {
      throw new QASException(null, xmlEx);
    } //End of catch
    catch(IOException ioEx)
    {
      throw new QASException(null, ioEx);
    } //End of catch
    return m_ResponseXml.GenXmlString();
  } //End of method processGetQueryResults

  private String processCloseQuery()
  throws QASException
  {
    try
    {
      m_MethodNode.RemoveAllChildNode();
      XmlNode retNode = m_MethodNode.AddElement(QASDefines.RETURN_NODE);
      retNode.AddAttribute(QASDefines.TYPE_ATTR, QASDefines.RESP_NAMESPACE + QASDefines.CLOSE_ENUM_ELEM);
      //Configure the return data
      retNode.SetNodeValue(m_RespStatus);
      // The directory is purged only when close succeeded. Cancel below purges it whatever the
      // status.
      if(m_RespStatus.equals(QASDefines.STATUS_STR_SUCCESS))
      {
        qasUtil.deleteDirectory(m_QueryDirectory);
      } //fi
     } //End of try
    catch(XmlException xmlEx)
    {
      throw new QASException(null, xmlEx);
    } //End of catch

    return m_ResponseXml.GenXmlString();
  } //End of method processCloseQuery

  private String processCancelQuery()
  throws QASException
  {
    try
    {
      m_MethodNode.RemoveAllChildNode();
      XmlNode retNode = m_MethodNode.AddElement(QASDefines.RETURN_NODE);
      retNode.AddAttribute(QASDefines.TYPE_ATTR, QASDefines.RESP_NAMESPACE + QASDefines.CANCEL_ENUM_ELEM);
      //Configure the return data
      retNode.SetNodeValue(m_RespStatus);
      qasUtil.deleteDirectory(m_QueryDirectory);
     } //End of try
    catch(XmlException xmlEx)
    {
      throw new QASException(null, xmlEx);
    } //End of catch

    return m_ResponseXml.GenXmlString();
  } //End of method processCancelQuery


  private boolean waitForFileCreation(String fileName)
  {
    int waitTimeout = 0;
    try
    {
      // A missing property also lands in the catch, since Integer.parseInt(null) throws
      // NumberFormatException. The value is in seconds.
      waitTimeout = Integer.parseInt(IntegrationGatewayProperties.getIGProp("ig.qas.readerWaitTime"));
    } //End of try
    catch(NumberFormatException nfEx)
    {
      waitTimeout = QASDefines.DEFAULT_READER_WAITTIME;
    } //End of catch

    QASFileSynchronizer fileSynchronizer = QASFileSynchronizer.getInstance();
    // Waits up to waitTimeout seconds on the shared synchronizer, returning early once notified
    // and the file exists.
    return fileSynchronizer.waitForFile(fileName, waitTimeout);
  } //End of method waitForFileCreation
}
