/*
 * Keeps an ordered, growable list of DSComment objects and moves it to and from XML with Castor.
 * The list is created once in the constructor and never replaced. The add, set and remove methods
 * all change that same list, and getDSCommentAsReference hands it out directly, so edits made
 * through that reference are seen by every other method. getDSComment() and the enumerate and
 * iterate methods read the same list, and marshal writes whatever it holds at that moment.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSComments.
 */
@SuppressWarnings("serial")
public class DSComments implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSCommentList.
     */
    private java.util.List<DSComment> _DSCommentList;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSComments() {
        super();
        // Creating the list here means it is never null, so every method can use it without a
        // check; a new object holds zero comments.
        this._DSCommentList = new java.util.ArrayList<DSComment>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vDSComment
     */
    public void addDSComment(
            final DSComment vDSComment) {
        // Appends at the end, so the order of calls is the order of entries; null and the same
        // DSComment added twice are both accepted.
        this._DSCommentList.add(vDSComment);
    }

    /**
     * Method enumerateDSComment.
     *
     * @return an Enumeration over all possible elements of this collection
     */
    public java.util.Enumeration<? extends DSComment> enumerateDSComment(
    ) {
        // The Enumeration walks the live list, so structural changes made during the walk can
        // raise ConcurrentModificationException.
        return java.util.Collections.enumeration(this._DSCommentList);
    }

    /**
     * Method getDSComment.
     *
     * @param index
     * @return the value of the element at the given index
     */
    public DSComment getDSComment(
            final int index) {
        // Indexes start at 0; an index below 0, or equal to or above getDSCommentCount(), throws
        // IndexOutOfBoundsException.
        return this._DSCommentList.get(index);
    }

    /**
     * Method getDSComment.
     *
     * @return this collection as an Array
     */
    public DSComment[] getDSComment(
    ) {
        DSComment[] array = new DSComment[0];
        // The zero-length array only supplies the element type, and toArray makes a new array of
        // the list's size. With 3 entries a new array of length 3 comes back, and replacing its
        // elements leaves the list alone.
        return this._DSCommentList.toArray(array);
    }

    /**
     * Method getDSCommentAsReference.Returns a reference to '_DSCommentList'.
     * No type checking is performed on any modifications to the Vector.
     *
     * @return a reference to the Vector backing this class
     */
    public java.util.List<DSComment> getDSCommentAsReference(
    ) {
        // Returns the backing list itself, not a copy, so adds and removes made on it change this
        // object directly.
        return this._DSCommentList;
    }

    /**
     * Method getDSCommentCount.
     *
     * @return the size of this collection
     */
    public int getDSCommentCount(
    ) {
        // The count includes any nulls or duplicates that were added.
        return this._DSCommentList.size();
    }

    /**
     * Method iterateDSComment.
     *
     * @return an Iterator over all possible elements in this collection
     */
    public java.util.Iterator<? extends DSComment> iterateDSComment(
    ) {
        // Iterator over the live list: its remove changes this object, and other changes made
        // during iteration can raise ConcurrentModificationException.
        return this._DSCommentList.iterator();
    }

    /**
     *
     *
     * @param vDSCommentArray
     */
    public void setDSComment(
            final DSComment[] vDSCommentArray) {
        // The list is cleared before the array is read, so a null array first empties the
        // collection and then throws NullPointerException at the length check.
        _DSCommentList.clear();
        for (int i = 0; i < vDSCommentArray.length; i++) {
                // Elements are copied in array order and the array itself is not kept, so later
                // changes to the array do not show here.
                this._DSCommentList.add(vDSCommentArray[i]);
        }
    }

    /**
     * Sets the value of '_DSCommentList' by copying the given Vector.
     * All elements will be checked for type safety.
     *
     * @param vDSCommentList the Vector to copy.
     */
    public void setDSComment(
            final java.util.List<DSComment> vDSCommentList) {
        // Because clearing comes first, passing in the list obtained from getDSCommentAsReference
        // empties it: addAll then copies from a list that is already empty.
        this._DSCommentList.clear();
        // Copies the references in the given list's order; the given list itself is not kept.
        this._DSCommentList.addAll(vDSCommentList);
    }

    /**
     */
    public void removeAllDSComment(
    ) {
        // The same list object stays in place, so references obtained earlier also see it empty.
        this._DSCommentList.clear();
    }

    /**
     * Method removeDSComment.
     *
     * @param vDSComment
     * @return true if the object was removed from the collection.
     */
    public boolean removeDSComment(
            final DSComment vDSComment) {
        // Removes only the first matching entry. DSComment has no equals override, so matching is
        // by identity, and an equal-looking copy is not removed.
        return _DSCommentList.remove(vDSComment);
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A validation failure becomes false; only ValidationException is caught.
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
        // Castor writes the current list contents, and its exceptions pass to the caller.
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
     * @return the unmarshaled DSComments
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSComments unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class literal makes Castor build and fill a DSComments, which is then cast back to
        // that type.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSComments) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSComments.class, reader);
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
        // A fresh Validator is used on each call, so validations share no state.
        validator.validate(this);
    }

}
