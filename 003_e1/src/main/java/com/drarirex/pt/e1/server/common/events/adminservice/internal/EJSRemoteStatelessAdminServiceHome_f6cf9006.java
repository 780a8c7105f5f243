/*
 * Remote home wrapper for the admin service. Each home method brackets its call to the home bean
 * between container preInvoke and postInvoke, then returns the deployment-support object to the
 * container. Every method passes its own fixed index (0 create, 1 metadata, 2 home handle, 3 and 4
 * the two remove forms) to both calls. A container check decides whether the call's arguments are
 * handed over as well. Declared checked exceptions are recorded and rethrown unchanged, while any
 * other Throwable is recorded as unchecked and rethrown wrapped in RemoteException.
 */
package com.drarirex.pt.e1.server.common.events.adminservice.internal;

public class EJSRemoteStatelessAdminServiceHome_f6cf9006 extends com.ibm.ejs.container.EJSWrapper implements AdminServiceHome
{
    public EJSRemoteStatelessAdminServiceHome_f6cf9006() throws java.rmi.RemoteException
    {
        super();
    }

    /**
     * The support object fetched here must be handed back through putDeployedSupport.
     */
    public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport() {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport s) {
        container.putEJSDeployedSupport(s);
    }

    public AdminService create()  throws javax.ejb.CreateException,java.rmi.RemoteException {
        // Taken before the try so that the finally block can always call postInvoke and return it.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        
        Object[] ejbArgs = null;
        AdminService result = null;
        try {
        	// The argument array is built only when the container asks for it; create takes no
        	// arguments, so the array is empty.
        	if(container.doesJaccNeedsEJBArguments(this) == true) ejbArgs = new Object[] {};
        	
            // preInvoke returns the home bean for method index 0, and postInvoke below must
            // receive the same index.
            result = ((EJSStatelessAdminServiceHomeBean_f6cf9006) container.preInvoke(this,0,s , ejbArgs)).create(); 
 
        } catch (javax.ejb.CreateException ex) {
            s.setCheckedException(ex);
 
            // The declared CreateException is marked as checked and reaches the caller unchanged.
            throw ex;}
          catch (java.rmi.RemoteException ex) {
              s.setUncheckedException(ex);
          } 
          catch (Throwable ex) {
              s.setUncheckedException(ex);
 
              // Any other Throwable is recorded as unchecked and reaches the remote caller as a
              // RemoteException with the original as its cause.
              throw new java.rmi.RemoteException( "bean method raised unchecked exception", ex);
   
          } finally {
              // The nested finally returns the support object to the container even when
              // postInvoke throws.
              try {
                  container.postInvoke(this,0,s);
              } finally {
                  container.putEJSDeployedSupport(s);
              }
          } 
        return result;

    
    }
    
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        
        Object[] ejbArgs = null;
        javax.ejb.EJBMetaData result = null;
        try {
        	if(container.doesJaccNeedsEJBArguments(this) == true) ejbArgs = new Object[] {};
        	
            // Same bracketing as create, with index 1 and no arguments.
            result = ((EJSStatelessAdminServiceHomeBean_f6cf9006) container.preInvoke(this,1,s , ejbArgs)).getEJBMetaData(); 
 
        } 
          catch (java.rmi.RemoteException ex) {
              s.setUncheckedException(ex);
          } 
          catch (Throwable ex) {
              s.setUncheckedException(ex);
 
              throw new java.rmi.RemoteException( "bean method raised unchecked exception", ex);
   
          } finally {
              try {
                  container.postInvoke(this,1,s);
              } finally {
                  container.putEJSDeployedSupport(s);
              }
          } 
        return result;

    
    }
    
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        
        Object[] ejbArgs = null;
        javax.ejb.HomeHandle result = null;
        try {
        	if(container.doesJaccNeedsEJBArguments(this) == true) ejbArgs = new Object[] {};
        	
            // Same bracketing, with index 2.
            result = ((EJSStatelessAdminServiceHomeBean_f6cf9006) container.preInvoke(this,2,s , ejbArgs)).getHomeHandle(); 
 
        } 
          catch (java.rmi.RemoteException ex) {
              s.setUncheckedException(ex);
          } 
          catch (Throwable ex) {
              s.setUncheckedException(ex);
 
              throw new java.rmi.RemoteException( "bean method raised unchecked exception", ex);
   
          } finally {
              try {
                  container.postInvoke(this,2,s);
              } finally {
                  container.putEJSDeployedSupport(s);
              }
          } 
        return result;

    
    }
    
    public void remove(Object arg1)  throws java.rmi.RemoteException,javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        
        Object[] ejbArgs = null;
        try {
        	// The primary key goes into the argument array, so the container can see the value
        	// being removed.
        	if(container.doesJaccNeedsEJBArguments(this) == true) ejbArgs = new Object[] {arg1};
        	
            ((EJSStatelessAdminServiceHomeBean_f6cf9006) container.preInvoke(this,3,s , ejbArgs)).remove(arg1); 
 
        } 
          catch (java.rmi.RemoteException ex) {
              s.setUncheckedException(ex);
          } catch (javax.ejb.RemoveException ex) {
          // A RemoveException is recorded as checked and rethrown as is, unlike the unchecked path
          // below.
          s.setCheckedException(ex);
 
          throw ex;}
          catch (Throwable ex) {
              s.setUncheckedException(ex);
 
              throw new java.rmi.RemoteException( "bean method raised unchecked exception", ex);
   
          } finally {
              try {
                  container.postInvoke(this,3,s);
              } finally {
                  container.putEJSDeployedSupport(s);
              }
          } 
    }
    
    public void remove(javax.ejb.Handle arg1)  throws java.rmi.RemoteException,javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        
        Object[] ejbArgs = null;
        try {
        	// Same as the Object form, but with index 4 and the handle as the only argument.
        	if(container.doesJaccNeedsEJBArguments(this) == true) ejbArgs = new Object[] {arg1};
        	
            ((EJSStatelessAdminServiceHomeBean_f6cf9006) container.preInvoke(this,4,s , ejbArgs)).remove(arg1); 
 
        } 
          catch (java.rmi.RemoteException ex) {
              s.setUncheckedException(ex);
          } catch (javax.ejb.RemoveException ex) {
          s.setCheckedException(ex);
 
          throw ex;}
          catch (Throwable ex) {
              s.setUncheckedException(ex);
 
              throw new java.rmi.RemoteException( "bean method raised unchecked exception", ex);
   
          } finally {
              try {
                  container.postInvoke(this,4,s);
              } finally {
                  container.putEJSDeployedSupport(s);
              }
          } 
    }
    
}
