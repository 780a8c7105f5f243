/*
 * Serves the home's create call by asking EJSHome for a wrapper and returning it cast to
 * ConnectorService.
 */
package com.drarirex.pt.e1.common.events.connectorsvc.internal;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/** 
 * Home implementation for the stateless connector service.
 */
public class EJSStatelessConnectorServiceHomeBean_05ab70aa
    extends EJSHome
{

    public EJSStatelessConnectorServiceHomeBean_05ab70aa() throws RemoteException
    {
        super();
    }

    public ConnectorService create() throws CreateException, RemoteException
    {
        BeanO beanO = null;
        Object wrapper = null;
        // The flag turns false only after createWrapper returns, so the finally block calls
        // createFailure whenever anything is thrown.
        boolean createFailure = true;

        try {
            wrapper = super.createWrapper(beanO);
            createFailure = false;
            return (ConnectorService)wrapper;
        }
        catch (CreateException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Throwable ex) {
            // Throwables other than CreateException and RemoteException are wrapped in
            // CreateFailureException.
            throw new CreateFailureException(ex);
        }
	finally {
            if (createFailure)
                super.createFailure(beanO);
        }
    }
}
