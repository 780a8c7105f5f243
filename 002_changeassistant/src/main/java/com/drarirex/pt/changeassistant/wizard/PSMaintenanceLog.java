package com.drarirex.pt.changeassistant.wizard;

/**
 * Description: Holds maintenance log data
 * <p>
 */
public class PSMaintenanceLog {

	// the update ID
	public String updateid;
	
	// the date the change was applied to the environment
	public String appliedDate;

	// the type of change applied
	public String maintLogType;
	
	// the user who applied the change
	public String	fixoprid;
}
