/*
 * Creates queue transfer session bean instances for local clients. create_Local obtains a bean
 * holder, runs pre-create and the bean's ejbCreate, and returns the local object from
 * postCreate_Local. A failure flag decides in finally whether to finish post-create or report a
 * failed creation.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;

public class EJSStatefulQueueTransferSessionHomeBean_53d8efbd
    extends com.ibm.ejs.container.EJSHome
{


    public QueueTransferSessionLocal create_Local()
         throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        QueueTransferSessionBean bean = null;
        BeanO beanO = null;
        // Set to 1 in every catch. Non-Throwable errors are wrapped in CreateFailureException
        // before rethrowing.
        int i = 0;
        boolean postCreateRan = false;
        //try to create bean instance
        try
        {
            beanO = createBeanO();
            bean = (QueueTransferSessionBean) beanO.getEnterpriseBean();
            postCreateRan = preEjbCreate(beanO);
            bean.ejbCreate();
            return (QueueTransferSessionLocal)postCreate_Local(beanO);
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
            // Example: if ejbCreate throws a CreateException, i is 1. Completion is skipped,
            // createFailure runs, and the exception propagates.
            if (postCreateRan && i == 0)
                afterPostCreateCompletion(beanO);
            if (i != 0)
                createFailure(beanO);
        }
    }


    public EJSStatefulQueueTransferSessionHomeBean_53d8efbd()
        throws java.rmi.RemoteException
    {
        super();
    }

}
