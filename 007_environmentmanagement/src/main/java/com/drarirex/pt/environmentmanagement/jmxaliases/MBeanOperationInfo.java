package com.drarirex.pt.environmentmanagement.jmxaliases;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.ObjectStreamException;

/**
 * This is the wrapper class for javax.management.MBeanOperationInfo
 */
public class MBeanOperationInfo implements Externalizable
{
    /**
     * Identifies the stream format. Changing it makes data written with the current value
     * unreadable here.
     */
    private static final long serialVersionUID = -2348817229846424706L;

    // private members
    String _name;
	String _description;
	MBeanParameterInfo[] _signature;
	String _type;
	int _impact;
	
    /** no-arg constructor, required by Externalizable
	*/
    public MBeanOperationInfo()
    {    
    }
    
    /* Constructor
	 * @param name - MBean operation name
	 * @param description - MBean operation description
	 * @param signature - MBean operation signature
	 * @param type - MBean operation type
	 * @param impact - MBean operation impact
	 */
    public MBeanOperationInfo ( String name, String description, MBeanParameterInfo[] signature, String type, int impact )
    {
        _name = name;
        _description = description;
		_signature = signature;
		_type = type;
		_impact = impact;
    }

    /* Alternate Constructor
	 * @param name - MBean operation name
	 * @param description - MBean operation description
	 * @param signature - MBean operation signature
	 * @param type - MBean operation type
	 * @param impact - MBean operation impact
	 */
    MBeanOperationInfo ( String name, String description, MBeanParameterInfo[] signature, String type, Integer impact )
    {
        // getImpact returns Integer, so this overload accepts impact in the form the getters hand
        // out. A null impact throws here. Not public, so that the bean decoder of this Java, which
        // takes both forms for one, finds the primitive constructor alone.
        this(name, description, signature, type, impact.intValue());
    }
    
    /**
     * Field order here is the wire format and must match readExternal exactly. writeUTF rejects
     * null and strings over 65535 encoded bytes, so name, description and type must be set before
     * sending.
     */
    public void writeExternal(ObjectOutput out) throws IOException
    {
        out.writeUTF(_name);
		out.writeUTF(_description);
		// Written as one object, so each element goes through MBeanParameterInfo's own
		// writeExternal.
		out.writeObject(_signature);
		out.writeUTF(_type);
		out.writeInt(_impact);
    }
    
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // read MBean operation name
		try {
			_name = in.readUTF();
		} catch (IOException ie) {
			System.out.println("IOException while reading _list in MBeanOperationInfo");
			throw ie;
		}		

		// read MBean operation description
		try {
			_description = in.readUTF();
		} catch (IOException ie) {
			System.out.println("IOException while reading _list in MBeanOperationInfo");
			throw ie;
		}		

		// read MBean operation signature
		try {
			_signature = (MBeanParameterInfo[])in.readObject();
		} catch (IOException ie) {
			System.out.println("IOException while reading _signature in MBeanOperationInfo");
			throw ie;
		}
		
		// read MBean operation type
		try {
			_type = in.readUTF();
		} catch (IOException ie) {
			System.out.println("IOException while reading _type in MBeanOperationInfo");
			throw ie;
		}
		
		// read MBean operation impact as an int
		try {
			_impact = in.readInt();
		} catch (IOException ie) {
			System.out.println("IOException while reading _impact in MBeanOperationInfo");
			throw ie;
		}
    }
    
    /**
     * Replaces the deserialized instance with a new one built from the same fields. The signature
     * array is passed on as is.
     */
    public Object readResolve() throws ObjectStreamException
    {
        return new MBeanOperationInfo( _name, _description, _signature, _type, _impact );
    }
    
    /**
	 *  create a "real" javax.management.MBeanOperationInfo and return it to calling program
	 */
    public javax.management.MBeanOperationInfo toJMX()
    {
		// _signature must not be null. An empty array gives an operation with no parameters.
		javax.management.MBeanParameterInfo[] params_info = new javax.management.MBeanParameterInfo[_signature.length];
		for (int iCount = 0; iCount < _signature.length; iCount++) {
			params_info[iCount] = ( _signature[iCount]).toJMX();
		}		
        return new javax.management.MBeanOperationInfo(_name, _description, params_info, _type,_impact);
    }
    
    //
	// the rest of these are just cover functions ..
	//
    public String getName()
    {
        return _name;
    }
    
    public String getDescription()
    {
        return _description;
    }

    public MBeanParameterInfo[] getSignature()
    {
        return _signature;
    }

    public String getType()
    {
        return _type;
    }

    public Integer getImpact()
    {
        return new Integer(_impact);
    }

	/**
	 * Property names in constructor argument order, each matching a getX method. Keep this in step
	 * with the constructor and the getters.
	 */
	public static String[] getConstructorsGetters()
	{
		return new String[] {
				"Name",
				"Description",
				"Signature",
				"Type",
				"Impact"
		};
	}
}
