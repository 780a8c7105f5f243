/*
 * Models one file server installation on a peer as an MBean identified by its configuration path,
 * its host and the peer's id. setConfigPath and setIPeer have to be called before populateMBean,
 * getObjectName or notifyChanged, because all three read the path and the agent. populateMBean
 * records the host name, builds a log-safe bean id and runs the release-info tool from the
 * installation's bin/client/winx86 directory, keeping its trimmed output as the tools release.
 * Each failure is logged and rethrown as MBeanException, carrying the bean id and, where there is
 * one, the path or name needed to recover.
 */
package com.drarirex.pt.environmentmanagement.mbeans;

import com.drarirex.pt.environmentmanagement.exceptions.MBeanException;
import com.drarirex.pt.environmentmanagement.exceptions.PeerException;
import com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;
import com.drarirex.pt.environmentmanagement.utils.RunPSReleaseInfo;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.io.File;
import java.util.Vector;

import javax.management.MalformedObjectNameException;

public class FileServerConfig
        extends BaseConfig
        implements FileServerConfigMBean
{
    public void populateMBean()
            throws MBeanException
    {
        m_hostName = OSInformation.getHostName();
        // The id is used in log messages and exception details, so until this method runs those
        // carry an empty id.
        m_bean_id = new StringBuffer().append("File Server: path=").append(m_configPath).append(",peerid=").append(this.m_agent.getPeerName().getKeyProperty("id")).append(",hotsname=").append(this.m_hostName).toString();
        this.m_bean_id = StringUtils.formatForLogging(this.m_bean_id);
        String psreleaseinfo_location = new StringBuffer().append(this.m_configPath).append(File.separator).append("bin").append(File.separator).append("client").append(File.separator).append("winx86").toString();
        try
        {
            // runIt gets both the installation path and the tool directory, for example "C:\PS"
            // and "C:\PS\bin\client\winx86" on Windows.
            this.m_toolsrelbin = RunPSReleaseInfo.runIt(this.m_configPath, psreleaseinfo_location).trim();
        }
        catch (ProcessExecutionException e)
        {
            this.m_logger.error(new StringBuffer().append("failed exceuting psreleaseinfo for mbean:").append(this.m_bean_id).append(" the tools release for this File Server cannot be determined").toString());

            Vector v = new Vector();
            v.add(this.m_bean_id);

            Vector v_recovery = new Vector();
            v_recovery.add(StringUtils.formatForLogging(psreleaseinfo_location));

            throw new MBeanException(this.m_bean_id, 436, 927, v, v_recovery, e);
        }
    }

    public String getConfigPath()
    {
        return this.m_configPath;
    }

    public String getHostName()
    {
        return this.m_hostName;
    }

    public String getTOOLSRELBIN()
    {
        return this.m_toolsrelbin;
    }

    public Integer getState()
    {
        return this.m_state;
    }

    public void setState(Integer state)
    {
        this.m_state = state;
    }

    public void setConfigPath(String configpath)
    {
        this.m_configPath = configpath;
    }

    public void setIPeer(IPeer agent) {
        this.m_agent = agent;
    }

    /**
     * Builds the name from path, host and peer id, so populateMBean must run first to fill the
     * host.
     */
    public ObjectName getObjectName() throws MBeanException
    {
        String objname = "";
        try
        {
            // A colon is not allowed in an unquoted JMX key value, so it is replaced: a path
            // "C:\PS" becomes "C/\PS".
            objname = new StringBuffer().append("com.drarirex:type=File Server,path=").append(this.m_configPath.replace(':', '/')).append(",host=").append(this.m_hostName).append(",peerid=").append(this.m_agent.getPeerName().getKeyProperty("id")).toString();
            return new ObjectName(objname);
        }
        catch (MalformedObjectNameException e) {
            this.m_logger.error(new StringBuffer().append("MalformedObjectName ").append(objname).append(" for mbean:").append(this.m_bean_id).toString());

            Vector v = new Vector();
            v.add(this.m_bean_id);
            Vector v_recovery = new Vector();
            v_recovery.add(objname);

            throw new MBeanException(this.m_bean_id, 437, 928, v, v_recovery, null);
        }
    }

    /**
     * Reports this bean's current ObjectName to the peer. An MBeanException from building the name
     * passes straight through, and a PeerException is wrapped.
     */
    public void notifyChanged()
            throws MBeanException
    {
        try {
            this.m_agent.notifyChanged(getObjectName());
        }
        catch (PeerException e){
            this.m_logger.error("PeerException while notifying file server MBean changed");

            Vector v = new Vector();
            v.add(this.m_bean_id);

            throw new MBeanException(this.m_bean_id, 435, 926, v, null, e);
        }
    }

    private String m_hostName = "";

    private String m_configPath = "";

    private String m_bean_id = "";

    private IPeer m_agent = null;

    private String m_toolsrelbin = "";
}
