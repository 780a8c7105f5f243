/*
 * Holds one eip definition read from an XML element: message name, message version, destination
 * node and the text of every xpath child element. The constructor reads those attributes and
 * children once. The input directory is not read from XML and is only set through its setter. main
 * parses two sample elements and prints the results, reusing one XmlDocument for both.
 */
package com.drarirex.pt.integrationgateway.eiptesttool;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;

import java.util.Vector;

public class EIP{
	
	private String msgName =null;	
	private String msgVersion = null;
	private String destinationNode = null;
	/**
	 * Fallback version used when the messageversion attribute is absent or blank; it is public and
	 * not final, so any caller can change it for all later parses.
	 */
	public static String DUMMY_SERVICE_VER="V999";
	/**
	 * Raw Vector of path strings; the getter returns this same instance and the setter replaces
	 * it, so callers share and can modify it.
	 */
	private Vector paths = new Vector();
	String inputDirectory =null;	
	
	public EIP(){}
	
	 
	public EIP(XmlNode eipNode) throws GeneralFrameworkException{
		XmlNode node = null;
		
		// Only an attribute that is present but empty is rejected; a missing messagename passes,
		// and the name stays null.
		if(eipNode.GetAttributeValue("messagename")!=null && (eipNode.GetAttributeValue("messagename")).length()<=0)
			throw new GeneralFrameworkException("messagename is missing");
		
		msgName = eipNode.GetAttributeValue("messagename");
		 
		if(msgVersion!=null && (eipNode.GetAttributeValue("messageversion")).length()<=0)  
			throw new GeneralFrameworkException("messageversion is missing");
		
		msgVersion = eipNode.GetAttributeValue("messageversion");
		// A blank version is replaced, so messageversion="  " or no attribute at all gives "V999".
		if(msgVersion ==null || msgVersion.trim().length()==0)
			msgVersion=DUMMY_SERVICE_VER;

		if(destinationNode !=null && (eipNode.GetAttributeValue("destinationnode")).length()<=0) 
			throw new GeneralFrameworkException("destinationnode is missing");
		
		// No default is applied here, so the destination may be null or empty.
		destinationNode = eipNode.GetAttributeValue("destinationnode");
		 		
		XmlNodeList requestPathList = null;
		try{
			 // Nodes whose value is null are skipped, and an XmlException is swallowed, so the
			 // path list may be partial or empty while the constructor still succeeds.
			 requestPathList  = eipNode.FindNodes("xpath");
			 if ( requestPathList != null ){
				for (int ii=0; ii <  requestPathList.size(); ii++){
					XmlNode requestPathNode = requestPathList.Get(ii);
					if(requestPathNode.GetNodeValue()!=null)
						paths.add(requestPathNode.GetNodeValue());
				}
			}
		}
		catch(XmlException xe ){}
	
	}
		
	
	public String getMessageName(){
		return msgName;
	}
	
	public void setMessageName(String msgName){
		this.msgName=msgName;
	}

	public String getMessageVersion(){
		return msgVersion;
	}
	
	public void setMessageVersion(String msgVersion){
		this.msgVersion=msgVersion;
	}

	public String getDestinationNode(){
		return destinationNode;
	}
	
	public void setDestinationNode(String destinationNode){
		this.destinationNode=destinationNode;
	}

	public Vector getRequestPaths(){
		return paths;
	}
	
	public void setRequestPaths(Vector paths){
		this.paths=paths;
	}

	public String getEIPInputDirectory(){
		return inputDirectory;
	}
	
	public void setEIPInputDirectory(String inputDirectory){
		this.inputDirectory=inputDirectory;
	}

	/**
	 * Same as getRequestPaths().size(); with the first sample in main this is 1, and with the
	 * second it is 2.
	 */
	public int getRequestPathsCount(){
		return paths.size();
	}
	
	public static void main(String[] args) throws Exception{
		
		XmlDocument document = null;		
		String xml = "<eip messagename=\"QE_SYNC_MSG\" messageversion=\"VERSION_1\" destinationnode=\"QE_LOCAL\">    ";
		xml +=      "<xpath>MsgData/Transaction/QE_SALES_ORDER/QE_ACCT_ID</xpath>";
		xml +=    "</eip> ";

		document  =  new XmlDocument(); 
		document.ParseXmlFromString(xml);
		EIP eip = new EIP(document.GetDocumentElement());
		System.out.println(eip.getMessageName());
		System.out.println(eip.getMessageVersion());
		System.out.println(eip.getDestinationNode());
		System.out.println(eip.getRequestPaths().size());
		System.out.println("xpath count : "+eip.getRequestPathsCount());
		 
		xml = "<eip messagename=\"QE_SYNC_MSG\" messageversion=\"VERSION_1\" destinationnode=\"QE_LOCAL\">    ";
		xml +=      "<xpath>MsgData/Transaction/QE_SALES_ORDER/QE_ACCT_ID</xpath>    ";
		xml +=      "<xpath>MsgData/Transaction/QE_SALES_ORDER1/QE_ACCT_ID</xpath>";
		xml +=    "</eip> ";

		document.ParseXmlFromString(xml);
		try{
			eip = new EIP(document.GetDocumentElement());
			 
			System.out.println("xpath count : "+eip.getRequestPathsCount());
		}catch(GeneralFrameworkException e){
			e.printStackTrace();
		}
	}
	/**
	 * Prints only the three attribute values; the paths and input directory are not shown.
	 */
	public void print(){
		System.out.println("MessageName     : " + msgName);
		System.out.println("Message Version : " + msgVersion);
		System.out.println("Destination Node : " + destinationNode);
	}
			
}
