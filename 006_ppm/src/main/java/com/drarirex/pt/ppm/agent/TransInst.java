/*
 * Tracks one running transaction and reports it to the agent as a series of stores of a single
 * TransData record. start gets a correlator from the agent, cuts the oper id, trace name and extra
 * data to size, builds the record at sequence 0 and stores it. update and stop change that same
 * record, raise its sequence, set an action code and store it again, and stop also hands the
 * correlator back to the agent. start must run before update, stop or getCorrelator, because those
 * read the record or correlator it creates.
 */
package com.drarirex.pt.ppm.agent;

import com.drarirex.pt.e1.ppm.agent.Agent;
import com.drarirex.pt.e1.ppm.agent.Correlator;
import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.ppm.api.IPSPerfTransInst;
import com.drarirex.pt.e1.ppm.common.TransData;

import java.io.Serializable;

/* 
 * An instance of a transaction being monitored.
 */
public class TransInst implements IPSPerfTransInst
{
  private Agent m_agent;
  
  private int m_nTransSetID;
  private int m_nTransID;
  private Correlator m_correlator = null; //Correlator for this transaction
  private int m_nTimeout;

  private TransData m_data=null;
  
  /**
   * Limits applied before strings go into the record: longer values are cut to this many
   * characters, shorter ones are kept as they are.
   */
  static final int EXTRADATA_MAXLEN = 8192;
  static final int OPERID_MAXLEN = 30;
  static final int TRACENAME_MAXLEN = 30;
  
  /**
   * Standard constructor.
   */
  public TransInst( int nTransSetID, int nTransID, int nTimeout, Agent agent )
  {
    m_nTransSetID = nTransSetID;
    m_nTransID = nTransID;
    m_nTimeout = nTimeout;
    m_agent = agent;
  }

  
  // Start a Transaction
  void start( IPSPerfParams params, IPSPerfContexts contexts, String data )
  {
    long time = System.currentTimeMillis();
    start( time, params, contexts, data );
  }
  
  // Start a Transaction at a specific time
  void start( long time, IPSPerfParams params, IPSPerfContexts contexts, 
              String data )
  {
    //The minting of Correlator is important.
    //It must associate the new transaction with the current one.
    m_correlator = m_agent.createCorrelator();
        
    String operid =  m_correlator.getOperId();
    // A 45-character oper id keeps its first 30 characters, a 12-character one is unchanged, and
    // null passes through untouched; the trace name and data follow the same rule.
    if( operid != null )
      operid = operid.substring( 0, Math.min( operid.length(), OPERID_MAXLEN ) );
    
    String tracename =  m_correlator.getTraceName();
    if( tracename != null )
      tracename = tracename.substring( 0, Math.min( tracename.length(), TRACENAME_MAXLEN ) );
    
    if( data != null )
      data = data.substring( 0, Math.min( data.length(), EXTRADATA_MAXLEN ) );
    
    // RegID and sequence begin at 0 and the start and last times are equal, so the first stored
    // record shows zero elapsed time. Null contexts or params leave those fields null.
    m_data = new TransData( m_nTransSetID, 
                            m_nTransID,
                            0,   // RegID
                            0,   // nSequence
                            time, // start time
                            time,  //last time 
                            m_nTimeout, 
                            operid, //OperID
                            tracename, //TraceName 
                            contexts==null ? null : contexts.getIDs(),
                            contexts==null ? null : contexts.getContexts(),
                            params==null ? null :  params.getMetrics(),
                            data,
                            0,  //status
                            m_correlator.getInstSelf(),
                            m_correlator.getInstParent(),
                            m_correlator.getInstTop());
    m_agent.store(m_data);
  }
  

  /*
   * Update the parameters in this transaction.
   */
  public void update( IPSPerfParams params, IPSPerfContexts contexts,
                                        String data )
  {
    long time = System.currentTimeMillis();
    update( time, params, contexts, data );
  }
  
  /*
   * Update the parameters in this transaction at a specific time.
   */
  public void update( long time, IPSPerfParams params, 
                                 IPSPerfContexts contexts,
                                 String data )
  {
    try
    {
      // A time before the start is still recorded, but the record is logged before and after the
      // change so the negative duration can be traced.
      if(time < m_data.m_nStartTime ) 
        m_agent.getLogger().log("Negative Duration, before:" + m_data);
      // Action 1 marks an update. Each store carries a higher sequence, e.g. 0 at start, 1 after
      // one update and 2 at stop.
      m_data.m_action = 1;
      m_data.m_nSequence++;
      m_data.m_nLastTime = time;
      
      // Unlike stop, update replaces every field, so passing null clears contexts, metrics or
      // extra data that were reported earlier.
      m_data.m_nContextIDs = contexts==null ? null : contexts.getIDs();
      m_data.m_sContexts = contexts==null ? null : contexts.getContexts();
      m_data.m_oMetrics =  params==null ? null : params.getMetrics();
      if( data != null && data.length() > EXTRADATA_MAXLEN )
        data = data.substring( 0,EXTRADATA_MAXLEN );
      m_data.m_sExtraData = data;
      // Status is reset to 0 on every update; only stop takes a status from the caller.
      m_data.m_nStatus = 0;
      if(time < m_data.m_nStartTime ) 
        m_agent.getLogger().log("Negative Duration, after:" + m_data);
      m_agent.store( m_data );
    }
    catch( Exception x )
    {
      // Exceptions are not thrown to the caller. They go to the agent's logger, and if that also
      // fails, to standard error.
      try
      {
        m_agent.getLogger().log(x.getMessage(), x);
      }
      catch( Exception x2 )
      {
        System.err.println( x2.getMessage() );
        x2.printStackTrace();
      }
    }    
  }
  
  /*
   * Stop this transaction, report final parameters.
   * Only call this once per start.
   * If params, contexts or data are null, any older reported values
   * are left in place.
   */
  public void stop( int nStatus, IPSPerfParams params, IPSPerfContexts contexts, 
                    String data )
  {
    long time = System.currentTimeMillis();
    stop( nStatus, time, params, contexts, data );
  }
  
  public void stop( int nStatus, long time, IPSPerfParams params, 
                    IPSPerfContexts contexts, 
                    String data )
  {
    try
    {
      if(time < m_data.m_nStartTime ) 
        m_agent.getLogger().log("Negative Duration, before:" + m_data);
      // Action 2 marks the final report for this instance.
      m_data.m_action = 2;
      m_data.m_nSequence++;
      m_data.m_nLastTime = time;
    
      if( contexts != null )
      {
        m_data.m_nContextIDs = contexts.getIDs();
        m_data.m_sContexts = contexts.getContexts();
      }
      if( params != null )
        m_data.m_oMetrics = params.getMetrics();

      if( data != null )
      {
        data = data.substring( 0, Math.min(data.length(), EXTRADATA_MAXLEN ) );
        m_data.m_sExtraData = data;
      }
      
      m_data.m_nStatus = nStatus;
      // No longer need correlator because transaction is stopped
      if( !m_agent.removeCorrelator( m_correlator ) )
      {
        // A false result here only adds a log line showing the record; the stop is still stored
        // below.
        m_agent.getLogger().log( "Current PMU:" + m_data );
      }
      if(time < m_data.m_nStartTime ) 
        m_agent.getLogger().log("Negative Duration, after:" + m_data);
      m_agent.store( m_data );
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
    }    
  }  
  /**
   * @return the transaction correlator for this instance.
   */
  public String getCorrelator()
  {
    // The correlator is null until start or fromSerialObj has run, so this must come after one of
    // them.
    return m_correlator.toString();
  }
  
  /**
   * @return a temporary serializable object that contains everything that is needed to serialize this transaction
   * instance.
   */
  public Object toSerialObj()
  {
    return new SerialData(this);
  }
  
  /**
   * reconstitute this object from the serialized representation produced by toSerialObj()
   * @param o the serial object.
   */
  public void fromSerialObj(Object o)
  {
    if(o instanceof SerialData)
    {
      SerialData s = (SerialData)o;
      m_data = s.d;
      // The correlator is rebuilt from its string form using this agent's monitor system id. Any
      // other object type is ignored and leaves the instance as it was.
      m_correlator = new Correlator(s.c, m_agent.getMonitorSystemID());
    }
  }
  /**
   * The nested class that serializes this transaction
   */
  private static class SerialData implements Serializable
  {
    /**
     * The record itself plus the correlator as text are all that fromSerialObj needs to restore an
     * instance.
     */
    public TransData d;
    public String c;
    public SerialData(TransInst ti)
    {
      d = ti.m_data;
      c = ti.m_correlator.toString();
    }
  }
}
