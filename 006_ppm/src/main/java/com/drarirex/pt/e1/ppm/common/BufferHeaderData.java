/*
 * Carries the identity of the agent that produced buffered data (process id, system id, agent type
 * and numeric agent id). EventData attaches one through setHeader and reads its agent id and pid
 * when writing output.
 */
package com.drarirex.pt.e1.ppm.common;

import java.io.Serializable;

public class BufferHeaderData implements Serializable {
    static final long serialVersionUID = 1L;
    final long PSObjVersion=1;
    public String m_SystemID;
    public String m_agentType;
    public String m_pid;
    public long m_nID;

    protected BufferHeaderData()
    {
    }
    public BufferHeaderData( String pid,String systemID,String agentType,long nID)
    {
      this.m_pid=pid;
      m_SystemID=systemID;
      m_agentType=agentType;
      m_nID=nID;
    }

    /**
     * Each field is written as label, tab, value and the platform line separator, and a null field
     * prints as "null".
     */
    public String toString(){
      String sep=System.getProperty("line.separator");

      StringBuffer rBuf=new StringBuffer();

      rBuf.append("AgentID:\t").append(m_nID).append(sep);
      rBuf.append("SystemID:\t").append(m_SystemID).append(sep);
      rBuf.append("AgentType:\t").append(m_agentType).append(sep);
      rBuf.append("PID:\t").append(m_pid).append(sep);

      return rBuf.toString();
    }
}
