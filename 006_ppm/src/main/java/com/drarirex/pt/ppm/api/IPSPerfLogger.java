package com.drarirex.pt.ppm.api;

/**
 * Defines the interface to a logger.
 * An implementation is passed to IPSPerf when the agent is initialized.
 */
public interface IPSPerfLogger
{
  /**
   * This method is called when the application has to 
   * log an error. However, it is the expectation that all exceptions 
   * will not be raised back to the application as they are handled 
   * internally. 
   * @param message The message that needs to be logged.
   */
  public void log( String message );
  
  /**
   * This method is called when the application has to 
   * log an error. However, it is the expectation that all exceptions 
   * will not be raised back to the application as they are handled 
   * internally. 
   * @param message The message that needs to be logged.
   * @param e exception thrown.
   */
  public void log( String message, Exception e );
  
  /**
   * This method is called when trace mode has been set. The application
   * can choose whether or not this metod needs to do some specific trace
   * information. If the application does not want to do anything, it can
   * leave the implementation of this method empty. 
   */
  public void trace( String message );
  
  /*
   * This method returns true if tracing is turned on.
   */
  public boolean isTracing( );
}
