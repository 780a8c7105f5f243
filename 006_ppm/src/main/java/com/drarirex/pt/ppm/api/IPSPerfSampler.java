package com.drarirex.pt.ppm.api;

/**
 * This defines a sampler that the agent can call every nSampleSeconds
 */
public interface IPSPerfSampler
{
  /**
   * Agent calls this every n samples seconds.
   * @param agent The agent making the call
   */
  void sample( IAgent agent );
}
