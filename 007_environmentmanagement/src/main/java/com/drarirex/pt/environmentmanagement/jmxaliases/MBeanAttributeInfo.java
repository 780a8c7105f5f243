/*
 * Carries one MBean attribute description (name, type, description and readable, writable and
 * is-getter flags) as plain fields that can be externalized and rebuilt as a
 * javax.management.MBeanAttributeInfo. writeExternal writes the three strings and then the three
 * booleans, and readExternal must read them in that same order, since the stream holds no field
 * tags. After reading, readResolve substitutes a fresh instance built with the primitive
 * constructor, and toJMX hands the same six values to the JMX constructor.
 */
package com.drarirex.pt.environmentmanagement.jmxaliases;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class MBeanAttributeInfo implements Externalizable {
    
    private static final long serialVersionUID = 6357616981335434067L;

    String _name;
    String _type;
    String _description;
    boolean _isReadable;
    boolean _isWritable;
    boolean _isIs;

    public MBeanAttributeInfo() {
        super();
        
    }
    /**
     * Stores the values as given; nothing here checks that the flags agree with one another or
     * with the type.
     */
    public MBeanAttributeInfo(String name, 
                              String type, 
                              String description,
                              boolean isReadable, 
                              boolean isWritable,
                              boolean isIs) {
        super();
        this._name = name;
        this._type = type;
        _description = description;
        _isReadable = isReadable;
        _isWritable = isWritable;
        _isIs = isIs;
        }

    /**
     * Accepts the boxed values that the getters return; a null Boolean throws NullPointerException
     * at booleanValue(). Not public, so that the bean decoder of this Java, which takes both forms
     * for one, finds the primitive constructor alone.
     */
    MBeanAttributeInfo(String name, 
                              String type, 
                              String description,
                              Boolean isReadable, 
                              Boolean isWritable,
                              Boolean isIs) {
        this(name, type, description,  
             isReadable.booleanValue(), 
             isWritable.booleanValue(),
             isIs.booleanValue());       
    }
    
    /**
     * Method which serializes the EMF object to the output stream
     * @param out - Output stream
     */
    public void writeExternal(ObjectOutput out) throws IOException {

        // Precondition: name, type and description are non-null, as writeUTF does not accept null.
        out.writeUTF(this._name);
        out.writeUTF(this._type);
        out.writeUTF(this._description);
        out.writeBoolean(this._isReadable);
        out.writeBoolean(this._isWritable);
        out.writeBoolean(this._isIs);        
    }
    
    /**
     * Method which reads the EMF object's fields from the input stream
     * @param in - Input stream
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads in writing order; each step prints which field failed and rethrows, so the first
        // IOException ends deserialization.
        try {
            this._name = in.readUTF();
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing name in MBeanAttributeInfo");
            throw ioe;
        }
        try {
            this._type = in.readUTF();
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing  _type in MBeanAttributeInfo");
            throw ioe;
        }
            
        try {
            this._description = in.readUTF();
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing description in MBeanAttributeInfo");
            throw ioe;
        }
        try {
            this._isReadable = in.readBoolean();
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing _isReadable in MBeanAttributeInfo");
            throw ioe;
        }
        try {
            this._isWritable = in.readBoolean();
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing _isWritable in MBeanAttributeInfo");
            throw ioe;
        }
        try {
            this._isIs = in.readBoolean();     
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing _isIs in MBeanAttributeInfo");
            throw ioe;
        }          
    }
    
    /**
     * Method to reconstruct the EMF object after deserialization
     *
     */
    public Object readResolve()throws java.io.ObjectStreamException {    
        // Serialization returns this new object in place of the one readExternal filled; it holds
        // the same six values.
        return new MBeanAttributeInfo(this._name, this._type, this._description, this._isReadable, 
                                      this._isWritable, this._isIs);
    }
    
    public javax.management.MBeanAttributeInfo toJMX() {
        // The JMX constructor throws IllegalArgumentException when isIs is true but isReadable is
        // false, or when isIs is true and the type is not boolean or java.lang.Boolean; e.g.
        // ("Up", "int", "d", true, false, true) fails here.
        return new javax.management.MBeanAttributeInfo(this._name, this._type, this._description, 
                                                       this._isReadable, this._isWritable, this._isIs);
    }
    
    public String getName() {
        return _name;
    }

    public String getType() {
        return _type;
    }

    public String getDescription() {
        return _description;
    }

    /**
     * Autoboxes the primitive flag, so the result is never null and can feed the Boolean
     * constructor.
     */
    public Boolean getIsReadable() {
        return _isReadable;
    }

    public Boolean getIsWritable() {
        return _isWritable;
    }

    public Boolean getIsIs() {
        return _isIs;
    }
    
    /**
     * Getter suffixes in the order of the constructor's parameters: prefixing each with get names
     * the getter whose value fills that argument, e.g. IsReadable gives getIsReadable for the
     * fourth.
     */
    public static String[] getConstructorsGetters() {
        return (new String[]{"Name",
                                   "Type",
                                   "Description",
                                   "IsReadable",
                                   "IsWritable",
                                   "IsIs"});                     
    }
    
}
