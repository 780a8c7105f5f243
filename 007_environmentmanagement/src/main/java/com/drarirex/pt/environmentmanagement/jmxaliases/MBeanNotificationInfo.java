/*
 * Holds one MBean notification description (notification type strings, name and description) so it
 * can be externalized and turned into a javax.management.MBeanNotificationInfo. Unlike MBeanInfo
 * and MBeanConstructorInfo, it writes the array first and the two strings after it, and
 * readExternal must follow that order exactly. readResolve swaps in a fresh instance with the same
 * values, and toJMX passes them on unchanged.
 */
package com.drarirex.pt.environmentmanagement.jmxaliases;

import java.io.Externalizable;
import java.io.IOException;

public class MBeanNotificationInfo implements Externalizable {
 
    private static final long serialVersionUID = -1483021915547542915L;

    /**
     * Held as given, not copied; a null array is written and read back as null by writeObject and
     * readObject.
     */
    String[] _notifTypes;
    String _name;
    String _description;    

    public MBeanNotificationInfo() {
        super();
}
        
    public MBeanNotificationInfo(String[] notifTypes, 
                                 String name, 
                                 String description) {
        super();
        this._notifTypes = notifTypes;
        this._name = name;
        this._description = description;        
    }

    /**
     * Method which serializes the EMF object to the output stream
     * @param out - Output stream
     */
        
    public void writeExternal(java.io.ObjectOutput out) throws IOException {

            // Order matters: array, then name, then description; name and description must be
            // non-null for writeUTF.
            out.writeObject(this._notifTypes);    
        out.writeUTF(this._name);    
        out.writeUTF(this._description);        
    }
    
    /**
     * Method which reads the EMF object's fields from the input stream
     * @param in - Input stream
     */
    
    public void readExternal(java.io.ObjectInput in) throws IOException, ClassNotFoundException {
        
        // Each read prints the failing field and rethrows its IOException; a ClassCastException
        // from the String[] cast is not caught.
        try {
            this._notifTypes = (String[])in.readObject();    
        } catch (IOException ioe) {
             System.out.println("IOException while deserializing _notifTypes in MBeanNotificationInfo");
             throw ioe;
        }
        try {
            this._name = in.readUTF();    
        } catch (IOException ioe) {
             System.out.println("IOException while deserializing _name in MBeanNotificationInfo");
             throw ioe;
        }
        try {
            this._description = in.readUTF();    
        } catch (IOException ioe) {
             System.out.println("IOException while deserializing _description in MBeanNotificationInfo");
             throw ioe;
        }
        
            
    }
    
    /**
     * Method to reconstruct the EMF object after deserialization
     *
     */
    public java.lang.Object readResolve()throws java.io.ObjectStreamException {
        
            return new MBeanNotificationInfo(this._notifTypes, this._name, this._description);
            
    }
        
    /**
     * The three fields go to the JMX constructor in its own argument order, types first.
     */
    public javax.management.MBeanNotificationInfo toJMX() {
        return new javax.management.MBeanNotificationInfo(this._notifTypes, this._name, this._description);
    }

    public java.lang.String[] getNotifyTypes() {
        return _notifTypes;
    }

    public java.lang.String getName() {
        return _name;
    }

    public java.lang.String getDescription() {
        return _description;
    }
    
    /**
     * NotifyTypes matches getNotifyTypes rather than the field name, and the list stays in
     * constructor argument order.
     */
    public static String[] getConstructorsGetters() {
        return (new String[]{"NotifyTypes",
                                   "Name",
                                    "Description"});
    }
}
