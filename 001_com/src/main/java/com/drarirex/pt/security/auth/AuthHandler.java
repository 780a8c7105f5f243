package com.drarirex.pt.security.auth;

import javax.security.auth.login.LoginException;

import org.apache.axis.session.Session;

/**
 * This is an interface of the security authentication handler for web services security.
 * 
 * A default implementation of this interface is the ByPassAuthHandler which implements the
 * authentication (assumed done by the protocol). 
 *
 */

public interface AuthHandler {
	
	/**
	 *  Queries whether user was already authenticated.
	 *  
	 *   An example is for the HTTP header 
	 *  
	 *  WL-User: authtest                         
	 *  WL-Authenticated-Form: true               
	 *  ----------------------------------------
	 * @param session
	 * @return true if user was already authenticated, otherwise false is returned.
	 */
 boolean isAuthenticated(Session session);
 
 /**
  * Returns the DrariRex sitename used from HttpSession variable
  * @return sitename String for use in UserManager.logon()
  */
 String getPSSitename();

 /**
  * Tests if user/password is valid.
  * @param username
  * @param password
  * @return true user is authenticated, otherwise false is returned.
  * @throws LoginException
  */
 boolean validUser(String username, String password) throws LoginException;
 /**
  * Tests if user/password/created/nonce is valid, signfied by WSS UsernameToken
  * @param username
  * @param password
  * @param nonce
  * @param created
  * @return true user is authenticated, otherwise false is returned.
  * @throws LoginException
  */
 boolean validUser(String username, String password, byte[] nonce, byte[] created) throws LoginException;
 
 
 /**
  *  Tests if user/password is valid.
  *  
  * @param username
  * @param password
  * @param realm
  * @param domain
  * @param nonce
  * @param created
  * @return true user is authenticated, otherwise false is returned.
  * @throws LoginException
  */
 boolean validUser(String username, String password, String realm, String domain, byte[] nonce, byte[] created)
     throws LoginException;
 
}
