/*
 * Keeps an ordered list of Bob_Table records and moves it to and from XML through Castor. The one
 * ArrayList made in the constructor backs every accessor, including the reference, iterator and
 * enumeration views, so all of them see later changes. The two setters and removeAllBob_Table
 * empty that list in place before refilling it. validate and isValid check the object with
 * Castor's Validator, and marshal and unmarshal use Castor's Marshaller and Unmarshaller.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Bob_TableCollection.
 */
@SuppressWarnings("serial")
public class Bob_TableCollection implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _bob_TableList.
     */
    private java.util.List<Bob_Table> _bob_TableList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Bob_TableCollection() {
        super();
        // This list is the only storage and is never swapped for another, so references handed out
        // earlier stay valid after any setter call. Duplicates and nulls are accepted.
        this._bob_TableList = new java.util.ArrayList<Bob_Table>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vBob_Table
     */
    public void addBob_Table(
            final Bob_Table vBob_Table) {
        // Adds at the tail. The same record added twice appears twice, and getBob_TableCount
        // counts both.
        this._bob_TableList.add(vBob_Table);
    }

    /**
     * Method enumerateBob_Table.
     *
     * @return an Enumeration over all possible elements of this collection
     */
    public java.util.Enumeration<? extends Bob_Table> enumerateBob_Table(
    ) {
        // The enumeration walks the live list, not a copy, so the list should be left unchanged
        // until the walk ends.
        return java.util.Collections.enumeration(this._bob_TableList);
    }

    /**
     * Method getBob_Table.
     *
     * @param index
     * @return the value of the element at the given index
     */
    public Bob_Table getBob_Table(
            final int index) {
        // Indexes run from 0 to getBob_TableCount() - 1. With two records, index 2 throws
        // IndexOutOfBoundsException.
        return this._bob_TableList.get(index);
    }

    /**
     * Method getBob_Table.
     *
     * @return this collection as an Array
     */
    public Bob_Table[] getBob_Table(
    ) {
        Bob_Table[] array = new Bob_Table[0];
        // The empty array only supplies the runtime type, so a fresh array of the list's size is
        // returned. For an empty list, the empty array itself is returned. The array is
        // independent of the list, but the records in it are the same objects.
        return this._bob_TableList.toArray(array);
    }

    /**
     * Method getBob_TableAsReference.Returns a reference to '_bob_TableList'.
     * No type checking is performed on any modifications to the Vector.
     *
     * @return a reference to the Vector backing this class
     */
    public java.util.List<Bob_Table> getBob_TableAsReference(
    ) {
        // Hands out the internal list, so edits made through it bypass the add and set methods but
        // still change this collection.
        return this._bob_TableList;
    }

    /**
     * Method getBob_TableCount.
     *
     * @return the size of this collection
     */
    public int getBob_TableCount(
    ) {
        return this._bob_TableList.size();
    }

    /**
     * Method iterateBob_Table.
     *
     * @return an Iterator over all possible elements in this collection
     */
    public java.util.Iterator<? extends Bob_Table> iterateBob_Table(
    ) {
        // The iterator's remove deletes from this collection, because it iterates the internal
        // list.
        return this._bob_TableList.iterator();
    }

    /**
     *
     *
     * @param vBob_TableArray
     */
    public void setBob_Table(
            final Bob_Table[] vBob_TableArray) {
        // Clearing happens before the array is read, so a null array leaves the collection empty
        // and then throws NullPointerException.
        _bob_TableList.clear();
        for (int i = 0; i < vBob_TableArray.length; i++) {
                this._bob_TableList.add(vBob_TableArray[i]);
        }
    }

    /**
     * Sets the value of '_bob_TableList' by copying the given Vector.
     * All elements will be checked for type safety.
     *
     * @param vBob_TableList the Vector to copy.
     */
    public void setBob_Table(
            final java.util.List<Bob_Table> vBob_TableList) {
        this._bob_TableList.clear();
        // Because the clear comes first, passing this object's own reference list ends with an
        // empty collection. A null list throws after clearing.
        this._bob_TableList.addAll(vBob_TableList);
    }

    /**
     */
    public void removeAllBob_Table(
    ) {
        this._bob_TableList.clear();
    }

    /**
     * Method removeBob_Table.
     *
     * @param vBob_Table
     * @return true if the object was removed from the collection.
     */
    public boolean removeBob_Table(
            final Bob_Table vBob_Table) {
        // Removes the first record that matches by equals, and returns false without changing
        // anything if none does.
        return _bob_TableList.remove(vBob_Table);
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException turns into false; any other exception passes through to the
            // caller.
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
        // Castor writes the whole list, with each record, as XML to the writer. A
        // ValidationException here reports an object that breaks the schema.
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
     * @return the unmarshaled Bob_TableCollection
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_TableCollection unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds and returns a new collection from the XML text. The cast is sound because this
        // class is named as the target.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_TableCollection) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_TableCollection.class, reader);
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
        // Each call uses its own Validator, so results do not depend on earlier checks.
        validator.validate(this);
    }

}
