package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils;

import java.net.InetAddress;
import java.util.Vector;

/**
 * <P>SnmpTrapService performs the functionality of a TrapListener. Any
 * request for sending a trap comes from the TrapRequestListener.
 * </br></br>
 * SnmpTrapService has two modes of operation. If the TrapRequestEvent
 * asks for the TrapForwardingTable# added using the method
 * setTrapForwardingTable, the trap will be sent to the Managers appearing
 * in the TrapForwardingTable#. Otherwise the trap will be sent just to the
 * ManagerHost configured using the methods setManagerHost# and
 * setManagerPort#.
 * </br></br>
 * The TrapRequestEvents are processed by the method
 * addTrapRequest(TrapRequestEvent ev).
 * </br></br>
 * For compatibility with the earlier AgentAPI based application
 * a method called nativeInitTrapService is provided.
 * Refer setTrapTableName to know about the default TrapForwardingTable#
 * which reads from a text file.
 * @see TrapRequestListener */
public class SnmpTrapService extends SnmpStore implements TrapRequestListener {
   TrapForwardingTableInterface tfTable;

   /**
    * setUsesSeperateSession also calls getTrapSession, so construction already opens the trap
    * session.
    */
   public SnmpTrapService (){
        // by default the snmpTrapService will have the same behaviour
        // as its predecessor TrapImpl
        setUsesSeperateSession(true);
   }

   /**
    * Turning debugging off leaves the utils debug level as it was.
    */
   public void setDebug(boolean trueIfDebugPrinting ) {
       super.setDebug(trueIfDebugPrinting );
       if (trueIfDebugPrinting)
           utils.setDebugLevel(3);
   }


    /**
     * Configure SnmpTrapService to support the TrapForwardingTable.
     * Traps whose TrapRequestEvent asks for the forwarding table are
     * routed to the destinations in this table.
     *
     * @param tfTable The table containing all the destination to
     which the traps should be forwarded
     * @see #getTrapForwardingTable()
     */
    public void setTrapForwardingTable(TrapForwardingTableInterface tfTable) {
        this.tfTable=tfTable;
    }

    /** returns the TrapForwardingTableInterface associated with this
     * SnmpTrapService
     */
    public TrapForwardingTableInterface getTrapForwardingTable() {
        return tfTable;
    }

	/** The heart of the SnmpTrapService which processes a TrapRequest.
	    The behaviour depends on the configuration of the SnmpTrapService.
	    It can be acting as the sub agent or master agent.
	 * */
	public void addTrapRequest(TrapRequestEvent te) {
		// A sub-agent never sends over the network; the trap is converted and left in the static
		// trap slot for the master agent.
		if (te.getSubAgent()){
			sendTrapToMaster(te);
			return;
		}
		utils.debugPrintLow("trap reached SnmpTrapService");
		// Sources 3 and 2 are only logged and dropped. Source 1 needs a forwarding table, and any
		// other value goes to the single configured manager.
		if (te.getSourceForTrapInfo() == 3) {
			utils.debugPrintLow(" This Trap Listener doesnt provide  any MIB support use Snmp Trap");
			utils.debugPrintLow(" if you need MIB support");
			utils.debugPrintLow(" Unable to processTrap returning ");
		}
		else if (te.getSourceForTrapInfo() == 2) {
			utils.debugPrintLow(" No ACL support in this ACLTrapImpl for this ");
			utils.debugPrintLow(" Unable to processTrap returning ");
		}

		else if (te.getSourceForTrapInfo() == 1) {
			if (tfTable == null) {
				utils.debugPrintLow("There is not TrapForwardingTable ");
				return;
			}
			sendTrapToManagers(te);
		}

		else
			sendTrapDefault(te);
	}


    /**
     *Checks if this is SnmpTrapService# has SeperateSession turned on
     *@see #setUsesSeperateSession(boolean)
     */
    public boolean isUsesSeperateSession() {
        Boolean b = (Boolean)Cache.cache.get("SEPERATE_TRAP");
        if (b == null)
            return false;
        return b.booleanValue();
    }


    /** if enabled the SnmpTrapService uses its own session, kept in the
     * cache, to send the traps. If this is turned off the separate
     * session is closed and SnmpTrapService will use the Session opened
     * for the agent. */

    public void setUsesSeperateSession(boolean trueIfSeperateSessionIsNeeded) {
        this.putInCache("SEPERATE_TRAP",new Boolean(trueIfSeperateSessionIsNeeded));
	    getTrapSession();
    }


    /** configure this TrapService to use only this SnmpSession to
     * send the traps
     */
    public void setTrapSession(SnmpSession sess) {
        this.putInCache("TRAP-SESSION",sess);
    }

    protected boolean oidEqualsSnmp(SnmpOID oid) {
        return oidEqualsSnmp( (int[])oid.toValue());
    }
    protected boolean   oidEqualsSnmp(int oid[]) {
        // Exact match only: .1.3.6.1.2.1.11.0 or any longer OID under the snmp group returns
        // false.
        int snmpoid[] = new int[] { 1,3,6,1,2,1,11};
        if (snmpoid.length != oid.length)
            return false;
        for (int i = 0 ; i < oid.length ; i ++)
            if (oid[i] != snmpoid[i])
		return false;
        return true;
    }

    /**
     *  Sends a Trap to the specified Manager.
     *  </br></br>
     *  This method creates a SnmpPDU with Trap Command and then sends it to
     *  the managerHost using the trap session.
     *
     *  @param managerHost peerName of the SNMPManager which should
     *   receive this trap
     *  @param port The remote port to which the manager is listening
     *  @param enterpriseOID OID that identifies this entity sending
     *  the trap
     *  @param community The community name to which this trap has to be send.
     *  @param trapIndex identifies the trap type. If the enterpriseOID
     *  represents snmp MIB. The trapIndex defines the standard traps
     *  defined in the MIB</br>
     *  0 COLD_START_TRAP</br>
     *  1 WARM_START_TRAP</br>
     *  2 LINK_DOWN_TRAP</br>
     *  3 LINK_UP_TRAP</br>
     *  4 AUTHENTICATION_FAILURE_TRAP</br>
     *  5 EGP_NEIGHBOR_LOSS_TRAP</br>
     *  6 ENTERPRISE_TRAP</br>
     *  @param timeTicks the time after which the Agent was started.
     *  @param varBinds contains any information about the status
     *   of the Agent. Supply null if this Agent doesnt have any
     *   additional information to add
     *  @param version The SNMP specification you want this trap
     *  packet to adhere
     */

    public void sendTrap(String managerHost, int port, SnmpOID enterpriseOID,
    String community, int trapIndex, long timeTicks, Vector varBinds,
    int version) {
        SnmpSession tmpSession = getTrapSession();
        // Peer, community and port are written onto the session shared by all sends, so they stay
        // set to whatever the last call used.
        tmpSession.setPeername(managerHost);
        tmpSession.setCommunity(community);
        tmpSession.setRemotePort(port);
		SnmpPDU trapPdu = new SnmpPDU();

		// Version 0 gets a v1 header and any version of 1 or more gets a v2c header. A negative
		// version adds no header, so the PDU carries only the varbinds.
		if (version == 0)
			addSnmpV1TrapHeader(trapPdu, tmpSession, enterpriseOID, trapIndex, timeTicks);
		else if (version >= 1)
			addSnmpV2TrapHeader(trapPdu, tmpSession, enterpriseOID, trapIndex, timeTicks);
		if (varBinds != null)
		    for(int i = 0; i < varBinds.size(); i ++)
				trapPdu.addVariableBinding((SnmpVarBind)varBinds.elementAt(i));
        else
            utils.debugPrintLow("Varbinds is null;  No Varbindings " + "added ");

		try {
		    utils.methodTrace(new StringBuffer().append("sending trap to manager : ")
			           .append(managerHost).toString());
			tmpSession.send( trapPdu);
		} catch(SnmpException e) {
		    utils.debugPrintMedium("Error::"+ new StringBuffer().append("sending trap to manager : ")
			           .append(managerHost).toString());
			utils.debugPrintLow("Sending PDU" + e.getMessage());
			if (utils.debugLevel == 3 ) e.printStackTrace();
		}
		//The session does not have to be closed. The same session will be used to send
		// other traps in the same host.
		}



	private void addSnmpV1TrapHeader(SnmpPDU trapPdu, SnmpSession tmpSession,
	                       SnmpOID enterpriseOID, int trapIndex, long timeTicks) {
        utils.debugPrintLow("Snmp Version 1 Trap " );
        tmpSession.setVersion(0);
        trapPdu.setCommand((byte) -92);
        try {

            trapPdu.setEnterprise( enterpriseOID );
            InetAddress ad=null;
			try
			{
                // If agentAddr cannot be resolved, the trap carries the local host's address
                // instead.
                ad= InetAddress.getByName(agentAddr);

			}
			catch(Exception exn)
			{
                utils.debugPrintLow("Unknown host " + exn);
			}
            if(ad== null)
                trapPdu.setAgentAddress(InetAddress.getLocalHost());
            else
                trapPdu.setAgentAddress(ad);
			// An snmp-group enterprise sends trapIndex as the generic type with specific type 0.
			// Any other enterprise sends generic type 6 with trapIndex as the specific type, e.g.
			// index 3 gives generic 6, specific 3.
			if (oidEqualsSnmp( (int[]) enterpriseOID.toValue())) {
				trapPdu.setTrapType( trapIndex);
				trapPdu.setSpecificType( 0);
			}
			else {
				trapPdu.setTrapType( 6);
				trapPdu.setSpecificType( trapIndex);
			}
			trapPdu.setUpTime( timeTicks);
		}
		catch (Exception ex) {
		    System.out.println("Catching ex");
			utils.debugPrintMedium(new StringBuffer().append("error in while adding snmpv1 " +
								 "Trap Headers : ").append(ex).toString());
			if (utils.debugLevel == 3)
				ex.printStackTrace();
		}
	}

	private void addSnmpV2TrapHeader(SnmpPDU trapPdu, SnmpSession tmpSession,
	                        SnmpOID enterpriseOID,  int trapIndex, long timeTicks) {
	    utils.messageTrace("Snmp Version V2c  Trap " );
		SnmpOID snmpV2Trap1a = null;
		SnmpOID snmpV2Trap1 = null;
		tmpSession.setVersion(1);
		trapPdu.setCommand((byte) -89);

		snmpV2Trap1 = new SnmpOID(".1.3.6.1.2.1.1.3.0");
		SnmpTimeticks timticks = new SnmpTimeticks(timeTicks);
		// SNMPv2 traps must start with sysUpTime.0 and then snmpTrapOID.0, so these two bindings
		// are added here, before sendTrap appends the caller's varbinds.
		trapPdu.addVariableBinding(new SnmpVarBind(snmpV2Trap1, timticks));

		snmpV2Trap1a = new SnmpOID(".1.3.6.1.6.3.1.1.4.1.0");
		SnmpOID trapOID = null;

		//Here we check if we are sending TrapOID Type Traps
		if (oidEqualsSnmp( (int[]) enterpriseOID.toValue())) {
			if (trapIndex < 0 || trapIndex > 5) {
				utils.messageTrace(new StringBuffer().append("Wrong trap index ")
						   .append(trapIndex).toString());
				utils.messageTrace("Generic traps need to have trapIndex "
				       +" between 1 to 5");
				// Returning here leaves sysUpTime.0 already in the PDU without a snmpTrapOID.0
				// binding; sendTrap still appends the varbinds and sends it.
				return;
			}
			// Generic trap OID is snmpTraps.(trapIndex + 1)

			trapOID = new SnmpOID(new StringBuffer().append(".1.3.6.1.6.3.1.1.5.")
		                      .append(trapIndex+1).toString());
		}
		else
			trapOID = new SnmpOID(new StringBuffer().append(enterpriseOID.toString())
			      .append(".").append(trapIndex).toString());

		trapPdu.addVariableBinding(new SnmpVarBind(snmpV2Trap1a, trapOID));
    }

    private String localAddress = "localhost";
    private String sessionAddress = "localhost";
    public String getLocalAddress(){
	    return this.localAddress;
    }
    public void setLocalAddress(String newlocal) {
	    this.localAddress = newlocal;
    }

	protected synchronized SnmpSession initSeperateTrapSession(){
	    SnmpSession s = (SnmpSession)this.getFromCache("TRAP-SESSION");
		    // A new session is opened when none is cached, the cached one is dead, or localAddress
		    // changed since the last bind. closeTrapSession leaves the closed session in the
		    // cache, and the isAlive check replaces it here.
		    if (s == null || !s.isAlive() || !this.sessionAddress.equals(this.localAddress)) {
		        SnmpAPI snmp = this.getSnmpAPI();
			utils.methodTrace("opening new trap session");
			s = new SnmpSession(snmp);
			// The session is bound to a local address only when it differs from the one last
			// bound. While localAddress is still "localhost", no local address is set.
			if (!this.sessionAddress.equals(this.localAddress)) {
		            String localname = new String(this.localAddress);
			    s.setLocalAddresses(new String[]{localname});
			    this.sessionAddress = localname;
			}
			// If open throws, the session is still cached and returned; isTrapSessionAlive shows
			// whether it can be used.
			try {
			    s.open();
			} catch (SnmpException snmpe) {}
			this.putInCache("TRAP-SESSION",s);
		    }
		    return s;
	    }


	    protected synchronized SnmpSession getTrapSession(){
	       if(this.isUsesSeperateSession())
		    return this.initSeperateTrapSession();
		 else {
		    // Each call with the separate session off closes any cached trap session and returns
		    // the agent's own session.
		    this.closeTrapSession();
			return getSnmpSession();
		 }
	}

	public synchronized void closeTrapSession() {
	    SnmpSession s = (SnmpSession)this.getFromCache("TRAP-SESSION");
		    if (s == null)
			return;
		    if (!s.isAlive())
			return;
		    s.close();
	    }

    /** simple method to send a trap with default Values. The Default
     * Values are obtained from the setXXX method calls made to
     * SnmpTrapService# object. This is a very economical method to
     * send a trap just by using the default configuration parameters
     * If any other value is needed use overloaded methods sendTrap
     * @see #setEnterpriseOID(String)
     *@see #setTrapIndex(int)
     *@see #setCommunity(String)
     *@see #setVarbind(Vector)
     */
    public void sendTrap() {
	addTrapRequest(new TrapRequestEvent(this));
    }

    /**
     * Functionally equivalent to sendTrap, but framed around
     * TrapRequestEvent. For trap configuration  values like
     * enterpriseID#, community value the default values are taken from setXXX
     * method calls made to the SnmpTrapService# object itself
     *@see #setEnterpriseOID(String)
     *@see #setTrapIndex(int)
     *@see #setCommunity(String)
     *@see #setVarbind(Vector)
     */
     public void sendTrap(Long timeTicks) {
	TrapRequestEvent te = new TrapRequestEvent(this);
	te.setTimeTicks(timeTicks.longValue());
	addTrapRequest(te);
    }

    /** The most versatile method to send a trap. If values for any of the
     * trap parameters are not given the default values are used to send the Trap
     * @see #setEnterpriseOID(String)
     *@see #setTrapIndex(int)
     *@see #setCommunity(String)
     *@see #setVarbind(Vector)
     */
     public void sendTrap(TrapRequestEvent te) {
	addTrapRequest(te);
    }

    /** checks if the SnmpSession with which traps are being sent
     *is alive.
     *@return boolean true if the session is usable
     @see #isUsesSeperateSession()
     */
    public boolean isTrapSessionAlive() {
        SnmpSession tmpSession = null;
        if(isUsesSeperateSession()){
            SnmpSession s = (SnmpSession)this.getFromCache("TRAP-SESSION");
            if (s == null) {
                return false;
            }
            return s.isAlive();
        }
        else{
            tmpSession = getSnmpSession();
            if(tmpSession == null)
                return false;
            return tmpSession.isAlive();
        }
    }

    /** used internally to send Traps to all the managers recorded in the
     * TrapForwardingTable. The community name, enterpriseOID, are all
     * supplied to this method to minimise extra calls to configuration
     * setXXX methods
     *@see #setTrapForwardingTable(TrapForwardingTableInterface)
     */

    protected void sendTrapToManagersInTable(SnmpOID enterpriseID,
     String community, int trapIndex, long timeTicks, Vector varBind, int version) {
	int port = 0;
	// The table stays locked for the whole loop, sends included, so the row count read here holds
	// while rows are indexed.
	synchronized(tfTable) {
	int numRows =tfTable.getNumRows();
	String managerHost = null;
	int rowStatus = -1;

	for(int i=0; i< numRows; i++) {
	    managerHost = tfTable.getManagerHost(i);
	    if (managerHost == null)
		continue;
	    rowStatus =tfTable.getRowStatus(i);
	    // only active rows receive the trap
	    if (rowStatus == 1) {
			port = tfTable.getManagerPort(i);
			if (port == -1 || port == 0)
			    port = 162;
			sendTrap( managerHost, port, enterpriseID, community,
			      trapIndex, timeTicks, varBind,version);
	    }
	}

	}
    }


    private void sendTrapToManagers(TrapRequestEvent ev) {
	int version = getVersion();
	// The event's varbinds go out as given; the configured varb fallback applies only in
	// sendTrapDefault.
	Vector varBinds = ev.getVarBinds();
    String enterpriseString = ev.getEnterpriseOID();
    if(enterpriseString == null)
        enterpriseString = getEnterpriseOID();
    int trapIndex = ev.getTrapIndex();
    // A trapIndex of 0 is taken as unset and replaced by the configured index, so an event cannot
    // ask for index 0 while a nonzero default is set.
    if(trapIndex == 0)
        trapIndex = getTrapIndex();
    long timeTicks = ev.getTimeTicks();

    SnmpOID enterpriseOID = new SnmpOID(enterpriseString);
	String community = getCommunity();
    if(enterpriseOID== null &&(trapIndex < 6))
       enterpriseOID = new SnmpOID(".1.3.6.1.2.1.11");

       sendTrapToManagersInTable(enterpriseOID,community,trapIndex, timeTicks,
	   	                     varBinds,version);
    }

    private void sendTrapDefault(TrapRequestEvent ev) {
        int version = getVersion();
        Vector varBinds = ev.getVarBinds();
        // If the event carries no varbinds, the ones set through setVarbind are used, and these
        // may also be null.
        if (ev.getVarBinds() == null)
	        varBinds = varb;
        String enterpriseString = ev.getEnterpriseOID();
        if(enterpriseString == null)
            enterpriseString = getEnterpriseOID();
        int trapIndex = ev.getTrapIndex();
        if(trapIndex == 0)
            trapIndex = getTrapIndex();
        SnmpOID enterpriseOID = new SnmpOID(enterpriseString);
        String community = getCommunity();
        String managerHost = getManagerHost();
        int managerPort = getManagerPort();
        long timeTicks = ev.getTimeTicks();

        sendTrap( managerHost, managerPort, enterpriseOID, community,
           trapIndex, timeTicks, varBinds,version);
    }




    /*****************************************************************
     * Methods to set the Trap Configuration                         *
     *****************************************************************/

    int version = 0; //default to SNMPv1

    public int getVersion() {
    	return (version);
    }
    public void setVersion(int version) {
	    this.version = version ;
    }


    SnmpOID enterprise = new SnmpOID(".1.3.6.1.2.1.11");

    public String getEnterpriseOID() {
    	return(enterprise.toString());
    }
    public void setEnterpriseOID(String str) {
	enterprise = new SnmpOID(str);
    }


    int trapIndex;

    public int getTrapIndex() {
    	return(trapIndex);
    }
    public void setTrapIndex(int str) {
	this.trapIndex = str;
    }


    String community="public";

    public String getCommunity() {
    	return(community);
    }

    public void setCommunity(String str)    {
    	community = str;
    }


    String managerHost = "localhost";

    public String getManagerHost()  {
    	return(managerHost);
    }
    public void setManagerHost(String str) {
   	    managerHost = str ;
    }


    String trapTableName = "trapTable.txt";

    public String getTrapTableName() {
    	return(trapTableName);
    }

    public void setTrapTableName(String incomingTrapTable)
    {
	    // This builds a new file-backed table and installs it as tfTable, replacing any table
	    // given to setTrapForwardingTable.
	    this.trapTableName = incomingTrapTable;
	    //If the trapTableName is changing , initialize the fileToVector again
	    this.initTableVector();
    }


    /**
     * 162 is the standard SNMP trap port.
     */
    int managerPort = 162;

    public int getManagerPort()     {
    	return(managerPort);
    }

    public void setManagerPort(int port)    {
    	managerPort = port ;
    }


    String agentAddr = "localhost";
    public String getAgentAddr() {
        return(agentAddr);
    }
    public void setAgentAddr(String str) {
        agentAddr=str;
    }

    Vector varb;

    public Vector getVarbind() {
    	return(varb);
    }
    public void setVarbind(Vector vb) {
    	this.varb = vb;
    }

    RegistrationListener listener;

    /**
     * Only the first listener is kept, and later ones are ignored. Registration still runs on
     * every call against the stored listener.
     */
    public void addRegistrationListener(RegistrationListener r)
    {
        if(listener == null)
        {
            listener = r;
        }
        doRegistration();
    }

    public void removeRegistrationListener(RegistrationListener r)
    {
        if(listener != null)
        {
            if(listener.equals(r))
                listener = null;
        }
    }

    /**
     * This makes sure hdlr exists before its OID is set; doing so also replaces tfTable with the
     * file-backed table.
     */
    public void setForwardingEntryOID(String oid) {
        if(fileToVector == null)
            initTableVector();
        hdlr.forwardingTableOidRep = utils.stringToIntArray(oid);
    }

    private void doRegistration()
    {

        if(fileToVector == null)
            initTableVector();
        String oid = utils.intArrayToString(hdlr.forwardingTableOidRep);
        int subid[] = hdlr.getSubidList();

        try
        {

            // The forwarding table is registered at its OID with status "modify". A
            // RegistrationException is only logged.
            RegistrationEvent regevent = new RegistrationEvent(hdlr, (oid.trim()), subid);
            regevent.setStatus("modify");
            listener.registrationPerformed(regevent);
        }
        catch(Exception reg_err)
        {
            if(reg_err instanceof RegistrationException)
                utils.debugPrintMedium(" Listener exists for " + oid);
            else
            if(utils.debugLevel == 3){
                reg_err.printStackTrace();
            }
        }
    }

    SimpleTrapForwardingTable hdlr;
    FileToVector fileToVector;

    /**
     * The table is installed before the FileToVector is made. The two are then linked both ways,
     * so table updates reach the file and the file handler can reach the table.
     */
    private void initTableVector() {
        fileToVector = null;
        hdlr = new SimpleTrapForwardingTable();
        setTrapForwardingTable(hdlr);
        fileToVector = new FileToVector("TrapTable" ,trapTableName);
        hdlr.addUpdateListener(fileToVector);
        fileToVector.setForwardingTableRequestHandler(hdlr);

    }

    static boolean trapSet ;

    /**
     * Test-and-clear: it returns true once after each setTrapFlag(true) and resets the flag.
     */
    public static boolean getTrapFlag() {
       if(trapSet ){
           trapSet = false ;
           return true;
        }
       return false;
    }

    public static synchronized void setTrapFlag(boolean flag) {
       trapSet = flag ;
    }

    static NativeSnmpTrap snmpTrap = null ;

    public static synchronized void setTrapObject(NativeSnmpTrap traps)
    {
       snmpTrap = traps ;
    }

    public static NativeSnmpTrap getTrapObject() {
       return snmpTrap ;
    }
    private void sendTrapToMaster(TrapRequestEvent te){
		Vector nsnmpvar = new Vector();
		NativeSnmpTrap ntrap = null;
		String enters = te.getEnterpriseOID();
		if(enters == null)
			enters = getEnterpriseOID();
		int trpIndex = te.getTrapIndex();
		if(trpIndex == 0)
			trpIndex = getTrapIndex();
    	Vector vnative = te.getVarBinds();

		// An event without varbinds passes an empty list to the master. Each value is
		// passed on as its string form with its type and OID.
		for(int i=0;vnative != null && i<vnative.size();i++){
			SnmpVarBind vb = (SnmpVarBind)vnative.elementAt(i);
			SnmpVar var = vb.getVariable();
			nsnmpvar.addElement(new NativeSnmpVar(var.toValue().toString(),
			                        var.getType(),vb.getObjectID().toString()));
		}
		long tmt = te.getTimeTicks();
		try {
		    ntrap = new NativeSnmpTrap(enters,trpIndex,tmt,nsnmpvar);
		}
		catch(AgentSnmpException ae) {
		    System.out.println("Exception while initialising Trap "+ae.toString());
		}
		// The flag is raised even when construction failed, so getTrapObject can return null after
		// a true getTrapFlag.
		setTrapObject(ntrap);
	    setTrapFlag(true);
    }

    /** initialises this object as the SnmpStore and turns on the
     * separate trap session
     */


	public void nativeInitTrapService(){
		initSnmpStore(this);
		this.setUsesSeperateSession(true);
	}
}
