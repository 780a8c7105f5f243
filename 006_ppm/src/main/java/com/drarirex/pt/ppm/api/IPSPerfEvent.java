/*
 * Contract for one-shot performance events. A caller gets a parameter list from newParams, fills
 * it and calls send once, stamped either with the current time or with a given one. The constants
 * define filter levels 0 to 6 and a separate sampling flag that is combined with a level.
 */
package com.drarirex.pt.ppm.api;

import com.drarirex.pt.e1.ppm.api.IPSPerfParams;

/**
 * Interface that defines a events that can be sent to performance monitor.
 * Events are defined in EventSet XML METADATA.
 * Events don't have a duration so there are no start and stop methods (there is just a single send).
 * Events are immutable while transactions may be updatable once created.
 */

public interface IPSPerfEvent
{
    /** Parameter filter levels.<br> 
     * These are used to suppress events that normal users
     * don't want to see. Be careful with rules on filter locations.
     */
    public static final int FILTER_NO_OVERRIDE  = 0;  
    /**
     * Levels rise with detail from standby to debug. All of them are below 16, so a level and
     * ALLOW_SAMPLING can be joined with OR without overlapping, e.g. FILTER_WARNING |
     * ALLOW_SAMPLING is 19.
     */
    public static final int FILTER_STANDBY  = 1;
    public static final int FILTER_ERROR  = 2;
    public static final int FILTER_WARNING  = 3;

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
     * Zero, so OR-ing it into a mask leaves the level unchanged, e.g. FILTER_STANDARD |
     * DISALLOW_SAMPLING is still 4.
     */
    public static final int DISALLOW_SAMPLING = 0;
    

  /** Create a new parameter list.
   * This is a convenience function so programs don't have to
   * distinguish between interfaces they expect to be implemented once
   * and implemented by PS agents.
   *
   * @return a new event parameter list.
   */
  public IPSPerfParams newParams();

  
  /**
   * Fire off an event.
   * The current time is used for the event time
   * and correlator identifies relationship to current transaction.
   * The application fills in the transaction parameters.
   * @param params The parameter block filled in to send
   * @param data Additional Raw data to store
   */
  public void send( IPSPerfParams params, String data );

  /**
   * Fire off an event at a specified time.
   * The correlator identifies relationship to current transaction.
   * The application fills in the transaction parameters.
   * @param time Specified time
   * @param params The parameter block filled in to send
   * @param data Additional Raw data to store
   */
  public void send( long time, IPSPerfParams params, String data );

}
