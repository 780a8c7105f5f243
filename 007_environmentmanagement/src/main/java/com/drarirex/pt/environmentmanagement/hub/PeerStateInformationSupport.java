/*
 * Tracks liveness for one peer plus a child state record for each MBean it hosts. A heartbeat
 * marks the peer up and pushes a touch to every child. A staleness check that changes the peer's
 * state copies the new state to every child before running each child's own check. The environment
 * id and the recrawl and revalidate times ride along, and the getter list lets the object be
 * rebuilt through the boxed constructor.
 */
package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Vector;

import javax.management.MalformedObjectNameException;

public class PeerStateInformationSupport extends StateInformationSupport implements Serializable
{
	/**
	 * Child StateInformationSupport records, one per MBean name; null until the first add and
	 * again after removeAllMBeansFromPeer.
	 */
	private Vector _mBeanStates;
	private int _iEnvironmentID;
	private Calendar _lastRecrawlTime;
	private Calendar _lastRevalidateTime;	

	private static final long serialVersionUID = -1695675828321420292L;
	
	/**
	 * Boxed form matching getConstructorsGetters order; the times may be null here, and their
	 * getters then fill in the current time.
	 */
	public PeerStateInformationSupport(Integer iEnvironmentID, String peer_name, Integer iState, Integer iExpectedHeartBeatRate, Vector mBeanStates, Calendar lastRecrawlTime, Calendar lastRevalidateTime)
	{
		super(peer_name, iState.intValue(), iExpectedHeartBeatRate.intValue());
		_mBeanStates = mBeanStates;
		_iEnvironmentID = iEnvironmentID;
		_lastRecrawlTime = lastRecrawlTime;
		_lastRevalidateTime = lastRevalidateTime;
	}
	
	public PeerStateInformationSupport(int iEnvironmentID, String peer_name, int state, int iExpectedHeartBeatRate)
	{
		super(peer_name, state, iExpectedHeartBeatRate);
		_iEnvironmentID = iEnvironmentID;
		_lastRecrawlTime = Calendar.getInstance();
		_lastRevalidateTime = Calendar.getInstance();
	}
	
	public void touchLastRecrawlTime()
	 {
		 _lastRecrawlTime = Calendar.getInstance();
	 }
	 
	 public void touchLastRevalidateTime()
	 {
		 _lastRevalidateTime = Calendar.getInstance();
	 }
	 
	 /**
	  * Lazily fills a null time with now, so callers never receive null.
	  */
	 public Calendar getLastRecrawlTime()
	 {
		 if (_lastRecrawlTime == null)
		 {
			 _lastRecrawlTime = Calendar.getInstance();
		 }
		 return _lastRecrawlTime;  
	 }
	 
	 public Calendar getLastRevalidateTime()
	 {
		 if (_lastRevalidateTime == null)
		 {
			 _lastRevalidateTime = Calendar.getInstance();
		 }
		 return _lastRevalidateTime;
	 }
	
	/**
	 * Reads the "id" key of the peer name parsed as an object name: "d:type=p,id=42" gives 42, a
	 * name with no id gives 0, and a malformed name gives -1.
	 */
	public long getPeerID()
	{
		try
		{
			ObjectName obj_name = new ObjectName(getName());
			String peer_id = obj_name.getKeyProperty("id");			
			if (peer_id == null)
				return 0L;
			else
				return Integer.parseInt(peer_id);
		}
		catch (MalformedObjectNameException ex1)
		{
			return -1;
		}
	}
	
	public int getEnvironmentID()
	{
		return _iEnvironmentID;
	}
	
	/**
	 * The no-argument super.touch only marks the peer itself; children go through touch(server),
	 * which also updates each one's persisted proxy and its State attribute.
	 */
	public synchronized void touch(Server server)
	{
		EMFLogger.getInstance("EMF_CATEGORY");
		super.touch();
		if (_mBeanStates == null)
		{
			return;
		}
		
		for (int iCount = 0; iCount < _mBeanStates.size(); iCount++)
		{
			StateInformationSupport state = (StateInformationSupport)_mBeanStates.elementAt(iCount);
			state.touch(server);
		}		
	}
	
	/**
	 * The parent check only ever sets STATE_DOWN, so a change here means the peer just went down,
	 * and every child is forced to that state before its own check runs.
	 */
	public synchronized void updateStateIfRequired(Server server, int iMaxSkippedHeartBeats)
	{
		EMFLogger.getInstance("EMF_CATEGORY");
		int iStateBefore = getState();
	
		super.updateStateIfRequired(server, iMaxSkippedHeartBeats);
		int iStateAfter = getState();
		
		if (_mBeanStates == null)
		{
			return;
		}
		if (iStateBefore != iStateAfter)
		{
			for (int iCount = 0; iCount < _mBeanStates.size(); iCount++)
			{
				StateInformationSupport state = (StateInformationSupport)_mBeanStates.elementAt(iCount);
				state.setState(iStateAfter);
				state.updateStateIfRequired(server, iMaxSkippedHeartBeats);			
				
			}
		}
	}
	
	/**
	 * Names are unique: a name already present is ignored, and a new child copies the peer's
	 * current state and heartbeat rate.
	 */
	public synchronized void addMBeanToPeer(String mBean_name)
	{
		if (!isThisObjectInCollection(mBean_name))
		{
			StateInformationSupport newState = new StateInformationSupport(mBean_name, _state, _iExpectedHeartBeatRate);
			if (_mBeanStates == null)
			{
				_mBeanStates = new Vector();
			}
			_mBeanStates.add(newState);
		}		
	}
	
	public synchronized void removeAllMBeansFromPeer()
	{
		_mBeanStates = null;		
	}
	
	private synchronized boolean isThisObjectInCollection(String mBean_name)
	{
		if (_mBeanStates == null)
		{
			return false;
		}
		
		for (int iCount=0; iCount < _mBeanStates.size(); iCount++)
		{
			StateInformationSupport thisMBeanInfo = (StateInformationSupport)_mBeanStates.elementAt(iCount);
			if (thisMBeanInfo.getName().compareTo(mBean_name) == 0)
			{
				return true;
			}
		}
		return false;
	}
	
	public Integer getIntEnvironmentID()
	{
		return new Integer(_iEnvironmentID);
	}
	
	public Vector getMBeanStates()
	{
		return _mBeanStates;
	}
	
	/**
	 * Getter names in the parameter order of the seven-argument boxed constructor.
	 */
	public static String[] getConstructorsGetters()
	{
		return new String[] {"IntEnvironmentID", "Name", "IntState", "ExpectedHeartbeatRate", "MBeanStates", "LastRecrawlTime", "LastRevalidateTime"};
	}
	
	/**
	 * Changes only the peer's own rate, and so its staleness threshold; children keep the rate
	 * they were created with.
	 */
	public void setPingInterval(int iPingIntervalInMS){
		_iExpectedHeartBeatRate = iPingIntervalInMS;
	}
}
