/*
 * Creates event processor session bean instances for local clients. create_Local obtains a bean
 * holder, runs the container's pre-create step and the bean's ejbCreate, then returns the local
 * object built by postCreate_Local. A flag tracks failure, so that the finally block either
 * completes post-create or reports the failed creation.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;

public class EJSStatefulEventProcessorSessionHomeBean_5f592a57
    extends com.ibm.ejs.container.EJSHome
{


    public EventProcessorSessionLocal create_Local()
         throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        EventProcessorSessionBean bean = null;
        BeanO beanO = null;
        // 0 means success and 1 means a failure was caught. Each catch sets it before throwing so
        // that finally picks the failure path.
        int i = 0;
        boolean postCreateRan = false;
        //try to create bean instance
        try
        {
            beanO = createBeanO();
            bean = (EventProcessorSessionBean) beanO.getEnterpriseBean();
            // Its result decides whether afterPostCreateCompletion may run. It is false if an
            // exception is thrown before or during this call.
            postCreateRan = preEjbCreate(beanO);
            bean.ejbCreate();
            return (EventProcessorSessionLocal)postCreate_Local(beanO);
        } catch (javax.ejb.CreateException ex)
        {
            i = 1;
            throw ex;
        } catch (java.rmi.RemoteException ex)
        {
            i = 1;
            throw ex;
        } catch (Throwable ex)
        {
            i = 1;
            throw new CreateFailureException(ex);
        }
        finally
        {
            // Success with post-create started runs completion; any failure runs createFailure
            // instead. Both never run on the same call.
            if (postCreateRan && i == 0)
                afterPostCreateCompletion(beanO);
            if (i != 0)
                createFailure(beanO);
        }
    }


    public EJSStatefulEventProcessorSessionHomeBean_5f592a57()
        throws java.rmi.RemoteException
    {
        super();
    }

}
