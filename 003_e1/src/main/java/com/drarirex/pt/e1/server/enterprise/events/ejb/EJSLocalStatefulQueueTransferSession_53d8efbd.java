/*
 * Gives local clients the queue transfer session's transferEventstoESB by running it inside the
 * container's invocation bracket. It forwards the JMS message and the message-driven context to
 * the bean instance that preInvoke returns for index 0. postInvoke always follows, and the support
 * object is then returned.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;

public class EJSLocalStatefulQueueTransferSession_53d8efbd
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements QueueTransferSessionLocal
{

    /**
     * @see QueueTransferSessionLocal#transferEventstoESB
     */
    public void transferEventstoESB(javax.jms.Message inMsg, javax.ejb.MessageDrivenContext context)
        throws com.drarirex.pt.e1.common.events.EventProcessingException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
               // Both parameters go into the argument array, in declaration order, when the
               // container needs EJB arguments.
               args = new Object[2];
               args[0] = inMsg;
               args[1] = context;
            }
            QueueTransferSessionBean bean = (QueueTransferSessionBean)container.preInvoke(this, 0, s, args);
            bean.transferEventstoESB(inMsg, context);
        } catch (com.drarirex.pt.e1.common.events.EventProcessingException ex)
        {
            // The declared EventProcessingException is rethrown. Remote and other exceptions are
            // only recorded on s.
            s.setCheckedException(ex);
            throw ex;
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
                container.postInvoke(this, 0, s);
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
