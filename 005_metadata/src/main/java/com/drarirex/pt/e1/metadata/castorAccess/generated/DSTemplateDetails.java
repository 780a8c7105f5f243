/*
 * Holds an ordered, growable list of DSTemplateDetail objects and moves it to and from XML through
 * Castor. Callers fill the list with the add and set methods. They read it by index, as an array,
 * an enumeration, an iterator or the live list itself, and can check it with validate or isValid.
 * The list is created once in the constructor and is never replaced, only cleared and refilled, so
 * a reference from getDSTemplateDetailAsReference stays tied to this object. marshal writes the
 * object out, and the static unmarshal builds a new one from a Reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSTemplateDetails.
 */
@SuppressWarnings("serial")
public class DSTemplateDetails implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSTemplateDetailList.
     */
    private java.util.List<DSTemplateDetail> _DSTemplateDetailList;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSTemplateDetails() {
        super();
        // The list is created here and never reassigned, so every method can use it without a null
        // check, and a fresh object reports a count of zero.
        this._DSTemplateDetailList = new java.util.ArrayList<DSTemplateDetail>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vDSTemplateDetail
     */
    public void addDSTemplateDetail(
            final DSTemplateDetail vDSTemplateDetail) {
        // Appends at the end with no checks: nulls and repeated entries are both kept, so adding
        // the same detail twice gives a count of two.
        this._DSTemplateDetailList.add(vDSTemplateDetail);
    }

    /**
     * Method enumerateDSTemplateDetail.
     *
     * @return an Enumeration over all possible elements of this collection
     */
    public java.util.Enumeration<? extends DSTemplateDetail> enumerateDSTemplateDetail(
    ) {
        // The enumeration reads the live list, so adding or removing entries while it is in use
        // makes the next read throw ConcurrentModificationException.
        return java.util.Collections.enumeration(this._DSTemplateDetailList);
    }

    /**
     * Method getDSTemplateDetail.
     *
     * @param index
     * @return the value of the element at the given index
     */
    public DSTemplateDetail getDSTemplateDetail(
            final int index) {
        // Indexes are zero-based and must be below getDSTemplateDetailCount; a negative or
        // too-large index throws IndexOutOfBoundsException.
        return this._DSTemplateDetailList.get(index);
    }

    /**
     * Method getDSTemplateDetail.
     *
     * @return this collection as an Array
     */
    public DSTemplateDetail[] getDSTemplateDetail(
    ) {
        // Passing a zero-length array makes toArray allocate one of the exact size, so an empty
        // list yields an empty array, never null, and writing into the result does not change the
        // list.
        DSTemplateDetail[] array = new DSTemplateDetail[0];
        return this._DSTemplateDetailList.toArray(array);
    }

    /**
     * Method getDSTemplateDetailAsReference.Returns a reference to '_DSTemplateDetailList'.
     * No type checking is performed on any modifications to the Vector.
     *
     * @return a reference to the Vector backing this class
     */
    public java.util.List<DSTemplateDetail> getDSTemplateDetailAsReference(
    ) {
        // Returns the backing list itself, so additions and removals through it change this object
        // directly without going through the add and set methods.
        return this._DSTemplateDetailList;
    }

    /**
     * Method getDSTemplateDetailCount.
     *
     * @return the size of this collection
     */
    public int getDSTemplateDetailCount(
    ) {
        return this._DSTemplateDetailList.size();
    }

    /**
     * Method iterateDSTemplateDetail.
     *
     * @return an Iterator over all possible elements in this collection
     */
    public java.util.Iterator<? extends DSTemplateDetail> iterateDSTemplateDetail(
    ) {
        // The iterator works on the live list; its remove call deletes from this object, and
        // changes made any other way during iteration make it fail.
        return this._DSTemplateDetailList.iterator();
    }

    /**
     *
     *
     * @param vDSTemplateDetailArray
     */
    public void setDSTemplateDetail(
            final DSTemplateDetail[] vDSTemplateDetailArray) {
        // The list is cleared before the array is read, so a null array empties the list and then
        // throws NullPointerException.
        _DSTemplateDetailList.clear();
        for (int i = 0; i < vDSTemplateDetailArray.length; i++) {
                this._DSTemplateDetailList.add(vDSTemplateDetailArray[i]);
        }
    }

    /**
     * Sets the value of '_DSTemplateDetailList' by copying the given Vector.
     * All elements will be checked for type safety.
     *
     * @param vDSTemplateDetailList the Vector to copy.
     */
    public void setDSTemplateDetail(
            final java.util.List<DSTemplateDetail> vDSTemplateDetailList) {
        // Copies the entries rather than keeping the argument, so later changes to the argument do
        // not reach this object; passing this object's own list leaves it empty, since it is
        // cleared before the copy.
        this._DSTemplateDetailList.clear();
        this._DSTemplateDetailList.addAll(vDSTemplateDetailList);
    }

    /**
     */
    public void removeAllDSTemplateDetail(
    ) {
        this._DSTemplateDetailList.clear();
    }

    /**
     * Method removeDSTemplateDetail.
     *
     * @param vDSTemplateDetail
     * @return true if the object was removed from the collection.
     */
    public boolean removeDSTemplateDetail(
            final DSTemplateDetail vDSTemplateDetail) {
        // Removes only the first entry equal to the argument under equals, and returns false with
        // the list unchanged when none matches.
        return _DSTemplateDetailList.remove(vDSTemplateDetail);
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException from validate becomes a false result; other exceptions still
            // reach the caller.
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
     * @return the unmarshaled DSTemplateDetails
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetails unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is asked for this exact class; each call returns a new
        // object rather than filling an existing one.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetails) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetails.class, reader);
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
        // A new Validator is made on each call and checks this object against the rules Castor
        // holds for its class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
