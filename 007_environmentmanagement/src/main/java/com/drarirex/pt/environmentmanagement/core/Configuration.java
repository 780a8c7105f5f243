/*
 * Holds configuration objects in insertion order and saves or loads the whole set as XML through
 * the java.beans encoder and decoder.
 */
package com.drarirex.pt.environmentmanagement.core;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class Configuration
{

	public void add(IConfigurationObject mbean)
	{
		m_items.add(mbean);
	}
	
	public void write(OutputStream out)
	{
		XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(out));
		// The class's own persistence delegate controls how it is encoded. close flushes the
		// buffered stream, so output is complete only after write returns.
		encoder.setPersistenceDelegate(getClass(),
				new ConfigurationPersistenceDelegate());
		encoder.writeObject(this);
		encoder.close();
	}

	public static Configuration read(InputStream in)
	{
		XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(in));
		// Expects the first object in the stream to be a Configuration; any other type fails the
		// cast with ClassCastException.
		return (Configuration) decoder.readObject();
	}

	public int size()
	{
		return m_items.size();
	}
	
	public IConfigurationObject get(int n)
	{
		return (IConfigurationObject) m_items.get(n);
	}

	private Vector m_items = new Vector();
}
