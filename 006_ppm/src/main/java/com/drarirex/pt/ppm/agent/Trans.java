/*
 * Describes one monitored transaction type by set id, transaction id and filter level, and hands
 * out running instances of it. Both start methods first ask the agent whether this level is masked
 * and, if so, return a DummyTransInst. Otherwise they build a TransInst, start it and return it.
 * Any exception along the way is logged through the agent's logger, or printed to standard error
 * if the logging itself fails. A DummyTransInst is then returned, so callers get an instance back
 * even on failure.
 */
package com.drarirex.pt.ppm.agent;

import com.drarirex.pt.e1.ppm.agent.Agent;
import com.drarirex.pt.e1.ppm.agent.DummyTransInst;
import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.ppm.api.IPSPerfLogger;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.ppm.api.IPSPerfTrans;
import com.drarirex.pt.ppm.api.IPSPerfTransInst;

/**
 * The implementation class for IPSPerfTrans.
 * This define a transaction, but is not an instance of that transaction.
 * From an instance of this class, a PMU can be instantated.
 */
public class Trans extends IPSPerfTrans implements TransInternal
{

  int m_nTransSetID;
  int m_nTransID;
  
  Agent m_agent;
  
  /**
   * Fixed at construction; whether it is masked is asked of the agent again on every start and
   * isTransactionMasked call.
   */
  int m_nFilterLevel;

  public Trans( int nTransSetID, int nTransID, Agent myAgent, int nFilterLevel )
  {
    m_agent = myAgent;
    m_nTransSetID = nTransSetID;
    m_nTransID = nTransID;
        
    // We could look up the current filter level of the list of transactions being monitored
    // this would combine a static filter level with a dynamically determined one
    m_nFilterLevel = nFilterLevel;
  }
          
  /**
   * Start a new instance of this transaction.
   * @param params The initial list of parameters
   * @param contexts The initial list of contexts
   * @param data The initial "extra data" string.
   */
  public IPSPerfTransInst start( IPSPerfParams params, IPSPerfContexts contexts,
                                 String data )
  {
    try
    {
      if( m_agent.isMasked(m_nFilterLevel) )
        return new DummyTransInst(m_agent);      
        
      
      // This variant always uses the agent's default timeout and leaves TransInst to stamp the
      // current time.
      TransInst inst = new TransInst( m_nTransSetID, 
                                      m_nTransID, 
                                      m_agent.getTimeoutDefault(), m_agent);
      inst.start( params, contexts, data );
      return inst;
    }
    catch( Exception x )
    {
      try
      {
        m_agent.getLogger().log(x.getMessage(), x);
      }
      catch( Exception x2 )
      {
        System.err.println( x2.getMessage() );
        x2.printStackTrace();
      }
      return new DummyTransInst(m_agent);
    }    
  }
  
  
  /**
   * Start a new instance of this transaction.
   * @param params The initial list of parameters
   * @param contexts The initial list of contexts
   * @param data The initial "extra data" string.
   */
  public IPSPerfTransInst start( long time, int timeout, IPSPerfParams params, 
                                 IPSPerfContexts contexts, String data )
  {
    try
    {
      if( m_agent.isMasked(m_nFilterLevel) )
        return new DummyTransInst(m_agent);
    
      // Zero time and a non-positive timeout both mean "not given". For example, start(0, -1, ...)
      // uses the current clock and the agent's default timeout, while start(5000, 20, ...) keeps
      // both values.
      if( time == 0 )
        time = System.currentTimeMillis();
      if( timeout <= 0 )
        timeout = m_agent.getTimeoutDefault();
      
      TransInst inst = new TransInst( m_nTransSetID, 
                                      m_nTransID, 
                                      timeout, m_agent);
      inst.start( time, params, contexts, data );
      return inst;
    }
    catch( Exception x )
    {
      try
      {
        m_agent.getLogger().log(x.getMessage(), x);
      }
      catch( Exception x2 )
      {
        System.err.println( x2.getMessage() );
        x2.printStackTrace();
      }
      return new DummyTransInst(m_agent);
    }    
  }

  
  public boolean isTransactionMasked()
  {
    // Uses the same test as start, so true means start would hand back a dummy instance.
    return m_agent.isMasked(m_nFilterLevel);
  }
  
  /**
   * Creates a new empty set of contexts.
   */
  public IPSPerfContexts newContexts()
  {
    return new IPSPerfContexts( this );
  }  
  
  /**
   * Creates a new empty set of params with clear types
   */
  public IPSPerfParams newParams()
  {
    return new IPSPerfParams( this );
  }
  
  /** Called by contained object to get access to the logger */
  public IPSPerfLogger getLogger()
  {
    return m_agent.getLogger();
  }

}
