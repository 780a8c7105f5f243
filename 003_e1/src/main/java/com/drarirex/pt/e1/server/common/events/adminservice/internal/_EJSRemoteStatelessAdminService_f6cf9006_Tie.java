/*
 * Serves a remote AdminService bean object over IIOP. _invoke chooses one of six private handlers
 * from the operation name, and each handler reads its arguments, calls the wrapper held in target,
 * and writes a normal reply or an exception reply. The standard EJBObject operations go through
 * EJSWrapper, while reloadData calls the wrapper's own method. setTarget must run before requests
 * arrive. _set_delegate, orb and deactivate keep the cached ORB in step with the connection, and
 * Class objects for marshalling values are cached in static fields on first use.
 */
package com.drarirex.pt.e1.server.common.events.adminservice.internal;

import com.ibm.ejs.container.EJSWrapper;

import javax.ejb.EJBHome;

/**
 * CORBA tie that dispatches incoming IIOP requests to the AdminService wrapper.
 */

public class _EJSRemoteStatelessAdminService_f6cf9006_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {

	/**
	 * Receives every call. The EJSWrapper casts below require it to extend that class; otherwise
	 * those operations fail with ClassCastException.
	 */
	private EJSRemoteStatelessAdminService_f6cf9006 target = null;
	private org.omg.CORBA.ORB orb = null;

	/**
	 * Returned by _ids, with the most specific interface first.
	 */
	private static final String[] _type_ids = {
			"RMI:com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminService:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
	};

	static java.lang.Class removeExceptionClass;
	static java.lang.Class ejbObjectClass;
	static java.lang.Class stringClass;
	static java.lang.Class eventProcessingExceptionClass;

	private org.omg.CORBA.portable.OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		EJBHome out = null;
		out = ((EJSWrapper) target).getEJBHome();
		org.omg.CORBA.portable.OutputStream _out = handler.createReply();
		// The home is sent as a remote reference, not a copy.
		javax.rmi.CORBA.Util.writeRemoteObject(_out, out);
		return _out;
	}

	private org.omg.CORBA.portable.OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		javax.ejb.Handle out = null;
		out = ((EJSWrapper) target).getHandle();
		org.omg.CORBA.portable.OutputStream _out = handler.createReply();
		javax.rmi.CORBA.Util.writeAbstractObject(_out, out);
		return _out;
	}

	private org.omg.CORBA.portable.OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		java.lang.Object out = null;
		out = ((EJSWrapper) target).getPrimaryKey();
		org.omg.CORBA.portable.OutputStream _out = handler.createReply();
		// The primary key is written as a CORBA any because its type varies.
		javax.rmi.CORBA.Util.writeAny(_out, out);
		return _out;
	}

	public String[] _ids() {
		return _type_ids;
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream)_in;
			// Dispatches on the sixth character, then confirms with equals. Index 5 is 'E' (69) in
			// "_get_EJBHome", 'd' (100) in "reloadData", 'e' (101) in "remove", 'h' (104) in
			// "_get_handle", 'n' (110) in "isIdentical" and 'p' (112) in "_get_primaryKey". A name
			// shorter than six characters makes charAt throw, and the Throwable handler reports
			// that as UnknownException.
			switch(method.charAt(5)) {
				case 69:
					if(method.equals("_get_EJBHome")) return _get_EJBHome(in, handler);
					break;
				case 100:
					if(method.equals("reloadData")) return reloadData(in, handler);
					break;
				case 101:
					if(method.equals("remove")) return remove(in, handler);
					break;
				case 104:
					if(method.equals("_get_handle")) return _get_handle(in, handler);
					break;
				case 110:
					if(method.equals("isIdentical")) return isIdentical(in, handler);
					break;
				case 112:
					if(method.equals("_get_primaryKey")) return _get_primaryKey(in, handler);
					break;
			}
			// A name that matches no operation, including one that shares a sixth character with a
			// known operation, is rejected as BAD_OPERATION.
			throw new org.omg.CORBA.BAD_OPERATION();
		} catch(org.omg.CORBA.SystemException x) {
			throw x;
		} catch(java.lang.Throwable x) {
			// Failures other than system exceptions, whether from the bean or from unmarshalling,
			// become UnknownException.
			throw new org.omg.CORBA.portable.UnknownException(x);
		}
	}

	public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
		super._set_delegate(delegate);
		if(delegate != null) orb = _orb();
		else orb = null;
	}

	static java.lang.Class classForName(String name) {
		try {
			return java.lang.Class.forName(name);
		} catch(java.lang.ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

	public void deactivate() {
		// Disconnects only while connected. _set_delegate(null) then clears orb, so repeated calls
		// do nothing.
		if(orb != null) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public java.rmi.Remote getTarget() {
		return target;
	}

	private org.omg.CORBA.portable.OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		javax.ejb.EJBObject _this = null;
		boolean out = false;
		// The other bean object arrives as an object reference typed as EJBObject. The wrapper
		// decides whether the two are identical, and the reply is a single boolean.
		_this = (javax.ejb.EJBObject) in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
		out = ((EJSWrapper) target).isIdentical(_this);
		org.omg.CORBA.portable.OutputStream _out = handler.createReply();
		_out.write_boolean(out);
		return _out;
	}

	public org.omg.CORBA.ORB orb() {
		return _orb();
	}

	public void orb(org.omg.CORBA.ORB orb) {
		// Connecting attaches a delegate, which runs _set_delegate and records the ORB that
		// deactivate uses.
		orb.connect(this);
	}

	private org.omg.CORBA.portable.OutputStream reloadData(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		java.lang.String category = null;
		// The category is read as a String value, so a null sent by the client arrives as null.
		category = (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
		try {
			target.reloadData(category);
			org.omg.CORBA.portable.OutputStream _out = handler.createReply();
			return _out;
		} catch(com.drarirex.pt.e1.common.events.EventProcessingException ex) {
			java.lang.String id = "IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0";
			// The id string is written first and the exception value second, which is the order
			// the client reads them in.
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			_out.write_string(id);
			_out.write_value(ex, eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = classForName("com.drarirex.pt.e1.common.events.EventProcessingException")));
			return _out;
		}
	}

	private org.omg.CORBA.portable.OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		// Removal goes through the container wrapper, and a RemoveException becomes an exception
		// reply with the RemoveEx id.
		try {
			((EJSWrapper) target).remove();
			org.omg.CORBA.portable.OutputStream _out = handler.createReply();
			return _out;
		} catch(javax.ejb.RemoveException ex) {
			java.lang.String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			_out.write_string(id);
			_out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return _out;
		}
	}

	public void setTarget(java.rmi.Remote target) {
		// Only this AdminService wrapper type is accepted; any other Remote throws
		// ClassCastException.
		this.target = (EJSRemoteStatelessAdminService_f6cf9006) target;
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}
}
