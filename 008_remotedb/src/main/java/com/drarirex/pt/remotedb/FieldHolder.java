package com.drarirex.pt.remotedb;

// This codifies the field holder semantics of PL/SQL where a Field object is an object
// reference and can be passed around in an application, while all holding the same reference.
//
// Changing the object means a simple pointer update for the caller.
class FieldHolder
{
	/**
	 * Replaces the held value; every holder of this reference sees the change.
	 */
	void setValue(Object obj)
	{
		m_Data = obj;
	}
	
	Object getValue()
	{
		return m_Data;
	}
	
	Object m_Data = null;
}
