/*
 * Gives local clients the event processor session's processEvent by running it inside the
 * container's invocation bracket. preInvoke with index 0 supplies the bean instance, and the event
 * key is forwarded to it. postInvoke always runs afterwards, and the support object is then
 * returned to the container.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;

public class EJSLocalStatefulEventProcessorSession_5f592a57
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements EventProcessorSessionLocal
{

    /**
     * @see EventProcessorSessionLocal#processEvent
     */
    public void processEvent(com.drarirex.pt.e1.server.enterprise.events.common.CommittedEventKey eventKey)
        throws com.drarirex.pt.e1.common.events.EventProcessingException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            // The key is placed in the argument array only when the container asks for EJB
            // arguments.
            if (container.doesJaccNeedsEJBArguments(this))
            {
               args = new Object[1];
               args[0] = eventKey;
            }
            EventProcessorSessionBean bean = (EventProcessorSessionBean)container.preInvoke(this, 0, s, args);
            bean.processEvent(eventKey);
        } catch (com.drarirex.pt.e1.common.events.EventProcessingException ex)
        {
            // EventProcessingException is the declared checked failure, so it is rethrown to the
            // caller. Other exceptions are only recorded as unchecked on s.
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
