/*
 * Serves the remote home of the AdminService bean over IIOP. The ORB calls _invoke with an
 * operation name, and _invoke picks a private handler. Each handler reads its arguments from the
 * request stream, calls the home wrapper held in target, and writes either a normal reply or an
 * exception reply. setTarget must supply that wrapper before requests arrive. The cached ORB
 * follows the delegate so that deactivate can disconnect, and Class objects needed for marshalling
 * values are looked up once and kept in static fields.
 */
package com.drarirex.pt.e1.server.common.events.adminservice.internal;

import javax.ejb.EJBMetaData;

/**
 * CORBA tie that dispatches incoming IIOP requests to the AdminServiceHome wrapper.
 */

public class _EJSRemoteStatelessAdminServiceHome_f6cf9006_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {

	/**
	 * Home wrapper that receives every call. It stays null until setTarget runs, so a request
	 * before then fails with NullPointerException, which _invoke reports as UnknownException.
	 */
	private EJSRemoteStatelessAdminServiceHome_f6cf9006 target = null;
	/**
	 * ORB this tie is connected to, set and cleared only through _set_delegate; deactivate treats
	 * null as not connected.
	 */
	private org.omg.CORBA.ORB orb = null;

	private static final String[] _type_ids = {
			"RMI:com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminServiceHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000"
	};

	/**
	 * Filled lazily by classForName on first use and reused on later calls.
	 */
	static java.lang.Class handleClass;
	static java.lang.Class removeExceptionClass;
	static java.lang.Class ejbMetaDataClass;
	static java.lang.Class createExceptionClass;

	private org.omg.CORBA.portable.OutputStream _get_EJBMetaData(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		EJBMetaData out = null;
		out = target.getEJBMetaData();
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		// The metadata is sent as a serializable value typed as EJBMetaData.
		_out.write_value((java.io.Serializable) out, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
		return _out;
	}

	private org.omg.CORBA.portable.OutputStream _get_homeHandle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		javax.ejb.HomeHandle out = null;
		out = target.getHomeHandle();
		org.omg.CORBA.portable.OutputStream _out = handler.createReply();
		// The home handle is written as an abstract interface, so the stream can carry it either
		// as an object reference or as a value.
		javax.rmi.CORBA.Util.writeAbstractObject(_out, out);
		return _out;
	}

	public String[] _ids() {
		return _type_ids;
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream)_in;
			// Dispatches on name length first, then confirms with equals: "create" is 6,
			// "_get_homeHandle" is 15, "_get_EJBMetaData" is 16, and both remove overloads are 24,
			// so that case compares twice.
			switch(method.length()) {
				case 6:
					if(method.equals("create")) return create(in, handler);
					break;
				case 15:
					if(method.equals("_get_homeHandle")) return _get_homeHandle(in, handler);
					break;
				case 16:
					if(method.equals("_get_EJBMetaData")) return _get_EJBMetaData(in, handler);
					break;
				case 24:
					if(method.equals("remove__java_lang_Object")) return remove__java_lang_Object(in, handler);
					else if(method.equals("remove__javax_ejb_Handle")) return remove__javax_ejb_Handle(in, handler);
					break;
			}
			// A name that matches no case, including one of a known length but a different
			// spelling, is rejected as BAD_OPERATION.
			throw new org.omg.CORBA.BAD_OPERATION();
		} catch(org.omg.CORBA.SystemException x) {
			// System exceptions such as BAD_OPERATION pass through unchanged, while any other
			// Throwable, including errors from the bean, is wrapped in UnknownException.
			throw x;
		} catch(java.lang.Throwable x) {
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
			// A missing class surfaces as NoClassDefFoundError, which _invoke wraps as
			// UnknownException when it happens during a request.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

	private org.omg.CORBA.portable.OutputStream create(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		AdminService out = null;
		try {
			out = target.create();
			org.omg.CORBA.portable.OutputStream _out = handler.createReply();
			// The new AdminService is written as a remote object, so the client receives a
			// reference rather than a copy.
			javax.rmi.CORBA.Util.writeRemoteObject(_out, out);
			return _out;
		} catch(javax.ejb.CreateException ex) {
			java.lang.String id = "IDL:javax/ejb/CreateEx:1.0";
			// The repository id string is written before the exception value because the client
			// reads the id to choose which exception to rebuild.
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			_out.write_string(id);
			_out.write_value(ex, createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
			return _out;
		}
	}

	public void deactivate() {
		// Only a connected tie is disconnected. Clearing the delegate afterwards also resets orb
		// to null, so a second call does nothing.
		if(orb != null) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public java.rmi.Remote getTarget() {
		return target;
	}

	public org.omg.CORBA.ORB orb() {
		return _orb();
	}

	public void orb(org.omg.CORBA.ORB orb) {
		// Connecting attaches a delegate, which passes through _set_delegate and records the ORB
		// that deactivate later uses.
		orb.connect(this);
	}

	private org.omg.CORBA.portable.OutputStream remove__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		java.lang.Object primaryKey = null;
		// The primary key arrives as a CORBA any because its type is only known at run time.
		primaryKey = javax.rmi.CORBA.Util.readAny(in);
		try {
			target.remove(primaryKey);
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

	private org.omg.CORBA.portable.OutputStream remove__javax_ejb_Handle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		javax.ejb.Handle handle = null;
		handle = (javax.ejb.Handle) in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
		try {
			target.remove(handle);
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
		// The cast means only the AdminService home wrapper is accepted; any other Remote throws
		// ClassCastException here.
		this.target = (EJSRemoteStatelessAdminServiceHome_f6cf9006) target;
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}
}
