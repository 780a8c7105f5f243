package com.drarirex.pt.e1.ppm.api;

import com.drarirex.pt.ppm.api.IPSAgentStateNotifier;

/**
 * This class implements the callbacks that will take place inside the
 * IPSAgentStateNotifier that is a member of the agent.
 * 
 */
public class IPSAgentStateNotifierImpl implements IPSAgentStateNotifier
{
	/*
	 * Set this flag to true if the IPSAgentStateNotifier callback is called to
	 * indicate that new settings for the agent were read succesfully from the
	 * database at this time.
	 */
	private boolean m_javaConfigIsChanged = false;

	/**
	 * Constructor
	 */
	public IPSAgentStateNotifierImpl()
	{
		super();
	}

	/**
	 * Callback function that is indicating the agent is going to flush. This is
	 * the good time to check whether new settings have been read successfully
	 * from the database.
	 */
	public void onBufferFlush()
	{
	}

	/**
	 * Callback function that is indicating new settings were read successfully.
	 * This is the good time to check whether setting have changed since last
	 * time.
	 */
	public void onFilterChange(int nFilterMask, int nSamplingRate)
	{
		// The mask and rate arguments are ignored. Any successful settings read just raises the
		// flag, and it stays raised until a caller clears it with setJavaConfigIsChanged(false).
		m_javaConfigIsChanged = true;
	}

	/**
	 * @return Returns whether a new setting was read successfully since the
	 *         flag has been cleared last.
	 */
	public boolean isJavaConfigChanged()
	{
		return m_javaConfigIsChanged;
	}

	/**
	 * set the memeber flag
	 * 
	 * @param javaConfigIsChanged
	 */
	public void setJavaConfigIsChanged(boolean javaConfigIsChanged)
	{
		m_javaConfigIsChanged = javaConfigIsChanged;
	}

}
