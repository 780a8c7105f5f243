/*
 * Holds a sort entry for Castor XML binding: four long values (parentObjectID, propertyFlags,
 * objectID, sectionID), a nested Dbref and a SortOrderType. Each long is paired with a has-flag
 * because a primitive defaults to 0 and cannot otherwise show absence; the two object fields use
 * null instead. The object is filled through setters or the static unmarshal, checked through
 * validate or isValid, and written by either marshal overload, with no state shared beyond the
 * instance.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDASort.
 */
@SuppressWarnings("serial")
public class RDASort implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _parentObjectID.
     */
    private long _parentObjectID;

    /**
     * Keeps track of whether primitive field _parentObjectID has been set already.
     */
    private boolean _has_parentObjectID;

    /**
     * Field _propertyFlags.
     */
    private long _propertyFlags;

    /**
     * Keeps track of whether primitive field _propertyFlags has been set already.
     */
    private boolean _has_propertyFlags;

    /**
     * Field _dbref.
     */
    private Dbref _dbref;

    /**
     * Field _objectID.
     */
    private long _objectID;

    /**
     * Keeps track of whether primitive field _objectID has been set already.
     */
    private boolean _has_objectID;

    /**
     * Field _sectionID.
     */
    private long _sectionID;

    /**
     * Keeps track of whether primitive field _sectionID has been set already.
     */
    private boolean _has_sectionID;

    /**
     * Field _sortOrder.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType _sortOrder;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDASort() {
        // All longs start at 0 with their has-flags false, and dbref and sortOrder start as null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteParentObjectID(
    ) {
        // Only the flag is reset: after setParentObjectID(7) then deleteParentObjectID(),
        // getParentObjectID() still returns 7 while hasParentObjectID() returns false.
        this._has_parentObjectID= false;
    }

    /**
     * Method hasParentObjectID.
     *
     * @return true if at least one ParentObjectID has been added
     */
    public boolean hasParentObjectID(
    ) {
        return this._has_parentObjectID;
    }

    /**
     * Returns the value of field 'parentObjectID'.
     *
     * @return the value of field 'ParentObjectID'.
     */
    public long getParentObjectID(
    ) {
        return this._parentObjectID;
    }

    /**
     * Sets the value of field 'parentObjectID'.
     *
     * @param parentObjectID the value of field 'parentObjectID'.
     */
    public void setParentObjectID(
            final long parentObjectID) {
        // Value and flag are written together, so even 0 counts as a set parentObjectID.
        this._parentObjectID = parentObjectID;
        this._has_parentObjectID = true;
    }

    /**
     */
    public void deletePropertyFlags(
    ) {
        // Presence is cleared, but the stored propertyFlags value stays readable through the
        // getter.
        this._has_propertyFlags= false;
    }

    /**
     * Method hasPropertyFlags.
     *
     * @return true if at least one PropertyFlags has been added
     */
    public boolean hasPropertyFlags(
    ) {
        // The only way to tell propertyFlags set to 0 from never set, since the getter returns 0
        // in both cases.
        return this._has_propertyFlags;
    }

    /**
     * Returns the value of field 'propertyFlags'.
     *
     * @return the value of field 'PropertyFlags'.
     */
    public long getPropertyFlags(
    ) {
        return this._propertyFlags;
    }

    /**
     * Sets the value of field 'propertyFlags'.
     *
     * @param propertyFlags the value of field 'propertyFlags'.
     */
    public void setPropertyFlags(
            final long propertyFlags) {
        // Takes the long as given, with no masking or range check, and marks it present.
        this._propertyFlags = propertyFlags;
        this._has_propertyFlags = true;
    }

    /**
     * Returns the value of field 'dbref'.
     *
     * @return the value of field 'Dbref'.
     */
    public Dbref getDbref(
    ) {
        // Returns the stored Dbref reference, which is null when none has been set.
        return this._dbref;
    }

    /**
     * Sets the value of field 'dbref'.
     *
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(
            final Dbref dbref) {
        // Stores the reference without copying; passing null is how dbref is cleared, as it has no
        // has-flag.
        this._dbref = dbref;
    }

    /**
     */
    public void deleteObjectID(
    ) {
        // Clears only objectID's presence flag, not its value.
        this._has_objectID= false;
    }

    /**
     * Method hasObjectID.
     *
     * @return true if at least one ObjectID has been added
     */
    public boolean hasObjectID(
    ) {
        return this._has_objectID;
    }

    /**
     * Returns the value of field 'objectID'.
     *
     * @return the value of field 'ObjectID'.
     */
    public long getObjectID(
    ) {
        return this._objectID;
    }

    /**
     * Sets the value of field 'objectID'.
     *
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(
            final long objectID) {
        // Any long, including 0 or a negative value, marks objectID present.
        this._objectID = objectID;
        this._has_objectID = true;
    }

    /**
     */
    public void deleteSectionID(
    ) {
        // Same rule for sectionID: the flag is cleared and the value kept.
        this._has_sectionID= false;
    }

    /**
     * Method hasSectionID.
     *
     * @return true if at least one SectionID has been added
     */
    public boolean hasSectionID(
    ) {
        return this._has_sectionID;
    }

    /**
     * Returns the value of field 'sectionID'.
     *
     * @return the value of field 'SectionID'.
     */
    public long getSectionID(
    ) {
        return this._sectionID;
    }

    /**
     * Sets the value of field 'sectionID'.
     *
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(
            final long sectionID) {
        // Both the value and its presence change in the same call, so hasSectionID turns true even
        // for 0.
        this._sectionID = sectionID;
        this._has_sectionID = true;
    }

    /**
     * Returns the value of field 'sortOrder'.
     *
     * @return the value of field 'SortOrder'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType getSortOrder(
    ) {
        // Null when no sort order was set; there is no separate presence flag.
        return this._sortOrder;
    }

    /**
     * Sets the value of field 'sortOrder'.
     *
     * @param sortOrder the value of field 'sortOrder'.
     */
    public void setSortOrder(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType sortOrder) {
        // Stores the SortOrderType reference as given, null included.
        this._sortOrder = sortOrder;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Converts validate's exception into false and a normal return into true, dropping the
        // exception's detail.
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
        // Delegates to Castor's Marshaller to write this object, nested dbref and sortOrder
        // included, as XML text to out; failures come back as the declared exceptions.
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
        // SAX-event variant of marshal, for callers that want to process the XML as events rather
        // than text.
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
     * @return the unmarshaled RDASort
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds an RDASort from the reader's XML; the class literal passed in is what lets
        // the result be cast to RDASort.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort.class, reader);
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
        // The Validator keeps nothing between calls; validate(this) returns normally when the
        // object passes and throws otherwise.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
