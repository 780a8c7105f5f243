/*
 * Holds the option values shared by compare and copy steps as plain bean properties on top of
 * ExecuteProcessSupport, which receives the step name, description and output-to-script flag. Each
 * getter and setter pair reads or replaces one private field directly, with no range or null
 * checks, so subclasses and callers see exactly what was last set or the initial value.
 */
package com.drarirex.pt.changeassistant.step;

import com.drarirex.pt.changeassistant.step.steps.ExecuteProcessSupport;

/**
 * Compare or Copy Step
 */
public abstract class CompareOrCopyStep extends ExecuteProcessSupport
{
	// Constructors
	public CompareOrCopyStep(String name, String description, int writeOutputtoScript)
	{
		// The int flag is forwarded unchanged; CopyStep always passes 1 here, whatever boolean it
		// was given.
		super(name, description, writeOutputtoScript);
	}

	/* 
	 * Getters
	 */
	public int getAuditFlagsKeep()
	{
		return m_AuditFlagsKeep;
	}
	public int getChartFieldOption1()
	{
		return m_ChartFieldOption1;
	}
	public int getChartFieldOption2()
	{
		return m_ChartFieldOption2;
	}
	public int getCommitLimit()
	{
		return m_CommitLimit;
	}
	public String getPeopleToolsObjects()
	{
		return m_PeopleToolsObjects;
	}
	public int getPortalStructuresPermissionList()
	{
		return m_PortalStructuresPermissionList;
	}
	public int getTargetDDL()
	{
		return m_TargetDDL;
	}

	/* 
	 * Setters
	 */
	public void setAuditFlagsKeep(int value)
	{
		m_AuditFlagsKeep = value;
	}
	public void setChartFieldOption1(int value)
	{
		m_ChartFieldOption1 = value;
	}
	public void setChartFieldOption2(int value)
	{
		m_ChartFieldOption2 = value;
	}
	public void setCommitLimit(int value)
	{
		m_CommitLimit = value;
	}
	public void setPeopleToolsObjects(String value)
	{
		m_PeopleToolsObjects = value;
	}
	public void setPortalStructuresPermissionList(int value)
	{
		m_PortalStructuresPermissionList = value;
	}
	public void setTargetDDL(int value)
	{
		m_TargetDDL = value;
	}
	
	// Class Members
	private int 		m_AuditFlagsKeep = 0;
	private int 		m_ChartFieldOption1 = 0;
	private int 		m_ChartFieldOption2 = 0;
	/**
	 * The commit limit starts at 100, while every other int option in this class starts at 0 and
	 * the objects string starts as "All".
	 */
	private int 		m_CommitLimit = 100;	// Default value
	private String 		m_PeopleToolsObjects = "All";
	private int 		m_PortalStructuresPermissionList = 0;
	private int 		m_TargetDDL = 0;
}
