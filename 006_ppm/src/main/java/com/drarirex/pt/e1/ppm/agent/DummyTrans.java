/*
 * Transaction type whose start overloads ignore time, timeout and data and return a fresh
 * DummyTransInst, so callers always get an instance they can update and stop. It always reports
 * itself masked, and it supplies params, contexts and the logger the same way recording
 * transactions do.
 */
package com.drarirex.pt.e1.ppm.agent;

import com.drarirex.pt.ppm.agent.TransInternal;
import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.ppm.api.IPSPerfLogger;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.ppm.api.IPSPerfTrans;
import com.drarirex.pt.ppm.api.IPSPerfTransInst;

public class DummyTrans extends IPSPerfTrans implements TransInternal
{
  Agent m_agent;
  
  public DummyTrans(Agent a){
    m_agent=a;
  }
  
  
  public IPSPerfTransInst start(IPSPerfParams params, IPSPerfContexts contexts, String sExtraData) {
    return new DummyTransInst(m_agent);
  } 
  
  public IPSPerfTransInst start(long nTime, int nTimeout, IPSPerfParams params, IPSPerfContexts contexts, String sExtraData) {
    return new DummyTransInst(m_agent);
  }
   
  public boolean isTransactionMasked() { return true;}  
  public IPSPerfContexts newContexts(){ return new IPSPerfContexts(this);}
  public IPSPerfParams newParams(){return new IPSPerfParams(this);}
  public IPSPerfLogger getLogger() {return m_agent.getLogger();}
 }
