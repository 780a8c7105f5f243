/*
 * Counterpart to CARevalidateCommand, executed where the revalidate was requested. It signals the
 * semaphore keyed by the responding peer's id, releasing whatever is waiting on that key.
 */
package com.drarirex.pt.changeassistant.commands;

import com.drarirex.pt.changeassistant.sync.Semaphore;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.Serializable;

public class CARevalidateResponseCommand implements ICommand, Serializable {
	
	//Logger
	public transient EMFLogger _logger = EMFLogger.getInstance("EMF_CATEGORY"); 
	public String _peerid;
	public CARevalidateResponseCommand(String peerid) {
		this._peerid = peerid;
	}
	
	public boolean execute( IPeer peer ) throws BaseEMFException {
		// The key must match the one the waiting side used, so this prefix plus _peerid has to
		// stay in step with it.
		Semaphore commandSemaphore 
	        = Semaphore.getSemaphore("com.drarirex.pt.changeassistant.step."+ _peerid);
		commandSemaphore.signal();
		return true;
	}

}
