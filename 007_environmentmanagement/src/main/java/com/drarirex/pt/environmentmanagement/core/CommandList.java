/*
 * Keeps commands in insertion order in a LinkedList. The iterator walks them in that order, and
 * length reports the list size as a long.
 */
package com.drarirex.pt.environmentmanagement.core;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class CommandList implements ICommandList
{
    public void add(ICommand command)
    {
    	m_CommandList.add(command);
    }
    public Iterator iterator()
    {
		return  m_CommandList.iterator();
    }    
    public long length()
    {
    	return m_CommandList.size();
    }	    
   List m_CommandList = new LinkedList();

    
}
