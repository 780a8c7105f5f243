/*
 * Wraps an untyped ArrayList of Attribute aliases so that a list of JMX attributes can be written
 * with Java externalization and turned back into a javax.management.AttributeList.
 * convertFromJMXToAlias copies each non-null JMX attribute into an Attribute, and toJMX reverses
 * the step, again leaving out null slots. The whole list travels as one object: writeExternal
 * writes it, readExternal reads it back, and readResolve then replaces the read instance with a
 * fresh one holding the same list.
 */
package com.drarirex.pt.environmentmanagement.jmxaliases;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class AttributeList implements java.io.Externalizable {
    
    /**
     * toJMX casts each non-null element to Attribute, so every element put here, whether by add,
     * the package constructor or a stream, must be one.
     */
    ArrayList _list;
    private static final long serialVersionUID = -6861145327736052263L;
    
    public AttributeList() {
        super();
         _list = new ArrayList();
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show in this
     * instance.
     */
    AttributeList(ArrayList list) {
        super();
        this._list = list;
    }
    
    /**
     * To add elements to the list
     */
    public void add(Attribute attr) {
        _list.add(attr);
    }
    /**
     * Method which serializes the EMF object to the output stream
     * @param out - Output stream
     */
    
    public void writeExternal(java.io.ObjectOutput out) throws IOException {
        out.writeObject(this._list);
    }
                                                                  
         
    /**
     * Method which reads the EMF object's fields from the input stream
     * @param in - Input stream
     */
    public void readExternal(java.io.ObjectInput in) throws IOException, ClassNotFoundException {
        try {
            this._list = (ArrayList)in.readObject();
        }catch(IOException ioe) {
            System.out.println("IOException while reading _list in AttributeList");
            throw ioe;
        }
    }
    
    /**
     * Method to reconstruct the EMF object after deserialization
     *
     */
    public java.lang.Object readResolve()throws java.io.ObjectStreamException {
        // A null list, as when the stream held null, resolves to an empty list so that size,
        // iterator and toJMX have a list to work on.
        if(this._list == null){
            return new AttributeList();
        }else {
            return new AttributeList(this._list);
        }
    }
    
    /**
     * Replaces this object's own list with the converted one and also returns a new AttributeList
     * over that same list object; e.g. a JMX list [a, null, b] leaves both holding two aliases,
     * for a and b, in that order.
     */
    public AttributeList convertFromJMXToAlias(javax.management.AttributeList list) {  
        ArrayList ret_list = new ArrayList();
        for (int iListCount = 0; iListCount < list.size(); iListCount++) {
            javax.management.Attribute next_attr_from_list = (javax.management.Attribute)list.get(iListCount);
            if (next_attr_from_list != null) {
                String next_attr_from_list_name = next_attr_from_list.getName();
                Object next_attr_from_list_value = next_attr_from_list.getValue();
                Attribute next_attr = 
                        new Attribute(next_attr_from_list_name, next_attr_from_list_value);
                ret_list.add(next_attr);
            }
        }

        this._list = ret_list;
        return new AttributeList(this._list);
    }
    
    public javax.management.AttributeList toJMX() {
        javax.management.AttributeList ret_value = new javax.management.AttributeList();
        for (int iCount = 0; iCount < this._list.size(); iCount++) {
            if (this._list.get(iCount) != null) {
                ret_value.add(((Attribute)this._list.get(iCount)).toJMX());
            }
        }
        return ret_value;
    }
    
    public java.util.ArrayList getAttributeList() {
        return _list;
    }

    public Iterator iterator() {
        return this._list.iterator();
    }
    
    public int size() {
        return this._list.size();
    }
                                                                    
    public static String[] getConstructorsGetters() {
        return (new String[]{"AttributeList"});                     
    }    
}
