/*
 * Describes one MBean constructor (name, description and parameter list) in a form that can be
 * externalized and rebuilt as a javax.management.MBeanConstructorInfo. The signature is written as
 * one array object after the two strings and read back in the same order; readResolve then swaps
 * in a fresh instance with the same values. toJMX converts each MBeanParameterInfo element through
 * its own toJMX.
 */
package com.drarirex.pt.environmentmanagement.jmxaliases;

import java.io.IOException;

public class MBeanConstructorInfo implements java.io.Externalizable {

    private String _name;    
    private String _description;
    /**
     * toJMX treats a null and an empty array alike as no parameters and passes null to JMX in both
     * cases.
     */
    private MBeanParameterInfo[] _signature;
    
    private static final long serialVersionUID = -8906370551287599828L;

    public MBeanConstructorInfo() {
        super();
    }
    
    public MBeanConstructorInfo(String name, 
                                  String description,
                                  MBeanParameterInfo[] signature) {
        super();
        this._name = name;
        this._description = description;
        this._signature = signature;
    }

    /**
     * Method which serializes the EMF object to the output stream
     * @param out - Output stream
     */
    public void writeExternal(java.io.ObjectOutput out) throws IOException {
        // Name and description must be non-null for writeUTF; the signature may be null, since
        // writeObject accepts null.
        out.writeUTF(this._name);    
        out.writeUTF(this._description);    
        out.writeObject(this._signature);    
    }
    
    /**
     * Method which reads the EMF object's fields from the input stream
     * @param in - Input stream
     */
    public void readExternal(java.io.ObjectInput in) throws IOException, ClassNotFoundException {
        // Fields are read in writing order; an IOException is printed and rethrown, while a
        // ClassNotFoundException or a ClassCastException from the array cast passes up unlogged.
        try {
            this._name = in.readUTF();    
        } catch (IOException ioe) {
             System.out.println("IOException while deserializing _name in MBeanConstructorInfo");
             throw ioe;
        }
        try {
            this._description = in.readUTF();    
        } catch (IOException ioe) {
             System.out.println("IOException while deserializing _description in MBeanConstructorInfo");
             throw ioe;
        }
        try {
            this._signature = (MBeanParameterInfo[])in.readObject();    
        } catch (IOException ioe) {
             System.out.println("IOException while deserializing _signature in MBeanConstructorInfo");
             throw ioe;
        }
            
    }
    
    
    /**
     * Method to reconstruct the EMF object after deserialization
     *
     */
    public java.lang.Object readResolve()throws java.io.ObjectStreamException {
            return new MBeanConstructorInfo(this._name, this._description, this._signature);
    }
    
    public javax.management.MBeanConstructorInfo toJMX() {
        javax.management.MBeanParameterInfo[] jmx_params_array = null;
        // Only a non-empty signature is converted, keeping parameter order; e.g. two parameters
        // give a JMX array of length 2 with the same positions.
        if(this._signature != null && this._signature.length > 0 ) {
            jmx_params_array = 
                    new javax.management.MBeanParameterInfo[this._signature.length];            
            for( int iParamCount = 0; iParamCount < this._signature.length; iParamCount ++ ) {               
                jmx_params_array[iParamCount] =  (this._signature[iParamCount]).toJMX();
         
            }
        }
        return new javax.management.MBeanConstructorInfo(this._name,this._description,jmx_params_array);
    }

    public java.lang.String getName() {
        return _name;
    }

    public java.lang.String getDescription() {
        return _description;
    }

    public MBeanParameterInfo[] getSignature() {
        return _signature;
    }
    
    /**
     * Getter suffixes in constructor order, matching getName, getDescription and getSignature.
     */
    public static String[] getConstructorsGetters() {
        return (new String[]{"Name",
                                   "Description",
                                   "Signature"}); 
    }
}
