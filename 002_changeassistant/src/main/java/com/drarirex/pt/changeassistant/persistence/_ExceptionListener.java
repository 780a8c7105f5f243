/*
 * Collects every exception the bean encoder reports, in order, and exposes them as a read-only
 * list. LoggingXMLEncoder fails a write with the first one.
 */
package com.drarirex.pt.changeassistant.persistence;

import java.beans.ExceptionListener;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class _ExceptionListener implements ExceptionListener
{
	public void exceptionThrown (Exception e)
	{
		m_exceptions.add(e);
	}

	public boolean hasExceptions ()
	{
		return !m_exceptions.isEmpty();
	}

	public java.util.List getExceptions ()
	{
		return java.util.Collections.unmodifiableList(m_exceptions);
	}

	java.util.List m_exceptions = new java.util.LinkedList();
}
