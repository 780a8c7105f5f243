/*
 * Client-side RMI-IIOP stub that lets callers reach a ConnectorServiceHome object through the ORB,
 * covering the home's create method and the EJBHome methods it inherits. Each method first asks
 * Util.isLocal whether the target shares this ORB. If not, it marshals a request named by
 * operation string, invokes it, and unmarshals the reply or a declared exception. If so, it gets
 * the servant through _servant_preinvoke and calls it directly, passing arguments, results and
 * exceptions through Util.copyObject. The static Class fields are lazy caches filled by loadClass
 * and shared by every method.
 */
package com.drarirex.pt.e1.common.events.connectorsvc.internal;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _ConnectorServiceHome_Stub extends Stub implements ConnectorServiceHome {

    /**
     * Repository IDs this stub answers to, the home interface first and its EJBHome parent second;
     * the ORB's is_a checks compare against this list.
     */
    private static final String _type_ids[] = {
        "RMI:com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorServiceHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    /**
     * Returns the shared static array itself, so a caller that changes it changes it for every
     * instance.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Each cache starts null and is set on first use by the inline ternaries below; two threads
     * racing store the same Class object from Class.forName.
     */
    static Class removeExceptionClass;
    static Class ejbHomeClass;
    static Class ejbMetaDataClass;
    static Class homeHandleClass;
    static Class connectorServiceClass;
    static Class createExceptionClass;
    static Class connectorServiceHomeClass;

    /**
     * Turns the checked ClassNotFoundException into an Error so the cache expressions can sit
     * inline in method calls; only the message is kept, not the cause.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public _ConnectorServiceHome_Stub() {
        super();
    }

    public ConnectorService create() throws CreateException, RemoteException {
        // Remote path: marshal, send, and read the reply from the wire.
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream is = null;
                try
                {
                    // The true flag asks for a reply; the operation string must match what the
                    // server side dispatches on.
                    OutputStream os = _request("create", true);
                    is = (InputStream)_invoke(os);
                    // The reply holds an object reference, read against the ConnectorService
                    // interface class.
                    return (ConnectorService)is.read_Object((((connectorServiceClass) == null) ? (connectorServiceClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService")) : connectorServiceClass));
                }
                catch(ApplicationException ex)
                {
                    is = (InputStream)ex.getInputStream();
                    // A user exception arrives with its repository ID first; only the
                    // CreateException ID is read back as that type, any other ID becomes an
                    // UnexpectedException carrying the ID.
                    String ex_id = is.read_string();
                    if(ex_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)is.read_value((((createExceptionClass) == null) ? (createExceptionClass = loadClass("javax.ejb.CreateException")) : createExceptionClass));
                    throw new UnexpectedException(ex_id);
                }
                catch(RemarshalException remarshalexception)
                {
                    // A RemarshalException means the ORB wants the request sent again, so the
                    // method calls itself and redoes the whole call.
                    return create();
                }
                finally { _releaseReply(is); }
            }
            catch(SystemException systemexception)
            {
                // CORBA system exceptions are mapped to RemoteException subclasses for the RMI
                // caller.
                throw Util.mapSystemException(systemexception);
            }
        }
        // Local path: the expected class is the home interface because create is declared there.
        ServantObject servant = _servant_preinvoke("create", (((connectorServiceHomeClass) == null) ? (connectorServiceHomeClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorServiceHome")) : connectorServiceHomeClass));
        if(servant == null)
        {
            // A null servant means it can't be used locally right now, so the call restarts from
            // the top, where isLocal is asked again.
            return create();
        }
        try
        {
            // The returned ConnectorService goes through Util.copyObject under RMI-IIOP copy
            // rules, so the caller gets the same by-value behaviour as over the wire.
            return (ConnectorService)Util.copyObject(((ConnectorServiceHome)servant.servant).create(), _orb());
        }
        catch(Throwable ex)
        {
            // The thrown exception is copied as well; CreateException is rethrown as declared,
            // anything else is wrapped by Util.wrapException into a remote exception.
            Throwable throwable = (Throwable)Util.copyObject(ex, _orb());
            if(throwable instanceof CreateException)
                throw (CreateException)throwable;
            throw Util.wrapException(throwable);
        }
        finally { _servant_postinvoke(servant); }
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream is = null;
                try
                {
                    // Getter-style operation name, as IDL maps the homeHandle property.
                    OutputStream os = _request("_get_homeHandle", true);
                    is = (InputStream)_invoke(os);
                    // Read as an abstract interface because a HomeHandle may come as either an
                    // object reference or a value.
                    return (HomeHandle)is.read_abstract_interface((((homeHandleClass) == null) ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass));
                }
                catch(ApplicationException ex)
                {
                    is = (InputStream)ex.getInputStream();
                    String ex_id = is.read_string();
                    // This method declares no application exceptions, so every ID becomes an
                    // UnexpectedException.
                    throw new UnexpectedException(ex_id);
                }
                catch(RemarshalException remarshalexception)
                {
                    return getHomeHandle();
                }
                finally { _releaseReply(is); }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        }
        // The expected class is EJBHome because getHomeHandle is inherited from it rather than
        // declared on the home.
        ServantObject servant = _servant_preinvoke("_get_homeHandle", (((ejbHomeClass) == null) ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass));
        if(servant == null)
        {
            return getHomeHandle();
        }
        try
        {
            return (HomeHandle)Util.copyObject(((EJBHome)servant.servant).getHomeHandle(), _orb());
        }
        catch(Throwable ex1)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(ex1, _orb());
            throw Util.wrapException(throwable1);
        }
        finally { _servant_postinvoke(servant); }
    }

    public void remove(Object primaryKey)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream is = null;
                try
                {
                    // The parameter type is folded into the operation name to tell the two remove
                    // overloads apart.
                    OutputStream os = _request("remove__java_lang_Object", true);
                    // The key's declared type is Object, so it is sent as a CORBA any carrying its
                    // runtime type.
                    Util.writeAny(os, primaryKey);
                    // The reply has no body, so is stays null and _releaseReply in the finally
                    // block is handed null.
                    _invoke(os);
                    return;
                }
                catch(ApplicationException ex)
                {
                    is = (InputStream)ex.getInputStream();
                    String ex_id = is.read_string();
                    if(ex_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)is.read_value((((removeExceptionClass) == null) ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass));
                    throw new UnexpectedException(ex_id);
                }
                catch(RemarshalException remarshalexception)
                {
                    // Re-send after remarshal; the void method returns once the retried call
                    // completes.
                    remove(primaryKey);
                    return;
                }
                finally { _releaseReply(is); }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        }
        ServantObject servant = _servant_preinvoke("remove__java_lang_Object", (((ejbHomeClass) == null) ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass));
        if(servant == null)
        {
            remove(primaryKey);
            return;
        }
        try
        {
            ((EJBHome)servant.servant).remove(Util.copyObject(primaryKey, _orb()));
        }
        catch(Throwable ex1)
        {
            Throwable throwable = (Throwable)Util.copyObject(ex1, _orb());
            // Only RemoveException passes through unwrapped; other throwables become remote
            // exceptions.
            if(throwable instanceof RemoveException)
                throw (RemoveException)throwable;
            throw Util.wrapException(throwable);
        }
        finally { _servant_postinvoke(servant); }
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream is = null;
                try
                {
                    // Overload with the Handle parameter; the name must differ from the Object
                    // overload's.
                    OutputStream os = _request("remove__javax_ejb_Handle", true);
                    // Written as an abstract object because a Handle may be sent as a reference or
                    // a value.
                    Util.writeAbstractObject(os, handle);
                    _invoke(os);
                    return;
                }
                catch(ApplicationException ex)
                {
                    is = (InputStream)ex.getInputStream();
                    String ex_id = is.read_string();
                    if(ex_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)is.read_value((((removeExceptionClass) == null) ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass));
                    throw new UnexpectedException(ex_id);
                }
                catch(RemarshalException remarshalexception)
                {
                    // Retry uses the same handle argument, so the request is rebuilt from scratch.
                    remove(handle);
                    return;
                }
                finally { _releaseReply(is); }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        }
        ServantObject servant = _servant_preinvoke("remove__javax_ejb_Handle", (((ejbHomeClass) == null) ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass));
        if(servant == null)
        {
            remove(handle);
            return;
        }
        try
        {
            ((EJBHome)servant.servant).remove((Handle)Util.copyObject(handle, _orb()));
        }
        catch(Throwable ex1)
        {
            Throwable throwable = (Throwable)Util.copyObject(ex1, _orb());
            if(throwable instanceof RemoveException)
                throw (RemoveException)throwable;
            throw Util.wrapException(throwable);
        }
        finally { _servant_postinvoke(servant); }
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream is = null;
                try
                {
                    // Getter-style operation for the EJBMetaData property.
                    OutputStream os = _request("_get_EJBMetaData", true);
                    is = (InputStream)_invoke(os);
                    // Unmarshalled as a value, not as a remote reference.
                    return (EJBMetaData)is.read_value((((ejbMetaDataClass) == null) ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass));
                }
                catch(ApplicationException ex)
                {
                    is = (InputStream)ex.getInputStream();
                    String ex_id = is.read_string();
                    throw new UnexpectedException(ex_id);
                }
                catch(RemarshalException remarshalexception)
                {
                    return getEJBMetaData();
                }
                finally { _releaseReply(is); }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        }
        // Local dispatch again expects EJBHome, where getEJBMetaData is declared.
        ServantObject servant = _servant_preinvoke("_get_EJBMetaData", (((ejbHomeClass) == null) ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass));
        if(servant == null)
        {
            return getEJBMetaData();
        }
        try
        {
            // The metadata is copied so the caller does not share the servant's instance.
            return (EJBMetaData)Util.copyObject(((EJBHome)servant.servant).getEJBMetaData(), _orb());
        }
        catch(Throwable ex1)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(ex1, _orb());
            // No checked exception is declared here, so every failure is wrapped by
            // Util.wrapException.
            throw Util.wrapException(throwable1);
        }
        finally { _servant_postinvoke(servant); }
    }
}
