package com.drarirex.pt.e1.ppm.api;

import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.logging.Logger;
import com.drarirex.pt.ppm.agent.TransInternal;

/**
 * The IPSPerfContexts class represents the context values (Inst Parameters for people soft)
 * that can be thought of as breadcrumb for any Trans, SummaryTrans or Event.
 * 
 */
public class IPSPerfContexts
{
	private static final Logger LOGGER =
		JdeLog.getLogger(IPSPerfContexts.class.getName());

	public static final int NCONTEXTS = 3;
	public static final int CONTEXT_MAX_LEN = 254;

	// Instance variables
	private TransInternal m_creatorTrans;
	/**
	 * Both arrays always have NCONTEXTS (3) slots. The getters return them directly, so callers
	 * see the live values and can change them.
	 */
	private String[] m_sContexts = new String[NCONTEXTS];
	private int[] m_nContextIDs = new int[NCONTEXTS];

	/**
	 * Constructor
	 */
	public IPSPerfContexts(TransInternal creatorTrans)
	{
		super();
		m_creatorTrans = creatorTrans;
	}

	/**
	 * @return the m_sContexts
	 */
	public String[] getContexts()
	{
		return m_sContexts;
	}

	/**
	 * @return the m_nContextIDs
	 */
	public int[] getIDs()
	{
		return m_nContextIDs;
	}

	/**
	 * Change a context using given ID and value. The index can be any
	 * value between 0 to NCONTEXTS - 1; longer values are truncated to
	 * CONTEXT_MAX_LEN.
	 */
	public void set(int index, int nID, String sContext)
	{
		try
		{            
			// An out-of-range index is logged through the creator's logger and ignored, and
			// existing slots stay unchanged.
			if (index < 0 || index >= NCONTEXTS)
			{
				m_creatorTrans.getLogger().log(
					"Index out of bounds " + index);
				return;
			}
			// Only non-null values are truncated: a 300-character value keeps its first 254
			// characters, and null is stored as is.
			if (sContext != null && sContext.length() > CONTEXT_MAX_LEN)
			{
				sContext = sContext.substring(0, CONTEXT_MAX_LEN);
			}
			m_sContexts[index] = sContext;
			m_nContextIDs[index] = nID;
		}
		catch (Exception e)
		{
			LOGGER.error(
				"Unable to set the context value.  ",
				e);
		}
	}

	/**
	 * Change 3 contexts using given ID and values.
	 * 
	 * @param nID0
	 * @param sContext0
	 * @param nID1
	 * @param sContext1
	 * @param nID2
	 * @param sContext2
	 */
	public void set(
		int nID0,
		String sContext0,
		int nID1,
		String sContext1,
		int nID2,
		String sContext2)
	{
		// This variant writes slots 0 to 2 directly and does not truncate to CONTEXT_MAX_LEN.
		m_nContextIDs[0] = nID0;
		m_nContextIDs[1] = nID1;
		m_nContextIDs[2] = nID2;
		m_sContexts[0] = sContext0;
		m_sContexts[1] = sContext1;
		m_sContexts[2] = sContext2;
	}
	
}

//endclass IPSPerfContexts
