/*
 * Collects performance records from the hosting process into a buffer and delivers them to a
 * monitor named by a URL, or appends them to a local file when the URL uses the file protocol.
 * Construction picks the transport from the URL, and start() launches a daemon thread whose run()
 * loop registers with the monitor, then repeatedly flushes the buffer, applies any ConfigState the
 * monitor returns, and sleeps. store() accepts data only while the agent is registered. The
 * received configuration sets filter levels, buffer size, send and heartbeat intervals and
 * sampling, which isMasked() and a separate sampler thread consult. A stack of Correlator objects
 * tracks the current unit of work, and newInstanceId() builds IDs from the registration prefix and
 * a counter.
 */
package com.drarirex.pt.e1.ppm.agent;

import com.drarirex.pt.ppm.api.IAgent;
import com.drarirex.pt.ppm.api.IPSAgentStateNotifier;
import com.drarirex.pt.ppm.api.IPSPerfEvent;
import com.drarirex.pt.ppm.api.IPSPerfLogger;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.ppm.api.IPSPerfSampler;
import com.drarirex.pt.ppm.api.IPSPerfSummaryTrans;
import com.drarirex.pt.ppm.api.IPSPerfTrans;
import com.drarirex.pt.e1.ppm.common.Buffer;
import com.drarirex.pt.e1.ppm.common.BufferHeaderData;
import com.drarirex.pt.e1.ppm.common.ConfigState;
import com.drarirex.pt.e1.ppm.common.IData;
import com.drarirex.pt.e1.ppm.common.RegistrationInfo;
import com.drarirex.pt.e1.ppm.common.RegistrationResponse;
import com.drarirex.pt.e1.ppm.common.SerialBuffer;

import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import psft.pt8.pshttp.PSKeyStore;

/**
 * Implements Runnable so the agent itself is the body of the registration and flush thread that
 * start() launches.
 */
public class Agent implements IAgent, Runnable
{
	/**
	 * Query keys read from a file URL, as in ?FilterMask=3&AgentID=7.
	 */
	private static final String FILTER_MASK_STRING = "FilterMask";
	private static final String AGENT_ID_STRING = "AgentID";
	/**
	 * Timeout in milliseconds given to the Network transport; m_nTimeout is separate and is only
	 * reported by getTimeoutDefault().
	 */
	private static final int TRANSMISSION_TIMEOUT = 30000;
	/**
	 * Modes are ordered: threadShouldRun() requires a value below MODE_CONTROLLED, so only NORMAL
	 * and BLOCKWHENFULL get the background thread, while WRITETHROUGH, set for file URLs, flushes
	 * on every store() instead.
	 */
	public static final int MODE_NORMAL = 0;
	public static final int MODE_BLOCKWHENFULL = 1;
	public static final int MODE_CONTROLLED = 2;
	public static final int MODE_WRITETHROUGH = 3;
	private int m_nMode = MODE_NORMAL;
	/**
	 * STATE_REGISTERED is the only state in which store() buffers data; DISABLED stops both
	 * threads' loops and makes the factory methods return dummy objects.
	 */
	protected static final int STATE_REGISTERED = 0;
	protected static final int STATE_DISCONNECTED = 1;
	protected static final int STATE_DISABLED = 2;
	/**
	 * With the value 10, untraced registration failures are logged only for attempts 6 through 10.
	 */
	private static int NUM_LOG_REG_ATTEMPTS = 10;
	/**
	 * Starts disconnected, so the first pass of run() registers.
	 */
	private int m_nState = STATE_DISCONNECTED;
	private long m_nID = -1;
	private String m_sMonitorSystemID = "";
	private Thread m_thread = null;
	private RegistrationInfo m_reg = null;
	private ConfigState m_config = null;
	private BufferHeaderData m_bufHead = null;
	private Buffer m_buffer = null;
	/**
	 * Static, so every Agent instance shares the logger of the most recently constructed one.
	 */
	private static IPSPerfLogger m_logger = null;
	private IPSPerfSampler m_sampler = null;
	private Thread m_samplerThread = null;
	private IPSAgentStateNotifier m_stateNotifier = null;
	private String m_nodeAlias = null;
	private String m_nodePass = null;
	private String m_proxyHost = null;
	private int m_proxyPort;
	private int m_nTimeout;
	/**
	 * Upper 32 bits of the IDs from newInstanceId(); a zero from a monitor leaves the agent
	 * disconnected.
	 */
	private int m_nPrefix;
	/**
	 * Low part of instance IDs; starts at 1 and is only advanced inside the synchronized
	 * newInstanceId().
	 */
	private int m_nCounter = 1;
	private FileWriter m_debugFile = null;
	private Network m_network = null;
	/**
	 * Time of the last successful exchange with the monitor; once it is older than the heartbeat
	 * interval, flushBuffer() sends even an empty batch.
	 */
	private long m_lastCommunicationTime = 0;
	/**
	 * Time of the last send that carried objects, or of registration; addConfigEvent() reports the
	 * seconds since then.
	 */
	private long m_lastActivityTime = 0;
	/**
	 * Consecutive failed registrations; reset to zero after a successful one.
	 */
	private long m_nContactAttempts = 0;
	/**
	 * Cleared on the first successful registration, so the init event is sent only once per agent.
	 */
	private boolean m_bNew = true;
	private String m_monitorURL = null;
	private static final int RECONNECT_WAIT = 60 * 1000;
	private static final int WAIT_FOR_NO_SAMPLING = 5 * 60 * 1000;  //if no sample interval is set just wait 5 minutes
	/**
	 * Correlators for the current unit of work; setCorrelator() only pushes onto an empty stack,
	 * createCorrelator() pushes children.
	 */
	private CorrelatorStack m_correlatorStack;
	private PSKeyStore m_keystore = null;
	/**
	 * Makes ConstructAgent() build the keystore-aware Network class; set only by the keystore
	 * constructors.
	 */
	private boolean m_bPSHttp = false;

	public Agent(String monitorURL, String sPID, String systemID,
			String agentType, int i_displayNumber, String i_version,
			boolean i_bNew, String i_user, String i_machine, String i_os, String i_osVersion,
			int i_nTimeout, IPSPerfLogger logger, IPSPerfSampler sampler, String i_nodeAlias,
			String i_nodePass)
	{
		// A null proxy host and port 0 are passed, so the transport gets no proxy.
		ConstructAgent(monitorURL, sPID, systemID, agentType, i_displayNumber,
						i_version, i_bNew, i_user, i_machine, i_os, i_osVersion,
						 null, 0, i_nTimeout, logger, sampler,
						 i_nodeAlias, i_nodePass);
	}

	public Agent(String monitorURL, String sPID, String systemID,
			String agentType, int i_displayNumber, String i_version,
			boolean i_bNew, String i_user, String i_machine, String i_os, String i_osVersion,
			String i_proxyHost, int i_proxyPort,
			int i_nTimeout, IPSPerfLogger logger, IPSPerfSampler sampler, String i_nodeAlias,
			String i_nodePass)
	{
		ConstructAgent(monitorURL, sPID, systemID, agentType, i_displayNumber,
						i_version, i_bNew, i_user, i_machine, i_os, i_osVersion,
						i_proxyHost, i_proxyPort, i_nTimeout, logger, sampler,
						 i_nodeAlias, i_nodePass);
	}

	/**
	 * For the com.drarirex.pt.ppm revision: posts through PSHttp, with the node certificate from
	 * the keystore when one is given.
	 */
	public Agent(String monitorURL, String sPID, String systemID,
			String agentType, int i_displayNumber, String i_version,
			boolean i_bNew, String i_user, String i_machine, String i_os, String i_osVersion,
			int i_nTimeout, IPSPerfLogger logger, IPSPerfSampler sampler, PSKeyStore keystore,
			String i_nodeAlias, String i_nodePass)
	{
		// Delegates with no proxy host and port -1; the constructor below sets the keystore flags
		// before construction proceeds.
		this(monitorURL, sPID, systemID, agentType, i_displayNumber, i_version, i_bNew, i_user,
				i_machine, i_os, i_osVersion, null, -1, i_nTimeout, logger, sampler, keystore,
				i_nodeAlias, i_nodePass);
	}

	public Agent(String monitorURL, String sPID, String systemID,
			String agentType, int i_displayNumber, String i_version,
			boolean i_bNew, String i_user, String i_machine, String i_os, String i_osVersion,
			String i_proxyHost, int i_proxyPort,
			int i_nTimeout, IPSPerfLogger logger, IPSPerfSampler sampler, PSKeyStore keystore,
			String i_nodeAlias, String i_nodePass)
	{
		// Both assignments must come before ConstructAgent(), which reads m_bPSHttp and m_keystore
		// when it builds the Network.
		m_keystore = keystore;
		m_bPSHttp = true;
		ConstructAgent(monitorURL, sPID, systemID, agentType, i_displayNumber,
						i_version, i_bNew, i_user, i_machine, i_os, i_osVersion,
						i_proxyHost, i_proxyPort, i_nTimeout, logger, sampler,
						 i_nodeAlias, i_nodePass);
	}

	/**
	 * Shared body of all constructors. Any exception, such as an unsupported protocol or a
	 * malformed URL, is logged and leaves the agent DISABLED, so the logger passed in must be
	 * non-null.
	 */
	private void ConstructAgent(String monitorURL, String sPID, String systemID,
			String agentType, int i_displayNumber, String i_version,
			boolean i_bNew, String i_user, String i_machine, String i_os, String i_osVersion,
			String i_proxyHost, int i_proxyPort,
			int i_nTimeout, IPSPerfLogger logger, IPSPerfSampler sampler, String i_nodeAlias,
			String i_nodePass)
	{
		m_proxyHost = i_proxyHost;
		m_proxyPort = i_proxyPort;
		m_logger = logger;
		m_sampler = sampler;
		m_monitorURL = monitorURL;
		m_nodeAlias = i_nodeAlias;
		m_nodePass = i_nodePass;
		m_correlatorStack = new CorrelatorStack();
		try
		{
			m_nTimeout = i_nTimeout;
			m_lastActivityTime = System.currentTimeMillis();
			m_reg = new RegistrationInfo(monitorURL, sPID, systemID, agentType, i_displayNumber, i_version, i_bNew, i_user, i_machine, i_os, i_osVersion);
			m_buffer = new Buffer(true);

			// An empty monitor URL disables the agent without an error; a null URL instead fails
			// in new URL() and is caught below, which also disables it.
			if ("".equals(monitorURL))
			{
				m_logger.trace("Monitor server not found, Performance Agent not loaded");
				m_nState = STATE_DISABLED;  //we will never connect
			}
			else
			{
				URL base = new URL(monitorURL);

				// startsWith matches both http and https.
				if (base.getProtocol().startsWith("http"))
				{
					m_network = m_bPSHttp
							? new com.drarirex.pt.ppm.agent.Network(monitorURL, TRANSMISSION_TIMEOUT, m_keystore, i_nodeAlias, i_nodePass, m_logger, m_proxyHost, m_proxyPort)
							: new Network(monitorURL, TRANSMISSION_TIMEOUT, i_nodeAlias, i_nodePass, m_logger, m_proxyHost, m_proxyPort);
				}
				else if ("file".equals(base.getProtocol()))
				{
					// File mode starts no background thread; each store() writes straight through
					// to the file.
					m_nMode = MODE_WRITETHROUGH;
					// getFile() includes any query, so it is cut at the first '?': a path ending
					// log.txt?FilterMask=3 becomes a path ending log.txt.
					String filename = base.getFile();
					int q1 = filename.indexOf('?');

					if (q1 != -1)
					{
						filename = filename.substring(0, q1);
					}
					// Opened for append; the registration info is written first, then every
					// flushed record.
					m_debugFile = new FileWriter(filename, true);
					m_debugFile.write(m_reg.toString());
					m_debugFile.flush();

					//this section only is processed if it is file URL type
					ConfigState config = new ConfigState();
					long nID = 0;
					int nPrefix = 0;
					String query = base.getQuery();
					// Without a query the agent ID stays 0 and the filter level keeps the
					// ConfigState default; a parse error is logged, keeps any value parsed before
					// it and does not disable the agent.
					if (query != null)
					{
						try
						{
							Map m = this.parseQuery(query);
							if (m.get(FILTER_MASK_STRING) != null)
							{
								config.mFilterLevel = Integer.parseInt((String)m.get(FILTER_MASK_STRING));
							}
							if (m.get(AGENT_ID_STRING) != null)
							{
								nID = Long.parseLong((String)m.get(AGENT_ID_STRING));
							}
						}
						catch (Exception e)
						{
							m_logger.log("Invalid querystring passed", e);
						}
					}

					// The prefix stays 0 here; with the debug file open, register() still marks the
					// agent REGISTERED, as no thread registers in file mode.
					register(config, nID, nPrefix, "");
				}
				else
				{
					// Caught by the outer handler, which disables the agent.
					throw new MalformedURLException("Protocol " + base.getProtocol() + " not supported");
				}

			}
		} catch (Exception e)
		{
			m_logger.log(e.getMessage(), e);
			m_nState = STATE_DISABLED;
		}
	}

	/**
	 * Splits on '&', then at the first '=' of each pair; pairs without '=' are skipped, a later
	 * duplicate key overwrites an earlier one, and values are not URL-decoded. Example:
	 * FilterMask=3&AgentID=7&x gives {FilterMask=3, AgentID=7}.
	 */
	private HashMap parseQuery(String i_query)
	{
		HashMap m = new HashMap();
		StringTokenizer st = new StringTokenizer(i_query, "&");
		while (st.hasMoreTokens())
		{
			String temp = st.nextToken();
			int pos1 = temp.indexOf('=');
			if (pos1 != -1)
			{
				String key = temp.substring(0, pos1);
				String val = temp.substring(pos1+1);
				m.put(key, val);
			}
		}
		return m;
	}
	
	private boolean isBuffering()
	{
		return (m_nState == STATE_REGISTERED);
	}

	/**
	 * True only for NORMAL or BLOCKWHENFULL while not disabled; run() re-checks it on every pass.
	 */
	private boolean threadShouldRun()
	{
		return (m_nMode < MODE_CONTROLLED) && (m_nState != STATE_DISABLED);
	}
	
	/**
	 * Unlike the flush thread, sampling also runs in WRITETHROUGH mode.
	 */
	private boolean samplerShouldRun()
	{
		return (m_nMode != MODE_CONTROLLED) && (m_nState != STATE_DISABLED);
	}

	/**
	 * Returns true when data at the given level should be dropped. Everything is masked unless the
	 * agent is registered; otherwise the ALLOW_SAMPLING bit can mask on its own, and the bits
	 * under FILTER_BIT_MASK are compared with the active filter.
	 */
	public boolean isMasked(int i_nFilterLevel)
	{
		if (m_nState != STATE_REGISTERED)
		{
			return true;
		}
		else
		{
			Correlator corr = m_correlatorStack.peek();
			int nLevel;
			boolean bSample;
			nLevel = i_nFilterLevel & IPSPerfSummaryTrans.FILTER_BIT_MASK;
			bSample = ((i_nFilterLevel & IPSPerfSummaryTrans.ALLOW_SAMPLING) != 0);
			// With no current correlator bOverride is true, so the sampling rule below cannot
			// mask.
			boolean bOverride = (corr == null) ? true : corr.isSampled();
	
			//if sampling is set, and the current transaction is not being override (correlator is not sampled) 
			//then sample (i.e. override the filter if i_nFilterLevel has the sampling override bit set)
			if (m_config.m_nSamplingRate != 0 && !bOverride && bSample)
			{
				return true;
			}
			else
			{
				int fl;
				// The trace-name filter applies only when the current correlator's operation ID
				// equals the configured trace name. Either way, level 3 against a filter of 2
				// gives 3 > 2 and is masked, while level 2 passes.
				if (corr != null && m_config.m_traceName.length() > 0
						&& corr.getOperId().equals(m_config.m_traceName))
				{
					fl = m_config.m_traceNameFilterLevel;
				}
				else
				{
					fl = m_config.mFilterLevel;
				}
				return (nLevel > fl);
			}
		}
	}

	public RegistrationInfo getRegistrationInfo()
	{
		return m_reg;
	}

	public IPSPerfLogger getLogger()
	{
		return m_logger;
	}

	public IPSPerfSampler getSampler()
	{
		return m_sampler;
	}

	public String getNodeAlias()
	{
		return m_nodeAlias;
	}

	public String getNodePass()
	{
		return m_nodePass;
	}

	public String getProxyHost()
	{
		return m_proxyHost;
	}

	public int getProxyPort()
	{
		return m_proxyPort;
	}

	/**
	 * Does nothing when mode or state rule out the thread, as for file URLs or a disabled agent;
	 * being a daemon, the thread does not keep the JVM alive.
	 */
	public void start()
	{
		if (threadShouldRun())
		{
			m_thread = new Thread(this);
			m_thread.setDaemon(true);
			m_thread.start();
		}
	}

	/**
	 * setMode() interrupts the flush thread's sleep so it re-checks threadShouldRun() and ends;
	 * the sampler thread ends after its current sleep, once it sees the DISABLED state.
	 */
	public void stop()
	{
		setMode(MODE_CONTROLLED);
		m_nState = STATE_DISABLED;  //we will never connect
	}

	/**
	 * The interrupt wakes run() from its sleep, so a new mode takes effect at once rather than
	 * after the send interval.
	 */
	protected void setMode(int i_nMode)
	{
		m_nMode = i_nMode;

		if (m_thread != null)
		{
			m_thread.interrupt();
		}
	}

	protected int getMode()
	{
		return m_nMode;
	}

	public void setStateNotifier(IPSAgentStateNotifier i_stateNotifier)
	{
		m_stateNotifier = i_stateNotifier;
	}

	public IPSAgentStateNotifier getStateNotifier()
	{
		return m_stateNotifier;
	}

	/**
	 * Each pass either registers or, once registered, flushes and applies any new config, which is
	 * then announced with a config event.
	 */
	public void run()
	{
		while (threadShouldRun())
		{
			try
			{
				if (m_nState != STATE_REGISTERED)
				{
					register();
				}
				else
				{
					ConfigState config = flushBuffer();

					if (updateConfig(config))
					{
						addConfigEvent();
					}
				}
			} catch (Exception ex)
			{
				m_logger.log("Unexpected Exception", ex);
			}

			try
			{
				// Waits RECONNECT_WAIT (60 s) while disconnected, otherwise the configured send
				// interval; a null m_config here raises the NullPointerException that ends the
				// loop and the thread.
				long nWait = (m_nState == STATE_DISCONNECTED) ? RECONNECT_WAIT : m_config.m_nBufferSendInterval;
				Thread.sleep(nWait);
			} catch (InterruptedException ex)
			{
				//ignore;
			}  catch (NullPointerException npe) {
				break;
			}
		}

		// Cleared on exit, so setMode() then has no thread to interrupt.
		m_thread = null;
	}

	/**
	 * Reports the config as gauges 0-2 and numeric 3, plus counter 4 in whole seconds since the
	 * last activity (90500 ms gives 90). It goes through newEvent(), so a disabled agent gets a
	 * dummy event.
	 */
	private void addConfigEvent()
	{
		IPSPerfEvent event = newEvent(1, 902, IPSPerfEvent.FILTER_STANDARD);
		IPSPerfParams params = event.newParams();

		if (m_config != null)
		{
			params.setGauge(0, m_config.mMaxBufferSize);
			params.setGauge(1, m_config.m_nBufferSendInterval);
			params.setGauge(2, m_config.m_nHeartbeatInterval);
			params.setNumeric(3, m_config.mFilterLevel);
		}

		params.setCounter(4, (System.currentTimeMillis() - m_lastActivityTime) / 1000);
		event.send(params, null);
	}

	/**
	 * Warning event with the dropped count, the buffer size read before flip(), and the
	 * registration URL.
	 */
	private void addDroppedAlarm(int nDropped, long nSize)
	{
		IPSPerfEvent event = newEvent(1, 900, IPSPerfEvent.FILTER_WARNING);
		IPSPerfParams params = event.newParams();

		params.setCounter(0, nDropped);
		params.setCounter(1, nSize);
		params.setString(6, m_reg.m_sURL);
		event.send(params, null);
	}

	/**
	 * Counter 0 counts the successful attempt as well: two failures followed by a success give 3.
	 */
	private void addContactEvent()
	{
		IPSPerfEvent event = newEvent(1, 903, IPSPerfEvent.FILTER_STANDARD);
		IPSPerfParams params = event.newParams();
		params.setCounter(0, m_nContactAttempts + 1);
		event.send(params, null);
	}

	/**
	 * Sent only on the first successful registration, with the same attempt count as the contact
	 * event.
	 */
	private void addInitEvent()
	{
		IPSPerfEvent event = newEvent(1, 901, IPSPerfEvent.FILTER_STANDARD);
		IPSPerfParams params = event.newParams();
		params.setCounter(0, m_nContactAttempts + 1);
		event.send(params, null);
	}

	/**
	 * Takes the buffered objects, reports drops, and sends them when there is something to send or
	 * a heartbeat is due; the monitor's reply is the new ConfigState. In file mode the objects are
	 * also appended to the debug file and null is returned, so run() keeps the current config.
	 */
	protected ConfigState flushBuffer()
	{
		ConfigState config = null;

		if (m_stateNotifier != null)
		{
			m_stateNotifier.onBufferFlush();
		}

		// Size and count are read before flip(), so the log line and alarm describe the contents
		// that were taken.
		long nSize = m_buffer.size();
		long nCount = m_buffer.count();
		List objects = m_buffer.flip();
		int nDropped;

		if ((nDropped = m_buffer.getDropped()) > 0)
		{
			m_logger.log("" + m_nID + " Dropped: " + nDropped + ", Current Buffer Count/Size: " + nCount + "/" + nSize);
			addDroppedAlarm(nDropped, nSize);
		}

		// Heartbeat rule: with an interval of 60000 ms and last contact 61000 ms ago, an empty
		// batch is still sent. The check reads m_config, so a config is needed whenever m_network
		// is set.
		if ((m_network != null) && ((objects.size() > 0) || ((System.currentTimeMillis() - m_lastCommunicationTime) > m_config.m_nHeartbeatInterval)))
		{
			try
			{
				long lTime = System.currentTimeMillis();

				if (objects.size() > 0 && m_logger.isTracing())
				{
					m_logger.trace("" + m_nID + ": Sending " + objects.size() + " objects (~" + nSize + " bytes)");
				}

				// The header built at registration identifies the agent in every batch.
				config = (ConfigState) m_network.sendObject(new SerialBuffer(m_bufHead
						, objects));
				m_lastCommunicationTime = System.currentTimeMillis();

				if (objects.size() > 0)
				{
					m_lastActivityTime = m_lastCommunicationTime;

					if (m_logger.isTracing())
					{
						m_logger.trace("" + m_nID + ": " + objects.size() + " objects transmited, time:" + (m_lastCommunicationTime - lTime));
					}
				}
			} catch (IOException ex)
			{
				m_logger.log("Communication to Monitor Servlet failed. "
								+ "Either the Performance Monitor URL is invalid or "
								+ "the Performance Monitor Webserver is unavailable.", ex);

				if (m_logger.isTracing())
				{
					m_logger.trace("" + m_nID + ": Communication to Monitor Servlet failed. Exception: " + ex);
				}

				// A failed send moves the agent to DISCONNECTED, so store() stops buffering and
				// run() re-registers after RECONNECT_WAIT.
				m_nState = STATE_DISCONNECTED;
				m_buffer.flip();
			}
		}

		if (m_debugFile != null)
		{
			try
			{
				for (Iterator i = objects.iterator(); i.hasNext();)
				{
					m_debugFile.write(i.next().toString());
				}

				m_debugFile.flush();
			} catch (IOException e)
			{
				m_logger.log("Writing debugFile failed: " + e.getMessage(), e);
			}

			return null;
		}
		else
		{
			return config;
		}
	}

	/**
	 * Always sends, without the notifier call, drop report, heartbeat check, timestamps or state
	 * change of flushBuffer(); a failed send is only logged and null is returned.
	 */
	protected ConfigState justFlushBuffer()
	{
		ConfigState config = null;
		long nSize = m_buffer.size();
		long nCount = m_buffer.count();
		List objects = m_buffer.flip();

		if (m_network != null)
		{
			try
			{
				config = (ConfigState) m_network.sendObject(new SerialBuffer(m_bufHead, objects));
			} catch (IOException ex)
			{
				m_logger.log("Communication to Monitor Servlet failed. "
								+ "Either the Performance Monitor URL is invalid or "
								+ "the Performance Monitor Webserver is unavailable.", ex);

				if (m_logger.isTracing())
				{
					m_logger.trace("" + m_nID + ": Communication to Monitor Servlet failed. Exception: " + ex);
				}
			}
		}

		return config;
	}

	/**
	 * Applies a config only when it is non-null and not equal to the current one, and returns
	 * whether it did.
	 */
	private boolean updateConfig(ConfigState i_config)
	{
		if ((i_config != null) && !i_config.equals(m_config))
		{
			// The buffer limit is set with the first config and afterwards only when it changes.
			if ((m_config == null) || (m_config.mMaxBufferSize != i_config.mMaxBufferSize))
			{
				m_buffer.setMaxSize(i_config.mMaxBufferSize);
			}

			m_logger.log("updateConfig : Config changed for agent ID: " + m_nID + ": filter level: " + i_config.mFilterLevel);

			if (m_stateNotifier != null)
			{
				// A notifier failure is logged and swallowed, so the new config is still stored.
				try
				{
					m_logger.log("updateConfig : Calling m_stateNotifier.onFilterChange for agent ID: " + m_nID);
					m_stateNotifier.onFilterChange(i_config.mFilterLevel, i_config.m_nSamplingRate);
				} catch (Exception ex)
				{
					m_logger.log("error in onFilterChange", ex);
				}
			}

			m_config = i_config;
			return true;
		}

		return false;
	}

	/**
	 * Sends through justFlushBuffer() and adopts a differing reply as updateConfig() does, but
	 * without resizing the buffer or logging the change.
	 */
	public boolean justUpdateConfig()
	{
		ConfigState c = justFlushBuffer();

		if (c != null && !c.equals(m_config))
		{
			if (m_stateNotifier != null)
			{
				try
				{
					m_logger.log("updateConfig : Calling m_stateNotifier.onFilterChange for agent ID: " + m_nID);
					m_stateNotifier.onFilterChange(c.mFilterLevel, c.m_nSamplingRate);
				} catch (Exception ex)
				{
					m_logger.log("error in onFilterChange", ex);
				}
			}

			m_config = c;
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Applies a registration result (config, URL, ID, prefix, monitor ID and buffer header), then
	 * sets the state, emits a config event and starts a sampler thread if none is running.
	 */
	protected void register(ConfigState config, long nID, int nPrefix, String monitorID)
	{
		updateConfig(config);

		if (m_network != null)
		{
			// Later sends go to the monitor URL plus '/' and the ID; ID 42 appends /42.
			m_network.setUrl(m_monitorURL + '/' + nID);
		}

		m_nID = nID;
		m_nPrefix = nPrefix;
		m_sMonitorSystemID = monitorID;
		// store() stamps this header on every stored record.
		m_bufHead = new BufferHeaderData(m_reg.m_pid, m_reg.m_SystemID
						, m_reg.m_agentType, nID);

		// A zero prefix from a monitor means it did not accept the agent. store() then discards
		// data and run() retries registration. A file URL has no monitor and always records.
		if (m_nPrefix == 0 && m_debugFile == null)
		{
			m_nState = STATE_DISCONNECTED;
			m_logger.log("Registration attempted; prefix was zero; disconnecting agent ID: " + m_nID);
		}
		else
		{
			m_nState = STATE_REGISTERED;
		}

		// Sent even when the agent has just been marked disconnected.
		addConfigEvent();

		// A sampler thread is started only if none is alive; it runs until samplerShouldRun()
		// turns false.
		if (m_sampler != null && (m_samplerThread == null || !m_samplerThread.isAlive()))
		{
			Thread t = new Thread(new SamplerHelper());
			t.setDaemon(true);
			m_samplerThread = t;
			t.start();
		}
	}

	/**
	 * Sends the registration info and applies the reply. On IOException it only counts the
	 * failure; the state stays unregistered, so run() retries after RECONNECT_WAIT.
	 */
	protected void register()
	{
		try
		{
			RegistrationResponse resp = (RegistrationResponse) m_network.sendObject(m_reg);
			register(resp.m_config, resp.m_nID, resp.m_nPrefix, resp.m_sMonitorSystemID);
			// Both timestamps restart here, so the next heartbeat is measured from registration.
			m_lastCommunicationTime = m_lastActivityTime = System.currentTimeMillis();
			m_logger.log("Registered SucessFully ID:" + resp.m_nID);

			if (m_bNew)
			{
				m_bNew = false;
				addInitEvent();
			}

			addContactEvent();
			m_nContactAttempts = 0;
		} catch (IOException ex)
		{
			m_nContactAttempts++;

			if (m_logger.isTracing())
			{
				m_logger.trace("Registration failed: " + ex.getMessage());
			}
			else if (m_nContactAttempts > (NUM_LOG_REG_ATTEMPTS / 2) && m_nContactAttempts <= NUM_LOG_REG_ATTEMPTS)
			{
				m_logger.log("Registration failed: " + ex.getMessage());

				if (m_nContactAttempts == NUM_LOG_REG_ATTEMPTS)
				{
					m_logger.log("Registration failed " + NUM_LOG_REG_ATTEMPTS + " times, further attempts are not logged.");
				}
			}
		}
	}

	/**
	 * Ends both threads' loops, empties the correlator stack and makes one last flush, which is
	 * skipped without a config because flushBuffer() reads it.
	 */
	public void shutdown()
	{
		stop();
		clearCorrelators();

		if (m_config != null)
		{
			flushBuffer();
		}
	}

	/**
	 * Returns 0 without storing unless registered; otherwise it stamps the header, returns the
	 * buffer's result and flushes at once in WRITETHROUGH mode.
	 */
	public int store(IData i_data)
	{
		if (!isBuffering())
		{
			return 0;
		}

		i_data.setHeader(m_bufHead);

		int nResult = m_buffer.add(i_data);

		if (m_nMode == MODE_WRITETHROUGH)
		{
			flushBuffer();
		}

		return nResult;
	}

	public void runFlushBuffer()
	{
		justFlushBuffer();
	}

	/**
	 * Dummy objects are returned only while disabled; a disconnected agent still gets real ones.
	 */
	public IPSPerfTrans newTransaction(int type, int category, int nFilterLevel)
	{
		if (m_nState == STATE_DISABLED)
		{
			return new DummyTrans(this);
		}
		else
		{
			return new Trans(type, category, this, nFilterLevel);
		}
	}

	public IPSPerfEvent newEvent(int category, int type, int nFilterLevel)
	{
		if (m_nState == STATE_DISABLED)
		{
			return new DummyEvent(this);
		}
		else
		{
			return new Event(category, type, this, nFilterLevel);
		}
	}

	public IPSPerfSummaryTrans newSummaryTransaction(int type, int category, int nFilterLevel)
	{
		if (m_nState == STATE_DISABLED)
		{
			return new DummySummaryTrans(this);
		}
		else
		{
			return new SummaryTransInst(type, category, nFilterLevel, this);
		}
	}

	/**
	 * The prefix fills the high 32 bits and the counter the low part: prefix 5 with counter 1
	 * gives 5 * 2^32 + 1 = 21474836481 and advances the counter to 2. Synchronized, so concurrent
	 * callers get distinct counter values.
	 */
	public synchronized long newInstanceId()
	{
		return ((long) m_nPrefix << 32) + m_nCounter++;
	}

	public void clearCorrelators()
	{
		m_correlatorStack.clear();
	}

	/**
	 * Pops c only when it is on top of the stack; otherwise the bad nesting is traced, the stack
	 * is left unchanged and false is returned. A correlator that is not on the stack returns true.
	 */
	public boolean removeCorrelator(Correlator c)
	{
		boolean bOk = true;
		if (c.isOnStack())
		{
			CorrelatorStack ci = m_correlatorStack;
			if (ci.peek() == c)
			{
				ci.pop();
			}
			else
			{
				m_logger.trace("Invalid transaction nesting. On stack: "
								+ ci.peek() + " current: " + c);
				bOk = false;
			}
		}
		return bOk;
	}

	public void setCorrelator(String strCorrelationId, int nFilterLevel,
					String nTransId, String nTraceName)
	{
		setCorrelator(strCorrelationId, nFilterLevel, nTransId, nTraceName, getLogger(), getMonitorSystemID());
	}

	//i_transId isn't really an id, its the type of work it represents.
	public void setCorrelator(String strCorrelationId, int nFilterLevel,
					String i_transId, String nTraceName,
					IPSPerfLogger logger, String i_monitorID)
	{
		// Starts a correlator chain from an incoming correlation ID, but only on an empty stack;
		// otherwise the call is traced and ignored. Exceptions are logged through the given
		// logger, not thrown.
		try
		{
			// The ALLOW_SAMPLING bit is read before the level is masked, so it never counts as
			// part of the filter level.
			boolean bSample = ((nFilterLevel & IPSPerfSummaryTrans.ALLOW_SAMPLING) != 0);
			nFilterLevel = nFilterLevel & IPSPerfSummaryTrans.FILTER_BIT_MASK;
			Correlator newCorr = null;
			Correlator oldCorr = m_correlatorStack.peek();
			if (oldCorr != null)
			{
				logger.trace("setCorrelator called on non-empty stack: " + oldCorr
								+ ". New: " + strCorrelationId + " , " + nFilterLevel + " , " + bSample
								+ " , " + i_transId + " , " + nTraceName + " , " + i_monitorID);
				return;
			}
			else
			{
				newCorr = new Correlator(strCorrelationId, i_monitorID);

				//discard a correlator that belongs to a different monitor system
				if (!newCorr.getMonitorSystemID().equals("")
								&& !i_monitorID.equals("")
								&& !newCorr.getMonitorSystemID().equals(i_monitorID))
				{
					// A correlator from another monitor system is replaced by one with ID 0 under
					// this monitor's ID; an empty ID on either side keeps the incoming one.
					newCorr = new Correlator(0L, i_monitorID);
				}
			}

			// A level of zero keeps whatever mask the correlator already has.
			if (nFilterLevel != 0)
			{
				newCorr.setFilterMask(nFilterLevel);
			}

			// Sampling can only be switched on here, never off.
			newCorr.setSampled(newCorr.isSampled() || bSample);

			if (i_transId != null && i_transId.length() > 0)
			{
				newCorr.setOperId(i_transId);
			}
			else
			{
				m_logger.log("OperId not set on call to set collator.");
			}

			if (nTraceName != null && nTraceName.length() > 0)
			{
				newCorr.setTraceName(nTraceName);
			}

			m_correlatorStack.push(newCorr);
		} catch (Exception e)
		{
			logger.log(e.getMessage(), e);
		}
	}

	public void unsetCorrelator()
	{
		unsetCorrelator(getLogger());
	}

	/**
	 * Expects the stack to hold only the correlator set by setCorrelator(); if anything is left
	 * after the pop, the stack is out of sync and is cleared entirely.
	 */
	public void unsetCorrelator(IPSPerfLogger logger)
	{
		Correlator oldCorr;
		CorrelatorStack s = m_correlatorStack;
		s.pop();
		if ((oldCorr = s.peek()) != null)
		{
			logger.trace("unsetCorrelator: Stack out of sync, on stack: "
							+ oldCorr);
			s.clear();
		}
	}

	/**
	 * Creates a child of the current correlator with a fresh instance ID and makes it current;
	 * removeCorrelator() undoes this.
	 */
	public Correlator createCorrelator()
	{
		Correlator parent = m_correlatorStack.peek();
		Correlator newCorrelator = createCorrelatorFromParent(parent);
		m_correlatorStack.push(newCorrelator);
		return newCorrelator;
	}

	/**
	 * Builds a correlator but does not push it; its ID comes from newInstanceId(), so it carries
	 * the registration prefix.
	 */
	Correlator createCorrelatorFromParent(Correlator parent)
	{
		Correlator newCorrelator = new Correlator(newInstanceId(), m_sMonitorSystemID);

		if (parent != null)
		{
			newCorrelator.setParent(parent);
		}

		return newCorrelator;
	}

	public Correlator getCurrentCorrelator()
	{
		return m_correlatorStack.peek();
	}

	/**
	 * Until a config arrives these getters return fixed defaults: -1 here and in getFilterMask(),
	 * an empty trace name, trace level 1, false for tracing and 0 for both sampling values.
	 */
	public int getSampleInterval()
	{
		if (m_config != null)
		{
			return m_config.m_nSampleInterval;
		}
		else
		{
			return -1;
		}
	}

	public String getTraceName()
	{
		if (m_config != null)
		{
			return m_config.m_traceName;
		}
		else
		{
			return "";
		}
	}

	public int getTraceNameFilterLevel()
	{
		if (m_config != null)
		{
			return m_config.m_traceNameFilterLevel;
		}
		else
		{
			return 1;
		}
	}

	public int getFilterMask()
	{
		if (m_config != null)
		{
			return m_config.mFilterLevel;
		}
		else
		{
			return -1;
		}
	}

	public boolean getTraceEnabled()
	{
		if (m_config != null)
		{
			return m_config.m_bUserTrace;
		}
		else
		{
			return false;
		}
	}

	public int getTimeoutDefault()
	{
		return m_nTimeout;
	}

	public String getMonitorSystemID()
	{
		return m_sMonitorSystemID;
	}

	public int getSamplingRate()
	{
		if (m_config != null)
		{
			return m_config.m_nSamplingRate;
		}
		else
		{
			return 0;
		}
	}

	public int getSamplingFilter()
	{
		if (m_config != null)
		{
			return m_config.m_nSamplingFilter;
		}
		else
		{
			return 0;
		}
	}

	//internal testing funcs
	protected int _currentBufferCount()
	{
		return m_buffer.count();
	}

	protected int _currentBufferSize()
	{
		return m_buffer.size();
	}

	protected ConfigState _getConfig()
	{
		return m_config;
	}

	protected int _getPrefix()
	{
		return m_nPrefix;
	}

	protected long _getID()
	{
		return m_nID;
	}

	protected int _getState()
	{
		return m_nState;
	}

	public long getID()
	{
		return m_nID;
	}

	/**
	 * Runs one sample at once, outside the sampler thread's schedule and filter check.
	 */
	protected void _sample()
	{
		if (m_sampler != null)
		{
			m_sampler.sample(this);
		}
	}
	
	protected void _setMonitorSystemID(String monitorSystemID)
	{
		m_sMonitorSystemID = monitorSystemID;
	}

	/**
	 * Body of the sampler thread that register() starts after its updateConfig() call; it reads
	 * m_config on every pass.
	 */
	private class SamplerHelper implements Runnable
	{
		public void run()
		{
			while (samplerShouldRun())
			{
				m_logger.trace("Running sampler...");

				int fl = getFilterMask();

				// Samples only at filter level 4 or higher with a positive sample interval; at
				// level 3 nothing is sampled, but the thread keeps looping.
				if (fl >= 0 && fl >= 4
								&& m_config.m_nSampleInterval > 0)
				{
					m_sampler.sample(Agent.this);
				}

				int nInterval = m_config.m_nSampleInterval;

				// A zero or negative interval waits five minutes before the next check, so a later
				// config can turn sampling on.
				if (nInterval <= 0)
				{
					nInterval = WAIT_FOR_NO_SAMPLING;
				}

				try
				{
					// An interrupt is only logged; the loop then re-checks samplerShouldRun() and
					// goes on.
					Thread.sleep(nInterval);
				} catch (InterruptedException ex)
				{
					m_logger.log("Sleep interrupted.  Continuing... ", ex);
				}
			}
		}
	}
}
