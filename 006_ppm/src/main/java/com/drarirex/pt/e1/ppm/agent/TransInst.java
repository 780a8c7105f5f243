/*
 * Tracks one live transaction through start, update and stop, keeping a single TransData that each
 * step modifies and passes again to the agent's store. start gets a correlator from the agent and
 * stores action 0; update stores action 1 and stop stores action 2, and stop also removes the
 * correlator from the agent. start must come first: before it m_data is null, so update or stop
 * fail inside their try blocks and the failure is only logged.
 */
package com.drarirex.pt.e1.ppm.agent;

import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.ppm.api.IPSPerfTransInst;
import com.drarirex.pt.e1.ppm.common.TransData;

import java.io.Serializable;

public class TransInst  implements IPSPerfTransInst
{
  private Agent m_agent;

  private int m_nTransSetID;
  private int m_nTransID;
  private Correlator m_correlator = null;
  private int m_nTimeout;
  private TransData m_data = null;
  
  /**
   * Limits are in characters and visible to the package, so SummaryTransInst truncates to the same
   * sizes.
   */
  final static int EXTRADATA_MAXLEN = 8192;
  final static int OPERID_MAXLEN = 30;
  final static int TRACENAME_MAXLEN = 30;
  /**
   * Pairs the current record with the correlator's string form, which the Correlator string
   * constructor parses back.
   */
  private static class SerialData implements Serializable {
    public TransData data;
    public String correlator;
    public SerialData(TransInst pmu) {
      data = pmu.m_data;
      correlator = pmu.m_correlator.toString();
    }
  }
  
  public TransInst(int nTransSetID, int nTransID, int nTimeout, Agent a)
  {
    m_nTransSetID = nTransSetID;
    m_nTransID = nTransID;
    m_nTimeout = nTimeout;
    m_agent = a;
  }

  void start(IPSPerfParams params, IPSPerfContexts contexts, String sExtraData)
  {
    start(System.currentTimeMillis(), params, contexts, sExtraData);
  }
  
  
  void start(long nTime, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData)
  {
    // The correlator is kept so that stop can hand the same object back to removeCorrelator and
    // getCorrelator can serialize it.
    m_correlator = m_agent.createCorrelator();
   
    String sOperId = m_correlator.getOperId();     
    if (sOperId != null){
      int len = Math.min(sOperId.length(), OPERID_MAXLEN);
      sOperId = sOperId.substring(0, len);
    }
    String sTraceName = m_correlator.getTraceName();
    if (sTraceName != null){
      int len = Math.min(sTraceName.length(), TRACENAME_MAXLEN);
      sTraceName = sTraceName.substring(0, len);
    }
    if (sExtraData != null){
      int len = Math.min(sExtraData.length(), EXTRADATA_MAXLEN);
      sExtraData = sExtraData.substring(0, len);
    }
    
    // action 0: transaction started
    m_data = new TransData(m_nTransSetID,
                                     m_nTransID,
                                     0,
                                     0,
                                     nTime,
                                     nTime,
                                     m_nTimeout,
                                     sOperId, 
                                     sTraceName,
                                     contexts==null?null:contexts.getIDs(),
                                     contexts==null?null:contexts.getContexts(),
                                     params==null?null:params.getMetrics(),
                                     sExtraData,
                                     0,
                                     m_correlator.getInstSelf(),
                                     m_correlator.getInstParent(),
                                     m_correlator.getInstTop());
   
   m_agent.store(m_data);
  }

  public void update(IPSPerfParams params, IPSPerfContexts contexts, String sExtraData)
  { update(System.currentTimeMillis(), params, contexts, sExtraData); }

  public void update(long nTime, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData)
  {
    try {
      // A time before the start is only traced, not rejected; the check runs before and after the
      // change so that both states appear in the trace.
      if (nTime < m_data.m_nStartTime){
        m_agent.getLogger().trace("Negative Duration, before:" + m_data);
      }
      m_data.m_action = 1;
      // The sequence counts steps after start: start stores 0, two updates store 1 and 2, and a
      // following stop stores 3.
      m_data.m_nSequence++;
      m_data.m_nLastTime = nTime;
      // Unlike stop, null contexts, params or extra data here clear the earlier values, and the
      // status is reset to 0.
      m_data.m_nContextIDs = (contexts==null)?null:contexts.getIDs();
      m_data.m_sContexts = (contexts==null)?null:contexts.getContexts();
      m_data.m_oMetrics = (params==null)?null:params.getMetrics();
      if (sExtraData!= null && sExtraData.length()>EXTRADATA_MAXLEN)
        sExtraData = sExtraData.substring(0, EXTRADATA_MAXLEN);
      m_data.m_sExtraData = sExtraData;
      m_data.m_nStatus = 0;
      
      if (nTime < m_data.m_nStartTime){
        m_agent.getLogger().trace("Negative Duration, after:" + m_data);
      }
      m_agent.store(m_data);
    }
    catch (Exception ex) {
      try {m_agent.getLogger().log(ex.getMessage(), ex); } catch (Exception ex2 ){System.err.println(ex2.getMessage()); ex2.printStackTrace();}
    }
  }

  public void stop(int nStatus, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData)
  { stop(nStatus, System.currentTimeMillis(), params, contexts, sExtraData); }

  public void stop(int nStatus, long nTime, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData)
  {
    try {
      if (nTime < m_data.m_nStartTime){
        m_agent.getLogger().trace("Negative Duration, before:" + m_data);
      }
      m_data.m_action = 2;
      m_data.m_nSequence++;
      
      m_data.m_nLastTime = nTime;
      // Null arguments keep the values from start or the last update; only non-null ones replace
      // them.
      if (contexts!=null){
        m_data.m_nContextIDs = contexts.getIDs();
        m_data.m_sContexts = contexts.getContexts();
      }
      if (params!=null){
        m_data.m_oMetrics = params.getMetrics();
      }
      if (sExtraData!= null){
        sExtraData = sExtraData.substring(0, Math.min(EXTRADATA_MAXLEN, sExtraData.length()));
        m_data.m_sExtraData = sExtraData;
      }
      m_data.m_nStatus = nStatus;       
        
      // If the agent does not recognise the correlator, the current record is logged but still
      // stored.
      if (!m_agent.removeCorrelator(m_correlator))
        m_agent.getLogger().log("Current PMU:" + m_data); 

      if (nTime < m_data.m_nStartTime){
        m_agent.getLogger().trace("Negative Duration, after:" + m_data);
      }
      m_agent.store(m_data);
    }
    catch (Exception ex) {
      try {m_agent.getLogger().log(ex.getMessage(), ex); } catch (Exception ex2 ){System.err.println(ex2.getMessage()); ex2.printStackTrace();}
    }
  }

  public String getCorrelator()
  { return m_correlator.toString(); }
  
  public Object toSerialObj() {
    return new SerialData(this);
  }
  /**
   * Objects of any other type are ignored. The agent's monitor system id is used only when the
   * stored correlator string is empty.
   */
  public void fromSerialObj(Object o){
    if (o instanceof SerialData) {
      SerialData sd = (SerialData)o;
      m_data = sd.data;
      m_correlator = new Correlator(sd.correlator, m_agent.getMonitorSystemID());
    }
  }
}
