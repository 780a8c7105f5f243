package com.drarirex.pt.environmentmanagement.jmxaliases;

import java.io.IOException;

/**
 * Externalizable form of a JMX attribute: a name and a value written in a fixed order, convertible
 * to and from javax.management.Attribute.
 */
public class Attribute implements java.io.Externalizable {
    
    String _attributeName;
    Object _attributeValue;
    private static final long serialVersionUID = -5097155873808556222L;
    
    /**
     * Public no-argument constructor required by Externalizable; both fields stay null until
     * readExternal fills them.
     */
    public Attribute() {
        super();
        
    }
    
    public Attribute(String attributeName, Object attributeValue) {
        super();
        this._attributeName = attributeName;
        this._attributeValue = attributeValue;
    }

    /**
     * Method which serializes the EMF object to the output stream
     * @param out - Output stream
     */
    public void writeExternal(java.io.ObjectOutput out) throws IOException {
        // Name goes first as UTF and value second as an object; readExternal must read them in
        // this same order. writeUTF does not accept a null name.
        out.writeUTF(_attributeName);
        out.writeObject(_attributeValue);
    }
        
    /**
     * Method which reads the EMF object's fields from the input stream
     * @param in - Input stream
     */
    public void readExternal(java.io.ObjectInput in) throws IOException, ClassNotFoundException {
         try {
            this._attributeName = in.readUTF();    
        } catch (IOException ioe) {
             System.out.println("IOException while deserializing _attributeName in Attribute");
             throw ioe;
        }
        try {
            this._attributeValue = in.readObject();    
        } catch (IOException ioe) {
             System.out.println("IOException while deserializing _attributeValue in Attribute");
             throw ioe;
        }
    }

    /**
     * Method to convert a JMX object to EMF object.
     */
    public static Attribute convertJMXAttributeToAlias(javax.management.Attribute attr) {
        return new Attribute(attr.getName(), attr.getValue());

    }
    
    /**
     * Method used to convert EMF object to JMX object
     * @return JMX object
     */
    public javax.management.Attribute toJMX() {
        return new javax.management.Attribute(this._attributeName, this._attributeValue);
    }

    /**
     * Method to reconstruct the EMF object
     * @return Object
     * @throws ObjectStreamException
     */
    public java.lang.Object readResolve()throws java.io.ObjectStreamException {
        // Replaces the deserialized instance with a new one holding the same name and value
        // references.
        return new Attribute(this._attributeName, this._attributeValue);
    }
    
    /**
     * Builds a new javax.management.Attribute on every call just to read the name back.
     */
    public java.lang.String getName() {
        return this.toJMX().getName(); 
    }
    
    public java.lang.Object getValue() {
        return this.toJMX().getValue(); 
    }

    public java.lang.String getAttributeName() {
        return _attributeName;
    }

    public java.lang.Object getAttributeValue() {
        return _attributeValue;
    }
    
    /**
     * Getter suffixes in constructor argument order: "AttributeName" maps to getAttributeName as
     * the first argument, "AttributeValue" to the second.
     */
    public static String[] getConstructorsGetters() {
        return (new String[]{"AttributeName", 
                                   "AttributeValue"});                    
    }
}
