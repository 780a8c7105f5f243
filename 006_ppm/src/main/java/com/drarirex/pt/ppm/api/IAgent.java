package com.drarirex.pt.ppm.api;

/**
 * The agent as handed to a sampler.
 */
public interface IAgent
{
  /**
   * @param nEventSetID the metaData event-set id this event is part of
   * @param nEventID the metaData event id
   * @param nFilterLevel the nFilterLevel that this Device Instance was created in
   * @return a new event
   */
  IPSPerfEvent newEvent( int nEventSetID, int nEventID, int nFilterLevel );
}
