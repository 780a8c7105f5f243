/*
 * Holds the up or down liveness of one named object, judged from the time of its last heartbeat. A
 * touch records now and marks it up; updateStateIfRequired marks it down once too many expected
 * heartbeats have gone by. When the hub's persistence holds a disconnected proxy under the same
 * name, both moves are also saved there and written to the object's State attribute on the
 * server's MBean server. JMX failures on that write are logged, not thrown.
 */
package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

import java.io.Serializable;
import java.util.Calendar;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ReflectionException;

public class StateInformationSupport implements Serializable
{
	/**
	 * Time of the last heartbeat; the staleness check measures elapsed milliseconds from here.
	 */
	protected Calendar _lastTouchTime;
	/**
	 * Expected gap between heartbeats in milliseconds, multiplied by the allowed skip count to get
	 * the staleness limit.
	 */
	protected int _iExpectedHeartBeatRate;
	protected int _state;
	protected String _name;
	
	/**
	 * Any other value makes both isUp and isDown false.
	 */
	public static final int STATE_UP 	= 1;
	public static final int STATE_DOWN	= 2;

	private static final long serialVersionUID = -6459681278513488882L;

	/**
	 * Boxed form whose parameter order matches getConstructorsGetters.
	 */
	public StateInformationSupport(String objectName, Integer state, Calendar lastTouchTime, Integer iExpectedHeartBeatRate)
	{
		_name = objectName;
		_state = state.intValue();
		_lastTouchTime = lastTouchTime;
		_iExpectedHeartBeatRate = iExpectedHeartBeatRate.intValue();
	}
	
	public StateInformationSupport(String objectName, int state, int iExpectedHeartBeatRate)
	{
		_name = objectName;
		_state = state;
		_lastTouchTime = Calendar.getInstance();
		_iExpectedHeartBeatRate = iExpectedHeartBeatRate;
	}
	
	public void setState(int state)
	{
		_state = state;
	}
	
	public int getState()
	{
		return _state;
	}
		
	public boolean isUp()
	{
		if (_state == STATE_UP)
		{
			return true;
		}
		return false;
	}
	
	public boolean isDown()
	{
		if (_state == STATE_DOWN)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Marks up locally only; the persisted proxy and the MBean attribute are left untouched.
	 */
	public synchronized void touch()
	{
		_lastTouchTime = Calendar.getInstance();
		setState(STATE_UP);		
	}
	
	/**
	 * Sets the local state before the proxy lookup, so the object counts as up even when no proxy
	 * exists.
	 */
	public synchronized void touch(Server server)
	{
    	EMFLogger logger = EMFLogger.getInstance("EMF_CATEGORY");
	
    	_lastTouchTime = Calendar.getInstance();
    	setState(STATE_UP);
    	// The proxy, the persistence entry and the MBean are all found by this object's name; if
    	// no proxy is found, the persistence layer and the MBean server are not touched.
    	HubMBeanPersistance instance = HubMBeanPersistance.getInstance();
		DisconnectedMBeanProxy proxy_obj = instance.getThisDisconnectedProxy(this.getName());
    	if (proxy_obj != null)
		{
    		proxy_obj.setState(DisconnectedMBeanProxy.IS_UP);
			instance.saveThisBeanToPersistance(proxy_obj);
			MBeanServer beanServer = server.getMBeanServer();
			Attribute attribute = new Attribute("State", new Integer(DisconnectedMBeanProxy.IS_UP));
			// Every JMX failure is logged with the steady-state message and swallowed, so a
			// heartbeat never fails because the MBean is missing, for instance right after a hub
			// restart.
			try
			{
				beanServer.setAttribute(new ObjectName(getName()).toJMX(), attribute.toJMX());									
			}
			catch (javax.management.InstanceNotFoundException infex1)
			{
				logger.error(this.getSteadyStateErrorMessage());
			}
			catch (AttributeNotFoundException atb_not_found_ex)
			{
				logger.error(this.getSteadyStateErrorMessage());
			}
			catch (InvalidAttributeValueException inv_atb_val_ex)
			{
				logger.error(this.getSteadyStateErrorMessage());
			}
			catch (javax.management.MalformedObjectNameException mbeean_ex)
			{
				logger.error(getSteadyStateErrorMessage());
			}
			catch (MBeanException mbeanException)
			{
				logger.error(getSteadyStateErrorMessage());
			}
			catch (ReflectionException ex)
			{
				logger.error(getSteadyStateErrorMessage());
			}
		}
	}
	
	/**
	 * Only ever moves the state to down; coming back up needs a touch.
	 */
	public synchronized void updateStateIfRequired(Server server, int iMaxSkippedHeartBeats)
	{
		EMFLogger logger = EMFLogger.getInstance("EMF_CATEGORY");
			
		int iMaxAllowableTimeDiffInMS;
		long iMilliSeconds;
				
		//      time in milliseconds since last touch
		Calendar now = Calendar.getInstance();			
		iMilliSeconds = now.getTimeInMillis() - _lastTouchTime.getTimeInMillis();
		// With a 5000 ms rate and 3 allowed skips the limit is 15000 ms, so 16000 ms since the
		// last touch marks the object down while exactly 15000 ms does not.
		iMaxAllowableTimeDiffInMS = _iExpectedHeartBeatRate * iMaxSkippedHeartBeats;

		// 	mark down if more heartbeats than allowed have been skipped
		if (iMilliSeconds > iMaxAllowableTimeDiffInMS)
		{
			setState(STATE_DOWN);
			
			// Runs again on every check while the object stays stale, so the proxy is saved and
			// the attribute written each time.
			HubMBeanPersistance instance = HubMBeanPersistance.getInstance();
			DisconnectedMBeanProxy proxy_obj = instance.getThisDisconnectedProxy(this.getName());
			if (proxy_obj != null)
			{
				proxy_obj.setState(DisconnectedMBeanProxy.IS_DOWN);
				instance.saveThisBeanToPersistance(proxy_obj);
				MBeanServer beanServer = server.getMBeanServer();
				Attribute attribute = new Attribute("State", new Integer(DisconnectedMBeanProxy.IS_DOWN));
				try
				{
					beanServer.setAttribute(new ObjectName(getName()).toJMX(), attribute.toJMX());									
				}
				catch (javax.management.InstanceNotFoundException infex1)
				{
					logger.error(this.getSteadyStateErrorMessage());
				}
				catch (AttributeNotFoundException atb_not_found_ex)
				{
					logger.error(this.getSteadyStateErrorMessage());			
				}
				catch (InvalidAttributeValueException inv_atb_val_ex)
				{
					logger.error(this.getSteadyStateErrorMessage());
				}
				
				catch (javax.management.MalformedObjectNameException mbeean_ex)
				{
					logger.error(getSteadyStateErrorMessage());
				}
				catch (MBeanException mbeanException)
				{
					logger.error(getSteadyStateErrorMessage());
				}
				catch (ReflectionException ex)
				{
					logger.error(getSteadyStateErrorMessage());
				}
			}			
		}		
	}
	
	/**
	 * Same value as getExpectedHeartbeatRate, but unboxed.
	 */
	public int getHealtheyHeartbeatRate()
	{
		return _iExpectedHeartBeatRate;
	}
			
	public Calendar getLastHeartBeatTime()
	{
		return _lastTouchTime;
	}
	
	public String getName()
	{
		return _name;
	}
	
	private String getSteadyStateErrorMessage()
	{
		return new String("Unable to setState - This error is expected if the hub was re-started while the agents were still attempting to contact it. You should not be seeing this error after the server reaches steady state ");		
	}

	public Calendar getLastTouchTime()
	{
		return _lastTouchTime;
	}
	
	public Integer getExpectedHeartbeatRate()
	{
		return new Integer(_iExpectedHeartBeatRate);
	}
	
	public Integer getIntState()
	{
		return new Integer(_state);
	}
	
	/**
	 * Getter names in the parameter order of the four-argument boxed constructor, so calling them
	 * in turn yields that constructor's arguments.
	 */
	public static String[] getConstructorsGetters()
	{
		return new String[] {"Name", "IntState", "LastTouchTime", "ExpectedHeartbeatRate"};
	}
}
