/*
 * A unit of work run against a peer, where execute reports success. Implementations must be
 * serializable.
 */
package com.drarirex.pt.environmentmanagement.core;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.Serializable;

public interface ICommand extends Serializable
{
    public boolean execute(IPeer peer)throws BaseEMFException;
}
