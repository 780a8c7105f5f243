/*
 * Server-side CORBA skeleton for the connector service home. The ORB calls _invoke with an
 * operation name, and _invoke matches it to one of five handlers. Each handler reads its arguments
 * from the input stream, calls the target home and writes either the result or a declared EJB
 * exception into a reply taken from the ResponseHandler. setTarget must run before any request
 * arrives, because every handler dereferences target. The ORB reference is cached when a delegate
 * is attached and cleared by deactivate, and the Class objects used for value marshalling are
 * looked up on first use and kept in static fields.
 */
package com.drarirex.pt.e1.common.events.connectorsvc.internal;

import java.io.Serializable;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessConnectorServiceHome_05ab70aa_Tie
		extends ObjectImpl
		implements Tie
{

	/**
	 * Home that receives every dispatched call; it stays null until setTarget is called.
	 */
	private EJSRemoteStatelessConnectorServiceHome_05ab70aa target = null;
	/**
	 * Kept in step with the delegate by _set_delegate; deactivate does nothing while this is null.
	 */
	private ORB orb = null;
	/**
	 * Repository ids returned by _ids, with the most specific interface first.
	 */
	private static final String _type_ids[] = {
			"RMI:com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorServiceHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000"
	};

	/**
	 * No arguments are read; the metadata is written as a value type.
	 */
	private org.omg.CORBA.portable.OutputStream _get_EJBMetaData(InputStream in, ResponseHandler out) throws Throwable
	{
		EJBMetaData retVal = target.getEJBMetaData();
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)out.createReply();
		// The metadata must be Serializable for this cast. The EJBMetaData class is resolved on
		// first use and cached in ejbMetaDataClass.
		_out.write_value((Serializable)retVal, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
		return _out;
	}
	static Class ejbMetaDataClass;

	/**
	 * Writing the handle as an abstract interface lets the stream send it either by value or as an
	 * object reference.
	 */
	private org.omg.CORBA.portable.OutputStream _get_homeHandle(InputStream in, ResponseHandler out) throws Throwable
	{
		HomeHandle retVal = target.getHomeHandle();
		org.omg.CORBA.portable.OutputStream _out = out.createReply();
		Util.writeAbstractObject(_out, retVal);
		return _out;
	}

	public String[] _ids()
	{
		return _type_ids;
	}

	/**
	 * Dispatch switches on the name's length first and then compares exact strings. For example,
	 * "create" has length 6 and can only match the create case. Both remove forms have length 24
	 * and are told apart by equals. Any unmatched name falls through to BAD_OPERATION.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, ResponseHandler out)
			throws SystemException
	{
		try
		{
			InputStream input = (InputStream)in;
			switch (method.length())
			{
				case 16: // '\020'
					if (method.equals("_get_EJBMetaData"))
					{
						return _get_EJBMetaData(input, out);
					}
					break;

				case 15: // '\017'
					if (method.equals("_get_homeHandle"))
					{
						return _get_homeHandle(input, out);
					}
					break;

				case 6: // '\006'
					if (method.equals("create"))
					{
						return create(input, out);
					}
					break;

				case 24: // '\030'
					if (method.equals("remove__java_lang_Object"))
					{
						return remove__java_lang_Object(input, out);
					}
					if (method.equals("remove__javax_ejb_Handle"))
					{
						return remove__javax_ejb_Handle(input, out);
					}
					break;
			}
			throw new BAD_OPERATION();
		}
		catch (SystemException ex)
		{
			// CORBA system exceptions, including the BAD_OPERATION above, pass through unchanged;
			// any other Throwable from a handler is wrapped in UnknownException.
			throw ex;
		}
		catch (java.lang.Throwable ex)
		{
			throw new UnknownException(ex);
		}
	}

	/**
	 * Attaching a delegate stores its ORB and detaching one clears it, so orb is non-null only
	 * while this object is connected.
	 */
	public void _set_delegate(Delegate del)
	{
		super._set_delegate(del);
		if (del != null)
		{
			orb = _orb();
		}
		else
		{
			orb = null;
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	private org.omg.CORBA.portable.OutputStream create(InputStream in, ResponseHandler out) throws Throwable
	{
		ConnectorService retVal;
		try
		{
			retVal = target.create();
		}
		catch (CreateException ex)
		{
			// A CreateException becomes an exception reply that holds the repository id string
			// followed by the exception written as a value.
			String id = "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)out.createExceptionReply();
			_out.write_string(id);
			_out.write_value(ex, createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
			return _out;
		}
		org.omg.CORBA.portable.OutputStream _out = out.createReply();
		// The created service is sent as a remote reference, not by value.
		Util.writeRemoteObject(_out, retVal);
		return _out;
	}
	static Class createExceptionClass;

	/**
	 * Disconnecting and then clearing the delegate also sets orb to null through _set_delegate, so
	 * a second call does nothing.
	 */
	public void deactivate()
	{
		if (orb != null)
		{
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public java.rmi.Remote getTarget()
	{
		return target;
	}

	public ORB orb()
	{
		return _orb();
	}

	/**
	 * Registers this servant with the given ORB; the parameter shadows the field, and the field is
	 * not assigned here.
	 */
	public void orb(ORB orb)
	{
		orb.connect(this);
	}

	private org.omg.CORBA.portable.OutputStream remove__java_lang_Object(InputStream in, ResponseHandler out) throws Throwable
	{
		// The primary key arrives as a CORBA any, so it can be of any type.
		Object primaryKey = Util.readAny(in);
		try
		{
			target.remove(primaryKey);
		}
		catch (RemoveException ex)
		{
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)out.createExceptionReply();
			_out.write_string(id);
			_out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return _out;
		}
		org.omg.CORBA.portable.OutputStream _out = out.createReply();
		// A successful remove sends an empty normal reply.
		return _out;
	}
	static Class removeExceptionClass;

	private org.omg.CORBA.portable.OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler out) throws Throwable
	{
		// The handle is read as an abstract interface, matching how _get_homeHandle writes
		// handles.
		Handle handle = (Handle)in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
		try
		{
			target.remove(handle);
		}
		catch (RemoveException ex)
		{
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)out.createExceptionReply();
			_out.write_string(id);
			_out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return _out;
		}
		org.omg.CORBA.portable.OutputStream _out = out.createReply();
		return _out;
	}
	static Class handleClass;

	/**
	 * Any Remote that is not the concrete home type fails here with ClassCastException.
	 */
	public void setTarget(java.rmi.Remote target)
	{
		this.target = (EJSRemoteStatelessConnectorServiceHome_05ab70aa)target;
	}

	public org.omg.CORBA.Object thisObject()
	{
		return this;
	}

}
