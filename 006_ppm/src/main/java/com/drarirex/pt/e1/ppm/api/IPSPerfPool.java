package com.drarirex.pt.e1.ppm.api;

import com.drarirex.pt.ppm.api.IPSPerfLogger;
import com.drarirex.pt.ppm.api.IPSPerfSampler;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.logging.Logger;
import com.drarirex.pt.e1.ppm.common.Settings;

import java.util.LinkedList;
import java.util.List;

/**
 * This class is a representation of a pool of IPSPerfs. This class
 * controls the number of agents that needs to be created.
 * 
 * The singleton pool is created through 'init()' and obtained through 'get()'.
 * 
 * The target pool size comes from Settings.getWebClientPerfPoolSize()
 * (ClientPerfCacheSize).
 * 
 */
public class IPSPerfPool
{
	private static final Logger LOGGER =
		JdeLog.getLogger(IPSPerfPool.class.getName());

	/**
	 * This default is replaced in the constructor by Settings.getWebClientPerfPoolSize().
	 */
	private int m_targetPerfs = 100;
	/**
	 * The chunk is used both ways. With a target of 100, the pool is trimmed only above 110
	 * entries, and each growth step adds at least 10 agents.
	 */
	private double m_PercentChunk = .1; // each perf pool resizing operation should grow or shrink by this amount 

	private List m_list = null; // use a FIFO queue so that the agent factory will remove from the front.

	private String m_sURL;
	private String m_SystemID;
	private String m_dbName;
	private String m_toolsRelease;
	private int m_domainType;
	private String m_agentType;
	private boolean m_domainAgent;
	private String m_pid;
	private String m_hostport;
	private String m_instance;
	private String m_serverDir;
	private int m_timeout;
	private IPSPerfLogger m_logger;
	private IPSPerfSampler m_sampler;
	private String m_nodeAlias;
	private String m_nodePass;
	/**
	 * This flag is static and starts as true, so get() returns null instead of throwing while init
	 * has never run. Each constructor call sets it again.
	 */
	private static boolean m_turnedOff = true;

	private static IPSPerfPool s_perfPool = null;

	/**
	 * This constructor is declared private to enforce the usage of the init method.
	 * 
	 * @param sURL 
	 *            - Monitor URL
	 * @param sSystemID 
	 *            - SysteId
	 * @param sDBName 
	 *            - DB name
	 * @param sToolsRelease 
	 *            - Tools Release
	 * @param nDomainType 
	 *            - "Domain type" which represents agent type
	 * @param sAgentType 
	 *            - "Agent type" which represents what agent instance your agent
	 *            is associated with
	 * @param bDomainAgent 
	 *            - whether or not this is a domain agent
	 * @param sPID 
	 *            - process ID
	 * @param sPIHostPort 
     *            - host:port of the process
	 * @param sPIInstance 
     *            - instance name of the process
	 * @param sServerDirectory 
     *            - server directory of the process
	 * @param nTimeout 
     *            - timeout
	 * @param logger 
     *            - logger
	 * @param sampler 
     *            - sampler
	 * @param nodeAlias 
	 * @param nodePass 
	 */
	private IPSPerfPool(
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
		m_list = new LinkedList();
					    
		m_sURL = sURL;
		m_SystemID = sSystemID;
		m_dbName = sDBName;
		m_toolsRelease = sToolsRelease;
		m_domainType = nDomainType;
		m_agentType = sAgentType;
		m_domainAgent = bDomainAgent;
		m_pid = sPID;
		m_hostport = sPIHostPort;
		m_instance = sPIInstance;
		m_serverDir = sServerDirectory;
		m_timeout = nTimeout;		
		m_logger = logger;
		m_sampler = sampler;
		m_nodeAlias = nodeAlias;
		m_nodePass = nodePass;

		m_targetPerfs = Settings.getWebClientPerfPoolSize();

		if (sURL == null || sURL.equals("") || sURL.equalsIgnoreCase("NONE"))
		{
		   LOGGER.error("Performance Monitor turned off in JAS.INI file");
		   m_turnedOff = true;
		} else
		{
			m_turnedOff = false;
		}

		// A non-positive pool size is rejected only when monitoring is on. When monitoring is off,
		// the size is never used.
		if (!m_turnedOff && m_targetPerfs <= 0)
		{
			LOGGER.error("invalid setting in ini file for ClientPerfCacheSize");
			throw new IPSPerfPoolException(get(), "Invalid number of IPSPerfs to cache.");
		}
	}

	/**
	 * This is the lone initalization method with which a 'singleton' version of this
	 * pool can be created and used.
	 * 
	 * @param sURL 
	 *            - Monitor URL
	 * @param sSystemID 
	 *            - SysteId
	 * @param sDBName 
	 *            - DB name
	 * @param sToolsRelease 
	 *            - Tools Release
	 * @param nDomainType 
	 *            - "Domain type" which represents agent type
	 * @param sAgentType 
	 *            - "Agent type" which represents what agent instance your agent
	 *            is associated with
	 * @param bDomainAgent 
	 *            - whether or not this is a domain agent
	 * @param sPID 
	 *            - process ID
	 * @param sPIHostPort 
	 * 			  - host:port of the process
	 * @param sPIInstance 
	 * 		      - The instance name of this process.
	 * @param sServerDirectory 
	 * 			  - Directory where the process runs from.
	 * @param nTimeout 
	 *            - timeout
	 * @param logger 
	 *            - logger
	 * @param sampler 
	 *            - sampler
	 * @param nodeAlias 
	 * @param nodePass 
	 */
	public static IPSPerfPool init(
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
		// init may run only once. A second call throws, even when the first call turned monitoring
		// off.
		if (s_perfPool != null)
		{
			LOGGER.error("Code error: called IPSPerfPool.init twice.");
			throw new IPSPerfPoolException(s_perfPool, "Init called twice!");
		}

		// s_perfPool must be assigned before resizeIfNecessary, because the resize reads the list
		// through s_perfPool.
		s_perfPool = new IPSPerfPool(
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
			nodePass);
		
		s_perfPool.resizeIfNecessary(); 

		return s_perfPool;
	}

	/**
	 * Getter method for provide the initalized singleton.
	 * 
	 * @return
	 */
	public static IPSPerfPool get()
	{
		if (s_perfPool == null)
		{
			if (m_turnedOff)
				return null;
			
			LOGGER.error("Code error: IPSPerfPool.init not called but getPool() called.");
			throw new IPSPerfPoolException(s_perfPool, "Init not called!");
		}
		return s_perfPool;
	}

	/**
	 * This method is used to resize the pool to the number of agents to be used. 
	 * The number is based on the target size and then modified by the chunk
	 * size percent. This method checks for current size minus the target size and
	 * then resizes if necessary.
	 *
	 * Method doesn't do anything, if the coniguration (JAS.INI) has turned off Agent
	 */
	private void resizeIfNecessary()
	{
		if (m_turnedOff)
		   return;
		    
		// This gives headroom: with a target of 100, up to 110 pooled agents are kept, so
		// returning a few agents does not shut any down.
		int targetReduc = (int) (m_targetPerfs * (1+m_PercentChunk));
		
		if (s_perfPool.m_list.size() > targetReduc)
		{
			reducePool();
		}

		// The growth check runs after any reduction, so a single call never both trims and fills
		// past the target.
		if (s_perfPool.m_list.size() < m_targetPerfs)
		{
			growPool();
		}
	}

	/**
	 * Used to reduce the pool to the target size. Pooled objects beyond the
	 * target size are removed from the end and shut down.
	 * 
	 * The method doesn't do anything, if the coniguration (JAS.INI) has turned off Agen
	 */
	private void reducePool()
	{
		if (m_turnedOff)
		   return;
		    
		synchronized (m_list)
		{
			if (m_list.size() > m_targetPerfs)
			{
				int targetSize = m_targetPerfs;

				// Entries are removed from the tail downward so the remaining indexes stay valid.
				// Trimming goes down to the target itself, not to the 110 threshold.
				for (int i = m_list.size() - 1; i >= targetSize; i--)
				{
					IPSPerf _agent = (IPSPerf) m_list.get(i);

					m_list.remove(i);
					_agent.shutdown();
				}
			}
		}
	}

	/**
	 * Used to create a new batch of IPSPerfs.
	 * 
	 * The method doesn't do anything if the coniguration (JAS.INI) has turned off Agen
	 */
	private void growPool()
	{
		if (m_turnedOff)
		   return;
		    
		synchronized (m_list)
		{
			// The pool grows by the larger of the shortfall and one chunk. With a target of 100
			// and 95 pooled, max(5, 10) = 10 agents are added, giving 105, which stays below the
			// trim threshold.
			int targetSize =
				Math.max(
					m_targetPerfs - m_list.size(), 
					(int) (m_targetPerfs * m_PercentChunk));
			
			LOGGER.info("registering new JAS RunTime Agents : " + targetSize);

			for (int i = 0; i < targetSize; i++)
			{
				// The pool is active only for a usable URL, so IPSPerf.init does not return null
				// here, and each entry holds a started agent.
				m_list.add(IPSPerf.init(
						m_sURL,
						m_SystemID,
						m_dbName,
						m_toolsRelease,
						m_domainType,
						m_agentType,
						m_domainAgent,
						m_pid,
						m_hostport,
						m_instance,
						m_serverDir,
						m_timeout,
						m_logger,
						m_sampler,
						m_nodeAlias,
						m_nodePass));
			}
		}
	}

	/**
	 * Get an IPSPerf agent from the front of the pool, or null if the pool is
	 * empty. The pool is resized afterwards if necessary.
	 * 
	 * The method doesn't do anything, if the coniguration (JAS.INI) has turned off Agen
	 */
	public IPSPerf getIPSPerf()
	{
		if (m_turnedOff)
		   return null;
		    
		IPSPerf agent = null;
		
		synchronized (m_list)
		{
			if (m_list.size() > 0)
			{
				// Agents are taken from the front, so they are handed out in FIFO order. An empty
				// pool yields null rather than blocking.
				agent = (IPSPerf)m_list.remove(0);
			}
		}
		// The resize runs outside the lock. Taking agents can leave the pool below target, which
		// triggers a refill right away.
		resizeIfNecessary();
		return agent;
	}

	/**
	 * Release method for an IPSPerf object. This can be called by the creating object
	 * to return the agent instance back to the pool.
	 * 
	 * The method doesn't do anything, if the coniguration (JAS.INI) has turned off Agen
	 */
	public void releaseIPSPerf(IPSPerf agent)
	{
		if (m_turnedOff)
		   return;
		    
		// Correlators are cleared before the agent goes back into the pool, so the next borrower
		// starts without the previous caller's context. The agent must not be null.
		agent.getAgent().clearCorrelators();

		synchronized (m_list)
		{
			m_list.add(agent);
		}
		resizeIfNecessary();
	}
	
	private static class IPSPerfPoolException
			extends IllegalStateException
	{
		private final IPSPerfPool pool;

		public IPSPerfPoolException(IPSPerfPool pool)
		{
			this.pool = pool;
		}

		public IPSPerfPoolException(IPSPerfPool pool, String message)
		{
			super(message);
			this.pool = pool;
		}
	}
}
