/*
 * Acts as the client-side RMI-IIOP proxy for the AdminServiceHome interface, routing each call by
 * whether Util.isLocal reports the target as living in this ORB's process. Remote calls marshal
 * arguments into a CORBA request, invoke it, then unmarshal either the result or an application
 * exception named by a repository ID string. CORBA system exceptions are mapped to
 * RemoteException. Local calls fetch the servant with _servant_preinvoke, copy arguments, results
 * and exceptions through the ORB to keep pass-by-value semantics, and pair that with
 * _servant_postinvoke in a finally block.
 */
package com.drarirex.pt.e1.server.common.events.adminservice.internal;

import javax.rmi.CORBA.Util;

public class _AdminServiceHome_Stub
    extends javax.rmi.CORBA.Stub
    implements com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminServiceHome
{

    /**
     * Repository IDs reported through _ids(), which the ORB uses for type checks and narrowing;
     * the home interface's own ID is listed before the EJBHome base interface.
     */
    private static final String[] _type_ids = {
        "RMI:com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminServiceHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    public String[] _ids() {
        return _type_ids;
    }

    public com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminService create()
	throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        // A true result means the servant is colocated and is called directly; otherwise the call
        // goes over IIOP.
        if( ! javax.rmi.CORBA.Util.isLocal(this) ) {
            try {
                // Starts as null so the finally block can release the reply even when no reply
                // stream was ever obtained.
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The true flag marks the request as expecting a response.
                    org.omg.CORBA.portable.OutputStream _out = _request("create", true);
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // Passing the class lets the ORB return a typed stub for the remote bean
                    // reference.
                    return (com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminService)_in.read_Object(com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminService.class);
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    // The exception's stream is positioned at the repository ID of the exception
                    // the server threw.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
		    // Only CreateException is declared by create, so only that ID is read back as a value;
		    // any other ID becomes an UnexpectedException holding the ID text.
		    if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
			throw (javax.ejb.CreateException)_in.read_value(javax.ejb.CreateException.class);
		    else
			throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // RemarshalException means the ORB wants the request sent again, so the whole
                    // method is re-entered and the request rebuilt from scratch.
                    return create();
                } finally {
                    _releaseReply(_in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                // Converts the CORBA system exception into a RemoteException form so it fits the
                // throws clause.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
	} else {
            // Preinvoke is given the interface declaring the operation; a null result means the
            // servant cannot be used directly here, so the call is retried from the start, which
            // re-checks isLocal.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("create", com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminServiceHome.class);
	    if (so == null)
		return create();
	    try {
                // The servant's result is copied through the ORB so the caller sees the same
                // by-value result as over the wire.
                com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminService $result = (com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminService)
                    javax.rmi.CORBA.Util.copyObject(((com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminServiceHome)so.servant).create(), _orb());
		return $result;
	    } catch (Throwable _ex) {
                // The thrown exception is copied too; a declared CreateException is rethrown
                // unchanged and anything else goes through wrapException.
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
                if (ex instanceof javax.ejb.CreateException)
                    throw (javax.ejb.CreateException)ex;
		else
	            throw javax.rmi.CORBA.Util.wrapException(ex);
	    } finally {
		// Every successful preinvoke must be balanced by postinvoke, hence the finally block.
		_servant_postinvoke(so);
	    }
	}
	
    }
    
    public javax.ejb.EJBMetaData getEJBMetaData()
	throws java.rmi.RemoteException
    {
        if( ! javax.rmi.CORBA.Util.isLocal(this) ) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The getter travels under an attribute-style operation name; the local path
                    // below passes EJBHome.class because that is where the method is declared.
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBMetaData", true);
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // Metadata is read as a serializable value rather than as a remote object
                    // reference.
                    return (javax.ejb.EJBMetaData)_in.read_value(javax.ejb.EJBMetaData.class);
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
		    // This method declares no application exceptions, so every ID received becomes an
		    // UnexpectedException.
		    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    return getEJBMetaData();
                } finally {
                    _releaseReply(_in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
	} else {
            // Same retry rule as in create: a null servant object re-enters the method.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBMetaData", javax.ejb.EJBHome.class);
	    if (so == null)
		return getEJBMetaData();
	    try {
                javax.ejb.EJBMetaData $result = (javax.ejb.EJBMetaData)
                    javax.rmi.CORBA.Util.copyObject(((javax.ejb.EJBHome)so.servant).getEJBMetaData(), _orb());
		return $result;
	    } catch (Throwable _ex) {
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
	        throw javax.rmi.CORBA.Util.wrapException(ex);
	    } finally {
		_servant_postinvoke(so);
	    }
	}
	
    }
    
    public javax.ejb.HomeHandle getHomeHandle()
	throws java.rmi.RemoteException
    {
        if( ! javax.rmi.CORBA.Util.isLocal(this) ) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_homeHandle", true);
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // Read as an abstract interface because a HomeHandle may arrive either as an
                    // object reference or as a value.
                    return (javax.ejb.HomeHandle)_in.read_abstract_interface(javax.ejb.HomeHandle.class);
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
		    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    return getHomeHandle();
                } finally {
                    _releaseReply(_in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
	} else {
            // As in getEJBMetaData, the declaring interface passed to preinvoke is EJBHome.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_homeHandle", javax.ejb.EJBHome.class);
	    if (so == null)
		return getHomeHandle();
	    try {
                javax.ejb.HomeHandle $result = (javax.ejb.HomeHandle)
                    javax.rmi.CORBA.Util.copyObject(((javax.ejb.EJBHome)so.servant).getHomeHandle(), _orb());
		return $result;
	    } catch (Throwable _ex) {
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
	        throw javax.rmi.CORBA.Util.wrapException(ex);
	    } finally {
		_servant_postinvoke(so);
	    }
	}
	
    }
    
    public void remove(java.lang.Object $arg0)
	throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if( ! javax.rmi.CORBA.Util.isLocal(this) ) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The two remove overloads are told apart on the wire by the parameter type
                    // encoded in the operation name.
                    org.omg.CORBA.portable.OutputStream _out = _request("remove__java_lang_Object", true);
                    // writeAny marshals the Object argument as a CORBA any that carries its
                    // runtime type.
                    Util.writeAny(_out, $arg0);
                    _invoke(_out);
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
		    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
			throw (javax.ejb.RemoveException)_in.read_value(javax.ejb.RemoveException.class);
		    else
			throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // Being void, the retry only resends; the finally block then releases whatever
                    // _in holds.
                    remove($arg0);
                } finally {
                    _releaseReply(_in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);

            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove__java_lang_Object", javax.ejb.EJBHome.class);
	    if (so == null)
	    {
		// The return after the retry keeps execution from falling through to use the null servant
		// object.
		remove($arg0);
		return;
	    }
	    try {
                // The argument is copied before the servant sees it, so changes made by the
                // servant do not reach the caller's object.
                java.lang.Object $arg0Copy =
                    (java.lang.Object)javax.rmi.CORBA.Util.copyObject($arg0, _orb());

                ((javax.ejb.EJBHome)so.servant).remove(
                    $arg0Copy);
	    } catch (Throwable _ex) {
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
                if (ex instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException)ex;
		else
	            throw javax.rmi.CORBA.Util.wrapException(ex);
	    } finally {
		_servant_postinvoke(so);
	    }
	}
    }

    public void remove(javax.ejb.Handle $arg0)
	throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if( ! javax.rmi.CORBA.Util.isLocal(this) ) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request("remove__javax_ejb_Handle", true);
                    // The Handle is written as an abstract interface, which allows either a
                    // reference or a value encoding.
                    Util.writeAbstractObject(_out, $arg0);
                    _invoke(_out);
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
		    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
			throw (javax.ejb.RemoveException)_in.read_value(javax.ejb.RemoveException.class);
		    else
			throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // Remarshal handling matches the Object overload: the request is rebuilt and
                    // resent.
                    remove($arg0);
                } finally {
                    _releaseReply(_in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);

            }
        } else {
            // The operation name encodes the Handle parameter type, matching the remote path.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle", javax.ejb.EJBHome.class);
	    if (so == null)
	    {
		remove($arg0);
		return;
	    }
	    try {
                // As in the other overload, the argument is copied before it is handed to the
                // servant.
                javax.ejb.Handle $arg0Copy =
                    (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject($arg0, _orb());

                ((javax.ejb.EJBHome)so.servant).remove(
                    $arg0Copy);
	    } catch (Throwable _ex) {
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
                // Only the declared RemoveException escapes unchanged; other throwables are
                // wrapped.
                if (ex instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException)ex;
		else
	            throw javax.rmi.CORBA.Util.wrapException(ex);
	    } finally {
		_servant_postinvoke(so);
	    }
	}
    }

}
