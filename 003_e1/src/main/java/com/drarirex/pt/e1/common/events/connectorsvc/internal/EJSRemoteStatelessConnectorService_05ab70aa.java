/*
 * Exposes the connector service's business methods to remote callers by forwarding each call
 * through the EJB container to a ConnectorServiceBean. Each of the ten forwarding methods takes an
 * EJSDeployedSupport through getDeployedSupport. It packs its arguments into an Object array only
 * when the container asks for them, calls preInvoke with its own index from 0 to 9 to obtain the
 * bean, and invokes the bean method of the same name. Exceptions the method declares are recorded
 * as checked and rethrown unchanged; throwables reaching the last catch are recorded as unchecked
 * and wrapped in a RemoteException. In finally, postInvoke gets the same index and the support
 * object is handed back through putDeployedSupport.
 */
package com.drarirex.pt.e1.common.events.connectorsvc.internal;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.drarirex.pt.e1.server.enterprise.events.ejb.ConnectorServiceBean;

import java.rmi.RemoteException;

/** 
 * Remote interface implementation. 
 */

public class EJSRemoteStatelessConnectorService_05ab70aa
    extends EJSWrapper
    implements ConnectorService
{

    public EJSRemoteStatelessConnectorService_05ab70aa() throws RemoteException
    {
        super();
    }

    /**
     * Methods in this class fetch and return support objects through this pair of helpers, which
     * only delegate to the container.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    /**
     * Each forwarding method calls this last, inside an inner finally, after postInvoke for the
     * same call.
     */
    public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }

    /**
     * Index 0; forwards the credentials to the bean's isMSMQUser and returns the bean's boolean.
     */
    public boolean isMSMQUser(com.drarirex.pt.e1.common.events.ConnectorCredentials arg0) throws com.drarirex.pt.e1.common.events.InvalidCredentialsException, com.drarirex.pt.e1.common.events.EventProcessingException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
    Object[] args = null;
    boolean result = false;

        try {
            // The credentials go into a one-element array only if the container reports that it
            // needs the call's arguments; otherwise preInvoke gets null.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = arg0;
            }
	    result = ((ConnectorServiceBean)container.preInvoke(this, 0, s, args)).isMSMQUser(arg0);

        }
        catch (com.drarirex.pt.e1.common.events.InvalidCredentialsException ex) {
            // Each declared exception is recorded as checked and rethrown unchanged, so the remote
            // caller sees the bean's own exception type.
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } 
        catch (Throwable ex) {
            // Throwables not caught above are recorded as unchecked and reach the caller as a
            // RemoteException carrying the original as its cause.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally {
            // postInvoke must get the same index as preInvoke, 0 here; the nested finally makes
            // sure putDeployedSupport still runs if postInvoke throws.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                putDeployedSupport(s);
            }
        }

    return result;
    }

    /**
     * Index 1; all six parameters are passed to the bean in the same order in which they arrive.
     */
    public java.lang.String getEventSchema(com.drarirex.pt.e1.common.events.ConnectorCredentials arg0, java.lang.String arg1, int arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5) throws com.drarirex.pt.e1.common.events.NotSupportedException, com.drarirex.pt.e1.common.events.InvalidCredentialsException, com.drarirex.pt.e1.common.events.EventProcessingException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
    Object[] args = null;
    java.lang.String result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[6];
                args[0] = arg0;
                args[1] = arg1;
                // The int is boxed because args holds objects; for example arg2 = 3 is stored as
                // Integer 3 at position 2, between the two strings.
                args[2] = new Integer(arg2);
                args[3] = arg3;
                args[4] = arg4;
                args[5] = arg5;
            }
	    result = ((ConnectorServiceBean)container.preInvoke(this, 1, s, args)).getEventSchema(arg0, arg1, arg2, arg3, arg4, arg5);

        }
        catch (com.drarirex.pt.e1.common.events.NotSupportedException ex) {
            // NotSupportedException, InvalidCredentialsException and EventProcessingException are
            // each recorded as checked before being rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.InvalidCredentialsException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            s.setCheckedException(ex);
            throw ex;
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
                putDeployedSupport(s);
            }
        }

    return result;
    }

    /**
     * Mirrors getEventSchema with index 2, the same six parameters and the same three checked
     * exceptions, but forwards to the bean's getEventTemplate.
     */
    public java.lang.String getEventTemplate(com.drarirex.pt.e1.common.events.ConnectorCredentials arg0, java.lang.String arg1, int arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5) throws com.drarirex.pt.e1.common.events.NotSupportedException, com.drarirex.pt.e1.common.events.InvalidCredentialsException, com.drarirex.pt.e1.common.events.EventProcessingException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
    Object[] args = null;
    java.lang.String result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[6];
                args[0] = arg0;
                args[1] = arg1;
                // Boxed as in getEventSchema, so position 2 of args holds an Integer.
                args[2] = new Integer(arg2);
                args[3] = arg3;
                args[4] = arg4;
                args[5] = arg5;
            }
	    result = ((ConnectorServiceBean)container.preInvoke(this, 2, s, args)).getEventTemplate(arg0, arg1, arg2, arg3, arg4, arg5);

        }
        catch (com.drarirex.pt.e1.common.events.NotSupportedException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.InvalidCredentialsException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            s.setCheckedException(ex);
            throw ex;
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
                putDeployedSupport(s);
            }
        }

    return result;
    }

    /**
     * Index 3; forwards the credentials to getQueueConFactJNDIName and returns the bean's string
     * as given.
     */
    public java.lang.String getQueueConFactJNDIName(com.drarirex.pt.e1.common.events.ConnectorCredentials arg0) throws com.drarirex.pt.e1.common.events.InvalidCredentialsException, com.drarirex.pt.e1.common.events.EventProcessingException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
    Object[] args = null;
    java.lang.String result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = arg0;
            }
	    result = ((ConnectorServiceBean)container.preInvoke(this, 3, s, args)).getQueueConFactJNDIName(arg0);

        }
        catch (com.drarirex.pt.e1.common.events.InvalidCredentialsException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            s.setCheckedException(ex);
            throw ex;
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
                container.postInvoke(this, 3, s);
            } finally {
                putDeployedSupport(s);
            }
        }

    return result;
    }

    /**
     * Index 4; besides the credential and processing exceptions, a NoSubscriberException from the
     * bean is also passed back unchanged.
     */
    public java.lang.String getQueueJNDIName(com.drarirex.pt.e1.common.events.ConnectorCredentials arg0) throws com.drarirex.pt.e1.common.events.InvalidCredentialsException, com.drarirex.pt.e1.common.events.NoSubscriberException, com.drarirex.pt.e1.common.events.EventProcessingException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
    Object[] args = null;
    java.lang.String result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = arg0;
            }
	    result = ((ConnectorServiceBean)container.preInvoke(this, 4, s, args)).getQueueJNDIName(arg0);

        }
        catch (com.drarirex.pt.e1.common.events.InvalidCredentialsException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.NoSubscriberException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            s.setCheckedException(ex);
            throw ex;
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
                // Index 4 here must match the preInvoke call above.
                container.postInvoke(this, 4, s);
            } finally {
                putDeployedSupport(s);
            }
        }

    return result;
    }

    /**
     * Index 5 belongs to the one-argument getEventList; the two-argument overload uses 6, so each
     * overload keeps its own index for preInvoke and postInvoke.
     */
    public java.util.LinkedList getEventList(com.drarirex.pt.e1.common.events.ConnectorCredentials arg0) throws com.drarirex.pt.e1.common.events.InvalidCredentialsException, com.drarirex.pt.e1.common.events.EventProcessingException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
    Object[] args = null;
    java.util.LinkedList result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = arg0;
            }
	    result = ((ConnectorServiceBean)container.preInvoke(this, 5, s, args)).getEventList(arg0);

        }
        catch (com.drarirex.pt.e1.common.events.InvalidCredentialsException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            s.setCheckedException(ex);
            throw ex;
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
                container.postInvoke(this, 5, s);
            } finally {
                putDeployedSupport(s);
            }
        }

    return result;
    }

    /**
     * Index 6; credentials and the extra string are packed in that order when the container asks
     * for arguments.
     */
    public java.util.LinkedList getEventList(com.drarirex.pt.e1.common.events.ConnectorCredentials arg0, java.lang.String arg1) throws com.drarirex.pt.e1.common.events.InvalidCredentialsException, com.drarirex.pt.e1.common.events.EventProcessingException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
    Object[] args = null;
    java.util.LinkedList result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = arg0;
                args[1] = arg1;
            }
	    result = ((ConnectorServiceBean)container.preInvoke(this, 6, s, args)).getEventList(arg0, arg1);

        }
        catch (com.drarirex.pt.e1.common.events.InvalidCredentialsException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            s.setCheckedException(ex);
            throw ex;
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
                container.postInvoke(this, 6, s);
            } finally {
                putDeployedSupport(s);
            }
        }

    return result;
    }

    /**
     * Index 7; same shape as the two-argument getEventList but forwarded to getEventListForEnv.
     */
    public java.util.LinkedList getEventListForEnv(com.drarirex.pt.e1.common.events.ConnectorCredentials arg0, java.lang.String arg1) throws com.drarirex.pt.e1.common.events.InvalidCredentialsException, com.drarirex.pt.e1.common.events.EventProcessingException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
    Object[] args = null;
    java.util.LinkedList result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = arg0;
                args[1] = arg1;
            }
	    result = ((ConnectorServiceBean)container.preInvoke(this, 7, s, args)).getEventListForEnv(arg0, arg1);

        }
        catch (com.drarirex.pt.e1.common.events.InvalidCredentialsException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            s.setCheckedException(ex);
            throw ex;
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
                container.postInvoke(this, 7, s);
            } finally {
                putDeployedSupport(s);
            }
        }

    return result;
    }

    /**
     * Index 8; only EventProcessingException is declared, so it is the only exception rethrown as
     * checked.
     */
    public java.util.LinkedList getMSMQInfo() throws com.drarirex.pt.e1.common.events.EventProcessingException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
    Object[] args = null;
    java.util.LinkedList result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // With no parameters the array is empty, not null, whenever the container asks for
                // arguments.
                args = new Object[0];
            }
	    result = ((ConnectorServiceBean)container.preInvoke(this, 8, s, args)).getMSMQInfo();

        }
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            s.setCheckedException(ex);
            throw ex;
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
                container.postInvoke(this, 8, s);
            } finally {
                putDeployedSupport(s);
            }
        }

    return result;
    }

    /**
     * Index 9, the highest in this class; forwards to getSubscriptions and passes back the same
     * three checked exceptions as getQueueJNDIName.
     */
    public java.util.LinkedList getSubscriptions(com.drarirex.pt.e1.common.events.ConnectorCredentials arg0) throws com.drarirex.pt.e1.common.events.InvalidCredentialsException, com.drarirex.pt.e1.common.events.NoSubscriberException, com.drarirex.pt.e1.common.events.EventProcessingException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
    Object[] args = null;
    java.util.LinkedList result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = arg0;
            }
	    result = ((ConnectorServiceBean)container.preInvoke(this, 9, s, args)).getSubscriptions(arg0);

        }
        catch (com.drarirex.pt.e1.common.events.InvalidCredentialsException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.NoSubscriberException ex) {
            s.setCheckedException(ex);
            throw ex;
        } 
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            s.setCheckedException(ex);
            throw ex;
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
                // Same index 9 as preInvoke, closing this call.
                container.postInvoke(this, 9, s);
            } finally {
                putDeployedSupport(s);
            }
        }

    return result;
    }
}
