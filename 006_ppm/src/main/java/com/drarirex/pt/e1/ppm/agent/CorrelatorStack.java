/*
 * Holds nested correlators last-in first-out under one lock; push and pop set and clear each
 * correlator's on-stack flag, so the flag is true exactly while it is held here, and clear pops
 * every entry so that every flag is reset.
 */
package com.drarirex.pt.e1.ppm.agent;

import java.util.ArrayList;

/**
 * The agent's stack of nested transaction correlators; the top is the current one.
 */
public class CorrelatorStack
{
  private final ArrayList m_stack = new ArrayList();

  public synchronized void push(Correlator c)
  {
    c.setOnStack(true);
    m_stack.add(c);
  }

  /** @return the top correlator, or null when the stack is empty. */
  public synchronized Correlator peek()
  {
    return m_stack.isEmpty() ? null : (Correlator) m_stack.get(m_stack.size() - 1);
  }

  public synchronized Correlator pop()
  {
    if (m_stack.isEmpty())
      return null;
    Correlator c = (Correlator) m_stack.remove(m_stack.size() - 1);
    c.setOnStack(false);
    return c;
  }

  public synchronized void clear()
  {
    while (pop() != null)
      ;
  }
}
