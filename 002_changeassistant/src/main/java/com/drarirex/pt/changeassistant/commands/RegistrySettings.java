/*
 * Holds one registry value to write: a root key, a subkey, a value name, and either a string or an
 * int. SetRegistryCommand writes a string when the string value is non-null and the int otherwise,
 * so the constructor used decides the write type.
 */
package com.drarirex.pt.changeassistant.commands;

public class RegistrySettings
{
	private String m_hKey;
	private String m_subKey;
	private String m_variable;
	private String m_stringValue;
	private int m_intValue;

	/**
	 * Leaves m_intValue at 0.
	 */
	public RegistrySettings(String hKey, String subKey, String variable, String stringValue)
	{
		m_hKey = hKey;
		m_subKey = subKey;
		m_variable = variable;
		m_stringValue = stringValue;
	}
	/**
	 * Leaves m_stringValue null, which sends this setting to the integer write.
	 */
	public RegistrySettings(String hKey, String subKey, String variable, int intValue)
	{
		m_hKey = hKey;
		m_subKey = subKey;
		m_variable = variable;
		m_intValue = intValue;
	}
	public String gethKey() {
		return m_hKey;
	}
	public int getintValue() {
		return m_intValue;
	}
	public String getstringValue() {
		return m_stringValue;
	}
	public String getsubKey() {
		return m_subKey;
	}
	public String getvariable() {
		return m_variable;
	}
	public void sethKey(String value) {
		m_hKey = value;
	}
	public void setintValue(int value) {
		m_intValue = value;
	}	
	/**
	 * Setting a string later turns an int setting into a string write.
	 */
	public void setstringValue(String value) {
		m_stringValue = value;
	}
	public void setsubKey(String value) {
		m_subKey = value;
	}
	public void setvariable(String value) {
		m_variable = value;
	}
}
