/*
 * Holds an ordered, growable list of Dbref objects and exposes it in several shapes: indexed
 * access, a copied array, an Enumeration, an Iterator and the live backing list. Every accessor
 * and mutator works on the single _dbrefList created in the constructor, so a change made through
 * any view, including getDbrefAsReference, is seen by all the others. The same Castor marshal,
 * unmarshal and validate methods as the element classes let the whole collection be read from or
 * written to XML in one call.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DbrefCollection.
 */
@SuppressWarnings("serial")
public class DbrefCollection implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _dbrefList.
     */
    private java.util.List<Dbref> _dbrefList;


      //----------------/
     //- Constructors -/
    //----------------/

    public DbrefCollection() {
        super();
        // Created eagerly so the list is never null after construction; it starts empty, so
        // getDbrefCount returns 0 and getDbref() returns a zero-length array until something is
        // added.
        this._dbrefList = new java.util.ArrayList<Dbref>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vDbref
     */
    public void addDbref(
            final Dbref vDbref) {
        // Appends to the end with no checks: null and duplicate entries are accepted and each one
        // counts toward getDbrefCount.
        this._dbrefList.add(vDbref);
    }

    /**
     * Method enumerateDbref.
     *
     * @return an Enumeration over all possible elements of this collection
     */
    public java.util.Enumeration<? extends Dbref> enumerateDbref(
    ) {
        // The Enumeration walks the live list through its iterator, so adding or removing entries
        // while enumerating can raise ConcurrentModificationException.
        return java.util.Collections.enumeration(this._dbrefList);
    }

    /**
     * Method getDbref.
     *
     * @param index
     * @return the value of the element at the given index
     */
    public Dbref getDbref(
            final int index) {
        // Indexes are zero-based; an index below 0 or not less than getDbrefCount makes the list
        // throw IndexOutOfBoundsException.
        return this._dbrefList.get(index);
    }

    /**
     * Method getDbref.
     *
     * @return this collection as an Array
     */
    public Dbref[] getDbref(
    ) {
        // The zero-length array only supplies the element type; toArray allocates a new array of
        // the exact size, e.g. three entries give a Dbref[3], and changing that array leaves the
        // collection untouched.
        Dbref[] array = new Dbref[0];
        return this._dbrefList.toArray(array);
    }

    /**
     * Method getDbrefAsReference.Returns a reference to '_dbrefList'.
     * No type checking is performed on any modifications to the Vector.
     *
     * @return a reference to the Vector backing this class
     */
    public java.util.List<Dbref> getDbrefAsReference(
    ) {
        // Returns the backing list itself, not a copy, so additions, removals and clears made
        // through it change this collection directly.
        return this._dbrefList;
    }

    /**
     * Method getDbrefCount.
     *
     * @return the size of this collection
     */
    public int getDbrefCount(
    ) {
        return this._dbrefList.size();
    }

    /**
     * Method iterateDbref.
     *
     * @return an Iterator over all possible elements in this collection
     */
    public java.util.Iterator<? extends Dbref> iterateDbref(
    ) {
        // Iterator.remove deletes from the backing list; any other structural change during
        // iteration fails fast, as with the enumeration.
        return this._dbrefList.iterator();
    }

    /**
     *
     *
     * @param vDbrefArray
     */
    public void setDbref(
            final Dbref[] vDbrefArray) {
        // Existing entries are dropped first, so afterwards the collection holds exactly the
        // array's elements in array order; an empty array leaves it empty.
        _dbrefList.clear();
        for (int i = 0; i < vDbrefArray.length; i++) {
                this._dbrefList.add(vDbrefArray[i]);
        }
    }

    /**
     * Sets the value of '_dbrefList' by copying the given Vector.
     * All elements will be checked for type safety.
     *
     * @param vDbrefList the Vector to copy.
     */
    public void setDbref(
            final java.util.List<Dbref> vDbrefList) {
        this._dbrefList.clear();
        // Copies the element references in the argument's iteration order; the argument list
        // itself is not kept, so later changes to it do not reach this collection.
        this._dbrefList.addAll(vDbrefList);
    }

    /**
     */
    public void removeAllDbref(
    ) {
        this._dbrefList.clear();
    }

    /**
     * Method removeDbref.
     *
     * @param vDbref
     * @return true if the object was removed from the collection.
     */
    public boolean removeDbref(
            final Dbref vDbref) {
        // Removes only the first element equal to the argument by equals and shifts later elements
        // down one index; with no match it returns false and nothing changes.
        return _dbrefList.remove(vDbref);
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException is caught and reported only as false, so the cause of a
            // failed check is lost here.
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
        // The whole list is written in its current order; entries added later are not reflected in
        // output already produced.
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
     * @return the unmarshaled DbrefCollection
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DbrefCollection unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new collection built from the stream; it never merges into an existing
        // instance.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DbrefCollection) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DbrefCollection.class, reader);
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
        // Like the other validate methods, it builds a new Validator per call and throws on an
        // invalid instance rather than returning a flag.
        validator.validate(this);
    }

}
