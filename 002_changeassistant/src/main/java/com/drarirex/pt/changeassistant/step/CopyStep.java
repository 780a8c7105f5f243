package com.drarirex.pt.changeassistant.step;

/**
 * Generic Copy Step
 */
public abstract class CopyStep extends CompareOrCopyStep
{
	// Constructors
	public CopyStep(String name, String description, boolean writeOutputtoScript) throws XMLDecodingException
	{
		// So getWriteOutput returns 1 for every copy step, FileCopyStep included.
		super(name, description, 1);		// Always 1, whatever writeOutputtoScript says
	}
	
	// Getters
	public String getCopyLanguages()
	{
		return m_CopyLanguages;
	}
		
	// Setters
	public void setCopyLanguages(String value)
	{
		m_CopyLanguages = value;
	}
	
	// Class Members
	private String 		m_CopyLanguages = "All";
}
