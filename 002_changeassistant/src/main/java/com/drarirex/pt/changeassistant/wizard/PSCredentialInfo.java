/*
 * Holds the company, customer and user details and the password for a logon, as plain fields with
 * matching getters and setters and no checks. The password array is stored and returned as the
 * same reference, not copied.
 */
package com.drarirex.pt.changeassistant.wizard;

/**
 * A data store for user and customer credential info.
 */
public class PSCredentialInfo extends PSUGInfo {
	public PSCredentialInfo() {
	}

	public void setCompanyName(String name) {
		m_companyName = name;
	}

	public void setCustomerID(String id) {
		m_customerID = id;
	}

	public void setCustomerType(String type) {
		m_customerType = type;
	}

	public void setUserFirstName(String name) {
		m_firstName = name;
	}

	public void setUserLastName(String name) {
		m_lastName = name;
	}

	public void setPassword(char[] password) {
		m_password = password;
	}

	public void setUsername(String name) {
		m_username = name;
	}

	public String getCompanyName() {
		return m_companyName;
	}

	public String getCustomerID() {
		return m_customerID;
	}

	public String getCustomerType() {
		return m_customerType;
	}

	public String getUserFirstName() {
		return m_firstName;
	}

	public String getUserLastName() {
		return m_lastName;
	}

	public String getUsername() {
		return m_username;
	}

	public char[] getPassword() {
		return m_password;
	}

	private String m_companyName;
	private String m_customerID;
	private String m_customerType;
	private String m_lastName;
	private String m_firstName;
	private String m_username;
	private char[] m_password;
}
