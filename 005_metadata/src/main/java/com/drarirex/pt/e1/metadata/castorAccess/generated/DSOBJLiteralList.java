/*
 * Holds an ordered list of literal strings and moves it to and from XML through Castor. Every
 * method works on the one ArrayList created in the constructor. Adders and setters change it,
 * getters read it by index, as an array, an iterator or an enumeration, and
 * getLiteralValueAsReference hands out the list itself. Duplicates and nulls are kept as given,
 * since nothing here checks them. validate and isValid check the object through Castor's
 * Validator, marshal writes it out, and the static unmarshal builds a new instance from a Reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJLiteralList.
 */
@SuppressWarnings("serial")
public class DSOBJLiteralList implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _literalValueList.
     */
    private java.util.List<String> _literalValueList;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJLiteralList() {
        super();
        // The list is created here and never reassigned, because the setters clear and refill it
        // instead. Every method can use it without a null check, and a reference handed out stays
        // live for the object's whole life.
        this._literalValueList = new java.util.ArrayList<String>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vLiteralValue
     */
    public void addLiteralValue(
            final String vLiteralValue) {
        // Appends at the end, so after adding "a" then "b", getLiteralValue(1) returns "b".
        this._literalValueList.add(vLiteralValue);
    }

    /**
     * Method enumerateLiteralValue.
     *
     * @return an Enumeration over all possible elements of this collection
     */
    public java.util.Enumeration<? extends String> enumerateLiteralValue(
    ) {
        // Wraps the live list, not a snapshot. Changing the list while walking the enumeration
        // makes the next step throw ConcurrentModificationException.
        return java.util.Collections.enumeration(this._literalValueList);
    }

    /**
     * Method getLiteralValue.
     *
     * @param index
     * @return the value of the element at the given index
     */
    public String getLiteralValue(
            final int index) {
        // The index must run from 0 to getLiteralValueCount() minus one. Anything else throws
        // IndexOutOfBoundsException from the list.
        return this._literalValueList.get(index);
    }

    /**
     * Method getLiteralValue.
     *
     * @return this collection as an Array
     */
    public String[] getLiteralValue(
    ) {
        // The zero-length array only fixes the element type. toArray then allocates a new String
        // array of the list's size, so with three values the caller gets a fresh three-element
        // array, and writes to it don't reach the list.
        String[] array = new String[0];
        return this._literalValueList.toArray(array);
    }

    /**
     * Method getLiteralValueAsReference.Returns a reference to '_literalValueList'.
     * No type checking is performed on any modifications to the Vector.
     *
     * @return a reference to the Vector backing this class
     */
    public java.util.List<String> getLiteralValueAsReference(
    ) {
        // Returns the backing list itself, not a copy, so adds or removes made through it change
        // this object directly.
        return this._literalValueList;
    }

    /**
     * Method getLiteralValueCount.
     *
     * @return the size of this collection
     */
    public int getLiteralValueCount(
    ) {
        return this._literalValueList.size();
    }

    /**
     * Method iterateLiteralValue.
     *
     * @return an Iterator over all possible elements in this collection
     */
    public java.util.Iterator<? extends String> iterateLiteralValue(
    ) {
        // Iterates the live list in insertion order. Modifying the list other than through this
        // iterator makes the next step throw ConcurrentModificationException.
        return this._literalValueList.iterator();
    }

    /**
     *
     *
     * @param vLiteralValueArray
     */
    public void setLiteralValue(
            final String[] vLiteralValueArray) {
        // The old values are dropped first, so the array fully replaces them. A null array throws
        // NullPointerException only after the clear, which leaves the list empty.
        _literalValueList.clear();
        for (int i = 0; i < vLiteralValueArray.length; i++) {
                // Elements are copied in array order, nulls included.
                this._literalValueList.add(vLiteralValueArray[i]);
        }
    }

    /**
     * Sets the value of '_literalValueList' by copying the given Vector.
     * All elements will be checked for type safety.
     *
     * @param vLiteralValueList the Vector to copy.
     */
    public void setLiteralValue(
            final java.util.List<String> vLiteralValueList) {
        // Replaces the contents with the argument's elements in its iteration order. The argument
        // list itself is not kept, so later changes to it don't affect this object.
        this._literalValueList.clear();
        this._literalValueList.addAll(vLiteralValueList);
    }

    /**
     */
    public void removeAllLiteralValue(
    ) {
        this._literalValueList.clear();
    }

    /**
     * Method removeLiteralValue.
     *
     * @param vLiteralValue
     * @return true if the object was removed from the collection.
     */
    public boolean removeLiteralValue(
            final String vLiteralValue) {
        // Removes only the first element equal to the argument, compared by equals. With
        // ["a","b","a"], removing "a" leaves ["b","a"] and returns true; a value that is absent
        // returns false.
        return _literalValueList.remove(vLiteralValue);
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // A ValidationException from validate becomes false and a normal return becomes true.
        // Other runtime exceptions still propagate to the caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     *
     *
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes this list as XML text to out. The declared ValidationException lets an invalid
        // object stop the write.
        Marshaller.marshal(this, out);
    }

    /**
     *
     *
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Produces the same XML as SAX events sent to handler instead of text, so the caller can
        // feed them into its own pipeline.
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled DSOBJLiteralList
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralList unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads XML from reader and builds a new instance. The cast is needed because Castor's
        // Unmarshaller returns Object, and malformed input comes back as MarshalException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralList) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralList.class, reader);
    }

    /**
     *
     *
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made on each call. It throws ValidationException for a rule this
        // object breaks, and isValid turns that into false.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
