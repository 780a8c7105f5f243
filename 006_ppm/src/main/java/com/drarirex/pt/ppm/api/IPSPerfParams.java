/*
 * Holds seven metric slots: slots 0 to 5 accept only non-string values, and slot 6 accepts only a
 * string capped at 128 characters. Every public setter goes through the private set, which checks
 * the index and this type rule. A value that breaks either rule is logged through the creating
 * transaction's logger and not stored. Numeric, counter and gauge setters all store the same boxed
 * Long or Double, so which kind a slot holds is not recorded. getMetrics returns the backing array
 * itself, so it reflects every later successful set.
 */
package com.drarirex.pt.ppm.api;

import com.drarirex.pt.ppm.agent.TransInternal;

/** Parameters are represented by a PARAM structs in the configuration.
 *  A PARAM defines a parameter object with an internal name.
 *  To update a value in a trans the application sets the object for the PARAM
 *  completely (it does not set individual values within the parameter).
 */
public class IPSPerfParams
{
  public static final int NMETRICS = 7;
  private static final int STRINGMETRIC_MAXLEN = 128;

  // Must be 7 to handle special case of string parameter,
  private Object[] m_oValues = new Object[NMETRICS];
    
  private TransInternal m_creatorTrans;
  
  /**
   * Constructor.
   *
   * @param creator The transaction (or other object) that created this object.
   */
  public IPSPerfParams( TransInternal creator )
  {
    m_creatorTrans = creator;
  }
  
  /** Non-API Function.
   * @return The parameter values to be monitored.
   */
  public Object[] getMetrics()
  {
    return m_oValues;
  }

  
  private void set( int nMetricIdx, Object oVal )
  {
    try
    {
      IPSPerfLogger log = m_creatorTrans.getLogger();
      
      if (nMetricIdx >= 0 && nMetricIdx < NMETRICS)
      {
        // Null passes both type checks and clears any slot. For example, setString(2, "x") is
        // logged and leaves slot 2 as it was, and setNumeric(6, 5L) is refused the same way.
        if( oVal != null && oVal instanceof String && nMetricIdx != NMETRICS-1 )
          log.log( "String value only allowed in Metric 7" );
        else if( oVal != null && !(oVal instanceof String) && nMetricIdx == NMETRICS-1 )
          log.log( "Numeric value not allowed in Metric 7");
        else
          m_oValues[nMetricIdx] = oVal;
      }
      else
        log.log( "Index out of bounds " + nMetricIdx);
    }
    catch( Exception x )
    {
      // Any exception, including one from a missing creator or logger, is written to standard
      // error and not thrown.
      System.err.println( x.getMessage() );
      x.printStackTrace();
    }
  }

  /** 
   * Put a numeric in the list.
   * @param nMetricIdx 0, 1...5. Maps to METRIC-1 through METRIC-6.
   * @param nValue Value of metric.
   */
  public void setNumeric( int nMetricIdx, long nValue )
  {
    set( nMetricIdx, new Long(nValue) );
  }
  
  /** Put a numeric in the list.
   * @param nMetricIdx 0, 1...5. Maps to METRIC-1 through METRIC-6.
   * @param dValue Value of metric.
   */
  public void setNumeric( int nMetricIdx, double dValue )
  {
    set( nMetricIdx, new Double(dValue) );
  }

  /** Put a numeric counter in the list.
   * @param nMetricIdx 0, 1...5.
   * @param nValue Value of metric.
   */
  public void setCounter( int nMetricIdx, long nValue )
  {
    set( nMetricIdx, new Long(nValue) );
  }

  /** Put a double counter in the list.
  * @param nMetricIdx 0, 1...5.
  * @param dValue Value of metric.
  */
 public void setCounter( int nMetricIdx, double dValue )
 {
   set( nMetricIdx, new Double(dValue) );
 }

   /** Put a numeric gauge in the list.
   * @param nMetricIdx 0, 1...5.
   * @param nValue Value of metric.
   */
  public void setGauge( int nMetricIdx, long nValue )
  {
    set( nMetricIdx, new Long(nValue) );
  }

  /** Put a double gauge in the list.
  * @param nMetricIdx 0, 1...5.
  * @param dValue Value of metric.
  */
 public void setGauge( int nMetricIdx, double dValue )
 {
   set( nMetricIdx, new Double(dValue) );
 }

 
 /** Put a string in the list.
   * @param nMetricIdx Should be 6.
   * @param sValue Value of metric.
   */
  public void setString( int nMetricIdx, String sValue )
  {
    // A 200-character string keeps its first 128 characters. The cut happens before the slot
    // checks, so it applies even when the index is then rejected.
    if( sValue != null && sValue.length() > STRINGMETRIC_MAXLEN )
      sValue = sValue.substring( 0, STRINGMETRIC_MAXLEN );
    set( nMetricIdx, sValue );
  }
    
    
}
