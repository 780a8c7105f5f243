/*
 * Collects every exception a java.beans decoder reports, in the order they arrive, so XMLEncoding
 * can check after decoding whether it failed and rethrow the first one.
 */
package com.drarirex.pt.changeassistant;

import java.beans.ExceptionListener;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class _ExceptionListener implements ExceptionListener {

  public void exceptionThrown(Exception e) {
    m_exceptions.add(e);
  }

  public boolean hasExceptions() {
    return !m_exceptions.isEmpty();
  }

  public List getExceptions() {
    // Returns a read-only view, so callers cannot change the recorded list.
    return Collections.unmodifiableList(m_exceptions);
  }

  List m_exceptions = new LinkedList();
}
