/*
 * Listener for the state-file XML decoder that discards each reported exception and only prints a
 * notice.
 */
package com.drarirex.pt.environmentmanagement.hub;

import java.beans.ExceptionListener;

class HubStateInformationEL implements ExceptionListener {
  public void exceptionThrown(Exception e) {
    //throw away the exception for now.
    System.out.println(
        "HubStateInformation object is being upgraded to use XMLEncoding.");
  }
}
