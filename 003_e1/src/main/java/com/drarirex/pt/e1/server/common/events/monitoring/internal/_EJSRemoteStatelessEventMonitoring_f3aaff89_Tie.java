/*
 * Acts as the server-side CORBA tie for a stateless event-monitoring bean: it takes incoming
 * RMI-IIOP requests, unmarshals their arguments and forwards each call to the target object.
 * `_invoke` picks a private handler by operation name. Each handler reads its arguments from the
 * request stream, calls the target, and writes either a normal reply or a user-exception reply
 * through the `ResponseHandler`. The `target` and `orb` fields are the shared state. `setTarget`
 * must run before any request is dispatched. `orb(ORB)` and `_set_delegate` connect the tie, and
 * `deactivate` disconnects it.
 */
package com.drarirex.pt.e1.server.common.events.monitoring.internal;

import com.ibm.ejs.container.EJSWrapper;
import com.drarirex.pt.e1.common.events.EventProcessingException;

import java.rmi.Remote;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Extends the CORBA 2.3 `ObjectImpl` so the handlers can use `read_value` and `write_value` on the
 * streams. Implements `Tie` so the ORB can hand requests to `_invoke` and manage the target.
 */
public class _EJSRemoteStatelessEventMonitoring_f3aaff89_Tie extends ObjectImpl
    implements Tie
{

    /**
     * Starts with no target and no ORB. If a request arrives before `setTarget`, the handler's
     * call on the null target throws `NullPointerException`, which `_invoke` turns into an
     * `UnknownException`.
     */
    public _EJSRemoteStatelessEventMonitoring_f3aaff89_Tie()
    {
        target = null;
        orb = null;
    }

    private OutputStream _get_EJBHome(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        // Casts the target to `EJSWrapper` to reach the generic EJB-object operations. If the
        // target is not an `EJSWrapper`, the `ClassCastException` reaches `_invoke` and is sent
        // back as an `UnknownException`.
        EJBHome ejbhome = ((EJSWrapper)target).getEJBHome();
        OutputStream outputstream = responsehandler.createReply();
        // Writes the home as a remote object reference, so the client gets a stub for the home
        // rather than a copy of it.
        Util.writeRemoteObject(outputstream, ejbhome);
        return outputstream;
    }

    private OutputStream _get_handle(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        Handle handle = ((EJSWrapper)target).getHandle();
        OutputStream outputstream = responsehandler.createReply();
        // Uses `writeAbstractObject` because a `Handle` is declared as an abstract interface, so
        // the stream decides from the runtime type whether to send a reference or a value.
        Util.writeAbstractObject(outputstream, handle);
        return outputstream;
    }

    private OutputStream _get_primaryKey(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        Object primarykey = ((EJSWrapper)target).getPrimaryKey();
        OutputStream outputstream = responsehandler.createReply();
        // The key's static type is plain `Object`, so it is sent as a CORBA any, which carries its
        // own type code for the client to decode.
        Util.writeAny(outputstream, primarykey);
        return outputstream;
    }

    public String[] _ids()
    {
        // Returns the shared static repository-ID list. The first entry is the bean's remote
        // interface and the others are the EJB-object and container interfaces a client may narrow
        // the reference to.
        return _type_ids;
    }

    public OutputStream _invoke(String s, org.omg.CORBA.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws SystemException
    {
        try {
        InputStream corbainputstream;
        
            // Narrows to the CORBA 2.3 input stream, which is the type that provides the
            // `read_value` and `read_Object(Class)` calls the handlers need.
            corbainputstream = (InputStream)inputstream;
	  
		
            // Dispatch on the operation name's length first, then on the name itself
            switch(s.length()) {
                // The length only picks a bucket, and `equals` confirms the name. For example,
                // `_get_handle` and `isIdentical` both have 11 characters, so case 11 tests both.
                // An 11-character name that matches neither breaks out and reaches the
                // `BAD_OPERATION` after the switch.
                case 6: // '\006'
                    if(s.equals("remove")) {
                        return remove(corbainputstream, responsehandler);
                    }
		    break;
                case 11: // '\013'
                    if(s.equals("_get_handle")) {
                        return _get_handle(corbainputstream, responsehandler);
                    }
                    if(s.equals("isIdentical")) {
                        return isIdentical(corbainputstream, responsehandler);
                    }
		   break;
                case 12: // '\f'
                    if(s.equals("_get_EJBHome")) {
                        return _get_EJBHome(corbainputstream, responsehandler);
                    }
		    break;
                case 15: // '\017'
                    if(s.equals("_get_primaryKey")) {
                        return _get_primaryKey(corbainputstream, responsehandler);
                    }
                    if(s.equals("getEventMetrics")) {
                        return getEventMetrics(corbainputstream, responsehandler);
                    }
                    break;
                case 17: // '\021'
                    if(s.equals("getAllSubscribers")) {
                        return getAllSubscribers(corbainputstream, responsehandler);
                    }
                    if(s.equals("deleteFailedEvent")) {
                        return deleteFailedEvent(corbainputstream, responsehandler);
                    }
                     break;
                case 19: // '\023'
                    if(s.equals("getFailedEventsInfo")) {
                        return getFailedEventsInfo(corbainputstream, responsehandler);
                    }
                    break;
                case 20: // '\024'
                    if(s.equals("purgeSubscriberQueue")) {
                        return purgeSubscriberQueue(corbainputstream, responsehandler);
                    }
                    break;
                case 21: // '\025'
                    if(s.equals("deleteAllFailedEvents")) {
                        return deleteAllFailedEvents(corbainputstream, responsehandler);
                    }
                    break;
                case 24: // '\030'
                    if(s.equals("getStorageSpaceRemaining")) {
                        return getStorageSpaceRemaining(corbainputstream, responsehandler);
                    }
                    if(s.equals("getNumberOfQueueMessages")) {
                        return getNumberOfQueueMessages(corbainputstream, responsehandler);
                    }
                    break;
                case 25: // '\031'
                    if(s.equals("getNumberOfRoutedMessages")) {
                        return getNumberOfRoutedMessages(corbainputstream, responsehandler);
                    }
                    break;
                case 27: // '\033'
                    if(s.equals("getCurrentQueueStorageSpace")) {
                        return getCurrentQueueStorageSpace(corbainputstream, responsehandler);
                    }
                    break;
                // No operation has these name lengths, so these cases fail at once without any
                // string comparison.
                case 7: // '\007'
                case 8: // '\b'
                case 9: // '\t'
                case 10: // '\n'
                case 13: // '\r'
                case 14: // '\016'
                case 16: // '\020'
                case 18: // '\022'
                case 22: // '\026'
                case 23: // '\027'
                case 26: // '\032'
                default:
                    throw new BAD_OPERATION();
            }
            // Reached only when the length matched a bucket but no name in that bucket was equal
            // to the request.
            throw new BAD_OPERATION();
          }
	catch (SystemException e) { 
            throw e; 
        } catch (Throwable t) { 
            throw new UnknownException(t);
        }
    }

    
/**
 * Keeps the cached `orb` field in step with the delegate. Setting a delegate records its ORB and
 * clearing it resets the field, and `deactivate` depends on that.
 */
public void _set_delegate(Delegate delegate)
    {
        super._set_delegate(delegate);
        if(delegate != null) {
            orb = _orb();

        } else {
            orb = null;
        }
    }

    /**
     * Loads a class by name for the `write_value` and `read_value` calls. A missing class becomes
     * a `NoClassDefFoundError`. Each caller stores the result in one of the static fields below,
     * so lookups after the first skip this method.
     */
    static Class class$(String s)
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

    /**
     * Acts only while an ORB is recorded. Clearing the delegate afterwards also sets `orb` to null
     * through `_set_delegate`, so a second call does nothing.
     */
    public void deactivate()
    {
        if(orb != null)
        {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

        private OutputStream deleteAllFailedEvents(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
            

            try
            {
                // Reads no arguments. Only `EventProcessingException` is turned into a
                // user-exception reply; anything else goes to `_invoke`'s generic handling.
                target.deleteAllFailedEvents();
            }
            catch(EventProcessingException exception)
            {
                // A user-exception reply holds the exception's repository ID string first and then
                // the exception itself as a value type. That order lets the client side match the
                // ID before it unmarshals the value.
                String s = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
                org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
                outputstream.write_string(s);
                outputstream.write_value(exception, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = class$("com.drarirex.pt.e1.common.events.EventProcessingException")));

                return outputstream;
            }
            // The operation returns nothing, so an empty normal reply signals success.
            return responsehandler.createReply();
        
    }

    private OutputStream deleteFailedEvent(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        
                // Reads the single `String` argument as a value type, which means a null sent by
                // the client arrives here as null and is passed on to the target unchanged.
                String s = (String)inputstream.read_value(stringClass != null ? stringClass : (stringClass = class$("java.lang.String")));

            try
            {
                target.deleteFailedEvent(s);
            }
            catch(EventProcessingException exception)
            {
                String s1 = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
                org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
                outputstream.write_string(s1);
                outputstream.write_value(exception, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = class$("com.drarirex.pt.e1.common.events.EventProcessingException")));

                return outputstream;
            }
            return responsehandler.createReply();
        
    }

    private OutputStream getAllSubscribers(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        
                // Stays null unless the target call returns, because the exception path returns
                // before this value is used.
                LinkedList subscribers = null;

            try
            {
                subscribers = target.getAllSubscribers();
            }
            catch(EventProcessingException exception)
            {
                String s = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
                org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
                outputstream1.write_string(s);
                outputstream1.write_value(exception, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = class$("com.drarirex.pt.e1.common.events.EventProcessingException")));

                return outputstream1;
            }
            org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
            // The list is sent as a `LinkedList` value, so the client receives a copy of it, with
            // its elements serialized along with it.
            outputstream.write_value(subscribers, linkedListClass != null ? linkedListClass : (linkedListClass = class$("java.util.LinkedList")));

            return outputstream;
        
    }

    private OutputStream getCurrentQueueStorageSpace(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {

            // This starting value is never sent, because a failure returns the exception reply
            // before the write below.
            long storageSpace = 0L;
            try
            {
                storageSpace = target.getCurrentQueueStorageSpace();
            }
            catch(EventProcessingException exception)
            {
                String s = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
                org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
                outputstream1.write_string(s);
                outputstream1.write_value(exception, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = class$("com.drarirex.pt.e1.common.events.EventProcessingException")));

                return outputstream1;
            }
            OutputStream outputstream = responsehandler.createReply();
            // A Java `long` maps to the 64-bit IDL long long, so the full value range reaches the
            // client.
            outputstream.write_longlong(storageSpace);
            return outputstream;
    }

    private OutputStream getEventMetrics(InputStream inputstream, ResponseHandler responsehandler)
    throws Throwable
    {
        // Stays null unless the target call returns, because the exception path returns its own
        // reply first.
        HashMap hashMap = null;
        
            try
            {
                hashMap = target.getEventMetrics();
            }
            catch(EventProcessingException eventProcessingException)
            {
                String ex = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
                org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
                outputstream.write_string(ex);
                outputstream.write_value(eventProcessingException, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = class$("com.drarirex.pt.e1.common.events.EventProcessingException")));

                return outputstream;
            }
            org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
            // Sent as a `HashMap` value, so the client gets a copy of the map, not a remote
            // reference.
            outputstream.write_value(hashMap, hashMapClass != null ? hashMapClass : (hashMapClass = class$("java.util.HashMap")));

            return outputstream;
    }

    private OutputStream getFailedEventsInfo(InputStream inputstream, ResponseHandler responsehandler)
    throws Throwable
    {
        // Stays null unless the target call returns, because the exception path returns its own
        // reply first.
        ArrayList failedEventsInfo = null;
        try
        {
            failedEventsInfo = target.getFailedEventsInfo();
        }
            catch (EventProcessingException eventProcessingException)
            {
                String s = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
                org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream) responsehandler.createExceptionReply();
                outputstream.write_string(s);
                outputstream.write_value(eventProcessingException, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = class$("com.drarirex.pt.e1.common.events.EventProcessingException")));

                return outputstream;
            }
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        // Marshalled as an `ArrayList` value, which gives the client a copy of the list and its
        // elements.
        outputstream.write_value(failedEventsInfo, arrayListClass != null ? arrayListClass : (arrayListClass = class$("java.util.ArrayList")));

        return outputstream;
	}

    private OutputStream getNumberOfQueueMessages(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        
                // The one `String` argument is read before the target is called. A stream problem
                // while reading therefore fails the request through `_invoke`, and the target is
                // never reached.
                String s = (String)inputstream.read_value(stringClass != null ? stringClass : (stringClass = class$("java.lang.String")));
                long messageCount = 0L;
            try
            {
                messageCount = target.getNumberOfQueueMessages(s);
            }
            catch(EventProcessingException exception)
            {
                String s1 = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
                org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
                outputstream1.write_string(s1);
                outputstream1.write_value(exception, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = class$("com.drarirex.pt.e1.common.events.EventProcessingException")));

                return outputstream1;
            }
            OutputStream outputstream = responsehandler.createReply();
            // The count goes back as a 64-bit long long in a normal reply.
            outputstream.write_longlong(messageCount);
            return outputstream;
    }

    private OutputStream getNumberOfRoutedMessages(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {

                // Uses the same argument handling as the queue-message count: one value-type
                // `String`, which may be null.
                String s = (String)inputstream.read_value(stringClass != null ? stringClass : (stringClass = class$("java.lang.String")));
                long messageCount = 0L;
            try
            {
                messageCount = target.getNumberOfRoutedMessages(s);
            }
            catch(EventProcessingException exception)
            {
                String s1 = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
                org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
                outputstream1.write_string(s1);
                outputstream1.write_value(exception, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = class$("com.drarirex.pt.e1.common.events.EventProcessingException")));

                return outputstream1;
            }
            OutputStream outputstream = responsehandler.createReply();
            outputstream.write_longlong(messageCount);
            return outputstream;
    }

    private OutputStream getStorageSpaceRemaining(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
       
                // This starting value is never sent, because a failure returns the exception reply
                // before the write below.
                long spaceRemaining = 0L;
            try
            {
                spaceRemaining = target.getStorageSpaceRemaining();
            }
            catch(EventProcessingException exception)
            {
                String s = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
                org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
                outputstream1.write_string(s);
                outputstream1.write_value(exception, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = class$("com.drarirex.pt.e1.common.events.EventProcessingException")));

                return outputstream1;
            }
            OutputStream outputstream = responsehandler.createReply();
            outputstream.write_longlong(spaceRemaining);
            return outputstream;
    }

    public Remote getTarget()
    {
        // Returns the field as it is, which is null before `setTarget` or after `setTarget(null)`.
        return target;
    }

    private OutputStream isIdentical(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        
                // Reads the argument as an object reference narrowed to `EJBObject`, so the
                // comparison gets a stub or a local object rather than a serialized copy.
                EJBObject ejbobject = (EJBObject)inputstream.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = class$("javax.ejb.EJBObject")));

            // This handler has no user-exception path, so any failure here reaches the client as a
            // system or unknown exception from `_invoke`.
            boolean identical = ((EJSWrapper)target).isIdentical(ejbobject);
            OutputStream outputstream = responsehandler.createReply();
            outputstream.write_boolean(identical);
            return outputstream;
        
    }

    public ORB orb()
    {
        // Asks the delegate rather than the cached field, so this call needs a delegate to be set.
        return _orb();
    }

    public void orb(ORB orb)
    {
        // Registers this tie with the given ORB. The `orb` field is filled only when a delegate
        // arrives through `_set_delegate`.
        orb.connect(this);
    }

    private OutputStream purgeSubscriberQueue(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        
                // Reads the one value-type `String` argument before the call, so a null from the
                // client reaches the target as null.
                String s = (String)inputstream.read_value(stringClass != null ? stringClass : (stringClass = class$("java.lang.String")));

            try
            {
                target.purgeSubscriberQueue(s);
            }
            catch(EventProcessingException exception)
            {
                String s1 = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
                org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
                outputstream.write_string(s1);
                outputstream.write_value(exception, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = class$("com.drarirex.pt.e1.common.events.EventProcessingException")));

                return outputstream;
            }
            // Success sends an empty reply, because the operation returns nothing.
            return responsehandler.createReply();
        
    }

    private OutputStream remove(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {

            try
            {
                ((EJSWrapper)target).remove();
            }
            catch(RemoveException exception)
            {
                // `RemoveException` is reported under its own repository ID, so the client can
                // tell it apart from the event-processing failures of the other operations.
                String s = "IDL:javax/ejb/RemoveEx:1.0";
                org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
                outputstream.write_string(s);
                outputstream.write_value(exception, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = class$("javax.ejb.RemoveException")));

                return outputstream;
            }
            return responsehandler.createReply();
    }

    public void setTarget(Remote remote)
    {
        // The cast throws `ClassCastException` for any other `Remote` type. A null argument passes
        // the cast and clears the target.
        target = (EJSRemoteStatelessEventMonitoring_f3aaff89)remote;
    }

    public org.omg.CORBA.Object thisObject()
    {
        // The tie is itself the CORBA object that the ORB exports, so it returns itself.
        return this;
    }

    /**
     * Set only by `setTarget`. Every handler calls through this field.
     */
    private EJSRemoteStatelessEventMonitoring_f3aaff89 target;
    /**
     * Mirrors the current delegate's ORB. Only `_set_delegate` writes it, and `deactivate` reads
     * it.
     */
    private ORB orb;
    /**
     * Repository IDs returned by `_ids()`, listed in the order the client sees them.
     */
    private static final String _type_ids[] = {
        "RMI:com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };
    /**
     * Caches for the classes loaded by `class$`, each filled the first time a handler needs it.
     */
    static Class removeExceptionClass;
    static Class ejbObjectClass;
    static Class eventProcessingExceptionClass;
    static Class linkedListClass;
    static Class arrayListClass;
    static Class stringClass;
    static Class hashMapClass;

}
