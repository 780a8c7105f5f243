/*
 * Public front for one Agent. The static init and initC methods build an Agent, start it and wrap
 * it, and nearly every instance method passes straight through to that agent. reinitialize is the
 * only method that replaces the agent: it shuts the old one down and builds a new one from the old
 * one's registration info and settings, with a new URL and key store. Because m_agent can be
 * replaced, a reference obtained from getAgent still points to the old agent after a reinitialize.
 */
package com.drarirex.pt.ppm.api;

import com.drarirex.pt.e1.ppm.agent.Agent;
import com.drarirex.pt.e1.ppm.agent.Correlator;
import com.drarirex.pt.e1.ppm.common.RegistrationInfo;

import psft.pt8.pshttp.PSKeyStore;

/**
 * A simple agent API.
 */
public class IPSPerf
{
  /** Domain type constants to pass to the init method. */
  public static final int DOMAINTYPE_APPSERVER = 0;
  public static final int DOMAINTYPE_WEBSERVER = 1;
  public static final int DOMAINTYPE_DATABASE = 2;
  public static final int DOMAINTYPE_PROCESSCHEDULER = 3;
  public static final int DOMAINTTYPE_INTEGRATIONBROKER = 4;
  public static final int DOMAINTYPE_PERFMON = 5;
  public static final int DOMAINTYPE_UNKNOWN = 6;

  
  /**
   * Replaced only inside the synchronized reinitialize; the forwarding methods read it without
   * taking that lock.
   */
  private Agent m_agent;
  
  /**
   * Constructor for interface.
   * The agent internals are created, set up and started.
   *
   * @param sURL The URL of the performance collector
   * @param SystemID A system name for monitor viewer when the monitor/domains change.
   * @param dbName The database name or "DBWS", "PSFTP"
   * @param toolsRelease Tools Release
   * @param domainType One of the above DOMAINTYPE constants
   * @param agentType
   * @param domainAgent
   * @param pid
   * @param hostport
   * @param instance
   * @param serverDir
   * @param timeout Default timeout 
   * @param logger A class implementing IPSPerfLogger for processing logging messages.
   * @param sampler
   * @param nodeAlias Alias for PPMAgent for ssl certificate 
   * @param nodePass Password for PPMAgent alias
   */
  public static IPSPerf init(   String sURL, 
                          String SystemID,
                          String dbName, 
                          String toolsRelease, 
                          int domainType,
                          String agentType,
                          boolean domainAgent,
                          String pid,
                          String hostport,
                          String instance,
                          String serverDir,
                          int timeout, 
                          IPSPerfLogger logger,
                          IPSPerfSampler sampler,
                          PSKeyStore keystore,
                          String nodeAlias,
                          String nodePass )
  {
    // The agent is started before the trace message, and logger is used directly here, so it must
    // not be null.
    IPSPerf ret = new IPSPerf( new Agent( sURL, SystemID,dbName, toolsRelease, 
                                          domainType, agentType, domainAgent,
                                          pid, hostport, instance, serverDir,
                                          timeout, logger, sampler, keystore, nodeAlias, nodePass) );
    ret.getAgent().start();
    logger.trace("Initializing agent with monitor URL: "+sURL);
    return ret;
  }

  /**
   * Constructor for interface.
   * The agent internals are created, set up and started.
   *
   * @param sURL The URL of the performance collector
   * @param SystemID A system name for monitor viewer when the monitor/domains change.
   * @param dbName The database name or "DBWS", "PSFTP"
   * @param toolsRelease Tools Release
   * @param domainType One of the above DOMAINTYPE constants
   * @param agentType
   * @param pid
   * @param hostport
   * @param instance
   * @param serverDir
   * @param proxyHost
   * @param proxyPort
   * @param timeout Default timeout 
   * @param logger A class implementing IPSPerfLogger for processing logging messages.
   * @param sampler
   * @param nodeAlias Alias for PPMAgent for ssl certificate 
   * @param nodePass Password for PPMAgent alias
   */
  public static IPSPerf initC(  String sURL, 
                        String SystemID,
                        String dbName,
                        String toolsRelease, 
                        int domainType,
                        String agentType,
                        boolean domainAgent,
                        String pid,
                        String hostport,
                        String instance,
                        String serverDir,
                        String proxyHost,
                        int proxyPort,
                        int timeout, 
                        IPSPerfLogger logger,
                        IPSPerfSampler sampler,
                        PSKeyStore keystore,
                        String nodeAlias,
                        String nodePass
                        )
  {
    // Same as init, except that the proxy host and port are also passed to the Agent.
    IPSPerf ret = new IPSPerf( new Agent( sURL, SystemID,dbName, toolsRelease, 
                                          domainType, agentType, domainAgent,
                                          pid, hostport, instance, serverDir,
                                          proxyHost, proxyPort, timeout, 
                                          logger, sampler,
                                          keystore, nodeAlias, nodePass) );
    ret.getAgent().start();
    logger.trace("Initializing agent with monitor URL: "+sURL);
    return ret;
  }
  
  
  /**
   * Shutdown the current agent. Reinitialize it with new sURLNew.
   *
   * @param sURLNew
   */
  public synchronized void reinitialize(String sURLNew, PSKeyStore keystore)
  {
    // A URL equal to the one the agent registered with makes this a no-op, leaving the running
    // agent in place. A null URL always gets past this check.
    if( sURLNew != null && 
        m_agent.getRegistrationInfo() != null &&
        sURLNew.equals(m_agent.getRegistrationInfo().m_sURL))
      return; 
    
    // An agent without registration info cannot be rebuilt and is kept.
    RegistrationInfo info = m_agent.getRegistrationInfo();
    if( info == null )
      return;
    
    m_agent.getLogger().trace("Reinitializing agent with new monitor URL: "+sURLNew);
    // The old agent is shut down first. Its proxy, timeout, logger, sampler and node settings are
    // then read from it and carried over, while the URL and key store come from the arguments.
    shutdown();
    
    String proxyHost = m_agent.getProxyHost();
    int proxyPort = m_agent.getProxyPort();
    int timeout = m_agent.getTimeoutDefault();
    IPSPerfLogger logger = m_agent.getLogger();  
    IPSPerfSampler sampler = m_agent.getSampler();
    String nodeAlias = m_agent.getNodeAlias();
    String nodePass =m_agent.getNodePass();
    
    m_agent = new Agent( sURLNew, 
                         info.m_SystemID,
                         info.m_dbName,
                         info.m_toolsRelease,
                         info.m_domainType,
                         info.m_agentType,
                         info.m_domainAgent,
                         info.m_pid,
                         info.m_hostport,
                         info.m_instance,
                         info.m_serverDir,
                         proxyHost, 
                         proxyPort,
                         timeout, 
                         logger,
                         sampler,
                         keystore,
                         nodeAlias,
                         nodePass);
    // The new agent is started at once, just as init and initC do.
    m_agent.start();
  }
  
  /*
   * Create with the only constructor allowed.
   */
  IPSPerf(Agent a)
  {
    // Package-private, so code outside this package gets instances only through init or initC.
    m_agent = a;
  }
  
  /** 
   * Access to the (non-API) underlying agent for testing.
   */
  public Agent getAgent()
  {
    // Returns whichever agent is current, which after a reinitialize is the newly built one.
    return m_agent;
  }


  /** 
   * Set the current transaction correlator and filter level.
   * This allows this VM to participate in monitored transactions.
   *
   * @param sCorr The Correlator as sent in a request.
   * @param nFilterMask the filter mask as sent in a request.
   * @param operId OperId as sent in a request.
   */
  public void setCorrelator( String sCorr, int nFilterMask, String operId)
  {
    // Passes no trace name; the four-argument form then adds the agent's own logger and monitor
    // system id.
    setCorrelator( sCorr, nFilterMask, operId,null);
  }
  
  /** 
   * Set the current transaction correlator and filter level.
   * This allows this VM to participate in monitored transactions.
   *
   * @param sCorr The Correlator as sent in a request.
   * @param nFilterMask the filter mask as sent in a request.
   * @param operId OperId as sent in a request.
   * @param traceName TraceName as sent in a request.
   */
  public void setCorrelator( String sCorr, int nFilterMask, 
                                     String operId, String traceName )
  {
    // The logger and monitor system id are taken from the current agent at the moment of the call.
    m_agent.setCorrelator( sCorr, nFilterMask, operId, traceName, m_agent.getLogger(), m_agent.getMonitorSystemID());
  }

  /** 
   * Set the current transaction correlator and filter level.
   * Allows logger to be passed in.
   *
   * @param sCorr The Correlator as sent in a request.
   * @param nFilterMask the filter mask as sent in a request.
   * @param operId OperId as sent in a request.
   * @param traceName TraceName as sent in a request.
   * @param logger the logger to record issues on
   */
  public void setCorrelator( String sCorr, int nFilterMask, 
                                     String operId, String traceName, IPSPerfLogger logger, String sMonitorSystemID )
  {
    // Lets the caller supply a logger and monitor system id other than the agent's own.
    m_agent.setCorrelator( sCorr, nFilterMask, operId, traceName, logger, sMonitorSystemID);
  }
  
  /**
   * Clears the current transaction correlator and filter level.
   */
  public void unsetCorrelator(IPSPerfLogger logger)
  {
    m_agent.unsetCorrelator( logger );
  }
  
  public void unsetCorrelator()
  {
    // Uses the current agent's logger for the clear.
    unsetCorrelator(m_agent.getLogger());
  }
  
  /**
   * Get the current transaction correlator.
   * The correlator uniquely identifies a series of related transactions.
   * @return the correlator.
   */
  public String getCurrentCorrelator()
  {
    // An empty string, not null, means no correlator is set.
    Correlator c = m_agent.getCurrentCorrelator();
    if( c != null )
      return c.toString();
    else
      return "";
  }
  
  /**
   * Gets the current instance of the top transaction in the stack. If a correlator is set, it is returned as the top transaction.
   * @return Instance ID of the top transaction in the stack. Zero is none.
   */
  public long getCurrentTopInstanceID()
  {
    // Zero covers both a missing agent and the case where no correlator is set.
    long nInstID = 0;
    if(m_agent != null)
    {
        if (m_agent.getCurrentCorrelator() != null)
            nInstID = m_agent.getCurrentCorrelator().getInstTop();
    }
    return nInstID;
  }

  /**
   * Create new transaction that performance data will be sent for.
   * The application fills in the transaction parameters to monitor.
   *
   * @param nTransSetID The metadata transaction set of this transaction.
   * @param nTransID The metadata transaction id.
   * @param nFilterLevel The filter level at which this this transaction is defined.
   * @return an IPSPerfTrans interface to an object that can be used to create transactions.
   * The return code should not be null.
   */
  public IPSPerfTrans newTransaction( int nTransSetID, int nTransID, int nFilterLevel )
  {
    // Creation is left entirely to the agent, including whatever it returns for a masked or
    // failing transaction.
    return m_agent.newTransaction( nTransSetID, nTransID, nFilterLevel );
  }
  
  /**
   * Create a summary transaction that a summary of performance data for the given transaction will be sent for.
   * The application fills in the transaction parameters to monitor.
   *
   * @param nTransSetID The metadata transaction set of this transaction.
   * @param nTransID The metadata transaction id.
   * @param nFilterLevel The filter level at which this this transaction is defined.
   * @return an IPSPerfSummaryTrans interface to an object that can be used to monitor the transaction.
   * The return code should not be null.
   */
  public IPSPerfSummaryTrans newSummaryTransaction( int nTransSetID, int nTransID, int nFilterLevel )
  {
    return m_agent.newSummaryTransaction( nTransSetID, nTransID, nFilterLevel );
  }
  
  /**
   * Create a new Event.
   * Events don't have a duration and may define a default correlator "mask".
   * @param nEventSetID The event set that defines this event
   * @param nEventID The id of this event
   * @param nFilterLevel
   */
  public IPSPerfEvent newEvent( int nEventSetID, int nEventID, int nFilterLevel )
  {
    return m_agent.newEvent( nEventSetID, nEventID, nFilterLevel );
  }

    /** 
     * Non-blocking collector logout.
     */
  public void shutdown()
  {
    // reinitialize also calls this before it builds the replacement agent.
    m_agent.shutdown();
  }
  
  /** Get the current sampling interval.
   * @return int - sample interval in seconds.
   */
  
  public int getSampleInterval()
  {
    // Read from the agent on each call, so it reflects any change the agent has taken in since the
    // last call.
    return m_agent.getSampleInterval();
  }
  
  /** Get the current filter mask.
   * @return int - filter Mask 
   */
  public int getFilterMask()
  {
    return m_agent.getFilterMask();
  }
  
  /** Get the trace flag.
   * @return boolean - true if trace is enabled.
   */
  public boolean getTraceEnabled() 
  { 
      return m_agent.getTraceEnabled();
  }  
  
  /**
   * Set State Notifier.
   * Caller can be notified when a state changes
   * <p><code>ex. flushing, filter, trace, etc.</code><p>
   * on the agents behalf.
   * @param n State notifier.
   */
  public void setStateNotifier(IPSAgentStateNotifier n)
  {
      // Set on the current agent only; reinitialize does not pass the notifier on to the agent it
      // builds.
      m_agent.setStateNotifier(n);
  }
  
  /** Get the current State Notifier.
   * @return IPSAgentStateNotifier - The current state.
   */
  public IPSAgentStateNotifier getStateNotifier()
  {
      return m_agent.getStateNotifier();
  }
  
  /** Get the current sampling rate.
   *  If a monitor server gets too much data, it
   *  will ask the agents to sample their data less,
   *  given as a percentage (0-100), where 0 means
   *  all data gets throw away and 100 means the data
   *  being sampled is using "normal" filter levels.
   *  @see getSamplingFilter()
   * @return int - current sampling rate.
   * <pre>
    0 - 100%    <- "normal" rate based on filter level.
    1 - 1%      <- sample 1/100 data.
    ...
    50 - 50%    <- sample 1/2 data.
    ...
    100 - 100%  <- send all data, sample none...used typically to monitor at Debug or Verbose level.
  * </pre>
   */
  public int getSamplingRate() 
  { 
      return m_agent.getSamplingRate();
  }


  /** Get the current sampling filter level.
   * 
   * @return int - current sampling filter. <pre>
   0 - ALL filter. <- no filter on data being sampled. (can be derived from setting in the database to be debug)
   1 - Standby filter.
   2 - Error.
   3 - Warning.
   4 - Standard.
   5 - Verbose.
   6 - Debug.
   * </pre>
   */
  public int getSamplingFilter() 
  { 
      return m_agent.getSamplingFilter();
  }
}
