/*
 * Routes calls on the connector service's remote home interface to the home bean through the EJB
 * container. Each of the five methods follows the same sequence. It borrows an EJSDeployedSupport
 * from the container and builds an argument array only if the container asks for one. It then
 * calls preInvoke with the method's own index to get the home bean and forwards the call to it.
 * Exceptions are recorded on the support object, then postInvoke gets the same index and the
 * support object goes back to the container.
 */
package com.drarirex.pt.e1.common.events.connectorsvc.internal;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

/** 
 * Remote home interface implementation. 
 */

public class EJSRemoteStatelessConnectorServiceHome_05ab70aa
    extends EJSWrapper
    implements ConnectorServiceHome
{

    public EJSRemoteStatelessConnectorServiceHome_05ab70aa() throws RemoteException
    {
        super();
    }

    /**
     * Takes a per-call support object from the container; every method in this class hands its
     * support object back in a finally block.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }

    /**
     * Uses method index 0; preInvoke and postInvoke here must both get 0, and each index from 0 to
     * 4 belongs to exactly one method of this class.
     */
    public ConnectorService create() throws CreateException, RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;
    ConnectorService result = null;
        
        try {
            // create has no parameters, so the array is empty when the container asks for
            // arguments; otherwise args stays null and preInvoke receives null.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
	    // preInvoke returns the home bean serving this call, which is cast to the home bean class
	    // so create can be forwarded to it.
	    result = ((EJSStatelessConnectorServiceHomeBean_05ab70aa)container.preInvoke(this, 0, s, args)).create();
        
        }
        catch (CreateException ex) {
            // CreateException is declared by create, so it is recorded as checked and rethrown
            // unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } 
        catch (Throwable ex) {
            // Runtime exceptions and errors are recorded as unchecked and reach the caller as a
            // RemoteException whose cause is the original.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally {
            // postInvoke runs on success and on failure; the inner finally returns the support
            // object even if postInvoke itself throws.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    
    return result;
    }

    /**
     * Same sequence with index 1, forwarding to the home bean's getEJBMetaData.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;
    javax.ejb.EJBMetaData result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
	    result = ((EJSStatelessConnectorServiceHomeBean_05ab70aa)container.preInvoke(this, 1, s, args)).getEJBMetaData();

        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } 
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

    return result;
    }

    /**
     * Same sequence with index 2, forwarding to getHomeHandle.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;
    javax.ejb.HomeHandle result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
	    result = ((EJSStatelessConnectorServiceHomeBean_05ab70aa)container.preInvoke(this, 2, s, args)).getHomeHandle();

        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } 
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

    return result;
    }

    /**
     * Index 3; the single argument is packed into args only when the container asks for arguments,
     * and RemoveException is rethrown as checked.
     */
    public void remove(java.lang.Object arg0) throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = arg0;
            }
	    ((EJSStatelessConnectorServiceHomeBean_05ab70aa)container.preInvoke(this, 3, s, args)).remove(arg0);

        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } 
        catch (RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

    return;
    }

    /**
     * Handle overload with its own index 4, so its preInvoke and postInvoke are kept apart from
     * the Object overload.
     */
    public void remove(javax.ejb.Handle arg0) throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = arg0;
            }
	    ((EJSStatelessConnectorServiceHomeBean_05ab70aa)container.preInvoke(this, 4, s, args)).remove(arg0);

        }
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } 
        catch (RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 4, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

    return;
    }
}
