/*
 * Event that accepts every send and records nothing, while still building params bound to itself
 * and handing out the agent's logger, so callers need no special case.
 */
package com.drarirex.pt.e1.ppm.agent;

import com.drarirex.pt.ppm.agent.TransInternal;
import com.drarirex.pt.ppm.api.IPSPerfEvent;
import com.drarirex.pt.ppm.api.IPSPerfLogger;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;

public class DummyEvent implements IPSPerfEvent, TransInternal
{
  Agent m_agent;
  
  public DummyEvent(Agent a){
    m_agent = a;
  }
    
  public void send(IPSPerfParams params, String sExtraData) {} 
  
  public void send(long nTime, IPSPerfParams params, String sExtraData) {}
  
  public IPSPerfParams newParams(){  return new IPSPerfParams(this);}
  
  public IPSPerfLogger getLogger() {return m_agent.getLogger();}
 }
