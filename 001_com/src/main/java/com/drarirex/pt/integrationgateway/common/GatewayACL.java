/*
 * Keeps the gateway's user list in memory, read from gatewayUserProfile.xml in the properties
 * directory, and answers permission lookups from it. getInstance builds one instance, and building
 * it loads the file, so callers must go through getInstance; loadUserProfilesFromFile can be
 * called again later to reload. getPermissions finds a profile by name and lets it check the
 * password. changePassword updates a matching profile and writes the whole list back to the same
 * file. The profile list is a static field, and every method that touches it is synchronized on
 * the instance.
 */
package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;
import com.drarirex.pt.integrationgateway.framework.IBMessage;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import psft.pt8.pshttp.PSCipher;

public class GatewayACL
{

    // USers should have (atleast) one of the following permission:
    public static final String NONE_PERMISSION = "None";
    public static final String READONLY_PERMISSION = "ReadOnly";
    public static final String ALL_PERMISSION = "All";

	/**
	 * Holds GatewayUserProfile objects in file order; a name that appears twice gives two entries.
	 */
	private static Vector users = new Vector();

	static GatewayACL singleton = null;
	
	private GatewayACL() throws GeneralFrameworkException		{loadUserProfilesFromFile();}
	
	/**
	 * If loading throws, singleton stays null, so the next call tries to build and load again.
	 */
	public static synchronized GatewayACL getInstance() throws GeneralFrameworkException {
		if (singleton == null)
			singleton = new GatewayACL();
		return singleton;
	}
	
	public synchronized void loadUserProfilesFromFile() throws GeneralFrameworkException
	{
		try {
			// Cleared before parsing, so a reload replaces the list rather than adding to it; a
			// parse failure leaves the list empty.
			users.clear();

			String fileLocation = IntegrationGatewayProperties.getPropertiesFileLocation();
			String fileName = fileLocation + "gatewayUserProfile.xml";
			XmlDocument xmlDoc = new XmlDocument();
			xmlDoc.ParseXmlFromFile(fileName);

			// Only User elements are read, and one with no name attribute is skipped.
			XmlNodeList userNodes = xmlDoc.GetDocumentElement().FindNodes("User");
			for (int index = 0; index < userNodes.size(); index++)
			{
				String password = null, permission = null;
				XmlNode tempNode = userNodes.Get(index);
				String user = tempNode.GetAttributeValue("name");
				if (user != null)
				{
					XmlNode passwordNode = tempNode.FindNodeUsingDom("password");
					// A missing password becomes an empty string, and a missing permission becomes
					// None.
					if (passwordNode != null && passwordNode.GetNodeValue() != null)
						password = passwordNode.GetNodeValue();
					else
						password = new String();
					XmlNode permissionNode = tempNode.FindNodeUsingDom("permission");
					if (permissionNode != null && permissionNode.GetNodeValue() != null)
						permission = permissionNode.GetNodeValue();
					else
						permission = NONE_PERMISSION;
					GatewayUserProfile profile = new GatewayUserProfile(user, password, permission);
					users.add(profile);
				}
			}
		} catch (XmlException e) {
			// The XmlException message is kept both as the text and as the catalog entry's single
			// parameter.
			throw new GeneralFrameworkException(e.getMessage(), new MessageCatalogEntry(
			                                                                            10420, new String[] { e
			                                                                                                                                                    .getMessage() }), null); //$NON-NLS-1$
		}
	}

    public synchronized String getPermissions(String user, String encPassword)
    {
    	// The first profile with a matching name decides the answer, even if its password check
    	// fails; an unknown user gets None.
    	for (int index=0;index<users.size(); index++) {
    		GatewayUserProfile profile = (GatewayUserProfile) users.get(index);
    		if (profile.getUserName().equals(user))
    			return profile.getPermissions (user, encPassword);
    	}
    	return NONE_PERMISSION;
    }
    
    /**
     * The new password is stored only when oldPassword matches the stored encoded value. When no
     * profile of the user matches, or the comparison throws, a GeneralFrameworkException is thrown
     * and the file is not written. Otherwise the whole file is rewritten from every profile in the
     * list.
     */
    public synchronized void changePassword(String user, String oldPassword, String newPassword) throws GeneralFrameworkException
    {
    	// The document is rebuilt from every profile on each call, so unchanged users are written
    	// back as they are.
    	String xml = "<UserPermissions>\r\n";
    	boolean changed = false;
    	for (int index=0;index<users.size(); index++) {
    		GatewayUserProfile profile = (GatewayUserProfile) users.get(index);
    		// Each profile with this name is checked, so duplicate entries whose stored value
    		// matches are all updated.
    		if (profile.getUserName().equals(user))
                try
                {
                    if (PSCipher.compareEncodedPassword(profile.getEncryptedPassword(), oldPassword))
                    {
                        profile.setEncryptedPassword(newPassword);
                        // Puts the same object back at the same index, so the written order stays
                        // the order of the list.
                        users.remove(index);
                        users.add(index, profile);
                        changed = true;
                    }
                }
                catch (Exception e)
                {throw new GeneralFrameworkException("Error occured while comparing the old password.", e);}
    		xml += "\t<User name=\"" + profile.getUserName()+ "\">\r\n";
    		xml += "\t\t<password>" + profile.getEncryptedPassword() + "</password>\r\n";
    		xml += "\t\t<permission>" + profile.getPermissions() + "</permission>\r\n";
    		xml += "\t</User>\r\n";
    	}
    	xml += "</UserPermissions>";
    	// The check comes after the loop, so no file is written when nothing matched; the
    	// in-memory profile keeps the new value even if the write below fails.
    	if (!changed)
    		throw new GeneralFrameworkException("The old password does not match.");
        try
        {
            String fileLocation = IntegrationGatewayProperties.getPropertiesFileLocation();
            String fileName = fileLocation + "gatewayUserProfile.xml";
            FileOutputStream fos = new FileOutputStream(fileName);
            // FileOutputStream truncates the existing file, so the new text replaces it entirely.
            fos.write(xml.getBytes(IBMessage.ENCODING));
            fos.close ();
        }
        
        catch (IOException ioe)
        {
            throw new GeneralFrameworkException("Error occured while writing to the File.",
                new MessageCatalogEntry( 10217, new String[] {"FileName =gatewayUserProfile.xml "}), ioe); 
        }		
    }
}
