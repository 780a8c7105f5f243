/*
 * Implements the admin service's remote interface as an RMI-IIOP client proxy. Each method either
 * calls the servant directly, when the ORB reports it is in this process, or sends a request and
 * reads the reply. The local path brackets the call with _servant_preinvoke and
 * _servant_postinvoke and copies results and exceptions through Util.copyObject. The remote path
 * writes the arguments, invokes, reads the result and turns application exceptions into Java
 * exceptions by repository id. The Class objects used for marshalling are loaded lazily into
 * shared static fields, and every Throwable leaves through rethrow so that checked exceptions pass
 * through unchanged.
 */
package com.drarirex.pt.e1.server.common.events.adminservice.internal;

import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.common.events.adminservice.UnknownDataReloadCategoryException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _AdminService_Stub extends Stub 
	implements AdminService {

    /**
     * Repository ids the ORB uses to identify the interfaces this stub supports: the service
     * interface first, then EJBObject.
     */
    private static final String _type_ids[] = {"RMI:com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminService:0000000000000000","RMI:javax.ejb.EJBObject:0000000000000000"};

    /**
     * Returns the shared static array itself, not a copy, so every instance hands out the same
     * array.
     */
    public String[] _ids() { return _type_ids; }

    // internal load class support
    static Class loadClass(String clsName) {
        // A missing class becomes NoClassDefFoundError, an Error, so callers need no checked
        // handling. The message is kept but the original exception is not attached as the cause.
        try {
            return (Class.forName(clsName));
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each cache is null until first use and is then filled by the pattern x != null ? x : (x =
     * loadClass(...)). There is no locking, so concurrent first calls may repeat the lookup.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class stringClass;
    static Class unknownCategoryExceptionClass;
    static Class eventProcessingExceptionClass;
    static Class adminServiceClass;

    /** CORBA Version of EJBObject.getEJBHome locates the corresponding EJBHome
     */

    public EJBHome getEJBHome() throws RemoteException {
        try {
            // True when the servant is reachable in this ORB's process, which lets the call skip
            // marshalling entirely.
            if (Util.isLocal(this)) {
                // A null ServantObject means the servant cannot be used locally for this call, and
                // the method then restarts from the top.
                ServantObject local = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (local == null) return getEJBHome();
                try {
                    // The result is copied through the ORB so the caller gets the same by-value
                    // semantics as a remote call, not a reference shared with the servant.
                    return (EJBHome)
                        Util.copyObject((((EJBObject)(local.servant)).getEJBHome()), _orb());
                } catch (Throwable e) {
                    // Exceptions are copied as well and then converted by Util.wrapException into
                    // the client-side form.
                    Throwable clone = (Throwable)Util.copyObject(e, _orb());
                    throw Util.wrapException(clone);
                } finally {
                    // Runs on every exit path so that whatever _servant_preinvoke acquired is
                    // released.
                    _servant_postinvoke(local);
                }
            }
            try {
                InputStream in = null;
                try {
                    // The true flag requests a reply, which _invoke waits for and returns as the
                    // input stream.
                    OutputStream out = super._request("_get_EJBHome", true);
                    in = super._invoke(out);
                    return
                        (EJBHome)in.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    // An application exception reply starts with the repository id. Because
                    // getEJBHome declares no user exceptions, any id ends in UnexpectedException.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // RemarshalException asks for the request to be sent again. The method calls
                    // itself, which repeats the isLocal check as well.
                    return getEJBHome();
                } finally {
                    // in may still be null here if the request failed before any reply arrived.
                    // After an ApplicationException it refers to the exception reply stream.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are mapped to their RemoteException equivalents, which
                // satisfies the throws clause.
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable ex) { throw rethrow(ex); }  
    }

    /** CORBA Version of EJBObject.getHandle retrieves the EJBObject handle
     */

    public Handle getHandle() throws RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject local = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (local == null) return getHandle();
                try {
                    return (Handle)
                        Util.copyObject((((EJBObject)(local.servant)).getHandle()), _orb());
                } catch (Throwable e) {
                    Throwable clone = (Throwable)Util.copyObject(e, _orb());
                    throw Util.wrapException(clone);
                } finally {
                    _servant_postinvoke(local);
                }
            }
            try {
                // A CORBA_2_3 stream is needed because Handle is read with
                // read_abstract_interface, which can carry either an object reference or a value.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    OutputStream out = super._request("_get_handle", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) super._invoke(out);
                    return
                        (Handle)in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return getHandle();
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable ex) { throw rethrow(ex); }  
    }

    /** CORBA Version of EJBObject.getPrimaryKey retrieves the primary key
     */

    public Object getPrimaryKey() throws RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject local = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (local == null) return getPrimaryKey();
                try {
                    return (Object)
                        Util.copyObject((((EJBObject)(local.servant)).getPrimaryKey()), _orb());
                } catch (Throwable e) {
                    Throwable clone = (Throwable)Util.copyObject(e, _orb());
                    throw Util.wrapException(clone);
                } finally {
                    _servant_postinvoke(local);
                }
            }
            try {
                InputStream in = null;
                try {
                    OutputStream out = super._request("_get_primaryKey", true);
                    in = super._invoke(out);
                    // The primary key has no fixed type, so it is read as a CORBA any.
                    return
                        (Object)Util.readAny(in);
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return getPrimaryKey();
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable ex) { throw rethrow(ex); }  
    }

    /** CORBA Version of EJBObject.isIdentical compares two EJBObject references
     */

    public boolean isIdentical(EJBObject other) throws RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject local = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (local == null) return isIdentical(other);
                try {
                    // The argument is copied before it reaches the local servant, so the servant
                    // never sees the caller's own instance.
                    other = (EJBObject)Util.copyObject(other, _orb());
                    return
                        (boolean) ((((EJBObject)(local.servant)).isIdentical(other)));
                } catch (Throwable e) {
                    Throwable clone = (Throwable)Util.copyObject(e, _orb());
                    throw Util.wrapException(clone);
                } finally {
                    _servant_postinvoke(local);
                }
            }
            try {
                InputStream in = null;
                try {
                    OutputStream out = super._request("isIdentical", true);
                    // other is marshalled as a remote object reference, not by value.
                    Util.writeRemoteObject(out, other);
                    in = super._invoke(out);
                    return
                        (boolean)in.read_boolean();
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return isIdentical(other);
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable ex) { throw rethrow(ex); }  
    }

    /** CORBA Version of AdminService.reloadData
     */

    public void reloadData(String category) throws UnknownDataReloadCategoryException, EventProcessingException, RemoteException {
        try {
            if (Util.isLocal(this)) {
                // The expected type is AdminService rather than EJBObject because reloadData
                // belongs to the service interface.
                ServantObject local = _servant_preinvoke("reloadData", adminServiceClass != null ? adminServiceClass : (adminServiceClass = loadClass("com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminService")));
                if (local == null) {
                    // Because the method returns void, the retry is followed by an explicit
                    // return.
                    reloadData(category);
                    return;
                }
                try {
                    ((AdminService)(local.servant)).reloadData(category);
                    return ;
                } catch (Throwable e) {
                    Throwable clone = (Throwable)Util.copyObject(e, _orb());
                    // The two declared checked exceptions are rethrown as their own types after
                    // copying. Anything else is wrapped.
                    if (clone instanceof UnknownDataReloadCategoryException) throw (UnknownDataReloadCategoryException)clone;
                    if (clone instanceof EventProcessingException) throw (EventProcessingException)clone;
                    throw Util.wrapException(clone);
                } finally {
                    _servant_postinvoke(local);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)super._request("reloadData", true);
                    // category is written as a value of class String, which also lets a null
                    // category be marshalled.
                    out.write_value(category, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    // The reply carries no body, so the returned stream is ignored and in stays
                    // null for _releaseReply.
                    super._invoke(out);
                    return;
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // The repository id selects which declared exception to read back. For
                    // example, the EventProcessingEx id makes read_value rebuild an
                    // EventProcessingException, which is thrown to the caller. An id matching
                    // neither becomes UnexpectedException.
                    if (id.equals("IDL:com/drarirex/pt/e1/server/common/events/adminservice/UnknownDataReloadCategoryEx:1.0"))
                        throw (UnknownDataReloadCategoryException)in.read_value(unknownCategoryExceptionClass != null ? unknownCategoryExceptionClass : (unknownCategoryExceptionClass = loadClass("com.drarirex.pt.e1.server.common.events.adminservice.UnknownDataReloadCategoryException")));
                    if (id.equals("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0"))
                        throw (EventProcessingException)in.read_value(eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = loadClass("com.drarirex.pt.e1.common.events.EventProcessingException")));
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // Once the resent call completes, control passes through finally and the
                    // method returns normally.
                    reloadData(category);
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable ex) { throw rethrow(ex); }  
    }

    /** CORBA Version of EJBObject.remove Removes the EJBObject
     */

    public void remove() throws RemoteException, RemoveException {
        try {
            if (Util.isLocal(this)) {
                ServantObject local = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (local == null) {
                    remove();
                    return;
                }
                try {
                    ((EJBObject)(local.servant)).remove();
                    return ;
                } catch (Throwable e) {
                    Throwable clone = (Throwable)Util.copyObject(e, _orb());
                    // RemoveException is the only declared checked exception here, so it alone
                    // keeps its type. Every other throwable is wrapped.
                    if (clone instanceof RemoveException) throw (RemoveException)clone;
                    throw Util.wrapException(clone);
                } finally {
                    _servant_postinvoke(local);
                }
            }
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    OutputStream out = super._request("remove", true);
                    super._invoke(out);
                    return;
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // The id is matched against RemoveException's repository id. A match rebuilds
                    // the RemoveException from the stream; any other id gives UnexpectedException.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    remove();
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable ex) { throw rethrow(ex); }  
    }

    /**
     * Every method ends with throw rethrow(ex). T is inferred as RuntimeException, so that
     * statement type-checks without declaring Throwable. At run time the cast to T is erased, so
     * the original exception, checked or not, propagates unchanged. The RuntimeException return
     * type exists only so that callers can write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

}
