/*
 * Stores one user guide URL as a new string copy; null throws.
 */
package com.drarirex.pt.changeassistant.wizard;

/**
 * Contains user guide data.
 */
public class PSUGInfo {

	private String m_url;

	public void setURL(String url) {
		m_url = new String(url);
	}

	public String getURL() {
		return m_url;
	}
}
