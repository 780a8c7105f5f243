/*
 * Single query reporting whether a cancel has been requested.
 */
package com.drarirex.pt.changeassistant.wizard;

public interface ICancelApplySource 
{
	public boolean isCanceled();
}
