package com.drarirex.pt.ppm.api;

import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;

/**
 * A started instance of a monitored transaction.
 */
public interface IPSPerfTransInst
{
  /** Update the parameters, contexts and extra data now. */
  public void update( IPSPerfParams params, IPSPerfContexts contexts, String data );

  /** Update the parameters, contexts and extra data at a specific time. */
  public void update( long time, IPSPerfParams params, IPSPerfContexts contexts, String data );

  /** Stop the instance now with a status; null values leave the older ones in place. */
  public void stop( int nStatus, IPSPerfParams params, IPSPerfContexts contexts, String data );

  /** Stop the instance at a specific time with a status. */
  public void stop( int nStatus, long time, IPSPerfParams params, IPSPerfContexts contexts, String data );

  /** @return the transaction correlator for this instance. */
  public String getCorrelator();
}
