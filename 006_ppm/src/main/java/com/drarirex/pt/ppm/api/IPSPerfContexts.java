/*
 * Holds up to three context id and value pairs in two parallel fixed-size arrays, indexed 0 to 2.
 * The indexed set checks the index, cuts values to 254 characters and logs bad indexes through the
 * creating transaction's logger. The six-argument set fills all three slots directly. getContexts
 * and getIDs return the backing arrays themselves, so later set calls show through to anyone
 * already holding them.
 */
package com.drarirex.pt.ppm.api;

import com.drarirex.pt.ppm.agent.TransInternal;

/** Contexts are represented by a CONTEXT-VALUE structs in the configuration.
 *  A CONTEXT-VALUE defines a context object with an internal name.
 *  To update a value in a trans the application sets the object for the CONTEXT-VALUE
 *  completely (it does not set individual fields in the context).
 */
public class IPSPerfContexts
{
  public static final int NCONTEXTS = 3;
  public static final int CONTEXT_MAX_LEN = 254;
      
  private String[] m_sContexts = new String[NCONTEXTS];
  private int[] m_nContextIDs = new int[NCONTEXTS];
  private TransInternal m_creatorTrans;
  
  
  /**
   * Constructor.
   *
   * @param creator The transaction (or other object) that created this object.
   */
  public IPSPerfContexts( TransInternal creator )
  {
    m_creatorTrans = creator;
  }
  
  /** Non-API Function.
   * @return The contexts data needed to monitor the values in NVSF.
   */
  public String[] getContexts()
  {
    return m_sContexts;
  }

  /** Non-API Function.
   * @return The context ids.
   */
  public int[] getIDs()
  {
    return m_nContextIDs;
  }
        
  /** 
   * Put a context in the list. If sVal is null, the Context-object is null.
   * @param nContextIdx 0, 1, or 2. Maps to CONTEXT-VALUE-1,.-2, and -3
   * @param nContextID  Matches to context object.
   * @param sVal Value of context.
   */
  public void set( int nContextIdx, int nContextID, String sVal )
  {
    try
    {
      // An index outside 0 to 2, such as 3 or -1, stores nothing and is only logged. A
      // 300-character value keeps its first 254 characters.
      if (nContextIdx >= 0 && nContextIdx < NCONTEXTS)
      {
        if( sVal != null && sVal.length() > CONTEXT_MAX_LEN )
          sVal = sVal.substring( 0, CONTEXT_MAX_LEN );
        m_sContexts[nContextIdx] = sVal;
        m_nContextIDs[nContextIdx] = nContextID;
      }
      else
        m_creatorTrans.getLogger().log( "Index out of bounds " + nContextIdx);
    }
    catch( Exception x )
    {
      // Exceptions here, including one from a missing creator or logger, go to standard error and
      // are not thrown.
      System.err.println( x.getMessage() );
      x.printStackTrace();
    }
  }
    
  /**
   * Fill in all 3 contexts. Pass null for any context.
   */
  public void set( int id1, String val1, 
                   int id2, String val2, 
                   int id3, String val3 )
  {
    // Values are stored as given, without the 254-character cut that the indexed set applies.
    m_nContextIDs[0] = id1;
    m_nContextIDs[1] = id2;
    m_nContextIDs[2] = id3;
    
    m_sContexts[0] = val1;
    m_sContexts[1] = val2;
    m_sContexts[2] = val3;
  }
  
}
