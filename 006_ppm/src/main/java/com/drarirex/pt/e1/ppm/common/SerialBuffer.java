/*
 * Stores the header and the item list as given, without copying; serializing this object requires
 * every item in the list to be serializable.
 */
package com.drarirex.pt.e1.ppm.common;

import java.io.Serializable;
import java.util.List;

/**
 * One post of buffered data to the monitor: the agent's header and the items.
 */
public class SerialBuffer implements Serializable
{
  static final long serialVersionUID = 1L;
  public BufferHeaderData m_header;
  public List m_items;

  public SerialBuffer(BufferHeaderData header, List items)
  {
    m_header = header;
    m_items = items;
  }
}
