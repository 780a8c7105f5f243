package com.drarirex.pt.environmentmanagement.jmxaliases;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.ObjectStreamException;

/**
 * This is the wrapper class for javax.management.MBeanParameterInfo
 * 
*/
public class MBeanParameterInfo implements Externalizable
{
	/**
	 * Stream identity. Changing it breaks reading data written with the current value.
	 */
	private static final long serialVersionUID = 1729804103392264974L;
	
	// private members
    private String _name;
	private String _type;
	private String _description;

	/** no-arg constructor, required by Externalizable
	*/
    public MBeanParameterInfo()
    {
    }

	/**
	* Constructor
	* @param name - MBean parameter name
	* @param type - MBean parameter type
	* @param description - MBean parameter description
	*/
    public MBeanParameterInfo( String name, String type, String description )
    {
        _name = name;
        _type = type;
		_description = description;
    }
    
    /**
     * The order name, type, description is the wire format and must match readExternal. None of
     * the three may be null, since writeUTF rejects null.
     */
    public void writeExternal(ObjectOutput out) throws IOException
    {
		out.writeUTF(_name);
		out.writeUTF(_type);
		out.writeUTF(_description);
    }
    
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // MBean parameter name
		try {
			_name = in.readUTF();
		} catch (IOException ie) {
			System.out.println("IOException while reading _name in MBeanParameterInfo");
			throw ie;
		}
		
		// MBean parameter type
		try {
			_type = in.readUTF();
		} catch (IOException ie) {
			System.out.println("IOException while reading _type in MBeanParameterInfo");
			throw ie;
		}
		
		// MBean parameter description
		try {
			_description = in.readUTF();
		} catch (IOException ie) {
			System.out.println("IOException while reading _description in MBeanParameterInfo");
			throw ie;
		}	
    }
    
    /**
     * Returns a new instance built from the fields just read, in place of the deserialized one.
     */
    public Object readResolve() throws ObjectStreamException
    {
        return new MBeanParameterInfo(_name, _type, _description);
    }
    
    /**
	 *  create a "real" javax.management.MBeanParameterInfo and return it to calling program
	 */
    public javax.management.MBeanParameterInfo toJMX()
    {
        return new javax.management.MBeanParameterInfo(_name, _type, _description);
    }
    
    //
	// the rest of these are just cover functions ..
	//
    public String getName()
    {
        return _name;
    }
    
    public String getType()
    {
        return _type;
    }

    public String getDescription()
    {
        return _description;
    }

	/**
	 * Listed in constructor argument order, which is also the argument order of the JMX
	 * constructor used in toJMX.
	 */
	public static String[] getConstructorsGetters()
	{
		return new String[] {
				"Name","Type","Description"
		};
	}
}
