/*
 * Gives local clients create and remove for the queue transfer session home, and wraps each in the
 * container's bracket. The bracket gets a support object, calls preInvoke with a method index to
 * obtain the home bean and forwards the call. It then calls postInvoke and returns the support
 * object in nested finally blocks. Declared checked exceptions are recorded and rethrown. Remote
 * and other exceptions are only recorded on the support object for the container.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;

public class EJSLocalStatefulQueueTransferSessionHome_53d8efbd
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements QueueTransferSessionLocalHome
{

    /**
     * @see QueueTransferSessionLocalHome#create
     */
    public QueueTransferSessionLocal create()
        throws javax.ejb.CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        QueueTransferSessionLocal result = null;
        try
        {
            // create has no parameters, so when arguments are needed the container receives an
            // empty array.
            if (container.doesJaccNeedsEJBArguments(this))
              args = new Object[0];
            // Index 0 names create; postInvoke below must be given the same index.
            EJSStatefulQueueTransferSessionHomeBean_53d8efbd bean = (EJSStatefulQueueTransferSessionHomeBean_53d8efbd)container.preInvoke(this, 0, s, args);
            result = bean.create_Local();
        } catch (javax.ejb.CreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex)
        {
            // These exceptions are not rethrown here. They are marked as unchecked on s, which
            // postInvoke then receives.
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try {
                container.postInvoke(this, 0, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // Runs even if postInvoke fails, so the support object is always handed back.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * @see QueueTransferSessionLocalHome#remove
     */
    public void remove(Object key)
        throws javax.ejb.RemoveException, javax.ejb.EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            // The single key argument is passed to the container only when it requires EJB
            // arguments.
            if (container.doesJaccNeedsEJBArguments(this))
            {
               args = new Object[1];
               args[0] = key;
            }
            // Index 1 names remove and is repeated in the matching postInvoke call.
            EJSStatefulQueueTransferSessionHomeBean_53d8efbd bean = (EJSStatefulQueueTransferSessionHomeBean_53d8efbd)container.preInvoke(this, 1, s, args);
            bean.remove(key);
        } catch (javax.ejb.RemoveException ex)
        {
            // Only RemoveException reaches the caller as thrown. The EJBException, RemoteException
            // and catch-all branches just record the exception on s.
            s.setCheckedException(ex);
            throw ex;
        } catch (javax.ejb.EJBException ex)
        {
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try {
                container.postInvoke(this, 1, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
