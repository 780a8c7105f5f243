/*
 * Remote home wrapper that passes each home operation through the container to
 * EJSStatelessEventMonitoringHomeBean_f3aaff89. Each home operation follows the same protocol. It
 * borrows an EJSDeployedSupport, then calls preInvoke with a fixed method index (and the arguments
 * when JACC needs them) to get the home bean. It calls the matching home bean method, then calls
 * postInvoke with the same index, and finally hands the support object back. Exceptions the
 * interface declares are recorded as checked and rethrown unchanged, while other throwables are
 * recorded as unchecked and wrapped in RemoteException.
 */
package com.drarirex.pt.e1.server.common.events.monitoring.internal;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Implements EventMonitoringHome on top of EJSWrapper; the container field used by every method is
 * inherited from that superclass.
 */
public class EJSRemoteStatelessEventMonitoringHome_f3aaff89
  extends EJSWrapper
  implements EventMonitoringHome
{
  public EventMonitoring create()
    throws CreateException, RemoteException
  {
    // Borrowed from the container for this one call; it carries the invocation state shared by
    // preInvoke, the exception setters and postInvoke.
    EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
    
    Object[] args = null;
    EventMonitoring monitoring = null;
    try
    {
      // The argument array is built only when the container reports that JACC needs the bean
      // arguments, otherwise preInvoke receives null; create takes no parameters, so the array is
      // empty.
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[0];
      }
      // Index 0 identifies create to the container, and postInvoke below must use the same index;
      // preInvoke returns the home bean instance, which is cast and asked to create the remote
      // object.
      monitoring = ((EJSStatelessEventMonitoringHomeBean_f3aaff89)this.container.preInvoke(this, 0, deployedSupport, args)).create();
    }
    catch (CreateException createException)
    {
      // CreateException is declared by create, so it is recorded as a checked exception and
      // reaches the caller unchanged.
      deployedSupport.setCheckedException(createException);
      throw createException;
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (Throwable throwable)
    {
      // Any other throwable is recorded as unchecked and wrapped, so the remote caller sees a
      // RemoteException with the original kept as its cause.
      deployedSupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      try
      {
        // postInvoke runs on every path, success or exception, and sees whatever exception was
        // recorded on the support object above.
        this.container.postInvoke(this, 0, deployedSupport);
      }
      finally
      {
        // The nested finally returns the support object to the container even if postInvoke itself
        // throws.
        this.container.putEJSDeployedSupport(deployedSupport);
      }
    }
    // monitoring starts as null so it is definitely assigned here even when a catch branch
    // completes without throwing.
    return monitoring;
  }
  
  public EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
    
    Object[] args = null;
    EJBMetaData metaData = null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[0];
      }
      // Index 1 marks getEJBMetaData; the home methods use indices 0 to 4, and the preInvoke and
      // postInvoke calls inside one method must agree.
      metaData = ((EJSStatelessEventMonitoringHomeBean_f3aaff89)this.container.preInvoke(this, 1, deployedSupport, args)).getEJBMetaData();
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
        this.container.postInvoke(this, 1, deployedSupport);
      }
      finally
      {
        this.container.putEJSDeployedSupport(deployedSupport);
      }
    }
    return metaData;
  }
  
  public HomeHandle getHomeHandle()
    throws RemoteException
  {
    EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
    
    Object[] args = null;
    HomeHandle homeHandle = null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[0];
      }
      // Same protocol with index 2; the home bean supplies the handle.
      homeHandle = ((EJSStatelessEventMonitoringHomeBean_f3aaff89)this.container.preInvoke(this, 2, deployedSupport, args)).getHomeHandle();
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
        this.container.postInvoke(this, 2, deployedSupport);
      }
      finally
      {
        this.container.putEJSDeployedSupport(deployedSupport);
      }
    }
    return homeHandle;
  }
  
  public void remove(Object object)
    throws RemoteException, RemoveException
  {
    EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
    
    Object[] args = null;
    try
    {
      // remove(Object) places its single argument in the array only when JACC needs arguments.
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = object;
      }
      ((EJSStatelessEventMonitoringHomeBean_f3aaff89)this.container.preInvoke(this, 3, deployedSupport, args)).remove(object);
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (RemoveException removeException)
    {
      // RemoveException is declared by both remove methods, so it is recorded as checked and
      // rethrown as is rather than wrapped.
      deployedSupport.setCheckedException(removeException);
      throw removeException;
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
        this.container.putEJSDeployedSupport(deployedSupport);
      }
    }
  }
  
  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
    
    Object[] args = null;
    try
    {
      // Same flow as remove(Object) but with index 4, which lets the container tell the two
      // overloads apart.
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = handle;
      }
      ((EJSStatelessEventMonitoringHomeBean_f3aaff89)this.container.preInvoke(this, 4, deployedSupport, args)).remove(handle);
    }
    catch (RemoteException remoteException)
    {
      deployedSupport.setUncheckedException(remoteException);
    }
    catch (RemoveException removeException)
    {
      deployedSupport.setCheckedException(removeException);
      throw removeException;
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
        this.container.putEJSDeployedSupport(deployedSupport);
      }
    }
  }
  
  /**
   * Borrows a support object from the container; whoever takes one must hand it back through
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
   * No-argument constructor that declares RemoteException and does no work of its own.
   */
  public EJSRemoteStatelessEventMonitoringHome_f3aaff89()
    throws RemoteException
  {}
}
