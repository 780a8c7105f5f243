/*
 * Management interface for FileServerConfig, with config path and state both readable and writable
 * and the other attributes read-only.
 */
package com.drarirex.pt.environmentmanagement.mbeans;

public abstract interface FileServerConfigMBean
{
    public abstract String getConfigPath();

    public abstract String getHostName();

    public abstract Integer getState();

    public abstract void setState(Integer paramInteger);

    public abstract void setConfigPath(String paramString);

    public abstract String getTOOLSRELBIN();
}
