package com.drarirex.pt.e1.ppm.api;

import com.drarirex.pt.ppm.api.IPSAgentStateNotifier;
import com.drarirex.pt.ppm.api.IPSPerfEvent;
import com.drarirex.pt.ppm.api.IPSPerfLogger;
import com.drarirex.pt.ppm.api.IPSPerfSampler;
import com.drarirex.pt.ppm.api.IPSPerfSummaryTrans;
import com.drarirex.pt.ppm.api.IPSPerfTrans;
import com.drarirex.pt.e1.ppm.agent.Agent;
import com.drarirex.pt.e1.ppm.common.RegistrationInfo;

/**
 * Perf Runtime Agent Object for Java servers (application servers and WebGUI).
 * The agent provides APIs for recording Transactions and Events.
 * 
 * This class is a wrapper around the Agent class; callers use the agent only
 * through this wrapper.
 * 
 */
public class IPSPerf
{
	/**
	 * Several domain types share a value: APPSERVER, DATABASE and ENTERPRISEONE are all 1, so a
	 * type of 1 alone does not tell them apart.
	 */
	public static final int DOMAINTYPE_APPSERVER = 1;
	public static final int DOMAINTYPE_WEBSERVER = 2;
	public static final int DOMAINTYPE_DATABASE = 1;
	public static final int DOMAINTYPE_PROCESSCHEDULER = 3;
	public static final int DOMAINTTYPE_INTEGRATIONBROKER = 4;
	public static final int DOMAINTYPE_PERFMON = 6;
	public static final int DOMAINTYPE_UNKNOWN = 5;
	public static final int DOMAINTYPE_ENTERPRISEONE = 1;

	// Instance variables
	private Agent m_agent;

	/**
	 * Constructor
	 */
	IPSPerf(Agent agent)
	{
		super();
		m_agent = agent;
	}

	/**
	 * @param sURL
	 * @param sSystemID
	 * @param sDBName
	 * @param sToolsRelease
	 * @param nDomainType
	 * @param sAgentType
	 * @param bDomainAgent
	 * @param sPID
	 * @param sPIHostPort
	 * @param sPIInstance
	 * @param sServerDirectory
	 * @param nTimeout
	 * @param logger
	 * @param sampler
	 * @param nodeAlias
	 * @param nodePass
	 * @return
	 */
	public static IPSPerf init(
		String sURL,
		String sSystemID,
		String sDBName,
		String sToolsRelease,
		int nDomainType,
		String sAgentType,
		boolean bDomainAgent,
		String sPID,
		String sPIHostPort,
		String sPIInstance,
		String sServerDirectory,
		int nTimeout,
		IPSPerfLogger logger,
		IPSPerfSampler sampler,
		String nodeAlias,
		String nodePass)
	{
		// A null, empty or "NONE" URL (any case) means monitoring is off. No Agent is built or
		// started, and callers get null and must handle it.
		if (sURL == null || sURL.equals("") || sURL.equalsIgnoreCase("NONE"))
			return null;
		IPSPerf perf =
			new IPSPerf(
				new Agent(
					sURL,
					sSystemID,
					sDBName,
					sToolsRelease,
					nDomainType,
					sAgentType,
					bDomainAgent,
					sPID,
					sPIHostPort,
					sPIInstance,
					sServerDirectory,
					nTimeout,
					logger,
					sampler,
					nodeAlias,
					nodePass));
		// The returned wrapper already holds a started agent, so callers can record transactions
		// right away.
		perf.getAgent().start();
		logger.trace("Initializing agent with monitor URL: " + sURL);

		return perf;
	}

	/**
	 * @param sURL
	 * @param sSystemID
	 * @param sDBName
	 * @param sToolsRelease
	 * @param nDomainType
	 * @param sAgentType
	 * @param bDomainAgent
	 * @param sPID
	 * @param sPIHostPort
	 * @param sPIInstance
	 * @param sServerDirectory
	 * @param sProxyHost
	 * @param nProxyPort
	 * @param nTimeout
	 * @param logger
	 * @param sampler
	 * @param nodeAlias
	 * @param nodePass
	 * @return
	 */
	public static IPSPerf initC(
		String sURL,
		String sSystemID,
		String sDBName,
		String sToolsRelease,
		int nDomainType,
		String sAgentType,
		boolean bDomainAgent,
		String sPID,
		String sPIHostPort,
		String sPIInstance,
		String sServerDirectory,
		String sProxyHost,
		int nProxyPort,
		int nTimeout,
		IPSPerfLogger logger,
		IPSPerfSampler sampler,
		String nodeAlias,
		String nodePass)
	{
		/* do we need to handle "NONE" in this case ??? */
		IPSPerf perf =
			new IPSPerf(
				new Agent(
					sURL,
					sSystemID,
					sDBName,
					sToolsRelease,
					nDomainType,
					sAgentType,
					bDomainAgent,
					sPID,
					sPIHostPort,
					sPIInstance,
					sServerDirectory,
					sProxyHost,
					nProxyPort,
					nTimeout,
					logger,
					sampler,
					nodeAlias,
					nodePass));
		// Unlike init, this variant has no URL check, so it always builds and starts an agent. The
		// proxy host and port are passed to the Agent as well.
		perf.getAgent().start();
		logger.trace("Initializing agent with monitor URL: " + sURL);

		return perf;
	}

	/**
	 * Reinitialize the agent with a new endpoint. Check the old endpoint, and
	 * if it's different from the new one, then re-initialize with the same
	 * parameters as before.
	 * 
	 * @param sURL
	 */
	public synchronized void reinitialize(String sURL)
	{
		// The restart is skipped when the new URL equals the registered one. A null URL always
		// leads to a restart; an agent without registration info cannot be rebuilt and is kept.
		if (sURL != null
			&& m_agent.getRegistrationInfo() != null
			&& sURL.equals(m_agent.getRegistrationInfo().m_sURL))
		{
			return;
		}

		// regInfo is dereferenced below, so registration info must exist on this path.
		RegistrationInfo regInfo = m_agent.getRegistrationInfo();
		if (regInfo == null)
		{
			return;
		}

		m_agent.getLogger().trace(
			"Reinitializing agent with new monitor URL: " + sURL);
		// Shutdown comes next. The stopped agent is still read afterwards for its proxy, timeout,
		// logger, sampler and node settings, so only the URL differs in the replacement.
		shutdown();
		String proxyHost = m_agent.getProxyHost();
		int proxyPort = m_agent.getProxyPort();
		int timeout = m_agent.getTimeoutDefault();
		IPSPerfLogger logger = m_agent.getLogger();
		IPSPerfSampler sampler = m_agent.getSampler();
		String nodeAlias = m_agent.getNodeAlias();
		String nodePass = m_agent.getNodePass(); 
		// Replacing m_agent means a reference obtained earlier through getAgent() still points at
		// the stopped agent.
		m_agent =
			new Agent(
				sURL,
				regInfo.m_SystemID,
				regInfo.m_dbName,
				regInfo.m_toolsRelease,
				regInfo.m_domainType,
				regInfo.m_agentType,
				regInfo.m_domainAgent,
				regInfo.m_pid,
				regInfo.m_hostport,
				regInfo.m_instance,
				regInfo.m_serverDir,
				proxyHost,
				proxyPort,
				timeout,
				logger,
				sampler,
				nodeAlias,
				nodePass);
		m_agent.start();
	}

	/**
	 * Get an instance of the Agent object.
	 */
	public Agent getAgent()
	{
		return m_agent;
	}

	/**
	 * Sets the correlator value for the specified correlator.
	 * 
	 * @param sCorrelator
	 * @param nFilterLevel
	 * @param sName
	 */
	public void setCorrelator(String sCorrelator, int nFilterLevel, String sName)
	{
		setCorrelator(sCorrelator, nFilterLevel, sName, null);
	}
	
	/**
	 * Sets the correlator value for the specified correlator.
	 * 
	 * @param sCorrelator
	 * @param nFilterLevel
	 * @param sName
	 * @param sTraceName
	 */
	public void setCorrelator(String sCorrelator, int nFilterLevel, String sName, String sTraceName)
	{
		// The logger and monitor system ID are read from the current agent on each call, so after
		// reinitialize they follow the new agent.
		m_agent.setCorrelator(
			sCorrelator,
			nFilterLevel,
			sName,
			sTraceName,
			m_agent.getLogger(),
			m_agent.getMonitorSystemID());		
	}

	/**
	 * Unsets the current correlator.
	 */
	public void unsetCorrelator()
	{
		m_agent.unsetCorrelator(m_agent.getLogger());
	}

	/**
	 * Returns the instance ID for the most top level transaction currently
	 * being tracked.
	 */
	public long getCurrentTopInstanceID()
	{
		// 0 means there is no agent or no current correlator, that is, no top-level transaction is
		// being tracked.
		if (m_agent != null && m_agent.getCurrentCorrelator() != null)
			return m_agent.getCurrentCorrelator().getInstTop();
		
		return 0;
	}
	
	/**
	 * Returns a new instance of a transaction.
	 */
	public IPSPerfTrans newTransaction(int order, int type, int detail)
	{
		return m_agent.newTransaction(order, type, detail);
	}
	
	/**
	 * Returns a new instance of a summary transaction.
	 */
	public IPSPerfSummaryTrans newSummaryTransaction(int order, int type, int detail)
	{
		return m_agent.newSummaryTransaction(order, type, detail);
	}

	/**
	 * Returns a new instance of an event.
	 */
	public IPSPerfEvent newEvent(int order, int type, int detail)
	{
		return m_agent.newEvent(order, type, detail);	}

	/**
	 * Shutdown the agent.
	 */
	public void shutdown()
	{
		m_agent.shutdown();
	}

	// Public Getters and Setters
	
	/**
	 * Returns the current sample interval.
	 */
	public int getSampleInterval()
	{
		return m_agent.getSampleInterval();
	}

	/**
	 * Returns the current filter mask.
	 */
	public int getFilterMask()
	{
		return m_agent.getFilterMask();
	}

	/**
	 * Returns whether tracing is enabled.
	 */
	public boolean getTraceEnabled()
	{
		return m_agent.getTraceEnabled();
	}

	/**
	 * Set the callback clas member
	 */
	public void setStateNotifier(IPSAgentStateNotifier notifier)
	{
		m_agent.setStateNotifier(notifier);
	}

	/**
	 * @return the callback clas member
	 */
	public IPSAgentStateNotifier getStateNotifier()
	{
		return m_agent.getStateNotifier();
	}
	
	/**
	 * Returns the sampling rate
	 * 
	 * @return
	 */
	public int getSamplingRate()
	{
		return m_agent.getSamplingRate();
	}
	
	/**
	 * Returns the sampling filter
	 *  
	 * @return
	 */
	public int getSamplingFilter()
	{
		return m_agent.getSamplingFilter();
	}
	
	/**
	 * Returns whether the specified filter value is masked out or not.
	 * 
	 * @param filterValue
	 * @return
	 */
	public boolean isMasked(int filterValue)
	{
		return m_agent.isMasked(filterValue);
	}
}
