package com.drarirex.pt.ppm.agent;

import com.drarirex.pt.ppm.api.IPSPerfLogger;

/**
 * Defines additional interfaces that the agent's version of transactions should provide.
 * These functions are not part of the public API
 * for a generic performance monitor agent.
 * They are necessary for some of the tight binding between PPM agent classes.
 */
public interface TransInternal
{
  
  /** @return access to the logger */
  public IPSPerfLogger getLogger();
}
