package com.drarirex.pt.integrationgateway.framework;

import bea.jolt.ApplicationException;
import bea.jolt.ServiceException;

import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;

import java.io.IOException;

import psft.pt8.net.LoginInfo;
import psft.pt8.net.NetSession;
import psft.pt8.net.NetUtils;

/**
 * Sends a request string to the IntegrationSvc service through a session taken from the shared
 * pool for the given login info.
 */
public class IntegrationServiceClient {    

  /**
   * Picks the pooled session and supplies the user ID, server URL and tools release for error
   * messages, so it must be non-null before a send.
   */
  private LoginInfo theLoginInfo = null;

    /** 
	 * Ctor to construct this object with the login info used to obtain sessions.
	 */

	public IntegrationServiceClient(LoginInfo theInfo) {
	    theLoginInfo = theInfo;
	}
	
	/**
	 * 
	 * Sends the request to the Service and returns its reply. On a service
	 * failure the request is retried once with a new session.
	 * 
	 * @param theRequest
	 * @return
	 */
	public String sendRequestToServer(String theRequest) throws GeneralFrameworkException,
				ExternalSystemContactException, InvalidMessageException {
	    
	    // verify theRequest is not null or empty.
	    if (null == theRequest || theRequest.length() < 1) {
		// Rejected before any session is taken, so a null or empty request never reaches the
		// server.
		throw new InvalidMessageException("IntegrationServiceClient:sendRequestToServer()." + 
						  " Request is empty.", 
						  new MessageCatalogEntry(10406, null), 
						  null);
	    }
	    // get the session pool manager instance.
	    SessionPoolManager sessionPoolManager = null;
	    
	    try {
		// get the session pool manager instance.
		sessionPoolManager = SessionPoolManager.getInstance();
		// get the session from session pool manager for the given login info.
		NetSession theSession = sessionPoolManager.getSession(theLoginInfo);                
		try {
		// create the connector object.
		IntegrationServiceTuxedoConnector theConnection = 
		    new IntegrationServiceTuxedoConnector(theSession, theRequest);
		// ask it to request the service.                
		theConnection.requestService();
		// wait for the reply.
		String theResponse = theConnection.getReply();
		// release the connection
		sessionPoolManager.releaseSession(theLoginInfo, theSession);
		// and send back the response.
		return theResponse;
		} catch (Exception e) {
		    // a session that failed is ended, not put back into the pool
		    theSession.endSession();
		    throw e;
		}
	    } catch (ServiceException se) {
		// A ServiceException on the first attempt gets exactly one more attempt, with a session
		// fetched again for the same login info. A second ServiceException becomes
		// ExternalSystemContactException with the server URL as its only parameter.
		try {                    
		    // get the session from session pool manager for the given login info.                	    
		    NetSession theSession = sessionPoolManager.getSession(theLoginInfo);                                    
		    theLoginInfo.getServerURL();            
		    try {
		    // create the connector object.
		    IntegrationServiceTuxedoConnector theConnection = 
			new IntegrationServiceTuxedoConnector(theSession, theRequest);
		    // ask it to request the service.                
		    theConnection.requestService();
		    // wait for the reply.
		    String theResponse = theConnection.getReply();
		    // release the connection
		    sessionPoolManager.releaseSession(theLoginInfo, theSession);
		    // and send back the response.
		    return theResponse;
		    } catch (Exception e) {
			// a session that failed is ended, not put back into the pool
			theSession.endSession();
			throw e;
		    }
		} catch(ServiceException see) {   
		    String errorParm[] = new String[1];
		    errorParm[0] = theLoginInfo.getServerURL();          
		    throw new ExternalSystemContactException("IntegrationServiceClient: sendRequestToServer()." + 
							     "Appserver is down (or not responding). Check AppServer URL.", 
							     new MessageCatalogEntry(10732, errorParm), 
							     see);
		} catch(IOException ioe) {
		    throw new GeneralFrameworkException("IntegrationServiceClient: sendRequestToServer(). " + 
							ioe.getMessage(), 
							new MessageCatalogEntry(10201, null), 
							ioe);
		}                
	    } catch (ApplicationException ae) {
		// authorizedTimeOutMsg is a static field shared by all callers. It is read and cleared at
		// once, so a later failure is not classified by this message.
		String theErrorMessage = NetUtils.authorizedTimeOutMsg;           
		NetUtils.authorizedTimeOutMsg = null;    
		// The error is chosen by matching text. An invalid user gives 10734 with the user ID and a
		// masked password. A tools release mismatch gives 10735 with the client's release.
		// Anything else falls through to 10201.
		if (theErrorMessage != null && theErrorMessage.indexOf("an Invalid User ID") > 1) {                   
		    String errorParm[] = new String[2];
		    errorParm[0] = theLoginInfo.getOprId();
		    errorParm[1] = "XXXXX";    // for security reasons mask the actual password.                    
		    throw new ExternalSystemContactException("IntegrationServiceClient: sendRequestToServer(). " + 
							     "Invalid UserID or Password.", 
							     new MessageCatalogEntry(10734, errorParm), 
							     ae);
		} else if (theErrorMessage != null && 
			   theErrorMessage.indexOf("is not the same as Application Server PeopleTools release") > 1) {
		    String errorParm[] = new String[1];
		    errorParm[0] = theLoginInfo.getToolsRel();                                         
		    throw new ExternalSystemContactException("IntegrationServiceClient: sendRequestToServer(). " + 
							     "Invalid ToolsRel", 
							     new MessageCatalogEntry(10735, errorParm), 
							     ae);
		}               
		throw new GeneralFrameworkException("IntegrationServiceClient: sendRequestToServer(). " + 
						    "Error occured while connecting to AppServer.", 
						    new MessageCatalogEntry(10201, null), 
						    ae);	    	   
	    } catch(IOException ioe) {
		// Covers IOExceptions from the pool or the connector on the first attempt. The retry
		// catches its own.
		throw new GeneralFrameworkException("IntegrationServiceClient: sendRequestToServer(). " + 
						    ioe.getMessage(), 
						    new MessageCatalogEntry(10201, null), 
						    ioe);
	    }
	}
}
