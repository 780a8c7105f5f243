package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.common.util.PSNameValuePair;

import java.io.File;
import java.util.Vector;

/**
 * A wrapper class for the server credentials as well as the environment data.
 * 
 *
 */
public class PSUploadInfo extends PSCredentialInfo
{
	/**
	 * Title of the wizard
	 */
	public static final String UPLOAD_TILE = "Upload Environment";

	private boolean m_authenticate;

	private String m_directory;

	private File[] m_fileList;

	private PSHttpSession m_httpSession;

	private boolean m_launchCCUpdSearch;

	private Vector m_properties = null;

	/**
	 * Constructor
	 */
	public PSUploadInfo()
	{}

	public String getDirectory()
	{
		return (m_directory);
	}

	public File[] getFileList()
	{
		return (m_fileList);
	}

	public PSHttpSession getHttpSession()
	{
		return m_httpSession;
	}

	/**
	 * Drains the stored pairs, so a second call returns null until new pairs are set. Also null
	 * when no pairs were set.
	 */
	public PSNameValuePair[] getPropertyNameValue()
	{
		PSNameValuePair[] ary = null;
		if (m_properties != null && m_properties.size() > 0)
		{
			ary = new PSNameValuePair[m_properties.size()];
			m_properties.copyInto(ary);
			m_properties.clear();
			m_properties = null;
		}
		return ary;
	}

	public boolean isLaunchCCUpdateSearch()
	{
		return m_launchCCUpdSearch;
	}

	/* setters */
	/**
	 * Sets the target directory where the environments will be saved.
	 * 
	 * @param directory The target directory.
	 */
	public void setDirectory(String directory)
	{
		// Only one trailing separator is removed, e.g. "/tmp/up/" becomes "/tmp/up".
		m_directory = (directory.endsWith(File.separator) ? directory
				.substring(0, directory.length() - 1) : directory);
	}

	/**
	 * Sets the list of files that will be uploaded.
	 * 
	 * @param files
	 *            The files to upload; a null list is ignored.
	 */
	public void setFileList(File[] files)
	{
		// A null list keeps the previous one.
		if (files == null)
			return;
		m_fileList = files;
	}

	public void setHttpSession(PSHttpSession session)
	{
		m_httpSession = session;
	}

	public void setLaunchCCUpdateSearch(boolean launchCCUpdSearch)
	{
		m_launchCCUpdSearch = launchCCUpdSearch;
	}

	public void setPropertyNameValue(String name, String value)
	{
		if (m_properties == null)
		{
			// Created on the first pair and dropped again when the pairs are read.
			m_properties = new Vector();
		}

		m_properties.add(new PSNameValuePair(name, value));
	}

}
