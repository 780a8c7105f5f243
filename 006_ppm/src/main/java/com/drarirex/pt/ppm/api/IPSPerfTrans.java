package com.drarirex.pt.ppm.api;

import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;

/**
 * A transaction definition, from which monitored instances are started.
 * Transactions are defined in TransactionSet XML METADATA.
 */
public abstract class IPSPerfTrans
{
  /** Start an instance now with the initial parameters, contexts and extra data. */
  public abstract IPSPerfTransInst start( IPSPerfParams params, IPSPerfContexts contexts, String data );

  /** Start an instance at time (0 is now) with its own timeout (0 or less is the agent's default). */
  public abstract IPSPerfTransInst start( long time, int timeout, IPSPerfParams params,
                                          IPSPerfContexts contexts, String data );

  /** @return true means don't send any information about what is about to happen. */
  public abstract boolean isTransactionMasked();

  /** @return a new list of contexts relative to this transaction. */
  public abstract IPSPerfContexts newContexts();

  /** @return a new transaction parameter list. */
  public abstract IPSPerfParams newParams();
}
