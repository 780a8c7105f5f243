package com.drarirex.pt.integrationgateway.qas;

import java.io.File;

/**
 *Singleton Synchronization class
 *
 */
public class QASFileSynchronizer
{
  private static QASFileSynchronizer fileSynchronizer = null;
  private void QASFileSynchronizer(){}

  /**
   * Creation is synchronized so concurrent first calls share one instance. Its monitor is the one
   * all waiters and notifiers must use.
   */
  public static synchronized QASFileSynchronizer getInstance()
  {
    if(fileSynchronizer == null)
    {
      fileSynchronizer = new QASFileSynchronizer();
    } //fi

    return fileSynchronizer;
  } //End of method getInstance

  public synchronized boolean waitForFile(String fileName, int timeoutSeconds)
  {
    boolean retValue = false;
    // The multiplication is done in int before widening, so timeoutSeconds must stay at or below
    // 2147483. Zero or less skips waiting entirely.
    long timeoutMillis = timeoutSeconds * 1000;
    long currTime = System.currentTimeMillis();
    File blockFile = new File(fileName);
    retValue = blockFile.exists();
    while(timeoutMillis > 0 && !retValue)
    {
      try
      {
        // A wake can come from notifyFileCreation or be spurious. The file is rechecked and only
        // elapsed time is deducted. An interrupt returns the last check.
        wait(timeoutMillis);
        retValue = blockFile.exists();
        long now = System.currentTimeMillis();
        timeoutMillis -= (now - currTime);
        currTime = now;
      } //End of try
      catch(InterruptedException intEx)
      {
        // Simply return the boolean value
        return retValue;
      } //End of catch
    } //End of while

    return retValue;
  } //End of method waitForFile

  public synchronized void notifyFileCreation()
  {
    // Wakes every waiter; each one rechecks its own file name.
    notifyAll();
  } //End of method notifyFileCreation
}
