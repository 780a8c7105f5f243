/*
 * Runs an SNMP agent over an SnmpSession. The session hands each received PDU to callback, which
 * filters it by version and SNMPv3 authentication and passes it, wrapped in an
 * SnmpPduRequestEvent, to the single registered request listener, either directly or through a
 * ThreadScheduler in async mode. Replies come back through send, which writes them to the session
 * or, for a Windows subagent, keeps them in respPdu for the getValue methods to collect. The
 * getValue methods let native callers run get, get-next and set requests by building a one-varbind
 * PDU, running the listener synchronously and turning the kept reply into a NativeSnmpVar.
 * initSnmpAgent, restartSnmpAgent and stopSnmpAgent manage the session, and changing the port or
 * version restarts it.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.Snmp3Message;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpEngineEntry;
import com.adventnet.snmp.snmp2.SnmpEngineTable;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpGroup;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVacm;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.ThreadScheduler;
import com.adventnet.utils.agent.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.TooManyListenersException;
import java.util.Vector;

/** SnmpAgent is a java bean that creates a SnmpSession to listen for SNMP requests,
 * checks them against the read and write communities and hands them to the
 * registered request listener, which processes them and sends the response.
*/ 


public class SnmpAgent extends SnmpStore implements SnmpClient, PropertyRegistrationListener,Serializable
{
  
  private transient SnmpAPI api;
  private Vector        readCommunities;
  private Vector        writeCommunities;

  /**
   * When true, send keeps replies in respPdu instead of sending them, and restartSnmpAgent and
   * stopSnmpAgent return at once without touching the session.
   */
  boolean               windowsSubAgent = false;
  public void setWindowsSubAgent(boolean flag){
	  windowsSubAgent = flag;
  }
  public boolean getWindowsSubAgent(){
	  return windowsSubAgent;
  }
  /**
   * Chooses whether callback queues request events on AgentScheduler or calls the listener on the
   * receiving thread.
   */
  boolean               asyncMode = false;

    /**
     * This sets the AgentScheduler mode of the agent. 
     * @param async boolean value to determine whether asynchronous mode is to be invoked
     * @return boolean
     */
    
public boolean setAsyncMode(boolean async)
  {
  	asyncMode = async;
  	// The scheduler is created lazily and only once, so a scheduler set earlier through
  	// setAgentScheduler is kept; it is not started here.
  	if (asyncMode) {
	     if (null == AgentScheduler) {
	        AgentScheduler =  new ThreadScheduler("Agent");
	     }
  	}
  	return asyncMode;
  }

  /**
   * Worker thread count passed to the scheduler in startScheduler; it stays between 1 and
   * THREAD_LIMIT because setMaxThreads rejects anything else.
   */
  private int MAX_THREADS = 1;
  private final int THREAD_LIMIT = 20;
  private ThreadScheduler AgentScheduler;

    /**
     * This attribute sets the number of threads for the AgentScheduler
     * @param num number of threads
     * @return boolean
     */
public boolean setMaxThreads(int num) {
	  // Out-of-range counts are rejected and leave the current value unchanged; for example 0 or
	  // 25 return false, while 20 is accepted.
	  if ((num < 1 || num > THREAD_LIMIT)) {
		  return false;
	  }
	  MAX_THREADS = num;
	  // The scheduler is rebuilt only when it would actually be running, that is with a listener
	  // registered and async mode on; a live scheduler is cleared, stopped and replaced so that
	  // the new thread count takes effect when it is started again.
	  if (pduRequestHdlr != null && asyncMode) {
		  if (null != AgentScheduler && AgentScheduler.isAlive()) {
		     AgentScheduler.clearThreads();
		     AgentScheduler.stop();
		     AgentScheduler = new ThreadScheduler("Agent");
		  }
		  startScheduler(); 
	  }
	  return true;
  }
  
  /**
   * This returns the value of the attribute MaxThreads
   * @return int
   */
public int getMaxThreads() {
	  return MAX_THREADS;
  }

  /**
   * This returns true if the asynchronous mode(AgentScheduler) of the agent is set
   * @return boolean
   */
public boolean getAsyncMode() {
	  return asyncMode;
  }

public boolean setAgentScheduler( ThreadScheduler scheduler)
  {
  	AgentScheduler = scheduler;
    return true;
  }

/**
 * Pushes the thread count and the current listener into AgentScheduler and starts it. It runs only
 * from addSnmpPduRequestListener and setMaxThreads, so setAsyncMode has to be called before the
 * listener is registered for the scheduler to be running when callback queues events on it.
 */
private boolean startScheduler()
  {
  	if (asyncMode) {
  		AgentScheduler.setMaxThreads(MAX_THREADS);
  		AgentScheduler.setPduListener(this.pduRequestHdlr);
  		AgentScheduler.start();
  		return true;
  	} else {
  		return false;
  	}
  }
  
/**
 * Retrieves the corresponding snmpGroup from the corresponding
 * local address and port
 * @return SnmpGroup this has all the session objects hashed with they local port
 * @see SnmpGroup
 */
public SnmpGroup getSnmpGroup()
{
// api may be null after deserialization because the field is transient, so it is fetched again
// before use.
if(api==null) api=getSnmpAPI();
	return api.getSnmpGroup(localAddress, getPort());
}

/**
 * Holds the start time in milliseconds once initSnmpAgent has run; getUpTime subtracts it from the
 * current clock.
 */
private long startTime = 1;
SnmpEngineEntry entry;
SnmpEngineTable table;
private  SnmpV3 snmpv3;

public long getUpTime() {
  return System.currentTimeMillis() - startTime;
}

/**
 *  Returns the SnmpVacm object that maintains the different groups, context tables
 *  This is use to dynamically configure the SnmpAgent in SNMPv3 Security Level
 *  @return SnmpVacm
 *  @see SnmpVacm
 */
private SnmpVacm vacm;

 public SnmpVacm getSnmpVacm() {
return vacm;
}

  public SnmpAgent(){
    initSnmpAgent();
  }
  public SnmpAgent(String location) {
    super(location);
    initSnmpAgent();
  }

  /**
   * Shared setup for both constructors. The order matters: the port from genPort must exist before
   * the session opens, and localAddress is read from the session only after the open attempt. A
   * failure to open is only logged, so construction still completes.
   */
  void initSnmpAgent() {
    api=getSnmpAPI();
    startTime=System.currentTimeMillis();
    utils.methodTrace("inside SnmpAgent constructor");
    // Both communities default to "public" until the setters replace them.
    setReadCommunity("public");
    setWriteCommunity("public");
    genPort();
    try{
      addClientAndOpenSession();
    }catch(AgentRuntimeException re){
      utils.debugPrintHigh("Exception::"+re.toString());
    }
    // The agent's address is taken from the first local address the session reports.
    localAddress=session.getLocalAddresses()[0];
    // The VACM is created with access control enabled, so SNMPv3 access goes through its group and
    // context tables.
    vacm=new SnmpVacm(getSnmpAPI());
    vacm.setVacmUsed(true);
  }
  
  
 
  boolean  debug = true;
  /**
   * Error status shared by the getValue methods: each call resets it to 0, and 0 is later read as
   * "no specific error", which becomes genErr (5).
   */
  int errstat;

  transient SnmpPDU recdPdu;

  /** Turns the debug messages on or off.
   * @param flag boolean indicating whether debug messages are to be displayed
  */  
  public void setDebug(boolean flag)
  {
    debug=flag;
    super.setDebug(debug);
  }

  
  /**
   * Numeric SNMP version that checkVersion compares against; the default 1 matches the default
   * string "v2c".
   */
  private int     versionInInt = 1;
  private String snmpVersion = new String("v2c");
  /**
   * Arrays actually checked by authenticate; the single-community setters replace them with
   * one-element arrays.
   */
  String[] readcommunities;
  String[] writecommunities;
  boolean callbackThread=true;
  private AgentUtil utilities;
  private SnmpPduRequestListener pduRequestHdlr;
  /**  
   *  This sets whether callback threads are to be invoked by the SnmpAgent
   *  @param flag boolean indicating callback facility
   */
  
  public void setCallbackThread(boolean flag) {
    callbackThread=flag;
    // Applied to the current session at once; restartSnmpAgent reapplies the stored flag to the
    // reopened session.
    session.setCallbackthread(callbackThread);
  }
  /** This indicates whether the SnmpAgent use callback threads while communication
   * @return boolean indicating callback threads i.e. whether the agent uses SNMP API in callback mode
   */
  public boolean isCallbackThread() {
    return callbackThread;
  }
  
 /**
 * Sets the debug level; levels 1 to 3, 7 and 8 also turn the debug messages on.
 * @param level int - level of debugging messages
 */

  public void setDebugLevel(int level) {
    debugLevel=level;
    utils.setDebugLevel(debugLevel);
    // Only levels 1 to 3, 7 and 8 turn debug output on; any other level, 0 or 5 for example, turns
    // it off while still being stored.
    if( (level>=1 && level<=3) || level==7 || level==8)    setDebug(true);
    else    setDebug(false);
  }

  public int getDebugLevel(){
    return debugLevel;
  }

  public void setDebugOn()
  {
    debug=true;
    debugLevel=1;
    setDebug(debug);
  }
  public void setDebugOff()
  {
    debug=false;
    debugLevel=0;
    setDebug(debug);
  }


  /** Prints the given message to standard error.
   * @param S String 
  */  
  public void debugPrint(String S)
  {
    System.err.println(S);
  }



  /** Initialises the agent as a Windows subagent.
   * @param mibFilename  MibFile which has all the objects
   * @param agentHome Home directory of the application
   */
  public  void nativeInit(String mibFilename,  String agentHome) {
    utils.methodTrace(" Initialising the SnmpAgent with mib FILE : ");
    if(mibFilename!=null && mibFilename.trim().length()!=0){
      utils.debugPrintLow(mibFilename);
    }
    // The subagent flag is set before setSnmpVersion, so the restart that setSnmpVersion triggers
    // returns immediately and no session is reopened.
    setWindowsSubAgent(true);
    setSnmpVersion("v2c");
    setLocalAddress("localhost");
    try {
      utils.messageTrace("Loading Mib file: "+ mibFilename );
      // A null agentHome throws here and is caught below, which leaves utilities unset; the MIB
      // file name is only logged.
      homeDirectory=agentHome.trim();
      utilities= new AgentUtil(api,this);
    } catch(Exception ex) { 
    utils.debugPrintMedium(ex);
    }
  }

  public static String homeDirectory=new File(".").getAbsolutePath();
  private SnmpPDU respPdu;
  
  /**
   * Synchronized because the session's version is changed for the duration of one send and
   * restored afterwards; concurrent senders would otherwise see each other's version.
   */
  public synchronized void send(SnmpPDU pdu) throws SnmpException
  {
    utils.methodTrace("inside SnmpAgent.send()");
    // In subagent mode the reply is only stored, and the getValue(SnmpVarBind, byte) call waiting
    // on the listener collects it.
    if(windowsSubAgent){
	     respPdu = pdu;
	     return;
	}
    if(session!=null && session.isAlive()){
      if(pdu==null)
      {
         throw new SnmpException(" Error trying to send null pdu ");
       }

      // A reply whose version is higher than the session's is dropped without an error, e.g. a v3
      // reply on a session set to 1.
      if(session.getVersion() < pdu.getVersion() ) {
        utils.debugPrintHigh("Higher Version PDU received...");
        utils.debugPrintHigh("****** Pdu dropped");
        return;
      }

      int current_version = session.getVersion();
      // The session temporarily takes the reply's version, so a v1 reply on a v2c session is
      // encoded as v1.
      session.setVersion(pdu.getVersion());
      try{
        session.send(pdu);
      } catch(Exception ex) {
        // The original version is restored on failure as well as on success, and a non-SNMP
        // exception is rethrown as an SnmpException carrying the same message.
        session.setVersion(current_version);
        utils.debugPrintHigh("Problem in sending pdu due to TOO BIG Packet: ");
        if(ex instanceof SnmpException) {
	  throw ((SnmpException)ex);
	}
	else {
	  throw new SnmpException(ex.getMessage());
	}
      }
      session.setVersion(current_version);
    } else {
      utils.methodTrace("session already closed");
      utils.methodTrace("sending pdu response failed");
      throw new SnmpException(" Session is not alive ");
    }

  }
 
  public  void removeSnmpClient(SnmpClient client) {
    if(session!=null)    session.removeSnmpClient(client);
  }

  /**
   * Called by the session for each received PDU. It returns false, meaning not handled, for a null
   * PDU, for no registered listener, for a version above the agent's, for a failed SNMPv3
   * authentication, or when dispatch throws; otherwise it returns true.
   */
  public boolean callback(SnmpSession session, SnmpPDU pdu,
			  int offset) {
    utils.methodTrace("inside SnmpAgent callback");
    if(pdu!=null) {
    	pdu.printVarBinds();
      }else {
            return false;
            }
	if(pduRequestHdlr == null)
	    {
	        utils.debugPrintLow("No Listener for the pdu ");
        	utils.debugPrintLow("Error:: No Listener for the pdu ");
	        return false;
	    }

	    if(!checkVersion(pdu))return false;

	    // For v3 PDUs the helper returns true when authentication failed, so a true result here
	    // drops the PDU.
	    if((pdu.getVersion()==SnmpAPI.SNMPV3) && (authenticate(api, pdu))) {
	    	return false;
	    }

	    SnmpPduRequestEvent pduEvent = createSnmpPduRequestEvent(pdu);
	    try {
	    	// In async mode the event is only queued and the listener runs later on a scheduler
	    	// thread, so exceptions thrown there are not caught here.
	    	if(asyncMode)   {
	        	AgentScheduler.scheduleEvent(pduEvent);
	    	}
	    	else {
	        pduRequestHdlr.processSnmpPduRequest(pduEvent);
	    	}
	    }
	    catch(Exception e)
	    {
		e.printStackTrace();
	    	return false;
	    }
	    return true;
    
    
  }

   private boolean authenticate(SnmpAPI api,  SnmpPDU pdu) {
    // The cast assumes a v3 PDU, which is the only case in which callback calls this helper.
    Snmp3Message msg=(Snmp3Message)pdu.getMsg();
    return (msg.IfAuthenticationFailed());
  }

  /**
   * Runs a request for one OID with a null value and returns the answer for native callers. The
   * OID in the result comes from svb, which the inner getValue overwrites with the reply's OID, so
   * a get-next returns the next object's OID rather than the one asked for.
   */
  NativeSnmpVar getValue(String oid, byte type) throws AgentSnmpException,RowCreationException {
    String tempoid=oid;
    errstat=0;
    utils.methodTrace("\tInside getvalue : "+oid+"\n");
    SnmpVarBind svb=new SnmpVarBind(new SnmpOID(tempoid), new SnmpNull());
    SnmpVar res=null;
    if(type==(byte)0xa0) type=(byte)0xa0;
    else if(type==(byte)0xa1) type=(byte)0xa1;
    else if(type==(byte)0xa3) type=(byte)0xa3;
    
    utils.messageTrace("\tBefore calling getvalue\n");
    try{
       	// The inner getValue throws when the listener fails, when the reply has a nonzero error
       	// status, or when no reply was stored.
       	res=getValue(svb, type);
       	utils.messageTrace("\tAfter calling getvalue\n");
	utils.messageTrace("\tresult: "+res+"\n");
       } catch(Exception ex) {
         utils.debugPrintLow("exception: "+ex+"\n");
	if(ex instanceof AgentSnmpException){
	    // A nonzero status from the exception is passed through as "geterror"; for example a
	    // noSuchName (2) exception gives a geterror result with status 2.
	    if(((AgentSnmpException)ex).errstat!=0){
		return new NativeSnmpVar("geterror",(byte)5,utils.intArrayToString(((int[])svb.getObjectID().toValue())),((AgentSnmpException)ex).errstat);
		} 
	    else{
  		// Without a specific status the result is "generror" with status 5, genErr.
  		if(errstat==0) errstat=5;  
		return new NativeSnmpVar("generror",(byte)5,utils.intArrayToString(((int[])svb.getObjectID().toValue())),(byte)errstat);
		}
	}
	else{
	    if(errstat==0) errstat=5;  
	    return new NativeSnmpVar("generror",(byte)5,utils.intArrayToString(((int[])svb.getObjectID().toValue())),
	    (byte)errstat);
	 	}
       }
       NativeSnmpVar nativeval=new NativeSnmpVar(res.toString(), 
                                  res.getType(),
				  utils.intArrayToString((int[])svb.getObjectID().toValue()));
	return nativeval;
  }


  /**
   * Variant that builds the varbind from the OID, value and type of var_bind; the varbind is built
   * only for command 0xa3, and failures come back as "seterror" results.
   */
  NativeSnmpVar getValue(NativeSnmpVar var_bind, byte type) throws AgentSnmpException,RowCreationException {
    SnmpVarBind svb=null;
    errstat=0;
   
    SnmpVar res=null;
    if(type==(byte)0xa0) type=(byte)0xa0;
    else if(type==(byte)0xa1) type=(byte)0xa1;
    else if(type==(byte)0xa3){
     type=(byte)0xa3;
     // If the value cannot be converted to an SnmpVar for its type, the request fails as genErr
     // before the listener is called.
     try{
        svb=new SnmpVarBind(new SnmpOID(var_bind.oid), SnmpVar.createVariable(var_bind.value, var_bind.type));
     }catch(Exception ex){
       utils.debugPrintLow("Exception: "+ex+"\n");
       AgentUtil.throwGenErr();
     }
    }
    utils.messageTrace("\tBefore calling getvalue\n");

    try{
       	res=(SnmpVar)getValue(svb, type);
       	utils.messageTrace("\tresult: "+res+"  type: "+res.getType()+"\n");
       } 
       catch(AgentSnmpException agex){
         utils.debugPrintLow(agex);
	// The exception's own status takes precedence over the shared errstat; when both are 0,
	// execution goes on past the catch block.
	if(agex.errstat!=0){
	    return new NativeSnmpVar("seterror",(byte)0x5,utils.intArrayToString((int[])(svb.getObjectID().toValue())),(byte)agex.errstat);
	}
	else if(errstat!=0){
	    return new NativeSnmpVar("seterror",(byte)0x5,utils.intArrayToString((int[])(svb.getObjectID().toValue())),(byte)errstat);
	}
       } catch(Exception ex) {
	utils.debugPrintMedium("exc: "+ex+"\n");
       }

       NativeSnmpVar nativeval=new NativeSnmpVar(res.toString(), 
                                  res.getType(),
				  utils.intArrayToString((int[])(svb.getObjectID().toValue())));
	return nativeval;
  }

  /**
   * Core of the native path: wraps svb in a new PDU with the given command and runs the listener
   * synchronously, even in async mode, then reads the reply that send stored in respPdu. It
   * depends on the listener calling send before it returns.
   */
  SnmpVar getValue(SnmpVarBind svb, byte tmptype) throws AgentSnmpException,RowCreationException {

      SnmpPDU pdu=new SnmpPDU();
      pdu.addVariableBinding(svb);
      pdu.setCommand(tmptype); 
      SnmpPduRequestEvent pduEvent = createSnmpPduRequestEvent(pdu);
	    try {
	        pduRequestHdlr.processSnmpPduRequest(pduEvent);
	    }
	    catch(Exception e)
	    {
		// AgentSnmpException keeps its own status; any other exception becomes genErr.
		if(e instanceof AgentSnmpException)
               	throw (AgentSnmpException) e;
	    	else
		AgentUtil.throwGenErr();
	    	
	    }
	// the response is stored by send() while running as a Windows subagent
	SnmpPDU pdures = respPdu;
	if(pdures == null)
		AgentUtil.throwGenErr();
        // A reply with an error status becomes an AgentSnmpException that carries that status and
        // its text.
        if(pdures.getErrstat() != 0)
	{
		throw new AgentSnmpException(SnmpException.exceptionString((byte)pdures.getErrstat()),(byte)pdures.getErrstat());
	}
      SnmpVarBind tempsvb = pdures.getVariableBinding(0);
      if(tempsvb == null)
      	AgentUtil.throwGenErr();
      // The caller's varbind takes the reply's OID, which is how the callers learn which OID a
      // get-next answered.
      svb.setObjectID(tempsvb.getObjectID());
      // Clearing respPdu keeps the next call from reading this reply again if its listener sends
      // nothing.
      respPdu = null;
      return (tempsvb.getVariable());
  }



  /**
   * Checks a PDU's community against the community lists for its command. v3 PDUs always pass here
   * because their checking is done by USM and VACM, and a PDU without a message or community
   * fails.
   */
  public boolean authenticate(SnmpPDU pdu, String myCommunity) {
    if(pdu==null){
      utils.debugPrintHigh("Non-snmp packet received!!!");
       return false;
    }

    if(pdu.getMsg()==null){
      utils.debugPrintHigh("Non-snmp packet received!!!");
       return false;
    }

    utils.debugPrintLow("PDU received at port : "+port);
    
    if(pdu.getVersion()==SnmpAPI.SNMPV3) return true;
    
    if(pdu.getCommunity()==null) {
      utils.debugPrintHigh("authentication failed!!!");
      return false;
    }
    // get, get-next and get-bulk requests need a read community
    if((pdu.getCommand()==SnmpAPI.GET_REQ_MSG) || (pdu.getCommand()== SnmpAPI.GETNEXT_REQ_MSG) || (pdu.getCommand()== (byte)0xa5)){
      // Get, get-next and get-bulk are accepted only with a read community, so a write-only
      // community cannot read.
      if(readcommunities!=null){
	for(int i=0; i < readcommunities.length; i++){
          if(pdu.getCommunity().equals(readcommunities[i]))	    return true;
        }
      }
    }
    
    // Set requests are matched only against the write communities; any other command falls through
    // and fails.
    if(pdu.getCommand()==SnmpAPI.SET_REQ_MSG ){
      if(writecommunities!=null){
		for(int i=0; i < writecommunities.length; i++){
          	if(pdu.getCommunity().equals(writecommunities[i])) return true;
        }
      }
    }
    utils.debugPrintHigh("authentication failed!!!");
    return false;
  }




  /**
   * Sends both standard output and standard error to the same file with autoflush; if the file
   * cannot be opened, the streams are left as they were and the stack trace is printed.
   */
  public static void nativeStdOutErr(String fn){
    try{
      FileOutputStream fos = new FileOutputStream(fn);
      PrintStream  ps=new PrintStream(fos,true);
      System.setOut(ps);
      System.setErr(ps);
    }
    catch(IOException ie){
      ie.printStackTrace();
    }
  }












  /**
   * Registers the agent as a client of the current session, opens it, reports the start to the
   * status listener and marks the agent started. An open failure is turned into
   * AgentRuntimeException, and started then keeps its earlier value.
   */
  private boolean addClientAndOpenSession() throws AgentRuntimeException
  {
    if(session!=null){
     session.addSnmpClient(this);
    }

    utils.debugPrintLow("starting SnmpSession at port : "+port);
   
    try{
      session.open();
      if(statusListener!=null)
    	  statusListener.processStatus(createStatusEvent("\nAgent started at port "+port+"\n"));
      started=true;
    } catch(Exception ex)
    {
      utils.debugPrintMedium("Exception occured while trying to open SnmpSession");
      throw new AgentRuntimeException("Failure in opening SnmpSession");
    }
    return true;
  }

  private boolean started=false;
  private int port;
  public boolean isStarted(){
    return started;
  }

  public void setStarted(boolean flag) {
    started=flag;
  }


  /** The restartSnmpAgent attribute is for restarting the SNMPSession at the given port number
   * @param port port number to start the agent on
   * @return boolean
   * @exception AgentRuntimeException
   */
  public boolean restartSnmpAgent(int port)throws AgentRuntimeException
  {
    // Closes the session and opens a new one on the given port with the first read community and
    // the current version; in subagent mode it returns false and leaves the session alone.
    utils.methodTrace("inside restartSnmpAgent");
    if(windowsSubAgent){
    	return false;
    }
    stopSnmpAgent();
    utils.debugPrintLow(".....restarting SnmpSession.....");
     // initSession replaces the session that stopSnmpAgent closed, so session settings have to be
     // applied again after it.
     initSession();
     session.setLocalPort(port);
     this.port=port;
     // Only the first read community becomes the session's community; the whole array is still
     // used by authenticate.
     session.setCommunity(readcommunities[0]);
     session.setVersion(versionInInt);
     
    if(versionInInt==SnmpAPI.SNMPV3){
      int boots=0;
      // The SnmpV3 helper is created and the stored boots are loaded only on the first v3 restart;
      // later restarts reuse the count held in api.
      if(snmpv3==null){
	      snmpv3=new SnmpV3(this.port,localAddress,api);
	      api.setEngineBootsSerializeFileName("engineboots.ser");
	      try{
	      	api.deSerializeEngineBoots();
	      	}catch(Exception ex){
               		utils.debugPrintLow("Exception while deserialization of engine boots "+ex.getMessage());
	      		boots=0;
			}
          }
	  // Engine boots go up by one on every v3 restart and are written back to "engineboots.ser";
	  // for example a stored count of 4 becomes 5, the engine time is reset to 0 and the USM table
	  // is updated with the new engine ID and count 5.
	  boots = api.getSnmpEngineBoots();
	  boots += 1;
	  byte[] engid=snmpv3.genEngineID(localAddress,this.port);
	  api.setSnmpEngineTime(0);
	  api.setSnmpEngineID(engid);
	  api.setSnmpEngineBoots(boots);
	  try{
	  	api.serializeEngineBoots();
	  	}catch(Exception ex){
                utils.debugPrintLow("Exception while Serialization of engine boots "+ex.getMessage());
	  }
	  snmpv3.updateUSMTable(engid,boots);
    }
    // The session is reopened only after the engine settings above are in place.
    if(!addClientAndOpenSession())  return false;
    session.setCallbackthread(callbackThread);
    return true;
  }

  public void restartSnmpAgent() throws AgentRuntimeException {
    restartSnmpAgent(port);
  }
  /**
   * Closes the session, reports the stop, then polls isAlive up to 50 times at 20 ms intervals,
   * about one second, and sets session to null only once it has stopped; otherwise the closed
   * session is kept.
   */
  public synchronized void stopSnmpAgent(){
    
    utils.methodTrace("inside stopSnmpAgent");
    if(windowsSubAgent){
    	return;
    }
    if(api==null) return;
    if(session==null)
    {
      utils.debugPrintLow("Trying to stop unopened session ");
      return;
    }
     try{
		  utils.debugPrintLow("stopping the SnmpSession.....");
		  session.close();
		  if(statusListener!=null) statusListener.processStatus(createStatusEvent("\nAgent stopped at port "+port+"\n"));
		  started=false;
                int counter=0;
		  while(true && counter < 50){
                        counter++;
			if(!session.isAlive()) {
                               session=null;
                               break;
			 }
			 Thread.sleep(20);
		  }
	}
	catch(Exception ex)
	{
	
	  utils.debugPrintMedium("Exception::Session already closed ");
	  if(utils.debugLevel==3) ex.printStackTrace();
	}
  }
  /**
   * Picks a random port by adding 8192 to a random int and keeping the low 16 bits; for example a
   * random value of 100 gives 8292, so the result always lies between 0 and 65535.
   */
  void genPort(){
    java.util.Random random=new java.util.Random();
    port= (((random.nextInt())+8192)&0x0000ffff);
  }

  /**
   * Sets the port on which the agents listen on.
   * @param Port int
   * @exception AgentRuntimeException
   */
  public void setPort(int Port) throws AgentRuntimeException {
    // The new port takes effect through a full restart; in subagent mode only the field changes.
    port=Port;
    restartSnmpAgent();
  }
  /** The getPort attribute returns the port on which the agent listens on.
   * @return int
   */
  public int getPort() {
    return port;
  }
  /**
   *  The setLocalAddress attribute is for setting the very address on which snmp sends/recieves packets.
   * @param newAddress String
   * @exception AgentRuntimeException
   */

  public void setLocalAddress(String newAddress) throws AgentRuntimeException{
    localAddress=newAddress;
  }
  /**The getLocalAddress attribute is to get the very address on which snmp sends/recieves packets.
   * @return String
   */
  public String getLocalAddress() {
    return localAddress;
  }

  /** The setSnmpVersion attribute is for changing the snmp Version of the agent.
   * @param vers the snmp version of the format v1 or v2c or v3
   */
  public void setSnmpVersion(String vers) {
    // "v2c" is tested before "v2" because both contain "v2"; matching is case-insensitive, so
    // "V2C" gives 1. An unrecognised string keeps the old number but still replaces snmpVersion.
    if(vers.toLowerCase().indexOf("v1")!=(-1))versionInInt=0;
    else if(vers.toLowerCase().indexOf("v2c")!=(-1))versionInInt=1;
    else if(vers.toLowerCase().indexOf("v2")!=(-1))versionInInt=2;
    else if(vers.toLowerCase().indexOf("v3")!=(-1))versionInInt=3;
    snmpVersion=vers;
    restartSnmpAgent();
  }

  public String getSnmpVersion(){
    return snmpVersion;
  }

  /**
   * Drops any PDU newer than the configured version; for example an agent at 1 (v2c) drops v3 PDUs
   * but accepts v1 PDUs.
   */
  private boolean checkVersion(SnmpPDU pdu)
  {
    utils.methodTrace("inside SnmpAgent.checkVersion");
    if(pdu.getVersion() >versionInInt)
    {
      utils.debugPrintHigh("pdu dropped!!!  - higher version pdu received");
      return false;
    }
    return true;
  }
  /**
   * Sets the read community for the snmpAgent bean.
   * @param readcommunity String
   */
  public void setReadCommunity(String readcommunity) {
    // Replaces every configured read community with this one; getReadCommunity returns the first
    // entry of the array.
    readcommunities=new String[]{readcommunity};
  }
  public String getReadCommunity(){
    if(readcommunities!=null){return readcommunities[0];}
    else{return null;}
  }

  /**
   * Sets the write community for the snmpAgent bean.
   * @param writecommunity String
   */
  public void setWriteCommunity(String writecommunity) {
    writecommunities=new String[]{writecommunity};
  }
  public String getWriteCommunity(){
    if(writecommunities!=null){return writecommunities[0];}
    else{return null;}
  }

  /**
   * Registers an SNMP PDU Request Listener that receives request PDUs from the SnmpSession on an SnmpRequest, SnmpGetNextRequest, SnmpGetBulkRequest, or SnmpSetRequest event.
   * @param pduRequestHdlr SnmpPduRequestListener
   * @exception java.util.TooManyListenersException
   */
  public void addSnmpPduRequestListener(SnmpPduRequestListener pduRequestHdlr) throws java.util.TooManyListenersException
  {
    // Only one listener is allowed; a second registration throws until
    // removeSnmpPduRequestListener clears the first.
    if(this.pduRequestHdlr!=null)
      throw new TooManyListenersException("SnmpAgent is a Unicast Bean");
    this.pduRequestHdlr=pduRequestHdlr;
    // In sync mode startScheduler does nothing and returns false.
    startScheduler();
  }

  /**
   * Removes an SNMP PDU Request Listener that receives request PDUs from the SnmpSession on a SnmpRequest, SnmpGetNextRequest, SnmpGetBulkRequest, or SnmpSetRequest event.
   * @param pduRequestHdlr SnmpPduRequestListener
   */

  public void removeSnmpPduRequestListener(SnmpPduRequestListener pduRequestHdlr)
  {
    // Clears the registered listener and, in async mode, the scheduler's threads, leaving callback
    // to drop further requests.
    this.pduRequestHdlr=null;
    // if asychronous mode is set clear the thread scheduler
    // if sync mode just return
    if (asyncMode && AgentScheduler != null ) {
    	AgentScheduler.clearThreads();
    }
  }
  private SnmpPduRequestEvent createSnmpPduRequestEvent(SnmpPDU pdu)
  {
    return new SnmpPduRequestEvent(this,pdu);
  }

  
  private StatusListener statusListener;
  public void addStatusListener(StatusListener statusListener)
  {
    // A new status listener is told the current started or stopped state straight away, and then
    // receives later start and stop events.
    this.statusListener=statusListener;
    if(isStarted())
    	this.statusListener.processStatus(createStatusEvent("\nAgent started at port "+port+"\n"));
    else
    	this.statusListener.processStatus(createStatusEvent("\nAgent stopped at port "+port+"\n"));
  }

  public void removeStatusListener(StatusListener statusListener)
  {
    this.statusListener=null;
  }

  private StatusEvent createStatusEvent(String status)
  {
    return new StatusEvent(this,status);
  }

  private String[] props={"False", "Solaris", "sample-agent", "enterprises"};

  public void setSubAgent(String[] props) {
    // The array is copied, so later changes to the caller's array do not affect the stored
    // properties.
    this.props=new String[props.length];
    for(int i=0; i < props.length; i++){
      this.props[i]=props[i];
    }
  }
  public String[] getSubAgent() {
    return props;
  }


  /**
   * Stores the caller's array itself, so later changes to it change which communities authenticate
   * accepts.
   */
  public void setReadCommunities(String[] communities){
    this.readcommunities=communities;
  }
  public void setWriteCommunities(String[] communities){
    this.writecommunities=communities;
  }
  public  String[]  getReadCommunities(){
    return readcommunities;
  }
  public String[] getWriteCommunities(){
    return writecommunities;
  }
}
