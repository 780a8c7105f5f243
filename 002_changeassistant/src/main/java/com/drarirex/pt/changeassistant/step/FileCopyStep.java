/*
 * Adds the override-dependencies and import-directory bean properties to CopyStep; the constructor
 * only forwards its arguments, so the superclass still receives a fixed output flag of 1.
 */
package com.drarirex.pt.changeassistant.step;

/**
 * Generic File Copy Step
 */
public abstract class FileCopyStep extends CopyStep
{
	// Constructors
	public FileCopyStep(String name, String description, boolean writeOutputtoScript) throws XMLDecodingException
	{
		super(name, description, writeOutputtoScript);
	}
	
	// Getters
	public int getOverrideDependencies()
	{
		return m_OverrideDependencies;
	}
	public String getImportDirectory()
	{
		return m_ImportDirectory;
	}

	// Setters
	public void setOverrideDependencies(int value)
	{
		m_OverrideDependencies = value;
	}
	public void setImportDirectory(String value)
	{
		m_ImportDirectory = value;
	}

	// Class Members
	private int 		m_OverrideDependencies = 1;
	/**
	 * The import directory starts as an empty string rather than null, so the getter returns
	 * non-null until null is set explicitly.
	 */
	private String 		m_ImportDirectory = "";
}
