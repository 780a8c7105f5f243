package com.drarirex.pt.e1.ppm.api;

import com.drarirex.pt.ppm.api.IPSPerfLogger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.logging.Logger;
import com.drarirex.pt.ppm.agent.TransInternal;

/**
 * The IPSPerfParams class represents the metric values that can be thought of as 
 * breadcrumb for any Trans, SummaryTrans or Event.
 * 
 */
public class IPSPerfParams
{
	private static final Logger LOGGER =
		JdeLog.getLogger(IPSPerfParams.class.getName());

	/**
	 * Slots 0 to 5 hold numbers (Long or Double). The last slot, index 6, is kept for the string
	 * metric, which the log messages call Metric 7.
	 */
	public static final int NMETRICS = 7;
	private static final int STRINGMETRIC_MAXLEN = 128;

	// Instance variables
	private TransInternal m_creatorTrans;
	/**
	 * getMetrics returns this array directly, so callers see later updates.
	 */
	private Object[] m_oValues = new Object[NMETRICS];

	/**
	 * Constructor
	 */
	public IPSPerfParams(TransInternal creatorTrans)
	{
		super();
		m_creatorTrans = creatorTrans;
	}

	/**
	 * @return the m_oValues
	 */
	public Object[] getMetrics()
	{
		return m_oValues;
	}

	/**
	 * Set a generice object value to the metric. The values are only accepted if
	 * the actual object matches the expected type for the metric identified by 
	 * its index. Else nothing happens.
	 */
	private void set(int nIndex, Object oValue)
	{
		try
		{
			IPSPerfLogger logger = m_creatorTrans.getLogger();
			if (nIndex < 0 || nIndex >= NMETRICS)
			{
				logger.log(
					"Index out of bounds " + nIndex);
				return;
			}
			// Slot types are enforced here: a String at any index but 6, or a number at index 6,
			// is logged and dropped. Null passes both checks, so any slot can be cleared.
			if (oValue != null && (oValue instanceof String) 
					&& (nIndex != (NMETRICS - 1)))
			{
				logger.log(
					"String value only allowed in Metric " + NMETRICS);
				return;
			}
			if (oValue != null && !(oValue instanceof String) 
					&& (nIndex == (NMETRICS - 1)))
			{
				logger.log(
					"Numeric value not allowed in Metric " + NMETRICS);
				return;
			}
			
			m_oValues[nIndex] = oValue;
		}
		catch (Exception e)
		{
			LOGGER.error(
				"Unable to set the context value.  ",
				e);
		}
	}
	/**
	 * Set a numeric value
	 */
	public void setNumeric(int index, long nValue)
	{
		set(index, new Long(nValue));
	}
	
	/**
	 * Set a numeric value
	 */
	public void setNumeric(int index, double dValue)
	{
		set(index, new Double(dValue));
	}
		
	/**
	 * Set a counter value
	 */
	public void setCounter(int index, long nValue)
	{
		set(index, new Long(nValue));
	}
	
	/**
	 * Set a counter value
	 */
	public void setCounter(int index, double dValue)
	{
		set(index, new Double(dValue));
	}
		
	/**
	 * Set a gauge value
	 */
	public void setGauge(int index, long nValue)
	{
		set(index, new Long(nValue));
	}
	
	/**
	 * Set a gauge value
	 */
	public void setGauge(int index, double dValue)
	{
		set(index, new Double(dValue));
	}
	
	/**
	 * Set string metric #7
	 */
	public void setString(int nIndex, String sString)
	{
		String sMetricString = sString;
		
		// Strings longer than 128 characters keep their first 128. Null is passed on and clears
		// the slot.
		if (sString != null && sString.length() > STRINGMETRIC_MAXLEN)
			sMetricString = sString.substring(0, STRINGMETRIC_MAXLEN);
			
		set(nIndex, sMetricString);
	}
		
	/**
	 * Set a generice object value to the metric without checking its type.
	 * Out-of-range indexes are ignored.
	 */
	private void setV2(int nIndex, Object oValue)
	{
		// The V2 setters skip the type checks: any value goes into any valid index, and an
		// out-of-range index is dropped without logging.
		try
		{
			if (nIndex < 0 || nIndex >= NMETRICS)
			{
				return;
			}
			
			m_oValues[nIndex] = oValue;
		}
		catch (Exception e)
		{
			System.err.println(e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Set a numeric value
	 */
	public void setNumericV2(int index, long nValue)
	{
		setV2(index, new Long(nValue));
	}
	
	/**
	 * Set a numeric value
	 */
	public void setNumericV2(int index, double dValue)
	{
		setV2(index, new Double(dValue));
	}
		
	/**
	 * Set a counter value
	 */
	public void setCounterV2(int index, long nValue)
	{
		setV2(index, new Long(nValue));
	}
	
	/**
	 * Set a counter value
	 */
	public void setCounterV2(int index, double dValue)
	{
		setV2(index, new Double(dValue));
	}
	
	/**
	 * Set a gauge value
	 */
	public void setGaugeV2(int index, double dValue)
	{
		setV2(index, new Double(dValue));
	}
	
	/**
	 * Set a string metric, truncated to STRINGMETRIC_MAXLEN
	 */
	public void setStringV2(int nIndex, String sString)
	{
		if (sString != null && sString.length() > STRINGMETRIC_MAXLEN)
			sString = sString.substring(0, STRINGMETRIC_MAXLEN);
			
		setV2(nIndex, sString);
	}	
}

//endclass IPSPerfParams
