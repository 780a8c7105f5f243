/*
 * Contract for a transaction type that reports a whole operation in one send carrying an iteration
 * count, instead of separate start, update and stop calls. A caller checks isTransactionMasked,
 * builds params and contexts with newParams and newContexts, fills them and sends with the current
 * or a given time. The constants split a filter mask into a level in the low four bits and a
 * sampling flag above them.
 */
package com.drarirex.pt.ppm.api;

import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;

/**
 * Defines a simplified interface that can used to create and monitor transactions.
 * Transactions are defined in TransactionSet XML METADATA.
 */
public interface IPSPerfSummaryTrans
{
    /** Mask for the filter level bits. */
    public static final int FILTER_BIT_MASK = 15;

    /** Filter levels. */
    public static final int FILTER_NO_OVERRIDE  = 0;
    /**
     * Levels fit inside FILTER_BIT_MASK (15), so mask & FILTER_BIT_MASK gives back the level. For
     * example, FILTER_VERBOSE | ALLOW_SAMPLING is 21, and 21 & 15 returns 5.
     */
    public static final int FILTER_STANDBY  = 1;
    public static final int FILTER_STANDARD = 4;
    public static final int FILTER_VERBOSE  = 5;
    public static final int FILTER_DEBUG    = 6;

    /**
     * Turn on sampling support for this trans.
     * Or in this bit with your own filtering level.
     * mask = FILTER_VERBOSE | ALLOW_SAMPLING
     */
    public static final int ALLOW_SAMPLING = 16;
    /**
     * Zero, so OR-ing it in leaves the level as it is. Testing mask & ALLOW_SAMPLING tells the two
     * cases apart: 21 & 16 is 16, while 5 & 16 is 0.
     */
    public static final int DISALLOW_SAMPLING = 0;
    
    /** 
     * Create a new list of contexts that is relative to this transaction.
     * This is simply a convenience function so programs don't have to
     * have two sets of values for each of the methods that take contexts.
     *
     * @return the new context
     */
    public IPSPerfContexts newContexts();


    /** 
     * Create a new parameter list.
     * This is a convenience function so programs don't have to
     * distinguish between interfaces they expect to be implemented once
     * and implemented by PS agents.
     *
     * @return a new transaction parameter list.
     */
    public IPSPerfParams newParams();
  
  /**
   * Whether this transaction is currently masked.
   * @return true means don't send any information about what is about to happen.
   */
  public boolean isTransactionMasked();
  /**
   * Create and fire off a summary transaction which takes an iteration count.
   * The current time is used for the transaction time.
   * @param operId The operId is a string that is descriptive of the work this transaction is doing.
   * @param nIterations A combined count of the iterations that have happened for this operation.
   * @param params The transaction parameter block filled in to send
   * @param contexts The transaction contexts to send
   * @param data Additional Raw data to store
   */
  public void send( String operId, int nIterations, IPSPerfParams params, IPSPerfContexts contexts, String data );

  /** 
   * Create and fire off a summary transaction which takes an iteration count and a specific time.
   * @param operId The operId is a string that is descriptive of the work this transaction is doing.
   * @param time Specified time
   * @param nIterations A combined count of the iterations that have happened for this operation.
   * @param params The transaction parameter block filled in to send
   * @param contexts The transaction contexts to send
   * @param data Additional Raw data to store
   */
  public void send( String operId, long time, int nIterations, IPSPerfParams params, IPSPerfContexts contexts, String data );
}
