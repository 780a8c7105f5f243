package com.drarirex.pt.environmentmanagement.jmxaliases;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;

import javax.management.MalformedObjectNameException;

/**
 * This is the wrapper class of javax.management.ObjectName
 *
 * Only the name is kept as a string; a real
 * javax.management.ObjectName is created from it as needed.
*/
public class ObjectName implements Externalizable
{

	// private members
	private String _name;

	private static final long serialVersionUID = 5344049080556961029L;

	/**
	 * Left empty for readExternal to fill. _name stays null until then.
	 */
	public ObjectName() throws MalformedObjectNameException
	{
		// use this for getting serialized objects
	}
	public ObjectName(String name) throws MalformedObjectNameException
	{
		// use this for regular constructing and execution
		_name = name;
	}

	/**
	 * _name must be set, since writeUTF rejects null.
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeUTF(_name);
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		    // MBean operation name
			try {
				_name = in.readUTF();
			} catch (IOException ie) {
				System.out.println("IOException while reading _name in ObjectName");
				throw ie;
			}
	}

	/**
	 * readResolve is where we return a caller_objectname
	 *  from the copy contained here
	*/
	public Object readResolve() throws ObjectStreamException
	{
		try
		{
			// create an ObjectName with whatever comes in as the string name
			return new ObjectName(_name);
		}
		catch (MalformedObjectNameException mone)
		{
			throw new InvalidObjectException("Malformed name "+_name);
		}
	}

	/**
	 * Round-trips a name through Java serialization in memory to exercise writeExternal,
	 * readExternal and readResolve.
	 */
	public static void main(String[] args) throws MalformedObjectNameException,IOException,ClassNotFoundException
	{
		ObjectName name = new ObjectName("drarirex:id=test");

		// pretend we're getting this stuff from the client, going to the server

		// create a stream to write into
		ByteArrayOutputStream byte_stream = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(byte_stream);

		// aim it at the name
		out.writeObject(name);
		byte_stream.close();

		// pretend that bound output stream is on the server
		// and can now go to the deserialization/readResolve phase

		// create an inputstream from that bound stream
		ByteArrayInputStream byte_stream_in = new ByteArrayInputStream( byte_stream.toByteArray());

		// create an objectinputstream
		ObjectInputStream in = new ObjectInputStream( byte_stream_in );

		// read in the object - readResolve rebuilds the ObjectName from the name string
		ObjectName deserializedName = (ObjectName)in.readObject();
		System.out.println("Deserialized ObjectName = '"+deserializedName.toString()+"'");
	}

	//
	// the rest of these are just cover functions ..
	//

	/**
	 * Gets a property of this ObjectName
	 * @param name string name of property to get
	 */
	public String getKeyProperty(String name)
	{
		return toJMX().getKeyProperty(name);
	}

	public String toString()
	{
		return toJMX().toString();
	}

	/**
	 * Parsed again on every call. Returns null when _name is not a valid object name, so toString
	 * and getKeyProperty rely on it parsing.
	 */
	public javax.management.ObjectName toJMX()
	{
		try
		{
			return new javax.management.ObjectName(_name);
		}
		catch (MalformedObjectNameException mone)
		{
			mone.printStackTrace();
		}

		return null;
	}

	/**
	 *  overrides equals in Object
	 */
	public boolean equals(Object obj)
	{
		if ( !(obj instanceof com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName))
			return false;
		try
		{
			if (obj == null)
				return false;

			// Both sides are parsed so the comparison uses JMX name equality, which ignores key
			// order: "d:a=1,b=2" equals "d:b=2,a=1". A name that fails to parse gives false.
			javax.management.ObjectName tmp_objname_local = new javax.management.ObjectName(_name);
			javax.management.ObjectName tmp_objname_incoming = new javax.management.ObjectName(obj.toString());

			if ( tmp_objname_local == null || tmp_objname_incoming == null )
			{
				return false;
			}
			return tmp_objname_local.equals( tmp_objname_incoming );
		}
		catch (MalformedObjectNameException mone)
		{
			mone.printStackTrace();
			return false;
		}
	}

	/**
	 *  overrides hashCode in Object, consistent with equals
	 */
	public int hashCode()
	{
		try
		{
			return new javax.management.ObjectName(_name).hashCode();
		}
		catch (MalformedObjectNameException mone)
		{
			return 0;
		}
	}

	// added for getter/setters only
	public String getName()
	{
		return _name;
	}

	/**
	 * Listed in constructor argument order, matching getName.
	 */
	public static String[] getConstructorsGetters()
	{
		return new String[] {
				"Name",
		};
	}
}
