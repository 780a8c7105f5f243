/*
 * Public fields with no checks or copying; the fixed serialVersionUID keeps serialized forms
 * readable while the set of fields stays the same.
 */
package com.drarirex.pt.e1.ppm.common;

import java.io.Serializable;

/**
 * The monitor's answer to a registration: the agent id, its instance-id prefix (0 means not
 * accepted), the monitor system id and the first configuration.
 */
public class RegistrationResponse implements Serializable
{
  static final long serialVersionUID = 1L;
  public ConfigState m_config;
  public long m_nID;
  public int m_nPrefix;
  public String m_sMonitorSystemID;
}
