/*
 * Wraps an ordered, growable list of DSOBJ elements for Castor XML mapping. The constructor
 * creates one ArrayList that every method reads or changes in place. Items can be added one at a
 * time or replaced in bulk from an array or a List, and they can be read by index, as an array
 * copy, through an Iterator or Enumeration, or as the live list itself. Duplicates and null
 * elements are not filtered, and the list keeps insertion order.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJCollection.
 */
@SuppressWarnings("serial")
public class DSOBJCollection implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSOBJList.
     */
    private java.util.List<DSOBJ> _DSOBJList;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJCollection() {
        super();
        // The list is created once here and never reassigned. Every accessor, including
        // getDSOBJAsReference, works on this same instance.
        this._DSOBJList = new java.util.ArrayList<DSOBJ>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vDSOBJ
     */
    public void addDSOBJ(
            final DSOBJ vDSOBJ) {
        // Appends at the end. The same DSOBJ can be added more than once, and each add counts
        // toward getDSOBJCount.
        this._DSOBJList.add(vDSOBJ);
    }

    /**
     * Method enumerateDSOBJ.
     *
     * @return an Enumeration over all possible elements of this collection
     */
    public java.util.Enumeration<? extends DSOBJ> enumerateDSOBJ(
    ) {
        // The Enumeration walks the live list. Adding or removing elements while it is in use
        // makes ArrayList's fail-fast iterator throw ConcurrentModificationException.
        return java.util.Collections.enumeration(this._DSOBJList);
    }

    /**
     * Method getDSOBJ.
     *
     * @param index
     * @return the value of the element at the given index
     */
    public DSOBJ getDSOBJ(
            final int index) {
        // Valid indexes are 0 to getDSOBJCount()-1. Any other index makes ArrayList throw
        // IndexOutOfBoundsException.
        return this._DSOBJList.get(index);
    }

    /**
     * Method getDSOBJ.
     *
     * @return this collection as an Array
     */
    public DSOBJ[] getDSOBJ(
    ) {
        DSOBJ[] array = new DSOBJ[0];
        // With a zero-length array, toArray allocates a new array of the list's size. Later
        // changes to the array and the list do not affect each other, and an empty list gives an
        // empty array.
        return this._DSOBJList.toArray(array);
    }

    /**
     * Method getDSOBJAsReference.Returns a reference to '_DSOBJList'.
     * No type checking is performed on any modifications to the Vector.
     *
     * @return a reference to the Vector backing this class
     */
    public java.util.List<DSOBJ> getDSOBJAsReference(
    ) {
        // Returns the backing list itself, so changes made through it change this object directly,
        // with no copy made.
        return this._DSOBJList;
    }

    /**
     * Method getDSOBJCount.
     *
     * @return the size of this collection
     */
    public int getDSOBJCount(
    ) {
        return this._DSOBJList.size();
    }

    /**
     * Method iterateDSOBJ.
     *
     * @return an Iterator over all possible elements in this collection
     */
    public java.util.Iterator<? extends DSOBJ> iterateDSOBJ(
    ) {
        // The iterator walks the live list; its remove method deletes from this collection.
        return this._DSOBJList.iterator();
    }

    /**
     *
     *
     * @param vDSOBJArray
     */
    public void setDSOBJ(
            final DSOBJ[] vDSOBJArray) {
        // The list is cleared before the copy starts. A null array therefore leaves the collection
        // empty and then throws NullPointerException at the length check.
        _DSOBJList.clear();
        // Copies the elements in array order. Example: for {a, b, a} the list ends as [a, b, a],
        // with the duplicate kept.
        for (int i = 0; i < vDSOBJArray.length; i++) {
                this._DSOBJList.add(vDSOBJArray[i]);
        }
    }

    /**
     * Sets the value of '_DSOBJList' by copying the given Vector.
     * All elements will be checked for type safety.
     *
     * @param vDSOBJList the Vector to copy.
     */
    public void setDSOBJ(
            final java.util.List<DSOBJ> vDSOBJList) {
        // Clearing first means that passing the list returned by getDSOBJAsReference empties it,
        // because addAll then copies from an empty list.
        this._DSOBJList.clear();
        // Adds the elements without any per-element check. A null argument throws
        // NullPointerException after the clear has already run.
        this._DSOBJList.addAll(vDSOBJList);
    }

    /**
     */
    public void removeAllDSOBJ(
    ) {
        this._DSOBJList.clear();
    }

    /**
     * Method removeDSOBJ.
     *
     * @param vDSOBJ
     * @return true if the object was removed from the collection.
     */
    public boolean removeDSOBJ(
            final DSOBJ vDSOBJ) {
        // Removes only the first element that equals vDSOBJ and returns false when nothing
        // matches. Later duplicates stay in the list.
        return _DSOBJList.remove(vDSOBJ);
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException from validate becomes false; anything else propagates.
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
        // Castor writes every element of the list as XML to out. The caller keeps ownership of the
        // Writer.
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
     * @return the unmarshaled DSOBJCollection
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCollection unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new collection from the XML in reader. The cast matches the class token passed
        // to Unmarshaller.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCollection) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCollection.class, reader);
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // The Validator throws on the first failure it reports rather than returning a result.
        validator.validate(this);
    }

}
