/*
 * Records a transaction that is created, updated and stopped at once: send builds a single
 * TransData with action 3 whose start and last times are both the given time. The caller's
 * correlator string is parsed and passed to the agent's createCorrelatorFromParent; the result
 * supplies the operation id, the trace name and the three instance ids. Field lengths reuse the
 * limits defined in TransInst.
 */
package com.drarirex.pt.e1.ppm.agent;

import com.drarirex.pt.ppm.agent.TransInternal;
import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.ppm.api.IPSPerfLogger;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.ppm.api.IPSPerfSummaryTrans;
import com.drarirex.pt.e1.ppm.common.TransData;

public class SummaryTransInst implements IPSPerfSummaryTrans, TransInternal
{
  int m_nTransSetID;
  int m_nTransID;
  Agent m_agent;
  int m_nFilterLevel;
  String m_sCorrParent;
  
  public SummaryTransInst(int nTransSetID, int nTransID, int nFilterLevel, Agent a){
    m_nTransSetID = nTransSetID;
    m_nTransID = nTransID;
    m_agent = a;
    m_nFilterLevel = nFilterLevel;
  }
  
  

  public void send(String sCorr, int nStatus, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData) {
    send(sCorr, System.currentTimeMillis(), nStatus, params, contexts, sExtraData);
  } 
  
  public void send(String sCorr, long nTime, int nStatus, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData) {
    
    // For a masked filter level the method returns before any parsing, so nothing is stored.
    if (m_agent.isMasked(m_nFilterLevel)) return; 
    
    // With a null ID, an empty sCorr yields a null monitor id and all ids zero.
    Correlator oCorr = new Correlator(sCorr, null);
    oCorr= m_agent.createCorrelatorFromParent(oCorr);
    String sOperId = oCorr.getOperId();
    if (sOperId != null){
      // Operation id and trace name are each cut to 30 characters; for example, a 45-character
      // operation id keeps its first 30.
      int len = Math.min(sOperId.length(), TransInst.OPERID_MAXLEN);
      sOperId = sOperId.substring(0, len);
    }
    String sTraceName = oCorr.getTraceName();
    if (sTraceName != null){
      int len = Math.min(sTraceName.length(), TransInst.TRACENAME_MAXLEN);
      sTraceName = sTraceName.substring(0, len);
    }

    if (sExtraData != null){
      int nLen = Math.min(sExtraData.length(), TransInst.EXTRADATA_MAXLEN);
      sExtraData = sExtraData.substring(0, nLen);
    }

    // action 3: created, updated and stopped in a single record
    TransData pat = new TransData(m_nTransSetID,
                                    m_nTransID,
                                    0,
                                    3,
                                    nTime,
                                    nTime,
                                    m_agent.getTimeoutDefault(),
                                    sOperId, 
                                    sTraceName,
                                    contexts==null?null:contexts.getIDs(),
                                    contexts==null?null:contexts.getContexts(),
                                    params==null?null:params.getMetrics(),
                                    sExtraData,
                                    nStatus,
                                    oCorr.getInstSelf(),
                                    oCorr.getInstParent(),
                                    oCorr.getInstTop());
    
    // The record carries sequence 0, the agent's default timeout and the caller's status. No state
    // is kept on this object between sends, so each call stands alone.
    m_agent.store(pat);
    
  } 
   
  public IPSPerfContexts newContexts(){ return new IPSPerfContexts(this);}
  
  
  public IPSPerfParams newParams(){return new IPSPerfParams(this);
  }
  
  public IPSPerfLogger getLogger() {
    return m_agent.getLogger();
  }

  /**
   * Checked against the agent on every call, so a change to the mask takes effect without
   * recreating this object.
   */
  public boolean isTransactionMasked() {
    return m_agent.isMasked(m_nFilterLevel);
  }
}
