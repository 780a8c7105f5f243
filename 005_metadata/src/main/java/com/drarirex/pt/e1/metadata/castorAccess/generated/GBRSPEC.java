/*
 * Holds a key string and an ordered list of GBRRecord entries, and maps them to and from XML
 * through Castor. Callers fill the object with the list methods and setSzEventSpecKey, then call
 * marshal to write it, or get a new instance from the static unmarshal. validate and isValid run
 * Castor's Validator on the same state. The list is created once in the constructor and every
 * mutator works on that one instance, so the views handed out by getGBRRecordAsReference,
 * iterateGBRRecord and enumerateGBRRecord stay tied to it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class GBRSPEC.
 */
@SuppressWarnings("serial")
public class GBRSPEC implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _GBRRecordList.
     */
    private java.util.List<GBRRecord> _GBRRecordList;

    /**
     * Field _szEventSpecKey.
     */
    private String _szEventSpecKey;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRSPEC() {
        super();
        // Creating the list here means the list methods never meet a null list; it starts empty
        // and is only cleared and refilled afterwards, never replaced.
        this._GBRRecordList = new java.util.ArrayList<GBRRecord>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vGBRRecord
     */
    public void addGBRRecord(
            final GBRRecord vGBRRecord) {
        // ArrayList accepts nulls and duplicates, so neither is rejected; the record goes at the
        // end, at index getGBRRecordCount() - 1 once added.
        this._GBRRecordList.add(vGBRRecord);
    }

    /**
     * Method enumerateGBRRecord.
     *
     * @return an Enumeration over all possible elements of this collection
     */
    public java.util.Enumeration<? extends GBRRecord> enumerateGBRRecord(
    ) {
        // The enumeration walks the live list, so changing the list while it is being read can
        // make it fail with ConcurrentModificationException.
        return java.util.Collections.enumeration(this._GBRRecordList);
    }

    /**
     * Method getGBRRecord.
     *
     * @param index
     * @return the value of the element at the given index
     */
    public GBRRecord getGBRRecord(
            final int index) {
        // The index must lie in 0 to count - 1; with two records, index 2 makes ArrayList throw
        // IndexOutOfBoundsException.
        return this._GBRRecordList.get(index);
    }

    /**
     * Method getGBRRecord.
     *
     * @return this collection as an Array
     */
    public GBRRecord[] getGBRRecord(
    ) {
        GBRRecord[] array = new GBRRecord[0];
        // A zero-length array makes toArray allocate a new array sized to the list, so with three
        // records the result has length three and editing it leaves the list unchanged.
        return this._GBRRecordList.toArray(array);
    }

    /**
     * Method getGBRRecordAsReference.Returns a reference to '_GBRRecordList'.
     * No type checking is performed on any modifications to the Vector.
     *
     * @return a reference to the Vector backing this class
     */
    public java.util.List<GBRRecord> getGBRRecordAsReference(
    ) {
        // Unlike the array getter, this hands out the list itself, so adds or removals through it
        // change this object and what marshal writes.
        return this._GBRRecordList;
    }

    /**
     * Method getGBRRecordCount.
     *
     * @return the size of this collection
     */
    public int getGBRRecordCount(
    ) {
        return this._GBRRecordList.size();
    }

    /**
     * Method iterateGBRRecord.
     *
     * @return an Iterator over all possible elements in this collection
     */
    public java.util.Iterator<? extends GBRRecord> iterateGBRRecord(
    ) {
        // Same live view as enumerateGBRRecord; calling remove() on this iterator deletes from
        // this object's list.
        return this._GBRRecordList.iterator();
    }

    /**
     *
     *
     * @param vGBRRecordArray
     */
    public void setGBRRecord(
            final GBRRecord[] vGBRRecordArray) {
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list empty rather than as it was.
        _GBRRecordList.clear();
        for (int i = 0; i < vGBRRecordArray.length; i++) {
                this._GBRRecordList.add(vGBRRecordArray[i]);
        }
    }

    /**
     * Sets the value of '_GBRRecordList' by copying the given Vector.
     * All elements will be checked for type safety.
     *
     * @param vGBRRecordList the Vector to copy.
     */
    public void setGBRRecord(
            final java.util.List<GBRRecord> vGBRRecordList) {
        // Because clear runs first, passing the list from getGBRRecordAsReference leaves the list
        // empty, since addAll then has nothing to copy. A null argument throws after the clear.
        // Elements are copied in order, nulls included.
        this._GBRRecordList.clear();
        this._GBRRecordList.addAll(vGBRRecordList);
    }

    /**
     */
    public void removeAllGBRRecord(
    ) {
        this._GBRRecordList.clear();
    }

    /**
     * Method removeGBRRecord.
     *
     * @param vGBRRecord
     * @return true if the object was removed from the collection.
     */
    public boolean removeGBRRecord(
            final GBRRecord vGBRRecord) {
        // Only the first element equal to the argument under equals is removed; when none matches,
        // the result is false and the list is unchanged.
        return _GBRRecordList.remove(vGBRRecord);
    }

    /**
     * Returns the value of field 'szEventSpecKey'.
     *
     * @return the value of field 'SzEventSpecKey'.
     */
    public String getSzEventSpecKey(
    ) {
        return this._szEventSpecKey;
    }

    /**
     * Sets the value of field 'szEventSpecKey'.
     *
     * @param szEventSpecKey the value of field 'szEventSpecKey'.
     */
    public void setSzEventSpecKey(
            final String szEventSpecKey) {
        // Stored as given, null included; validate is the only place the value is checked.
        this._szEventSpecKey = szEventSpecKey;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false; a runtime exception from the
            // validator still propagates to the caller.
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
        // Castor's static Marshaller writes the current field values, records list included, to
        // the writer; a validation failure surfaces as ValidationException.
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
        // Does the same as the Writer overload but sends SAX events to the handler instead of
        // writing text.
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
     * @return the unmarshaled GBRSPEC
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance from the XML, so this is static. The cast is needed because
        // Unmarshaller.unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC.class, reader);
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
