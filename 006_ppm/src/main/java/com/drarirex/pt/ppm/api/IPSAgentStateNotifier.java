package com.drarirex.pt.ppm.api;

/**
 * Describes the methods that an agent state notifier must implement.
 */
public interface IPSAgentStateNotifier
{
  /**
   * Called when filter change happens.
   * @param nMask The filter Mask.
   * @param nLevel The filter Level.
   */
  void onFilterChange(int nMask, int nLevel);
  
  /**
   * Called when flush happens.
   */
  void onBufferFlush();
}
