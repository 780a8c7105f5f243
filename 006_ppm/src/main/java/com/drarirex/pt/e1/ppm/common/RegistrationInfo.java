/*
 * Carries what an agent reports when registering: URL, system and database names, tools release,
 * domain type, domain-agent flag, agent type, process id, host and port, instance and server
 * directory. The full constructor fills all eleven fields in argument order. The no-argument
 * constructor leaves them at Java defaults.
 */
package com.drarirex.pt.e1.ppm.common;

import java.io.Serializable;

public class RegistrationInfo implements Serializable {
  static final long serialVersionUID=1;
  final public long PSObjVersion=1;

  public String m_sURL;
  public String m_SystemID;
  public String m_dbName;
  public String m_toolsRelease;
  public int m_domainType;
  public String m_agentType;
  public boolean m_domainAgent;
  public String m_pid;
  public String m_hostport;
  public String m_instance;
  public String m_serverDir;

  public RegistrationInfo()
  {
  }
  public RegistrationInfo( String sURL, String sSystemID, String sDBName, String sToolsRelease, int iDomainType,
               String sAgentType, boolean bDomainAgent, String pid,String sHostPort, String sInstance, String sServerDir )
  {
    m_sURL = sURL;
    m_SystemID = sSystemID;
    m_dbName = sDBName;
    m_toolsRelease = sToolsRelease;
    m_domainType = iDomainType;
    m_agentType = sAgentType;
    m_domainAgent = bDomainAgent;
    m_pid=pid;
    m_hostport=sHostPort;
    m_instance=sInstance;
    m_serverDir=sServerDir;
  }

  /**
   * Prints only seven fields as labelled tab-separated lines. Tools release, domain type, the
   * domain-agent flag and instance are left out, so this text cannot rebuild the object.
   */
  public String toString(){
    String sep=System.getProperty("line.separator");

    StringBuffer rBuf=new StringBuffer();

    rBuf.append("URL:\t").append(m_sURL).append(sep);
    rBuf.append("SystemID:\t").append(m_SystemID).append(sep);
    rBuf.append("DBName:\t").append(m_dbName).append(sep);
    rBuf.append("AgentType:\t").append(m_agentType).append(sep);
    rBuf.append("PID:\t").append(m_pid).append(sep);
    rBuf.append("HostPort:\t").append(m_hostport).append(sep);
    rBuf.append("Server Directory:\t").append(m_serverDir).append(sep);

    return rBuf.toString();
  }
}
