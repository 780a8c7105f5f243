/*
 * Models the local host of a peer as an MBean. Host name and IP address come from OSInformation
 * when the object is created, and OS details and database client locations arrive through setters.
 * Client locations are kept per database kind in Vectors that are created on the first non-null
 * location, and the getters return them as arrays. populateMBean builds a log-safe id from the
 * peer id and host name. getObjectName builds the type=Host name that notifyChanged reports to the
 * peer, so the inherited agent has to be set before these three are called.
 */
package com.drarirex.pt.environmentmanagement.mbeans;

import com.drarirex.pt.environmentmanagement.exceptions.MBeanException;
import com.drarirex.pt.environmentmanagement.exceptions.PeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

import javax.management.MalformedObjectNameException;

public class HostConfig
        extends BaseConfig
        implements HostConfigMBean
{
    public HostConfig()
    {
        this.m_hostName = OSInformation.getHostName();
    }

    /**
     * A null connection is only logged, and the id is built regardless.
     */
    public void populateMBean()
            throws MBeanException
    {
        if (this.m_agent.getConnection() == null) {
            this.m_logger.error("connection is null");
        }

        this.m_bean_id = new StringBuffer().append("Host").append(":peerid=").append(this.m_agent.getPeerName().getKeyProperty("id")).append(",hotsname=").append(this.m_hostName).toString();

        this.m_bean_id = StringUtils.formatForLogging(this.m_bean_id);
    }

    public ObjectName getObjectName() throws MBeanException
    {
        String objname = "";
        try
        {
            // With peer id "p1" and host "h1" this gives
            // "com.drarirex:type=Host,peerid=p1,hostname=h1".
            objname = new StringBuffer().append("com.drarirex:type=Host").append(",peerid=").append(this.m_agent.getPeerName().getKeyProperty("id")).append(",hostname=").append(this.m_hostName).toString();

            return new ObjectName(objname);
        }
        catch (MalformedObjectNameException e)
        {
            this.m_logger.error(new StringBuffer().append("MalformedObjectName ").append(objname).append(" for mbean:").append(this.m_bean_id).toString());

            Vector v = new Vector();
            v.add(this.m_bean_id);
            Vector v_recovery = new Vector();
            v_recovery.add(objname);

            throw new MBeanException(this.m_bean_id, 437, 928, v, v_recovery, null);
        }
    }

    public String getHostName()
    {
        return this.m_hostName;
    }

    public void setHostName(String hostName)
    {
        this.m_hostName = hostName;
    }

    public Integer getState() {
        return this.m_state;
    }

    public void setState(Integer state)
    {
        this.m_state = state;
    }

    public String getIpAddress() {
        return this.m_ipAddress;
    }

    /**
     * Returns null, not an empty array, when no location was added. The matching is...Installed
     * method is the null-free check.
     */
    public String[] getMicrosoftClients()
    {
        return formStringArrayForThisVector(this.m_microsoftInstalls);
    }

    public String[] getDb2Clients()
    {
        return formStringArrayForThisVector(this.m_db2Installs);
    }

    public String[] getOracleClients()
    {
        return formStringArrayForThisVector(this.m_oracleInstalls);
    }

    public String[] getSybaseClients()
    {
        return formStringArrayForThisVector(this.m_sybaseInstalls);
    }

    public boolean isMicrosoftClientInstalled() {
        return (this.m_microsoftInstalls != null) && (this.m_microsoftInstalls.size() > 0);
    }

    public boolean isOracleClientInstalled() {
        return (this.m_oracleInstalls != null) && (this.m_oracleInstalls.size() > 0);
    }

    public boolean isDb2ClientInstalled() {
        return (this.m_db2Installs != null) && (this.m_db2Installs.size() > 0);
    }

    public boolean isSybaseClientInstalled()
    {
        return (this.m_sybaseInstalls != null) && (this.m_sybaseInstalls.size() > 0);
    }

    public void setIpAddress(String ipAddress)
    {
        this.m_ipAddress = ipAddress;
    }

    /**
     * Writes the same field as setHostName, so either call changes the ObjectName that later
     * notifyChanged calls report.
     */
    public void setName(String name)
    {
        this.m_hostName = name;
    }

    /**
     * Each call appends, and none replaces. Null is ignored and duplicates are kept, so two calls
     * with "C:\ora" give a two-element array.
     */
    public void setMicrosoftClient(String location)
    {
        if (location != null) {
            if (this.m_microsoftInstalls == null) {
                this.m_microsoftInstalls = new Vector();
            }

            this.m_microsoftInstalls.add(location);
        }
    }

    public void setDb2Client(String location)
    {
        if (location != null) {
            if (this.m_db2Installs == null) {
                this.m_db2Installs = new Vector();
            }

            this.m_db2Installs.add(location);
        }
    }

    public void setOracleClient(String location)
    {
        if (location != null) {
            if (this.m_oracleInstalls == null) {
                this.m_oracleInstalls = new Vector();
            }

            this.m_oracleInstalls.add(location);
        }
    }

    public void setSybaseClient(String location)
    {
        if (location != null) {
            if (this.m_sybaseInstalls == null) {
                this.m_sybaseInstalls = new Vector();
            }

            this.m_sybaseInstalls.add(location);
        }
    }

    public void setOsType(String osType) {
        this.m_osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.m_osVersion = osVersion;
    }

    public String getOsType() {
        return this.m_osType;
    }

    public String getOsVersion() {
        return this.m_osVersion;
    }

    /**
     * Reports this host's current ObjectName to the peer and wraps a PeerException in
     * MBeanException.
     */
    public void notifyChanged() throws MBeanException
    {
        try {
            this.m_agent.notifyChanged(getObjectName());
        }
        catch (PeerException e){
            this.m_logger.error("PeerException while notifying Host MBean changed");

            Vector v = new Vector();
            v.add(this.m_bean_id);

            throw new MBeanException(this.m_bean_id, 435, 926, v, null, e);
        }
    }

    /**
     * Copies the Vector into a String array in insertion order, or returns null for a null or
     * empty Vector. The cast holds because the setters add only String locations.
     */
    private String[] formStringArrayForThisVector(Vector vector)
    {
        if ((vector == null) || (vector.size() == 0)) {
            return null;
        }

        String[] ret_value = new String[vector.size()];

        for (int iCount = 0; iCount < vector.size(); iCount++)
        {
            ret_value[iCount] = ((String)vector.elementAt(iCount));
        }

        return ret_value;
    }

    public String[] getInformixClients()
    {
        return formStringArrayForThisVector(this._informixInstalls);
    }

    public boolean isInformixClientInstalled()
    {
        return (this._informixInstalls != null) && (this._informixInstalls.size() > 0);
    }

    public void setInformixClient(String location)
    {
        if (location != null) {
            if (this._informixInstalls == null) {
                this._informixInstalls = new Vector();
            }

            this._informixInstalls.add(location);
        }
    }

    private Vector m_microsoftInstalls;

    private Vector m_db2Installs;

    private Vector m_sybaseInstalls;

    private Vector m_oracleInstalls;

    private Vector _informixInstalls;

    /**
     * Set when the object is created, before the constructor body runs, and can be replaced
     * through setIpAddress.
     */
    private String m_ipAddress = OSInformation.getIPAddress();

    private String m_osType;

    private String m_osVersion;
}
