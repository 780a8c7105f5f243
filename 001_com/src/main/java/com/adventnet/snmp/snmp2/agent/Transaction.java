/*
 * Records one variable binding of an SNMP request, for later matching with its response. The
 * constructor reads the request PDU's command and the OID of the binding at the given index, and
 * uses that OID as the initial key. setResponsePdu then re-keys the transaction by the response
 * binding at the same index and copies the response's error status and index. The two PDU fields
 * are transient, so serialization keeps the key, binding, error fields, command and OIDs but not
 * the PDUs.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils;

import java.io.Serializable;
import java.util.Vector;

/**
 * The class for storing the various transactions.
 */

class Transaction implements Serializable
{
	private String key;
	private transient SnmpPDU requestPdu;
	private transient SnmpPDU responsePdu;
	private SnmpVarBind varBind;
	Byte errStat;
	private Byte errIndex;
	private String error;
	private Byte command;
	private Boolean requestFailed;
	private String requestOid;
	Vector prevOidVec;
	Byte type;

	Transaction(SnmpPDU requestPdu, int varindex)
	{
		this.requestPdu = requestPdu;
		command = new Byte((byte)requestPdu.getCommand());
		requestFailed = new Boolean(false);
		// The index must address an existing binding of the request PDU; the key starts out equal
		// to this OID.
		requestOid =((SnmpVarBind)requestPdu.getVariableBinding((int)
			     varindex)).getObjectID().toString();
		key = requestOid;
	}

	String getKey()
	{
		return key;
	}

	void setKey(String key1)
	{
		key = key1;
	}

	SnmpPDU getRequestPdu()
	{
		return requestPdu;
	}

	void setRequestPdu(SnmpPDU requestPdu)
	{
		this.requestPdu = requestPdu;
	}

	SnmpPDU getResponsePdu()
	{
		return responsePdu;
	}

	void setResponsePdu(SnmpPDU responsePdu1,int varindex)
	{
		this.responsePdu = responsePdu1;
		// The key moves to the OID of the response binding, while requestOid keeps the OID that
		// was asked for, so both stay available after the response arrives.
		key = (String)((SnmpVarBind)responsePdu.getVariableBinding(varindex)).
									  getObjectID().toString();
		varBind = ((SnmpVarBind)responsePdu1.getVariableBinding((int)varindex));
		errStat = new Byte((byte)responsePdu1.getErrstat());
		errIndex = new Byte((byte)responsePdu1.getErrindex());
	}

	SnmpVarBind getVarBind()
	{
		return varBind;
	}

	Byte getErrStat()
	{
		return errStat;
	}

	Byte getErrIndex()
	{
		return errIndex;
	}

	String getError()
	{
		return error;
	}

	void setError(String error1)
	{
		this.error = error1;
	}

	Byte getCommand()
	{
		return command;
	}

	void setCommand(Byte command1)
	{
		this.command =command1;
	}

	Boolean getRequestFailed()
	{
		return requestFailed;
	}

	void setRequestFailed(Boolean reqFailed)
	{
		requestFailed = reqFailed;
	}

	String getRequestOid()
	{
		return requestOid;
	}

	void setRequestOid(String reqOid)
	{
		requestOid = reqOid;
	}

	void printObjects()
	{
	String s = null;
	if(responsePdu != null){
		// With no response yet, s stays null and the trace prints "null".
		s = AgentUtil.printOctets(responsePdu.getData(),responsePdu.getData().length);
	}
	utils.methodTrace("***Response pdu***\n" + s);
	utils.methodTrace("key = " + key);
	utils.methodTrace("requestFailed = " + requestFailed.toString());
	utils.methodTrace("command type  =" + command.toString());
	}

	void addPrevOids(String oid)
	{
		// Created on first use, so prevOidVec is null until an OID has been added.
		if(prevOidVec == null)
		      prevOidVec = new Vector();
		prevOidVec.addElement(oid);
	}

	void setType(Byte type)
	{
		// A null argument leaves any earlier type in place.
		if(type != null)
			this.type = type;
	}


	Byte getType()
	{
		return type;
	}
	boolean getBulkSupported = false;
	Vector getBulkVector;
	boolean isGetBulkSupported(){
		return getBulkSupported;
	}

	void addToGetBulkVector(Object o){
		if(getBulkVector == null)
			getBulkVector = new Vector();
		getBulkVector.addElement(o);
	}


}
