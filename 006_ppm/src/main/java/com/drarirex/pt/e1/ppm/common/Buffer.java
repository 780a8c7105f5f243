/*
 * Producers call add under the object's lock; a sender calls flip to take the whole list and start
 * over, after which getDropped reports the drops counted before that flip.
 */
package com.drarirex.pt.e1.ppm.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The agent's in-memory buffer of data waiting to be sent. Items are stored as clones; with
 * merging on, an item whose key is already buffered is merged into the buffered one (a start,
 * update and stop of one transaction instance become one item). Once the size passes the
 * maximum, droppable items are dropped and counted.
 */
public class Buffer
{
  private final boolean m_bMerge;
  private List m_items = new ArrayList();
  private Map m_byKey = new HashMap();
  private int m_nSize = 0;
  /**
   * Starts from a default ConfigState's maximum until setMaxSize changes it.
   */
  private int m_nMaxSize = new ConfigState().mMaxBufferSize;
  private int m_nDropped = 0;
  private int m_nLastDropped = 0;

  public Buffer(boolean bMerge)
  {
    m_bMerge = bMerge;
  }

  /** @return 1 when the item is buffered or merged, 0 when it is dropped. */
  public synchronized int add(IData item)
  {
    // Without merging, no key map is kept and every item is stored separately.
    IData old = m_bMerge ? (IData) m_byKey.get(item.key()) : null;
    if (old != null)
    {
      // A merge changes the size by the difference (an old size of 40 and a new size of 60 add 20)
      // and is never dropped, even above the maximum.
      m_nSize += item.size() - old.size();
      old.copyFrom(item);
      return 1;
    }
    // Only droppable items are refused: with a maximum of 100 and a size of 90, a droppable item
    // of 10 is kept and one of 11 is dropped, while a non-droppable item is always stored.
    if (m_nSize + item.size() > m_nMaxSize && item.isDroppable())
    {
      m_nDropped++;
      return 0;
    }
    IData copy = (IData) item.clone();
    m_items.add(copy);
    if (m_bMerge)
      m_byKey.put(copy.key(), copy);
    m_nSize += copy.size();
    return 1;
  }

  public synchronized int count()
  {
    return m_items.size();
  }

  public synchronized int size()
  {
    return m_nSize;
  }

  /** Hands out the buffered items and starts an empty buffer; getDropped then tells how many were dropped before. */
  public synchronized List flip()
  {
    List ret = m_items;
    m_items = new ArrayList();
    m_byKey = new HashMap();
    m_nSize = 0;
    m_nLastDropped = m_nDropped;
    m_nDropped = 0;
    return ret;
  }

  public synchronized int getDropped()
  {
    return m_nLastDropped;
  }

  public synchronized void setMaxSize(int nMaxSize)
  {
    m_nMaxSize = nMaxSize;
  }
}
