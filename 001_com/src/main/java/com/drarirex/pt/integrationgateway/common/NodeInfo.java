/*
 * Holds the connection settings for one node: its name, server URL, user id, tools release,
 * virtual node name and two passwords. Both passwords are stored only in encoded form. The
 * clear-text setters encode through PSCipher and the matching getters decode on each read, while
 * the Encrypted accessors store and return the encoded string unchanged. Every field starts as an
 * empty string, so the getters return "" rather than null until something is set.
 */
package com.drarirex.pt.integrationgateway.common;

import psft.pt8.pshttp.PSCipher;

public class NodeInfo
{
    public static void main(String[] args)
    {
    }


    public void setNodeName(String nodeName)
    {
        this.nodeName = nodeName;
    }

    public String getNodeName()
    {
        return nodeName;
    }

    /**
     * Stores the text as given, with no encoding, so it must already be in PSCipher form or a
     * later getPassword call will fail to decode it.
     */
    public void setEncryptedPassword(String encryptedPassword)
    {
        password = encryptedPassword;
    }

    public String getEncryptedPassword()
    {
        return password;
    }

    /**
     * If encoding throws, the error is only logged and the earlier stored value is left in place,
     * so the caller gets no signal of the failure.
     */
    public void setPassword(String clearTextPassword)
    {
        try			
	    {
		    password = PSCipher.encodePassword(clearTextPassword);
	    }
	    catch (Exception e)
	    {
	    	logger.error("Unable to encrypt the password", 2);
	    }
    }

    /**
     * Decodes on every call instead of caching the clear text; a decode failure is logged and
     * reported to the caller as null.
     */
    public String getPassword()
    {
	    try
	    {			
		    return PSCipher.decodePassword(password);
	    }
	    catch (Exception e)
	    {
	    	logger.error("Unable to decrypt the password", 2);
		    return null;
	    }
    }

    public void setServerURL(String serverURL)
    {
        this.serverURL = serverURL;
    }

    public String getServerURL()
    {
        return serverURL;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    public String getUserid()
    {
        return userid;
    }

    public void setToolsRel(String toolsRel)
    {
        this.toolsRel = toolsRel;
    }

    public String getToolsRel()
    {
        return toolsRel;
    }

    public void setEncryptedDomainPassword(String encryptedPassword)
    {
        domainPassword = encryptedPassword;
    }

    public String getEncryptedDomainPassword()
    {
        return domainPassword;
    }

    /**
     * Works like setPassword but on the separate domain password, so the two can be set and read
     * independently.
     */
    public void setDomainPassword(String clearTextPassword)
    {
    	try			
	    {
		    domainPassword = PSCipher.encodePassword(clearTextPassword);
	    }
	    catch (Exception e)
	    {
	    	logger.error("Unable to encrypt the password", 2);
	    }
    }

    public String getDomainPassword()
    {
	    try
	    {			
		    return PSCipher.decodePassword(domainPassword);
	    }
	    catch (Exception e)
	    {
	    	logger.error("Unable to decrypt the domain password", 2);
		    return null;
	    }
    }


    public void setVirtualNodeName(String vnodeName)
    {
        virtualnodeName = vnodeName;
    }

    public String getVirtualNodeName()
    {
        return virtualnodeName;
    }

    /**
     * Every field defaults to "", so NodeInfoCollection can call equals on getNodeName() of an
     * entry that never had a name set.
     */
    String nodeName = "";
    String serverURL = "";
    String userid = "";
    String password = "";
    String toolsRel = "";
    String domainPassword = "";
    String virtualnodeName = "";
    private psft.pt8.logger.Logger logger = psft.pt8.logger.Logger.getLogger();
}
