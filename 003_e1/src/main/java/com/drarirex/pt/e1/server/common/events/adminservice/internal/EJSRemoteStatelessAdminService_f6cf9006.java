/*
 * Remote business wrapper for the admin service's single reloadData operation. The call is
 * bracketed by container preInvoke and postInvoke with method index 0, and the bean returned by
 * preInvoke performs the reload for the given category string. Unlike the home wrapper, it fetches
 * and returns the support object through its own getDeployedSupport and putDeployedSupport.
 */
package com.drarirex.pt.e1.server.common.events.adminservice.internal;

import com.drarirex.pt.e1.server.enterprise.events.ejb.AdminServiceBean;

public class EJSRemoteStatelessAdminService_f6cf9006 extends com.ibm.ejs.container.EJSWrapper implements AdminService
{
    public EJSRemoteStatelessAdminService_f6cf9006() throws java.rmi.RemoteException
    {
        super();
    }

    public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport() {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport s) {
        container.putEJSDeployedSupport(s);
    }

    public void reloadData(String arg1) throws com.drarirex.pt.e1.server.common.events.adminservice.UnknownDataReloadCategoryException,com.drarirex.pt.e1.common.events.EventProcessingException,java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        
        Object[] ejbArgs = null;
        try {
        	if(container.doesJaccNeedsEJBArguments(this) == true) ejbArgs = new Object[] {arg1};
        	
            ((AdminServiceBean) container.preInvoke(this,0,s , ejbArgs)).reloadData(arg1); 
 
        } 
          catch (com.drarirex.pt.e1.server.common.events.adminservice.UnknownDataReloadCategoryException ex) {
          // Both declared exceptions, the unknown-category one and the event-processing one, are
          // recorded as checked and rethrown unchanged.
          s.setCheckedException(ex);
 
          throw ex;}
          catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
          s.setCheckedException(ex);
 
          throw ex;}
          catch (java.rmi.RemoteException ex) {
              s.setUncheckedException(ex);
          } 
          catch (Throwable ex) {
              s.setUncheckedException(ex);
 
              throw new java.rmi.RemoteException( "bean method raised unchecked exception", ex);
   
          } finally {
              try {
                  container.postInvoke(this,0,s);
              } finally {
                  // Runs after postInvoke even when postInvoke throws, so the support object
                  // always goes back to the container.
                  putDeployedSupport(s);
              }
          } 
    }
    
}
