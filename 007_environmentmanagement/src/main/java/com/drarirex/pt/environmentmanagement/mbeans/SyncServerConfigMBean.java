/*
 * Standard MBean interface for SyncServerConfig: the three getters become read-only attributes and
 * the three boolean methods become operations.
 */
package com.drarirex.pt.environmentmanagement.mbeans;

/**
 * SyncServerConfig mbean interface
 *
 */
public interface SyncServerConfigMBean
{
		public String getPrimaryDomain();
		
		public long getTraceLevel();
		
		public long getMaxTimeSlice();

		public boolean startup();
		
		public boolean shutdown();

		public boolean clearStatistics();
}
