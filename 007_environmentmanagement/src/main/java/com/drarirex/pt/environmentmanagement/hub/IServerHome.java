/*
 * Factory contract whose create call yields a new IServer.
 */
package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

public interface IServerHome
{
	public IServer create() throws BaseEMFException;
}
