/*
 * Home bean that builds remote EventMonitoring wrappers through the EJSHome superclass and reports
 * failed creations back to it.
 */
package com.drarirex.pt.e1.server.common.events.monitoring.internal;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessEventMonitoringHomeBean_f3aaff89
  extends EJSHome
{
  public EJSStatelessEventMonitoringHomeBean_f3aaff89()
    throws RemoteException
  {}
  
  /**
   * createWrapper(null) produces the wrapper. The failed flag makes the finally call createFailure
   * only on an exception path. Throwables other than CreateException or RemoteException are
   * wrapped in CreateFailureException.
   */
  public EventMonitoring create()
    throws CreateException, RemoteException
  {
    BeanO beanO = null;
    EventMonitoring monitoring = null;
    boolean failed = false;
    try
    {
      monitoring = (EventMonitoring)super.createWrapper(null);
      return monitoring;
    }
    catch (CreateException createException)
    {
      failed = true;
      throw createException;
    }
    catch (RemoteException remoteException)
    {
      failed = true;
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      failed = true;
      throw new CreateFailureException(throwable);
    }
    finally
    {
      if (failed) {
        super.createFailure(beanO);
      }
    }
  }
}
