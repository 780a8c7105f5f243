/*
 * Holds one user's name, stored password value and permission string, and answers a permission
 * lookup only when both the name and the password check pass.
 */
package com.drarirex.pt.integrationgateway.common;

import psft.pt8.pshttp.PSCipher;

public class GatewayUserProfile
{
	private String userName;
	private String encPassword;
	private String permissions;
	
	public GatewayUserProfile () {}
	public GatewayUserProfile (String userName, String encPassword, String permissions) 
	{this.userName = userName;
	 this.encPassword = encPassword;
	 this.permissions = permissions;
	}
	/**
	 * Returns None when the name differs, when PSCipher reports a mismatch, or when the comparison
	 * throws; only a full match returns the stored permission.
	 */
	public String getPermissions(String user, String password)
	{
		if (!userName.equals(user))
			return GatewayACL.NONE_PERMISSION;
        try
        {
            if (PSCipher.compareEncodedPassword(encPassword, password) == false)
                return GatewayACL.NONE_PERMISSION;
        }
        catch (Exception e)
        {return GatewayACL.NONE_PERMISSION;}
		return permissions;
	}
	public String getPermissions () {return this.permissions;}
	public String getUserName() {return userName;}
	public String getEncryptedPassword() {return encPassword;}
	public void setEncryptedPassword (String password) {encPassword = password;}
}
