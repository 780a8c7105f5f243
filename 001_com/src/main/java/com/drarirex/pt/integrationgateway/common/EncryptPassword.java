/*
 * Wraps PSCipher: encryptPassword encodes a password, isPasswordEncrypted counts a string as
 * encrypted when decodePassword accepts it without throwing, and main prints the encoding of its
 * first argument.
 */
package com.drarirex.pt.integrationgateway.common;

import psft.pt8.pshttp.PSCipher;

public class EncryptPassword {

	public String encryptPassword(String password) throws GeneralFrameworkException{
		
		try {
			String encryptedPassword = PSCipher.encodePassword(password);
			
			return encryptedPassword;
		} catch (Exception e) {
			// The original exception is dropped; callers see only this message.
			throw new GeneralFrameworkException("Unable to encrypt the password");
			
		}
		
	}
	
	public boolean isPasswordEncrypted(String password){
		try{
			PSCipher.decodePassword(password);
			return true;
		} catch (Exception e){
			return false;
		}
	}
	
	public static void main(String[] args) throws GeneralFrameworkException {
		System.out.println(new EncryptPassword().encryptPassword(args[0]));
	}
}
