package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * Enables a proxy agent to be built. Users can register the oid for
 * the proxy agent using the registeredOid property. In getRequest, getNextRequest
 * and setRequest, we get the datagram from VarBindRequestEvent, and set in SnmpPDU
 * Thereafter, we contact the actual agent to get the response. The response received
 * is then sent back to the manager. The host name and port number of the proxied
 * agent must be set using agentHost and agentPortNumber properties. The default
 * values used for these properties are localhost and 161 resp. The community
 * string is taken from the Varbindrequestevent. If userBasedCommunityPolicy is
 * set to true, the community set using setCommunity is used. Logging can be done
 * by registering ProxyPduListener.
 * @see ProxyPduListener
 */
public class SnmpProxy extends SnmpStore implements VarBindRequestListener, RecorderRegistrationListener, Serializable
{
   /**
    * Construction never fails: a session error is only logged, and getRespPdu later reports "Proxy
    * Session was not initaialized" if proxySession stayed null.
    */
   public SnmpProxy()
   {
 	 super();
	 try{
	 	// The superclass constructor has already cached and opened the shared "PROXY-SESSION";
	 	// this call only picks up those cached objects.
	 	initProxySession();
	 }
	 catch(Exception e)
	 {
	 	utils.debugPrintMedium(" error occured while retrying to init "+e);
		if(utils.debugLevel==3)
	 		e.printStackTrace();
	 }
   }

/**
 * Used to set the host name of the proxied agent.
 * The default values used for host name is localhost 
 */

   String agentHost = "localhost";
   /**
    * Used to set the host name of the proxied agent 
    * @param agentHost; hostname of the proxied agent
    */
   public void setAgentHost(String agentHost)
   {
	this.agentHost= agentHost;
   }
   /**
    * Gets the hostname of the proxied agent
    * @return hostname
    */
   public String  getAgentHost()
   {
	return agentHost;
   }

/**
 * Used to set the port number of the proxied agent.
 * The default values used for port number is 161 
 */

   int agentPortNumber=161;
   /**
    * Used to set the port number of the proxied agent 
    * @param agentPortNumber; port on which the proxied agent listens
    */
   public void setAgentPortNumber(int agentPortNumber)
   {
	this.agentPortNumber=agentPortNumber;
   }
   /**
    * Gets the port number of the proxied agent
    * @return port number
    */
   public int getAgentPortNumber()
   {
	return agentPortNumber; 
   }

/**
 * Used to set the time for which proxy would wait for a reply 
 * from the proxied agent.The default value is 5000
 */
   long agentTimeOut =5000;
   SnmpPDU pdu;
   SnmpSession proxySession;
   SnmpAPI api;
   String community;
   /**
    * Used to set the time for which proxy would wait for a reply 
    * from the proxied agent
    * @param agentTimeOut; the time for which proxy would wait for a reply
    */
   public void setAgentTimeOut(long agentTimeOut)
   {
	this.agentTimeOut=agentTimeOut;
   }
   /**
    * Gets the time for which the proxy would wait for a reply from the proxied agent
    * @return  agentTimeout
    */
   public long getAgentTimeOut()
   {
	return agentTimeOut;
   }
   /**
    * Host and port are concatenated with no separator, e.g. "localhost" and 161 give
    * "localhost161".
    */
   String getkey()
   {
	return new String(agentHost+Integer.toString(agentPortNumber));
   }

   /**
    * Sets the community name of the actual agent. This is only used if
    * userbased community policy is set. Otherwise we use the community
    * string specified by the manager.
    * @param community; community string of the agent to which the
    * the request is being sent
    * @see #setUserBasedCommunityPolicy(boolean flag)
    */
   public void setCommunity(String community)
   {
	this.community=community;
   }
   boolean  userBasedCommunityPolicy=false;

   /**
    * Sets the flag which indicates if the proxied agent needs a different
    * community then the one in the varbindEvent . Default value is
    * false. When this is set to true, the community set using setCommunity(String
    * community) method is used
    * @param userBasedCommunityPolicy; boolean
    * @see #setCommunity(String community)
    * @see #isUserBasedCommunityPolicy()
    */
   public void setUserBasedCommunityPolicy(boolean userBasedCommunityPolicy)
   {
	this.userBasedCommunityPolicy=userBasedCommunityPolicy;
   }

   /**
    * Returns the userbased community policy flag
    * @return flag
    */

   public boolean isUserBasedCommunityPolicy()
   {
   	return userBasedCommunityPolicy;
   }

/**
 * Starts a proxy session. User is expected to specify the Agenthost and agentport number
 * before this method is called 
 */
   public void startProxySession()
   {
   	try{
		initProxySession(); 
	}
	catch(Exception e)
	{
	utils.debugPrintMedium(" The following exception occured ");
		utils.debugPrintMedium(" trying to open ProxySession "+e);
		if(utils.debugLevel==3)
			e.printStackTrace();
	}
   }

   /**
    * Both objects come from the static cache, so every SnmpProxy shares one API and one proxy
    * session.
    */
   void  initProxySession() throws SnmpException
   {
	api = getSnmpAPI();
	proxySession = getProxySession();
   }

/**
 * Sends the PDU stored in the pdu field, so that field must be filled first, as
 * getRespPdu(VarBindRequestEvent, byte) does. Any listener sees the request before it is addressed
 * to the proxied agent.
 */
SnmpPDU getRespPdu() throws AgentSnmpException {
      utils.debugPrintLow("pdu reached Proxy Command");
      if(agentHost == null){
      throw new AgentSnmpException("AgentHostname is null");
      }
      if(agentPortNumber <=0){
      throw new AgentSnmpException("AgentPortNumber is "+agentPortNumber);
      }
      if(proxySession == null){
      throw new AgentSnmpException("Proxy Session was not initaialized");
      }
      if(pdu==null){
          throw new AgentSnmpException("pdu is not set");
      }
      try
       {
		if(proxyPduListener!=null) proxyPduListener.setRequest(createProxyPduEvent(pdu,null));
		// The address and port are set on every send, so a host or port change applies to the next
		// request without restarting the session.
		pdu.setAddress(InetAddress.getByName(agentHost));
		pdu.setRemotePort(agentPortNumber);
		// The timeout is narrowed to int, so values above Integer.MAX_VALUE do not survive the
		// cast.
		proxySession.setTimeout((int)agentTimeOut);
		utils.debugPrintLow("proxying the received pdu to "+agentHost);
	      SnmpPDU respPdu=proxySession.syncSend(pdu);
	      if(respPdu==null)
		utils.debugPrintLow("SnmpPDu is null");
		else
		utils.debugPrintLow("SnmpPDu is not null");
		// The listener is also called when syncSend returns null, with a null PDU.
		if(proxyPduListener!=null) proxyPduListener.setResponse(createProxyPduEvent(respPdu,null));
		return respPdu;
	} catch (SnmpException e) {
		utils.debugPrintMedium("Error::problem in proxying");
		if(proxyPduListener!=null) proxyPduListener.setResponse(createProxyPduEvent(null,e.getMessage()));
	    utils.debugPrintLow("SnmpException is caught");
	    throw new AgentSnmpException("Problem in sending pdu"+e);
	} catch (UnknownHostException e2) {
		utils.debugPrintMedium("Error::Invalid proxy agent address");
	    utils.debugPrintLow("Unknown host exception is caugth "+e2.getMessage());
	    if(proxyPduListener!=null) proxyPduListener.setResponse(createProxyPduEvent(null,e2.getMessage()));
	    throw new AgentSnmpException("Problem in getting Inetaddress"+e2);	   
	}
      }

  private ProxyPduEvent  createProxyPduEvent(SnmpPDU spdu,String exceptionString)
 {
	ProxyPduEvent proxyPduEvent = new ProxyPduEvent(this,spdu,exceptionString);
	return proxyPduEvent;
 }

 public void getRequest(VarBindRequestEvent e) throws AgentSnmpException
   {
        // The SNMP GetRequest PDU tag.
        e.setFailedList(getRespPdu(e,(byte)0xA0));
   }

  public void getNextRequest(VarBindRequestEvent e) throws AgentSnmpException
   {
        // The SNMP GetNextRequest PDU tag.
        e.setFailedList(getRespPdu(e,(byte)0xA1));
   }
  public void setRequest(VarBindRequestEvent e) throws AgentSnmpException
   {
        // The SNMP SetRequest PDU tag; a non-empty result means the proxied agent rejected the
        // set.
        Vector v = getRespPdu(e,(byte)0xA3);
	if(v!=null && v.size()!=0)
		utils.debugPrintLow(" Got an error during set from proxy ");
	e.setFailedList(v);   
   }

public int[] getSubidList() { return null; }

   /**
    * Returns null on success, after writing the replies into the event's own varbinds. Otherwise
    * it returns a failure list.
    */
   private Vector getRespPdu(VarBindRequestEvent e,byte type)
   {  
      SnmpPDU tempPdu = null;
      SnmpVarBind temp;
      pdu = new SnmpPDU();
      pdu.setCommand(type);
	  pdu.setData(e.getData());
	  // The configured community replaces the manager's only when the policy is on and a community
	  // has been set.
	  if(isUserBasedCommunityPolicy() && community!=null)
		pdu.setCommunity(community);
	else
		pdu.setCommunity(e.getCommunity());
      Vector varBindVector = e.getVarBindList();
      Vector vv = new Vector();
      for(int i=0; i < varBindVector.size(); i++) {
          temp = (SnmpVarBind) varBindVector.elementAt(i);
          pdu.addVariableBinding(temp);
       }
	  try{
      	tempPdu = getRespPdu();  
	  }
	  catch(AgentSnmpException ee1)
	  {
		utils.debugPrintHigh("Failure in getting response from proxy");
		utils.messageTrace("Got exce in Proxy Command ");		 
		if(utils.debugLevel==3)
			ee1.printStackTrace();
	  }

      if (tempPdu == null) {
	  	    // The timeout code is reported when a listener is registered or proxyTimeOuts is set;
	  	    // otherwise a fixed error code is used. Index 0 is used because no varbind is known to
	  	    // be at fault.
	  	    if(proxyPduListener==null && proxyTimeOuts==false)
		vv.addElement(new VarBindAndFailure( new AgentSnmpException("Proxy Failed",(byte)5),0));
		else
		vv.addElement(new VarBindAndFailure(new AgentSnmpException("Proxy Failed",AgentUtil.SNMP_REQUEST_TIMEOUT),0));
	   return vv;
      }

      Vector recVarBind = tempPdu.getVariableBindings();

      // A reply whose varbind count differs cannot be matched position by position. The failure
      // reaches the list only through the exception throwGenErr raises for the request's version.
      if (recVarBind.size() != varBindVector.size()){
        utils.messageTrace(" Proxy Command failed ");
        utils.messageTrace(" Sent varbinds #: "+varBindVector.size());
        utils.messageTrace(" Got varbinds #: "+recVarBind.size());
	try{
	AgentUtil.throwGenErr(e.getVersion());
 	}
	catch(AgentSnmpException exa)
	{	
			 vv.addElement(new VarBindAndFailure(exa,0));
			return vv;	
	}
      }

      if(tempPdu.getErrstat() != 0) {
        utils.debugPrintHigh(" Proxy Failed!!! with ErrStat = "+tempPdu.getErrstat());
        AgentSnmpException snmpE = new AgentSnmpException();
        snmpE.setErrstat((byte)tempPdu.getErrstat());
        // SNMP error indexes count from 1, while the failure list counts from 0, so an error index
        // of 2 marks position 1.
        vv.addElement(new VarBindAndFailure( snmpE,tempPdu.getErrindex()-1));
		return vv;
      }

      // Copies both OID and value back, so a GetNext hands the caller the next OID, not the one it
      // sent.
      for(int i=0; i < recVarBind.size(); i++) {
        temp = (SnmpVarBind) recVarBind.elementAt(i);
        SnmpVarBind temp2 = (SnmpVarBind) varBindVector.elementAt(i);
        temp2.setObjectID(temp.getObjectID());
        temp2.setVariable(temp.getVariable());
      }
      return null;
   }

  public boolean isProxySessionAlive()
  {
   if(proxySession==null)
   	return false;
  return 	proxySession.isAlive();
  } 
   /**
    * Stops the session between the proxy and the proxied agent 
    * @see #startProxySession()
    */ 
   public synchronized void stopProxySession() throws SnmpException
   {
	utils.methodTrace("inside SnmpProxy.stopProxySession");
	if(api==null)
		return;
	if(!api.isAlive())
		return;
	// This stops the API shared through the cache, not just this proxy's session. The cached
	// entries stay in the cache.
	if(proxySession!=null)
 	{
 	   	proxySession.close();
 	   	api.stop();
 	   	proxySession=null;
 	}
	else
		api.stop();
   }


 /**
  * Writes none of this class's fields. After deserialization they hold Java defaults (agentHost
  * null, port 0, no session), not the initializers, so getRespPdu rejects requests until they are
  * set again.
  */
 private void writeObject(ObjectOutputStream out) throws IOException {
}

 private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
 }

  String registeredOid = ".1.3.6.1.2";

  /**
   * Sets the regsitered oid for the proxy agent
   */
  public void setRegisteredOid(String registeredOid)
  {
	this.registeredOid=registeredOid;
  }
  /**
   * Returns the oid registered for the proxy agent
   */
  public String getRegisteredOid()
  {
	return registeredOid;
  }

  /**
   * From the RegistrationListener Interface
   */
  public void addRegistrationListener(RegistrationListener listener)
  {
	// Registration happens at the moment the listener is added, for whatever registeredOid holds
	// then.
	listener.registrationPerformed(new RegistrationEvent(this,registeredOid,new int[]{-1}));
	utils.methodTrace("registration performed for proxy");
  }
  
  /**
   * From the RecorderregistrationListener Interface
   */
  public void recorderRegistrationPerformed(RecorderRegistrationEvent e)
  {
	 try{
	addProxyPduListener(e.getProxyPduListener());
	 }
	 catch(Exception ee)
	 {
		utils.debugPrintHigh("Exception::registering listener "+ee.getMessage());
		if(utils.debugLevel==3)
			ee.printStackTrace();
	 }
		utils.methodTrace("registration performed with PduRequestHandler");
  }

  /**
   * This is called from the  recorderRegistrationPreformed.
   */
  ProxyPduListener proxyPduListener;

   /**
    * Only one listener is kept; adding another replaces the previous one.
    */
   public void addProxyPduListener(ProxyPduListener listener) {
        this.proxyPduListener=listener;
   }

   public void removeProxyPduListener(ProxyPduListener listener)
   {

   }
  /*
   * From the RegistrationListener Interface
   */
 	public void removeRegistrationListener(RegistrationListener listener)
	{

	}

  private boolean proxyTimeOuts=false;

  public boolean isProxyTimeOuts()
  {
	return proxyTimeOuts;
  }

  public void setProxyTimeOuts(boolean proxyTimeOuts)
  {
	this.proxyTimeOuts=proxyTimeOuts;
  }
}
