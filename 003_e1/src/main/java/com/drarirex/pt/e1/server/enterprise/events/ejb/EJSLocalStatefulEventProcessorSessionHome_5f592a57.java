/*
 * Gives local clients the create and remove operations of a session home, and runs each call
 * inside the container's invocation bracket. Each method gets an EJSDeployedSupport from the
 * container and calls preInvoke with a fixed method index to obtain the home bean. It forwards the
 * call to that bean, then always calls postInvoke and returns the support object to the container
 * in nested finally blocks. Declared checked exceptions are recorded on the support object and
 * rethrown. Other exceptions are only recorded on it, for postInvoke to see.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;

public class EJSLocalStatefulEventProcessorSessionHome_5f592a57
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements EventProcessorSessionLocalHome
{

    /**
     * @see EventProcessorSessionLocalHome#create
     */
    public EventProcessorSessionLocal create()
        throws javax.ejb.CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        EventProcessorSessionLocal result = null;
        try
        {
            // The argument array is built only when the container asks for it. create takes no
            // arguments, so the array is empty.
            if (container.doesJaccNeedsEJBArguments(this))
              args = new Object[0];
            // Index 0 identifies create to preInvoke and must match the index passed to postInvoke
            // below.
            EJSStatefulEventProcessorSessionHomeBean_5f592a57 bean = (EJSStatefulEventProcessorSessionHomeBean_5f592a57)container.preInvoke(this, 0, s, args);
            result = bean.create_Local();
        } catch (javax.ejb.CreateException ex)
        {
            // CreateException is the declared failure, so it is marked as checked and reaches the
            // caller unchanged.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex)
        {
            // RemoteException and any other Throwable are recorded as unchecked on s instead of
            // being thrown from here.
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try {
                // Runs whether the call succeeded or failed, with the same index 0 used in
                // preInvoke.
                container.postInvoke(this, 0, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // The inner finally hands s back to the container even when postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * @see EventProcessorSessionLocalHome#remove
     */
    public void remove(Object key)
        throws javax.ejb.RemoveException, javax.ejb.EJBException
    {
        // Same bracket as create, but it uses method index 1 and carries the key in the argument
        // array when one is required.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
               args = new Object[1];
               args[0] = key;
            }
            EJSStatefulEventProcessorSessionHomeBean_5f592a57 bean = (EJSStatefulEventProcessorSessionHomeBean_5f592a57)container.preInvoke(this, 1, s, args);
            bean.remove(key);
        } catch (javax.ejb.RemoveException ex)
        {
            // RemoveException is the declared checked failure and is rethrown. EJBException and
            // everything else is only recorded as unchecked.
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
