/*
 * Holds an ordered list of Bob_Join elements and converts it to and from XML through Castor. Every
 * list method works on the one ArrayList created in the constructor, so a caller holding the
 * reference, an iterator or an enumeration sees the same live data that add, set and remove
 * change. marshal and unmarshal pass the whole object to Castor's Marshaller and Unmarshaller, and
 * validate and isValid run Castor's Validator over it. isValid turns a ValidationException into
 * false instead of throwing it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Bob_JoinCollection.
 */
@SuppressWarnings("serial")
public class Bob_JoinCollection implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _bob_JoinList.
     */
    private java.util.List<Bob_Join> _bob_JoinList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Bob_JoinCollection() {
        super();
        // The list is created once and never reassigned, so both setters and removeAllBob_Join
        // replace its contents in place. ArrayList accepts duplicates and null elements, and
        // nothing here rejects them.
        this._bob_JoinList = new java.util.ArrayList<Bob_Join>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vBob_Join
     */
    public void addBob_Join(
            final Bob_Join vBob_Join) {
        // Appends at the end, so index order is insertion order; adding the same element twice
        // stores it twice.
        this._bob_JoinList.add(vBob_Join);
    }

    /**
     * Method enumerateBob_Join.
     *
     * @return an Enumeration over all possible elements of this collection
     */
    public java.util.Enumeration<? extends Bob_Join> enumerateBob_Join(
    ) {
        // The enumeration reads the live list rather than a snapshot, so the list should not
        // change until enumerating is finished.
        return java.util.Collections.enumeration(this._bob_JoinList);
    }

    /**
     * Method getBob_Join.
     *
     * @param index
     * @return the value of the element at the given index
     */
    public Bob_Join getBob_Join(
            final int index) {
        // The index is zero-based: with three elements, 0 to 2 are valid, and 3 or -1 throws
        // IndexOutOfBoundsException.
        return this._bob_JoinList.get(index);
    }

    /**
     * Method getBob_Join.
     *
     * @return this collection as an Array
     */
    public Bob_Join[] getBob_Join(
    ) {
        Bob_Join[] array = new Bob_Join[0];
        // The zero-length array only fixes the element type, so toArray returns a new array sized
        // to the list. Changing that array does not change the list, but the elements are shared.
        // For an empty list the zero-length array itself is returned.
        return this._bob_JoinList.toArray(array);
    }

    /**
     * Method getBob_JoinAsReference.Returns a reference to '_bob_JoinList'.
     * No type checking is performed on any modifications to the Vector.
     *
     * @return a reference to the Vector backing this class
     */
    public java.util.List<Bob_Join> getBob_JoinAsReference(
    ) {
        // This is the internal list itself, so add, remove or clear through it changes this
        // collection directly.
        return this._bob_JoinList;
    }

    /**
     * Method getBob_JoinCount.
     *
     * @return the size of this collection
     */
    public int getBob_JoinCount(
    ) {
        return this._bob_JoinList.size();
    }

    /**
     * Method iterateBob_Join.
     *
     * @return an Iterator over all possible elements in this collection
     */
    public java.util.Iterator<? extends Bob_Join> iterateBob_Join(
    ) {
        return this._bob_JoinList.iterator();
    }

    /**
     *
     *
     * @param vBob_JoinArray
     */
    public void setBob_Join(
            final Bob_Join[] vBob_JoinArray) {
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException after the old contents are already gone.
        _bob_JoinList.clear();
        for (int i = 0; i < vBob_JoinArray.length; i++) {
                this._bob_JoinList.add(vBob_JoinArray[i]);
        }
    }

    /**
     * Sets the value of '_bob_JoinList' by copying the given Vector.
     * All elements will be checked for type safety.
     *
     * @param vBob_JoinList the Vector to copy.
     */
    public void setBob_Join(
            final java.util.List<Bob_Join> vBob_JoinList) {
        this._bob_JoinList.clear();
        // clear runs first, so passing the list from getBob_JoinAsReference leaves the collection
        // empty. A null list throws after the old contents are removed.
        this._bob_JoinList.addAll(vBob_JoinList);
    }

    /**
     */
    public void removeAllBob_Join(
    ) {
        this._bob_JoinList.clear();
    }

    /**
     * Method removeBob_Join.
     *
     * @param vBob_Join
     * @return true if the object was removed from the collection.
     */
    public boolean removeBob_Join(
            final Bob_Join vBob_Join) {
        // Removes only the first element that equals the argument, as judged by its equals method.
        // Returns false and leaves the list unchanged when no element matches.
        return _bob_JoinList.remove(vBob_Join);
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is caught and reported as false; other runtime exceptions
            // from validate still propagate.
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
     * @return the unmarshaled Bob_JoinCollection
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_JoinCollection unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance from the reader's XML. The cast holds because this class is
        // the target type passed to the Unmarshaller.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_JoinCollection) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_JoinCollection.class, reader);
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
        // A new Validator is made on each call, so no validation state carries over between calls.
        validator.validate(this);
    }

}
