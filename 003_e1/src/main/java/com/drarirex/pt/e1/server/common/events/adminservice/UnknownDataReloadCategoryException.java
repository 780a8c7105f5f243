/*
 * Checked exception with only a message constructor, so no underlying cause can be attached to it.
 */
package com.drarirex.pt.e1.server.common.events.adminservice;

/**
 * Raised when a data reload names no known cache category.
 */
public class UnknownDataReloadCategoryException extends Exception
{
	public UnknownDataReloadCategoryException(String message)
	{
		super(message);
	}
}
