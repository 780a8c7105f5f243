/*
 * Gathers a whole MBean description (class name, description and arrays of attribute, constructor,
 * operation and notification infos) so it can be externalized and converted to and from
 * javax.management.MBeanInfo. convertJMXMBeanInfoToMBeanInfo walks each JMX array and builds the
 * matching alias objects, descending into constructor and operation signatures; toJMX goes the
 * other way by asking each element for its own toJMX. writeExternal writes the two strings and
 * then the four arrays as objects, readExternal reads them back in that order, and readResolve
 * replaces the read instance with a fresh one. Empty arrays become null in both directions.
 */
package com.drarirex.pt.environmentmanagement.jmxaliases;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class MBeanInfo implements Externalizable{
    
    private static final long serialVersionUID = 2383186876939609624L;
    String _className;
    String _description;
    /**
     * Arrays are held as given, not copied; after conversion from JMX, a null slot stands where
     * the JMX source had a null element.
     */
    MBeanAttributeInfo[] _attributes;
    MBeanConstructorInfo[] _constructors;
    MBeanOperationInfo[] _operations;
    MBeanNotificationInfo[] _notifications;

    public MBeanInfo() {
        super();        
    }
    
    public MBeanInfo(String className, 
                     String description, 
                     MBeanAttributeInfo[] attributes,
                     MBeanConstructorInfo[] constructors, 
                     MBeanOperationInfo[] operations,
                     MBeanNotificationInfo[] notifications) {
        super();        
        this._className = className;
        this._description = description;
        this._attributes = attributes;
        this._constructors = constructors;    
        this._operations = operations;
        this._notifications = notifications;
    }
    /**
     * Method which serializes the EMF object to the output stream
     * @param out - Output stream
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        // className and description must be non-null for writeUTF; each array goes through
        // writeObject, so a null array is allowed and each Externalizable element is written by
        // its own writeExternal.
        out.writeUTF(this._className);
        out.writeUTF(this._description);
        out.writeObject(this._attributes);
        out.writeObject(this._constructors);
        out.writeObject(this._operations);
        out.writeObject(this._notifications);          
    }
        
    /**
     * Method which reads the EMF object's fields from the input stream
     * @param in - Input stream
     */

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        try {
            this._className = in.readUTF();
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing _className in MBeanInfo");
        }
        try {
            this._description = in.readUTF();
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing _description in MBeanInfo");
        }
        // The four arrays are read as objects in writing order and cast to their alias array
        // types; an IOException on any of them is printed and rethrown, and a ClassCastException
        // from a cast is not caught here.
        try {
            this._attributes = (MBeanAttributeInfo[])in.readObject();
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing _attributes in MBeanInfo");
            throw ioe;
        }
        try {
            this._constructors = (MBeanConstructorInfo[])in.readObject();
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing _constructors in MBeanInfo");
            throw ioe;
        }
        try {
            this._operations = (MBeanOperationInfo[])in.readObject();
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing _operations in MBeanInfo");
            throw ioe;
        }
        try {
            this._notifications = (MBeanNotificationInfo[])in.readObject();
        }catch(IOException ioe) {
            System.out.println("IOException while deserializing _notifications in MBeanInfo");
            throw ioe;
        }
    }
    
    /**
     * Method to reconstruct the EMF object after deserialization
     *
     */
    public Object readResolve()throws java.io.ObjectStreamException { 
        // Serialization hands callers this new instance, built from the fields readExternal set.
        return new MBeanInfo(this._className, this._description, this._attributes, 
                             this._constructors, this._operations, this._notifications);
    }

    public javax.management.MBeanInfo toJMX() {
        // Everything up to building the result sits in one try, so a failure anywhere, such as an
        // element's toJMX or the JMX constructor rejecting a value, prints its stack trace and
        // makes the method return null; callers must allow for null.
        try{
            javax.management.MBeanAttributeInfo[] jmx_arrtinfo_array = null;
            // A null or empty attribute array becomes null; a non-empty one is converted index by
            // index, so element i of the result comes from element i here, e.g. three attributes
            // give a JMX array of length 3.
            if (this._attributes != null && this._attributes.length != 0) {
                jmx_arrtinfo_array= 
                    new javax.management.MBeanAttributeInfo[this._attributes.length];
                for(int iAttrCount = 0; iAttrCount < this._attributes.length; iAttrCount++) {
                    jmx_arrtinfo_array[iAttrCount] = this._attributes[iAttrCount].toJMX();
                }
            } else {
                jmx_arrtinfo_array = null;
            }
            
            javax.management.MBeanConstructorInfo[] jmx_constructor_arr = null;
            // Constructors follow the same rule: null or empty gives null, otherwise each
            // MBeanConstructorInfo converts itself, its signature included.
            if (this._constructors != null && this._constructors.length != 0) {
                jmx_constructor_arr = 
                    new javax.management.MBeanConstructorInfo[this._constructors.length];
                for(int iConstCount = 0; iConstCount < this._constructors.length; iConstCount++) {
                    jmx_constructor_arr[iConstCount] = this._constructors[iConstCount].toJMX();
                }
            } else {
                jmx_constructor_arr = null;
            }

            javax.management.MBeanOperationInfo[] jmx_operation_array = null;
            // Operations and notifications start as null and are replaced only when the array has
            // at least one element, which gives the same result as the explicit else branches
            // above.
            if (this._operations != null && this._operations.length > 0) {
                jmx_operation_array = new javax.management.MBeanOperationInfo[this._operations.length];
                for (int iOperCount = 0; iOperCount < this._operations.length; iOperCount++) {
                    jmx_operation_array[iOperCount] = this._operations[iOperCount].toJMX();
                }         
            }
            
            javax.management.MBeanNotificationInfo[] jmx_notification_array = null;
            if (this._notifications != null && this._notifications.length > 0) {
               jmx_notification_array = new javax.management.MBeanNotificationInfo[this._notifications.length];
               for (int iNotifyCount = 0; iNotifyCount < this._notifications.length; iNotifyCount++) {
                    jmx_notification_array[iNotifyCount] = this._notifications[iNotifyCount].toJMX();
                }
            }
 
            // Any null arrays here go to the JMX constructor, which takes null as no entries of
            // that kind.
            return 
                (new javax.management.MBeanInfo(
                    this._className, 
                    this._description, 
                    jmx_arrtinfo_array, 
                    jmx_constructor_arr,
                    jmx_operation_array,
                    jmx_notification_array));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        
        // Reached only after the catch, so null here always means the conversion threw.
        return null;
    }
    
    
    /**
     * Static factory building the alias tree from a JMX MBeanInfo; beanInfo must be non-null, as
     * its getters are called without a check. Each of the four arrays is handled the same way:
     * null or empty becomes null, and otherwise a new array of the same length is filled position
     * by position, with a null source element kept as a null slot so indexes stay aligned.
     */
    public static MBeanInfo convertJMXMBeanInfoToMBeanInfo(javax.management.MBeanInfo beanInfo) {
        
        javax.management.MBeanAttributeInfo[] info_arr = 
            beanInfo.getAttributes();
        MBeanAttributeInfo[] emf_arrtinfo_array = null;
        if (info_arr != null && info_arr.length != 0) {
            emf_arrtinfo_array= 
                new MBeanAttributeInfo[info_arr.length];
            for(int iAttrCount = 0; iAttrCount < info_arr.length; iAttrCount++) {
                MBeanAttributeInfo next_emf_attribute_obj;
                javax.management.MBeanAttributeInfo next_attr_obj = info_arr[iAttrCount];
                if (next_attr_obj != null) {
                    // isReadable, isWritable and isIs return primitives, so this call binds to the
                    // public primitive constructor.
                    next_emf_attribute_obj = 
                            new MBeanAttributeInfo(next_attr_obj.getName(),
                                                   next_attr_obj.getType(), 
                                                   next_attr_obj.getDescription(),
                                                   next_attr_obj.isReadable(),
                                                   next_attr_obj.isWritable(), 
                                                   next_attr_obj.isIs());
                    emf_arrtinfo_array[iAttrCount] = next_emf_attribute_obj;
                } else {
                    // Keeps a null JMX entry as a null slot instead of dropping it, unlike
                    // AttributeList, which skips nulls.
                    emf_arrtinfo_array[iAttrCount] = null;
                }
            }
        } else {
            emf_arrtinfo_array = null;
        }

        MBeanConstructorInfo[] emf_constructorinfo_array = null; 
        javax.management.MBeanConstructorInfo[] constructor_arr = 
            beanInfo.getConstructors();
        if (constructor_arr != null && constructor_arr.length != 0) {
            emf_constructorinfo_array = 
                new MBeanConstructorInfo[constructor_arr.length];
            for(int iConstrCount = 0; iConstrCount < constructor_arr.length; iConstrCount++) {
                javax.management.MBeanConstructorInfo next_constructor_obj =
                    constructor_arr[iConstrCount];
                if (next_constructor_obj != null) {
                    // Each constructor's parameter list is rebuilt as MBeanParameterInfo aliases
                    // from name, type and description; a null or empty signature leaves emf_params
                    // null. For example, a constructor taking (String, int) yields two aliases in
                    // that order.
                    MBeanParameterInfo[] emf_params = null;
                    javax.management.MBeanParameterInfo[] params_array = 
                        next_constructor_obj.getSignature();
                    if (params_array != null && params_array.length != 0) {
                        emf_params = new MBeanParameterInfo[params_array.length];
                        for (int iParamsCount = 0; iParamsCount < params_array.length; 
                             iParamsCount++) {
                            MBeanParameterInfo next_emf_param_obj;
                            javax.management.MBeanParameterInfo next_param_obj = 
                                params_array[iParamsCount];
                            if (next_param_obj != null) {
                                next_emf_param_obj = 
                                    new MBeanParameterInfo(next_param_obj.getName(), 
                                                           next_param_obj.getType(),
                                                           next_param_obj.getDescription());
                                emf_params[iParamsCount] = next_emf_param_obj;
                            } else {
                                emf_params[iParamsCount] = null;
                            }
                        }
                    } else {
                        emf_params = null;
                    }
                    MBeanConstructorInfo next_emf_constructor= 
                        new MBeanConstructorInfo(next_constructor_obj.getName(), 
                                                 next_constructor_obj.getDescription(),
                                                 emf_params);
                    // Stored at the source index, so the alias array lines up one-to-one with
                    // getConstructors().
                    emf_constructorinfo_array[iConstrCount] = next_emf_constructor;
                } else {
                    emf_constructorinfo_array[iConstrCount] = null;
                }
            }
                    
        } else {
            emf_constructorinfo_array = null;
        }
     
        // Operations copy name, description, converted signature, return type and impact into
        // MBeanOperationInfo; the signature conversion is the same as for constructors, so e.g. a
        // parameterless operation carries a null signature.
        javax.management.MBeanOperationInfo[] operation_array =
                    beanInfo.getOperations();
        MBeanOperationInfo[] emf_oper_array = null;
        if (operation_array != null && operation_array.length > 0) {
            emf_oper_array = new MBeanOperationInfo[operation_array.length];
            for (int iOperCount = 0; iOperCount < operation_array.length; iOperCount++) {
                MBeanOperationInfo next_emf_oper_obj;
                javax.management.MBeanOperationInfo next_oper_obj = 
                    operation_array[iOperCount];
                if (next_oper_obj != null) {                    
                    javax.management.MBeanParameterInfo[] params_array = 
                        next_oper_obj.getSignature();
                    MBeanParameterInfo[] emf_params = null;
                    if (params_array  != null && params_array.length > 0) {
                        emf_params = new MBeanParameterInfo[params_array.length];
                        for (int iParamsCount = 0; iParamsCount < params_array.length; 
                             iParamsCount++) {
                            MBeanParameterInfo next_emf_param_obj;
                            javax.management.MBeanParameterInfo next_param_obj = 
                                params_array[iParamsCount];
                            if (next_param_obj != null) {
                                next_emf_param_obj = 
                                        new MBeanParameterInfo(next_param_obj.getName(),
                                                              next_param_obj.getType(), 
                                                              next_param_obj.getDescription());
                               emf_params[iParamsCount] = next_emf_param_obj;
                            } else {
                               emf_params[iParamsCount] = null;
                            }                        
                        }                                       
                    }
                    
                    next_emf_oper_obj = 
                                new MBeanOperationInfo(next_oper_obj.getName(),
                                                       next_oper_obj.getDescription(),
                                                       emf_params, 
                                                       next_oper_obj.getReturnType(), 
                                                       next_oper_obj.getImpact());
                    emf_oper_array[iOperCount] = next_emf_oper_obj;
                } else {
                    emf_oper_array[iOperCount] = null;
                }
            }                    
        }
        // Notifications carry their type array as returned by getNotifTypes, together with name
        // and description, in the argument order MBeanNotificationInfo expects.
        javax.management.MBeanNotificationInfo[] notification_array =
                    beanInfo.getNotifications();
        MBeanNotificationInfo[] emf_notify_array = null;
        if (notification_array != null && notification_array.length > 0) {
            emf_notify_array = new MBeanNotificationInfo[notification_array.length];
            for (int iNotifyCount = 0; iNotifyCount < notification_array.length; iNotifyCount++) {
                MBeanNotificationInfo next_emf_notify_obj;
                javax.management.MBeanNotificationInfo next_notify_obj = 
                    notification_array[iNotifyCount];
                if (next_notify_obj != null) {
                    next_emf_notify_obj = 
                            new MBeanNotificationInfo(next_notify_obj.getNotifTypes(),
                                                      next_notify_obj.getName(),
                                                      next_notify_obj.getDescription());
                    emf_notify_array[iNotifyCount] = next_emf_notify_obj;
                } else {
                    emf_notify_array[iNotifyCount] = null;
                }
            }
        }
        // Class name and description pass through unchanged; the four arrays are those built
        // above, any of which may be null.
        return 
            (new MBeanInfo(
                beanInfo.getClassName(), 
                beanInfo.getDescription(),
                emf_arrtinfo_array,
                emf_constructorinfo_array, 
                emf_oper_array,
                emf_notify_array)
            );
    }
    
    public java.lang.String getClassName() {
        return _className;
    }

    public java.lang.String getDescription() {
        return _description;
    }

    public MBeanAttributeInfo[] getAttributes() {
        return _attributes;
    }

    public MBeanConstructorInfo[] getConstructors() {
        return _constructors;
    }

    public MBeanOperationInfo[] getOperations() {
        return _operations;
    }

    public MBeanNotificationInfo[] getNotifications() {
        return _notifications;
    }
    
    /**
     * Getter suffixes in constructor order: ClassName, Description, then the four arrays, each
     * matching a get-prefixed method above.
     */
    public static String[] getConstructorsGetters() {
        return (new String[]{"ClassName",
                                   "Description",
                                   "Attributes", 
                                   "Constructors",
                                   "Operations", 
                                   "Notifications"});
    }
}
