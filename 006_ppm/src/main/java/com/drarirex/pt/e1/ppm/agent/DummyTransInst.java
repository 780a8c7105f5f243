/*
 * Transaction instance on which update and stop do nothing. Its correlator string is empty, and
 * the Correlator string constructor turns an empty string into an instance whose ids are all zero,
 * which isDummy reports.
 */
package com.drarirex.pt.e1.ppm.agent;

import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.ppm.api.IPSPerfTransInst;

public class DummyTransInst  implements IPSPerfTransInst
{
  private Agent m_agent;
  
  public DummyTransInst(Agent a){
    m_agent=a;
  }
    
  public void update(IPSPerfParams params, IPSPerfContexts contexts, String sExtraData) {}
        
  public void update(long nTime, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData) {}
  
  public void stop(int nStatus, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData) {}

  public void stop(int nStatus, long nTime, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData) {}

  public String getCorrelator() {return "";}

 }
