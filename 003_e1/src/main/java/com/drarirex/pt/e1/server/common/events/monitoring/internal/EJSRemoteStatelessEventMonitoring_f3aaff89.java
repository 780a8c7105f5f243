/*
 * Remote wrapper that forwards each monitoring call to EventMonitoringBean through the container's
 * preInvoke and postInvoke pair. A call first borrows an EJSDeployedSupport through
 * getDeployedSupport and builds the argument array only when JACC needs EJB arguments. preInvoke
 * returns the bean instance for a given method index, and the bean method of the same name is
 * invoked. postInvoke then runs with that same index before the support object goes back through
 * putDeployedSupport. EventProcessingException is recorded as checked and rethrown unchanged,
 * while other throwables are recorded as unchecked and wrapped in RemoteException. Indices 0 to 9
 * do not follow source order, so the two index uses in each method must be kept in step.
 */
package com.drarirex.pt.e1.server.common.events.monitoring.internal;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.enterprise.events.ejb.EventMonitoringBean;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Implements EventMonitoring on top of EJSWrapper; the inherited container field is the only state
 * these methods touch.
 */
public class EJSRemoteStatelessEventMonitoring_f3aaff89
  extends EJSWrapper
  implements EventMonitoring
{
  public void deleteAllFailedEvents()
    throws RemoteException, EventProcessingException
  {
    // Obtained through this class's getDeployedSupport helper, so it must be returned through
    // putDeployedSupport in the inner finally below.
    EJSDeployedSupport deployedSupport = getDeployedSupport();
    
    Object[] args = null;
    try
    {
      // No parameters, so an empty array is passed when JACC needs arguments and null otherwise.
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[0];
      }
      ((EventMonitoringBean)this.container.preInvoke(this, 7, deployedSupport, args)).deleteAllFailedEvents();
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (EventProcessingException processingException)
    {
      // EventProcessingException is in the method's throws clause, so it is marked checked and
      // passed to the caller as is.
      deployedSupport.setCheckedException(processingException);
      throw processingException;
    }
    catch (Throwable throwable)
    {
      // Anything else, including runtime exceptions from the bean, is marked unchecked and
      // wrapped, so the caller receives a RemoteException carrying the original cause.
      deployedSupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      try
      {
        // Index 7 must match the preInvoke index above; for comparison, getFailedEventsInfo uses 0
        // and purgeSubscriberQueue uses 9.
        this.container.postInvoke(this, 7, deployedSupport);
      }
      finally
      {
        // The inner finally hands the support object back even when postInvoke throws.
        putDeployedSupport(deployedSupport);
      }
    }
  }
  
  public void deleteFailedEvent(String failedEventId)
    throws RemoteException, EventProcessingException
  {
    EJSDeployedSupport deployedSupport = getDeployedSupport();
    
    Object[] args = null;
    try
    {
      // When JACC needs arguments, the single parameter is copied into a one-element array for the
      // container.
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        // failedEventId goes in slot 0, matching its position in the bean method's parameter list.
        args[0] = failedEventId;
      }
      ((EventMonitoringBean)this.container.preInvoke(this, 8, deployedSupport, args)).deleteFailedEvent(failedEventId);
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (EventProcessingException processingException)
    {
      deployedSupport.setCheckedException(processingException);
      throw processingException;
    }
    catch (Throwable throwable)
    {
      deployedSupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      try
      {
        // Index 8 identifies deleteFailedEvent in both container calls.
        this.container.postInvoke(this, 8, deployedSupport);
      }
      finally
      {
        putDeployedSupport(deployedSupport);
      }
    }
  }
  
  public ArrayList getFailedEventsInfo()
    throws RemoteException, EventProcessingException
  {
    EJSDeployedSupport deployedSupport = getDeployedSupport();
    
    Object[] args = null;
    // Starts as null so the return below is definitely assigned; it only receives the bean's list
    // when the bean call completes.
    ArrayList failedEvents = null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[0];
      }
      // Index 0 belongs to getFailedEventsInfo, even though it is not the first method in this
      // class; preInvoke returns the bean instance to call.
      failedEvents = ((EventMonitoringBean)this.container.preInvoke(this, 0, deployedSupport, args)).getFailedEventsInfo();
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (EventProcessingException processingException)
    {
      deployedSupport.setCheckedException(processingException);
      throw processingException;
    }
    catch (Throwable throwable)
    {
      deployedSupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 0, deployedSupport);
      }
      finally
      {
        putDeployedSupport(deployedSupport);
      }
    }
    return failedEvents;
  }
  
  public HashMap getEventMetrics()
    throws RemoteException, EventProcessingException
  {
    EJSDeployedSupport deployedSupport = getDeployedSupport();
    
    Object[] args = null;
    HashMap metrics = null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[0];
      }
      // Index 1 identifies getEventMetrics to the container.
      metrics = ((EventMonitoringBean)this.container.preInvoke(this, 1, deployedSupport, args)).getEventMetrics();
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (EventProcessingException processingException)
    {
      deployedSupport.setCheckedException(processingException);
      throw processingException;
    }
    catch (Throwable throwable)
    {
      deployedSupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 1, deployedSupport);
      }
      finally
      {
        putDeployedSupport(deployedSupport);
      }
    }
    return metrics;
  }
  
  public LinkedList getAllSubscribers()
    throws RemoteException, EventProcessingException
  {
    EJSDeployedSupport deployedSupport = getDeployedSupport();
    
    Object[] args = null;
    LinkedList subscribers = null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[0];
      }
      // Index 2 for getAllSubscribers; the list is returned only after the finally block has run
      // postInvoke and returned the support object.
      subscribers = ((EventMonitoringBean)this.container.preInvoke(this, 2, deployedSupport, args)).getAllSubscribers();
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (EventProcessingException processingException)
    {
      deployedSupport.setCheckedException(processingException);
      throw processingException;
    }
    catch (Throwable throwable)
    {
      deployedSupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 2, deployedSupport);
      }
      finally
      {
        putDeployedSupport(deployedSupport);
      }
    }
    return subscribers;
  }
  
  public long getCurrentQueueStorageSpace()
    throws RemoteException, EventProcessingException
  {
    EJSDeployedSupport deployedSupport = getDeployedSupport();
    
    Object[] args = null;
    // The primitive result defaults to 0L so it is definitely assigned at the return.
    long result = 0L;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[0];
      }
      // Index 3 for getCurrentQueueStorageSpace.
      result = ((EventMonitoringBean)this.container.preInvoke(this, 3, deployedSupport, args)).getCurrentQueueStorageSpace();
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (EventProcessingException processingException)
    {
      deployedSupport.setCheckedException(processingException);
      throw processingException;
    }
    catch (Throwable throwable)
    {
      deployedSupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 3, deployedSupport);
      }
      finally
      {
        putDeployedSupport(deployedSupport);
      }
    }
    return result;
  }
  
  public long getNumberOfQueueMessages(String name)
    throws EventProcessingException, RemoteException
  {
    EJSDeployedSupport deployedSupport = getDeployedSupport();
    
    Object[] args = null;
    long result = 0L;
    try
    {
      // name goes into the array only when JACC needs it, but it is passed to the bean method
      // either way.
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = name;
      }
      // Index 4 for getNumberOfQueueMessages.
      result = ((EventMonitoringBean)this.container.preInvoke(this, 4, deployedSupport, args)).getNumberOfQueueMessages(name);
    }
    catch (EventProcessingException processingException)
    {
      // Here EventProcessingException is caught before RemoteException, the reverse of the
      // no-argument methods; each is still handled the same way.
      deployedSupport.setCheckedException(processingException);
      throw processingException;
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (Throwable throwable)
    {
      deployedSupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 4, deployedSupport);
      }
      finally
      {
        putDeployedSupport(deployedSupport);
      }
    }
    return result;
  }
  
  public long getNumberOfRoutedMessages(String name)
    throws EventProcessingException, RemoteException
  {
    EJSDeployedSupport deployedSupport = getDeployedSupport();
    
    Object[] args = null;
    long result = 0L;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = name;
      }
      // Index 5 for getNumberOfRoutedMessages; name is forwarded just as in
      // getNumberOfQueueMessages.
      result = ((EventMonitoringBean)this.container.preInvoke(this, 5, deployedSupport, args)).getNumberOfRoutedMessages(name);
    }
    catch (EventProcessingException processingException)
    {
      deployedSupport.setCheckedException(processingException);
      throw processingException;
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (Throwable throwable)
    {
      deployedSupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 5, deployedSupport);
      }
      finally
      {
        putDeployedSupport(deployedSupport);
      }
    }
    return result;
  }
  
  public long getStorageSpaceRemaining()
    throws RemoteException, EventProcessingException
  {
    EJSDeployedSupport deployedSupport = getDeployedSupport();
    
    Object[] args = null;
    long result = 0L;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[0];
      }
      // Index 6 for getStorageSpaceRemaining.
      result = ((EventMonitoringBean)this.container.preInvoke(this, 6, deployedSupport, args)).getStorageSpaceRemaining();
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (EventProcessingException processingException)
    {
      deployedSupport.setCheckedException(processingException);
      throw processingException;
    }
    catch (Throwable throwable)
    {
      deployedSupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 6, deployedSupport);
      }
      finally
      {
        putDeployedSupport(deployedSupport);
      }
    }
    return result;
  }
  
  public void purgeSubscriberQueue(String name)
    throws EventProcessingException, RemoteException
  {
    EJSDeployedSupport deployedSupport = getDeployedSupport();
    
    Object[] args = null;
    try
    {
      // The argument array is built the same way as in the other single-String methods.
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = name;
      }
      ((EventMonitoringBean)this.container.preInvoke(this, 9, deployedSupport, args)).purgeSubscriberQueue(name);
    }
    catch (EventProcessingException processingException)
    {
      deployedSupport.setCheckedException(processingException);
      throw processingException;
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (Throwable throwable)
    {
      deployedSupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      try
      {
        // Index 9, the highest index used by this wrapper.
        this.container.postInvoke(this, 9, deployedSupport);
      }
      finally
      {
        putDeployedSupport(deployedSupport);
      }
    }
  }
  
  /**
   * Borrows the per-call support object from the container; each business method pairs it with
   * putDeployedSupport.
   */
  public EJSDeployedSupport getDeployedSupport()
  {
    return this.container.getEJSDeployedSupport(this);
  }
  
  public void putDeployedSupport(EJSDeployedSupport support)
  {
    this.container.putEJSDeployedSupport(support);
  }
  
  /**
   * No-argument constructor; it declares RemoteException but does nothing itself.
   */
  public EJSRemoteStatelessEventMonitoring_f3aaff89()
    throws RemoteException
  {}
}
