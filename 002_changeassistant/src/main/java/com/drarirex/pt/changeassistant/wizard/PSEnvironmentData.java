package com.drarirex.pt.changeassistant.wizard;

/**
 *  PSEnvironmentData is a data object containing information for an individual environment.
 */
public class PSEnvironmentData
{
   /**
    * Environment information.
    */
   public PSEnvironmentInfo envInfo;
   /**
    * Application information.
    */
   public PSApplicationInfo appInfo;
   /**
    * Server information.
    */
   public PSServerInfo[] serverInfo;
   /**
    * Maintenance log entries.
    */
   public PSMaintenanceLog[] maintenanceLog;
}
