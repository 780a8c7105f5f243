/*
 * Gets the shared HubStateInformation and sets its last used peer ID to 1. It saves that state,
 * then adds three peers, foo4 to foo6, with identical numeric arguments.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.hub.HubStateInformation;

public class TestHubStateInformation {
	public static void main(String[] args){
		HubStateInformation state = HubStateInformation.getStateInforInstance();
		state.setLastUsedPeerID(1L);
		state.saveStateInformation();
		state.addPeer(-1, "foo4", 1, 10);
		state.addPeer(-1, "foo5", 1, 10);
		state.addPeer(-1, "foo6", 1, 10);
	}
}
