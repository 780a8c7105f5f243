/*
 * Holds the EIP entries used for loopback in a single, lazily loaded instance. getInstance reads
 * the property files named by ig.EIPMsgProp.<n>.propFile, for n from 1 to ig.EIPMsgProp.count, on
 * its first call and again after refreshProperties sets the reload flag. Each file's eip elements
 * become EIP objects in the static eipList, and each one's input directory comes from that file's
 * own inputDirectory property or else from the global one. Lookups compare message name, version
 * and destination node, and the first match wins.
 */
package com.drarirex.pt.integrationgateway.eiptesttool;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;

import java.util.Vector;

public class EIPTestToolProperties
{
  private static String EIP_MSG_PROP_COUNT = "ig.EIPMsgProp.count";
  public static String EIP_INPUT_DIR = "ig.EIPInputDirectory";
  public static String EIP_REQUEST_RESPONSE_OUTPUT_PATH="ig.EIPRequestResponseOutputPath";
  
  /**
   * Static and shared by all callers; cleared and refilled on each reload that finds a non-zero
   * count.
   */
  public static Vector eipList = new Vector();
  /**
   * Starts true so the first getInstance call reads the properties.
   */
  private static boolean refreshProperties = true;
  String eipInputDirectory=null;
  public static EIPTestToolProperties singleton= null;
  
  /**
   * Synchronized so concurrent callers cannot create or reload the instance at the same time. The
   * flag is cleared only after readProperties returns, so a failed read is tried again on the next
   * call.
   */
  public synchronized static EIPTestToolProperties getInstance() throws GeneralFrameworkException 
  {
    if (singleton == null)
    {
        singleton = new EIPTestToolProperties();
    }
    if (refreshProperties)
    {
        singleton.readProperties();
        refreshProperties = false; 
    }
     
    return singleton;
  }
  
  private void readProperties() throws GeneralFrameworkException
  {
    String strEipMsgPropCount = IntegrationGatewayProperties.getIGProp(EIP_MSG_PROP_COUNT);
    eipInputDirectory=IntegrationGatewayProperties.getIGProp(EIP_INPUT_DIR);
   
    // A missing or empty count keeps the current list unchanged; a count that is not a number is
    // treated as 0 and does the same.
    if (strEipMsgPropCount == null || strEipMsgPropCount.length() == 0)
        return;
    int eipMsgPropCount = 0;
    try
    {
        eipMsgPropCount = Integer.parseInt(strEipMsgPropCount);
    }
    catch (Exception e) {}
    
    if (eipMsgPropCount == 0)
        return;
    
    // EIPs of all configured property files are collected into one list.
    eipList.clear();
    // Property files are numbered from 1; a gap in the numbering raises an error, and a failure in
    // one file ends the reload with the earlier files' EIPs already in the list.
    for (int index = 1; index <= eipMsgPropCount; index++)
    {
        String tempProp = IntegrationGatewayProperties.getIGProp("ig.EIPMsgProp." + index + ".propFile");
        if (tempProp == null)
        {
            throw new GeneralFrameworkException("Count of the EIP test message property entries does not mach with location entries. ", 
                        new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
						10402, new String [] {"EIPCount is wrong"} ), 
                                null);
        }
        try
        {
        	loadPropertiesFromFile(tempProp,"ig.EIPMsgProp." + index + ".inputDirectory");
        }
        catch(GeneralFrameworkException gfe)
        {
        	throw new GeneralFrameworkException("File Name : " + tempProp + ". "+gfe.getMessage(), 
            	new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
                10402, new String [] {"Invalid File Name : " + tempProp} ), 
                null);  
        }
        
    }
  }
  private void loadPropertiesFromFile(String fileName, String dirProperty) throws GeneralFrameworkException
  {
      XmlDocument xmlDocument = new XmlDocument();
      XmlNodeList eipNodeList;
      try
	    {
          xmlDocument.ParseXmlFromFile(fileName);
      }
      catch (XmlException xe)
	    {
		    xe.printStackTrace();
	        throw new GeneralFrameworkException(xe.getMessage(), 
	            new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
	            	10402, new String [] {xe.getMessage()} ), 
	                null);
	    }  
      try
	    {
          eipNodeList = xmlDocument.GetDocumentElement().FindNodes(
                "eip");
      }
      catch (XmlException xe)
	    {
	        throw new GeneralFrameworkException(xe.getMessage(), 
	            new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
	            	10402, new String [] {xe.getMessage()} ), 
	                null);
	    }      
      
      for (int index=0; index<eipNodeList.size(); index++)
      {
        XmlNode eipNode = eipNodeList.Get(index);
        

        EIP eip = new EIP(eipNode);
       
        // Duplicates are checked against everything loaded so far, so the same name, version and
        // destination in two different files is also rejected.
        if (isEIPExists(eip))
        {
            throw new GeneralFrameworkException("Duplicate EIP found check your Properties file. "+fileName, 
            new com.drarirex.pt.integrationgateway.common.MessageCatalogEntry(
            10402, new String [] {"Duplicate EIP"} ), 
            null);        
        }
        // A set, non-empty per-file input directory takes precedence; otherwise the global
        // directory read in readProperties is used.
        if(IntegrationGatewayProperties.getIGProp(dirProperty)!=null && IntegrationGatewayProperties.getIGProp(dirProperty).length()!=0)
	        eip.setEIPInputDirectory(IntegrationGatewayProperties.getIGProp(dirProperty));
	    else
	       eip.setEIPInputDirectory(eipInputDirectory);
	    eipList.add(eip);  
      }
  }
  
  public String getEIPInputDirectory()
  {
	return eipInputDirectory;
  }
  
  public static void refreshProperties()
  {
    refreshProperties = true;
  }

  public Vector getEIPs()
  {
    return eipList;
  }
  
  /**
   * Returns the request paths of the first matching EIP, or a new empty Vector when none matches.
   */
  public Vector getRequestPaths(String msgName, String msgVer, String destinationNode)
  {
	  EIP eip = new EIP();
	  eip.setMessageName(msgName);
	  eip.setMessageVersion(msgVer);
	  eip.setDestinationNode(destinationNode);
	  
	  for(int index=0; index<eipList.size(); index++)
      {
          if(compareEIPS(eip,(EIP)eipList.get(index)))
              return ((EIP) eipList.get(index)).getRequestPaths();
      }
      
	  //If the EIP is not found. An empty vector is returned.
	  return new Vector();
  }
  
  /**
   * Linear search with a probe EIP carrying only the three key fields; returns null when nothing
   * matches.
   */
  public EIP getEIP(String msgName, String msgVer, String destinationNode)
  {
      EIP eip = new EIP();
      eip.setMessageName(msgName);
      eip.setMessageVersion(msgVer);
      eip.setDestinationNode(destinationNode);

      for(int index=0; index<eipList.size(); index++)
      {
          if(compareEIPS(eip,(EIP)eipList.get(index)))
              return (EIP)eipList.get(index);
      }

      //If the EIP is not found. null is returned.
      return null;
  }
  private boolean isEIPExists(EIP eip)
  {
      for(int index=0; index<eipList.size(); index++)
      {
          if(compareEIPS(eip,(EIP)eipList.get(index)))
              return true;
      }
      return false;
  }
  /**
   * Calls equals on the first argument's fields, so its message name, version and destination node
   * must not be null.
   */
  private boolean compareEIPS(EIP eip1, EIP eip2)
  {
      if(eip1.getMessageName().equals(eip2.getMessageName())&&
      		   eip1.getMessageVersion().equals(eip2.getMessageVersion())&&
      		    eip1.getDestinationNode().equals(eip2.getDestinationNode()))
           return true;
      else
           return false;
  }
  /**
   * Prints the loaded EIPs and details of the first one; elementAt(0) needs at least one EIP to be
   * configured.
   */
  public static void main(String[] args)  throws Exception
  {
	  System.out.println(getInstance().getEIPs());
	  getInstance().getEIP("QE_SYNC_MSG","VERSION_1","QE_LOCAL");
	  EIP eip2 = (EIP)getInstance().getEIPs().elementAt(0);
	  System.out.println(eip2.getMessageName()+eip2.getRequestPathsCount()+eip2.getRequestPaths());
	  System.out.println(eip2.getEIPInputDirectory());
   }
}
