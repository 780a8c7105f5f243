/*
 * Relays Job objects from an observed source to this object's own observers. update stores an
 * incoming Job and calls run on the caller's thread, which marks the state changed and notifies
 * with the stored job.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.Job;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.util.Observable;

public class ToolsUpgradeObserver extends Observable 
implements java.util.Observer, Runnable {

  private boolean isTrue = true;
  private Thread thread;
  private Job m_job;
 
  /**
   * The thread started here calls run once, forwarding whatever m_job holds at that moment, which
   * is null before any update.
   */
  public ToolsUpgradeObserver() {
	  thread = new Thread(this);
	  thread.start();
  }
  
  public void update(Observable arg0, Object arg1) {
	try {
		if(arg1 instanceof Job){
		  m_job = (Job) arg1;	
		  run();
		}	
	}
	catch (Exception e) {
		Logger.caught(e);
	}
  }
		
  public void run() {
      setChanged();
      notifyObservers(m_job);
  }
}
