/*
 * Summary transaction whose two send overloads discard their arguments, and whose
 * isTransactionMasked always reports true so that callers that check it can skip gathering data.
 * Contexts and params are still created against this object, and logging goes to the agent's
 * logger.
 */
package com.drarirex.pt.e1.ppm.agent;

import com.drarirex.pt.ppm.agent.TransInternal;
import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.ppm.api.IPSPerfLogger;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.ppm.api.IPSPerfSummaryTrans;

public class DummySummaryTrans implements IPSPerfSummaryTrans, TransInternal
{
  Agent m_agent;
  
  public DummySummaryTrans(Agent a){
    m_agent=a;
  }
    
  public void send(String sCorr, int nStatus, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData) {
  } 
  
  public void send(String sCorr, long nTime, int nStatus, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData) {
  }
   
  public boolean isTransactionMasked() { return true;}  
  public IPSPerfContexts newContexts(){ return new IPSPerfContexts(this);}
  public IPSPerfParams newParams(){return new IPSPerfParams(this);}
  public IPSPerfLogger getLogger() {return m_agent.getLogger();}
 }
