/*
 * Home bean for the admin service: create has the container base class build a wrapper and returns
 * it as the AdminService interface.
 */
package com.drarirex.pt.e1.server.common.events.adminservice.internal;

public class EJSStatelessAdminServiceHomeBean_f6cf9006 extends com.ibm.ejs.container.EJSHome
{
    public EJSStatelessAdminServiceHomeBean_f6cf9006() throws java.rmi.RemoteException
    {
        super();
    }

    public AdminService create()  throws javax.ejb.CreateException,java.rmi.RemoteException {
        com.ibm.ejs.container.BeanO beanO = null;
        Object b = null;
        // Any failure sets this flag so the finally block calls createFailure; throwables of other
        // types are wrapped in CreateFailureException.
        boolean createFailed = false;
        try {
            b = super.createWrapper(beanO);
        } catch (javax.ejb.CreateException ex) {
        createFailed = true;
        throw ex;}
          catch (java.rmi.RemoteException ex) {
        createFailed = true;
        throw ex;}
          catch (Throwable ex) {
        createFailed = true;
        throw new com.ibm.ejs.container.CreateFailureException(ex);
       }
        finally {
          if (createFailed) {
              super.createFailure(beanO);
          }
       }
        return (AdminService) b;

    
    }
    
}
