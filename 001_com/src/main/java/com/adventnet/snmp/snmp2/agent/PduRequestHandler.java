/*
 * Receives decoded SNMP request PDUs, splits their varbinds among registered listener holders, and
 * builds the reply PDU sent back through the agent. Listener registration flows in through
 * registrationPerformed and the add/remove methods, which delegate storage to a
 * VarBindRequestListenerManager. A request travels from processSnmpPduRequest into getRequest,
 * getNextRequest, setRequest or getBulkRequest, which group varbinds per holder in the
 * AgentResource and then ask each holder to answer its group. Error status and index are gathered
 * in the AgentResource while holders run, copied into the reply at the end, and cleared by
 * cleanMultiVarbindListenerTable so no state carries over between phases or requests.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class PduRequestHandler implements SnmpPduRequestListener,
RegistrationListener,java.io.Serializable {
	
	/**
	 * Used as the sender for every reply; the reply path reads the agent from the per-request
	 * AgentResource instead.
	 */
	transient SnmpAgent agent;
	/**
	 * Maps the event status to an action: null or "add" registers, "modify" removes the OID then
	 * registers again, "remove" only removes, and any other status does nothing. Registration
	 * failures are logged and never reach the caller.
	 */
	public void registrationPerformed(RegistrationEvent evt){
		try{
			addVarBindRequestListener(evt.getListener(),
			evt.getOid(),evt.getSubidList(),evt.getStatus());
		}catch(Exception ex) {
			utils.debugPrintHigh("Exception::registering listener "+ex.getMessage());
			if(utils.debugLevel == 3)
				ex.printStackTrace();
		}
		utils.methodTrace("registration performed with PduRequestHandler");
	}
	
	/**
	 * Holds the registered listener holders and answers the holder lookups made for GET, GETNEXT
	 * and GETBULK; it receives this handler so it can call back into it.
	 */
	transient VarBindRequestListenerManager manager = new VarBindRequestListenerManager(this);
	/**
	 * Replaced with a fresh Vector at the start of every request that has varbinds.
	 */
	Vector unProcessedListeners; 
	
	public void addVarBindRequestListener(VarBindRequestListener listener,
	String oid)throws java.util.TooManyListenersException
	{
		addVarBindRequestListener(listener,oid,null);
	}
	
	/**
	 * Routes registration events; "modify" must remove first because adding a holder for an OID
	 * already present raises a RegistrationException.
	 */
	private void addVarBindRequestListener(VarBindRequestListener listener,
	String oid,int[] subidList,String status)
	throws java.util.TooManyListenersException
	{
		if(status == null ){
			addVarBindRequestListener(listener,oid,subidList);
			return;
		}
		if(status.equals("add")){
			addVarBindRequestListener(listener,oid,subidList);
			return;
		}
		if(status.equals("modify")){
			removeVarBindRequestListener(oid);
			addVarBindRequestListener(listener,oid,subidList);
			return;
		}
		if(status.equals("remove")){
			removeVarBindRequestListener(oid);
		}
	}
	
	/**
	 * Only one listener may own an OID: a RegistrationException from the manager becomes a
	 * TooManyListenersException, so duplicate registrations fail instead of replacing the old
	 * listener.
	 */
	public void addVarBindRequestListener(VarBindRequestListener listener,
	String oid,int[] subidList)
	throws java.util.TooManyListenersException {
		
		if(listener instanceof SnmpProxy){
			utils.methodTrace("registering "+oid+" under Proxy");
		}
		VarBindRequestListenerHolder newHolder=null;
		try{	
			newHolder=new VarBindRequestListenerHolder(listener,
			manager,oid);
			// a single subid of -1 marks a proxy registration
			if(subidList!=null && subidList.length==1 && subidList[0]==-1){
				// A proxy holder keeps no subid list; any other list, including null, is stored as
				// given.
				newHolder.setProxy(true);
			} else {
				newHolder.setSubidList(subidList);
			}
			
			manager.addVarBindRequestListenerHolder(newHolder);
		}
		catch(com.adventnet.snmp.snmp2.agent.RegistrationException e){
			utils.debugPrintMedium("Exception::trying to add listener for same OID "+oid);
			if(utils.debugLevel == 3)
				e.printStackTrace();
			throw new java.util.TooManyListenersException("This is a Unicast bean "+e.getMessage());
		}
	}
	
	public void removeVarBindRequestListener(String oid)
	{
		utils.methodTrace("listener removed for Oid ="+oid);
		// Removal is by OID alone, so whatever listener owns that OID is dropped.
		manager.deleteVarBindRequestListenerHolder(oid);
	}
	
	
	/**
	 * Order matters here: access checks, a copy of the request into newPdu, error fields reset,
	 * per-type dispatch, error fields moved into the reply, counters updated, then send. The reply
	 * command is always set to -94 before sending.
	 */
	public void processSnmpPduRequest(SnmpPduRequestEvent event)
	{
		utils.debugPrintLow("pdu reached PduRequestHandler");
		AgentResource resource = new AgentResource((SnmpAgent)event.getSource(),
		event.getSnmpPDU());
		
		if(resource.pdu == null){
			utils.debugPrintLow(" Got a null pdu during processSnmpPduRequest ");
			return;
		}
		byte type =resource.pdu.getCommand();
		
		// access is checked up front for GET (-96) and SET (-93) requests
		if((type == -96) || (type == -93))
		{
			
			// checkAccess only refuses varbinds in version 3 requests; for others this loop passes
			// every varbind.
			utils.messageTrace("Inside Type "+type);
			Vector varbinds = resource.pdu.getVariableBindings();
			// Counts checked varbinds so the error index is 1-based: if the third varbind is
			// refused, index is 2 before the failure and 3 after the increment.
			int index = 0;
			for(Enumeration e=varbinds.elements();e.hasMoreElements();)
			{
				utils.messageTrace(" Inside loop");
				SnmpVarBind var = (SnmpVarBind)e.nextElement();
				try
				{
					checkAccess(resource,var.getObjectID());
					index++;
				}
				catch(AgentSnmpException exSnmp)
				{
					// The original request PDU is turned into the reply, so a refused request
					// returns its own varbinds unchanged with only the error fields set.
					resource.pdu.setCommand((byte)-94);
					resource.pdu.setErrstat(exSnmp.getErrstat());
					++index;
					resource.pdu.setErrindex(index);
					try
					{
						resource.agent.send(resource.pdu);
					}
					catch(Exception ex)
					{
						utils.debugPrintMedium("Exception while sending pdu "+ex);		
						ex.printStackTrace();
					}
					return;
				}
			}
		}
		else {
			utils.messageTrace(" Type *************** out ");
		}
		
		byte commandreq= resource.pdu.getCommand();
		
		// A SET reply keeps the requested values, while other types use copyPDUWdVarbind.
		if(commandreq == -93)
		resource.newPdu = AgentUtil.copyPDU(resource.pdu);
		else
		resource.newPdu = AgentUtil.copyPDUWdVarbind(resource.pdu);
		
		int size1 = resource.pdu.getVariableBindings().size();
		resource.newPdu.setErrstat(0);		
		resource.newPdu.setErrindex(0);		
		
		// GETBULK is excluded because its error status and index hold non-repeaters and
		// max-repetitions, which getBulkRequest still needs to read.
		if(resource.pdu.getCommand() != -91 ) {
			if(resource.pdu.getErrstat()!= 0)
			resource.pdu.setErrstat(0);
			if(resource.pdu.getErrindex()!=0)
			resource.pdu.setErrindex(0);
		}
		// A request with no varbinds is answered at once with the request itself.
		if(size1 == 0) {
			resource.pdu.setCommand((byte)-94);
			utils.debugPrintLow("Sending the response PDU...");
			try {
				resource.agent.send(resource.pdu);
			}catch (SnmpException snme){
				utils.debugPrintLow("Exception while sending PDU");
			}
			utils.debugPrintLow("===========================================================");
			return;
		}
		// The switch dispatches on the command read after the access check, which that check
		// leaves unchanged whenever it lets the request through.
		unProcessedListeners = new Vector();
		
		switch(commandreq)  
		{
			
			case -96: 
				utils.methodTrace("pdu received for get request");
				resource.newPdu = getRequest(resource.newPdu,
				resource.newPdu.getVariableBindings(),
				resource.newPdu.getCommand(),resource);

				break;
			case -95: 
				{
					utils.methodTrace("pdu received for get next request");
					// The first requested OID is remembered so an unchanged first OID in the reply
					// can be marked end of MIB view for version 1 and higher.
					String oidOrig = (((SnmpVarBind)resource.pdu.getVariableBindings().elementAt(0)).getObjectID()).toString();
					resource.newPdu = getNextRequest(resource.newPdu.getVariableBindings(),resource);
					if(resource.pdu.getVersion() >= 1) {
						String newOid=(((SnmpVarBind)resource.newPdu.getVariableBindings().elementAt(0)).getObjectID()).toString();
						if(oidOrig.equals(newOid))
							setErrvalue((SnmpVarBind)resource.newPdu.getVariableBindings().elementAt(0),
                            (byte)-126);
					}
					break;
				}
			case -93: 

				// multi-varbind sets first read the current values so they can be rolled back
				if(resource.newPdu.getVariableBindings().size() > 1){
					// copiedPdu keeps the requested new values while resource.pdu is turned into a
					// GET that reads the values now in place.
					resource.copiedPdu = AgentUtil.copyPDUWdVarbind(resource.pdu);
					resource.newPdu = AgentUtil.copyPDU(resource.pdu);
					resource.pdu.setCommand((byte)-96);
					
					// rollback is true only around the internal GET so holders can tell this read
					// from a real request.
					resource.rollback = true;
					resource.pdu = getRequest(resource.pdu,resource.pdu.getVariableBindings(),
					resource.pdu.getCommand(),resource);
					resource.rollback = false;
					// After the read, newPdu again holds the values to set and copiedPdu holds the
					// old values, ready to be written back if the set fails.
					resource.newPdu = resource.copiedPdu;
					resource.copiedPdu = resource.pdu;
					cleanMultiVarbindListenerTable(resource);
					// The table and error fields must be cleared before the real set, or holders
					// grouped by the read would be processed twice.
					resource.pdu = AgentUtil.copyPDU(resource.newPdu);
				}
				utils.methodTrace("pdu received for set request");
				// The command passed is resource.pdu's, which copyPDU of newPdu makes a SET again.
				resource.newPdu = setRequest(resource.newPdu,
				resource.newPdu.getVariableBindings(),
				resource.pdu.getCommand(),resource);
				
				
				// On a failed multi-varbind set the old values are written back; getRequest then
				// stops before the failing varbind, so with error index 3 only the first two
				// varbinds are restored.
				if((resource.newPdu.getVariableBindings().size() > 1) && resource.setFailed ){
					resource.newPdu.setErrstat(resource.errstat);
					resource.newPdu.setErrindex(resource.errIndex); 
					cleanMultiVarbindListenerTable(resource);
					resource.copiedPdu.setCommand((byte)-93);
					resource.rollback = true;
					setRequest(resource.copiedPdu,resource.copiedPdu.getVariableBindings(),
					resource.copiedPdu.getCommand(),resource);
					resource.rollback = false;
					resource.setFailed = false;
					
				}
				break; 
			// The non-repeaters and max-repetitions still sit in resource.pdu's error fields,
			// which getBulkRequest reads.
			case -91: 
				
				utils.methodTrace("pdu received for get bulk request");
				resource.newPdu =  getBulkRequest
				(resource.pdu.getVariableBindings(),resource);
				resource.newPdu.setErrindex(0);
				break;
			default: 
				utils.methodTrace("Unknown command type: "+commandreq);
				break;	
								
		}
		// Error fields gathered in the resource are copied in only when nothing set a reply error
		// index directly.
		resource.newPdu.setCommand((byte)-94);
		if(resource.newPdu.getErrindex() == 0) {
			resource.newPdu.setErrstat(resource.errstat);
			resource.newPdu.setErrindex(resource.errIndex);
		}
		
		int length =  resource.newPdu.getVariableBindings().size();
		switch(commandreq){
			case  -96 :
			case  -95 :
				if( length> 0)
				{
					if((resource.newPdu.getErrindex() > 0)||(resource.newPdu.getErrstat()!=0))
					{
						// With an error, only the varbinds before the failing one are counted:
						// error index 3 adds two to the counter.
						for(int i = 0; i < (resource.newPdu.getErrindex()-1);i++){
							if(resource.agent.getSnmpGroup() != null){
								resource.agent.getSnmpGroup().incrSnmpInTotalReqVars();
							}
						}
					} 
					else{
						for(int temp = 0;temp < length;temp++){
							if(resource.agent.getSnmpGroup() != null){
								resource.agent.getSnmpGroup().incrSnmpInTotalReqVars();
							}
						}
            		}
				}
				
				break;

			case -93 :
				if(length > 0)
				{
					// Set varbinds are counted only when the whole set succeeded.
					if((resource.newPdu.getErrindex() == 0)&&(resource.newPdu.getErrstat()==0))
					{
						for(int temp = 0;temp < length;temp++){
							if(resource.agent.getSnmpGroup() != null){
								resource.agent.getSnmpGroup().incrSnmpInTotalSetVars();
							}
						}
            		}
				}
				
				break;

		}
		
		// A reply carrying the timeout status is never sent.
		if(resource.newPdu.getErrstat() != AgentUtil.SNMP_REQUEST_TIMEOUT){
			try {
				resource.agent.send(resource.newPdu);
				utils.debugPrintLow("sending the response pdu");
			}catch(Exception ex) {
				utils.debugPrintMedium("Exception::while sending back the response pdu");
				if(utils.debugLevel == 3)
					ex.printStackTrace();
				if(ex instanceof SnmpException){
					utils.debugPrintLow("Too big PDU error !!!!!");
					String message=((SnmpException)ex).getMessage();
					// When encoding fails for a GET, GETNEXT or a reply already carrying error
					// status 1, the agent retries with a smaller reply carrying error status 1 and
					// index 0.
					if((message.indexOf("Unable to encode")!=-1) && 
					(commandreq == -96 || commandreq == -95 ||
					resource.newPdu.getErrstat() == 1)) {
						
						// Version 0 replies carry the request's own varbinds; version 1 and higher
						// replies carry none.
						if(resource.pdu.getVersion()==0) {
							removeAndAddVarbinding(resource);
							resource.newPdu.setErrstat(1);
							resource.newPdu.setErrindex(0);
						} 
						else if(resource.pdu.getVersion()>=1) {
							int vbSize =resource.newPdu.getVariableBindings().size();
							for(int count =vbSize-1; count >=0 ; count--){
								resource.newPdu.removeVariableBinding(count);
							}
							resource.newPdu.setErrstat(1);
							resource.newPdu.setErrindex(0);
						}
						try {
							resource.agent.send(resource.newPdu);
							utils.debugPrintLow("Sending the reformatted PDU after TOO_BIG_PDU error...");
						}catch(Exception exx) {
							if(utils.debugLevel == 3)
								ex.printStackTrace();
						}
					}
				}

			}
		}
		// Runs after every path that reaches the end, so the resource ends with empty holder
		// tables and zeroed error fields.
		cleanMultiVarbindListenerTable(resource);
	}
	
	/**
	 * Empties the reply's varbind list from the end backwards, then appends the request's varbinds
	 * in their original order.
	 */
	private void removeAndAddVarbinding(AgentResource resource) {
		int vbSize = resource.newPdu.getVariableBindings().size();
		for(int count =vbSize-1; count >=0 ; count--){
			resource.newPdu.removeVariableBinding(count);
		}
		
		vbSize = resource.pdu.getVariableBindings().size();
		for(int count = 0; count < vbSize; count++){
			SnmpVarBind vb = resource.pdu.getVariableBinding(count);
			resource.newPdu.addVariableBinding(vb);
		}
	}
	/**
	 * Only version 3 requests consult the access control model; a negative result is refused. The
	 * codes -5, -3 and -1 become error status 16 with "Authorization Error", and every other
	 * negative code becomes 5 with "General Error".
	 */
	private void checkAccess(AgentResource resource,SnmpOID objecID)throws AgentSnmpException
	{
		utils.messageTrace("******** Check  Access ");
		if(resource.pdu.getVersion() == 3)
		{
			int value = resource.vacm.isAccessAllowed(resource.pdu,objecID);
			utils.messageTrace(" Acces Value returned *** "+value);
			if(value < 0)
			{
				utils.messageTrace("Acess NOT allowed ********* "+value);
				switch(value)
				{
					case -5:case -3:case -1:
						throw new AgentSnmpException("Authorization Error",(byte)16);
					default:
						throw new AgentSnmpException("General Error",(byte)5);
				}
			}
			utils.messageTrace("Acess allowed *********** ");
		}
	}
	
	/**
	 * Shared by GET and SET, and called again for the read and rollback phases of multi-varbind
	 * sets. It first assigns every varbind to its holder, then asks the holders to process their
	 * groups.
	 */
	SnmpPDU getRequest(SnmpPDU pdu,Vector varbinds,byte commandreq,AgentResource resource)
	{
		
		VarBindRequestListenerHolder holderTemp = null;
		int length = varbinds.size();
		// During a rollback the loop covers only varbinds before the one that failed, since
		// errindex is 1-based.
		if((commandreq == -93) && resource.setFailed ){
			length = resource.newPdu.getErrindex()-1;
			
		}
		for(int i = 0 ; i < length;i++)
		{
			SnmpVarBind var = (SnmpVarBind)varbinds.elementAt(i);
			holderTemp = manager.getGetReqVarBindRequestListenerHolder
			(var,resource);
			
			// A varbind with no holder stops version 0 requests at once with error status 2 at
			// index i.
			if(holderTemp == null)
			{
				if(resource.pdu.getVersion() == 0)
				{
					setErrstatAndErrIndex(2,i,resource);
					return resource.pdu;
				}
				else if(resource.pdu.getVersion() >= 1)
				{
					utils.messageTrace("received a v2c getRequest");
					// For version 1 and higher only GET marks the varbind with an error value and
					// goes on; SET still stops with error status 2.
					if(commandreq != -96) {
						setErrstatAndErrIndex(2,i,resource);
						return resource.pdu;
						
					}else {
						setErrvalue(var,(byte)-128);
					}
				}
			}
			// A null holder adds nothing, so an unowned varbind is left as marked.
			addVarBindToHolder(holderTemp,var,i,resource);
			holderTemp = null;
		}
		try {
			if(commandreq == -96)
			return processGetReqMesg(pdu,resource);
			else if(commandreq== -93)
			return processSetReqMesg(pdu,resource);
		}catch(AgentSnmpException exx) {
			// For version 0 the gathered errors are copied into resource.pdu, while the pdu
			// argument is what gets returned.
			if(resource.pdu.getVersion() == 0)
			{
				resource.pdu.setErrstat(resource.errstat);
				resource.pdu.setErrindex(resource.errIndex);
				return pdu;
			}
		}
		return pdu;
	}
	
	/**
	 * Holders are asked in the order they were first met; the first holder that reports
	 * unprocessed varbinds sets setFailed and stops the loop, so later holders are never asked to
	 * set.
	 */
	SnmpPDU processSetReqMesg(SnmpPDU newPdu,AgentResource resource)
	throws AgentSnmpException{
		
		for(int i = 0;i < resource.varBindListenerHolders.size() ; i++){
			VarBindRequestListenerHolder holder=(VarBindRequestListenerHolder)
			resource.varBindListenerHolders.elementAt(i);
			Vector unprocessed=holder.processSetVarBinds(newPdu,(Vector)
			resource.multiVarBindListenerHolders.get(holder),resource);
			if(unprocessed !=null && unprocessed.size()>0){
				resource.setFailed = true;
				processFailedList(unprocessed,newPdu.getCommand(),resource);	
				break;
			}			
		}
		return newPdu;
	}
	
	
	/**
	 * Version 0 answers with only the first failure of the first failing holder; version 1 and
	 * higher marks each failed varbind through processFailedList and goes on with the other
	 * holders.
	 */
	SnmpPDU processGetReqMesg(SnmpPDU newPdu,AgentResource resource) throws AgentSnmpException{
		for(int i = 0;i < resource.varBindListenerHolders.size() ; i++){
			VarBindRequestListenerHolder holder=(VarBindRequestListenerHolder)
			resource.varBindListenerHolders.elementAt(i);
			Vector unprocessed=holder.processGetVarBinds(newPdu,(Vector)
			resource.multiVarBindListenerHolders.get(holder),resource);
			if(unprocessed !=null && unprocessed.size()>0){
				
				if(resource.pdu.getVersion() == 0)
				{
					VarBindAndFailure vbIndex = ((VarBindAndFailure)unprocessed.elementAt(0));
					setErrstatAndErrIndex(vbIndex.getErrstat(),vbIndex.getErrindex(),resource);
					return resource.pdu;
				}
				
				processFailedList(unprocessed,newPdu.getCommand(),resource);
			}			
		}
		return newPdu;
	}
	
	/**
	 * Each holder gets its own group of varbinds, taken from multiVarBindListenerHolders.
	 */
	SnmpPDU processGetNextReqMesg(SnmpPDU newPdu,AgentResource resource) 
	throws AgentSnmpException{
		for(int i = 0;i< resource.varBindListenerHolders.size() ; i++){
			VarBindRequestListenerHolder holder=(VarBindRequestListenerHolder)
			resource.varBindListenerHolders.elementAt(i);
			try { 
				
				Vector varBindList = (Vector)resource.multiVarBindListenerHolders.
				get(holder);
				
				
				// varbinds lying before the holder's OID start from the holder's OID
				for(int index = 0;index < varBindList.size();index++){
					VarBindAndGlobalIndex vbIndex = 
					(VarBindAndGlobalIndex)varBindList.elementAt(index);
					// compareTo returning 1 means the holder OID sorts after the varbind OID, so
					// the walk starts at the holder's first object.
					if(AgentUtil.compareTo(holder.getIntOID(),vbIndex.varbind.
					getObjectID().toIntArray()) == 1) {
						SnmpOID oid = new SnmpOID(holder.getIntOID());
						vbIndex.varbind.setObjectID(oid);
					}
				}
				
				processGetNextVarBinds(newPdu,holder,varBindList,resource);
			}
			catch(Exception ex)
			{
				// Any exception from a holder ends the walk and returns the request PDU.
				return resource.pdu;
			}
		}
		return newPdu;
		
		
	}
	
	/**
	 * Runs one holder's GETNEXT for a group, then checks access on the OIDs it produced.
	 */
	void processGetNextVarBinds(SnmpPDU newPdu,VarBindRequestListenerHolder holder,
	Vector varbindList,AgentResource resource) throws AgentSnmpException
	{
		utils.messageTrace("*****ProcessGetNextVarBinds ");
		utils.messageTrace("*****varbindlist.size ="+varbindList.size());
		utils.messageTrace("*****Holder key ="+utils.intArrayToString(holder.getIntOID()));
		Vector failedlist = null;
        AgentNode nxtCell = null;
		// Cleared before each call so processGetBulkRequest only sees an error raised by this
		// walk.
		resource.getbulkErrValue = 0; 
		try {
			failedlist = holder.processGetNextVarBinds(newPdu,varbindList,resource);
			// The holder can report that the walk moved to another holder and node; failures are
			// then handed to the manager with that holder and node.
			if(resource.prevHolder != null) {
                nxtCell = resource.prevNode;
					holder = resource.prevHolder;
			}
		}catch(Exception ex)
		{
			utils.debugPrintMedium(" Exception : "+ex.getMessage());
			if(utils.debugLevel == 3)
				ex.printStackTrace();
		}
		if(failedlist != null)
		{
            utils.messageTrace("*****Failedlist is not null "+failedlist.size());
            if(failedlist.size() > 0){
                if(nxtCell != null)
                	manager.processGetNextFailed(newPdu, holder, 
                	failedlist, varbindList, resource,nxtCell);
                else
                	manager.processGetNextFailed(newPdu, holder, 
                	failedlist, varbindList, resource,null);
            }
		}
		utils.messageTrace("*****Failedlist is nulllllllll");
		utils.messageTrace("*****varbindlist.size ="+varbindList.size());
		utils.messageTrace("*****Holder key ="+utils.intArrayToString(holder.getIntOID()));
		int length1 = varbindList.size();
		// Access is checked on the OID the walk reached, not on the one requested; a refused OID
		// is passed to the manager as end of MIB.
		for(int index = 0; index < length1; index++)
		{
            VarBindAndGlobalIndex vbIndex = 
            (VarBindAndGlobalIndex)varbindList.elementAt(index);
			utils.messageTrace("*****vbIndex.getObjectID "+vbIndex.varbind.getObjectID().toString());
			try {
				checkAccess(resource,vbIndex.varbind.getObjectID());
			}
			catch(AgentSnmpException ex) {
				manager.processEndOfMib(newPdu, new VarBindAndFailure(ex,vbIndex
				.globalIndex), resource);
			}
		} 		
	}



	
	/**
	 * Finds the next value for one varbind: the holder lookup picks the owner of the following
	 * OID, and the result is read from resource.getbulkVarbind after the walk. No holder means end
	 * of MIB view (-126), and any error left in getbulkErrValue is thrown with that value.
	 */
	SnmpVarBind processGetBulkRequest(SnmpVarBind var,AgentResource resource)throws AgentSnmpException 
	{
		SnmpOID oid = var.getObjectID();
		if(oid == null)
			return null;
		VarBindRequestListenerHolder holder = null;
		holder = manager.getNextReqVarBindRequestListenerHolder
		((int[])oid.toValue(),var,resource); 
		
		if(holder == null){

			throw new AgentSnmpException("End of MIB view ",
			(byte)0 , (byte)-126);
		}
		// The single varbind gets global index 0, so failures refer to position 0 of this
		// one-element list.
		Vector vList = new Vector();
		vList.addElement(new VarBindAndGlobalIndex(var,holder.getRequestCell(),0));
		try
		{	

			processGetNextVarBinds(resource.newPdu,holder,vList,resource);
		}
		catch(Exception ex)
		{
			utils.debugPrintMedium(" Exception : "+ex.getMessage());
			if(utils.debugLevel == 3)
				ex.printStackTrace();
		}
			
		if(resource.getbulkErrValue != 0 )
		{
			throw new AgentSnmpException("getbulk failed",
			(byte)0 , (byte)resource.getbulkErrValue);
		}
		return resource.getbulkVarbind;
	}
	
	
	/**
	 * Collects the requested OIDs as strings in resource.originalOIDList before the walk runs.
	 */
	SnmpPDU getNextRequest(Vector varbinds,AgentResource resource)
	{
		VarBindRequestListenerHolder holder = null;
		int length = varbinds.size();
		Vector oids = new Vector();
		
		for(int i = 0;i<length;i++)	
		{
			SnmpVarBind var = (SnmpVarBind)varbinds.elementAt(i);
			oids.addElement(new String(var.getObjectID().toString()));
			holder = manager.getNextReqVarBindRequestListenerHolder
			((int[])var.getObjectID().toValue(),var,resource);
			
			// Version 0 stops at the first OID with no holder, with error status 2 at index i;
			// version 1 and higher marks the varbind end of MIB view and continues.
			if(holder == null)
			{
				if(resource.pdu.getVersion() == 0)
				{
					setErrstatAndErrIndex(2,i,resource);
					resource.pdu.setErrstat(resource.errstat);
					resource.pdu.setErrindex(resource.errIndex);
					return resource.pdu;
				}
				if(resource.pdu.getVersion() >= 1)
				{
					setErrvalue(var,(byte)-126);
					
				}
			}
			addVarBindToHolder(holder,var,i,resource);
			holder = null;
		}
		
		resource.originalOIDList=oids;
		try {
			// Returns newPdu, or resource.pdu when a holder's walk throws.
			return processGetNextReqMesg(resource.newPdu,resource);
		}catch(AgentSnmpException exx) {
			if(resource.pdu.getVersion() == 0)
			{
				setErrstatAndErrIndex(resource.errstat,resource.errIndex,resource);
				resource.pdu.setErrstat(resource.errstat);
				resource.pdu.setErrindex(resource.errIndex);
				return resource.pdu;
			}
		}
		return resource.newPdu;
			
	}
	
	/**
	 * Same holder lookup the GETNEXT and GETBULK paths use, returned as is.
	 */
	VarBindRequestListenerHolder getNextVarBindRequestListenerHolder(SnmpVarBind var,AgentResource resource)
	{
		VarBindRequestListenerHolder holderInner = null; 			
		SnmpOID oidInner = var.getObjectID();
		holderInner = manager.getNextReqVarBindRequestListenerHolder
		((int[])oidInner.toValue(),var,resource);
		
		if(holderInner != null)
		{
			return holderInner;
		}
		return null;
	}
	
	
	/**
	 * Builds the GETBULK reply: the first nonrep varbinds are walked once each, then the remaining
	 * ones repeat until maxrep rounds are done or every repeater has hit end of MIB view. For
	 * example with 3 varbinds, nonrep 1 and maxrep 2 the reply holds at most 1 + 2 * 2 = 5
	 * varbinds.
	 */
	SnmpPDU getBulkRequest(Vector varbinds,AgentResource resource)
	{
		int length = varbinds.size();
		// in a GETBULK pdu the error status and index carry non-repeaters and max-repetitions
		int nonrep = resource.pdu.getErrstat();
		int maxrep =  resource.pdu.getErrindex();
		// Negative counts are treated as zero.
		if(nonrep < 0)
			nonrep = 0;
		if(maxrep < 0)
			maxrep = 0;
		// The reply starts as a copy of the request without varbinds, so an early return yields an
		// empty list.
		SnmpPDU newpdu = AgentUtil.copyPDUWoVarBinds(resource.pdu);
		int k = 0 ;
		
		if( nonrep > length)
			return newpdu;
		
		
		Vector oids = new Vector();
		// Holds, for each repeating varbind, the OID last reached, which is where the next round
		// starts.
		SnmpOID[] nonrepOID= new SnmpOID[length-nonrep];
		
		
		
		for(int i =0;i<nonrep;i++) 
		{
			
			SnmpVarBind var = (SnmpVarBind)varbinds.elementAt(i);
			if(var == null){
				return newpdu;
			}
			SnmpVarBind inVar = var;
			try {
				// originalOIDList always holds just the OID being walked, overwritten at position
				// 0.
				if(oids.size() == 0) {
					oids.addElement(new String(inVar.getObjectID().toString()));
				}
				else {
					oids.setElementAt(new String(inVar.getObjectID().toString()),0);
				}
				resource.originalOIDList = oids;
				SnmpVarBind outVar = processGetBulkRequest(inVar,resource);
				if(outVar== null){
					break;
				}
				newpdu.addVariableBinding(outVar);
			} 
			catch(AgentSnmpException ex)
			{
				// A failing varbind is kept in the reply with its value replaced by the error
				// value.
				setErrvalue(inVar,ex.errvalue);
				newpdu.addVariableBinding(inVar);
			}  	 		
		}
		
		// end-of-MIB results are counted over all repetitions
		int mibEnd = 0;
		// Loops while some repeater has not hit end of MIB view; mibEnd counts end-of-MIB results
		// over all rounds, not per repeater.
		while(mibEnd < length-nonrep)
		{	
			for(int j=0;j<length-nonrep;j++)
			{
				SnmpVarBind newvar1 = null;
				// The first round starts from the requested varbinds; later rounds start from the
				// OIDs saved in nonrepOID.
				if(k == 0)
					newvar1 = (SnmpVarBind)varbinds.elementAt(j+nonrep);
				else
				{
					newvar1 = new SnmpVarBind(nonrepOID[j] ,new SnmpNull());
				}
				
				if(newvar1 == null)
					return newpdu;
				
				SnmpVarBind outerVar = newvar1;
				try {
					
					if(oids.size() == 0){
						oids.addElement(new String(outerVar.getObjectID().toString()));
					}
					else {
						oids.setElementAt(new String(outerVar.getObjectID().toString()),0);
					}
					resource.originalOIDList = oids;
					newvar1 = processGetBulkRequest(newvar1,resource);
					if(newvar1 == null){
						break;
					}					
					int[]  tempOid  = (int[])newvar1.getObjectID().toValue();
					newpdu.addVariableBinding(newvar1);
					// Saving the returned OID makes the next round continue from it.
					nonrepOID[j]    =  new SnmpOID(tempOid);
					
				}
				catch(AgentSnmpException ex)
				{
					setErrvalue(outerVar,ex.errvalue);
					newpdu.addVariableBinding(outerVar);
					int[]  tempOid = (int[])outerVar.getObjectID().toValue();
					// Only end of MIB view counts toward ending the loop; other errors keep the
					// round going.
					if(ex.errvalue == -126)
						mibEnd++;
					nonrepOID[j]   =  new SnmpOID(tempOid);
					
				}
			}
			// k counts finished rounds; reaching maxrep ends the reply.
			if(++k >= maxrep){
				return newpdu;
			}
		}
		return newpdu;
	}
	
	/**
	 * SET goes through the same assignment path as GET; getRequest picks processSetReqMesg from
	 * the command.
	 */
	SnmpPDU setRequest(SnmpPDU newPdu, Vector varBindList,byte commandType,AgentResource resource)
	{
		return getRequest(newPdu,varBindList,commandType,resource);
	}
	
	
	
	/**
	 * Returns true when every dot-separated token parses as an int, e.g. "1.3.6" gives true and
	 * "1.a" gives false.
	 */
	boolean isValidOid(String tmpoid)
	{
		StringTokenizer st = new StringTokenizer(tmpoid,".");
		while(st.hasMoreElements())
		{
			String name1 = (String)st.nextElement();
			try
			{
				Integer.parseInt(name1);
			}
			catch(Exception e)
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * The first time a holder is seen it gets an empty group and is appended to
	 * varBindListenerHolders, which keeps holders in first-seen order. The errtype argument
	 * receives the varbind's position in the request.
	 */
	private void addVarBindToHolder(VarBindRequestListenerHolder holder,SnmpVarBind var,
	int errtype,AgentResource resource)
	{
		if(holder != null)
		{
			if(!resource.multiVarBindListenerHolders.containsKey(holder)){
				Vector vector = new Vector();
				resource.multiVarBindListenerHolders.put(holder,vector);
				resource.varBindListenerHolders.addElement(holder);		
			}
			holder.addVarBind(var,errtype,(Vector)resource.multiVarBindListenerHolders
			.get(holder),resource.requestCell);
		}
	}
	
	
	
	/**
	 * Follows holders recursively: when a holder returns a value, the walk restarts from the next
	 * cell after resource.requestCell, and it ends with end of MIB view when no holder or next
	 * cell is found.
	 */
	SnmpVarBind processGetBulk(SnmpVarBind var,AgentResource resource)throws AgentSnmpException { 
		
		SnmpOID oid = var.getObjectID();
		if(oid == null)
			return null;
		VarBindRequestListenerHolder holder = null;
		holder = manager.getNextReqVarBindRequestListenerHolder
		((int[])oid.toValue(),var,resource); 
		
		if(holder == null){
			throw new AgentSnmpException("End of MIB view ",
			(byte)0,(byte)-126);
		}
		
		SnmpVarBind valBinds = null;
		try
		{	
			valBinds = holder.processGetBulkRequest(resource.newPdu,var,resource);		
		}
		catch(AgentSnmpException agentex) 
		{
			throw agentex;
		}
		// A null from the holder means the varbind itself is the answer, returned only if access
		// allows it.
		if(valBinds == null) {
			try
			{
				checkAccess(resource,var.getObjectID());
				return var;
			}
			catch(AgentSnmpException e) {
				throw e;
			}
		}
		AgentNode rCell = (AgentNode)resource.requestCell.getNextCell();
		if(rCell  == null) {
			throw new AgentSnmpException("End of MIB view ",
			(byte)0,(byte)-126);
		}
		SnmpOID oid1 = new SnmpOID(rCell.toString());
		return processGetBulk(new SnmpVarBind(oid1,new SnmpNull()),resource);
    }
	/**
	 * Does nothing for a null or empty list; otherwise handles each failure in order.
	 */
	private void processFailedList(Vector failedList,byte pduType,AgentResource resource)
	{
			if( failedList == null)
					return;
			if(failedList.size() == 0)
					return;
			int fSize = failedList.size();
			for(int i = 0;i < fSize;i++)
			{
					processFailedVarBind((VarBindAndFailure)failedList.elementAt(i),pduType,resource);
			}
	}
	
	/**
	 * True only for the three varbind error values -128, -127 and -126.
	 */
	boolean isValidErrValue(byte errValue)
	{
		if((errValue == -128) || 
		(errValue == -127) ||
		(errValue == -126))
				return true;
		return false;
	}
	
	/**
	 * Varbind error values are written into the reply per type: GET fills the varbind, GETNEXT and
	 * GETBULK mark end of MIB view, and SET records a PDU error instead. Other failures always
	 * become PDU error status and index.
	 */
	void processFailedVarBind(VarBindAndFailure vbInner,byte pduType,AgentResource resource)
	{
		if(isValidErrValue(vbInner.getErrvalue()))
		{	
			if(pduType == -96)
			vbInner.fillVarBindIndex(resource.
			newPdu.getVariableBinding(vbInner.getErrindex()),1);
			else if(pduType == -95 || pduType == -91)
			setErrvalue(resource.newPdu.getVariableBinding(vbInner.getErrindex()),(byte)-126);
			else if (pduType == -93)
			setErrstatAndErrIndex(vbInner.getErrstat(),vbInner.getErrindex(),resource);
		}
		else {
			setErrstatAndErrIndex(vbInner.getErrstat(),vbInner.getErrindex(),resource);
		}
	}
	
	/**
	 * Exceptions such as an out-of-range index are logged and the PDU is left unchanged.
	 */
	void setVarBind(SnmpVarBind var,int index,SnmpPDU pdu)
	{
		try
		{
			pdu.getVariableBindings().setElementAt(var,index);
		}
		catch(Exception ex)
		{
			utils.messageTrace(" error "+ex);
		}
	}
	
	/**
	 * Stores a 1-based index in both the PDU and the resource, unless errIndex is larger than the
	 * index already recorded.
	 */
	void setErrstatAndErrindexForPdu(SnmpPDU pdu,int errStat,int errIndex,AgentResource resource)
	{
		if(errIndex > resource.errIndex)
			return;
		pdu.setErrstat(errStat);
		resource.errIndex = errIndex+1;
		pdu.setErrindex(errIndex+1);
	}
	
	/**
	 * Keeps the earliest failure: errIndex is 0-based on input and stored 1-based. If i=4 is
	 * recorded first, errIndex becomes 5; a later i=2 is smaller and replaces it with 3.
	 */
	void setErrstatAndErrIndex(int errStat , int errIndex,AgentResource resource)
	{
		if((resource.errIndex == 0) || (errIndex < resource.errIndex))
		{
			resource.errIndex = errIndex+1;
			resource.errstat = errStat;
		}
	}
	
	
	/**
	 * Keeps the first non-zero status; later calls do nothing.
	 */
	void setErrstat(int errStat,AgentResource resource){
		
		if(resource.errstat == 0)
			resource.errstat = errStat;	
		return;
	}
	
	/**
	 * Keeps the smallest index, stored as given without adding 1.
	 */
	void setErrindex(int errIndex,AgentResource resource){
		if((resource.errIndex == 0) || (errIndex < resource.errIndex))
			resource.errIndex = errIndex;	
		return;
	}
	
	
	/**
	 * The varbind keeps its OID; only its value becomes a null carrying the error byte.
	 */
	void setErrvalue(SnmpVarBind var,byte errValue) 
	{
		SnmpNull vNull = new SnmpNull(errValue);
		var.setVariable(vNull);
		return;
	}
	
	
	/**
	 * Empties the holder table and list and zeroes the gathered error fields, which must happen
	 * between the read, set and rollback phases and after each request.
	 */
	void cleanMultiVarbindListenerTable(AgentResource resource){ 
		Enumeration e = (resource.multiVarBindListenerHolders.keys());
		while(e.hasMoreElements()) {
			VarBindRequestListenerHolder tempHolder =(VarBindRequestListenerHolder) e.nextElement(); 
			resource.multiVarBindListenerHolders.remove(tempHolder);
		}
		resource.varBindListenerHolders.removeAllElements();
		resource.errstat=0;
		resource.errIndex=0;
		
	}

}
