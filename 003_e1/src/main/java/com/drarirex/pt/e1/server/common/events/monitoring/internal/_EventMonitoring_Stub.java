/*
 * A client-side RMI-IIOP stub for the EventMonitoring remote interface. It covers the monitoring
 * calls on failed events, subscribers, queues and storage, plus the EJBObject calls. Each method
 * first asks Util.isLocal whether the target lives in this ORB. If it does, the method gets the
 * servant through _servant_preinvoke, calls it directly, copies results and exceptions through the
 * ORB, and pairs the call with _servant_postinvoke in a finally block. If not, it marshals the
 * arguments onto a request stream, invokes it, and unmarshals either the result or a user
 * exception chosen by its repository id. The static Class fields are filled lazily through
 * loadClass and shared by all methods and instances.
 */
package com.drarirex.pt.e1.server.common.events.monitoring.internal;

import com.drarirex.pt.e1.common.events.EventProcessingException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extending javax.rmi.CORBA.Stub supplies the ORB delegate and the _request, _invoke,
 * _releaseReply and servant pre/post-invoke hooks used below. Implementing EventMonitoring lets a
 * narrowed reference be used wherever that interface is expected.
 */
public class _EventMonitoring_Stub extends Stub implements EventMonitoring {
    /**
     * The _ids method hands this array to the ORB, which uses these repository ids to answer type
     * checks when the reference is narrowed. The first entry names EventMonitoring and the second
     * EJBObject, so the stub passes as either interface.
     */
    private static final String _type_ids[] = {
            "RMI:com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000" };

    /**
     * Takes no arguments and returns nothing. The remote path therefore sends only the operation
     * name, and it reads a reply stream only when the server answers with a user exception.
     */
    @Override
    public void deleteAllFailedEvents() throws EventProcessingException, RemoteException {
        // True when the delegate reports that the servant is in this ORB, which lets the call skip
        // marshalling entirely.
        if (Util.isLocal(this)) {
            // Asks the ORB for the servant of this operation, checked against the EventMonitoring
            // class that is cached in eventMonitoringClass after the first loadClass call. A null
            // result means the servant cannot be called directly here.
            ServantObject servantObject = _servant_preinvoke ("deleteAllFailedEvents", _EventMonitoring_Stub.eventMonitoringClass != null ? _EventMonitoring_Stub.eventMonitoringClass: (_EventMonitoring_Stub.eventMonitoringClass = loadClass ("com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring")));
            // With no usable servant, the method calls itself. That repeats the Util.isLocal check
            // instead of failing outright.
            if (servantObject == null) {
              deleteAllFailedEvents ();
            } else {
              try {
                try {
                  ((EventMonitoring)servantObject.servant).deleteAllFailedEvents ();
                }
                catch (Throwable exception) {
                  // The thrown exception is copied through the ORB, so the caller gets its own
                  // object, as it would after a remote call, and never one shared with the
                  // servant.
                  Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                  // Only the declared EventProcessingException keeps its own type. Every other
                  // throwable is converted into a RemoteException by Util.wrapException.
                  if (exception2 instanceof EventProcessingException) {
                    throw (EventProcessingException)exception2;
                  }
                  throw Util.wrapException(exception2);
                }
                finally {
                  // Runs whether the servant returned or threw, so each successful
                  // _servant_preinvoke is matched by exactly one post-invoke.
                  _servant_postinvoke(servantObject);
                }
              } catch (Throwable throwable) { rethrow(throwable); }
            }
            // Ends the local path here so a finished local call never falls through to the remote
            // request below.
            return;
        }
        // This outer try catches a CORBA SystemException raised anywhere in the request, invoke or
        // reply handling, and Util.mapSystemException turns it into a RemoteException.
        try {
            // Stays null when the call succeeds, because a void operation has no reply body to
            // read. Only an ApplicationException supplies a stream.
            InputStream in = null;
            try {
                // The second argument, true, asks for a response. The caller therefore waits for
                // completion and can receive the server's exceptions.
                org.omg.CORBA.portable.OutputStream out = _request ("deleteAllFailedEvents", true);
                _invoke (out);
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                // A user-exception reply begins with the repository id of the exception. Reading
                // it first decides which type, if any, to unmarshal next.
                String _id = in.read_string ();
                // A matching id means the rest of the stream is an EventProcessingException value.
                // It is read with the cached class and thrown as the declared checked exception.
                if (_id.equals ("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0")) {
                    throw (EventProcessingException)in.read_value (_EventMonitoring_Stub.eventProcessingExceptionClass != null ? _EventMonitoring_Stub.eventProcessingExceptionClass : (_EventMonitoring_Stub.eventProcessingExceptionClass = loadClass ("com.drarirex.pt.e1.common.events.EventProcessingException")));
                }
                // Any other id belongs to an exception this method does not declare, so it
                // surfaces as UnexpectedException with the id as its message.
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                // RemarshalException signals that the ORB wants the request sent again. The method
                // simply calls itself, starting over from the locality check.
                deleteAllFailedEvents ();
            }
            finally {
                // Releases the reply stream on every path out of the inner try, including the case
                // where in was never assigned.
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Sends failedEventId as the only argument. Locally the servant receives the caller's String
     * instance.
     */
    @Override
    public void deleteFailedEvent(String failedEventId) throws EventProcessingException, RemoteException {
        // Same shape as deleteAllFailedEvents, but with one String argument written onto the
        // request.
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("deleteFailedEvent", _EventMonitoring_Stub.eventMonitoringClass != null ? _EventMonitoring_Stub.eventMonitoringClass: (_EventMonitoring_Stub.eventMonitoringClass = loadClass ("com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring")));
            if (servantObject == null) {
              // Retries with the same failedEventId when no servant was returned.
              deleteFailedEvent (failedEventId);
            } else {
              try {
                // Strings are immutable, so failedEventId goes to the servant as the same instance,
                // without a copy.
                try {
                  ((EventMonitoring)servantObject.servant).deleteFailedEvent (failedEventId);
                }
                catch (Throwable exception) {
                  // The servant's exception is copied before it is thrown, even though the String
                  // argument itself went across uncopied.
                  Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                  if (exception2 instanceof EventProcessingException) {
                    throw (EventProcessingException)exception2;
                  }
                  throw Util.wrapException(exception2);
                }
                finally {
                  _servant_postinvoke(servantObject);
                }
              } catch (Throwable throwable) { rethrow(throwable); }
            }
            return;
        }
        try {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream)_request ("deleteFailedEvent", true);
                // write_value sends failedEventId as a value of class String, the RMI-IIOP mapping
                // for java.lang.String, instead of as a plain IDL string. The class is cached in
                // stringClass.
                out.write_value(failedEventId, _EventMonitoring_Stub.stringClass != null ? _EventMonitoring_Stub.stringClass : (_EventMonitoring_Stub.stringClass = loadClass ("java.lang.String")));
                // The stream returned by _invoke is ignored because this void operation sends back
                // no data.
                _invoke (out);
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                String _id = in.read_string ();
                if (_id.equals ("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0")) {
                    throw (EventProcessingException)in.read_value (_EventMonitoring_Stub.eventProcessingExceptionClass != null ? _EventMonitoring_Stub.eventProcessingExceptionClass : (_EventMonitoring_Stub.eventProcessingExceptionClass = loadClass ("com.drarirex.pt.e1.common.events.EventProcessingException")));
                }
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                // The resend passes the same id, so the retried request carries identical
                // arguments.
                deleteFailedEvent (failedEventId);
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Returns a LinkedList either way. Locally it is a copy of the servant's list, and remotely it
     * is unmarshalled as a value, so the caller's list is separate from the servant's.
     */
    @Override
    public LinkedList getAllSubscribers() throws EventProcessingException, RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("getAllSubscribers", _EventMonitoring_Stub.eventMonitoringClass != null ? _EventMonitoring_Stub.eventMonitoringClass: (_EventMonitoring_Stub.eventMonitoringClass = loadClass ("com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring")));
            if (servantObject == null) {
              // The recursive retry's result is returned directly, so the whole method yields a
              // single value.
              return getAllSubscribers ();
            }
            // The outer catch passes on whatever the inner block threw, unchanged. The throw
            // before rethrow tells the compiler this branch ends, so no return is needed after it,
            // although rethrow itself never returns.
            try {
              try {
                // Util.copyObject copies the returned list through the ORB. Later changes by the
                // caller therefore do not reach the servant's list, matching remote behaviour.
                return (LinkedList)Util.copyObject(((EventMonitoring)servantObject.servant).getAllSubscribers (), _orb());
              }
              catch (Throwable exception) {
                Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                if (exception2 instanceof EventProcessingException) {
                  throw (EventProcessingException)exception2;
                }
                throw Util.wrapException(exception2);
              }
              finally {
                _servant_postinvoke(servantObject);
              }
            } catch (Throwable throwable) { throw rethrow(throwable); }
        }
        try {
            InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request ("getAllSubscribers", true);
                in = (InputStream)_invoke (out);
                // read_value is given linkedListClass so the unmarshaller expects a LinkedList
                // value. The cast then matches the method's raw return type.
                LinkedList linkedList = (LinkedList)in.read_value (_EventMonitoring_Stub.linkedListClass != null ? _EventMonitoring_Stub.linkedListClass : (_EventMonitoring_Stub.linkedListClass = loadClass ("java.util.LinkedList")));
                return linkedList;
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                String _id = in.read_string ();
                if (_id.equals ("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0")) {
                    throw (EventProcessingException)in.read_value (_EventMonitoring_Stub.eventProcessingExceptionClass != null ? _EventMonitoring_Stub.eventProcessingExceptionClass : (_EventMonitoring_Stub.eventProcessingExceptionClass = loadClass ("com.drarirex.pt.e1.common.events.EventProcessingException")));
                }
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                // A resend returns whatever the fresh call produces, local or remote.
                LinkedList linkedList = getAllSubscribers ();
                return linkedList;
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * The long result needs no copy in the local path because primitives cannot be shared.
     * Remotely it comes back as a CORBA long long.
     */
    @Override
    public long getCurrentQueueStorageSpace() throws EventProcessingException, RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("getCurrentQueueStorageSpace", _EventMonitoring_Stub.eventMonitoringClass != null ? _EventMonitoring_Stub.eventMonitoringClass: (_EventMonitoring_Stub.eventMonitoringClass = loadClass ("com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring")));
            if (servantObject == null) {
              return getCurrentQueueStorageSpace ();
            }
            try {
              try {
                // The servant's long is returned as is, with no Util.copyObject call, unlike the
                // collection-returning methods.
                return ((EventMonitoring)servantObject.servant).getCurrentQueueStorageSpace ();
              }
              catch (Throwable exception) {
                Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                if (exception2 instanceof EventProcessingException) {
                  throw (EventProcessingException)exception2;
                }
                throw Util.wrapException(exception2);
              }
              finally {
                _servant_postinvoke(servantObject);
              }
            } catch (Throwable throwable) { throw rethrow(throwable); }
        }
        try {
            InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request ("getCurrentQueueStorageSpace", true);
                in = (InputStream)_invoke (out);
                // read_longlong reads a 64-bit value, the CORBA mapping for Java long. The full
                // range, including negative values, arrives unchanged.
                long n = in.read_longlong();
                return n;
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                String _id = in.read_string ();
                if (_id.equals ("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0")) {
                    throw (EventProcessingException)in.read_value (_EventMonitoring_Stub.eventProcessingExceptionClass != null ? _EventMonitoring_Stub.eventProcessingExceptionClass : (_EventMonitoring_Stub.eventProcessingExceptionClass = loadClass ("com.drarirex.pt.e1.common.events.EventProcessingException")));
                }
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                // After a remarshal, the value from the repeated call is returned as the result.
                long n = getCurrentQueueStorageSpace ();
                return n;
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Implements EJBObject.getEJBHome. The operation name is the attribute accessor _get_EJBHome,
     * and the servant is checked against EJBObject, not EventMonitoring.
     */
    @Override
    public EJBHome getEJBHome() throws RemoteException {
        if (Util.isLocal(this)) {
            // ejbObjectClass is the expected servant type for every EJBObject operation in this
            // stub, so these calls work with any servant implementing EJBObject.
            ServantObject servantObject = _servant_preinvoke ("_get_EJBHome", _EventMonitoring_Stub.ejbObjectClass != null ? _EventMonitoring_Stub.ejbObjectClass : (_EventMonitoring_Stub.ejbObjectClass = loadClass ("javax.ejb.EJBObject")));
            if (servantObject == null) {
              return getEJBHome ();
            }
            try {
              try {
                // The home reference is copied through the ORB before being handed back, like
                // every non-primitive result in the local path.
                return (EJBHome)Util.copyObject(((EJBObject)servantObject.servant).getEJBHome (), _orb());
              }
              catch (Throwable exception) {
                // getEJBHome declares no application exception, so there is no instanceof test.
                // Every failure is converted into a RemoteException.
                Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                throw Util.wrapException(exception2);
              }
              finally {
                _servant_postinvoke(servantObject);
              }
            } catch (Throwable throwable) { return (EJBHome)rethrow(throwable); }
        }
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request ("_get_EJBHome", true);
                in = _invoke (out);
                // read_Object with the EJBHome class unmarshals an object reference and returns it
                // as an instance of that class, ready to cast.
                EJBHome eJBHome = (EJBHome)in.read_Object (_EventMonitoring_Stub.ejbHomeClass != null ? _EventMonitoring_Stub.ejbHomeClass : (_EventMonitoring_Stub.ejbHomeClass = loadClass ("javax.ejb.EJBHome")));
                return eJBHome;
            }
            catch (ApplicationException exception) {
                in = exception.getInputStream ();
                // The id is still read to build the message, but no user exception is expected
                // here, so any id becomes UnexpectedException.
                String _id = in.read_string ();
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                EJBHome eJBHome = getEJBHome ();
                return eJBHome;
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Returns a HashMap copied locally or unmarshalled as a value remotely. The map's keys and
     * values travel only as far as they are serializable.
     */
    @Override
    public HashMap getEventMetrics() throws EventProcessingException, RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("getEventMetrics", _EventMonitoring_Stub.eventMonitoringClass != null ? _EventMonitoring_Stub.eventMonitoringClass: (_EventMonitoring_Stub.eventMonitoringClass = loadClass ("com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring")));
            if (servantObject == null) {
              return getEventMetrics ();
            }
            try {
              try {
                // The servant's map is copied through the ORB so the caller and the servant never
                // hold the same instance.
                return (HashMap)Util.copyObject(((EventMonitoring)servantObject.servant).getEventMetrics (), _orb());
              }
              catch (Throwable exception) {
                Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                if (exception2 instanceof EventProcessingException) {
                  throw (EventProcessingException)exception2;
                }
                throw Util.wrapException(exception2);
              }
              finally {
                _servant_postinvoke(servantObject);
              }
            } catch (Throwable throwable) { throw rethrow(throwable); }
        }
        try {
            InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request ("getEventMetrics", true);
                in = (InputStream)_invoke (out);
                // hashMapClass tells read_value to expect a HashMap value. The cast restores the
                // declared raw type.
                HashMap hashMap = (HashMap)in.read_value (_EventMonitoring_Stub.hashMapClass != null ? _EventMonitoring_Stub.hashMapClass : (_EventMonitoring_Stub.hashMapClass = loadClass ("java.util.HashMap")));
                return hashMap;
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                String _id = in.read_string ();
                if (_id.equals ("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0")) {
                    throw (EventProcessingException)in.read_value (_EventMonitoring_Stub.eventProcessingExceptionClass != null ? _EventMonitoring_Stub.eventProcessingExceptionClass : (_EventMonitoring_Stub.eventProcessingExceptionClass = loadClass ("com.drarirex.pt.e1.common.events.EventProcessingException")));
                }
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                // A resend returns the map from the repeated call, which may come from either the
                // local or the remote path.
                HashMap hashMap = getEventMetrics ();
                return hashMap;
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Follows the same pattern as getAllSubscribers, but with an ArrayList result.
     */
    @Override
    public ArrayList getFailedEventsInfo() throws EventProcessingException, RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("getFailedEventsInfo", _EventMonitoring_Stub.eventMonitoringClass != null ? _EventMonitoring_Stub.eventMonitoringClass: (_EventMonitoring_Stub.eventMonitoringClass = loadClass ("com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring")));
            if (servantObject == null) {
              return getFailedEventsInfo ();
            }
            try {
              try {
                // An ArrayList result is copied through the ORB so edits by the caller stay on the
                // caller's side.
                return (ArrayList)Util.copyObject(((EventMonitoring)servantObject.servant).getFailedEventsInfo (), _orb());
              }
              catch (Throwable exception) {
                Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                if (exception2 instanceof EventProcessingException) {
                  throw (EventProcessingException)exception2;
                }
                throw Util.wrapException(exception2);
              }
              finally {
                _servant_postinvoke(servantObject);
              }
            } catch (Throwable throwable) { throw rethrow(throwable); }
        }
        try {
            InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request ("getFailedEventsInfo", true);
                in = (InputStream)_invoke (out);
                // The reply body is read as an ArrayList value using the cached arrayListClass.
                ArrayList arrayList = (ArrayList)in.read_value (_EventMonitoring_Stub.arrayListClass != null ? _EventMonitoring_Stub.arrayListClass : (_EventMonitoring_Stub.arrayListClass = loadClass ("java.util.ArrayList")));
                return arrayList;
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                String _id = in.read_string ();
                if (_id.equals ("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0")) {
                    throw (EventProcessingException)in.read_value (_EventMonitoring_Stub.eventProcessingExceptionClass != null ? _EventMonitoring_Stub.eventProcessingExceptionClass : (_EventMonitoring_Stub.eventProcessingExceptionClass = loadClass ("com.drarirex.pt.e1.common.events.EventProcessingException")));
                }
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                ArrayList arrayList = getFailedEventsInfo ();
                return arrayList;
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Implements EJBObject.getHandle through the accessor operation _get_handle, with the servant
     * checked as EJBObject.
     */
    @Override
    public Handle getHandle() throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("_get_handle", _EventMonitoring_Stub.ejbObjectClass != null ? _EventMonitoring_Stub.ejbObjectClass : (_EventMonitoring_Stub.ejbObjectClass = loadClass ("javax.ejb.EJBObject")));
            if (servantObject == null) {
              return getHandle ();
            }
            try {
              try {
                // The handle is copied through the ORB, so the caller receives the same kind of
                // independent object a remote call would produce.
                return (Handle)Util.copyObject(((EJBObject)servantObject.servant).getHandle (), _orb());
              }
              catch (Throwable exception) {
                Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                throw Util.wrapException(exception2);
              }
              finally {
                _servant_postinvoke(servantObject);
              }
            } catch (Throwable throwable) { return (Handle)rethrow(throwable); }
        }
        try {
            InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request ("_get_handle", true);
                in = (InputStream)_invoke (out);
                // read_abstract_interface is used because Handle maps to an abstract interface. It
                // can arrive either as a value or as an object reference, and the stream's
                // discriminator decides which.
                Handle handle = (Handle)in.read_abstract_interface (_EventMonitoring_Stub.handleClass != null ? _EventMonitoring_Stub.handleClass : (_EventMonitoring_Stub.handleClass = loadClass ("javax.ejb.Handle")));
                return handle;
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                String _id = in.read_string ();
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                Handle handle = getHandle ();
                return handle;
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Sends queueName as a String value and receives a long count. An EventProcessingException can
     * come back from either path.
     */
    @Override
    public long getNumberOfQueueMessages(String queueName) throws EventProcessingException, RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("getNumberOfQueueMessages", _EventMonitoring_Stub.eventMonitoringClass != null ? _EventMonitoring_Stub.eventMonitoringClass: (_EventMonitoring_Stub.eventMonitoringClass = loadClass ("com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring")));
            if (servantObject == null) {
              // Retries with the same queueName when the ORB offers no servant.
              return getNumberOfQueueMessages (queueName);
            }
            try {
              try {
                // queueName is passed to the servant without a copy, since a String cannot be
                // changed. The long result also needs none.
                return ((EventMonitoring)servantObject.servant).getNumberOfQueueMessages (queueName);
              }
              catch (Throwable exception) {
                Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                if (exception2 instanceof EventProcessingException) {
                  throw (EventProcessingException)exception2;
                }
                throw Util.wrapException(exception2);
              }
              finally {
                _servant_postinvoke(servantObject);
              }
            } catch (Throwable throwable) { throw rethrow(throwable); }
        }
        try {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream)_request ("getNumberOfQueueMessages", true);
                // The queue name is written as a String value with the cached stringClass, in the
                // same form deleteFailedEvent uses.
                out.write_value(queueName, _EventMonitoring_Stub.stringClass != null ? _EventMonitoring_Stub.stringClass : (_EventMonitoring_Stub.stringClass = loadClass ("java.lang.String")));
                in = (InputStream)_invoke (out);
                // The count comes back as a 64-bit long long, so values beyond the int range are
                // preserved.
                long n = in.read_longlong();
                return n;
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                String _id = in.read_string ();
                if (_id.equals ("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0")) {
                    throw (EventProcessingException)in.read_value (_EventMonitoring_Stub.eventProcessingExceptionClass != null ? _EventMonitoring_Stub.eventProcessingExceptionClass : (_EventMonitoring_Stub.eventProcessingExceptionClass = loadClass ("com.drarirex.pt.e1.common.events.EventProcessingException")));
                }
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                long n = getNumberOfQueueMessages (queueName);
                return n;
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Identical in structure to getNumberOfQueueMessages, with the subscriber name as the only
     * argument.
     */
    @Override
    public long getNumberOfRoutedMessages(String subscriber) throws EventProcessingException, RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("getNumberOfRoutedMessages", _EventMonitoring_Stub.eventMonitoringClass != null ? _EventMonitoring_Stub.eventMonitoringClass: (_EventMonitoring_Stub.eventMonitoringClass = loadClass ("com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring")));
            if (servantObject == null) {
              return getNumberOfRoutedMessages (subscriber);
            }
            try {
              try {
                // subscriber is passed straight to the servant, and the primitive long comes back
                // without going through the ORB.
                return ((EventMonitoring)servantObject.servant).getNumberOfRoutedMessages (subscriber);
              }
              catch (Throwable exception) {
                Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                if (exception2 instanceof EventProcessingException) {
                  throw (EventProcessingException)exception2;
                }
                throw Util.wrapException(exception2);
              }
              finally {
                _servant_postinvoke(servantObject);
              }
            } catch (Throwable throwable) { throw rethrow(throwable); }
        }
        try {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream)_request ("getNumberOfRoutedMessages", true);
                // The subscriber name is marshalled as a String value before _invoke sends the
                // request.
                out.write_value(subscriber, _EventMonitoring_Stub.stringClass != null ? _EventMonitoring_Stub.stringClass : (_EventMonitoring_Stub.stringClass = loadClass ("java.lang.String")));
                in = (InputStream)_invoke (out);
                long n = in.read_longlong();
                return n;
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                String _id = in.read_string ();
                if (_id.equals ("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0")) {
                    throw (EventProcessingException)in.read_value (_EventMonitoring_Stub.eventProcessingExceptionClass != null ? _EventMonitoring_Stub.eventProcessingExceptionClass : (_EventMonitoring_Stub.eventProcessingExceptionClass = loadClass ("com.drarirex.pt.e1.common.events.EventProcessingException")));
                }
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                // A remarshal resends with the same subscriber value and returns the new count.
                long n = getNumberOfRoutedMessages (subscriber);
                return n;
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Implements EJBObject.getPrimaryKey. Because the declared result is Object, the key travels
     * as a CORBA any.
     */
    @Override
    public Object getPrimaryKey() throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("_get_primaryKey", _EventMonitoring_Stub.ejbObjectClass != null ? _EventMonitoring_Stub.ejbObjectClass : (_EventMonitoring_Stub.ejbObjectClass = loadClass ("javax.ejb.EJBObject")));
            if (servantObject == null) {
              return getPrimaryKey ();
            }
            try {
              try {
                // The key is copied through the ORB with no cast, since the result type is plain
                // Object.
                return Util.copyObject(((EJBObject)servantObject.servant).getPrimaryKey (), _orb());
              }
              catch (Throwable exception) {
                Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                throw Util.wrapException(exception2);
              }
              finally {
                _servant_postinvoke(servantObject);
              }
            } catch (Throwable throwable) { return rethrow(throwable); }
        }
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request ("_get_primaryKey", true);
                in = _invoke (out);
                // Util.readAny reads the type code and then the value, so the key's runtime type
                // comes from the stream rather than from a class given here.
                Object object = Util.readAny(in);
                return object;
            }
            catch (ApplicationException exception) {
                in = exception.getInputStream ();
                String _id = in.read_string ();
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                Object object = getPrimaryKey ();
                return object;
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Same pattern as getCurrentQueueStorageSpace, returning a long from either path.
     */
    @Override
    public long getStorageSpaceRemaining() throws EventProcessingException, RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("getStorageSpaceRemaining", _EventMonitoring_Stub.eventMonitoringClass != null ? _EventMonitoring_Stub.eventMonitoringClass: (_EventMonitoring_Stub.eventMonitoringClass = loadClass ("com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring")));
            if (servantObject == null) {
              return getStorageSpaceRemaining ();
            }
            try {
              try {
                // Returned directly from the servant; no copy is needed for a primitive long.
                return ((EventMonitoring)servantObject.servant).getStorageSpaceRemaining ();
              }
              catch (Throwable exception) {
                Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                if (exception2 instanceof EventProcessingException) {
                  throw (EventProcessingException)exception2;
                }
                throw Util.wrapException(exception2);
              }
              finally {
                _servant_postinvoke(servantObject);
              }
            } catch (Throwable throwable) { throw rethrow(throwable); }
        }
        try {
            InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request ("getStorageSpaceRemaining", true);
                in = (InputStream)_invoke (out);
                // Read as a 64-bit CORBA long long, the mapping for Java long.
                long n = in.read_longlong();
                return n;
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                String _id = in.read_string ();
                if (_id.equals ("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0")) {
                    throw (EventProcessingException)in.read_value (_EventMonitoring_Stub.eventProcessingExceptionClass != null ? _EventMonitoring_Stub.eventProcessingExceptionClass : (_EventMonitoring_Stub.eventProcessingExceptionClass = loadClass ("com.drarirex.pt.e1.common.events.EventProcessingException")));
                }
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                // After a remarshal, the repeated call's value is returned.
                long n = getStorageSpaceRemaining ();
                return n;
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Implements EJBObject.isIdentical. It is the only EJBObject operation here that takes an
     * argument, and its result is a primitive boolean.
     */
    @Override
    public boolean isIdentical(EJBObject ejbObject) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("isIdentical", _EventMonitoring_Stub.ejbObjectClass != null ? _EventMonitoring_Stub.ejbObjectClass : (_EventMonitoring_Stub.ejbObjectClass = loadClass ("javax.ejb.EJBObject")));
            if (servantObject == null) {
              return isIdentical (ejbObject);
            }
            try {
              try {
                // Unlike the String arguments elsewhere, the EJBObject argument is copied through
                // the ORB before the servant receives it, so the servant works with its own copy.
                return ((EJBObject)servantObject.servant).isIdentical ((EJBObject)Util.copyObject(ejbObject, _orb()));
              }
              catch (Throwable exception) {
                Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                throw Util.wrapException(exception2);
              }
              finally {
                _servant_postinvoke(servantObject);
              }
            } catch (Throwable throwable) { throw rethrow(throwable); }
        }
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request ("isIdentical", true);
                // Util.writeRemoteObject writes ejbObject as an object reference, not as a value,
                // before the request is invoked.
                Util.writeRemoteObject(out, ejbObject);
                in = _invoke (out);
                // A single boolean is the whole reply body.
                boolean _result = in.read_boolean ();
                return _result;
            }
            catch (ApplicationException exception) {
                in = exception.getInputStream ();
                String _id = in.read_string ();
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                // The resend passes the same ejbObject and returns the new result.
                boolean _result = isIdentical (ejbObject);
                return _result;
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Void, like deleteFailedEvent. It sends queueName as its only argument and reads a reply only
     * for a user exception.
     */
    @Override
    public void purgeSubscriberQueue(String queueName) throws EventProcessingException, RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("purgeSubscriberQueue", _EventMonitoring_Stub.eventMonitoringClass != null ? _EventMonitoring_Stub.eventMonitoringClass: (_EventMonitoring_Stub.eventMonitoringClass = loadClass ("com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring")));
            if (servantObject == null) {
              // No servant, so the method calls itself with the same queueName.
              purgeSubscriberQueue (queueName);
            } else {
              try {
                try {
                  ((EventMonitoring)servantObject.servant).purgeSubscriberQueue (queueName);
                }
                catch (Throwable exception) {
                  Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                  if (exception2 instanceof EventProcessingException) {
                    throw (EventProcessingException)exception2;
                  }
                  throw Util.wrapException(exception2);
                }
                finally {
                  _servant_postinvoke(servantObject);
                }
              } catch (Throwable throwable) { rethrow(throwable); }
            }
            // Ends the local path so the request below is not also sent.
            return;
        }
        try {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream)_request ("purgeSubscriberQueue", true);
                // queueName is marshalled as a String value using stringClass, matching the other
                // single-String operations.
                out.write_value(queueName, _EventMonitoring_Stub.stringClass != null ? _EventMonitoring_Stub.stringClass : (_EventMonitoring_Stub.stringClass = loadClass ("java.lang.String")));
                _invoke (out);
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                String _id = in.read_string ();
                if (_id.equals ("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0")) {
                    throw (EventProcessingException)in.read_value (_EventMonitoring_Stub.eventProcessingExceptionClass != null ? _EventMonitoring_Stub.eventProcessingExceptionClass : (_EventMonitoring_Stub.eventProcessingExceptionClass = loadClass ("com.drarirex.pt.e1.common.events.EventProcessingException")));
                }
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                // A remarshal resends the purge with the same queue name.
                purgeSubscriberQueue (queueName);
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Implements EJBObject.remove. Its only declared application exception is RemoveException,
     * handled the way EventProcessingException is in the monitoring operations.
     */
    @Override
    public void remove() throws RemoteException, RemoveException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke ("remove", _EventMonitoring_Stub.ejbObjectClass != null ? _EventMonitoring_Stub.ejbObjectClass : (_EventMonitoring_Stub.ejbObjectClass = loadClass ("javax.ejb.EJBObject")));
            if (servantObject == null) {
              remove ();
            } else {
              try {
                try {
                  ((EJBObject)servantObject.servant).remove ();
                }
                catch (Throwable exception) {
                  Throwable exception2 = (Throwable)Util.copyObject(exception, _orb());
                  // A RemoveException keeps its type after copying. Everything else becomes a
                  // RemoteException.
                  if (exception2 instanceof RemoveException) {
                    throw (RemoveException)exception2;
                  }
                  throw Util.wrapException(exception2);
                }
                finally {
                  _servant_postinvoke(servantObject);
                }
              } catch (Throwable throwable) { rethrow(throwable); }
            }
            return;
        }
        try {
            InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request ("remove", true);
                _invoke (out);
            }
            catch (ApplicationException exception) {
                in = (InputStream)exception.getInputStream ();
                String _id = in.read_string ();
                // The RemoveException repository id selects the value read with
                // removeExceptionClass. Any other id becomes UnexpectedException below.
                if (_id.equals ("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (RemoveException)in.read_value (_EventMonitoring_Stub.removeExceptionClass != null ? _EventMonitoring_Stub.removeExceptionClass : (_EventMonitoring_Stub.removeExceptionClass = loadClass ("javax.ejb.RemoveException")));
                }
                throw new UnexpectedException (_id);
            }
            catch (RemarshalException exception2) {
                // A remarshal repeats the remove request from the start.
                remove ();
            }
            finally {
                _releaseReply (in);
            }
        } catch (SystemException exception) { throw Util.mapSystemException(exception); }
    }

    /**
     * Returns the shared static array itself, so a change made by any caller would affect every
     * instance of this stub.
     */
    @Override
    public String[] _ids() {
        return _EventMonitoring_Stub._type_ids;
    }

    /**
     * Resolves a class name with Class.forName for the lazy caches. A missing class becomes
     * NoClassDefFoundError, an Error, so the call sites need no checked-exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName (className);
        }
        catch (ClassNotFoundException exception) {
            // Only the message of the ClassNotFoundException is kept; the original exception is
            // not attached as the cause.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    // Throws any throwable without wrapping, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
      // The cast is unchecked and erased at run time, so the original object is thrown as is. The
      // RuntimeException return type exists only so callers can write throw or return around the
      // call.
      throw (T)exception;
    }

    /**
     * Each Class field stays null until its first use, then the conditional at the call site
     * stores the result of loadClass. Later calls therefore skip the lookup. ejbHomeClass is read
     * only by getEJBHome.
     */
    static Class ejbHomeClass;
    /**
     * The expected servant type for the five EJBObject operations: getEJBHome, getHandle,
     * getPrimaryKey, isIdentical and remove.
     */
    static Class ejbObjectClass;
    /**
     * Read only when a remove reply carries the RemoveException id.
     */
    static Class removeExceptionClass;
    /**
     * Guides read_abstract_interface in getHandle.
     */
    static Class handleClass;
    /**
     * Used only to unmarshal the getAllSubscribers result.
     */
    static Class linkedListClass;
    /**
     * Used by all ten EventMonitoring operations to unmarshal their declared user exception.
     */
    static Class eventProcessingExceptionClass;
    /**
     * The expected servant type passed to _servant_preinvoke by all ten EventMonitoring
     * operations.
     */
    static Class eventMonitoringClass;
    /**
     * Used only to unmarshal the getFailedEventsInfo result.
     */
    static Class arrayListClass;
    /**
     * Used to marshal the single String argument of deleteFailedEvent, getNumberOfQueueMessages,
     * getNumberOfRoutedMessages and purgeSubscriberQueue.
     */
    static Class stringClass;
    /**
     * Used only to unmarshal the getEventMetrics result.
     */
    static Class hashMapClass;
}
