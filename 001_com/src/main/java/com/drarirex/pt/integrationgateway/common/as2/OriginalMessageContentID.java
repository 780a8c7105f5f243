/*
 * Stores the details of one outgoing AS2 request (sender, receiver, MDN options, message ID, MIC,
 * recipient alias and conversation ID) in plain fields that callers fill through setters.
 * persist() then writes the whole object with Java serialization into a "requestcontent" folder
 * under the ig.AS2.AS2Directory property. It creates that folder if it is missing. The setters
 * must run before persist(), because the file name is built from messageID, from and to. Any of
 * them still null appears as the text "null" in the name.
 */
package com.drarirex.pt.integrationgateway.common.as2;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class OriginalMessageContentID implements Serializable{
	String from=null;
	String to=null;
	String mdnOptions=null;
	String messageID=null;	
	String originalMIC=null;
	String recipeientAlias=null; 
	String conversationID=null;
	
	public void setFrom(String from){
		this.from=from;
	}
	
	public void setTo(String to){
		this.to=to;
	}
	
	public void setConversationID(String id){
		this.conversationID=id;
	}
	
	public void setReceipientAlias(String recipeientAlias) {
		this.recipeientAlias=recipeientAlias;		
	}
	
	public void setMDNOptions(String mdnOptions){
		this.mdnOptions=mdnOptions;
	}

	public void setMessageID(String messageID){
		this.messageID=messageID;
		 
	}
	
	public void setOriginalMIC(String mic){
		this.originalMIC=mic;
	}
	
	public String getFrom(){
		return this.from;
	}
	
	public String getTo(){
		return this.to;
	}
	public String getMDNOptions(){
		return this.mdnOptions;
	}
	
	public String getMessageID(){
		return this.messageID;
	}
	
	public String getOriginalMIC(){
		return originalMIC;
	}
	
	public String getRecipientAlias(){		
		return this.recipeientAlias;		
	}
	
	public String getConversationID(){ 
		return conversationID;
	}
	
	/**
	 * Any exception raised inside the try, including the one for a missing property, is caught and
	 * rethrown as a GeneralFrameworkException with catalog entry 10265 and the original message
	 * appended.
	 */
	public void persist() throws GeneralFrameworkException{ 
		try{ 
			String dir =getOriginalRequestInformationLogDirectory();
			if (dir==null)						
				throw new GeneralFrameworkException("Check ig.AS2.AS2Directory property.",null,null);			 

			// The parts are joined with no separator, so messageID "M1", from "A" and to "B" give
			// ".../requestcontent/M1AB.mdn".
			String filename = dir + "/"+messageID+from+to+".mdn";	 
			// The name parts come from message data, so a value such as "../x" could point outside
			// the folder; comparing canonical paths rejects that before anything is written.
			if (!isInsideDirectory(new File(dir), new File(filename)))
				throw new IOException("Invalid file name " + filename);
			FileOutputStream fos = new FileOutputStream(filename);
			ObjectOutputStream out = new ObjectOutputStream(fos);
			out.writeObject(this);
			out.close(); 
			
		}
		catch(Exception e) {
			e.printStackTrace(); 
			throw new GeneralFrameworkException("ig.AS2.AS2Directory is a required property when ASync MDN is requested."+e.getMessage(),new MessageCatalogEntry(10265, null),null);			
			 
		}
	}
	 
	/**
	 * A separator is added to the base path so that a sibling such as ".../requestcontent2/f" does
	 * not pass the prefix test against ".../requestcontent".
	 */
	private static boolean isInsideDirectory(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		if (!basePath.endsWith(File.separator))
			basePath = basePath + File.separator;
		return target.getCanonicalPath().startsWith(basePath);
	}
	 
	/**
	 * Returns null only when the property is unset; otherwise both branches return the same
	 * "<dir>/requestcontent" path, and the folder is created with mkdirs first if it does not
	 * exist.
	 */
	private String getOriginalRequestInformationLogDirectory() throws java.lang.SecurityException{
		String dir = IntegrationGatewayProperties.getIGProp("ig.AS2.AS2Directory");
		if (dir==null)
			return null;
		else{			 
			File file = new File(dir+File.separator+ "requestcontent");
			if(file.exists()==false){
				file.mkdirs();				 
				return dir + File.separator+ "requestcontent";
			}
			else 
				return dir + File.separator + "requestcontent";
			}	
		
	} 
	
}
