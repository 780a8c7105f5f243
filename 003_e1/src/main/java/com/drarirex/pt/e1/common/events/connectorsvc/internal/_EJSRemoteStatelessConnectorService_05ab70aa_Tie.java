/*
 * Receives remote IIOP calls for a stateless session bean and forwards each one to a single
 * server-side target object. The ORB hands every incoming request to _invoke, which picks a
 * private handler by operation name. Each handler reads its arguments from the request stream in a
 * fixed order, calls the matching method on target, and writes either a normal reply or an
 * exception reply through the ResponseHandler. The standard EJB object operations (home, handle,
 * primary key, identity and remove) go through the container wrapper type instead of the bean
 * interface. setTarget must be called before any request arrives, and the cached ORB follows the
 * delegate so that deactivate can disconnect later.
 */
package com.drarirex.pt.e1.common.events.connectorsvc.internal;

/**
 * Extends ObjectImpl so the ORB can treat it as a CORBA object with a delegate, and implements Tie
 * so the RMI-IIOP runtime can bind it to a Remote implementation through setTarget.
 */
public class _EJSRemoteStatelessConnectorService_05ab70aa_Tie
    extends org.omg.CORBA_2_3.portable.ObjectImpl
    implements javax.rmi.CORBA.Tie {
    /**
     * Bean wrapper that receives every call; while it is still null, every handler fails with
     * NullPointerException, which _invoke passes to the client as an UnknownException.
     */
    private com.drarirex.pt.e1.common.events.connectorsvc.internal.EJSRemoteStatelessConnectorService_05ab70aa target = null;
    /**
     * Filled from the delegate in _set_delegate and cleared when the delegate is cleared;
     * deactivate treats a non-null value as the sign that the tie is still connected.
     */
    private org.omg.CORBA.ORB orb = null;
    /**
     * Repository ids reported by _ids, with the most specific bean interface first and then
     * EJBObject and the two container interfaces; the RMI: prefix marks ids formed from Java class
     * names under the Java-to-IDL mapping.
     */
    private static final String _type_ids[] =
        { "RMI:com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService:0000000000000000",
          "RMI:javax.ejb.EJBObject:0000000000000000",
          "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
          "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

    /**
     * Disconnects from the ORB and drops the delegate; because _set_delegate(null) also clears
     * orb, a second call finds orb null and does nothing.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    /**
     * Entry point the ORB calls for each request on this object; it returns the reply stream built
     * by the chosen handler, and any handler failure reaches the client as a CORBA system
     * exception rather than as a plain Java exception.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String _method, org.omg.CORBA.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws org.omg.CORBA.SystemException {
        try {
            // The cast to the CORBA_2_3 stream gives the handlers read_value with a Class
            // argument, which the plain InputStream type lacks.
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _s;
            // Switching on the name length first leaves at most three string comparisons per
            // request; for example getQueueJNDIName has 16 characters, lands in case 16 and
            // matches on the first equals, while getEventTemplate, also 16 long, needs three. A
            // name that matches no case falls through to BAD_OPERATION.
            switch (_method.length()) {
            case 6: /*remove*/
                if (_method.equals("remove"))
                    return remove(in, _rh);
                break;
            case 10: /*isMSMQUser*/
                if (_method.equals("isMSMQUser"))
                    return isMSMQUser(in, _rh);
                break;
            // Three operation names share this length, so they are told apart by equals in turn;
            // the case label names only the first of them.
            case 11: /*_get_handle*/
                if (_method.equals("_get_handle"))
                    return _get_handle(in, _rh);
                else if (_method.equals("isIdentical"))
                    return isIdentical(in, _rh);
                else if (_method.equals("getMSMQInfo"))
                    return getMSMQInfo(in, _rh);
                break;
            case 14: /*getEventSchema*/
                if (_method.equals("getEventSchema"))
                    return getEventSchema(in, _rh);
                break;
            // Overloads of getEventList cannot share one IDL name, so the Java-to-IDL mapping
            // appends the parameter types after a double underscore; this name is the overload
            // that takes only credentials.
            case 69: /*getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials*/
                if (_method.equals("getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials"))
                    return getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials(in, _rh);
                break;
            case 12: /*_get_EJBHome*/
                if (_method.equals("_get_EJBHome"))
                    return _get_EJBHome(in, _rh);
                break;
            // Overload of getEventList that takes credentials and a String; the String parameter
            // appears as CORBA_WStringValue because the mapping turns a Java String into a boxed
            // wide-string value.
            case 89: /*getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials__CORBA_WStringValue*/
                if (_method.equals("getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials__CORBA_WStringValue"))
                    return getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials__CORBA_WStringValue(in, _rh);
                break;
            case 15: /*_get_primaryKey*/
                if (_method.equals("_get_primaryKey"))
                    return _get_primaryKey(in, _rh);
                break;
            case 16: /*getQueueJNDIName*/
                if (_method.equals("getQueueJNDIName"))
                    return getQueueJNDIName(in, _rh);
                else if (_method.equals("getSubscriptions"))
                    return getSubscriptions(in, _rh);
                else if (_method.equals("getEventTemplate"))
                    return getEventTemplate(in, _rh);
                break;
            case 18: /*getEventListForEnv*/
                if (_method.equals("getEventListForEnv"))
                    return getEventListForEnv(in, _rh);
                break;
            case 23: /*getQueueConFactJNDIName*/
                if (_method.equals("getQueueConFactJNDIName"))
                    return getQueueConFactJNDIName(in, _rh);
                break;
            }
            // Reached when no case matched; BAD_OPERATION is itself a SystemException, so the
            // first catch below passes it through unchanged.
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        catch (org.omg.CORBA.SystemException ex) {
            // System exceptions, including the BAD_OPERATION above and any raised by the streams,
            // are already in wire form and are rethrown as they are.
            throw ex;
        }
        catch (java.lang.Throwable ex) {
            // Everything else is wrapped so the ORB can report it as an unknown exception that
            // keeps the original Throwable. This covers a NullPointerException from an unset
            // target, a ClassCastException from a badly typed argument, or a NoClassDefFoundError
            // from classForName.
            throw new org.omg.CORBA.portable.UnknownException(ex);
        }
    }

    /**
     * Connects this object to the given ORB; connecting installs a delegate, and the delegate
     * fills the orb field through _set_delegate, so the parameter itself is never stored here.
     */
    public void orb(org.omg.CORBA.ORB orb) {
        orb.connect(this);
    }

    /**
     * Asks the delegate for its ORB, so calling this before any delegate is set fails with
     * BAD_OPERATION from ObjectImpl rather than returning null.
     */
    public org.omg.CORBA.ORB orb() {
        return _orb();
    }

    /**
     * The cast throws ClassCastException for any Remote that is not this bean's wrapper, so
     * binding the wrong implementation fails here instead of at the first request.
     */
    public void setTarget(java.rmi.Remote target) {
        this.target = (com.drarirex.pt.e1.common.events.connectorsvc.internal.EJSRemoteStatelessConnectorService_05ab70aa)target;
    }

    public java.rmi.Remote getTarget() {
        return target;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * ObjectImpl checks is_a queries against this list and uses it to describe this object's type.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Overridden so the cached orb always follows the delegate: it takes the new delegate's ORB,
     * or becomes null when the delegate is removed. super must run first because _orb reads the
     * delegate that was just installed.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate in_delegate) {
        super._set_delegate(in_delegate);

        if (in_delegate != null) {
            orb = _orb();
        }
        else {
            orb = null;
        }
    }

    /**
     * No arguments are read; the home is written as a remote object reference, so the client
     * receives a stub and not a copy.
     */
    private org.omg.CORBA.portable.OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        javax.ejb.EJBHome _result = ((com.ibm.ejs.container.EJSWrapper)target).getEJBHome();
        org.omg.CORBA.portable.OutputStream _o = _rh.createReply();
        javax.rmi.CORBA.Util.writeRemoteObject(_o, _result);
        return _o;
    }

    /**
     * A Handle may be either a remote object or a serializable value, so writeAbstractObject lets
     * the stream choose the encoding at run time.
     */
    private org.omg.CORBA.portable.OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        javax.ejb.Handle _result = ((com.ibm.ejs.container.EJSWrapper)target).getHandle();
        org.omg.CORBA.portable.OutputStream _o = _rh.createReply();
        javax.rmi.CORBA.Util.writeAbstractObject(_o, _result);
        return _o;
    }

    /**
     * The primary key has no fixed type, so it is sent as a CORBA any that carries its own type
     * description.
     */
    private org.omg.CORBA.portable.OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        java.lang.Object _result = ((com.ibm.ejs.container.EJSWrapper)target).getPrimaryKey();
        org.omg.CORBA.portable.OutputStream _o = _rh.createReply();
        javax.rmi.CORBA.Util.writeAny(_o, _result);
        return _o;
    }

    /**
     * Reads credentials and then the environment String, the order in which the client writes
     * them; swapping the two reads would misread the stream. An EventProcessingException becomes a
     * user-exception reply, and any other exception escapes to _invoke.
     */
    private org.omg.CORBA.portable.OutputStream getEventListForEnv(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        // Each Class cache is filled on first use and reused afterwards; there is no lock, so
        // concurrent first calls may both run the lookup and each store its result.
        com.drarirex.pt.e1.common.events.ConnectorCredentials credentials = (com.drarirex.pt.e1.common.events.ConnectorCredentials)_s.read_value(connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = classForName("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
        java.lang.String environment = (java.lang.String)_s.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        java.util.LinkedList _result;
        try {
            _result = target.getEventListForEnv(credentials, environment);
        }
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            // Repository id that the client reads first to choose which exception type to
            // unmarshal; it follows the mapping rule that turns a name ending in Exception into
            // one ending in Ex.
            String _id = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
            // An exception reply, not a normal reply, tells the client ORB to raise the exception
            // instead of returning a value; the id must be written before the exception value.
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = classForName("com.drarirex.pt.e1.common.events.EventProcessingException")));
            return _out;
        }
        // The cast is needed because write_value with a Class argument exists only on the
        // CORBA_2_3 output stream.
        org.omg.CORBA_2_3.portable.OutputStream _o = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
        // The list is written as a value type, so the client receives a serialized copy of it
        // rather than a reference.
        _o.write_value(_result, linkedListClass != null ? linkedListClass : (linkedListClass = classForName("java.util.LinkedList")));
        return _o;
    }

    /**
     * Follows the same flow as the other credential handlers, but the result is primitive, so the
     * reply uses write_boolean and the boolean is not wrapped as a value.
     */
    private org.omg.CORBA.portable.OutputStream isMSMQUser(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        com.drarirex.pt.e1.common.events.ConnectorCredentials credentials = (com.drarirex.pt.e1.common.events.ConnectorCredentials)_s.read_value(connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = classForName("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
        boolean _result;
        try {
            _result = target.isMSMQUser(credentials);
        }
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            String _id = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = classForName("com.drarirex.pt.e1.common.events.EventProcessingException")));
            return _out;
        }
        org.omg.CORBA.portable.OutputStream _o = _rh.createReply();
        _o.write_boolean(_result);
        return _o;
    }

    /**
     * Handles the two-argument getEventList overload; it calls the same target method name as the
     * one-argument handler, and Java overload resolution picks the version by argument count.
     */
    private org.omg.CORBA.portable.OutputStream getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials__CORBA_WStringValue(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        com.drarirex.pt.e1.common.events.ConnectorCredentials credentials = (com.drarirex.pt.e1.common.events.ConnectorCredentials)_s.read_value(connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = classForName("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
        java.lang.String text = (java.lang.String)_s.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        java.util.LinkedList _result;
        try {
            _result = target.getEventList(credentials, text);
        }
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            String _id = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = classForName("com.drarirex.pt.e1.common.events.EventProcessingException")));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _o = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
        _o.write_value(_result, linkedListClass != null ? linkedListClass : (linkedListClass = classForName("java.util.LinkedList")));
        return _o;
    }

    /**
     * The argument order is credentials, a String, an int, and then three more Strings; a call
     * made with values c, a, 5, b, d, e yields exactly those values from these six reads, in that
     * order.
     */
    private org.omg.CORBA.portable.OutputStream getEventSchema(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        com.drarirex.pt.e1.common.events.ConnectorCredentials credentials = (com.drarirex.pt.e1.common.events.ConnectorCredentials)_s.read_value(connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = classForName("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
        java.lang.String firstText = (java.lang.String)_s.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        // An IDL long is 32 bits and maps to a Java int, so the int parameter is read with
        // read_long.
        int number = _s.read_long();
        java.lang.String secondText = (java.lang.String)_s.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        java.lang.String thirdText = (java.lang.String)_s.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        java.lang.String fourthText = (java.lang.String)_s.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        java.lang.String _result;
        try {
            _result = target.getEventSchema(credentials, firstText, number, secondText, thirdText, fourthText);
        }
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            String _id = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = classForName("com.drarirex.pt.e1.common.events.EventProcessingException")));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _o = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
        _o.write_value(_result, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        return _o;
    }

    private org.omg.CORBA.portable.OutputStream getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        com.drarirex.pt.e1.common.events.ConnectorCredentials credentials = (com.drarirex.pt.e1.common.events.ConnectorCredentials)_s.read_value(connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = classForName("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
        java.util.LinkedList _result;
        try {
            _result = target.getEventList(credentials);
        }
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            String _id = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = classForName("com.drarirex.pt.e1.common.events.EventProcessingException")));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _o = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
        _o.write_value(_result, linkedListClass != null ? linkedListClass : (linkedListClass = classForName("java.util.LinkedList")));
        return _o;
    }

    /**
     * Reads the same six-argument layout as getEventSchema and returns a String; a change to
     * either bean signature must be mirrored here in both read order and types.
     */
    private org.omg.CORBA.portable.OutputStream getEventTemplate(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        com.drarirex.pt.e1.common.events.ConnectorCredentials credentials = (com.drarirex.pt.e1.common.events.ConnectorCredentials)_s.read_value(connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = classForName("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
        java.lang.String firstText = (java.lang.String)_s.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        int number = _s.read_long();
        java.lang.String secondText = (java.lang.String)_s.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        java.lang.String thirdText = (java.lang.String)_s.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        java.lang.String fourthText = (java.lang.String)_s.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        java.lang.String _result;
        try {
            _result = target.getEventTemplate(credentials, firstText, number, secondText, thirdText, fourthText);
        }
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            String _id = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = classForName("com.drarirex.pt.e1.common.events.EventProcessingException")));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _o = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
        _o.write_value(_result, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        return _o;
    }

    /**
     * Takes no arguments, so nothing is read from the request stream before the call.
     */
    private org.omg.CORBA.portable.OutputStream getMSMQInfo(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        java.util.LinkedList _result;
        try {
            _result = target.getMSMQInfo();
        }
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            String _id = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = classForName("com.drarirex.pt.e1.common.events.EventProcessingException")));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _o = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
        _o.write_value(_result, linkedListClass != null ? linkedListClass : (linkedListClass = classForName("java.util.LinkedList")));
        return _o;
    }

    /**
     * Reads only credentials and writes the String result as a value, so a null result reaches the
     * client as null.
     */
    private org.omg.CORBA.portable.OutputStream getQueueConFactJNDIName(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        com.drarirex.pt.e1.common.events.ConnectorCredentials credentials = (com.drarirex.pt.e1.common.events.ConnectorCredentials)_s.read_value(connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = classForName("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
        java.lang.String _result;
        try {
            _result = target.getQueueConFactJNDIName(credentials);
        }
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            String _id = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = classForName("com.drarirex.pt.e1.common.events.EventProcessingException")));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _o = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
        _o.write_value(_result, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        return _o;
    }

    /**
     * Has the same shape as getQueueConFactJNDIName and differs only in the target method it
     * calls.
     */
    private org.omg.CORBA.portable.OutputStream getQueueJNDIName(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        com.drarirex.pt.e1.common.events.ConnectorCredentials credentials = (com.drarirex.pt.e1.common.events.ConnectorCredentials)_s.read_value(connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = classForName("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
        java.lang.String _result;
        try {
            _result = target.getQueueJNDIName(credentials);
        }
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            String _id = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = classForName("com.drarirex.pt.e1.common.events.EventProcessingException")));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _o = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
        _o.write_value(_result, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        return _o;
    }

    /**
     * Writes the subscription list as a LinkedList value and shares the linkedListClass cache with
     * the other list-returning handlers.
     */
    private org.omg.CORBA.portable.OutputStream getSubscriptions(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        com.drarirex.pt.e1.common.events.ConnectorCredentials credentials = (com.drarirex.pt.e1.common.events.ConnectorCredentials)_s.read_value(connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = classForName("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
        java.util.LinkedList _result;
        try {
            _result = target.getSubscriptions(credentials);
        }
        catch (com.drarirex.pt.e1.common.events.EventProcessingException ex) {
            String _id = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = classForName("com.drarirex.pt.e1.common.events.EventProcessingException")));
            return _out;
        }
        org.omg.CORBA_2_3.portable.OutputStream _o = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
        _o.write_value(_result, linkedListClass != null ? linkedListClass : (linkedListClass = classForName("java.util.LinkedList")));
        return _o;
    }

    /**
     * The argument is an object reference, so it is read with read_Object and narrowed to
     * EJBObject rather than read with read_value; the container wrapper performs the comparison
     * itself.
     */
    private org.omg.CORBA.portable.OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        javax.ejb.EJBObject object = (javax.ejb.EJBObject)_s.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        boolean _result = ((com.ibm.ejs.container.EJSWrapper)target).isIdentical(object);
        org.omg.CORBA.portable.OutputStream _o = _rh.createReply();
        _o.write_boolean(_result);
        return _o;
    }

    /**
     * A RemoveException goes back as a user exception under the RemoveEx id; on success an empty
     * reply is sent because remove returns nothing.
     */
    private org.omg.CORBA.portable.OutputStream remove(org.omg.CORBA_2_3.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
        throws java.lang.Throwable {
        try {
            ((com.ibm.ejs.container.EJSWrapper)target).remove();
        }
        catch (javax.ejb.RemoveException ex) {
            String _id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return _out;
        }
        org.omg.CORBA.portable.OutputStream _o = _rh.createReply();
        return _o;
    }

    /**
     * Loads a class by name for marshalling; a missing class becomes NoClassDefFoundError, which
     * _invoke then wraps as an UnknownException.
     */
    static java.lang.Class classForName(String string) {
        try {
            return Class.forName(string);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Class caches, one per type marshalled above, shared by all instances and handlers; each
     * stays null until its first use.
     */
    static java.lang.Class removeExceptionClass;
    static java.lang.Class ejbObjectClass;
    static java.lang.Class connectorCredentialsClass;
    static java.lang.Class eventProcessingExceptionClass;
    static java.lang.Class stringClass;
    static java.lang.Class linkedListClass;
}
