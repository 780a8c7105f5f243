/*
 * Minimal PeerSupport subclass: the constructor only calls super, recreate does nothing, and
 * getType returns the class name.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

public class TestIPeerHelperClass extends PeerSupport {
	public TestIPeerHelperClass() throws BaseEMFException {super();}
	
	public void recreate () throws BaseEMFException{}

	public String getType() { return "TestIPeerHelperClass"; }	
	}
