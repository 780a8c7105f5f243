/*
 * Implemented by objects that report a channel name as a string.
 */
package com.drarirex.pt.environmentmanagement.peer;

public interface IRequiresChannel
{
	public String getChannel();
}
