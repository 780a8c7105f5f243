package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.utils.agent.utils;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Encapsulates the session related stuff to be used across all the classes 
 * This is executed when the objects are instantiated.
 * <CODE>SnmpAPI</CODE> and <CODE>SnmpSession</CODE> are cached to facilitate 
 * uniform way of communication and to avoid repeated opening of session and API
 */
public abstract class SnmpStore extends Cache 
{
	/**
	 * Counts constructed stores minus those finalized; shared by all subclasses.
	 */
	private static int cacheUsers;
	protected SnmpStore()
	{
		initSnmpStore(this);
	}
	
	/**
	 * oldAddress is assigned before initSnmpStore so that the session cache key includes it.
	 */
	protected SnmpStore(String oldAddress)
	{
		this.oldAddress = oldAddress;
		initSnmpStore(this);
	}
	
	/*  gets the snmpAPI from the cache, if it is null then creates the same and puts it into cache  */
	public SnmpAPI getSnmpAPI()
	{
		utils.methodTrace("getting SnmpAPI from cache..");
		// The API lives in the static cache, so all stores share one started instance.
		SnmpAPI snmpAPI = (SnmpAPI) cache.get("API");
		if(snmpAPI == null)
		{
			snmpAPI = new SnmpAPI();
			snmpAPI.start();
			cache.put("API",snmpAPI);
		}
		return snmpAPI;
	}
	
	/**
	 * Gets SnmpSession object from the Cache. If the object is not present in the 
	 * Cache then creates a new object and puts it into the Cache
	 */
	public SnmpSession getProxySession()
	{
		utils.methodTrace("getting proxySession from cache..");
		SnmpSession snmpSession = (SnmpSession) cache.get("PROXY-SESSION");
		if(snmpSession == null)
		{
			SnmpAPI api = getSnmpAPI();
			snmpSession = new SnmpSession(api);
			cache.put("PROXY-SESSION",snmpSession);
		}
		// An open failure is ignored, so the returned session may still be closed; callers must
		// check isAlive.
		if(!snmpSession.isAlive())
			try
			{
				snmpSession.open();
			}
			catch(Exception e)
			{
			}
		return snmpSession;
	}
	
	/**
	 * Returns only what is cached and never creates a session. The key is "SESSION" followed by
	 * oldAddress, e.g. "SESSIONx" for oldAddress "x". Returns null if nothing is cached under that
	 * key.
	 */
	public SnmpSession getSnmpSession()
	{
		utils.methodTrace("getting SnmpSession from cache..");
		SnmpSession snmpSession = null;
		if(oldAddress != null)
			snmpSession = (SnmpSession) cache.get(new StringBuffer().append("SESSION").append(oldAddress).toString());
		else
			snmpSession = (SnmpSession) cache.get("SESSION");
			
		return snmpSession;
	}

	/* 	Gets the SnmpAPI object and SnmpSession object for the given address. 
		If the object is not present in the 
		Cache creates a new object and puts it into the Cache.
	*/
	protected void initSnmpStore(SnmpStore snmpStore)
	{
		// Called from the constructors, so this runs before any subclass field initializers.
		cacheUsers++;
		utils.methodTrace("inside SnmpStore.initSnmpStore");
		if(cache == null)
		{
			Cache.cache = new Hashtable();
		}
		SnmpAPI snmpAPI = (SnmpAPI) cache.get("API");
		if(snmpAPI == null)
		{
			snmpAPI = new SnmpAPI();
			snmpAPI.start();
			utils.methodTrace("starting the API...");
			cache.put("API",snmpAPI);
		}
		SnmpSession snmpSession = null;
		// Only proxies get the proxy session here; SnmpProxy relies on it being already open.
		if(snmpStore instanceof SnmpProxy)
		{
			snmpSession = (SnmpSession) cache.get("PROXY-SESSION");
			if(snmpSession == null)
			{
				snmpSession = new SnmpSession(snmpAPI);
				cache.put("PROXY-SESSION",snmpSession);
			}
			if(!snmpSession.isAlive())
				try
				{
					utils.methodTrace("starting the proxy session...");
					snmpSession.open();
				}
				catch(Exception e)
				{
				}
		}
		if(snmpStore instanceof SnmpAgent)
		{
			if(oldAddress != null)
				session = (SnmpSession) cache.get(new StringBuffer().append("SESSION").append(oldAddress).toString());
			else
				session = (SnmpSession) cache.get("SESSION");
				// This runs for every SnmpAgent whichever branch above was taken. It replaces any
				// session cached under the same key.
				utils.methodTrace("initializing SnmpSession with default parameters");
				initSession();
		}
		
		
		
	}
	
	protected String localAddress = ""; 
	String oldAddress;
	protected transient SnmpSession session; 
	protected int debugLevel = 1;
	
	/**Creates and initializes session with all parameters. Also puts the session into the cache
	 *
	*/ 
	protected void initSession()
	{
		if(oldAddress != null)
			session = (SnmpSession)cache.get(new StringBuffer().append("SESSION").append(oldAddress).toString());
		else
			session = (SnmpSession)cache.get("SESSION");
			
		// An existing session for this key is dropped, and closed only when bound to the same port.
		// A second store with the same address and port therefore closes the first one's session.
		if( session != null)
		{
			if(!(this instanceof SnmpAgent) || session.getLocalPort() == ((SnmpAgent)this).getPort())
				session.close();	
			if(oldAddress != null)
				cache.remove(new StringBuffer().append("SESSION").append(oldAddress).toString());
			else
				cache.remove("SESSION");
			session = null;
		}
		// session is null on every path reaching here, so a fresh session is always built and
		// cached.
		if(session == null || !session.isAlive())
		{
			session = new SnmpSession(getSnmpAPI());
			if(oldAddress != null)
			{
				cache.put(new StringBuffer().append("SESSION").append(oldAddress).toString(),session);
				session.setLocalAddresses(new String[]{oldAddress});
			}
			else
			{
				cache.put("SESSION",session);
				session.setLocalAddresses(null);
			}
			session.setCallbackthread(true);
			session.setCommunity("public");
			if(this instanceof SnmpAgent)
				session.setLocalPort(((SnmpAgent)this).getPort());
			session.setVersion(3);
		}
	}

	/** Checks the status of SnmpAPi and the SnmpSession
	@return boolean 
	*/ 
	public boolean isAlive()
	{
		// Checks the shared API and the agent session for this address; the proxy session is not
		// considered.
		SnmpAPI snmpAPI = (SnmpAPI) getFromCache("API");
		if(snmpAPI == null) 
			return false;
		if(!snmpAPI.isAlive())
			return false;
		SnmpSession snmpSession = null;
		if(oldAddress != null)
			snmpSession=(SnmpSession) getFromCache(new StringBuffer().append("SESSION").append(oldAddress).toString());
		else
			snmpSession=(SnmpSession) getFromCache("SESSION");
		if(snmpSession == null)
			return false;
		return snmpSession.isAlive();
	}
	
	/**
	 * Cleans all the opened sessions for this class
	 */
	public synchronized void closeAll() throws Throwable
	{
		utils.methodTrace("SnmpStore.closeAll::closing all opened sessions");
		clean();
	}
	
	protected synchronized void finalize() throws Throwable
	{
		utils.methodTrace("inside SnmpStore.finalize()");
		cacheUsers--;
		// Closes only this instance's session; the cached entry and the shared API stay as they
		// are.
		if(session != null)
		  session.close();
	}
	
	private void clean() throws Throwable
	{
		utils.methodTrace("cleaning the sessions and api");
		SnmpAPI snmpAPI = (SnmpAPI) cache.get("API");
		if(snmpAPI != null)
		{
			Enumeration e= snmpAPI.getSessionList().elements();
			while(e.hasMoreElements())
			{
				SnmpSession s= (SnmpSession)e.nextElement();
				try
				{
					// Only sessions bound to this agent's port are closed. For stores that are not
					// agents, nothing is closed.
					if(this instanceof SnmpAgent && s.getLocalPort() == ((SnmpAgent)this).getPort())
					{
						utils.methodTrace(new StringBuffer().append("closing for SnmpAgent").append(s.getLocalPort()).toString());
						s.close();
						s=null;
						snmpAPI=null;
					}
				}
				catch(Exception ee){}
			}
		}
	}
	
	public void setDebug(boolean debug)
	{
		if(cache == null)
		{
			cache = new Hashtable();
		}
		cache.put("DEBUG",new Boolean(debug));
		SnmpAPI snmpAPI = getSnmpAPI();
		// API-level debug is turned on only for these debug levels. debugLevel defaults to 1, so
		// by default only utils debug changes.
		if(debugLevel == 3 || debugLevel == 7 || debugLevel == 8)
			snmpAPI.setDebug(debug);
		else
			snmpAPI.setDebug(false);
		utils.setDebug(debug);
	}
	
	public boolean isDebug()
	{
		// Returns false when setDebug was never called.
		Boolean debug = (Boolean) cache.get("DEBUG");
		if(debug == null)
			return false;
		else
			return debug.booleanValue();
	}
}
