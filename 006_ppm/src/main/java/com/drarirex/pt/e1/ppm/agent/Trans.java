/*
 * Creates transaction instances for one set and id at a fixed filter level. Each start first asks
 * the agent whether that level is masked. If it is, or if anything throws while the TransInst is
 * created or started, a DummyTransInst is returned instead, so callers always receive an instance
 * they can update and stop.
 */
package com.drarirex.pt.e1.ppm.agent;

import com.drarirex.pt.ppm.agent.TransInternal;
import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.ppm.api.IPSPerfLogger;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.ppm.api.IPSPerfTrans;
import com.drarirex.pt.ppm.api.IPSPerfTransInst;

public class Trans extends IPSPerfTrans implements TransInternal
{
  int m_nTransSetID;
  int m_nTransID;
  Agent m_agent;
  int m_nFilterLevel;
  
  public Trans(int nTransSetID, int nTransID, Agent a, int nFilterLevel){
    m_agent = a;
    m_nTransSetID = nTransSetID;
    m_nTransID = nTransID;
    m_nFilterLevel = nFilterLevel;
    }
  
  public IPSPerfTransInst start(IPSPerfParams params,
                                IPSPerfContexts contexts,
                                String sExtraData) 
  {
    try {
      if (m_agent.isMasked(m_nFilterLevel))
        return new DummyTransInst(m_agent);
      
      // This overload always uses the agent's default timeout and the current time.
      TransInst pmu = new TransInst(m_nTransSetID, m_nTransID, m_agent.getTimeoutDefault(), m_agent);
      pmu.start(params, contexts, sExtraData);
      return pmu;
    }
    catch (Exception ex) {
      // Logging is guarded separately, so a failing logger falls back to standard error and the
      // method still returns an instance.
      try {m_agent.getLogger().log(ex.getMessage(), ex); } catch (Exception ex2 ){System.err.println(ex2.getMessage()); ex2.printStackTrace();}
      return new DummyTransInst(m_agent);
    }
  }
  
  public IPSPerfTransInst start(long nTime, int nTimeout, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData) {
    try {
      
      if (m_agent.isMasked(m_nFilterLevel)) 
        return new DummyTransInst(m_agent);

      // A zero time means now and a non-positive timeout means the agent default; for example,
      // start(0, -1, ...) starts now with the default timeout.
      if (nTime == 0) nTime = System.currentTimeMillis();
      if (nTimeout <= 0) nTimeout = m_agent.getTimeoutDefault();
      
      TransInst pmu = new TransInst(m_nTransSetID, m_nTransID, nTimeout, m_agent);
      pmu.start(nTime, params, contexts, sExtraData);
      return pmu;
    }
    catch (Exception ex) {
      try {m_agent.getLogger().log(ex.getMessage(), ex); } catch (Exception ex2 ){System.err.println(ex2.getMessage()); ex2.printStackTrace();}
      return new DummyTransInst(m_agent);
    }
  }
  
  public boolean isTransactionMasked() {
    return m_agent.isMasked(m_nFilterLevel);
  }
  
  public IPSPerfContexts newContexts(){ return new IPSPerfContexts(this);}
  public IPSPerfParams newParams(){ return new IPSPerfParams(this); }
  public IPSPerfLogger getLogger() {  return m_agent.getLogger();  }
  

}
