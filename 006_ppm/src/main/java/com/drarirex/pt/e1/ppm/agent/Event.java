/*
 * Records a single point-in-time occurrence: send checks the agent's mask for this event's filter
 * level, fills in the time, truncates the extra data, and hands an EventData with a fresh instance
 * id to the agent's store.
 */
package com.drarirex.pt.e1.ppm.agent;

import com.drarirex.pt.ppm.agent.TransInternal;
import com.drarirex.pt.ppm.api.IPSPerfEvent;
import com.drarirex.pt.ppm.api.IPSPerfLogger;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.e1.ppm.common.EventData;

public class Event implements IPSPerfEvent, TransInternal
{
  int m_nEventSetID;
  int m_nEventID;
  Agent m_agent;
  int m_nFilterLevel;
  private final static int EXTRADATA_MAXLEN = 8192;
  
  public Event(int nEventSetID, int nEventID, Agent a, int nFilterLevel){
    m_nEventSetID = nEventSetID;
    m_nEventID = nEventID;
    m_agent = a;
    m_nFilterLevel = nFilterLevel;
  }

  public void send(IPSPerfParams params, String sExtraData) {
    send(System.currentTimeMillis(), params, sExtraData);    
  }
    
  public void send(long nTime, IPSPerfParams params, String sExtraData) {
    if (m_agent.isMasked(m_nFilterLevel)) return; 

    // Zero means the caller gave no time, so the current clock is used.
    if (nTime == 0) nTime = System.currentTimeMillis();
    
    if (sExtraData != null){
      // Extra data longer than 8192 characters keeps only its first 8192; null passes through
      // unchanged.
      int nLen = Math.min(sExtraData.length(), EXTRADATA_MAXLEN);
      sExtraData = sExtraData.substring(0, nLen);
    }
    EventData pat = new EventData(m_nEventSetID, m_nEventID, nTime, m_nFilterLevel, params==null?null:params.getMetrics(), sExtraData, m_agent.newInstanceId());
    m_agent.store(pat);
  }
  
  public IPSPerfParams newParams(){
    return new IPSPerfParams(this);
  }

  public IPSPerfLogger getLogger(){
    return m_agent.getLogger();
  }  
}
