/*
 * A serializable, iterable collection of commands whose length is reported as a long.
 */
package com.drarirex.pt.environmentmanagement.core;

import java.io.Serializable;
import java.util.Iterator;

public interface ICommandList extends  Serializable
{
	public Iterator iterator();
	public void add(ICommand command);    
	public long length();
	

}
