package com.drarirex.pt.changeassistant.scripthandler;

/* The BindVariables class. */ 
public class BindVariables 
{
	/**
	 * A value holder whose fields are set only in the constructor. UpdateDataMoverScriptHandler
	 * builds these with type 1 for the SET LOG line, type 0 otherwise, and position 0.
	 */
	private String m_variable;
	private String m_value;
	private int m_type;
	private int m_position;
	
	/**
	 * Constructor: Initialize the variable parameters properties values.
	 * @param variable : Variable to be set in.
	 * @param value : Corresponding value to set the variable to.
	 * @param type : type identifier for variable.
	 * @param position : Position of the variable.
	 */
	public BindVariables(String variable, String value, int type, int position)
	{
		m_variable = variable;
		m_value = value;
		m_type = type;
		m_position = position;
	}

	/**
	 * Method to get the type of the bind variable.
	 * @return m_type type of the bind variable.
	 */
	public int gettype()
	{
		return m_type;
	}
	
	/**
	 * Method to get the value of the bind variable.
	 * @return m_value value of the bind variable.
	 */
	public String getvalue()
	{
		return m_value;
	}
	
	/**
	 * Method to get the name of the bind variable.
	 * @return m_variable name of the bind variable.
	 */
	public String getvariable()
	{
		return m_variable;
	}
	
	/**
	 * Method to get the position of the bind variable.
	 * @return m_position position of the bind variable.
	 */
	public int getposition()
	{
		return m_position;
	}
}
