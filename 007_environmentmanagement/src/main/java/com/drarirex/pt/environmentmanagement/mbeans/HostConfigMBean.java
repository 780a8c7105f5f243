/*
 * Management interface for HostConfig, exposing the host's identity, OS details and state together
 * with database client locations for Microsoft, DB2, Oracle, Sybase and Informix. Each client kind
 * has an array getter that returns null when there are no locations, an is...Installed flag, and a
 * set...Client method that appends one location rather than replacing the list. setHostName and
 * setName both change the host name, and with it the host's ObjectName.
 */
package com.drarirex.pt.environmentmanagement.mbeans;

public abstract interface HostConfigMBean
{
    public abstract String getHostName();

    public abstract String getIpAddress();

    public abstract String getOsType();

    public abstract String getOsVersion();

    public abstract String[] getMicrosoftClients();

    public abstract String[] getDb2Clients();

    public abstract String[] getOracleClients();

    public abstract String[] getSybaseClients();

    public abstract String[] getInformixClients();

    public abstract Integer getState();

    public abstract boolean isMicrosoftClientInstalled();

    public abstract boolean isOracleClientInstalled();

    public abstract boolean isDb2ClientInstalled();

    public abstract boolean isSybaseClientInstalled();

    public abstract boolean isInformixClientInstalled();

    public abstract void setHostName(String hostName);

    public abstract void setOsType(String osType);

    public abstract void setOsVersion(String osVersion);

    public abstract void setIpAddress(String ipAddress);

    public abstract void setName(String name);

    public abstract void setMicrosoftClient(String location);

    public abstract void setDb2Client(String location);

    public abstract void setOracleClient(String location);

    public abstract void setSybaseClient(String location);

    public abstract void setInformixClient(String location);

    public abstract void setState(Integer state);
}
