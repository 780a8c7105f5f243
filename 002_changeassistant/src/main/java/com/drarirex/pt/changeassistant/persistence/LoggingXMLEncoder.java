package com.drarirex.pt.changeassistant.persistence;

import com.drarirex.pt.changeassistant.XMLEncodingException;

import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;
import java.beans.Statement;
import java.beans.XMLEncoder;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoggingXMLEncoder
{
	private _ExceptionListener m_listener;
	private XMLEncoder m_encoder;

	/* Instantiate an XMLEncoder object based on the output stream passed*/
	public LoggingXMLEncoder(OutputStream out)
	{
		m_encoder = new XMLEncoder(out);
		m_listener = new _ExceptionListener();
		m_encoder.setExceptionListener(m_listener);
		// A calendar is written as the moment it holds: its time zone object can no longer be
		// written by the bean encoder of this Java.
		m_encoder.setPersistenceDelegate(GregorianCalendar.class, new PersistenceDelegate()
		{
			protected Expression instantiate(Object oldInstance, Encoder out)
			{
				return new Expression(oldInstance, GregorianCalendar.class, "new", new Object[0]);
			}

			protected void initialize(Class type, Object oldInstance, Object newInstance, Encoder out)
			{
				out.writeStatement(new Statement(oldInstance, "setTimeInMillis",
					new Object[] { Long.valueOf(((Calendar) oldInstance).getTimeInMillis()) }));
			}
		});
		
		// Delegates registered through registerPersistenceDelegate before this constructor runs
		// are applied to this encoder. Ones registered later reach only encoders built afterwards.
		Iterator<Map.Entry<Class,PersistenceDelegate>> i 
		= m_delegates.entrySet().iterator();
		
		while(i.hasNext())
		{
			Map.Entry<Class,PersistenceDelegate> entry = i.next();
			Class clazz = entry.getKey();
			PersistenceDelegate delegate = entry.getValue();
			setPersistenceDelegate(clazz,delegate);
		}
	}

	/* write an object to the encoder, failing with the first exception the listener recorded */
	public void writeObject(Object o) throws XMLEncodingException
	{
		m_encoder.writeObject(o);
		
		// The listener's list is never cleared. Once one exception is recorded, every later
		// writeObject on this instance throws again, always with that first exception.
		if (m_listener.hasExceptions())
		{
			throw new XMLEncodingException
			("LoggingXMLEncoder.writeObject()", (Throwable)m_listener.getExceptions().get(0));
		}
	}

	/* close the XMLEncoder object */
	public void close()
	{
		m_encoder.close();
	}

	/* set the persistence delegate for the class with the encoder object */
	public void setPersistenceDelegate(Class type, PersistenceDelegate persistenceDelegate)
	{
		m_encoder.setPersistenceDelegate(type, persistenceDelegate);
	}

	/* Set the owner of the encoder */
	public void setOwner(Object owner)
	{
		m_encoder.setOwner(owner);
	}

	/* write an expression to the encoder */
	public void writeExpression(Expression oldExp)
	{
		m_encoder.writeExpression(oldExp);
	}

	/* write an statement to the encoder */
	public void writeStatement(Statement oldStm)
	{
		m_encoder.writeStatement(oldStm);
	}
	
	/* register a persistence delegate */
	public static void registerPersistenceDelegate
	(Class clazz, PersistenceDelegate delegate)
	{
		m_delegates.put(clazz,delegate);
	}

	/**
	 * A static registry shared by every instance. Later registrations for the same class replace
	 * earlier ones.
	 */
	private static java.util.Map m_delegates = new HashMap();
}
