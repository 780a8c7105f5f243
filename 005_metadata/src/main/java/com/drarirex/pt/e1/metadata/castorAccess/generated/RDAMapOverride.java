/*
 * Holds the data of one RDAMapOverride element as a serializable bean that Castor binds to and
 * from XML. Four numbers (override flags, object, section and sequence IDs) are stored as
 * primitives, and each is paired with a boolean that records whether it was set. The DdOverrides
 * child is a reference that is null when absent. Callers fill the bean through setters, then
 * marshal it to a Writer or SAX ContentHandler, while the static unmarshal builds one from a
 * Reader. isValid and validate run Castor's Validator against the current state, and no order of
 * calls is enforced.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDAMapOverride.
 */
@SuppressWarnings("serial")
public class RDAMapOverride implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _overrideFlags.
     */
    private long _overrideFlags;

    /**
     * Keeps track of whether primitive field _overrideFlags has been set already.
     */
    private boolean _has_overrideFlags;

    /**
     * Field _ddOverrides.
     */
    private DdOverrides _ddOverrides;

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
     * Field _sequenceID.
     */
    private long _sequenceID;

    /**
     * Keeps track of whether primitive field _sequenceID has been set already.
     */
    private boolean _has_sequenceID;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAMapOverride() {
        // A new instance has every presence flag false, every number zero and no DdOverrides, so
        // each has method returns false until its setter runs.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteOverrideFlags(
    ) {
        // Only the presence flag is cleared and _overrideFlags keeps its last value. For example,
        // after setOverrideFlags(5) and then deleteOverrideFlags(), hasOverrideFlags is false
        // while getOverrideFlags still returns 5.
        this._has_overrideFlags= false;
    }

    /**
     * Method hasOverrideFlags.
     *
     * @return true if at least one OverrideFlags has been added
     */
    public boolean hasOverrideFlags(
    ) {
        // Reports a single flag, not a count: true only between a setOverrideFlags call and the
        // next deleteOverrideFlags.
        return this._has_overrideFlags;
    }

    /**
     * Returns the value of field 'overrideFlags'.
     *
     * @return the value of field 'OverrideFlags'.
     */
    public long getOverrideFlags(
    ) {
        // A primitive cannot be null, so a value that was never set reads as 0; check
        // hasOverrideFlags to tell that apart from an explicit 0.
        return this._overrideFlags;
    }

    /**
     * Sets the value of field 'overrideFlags'.
     *
     * @param overrideFlags the value of field 'overrideFlags'.
     */
    public void setOverrideFlags(
            final long overrideFlags) {
        // Raising the flag together with the value is what makes hasOverrideFlags true, and
        // setting 0 still counts as present.
        this._overrideFlags = overrideFlags;
        this._has_overrideFlags = true;
    }

    /**
     * Returns the value of field 'ddOverrides'.
     *
     * @return the value of field 'DdOverrides'.
     */
    public DdOverrides getDdOverrides(
    ) {
        // For this reference field, presence is shown by null rather than by a flag, so it has no
        // has or delete method.
        return this._ddOverrides;
    }

    /**
     * Sets the value of field 'ddOverrides'.
     *
     * @param ddOverrides the value of field 'ddOverrides'.
     */
    public void setDdOverrides(
            final DdOverrides ddOverrides) {
        // Passing null removes the child. The reference is stored as given, so later changes to
        // that DdOverrides object show through this one.
        this._ddOverrides = ddOverrides;
    }

    /**
     */
    public void deleteObjectID(
    ) {
        // Same rule as the other delete methods: _objectID keeps its old value and only the flag
        // drops.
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
        // Example: setObjectID(0) leaves getObjectID at 0 as before but turns hasObjectID true,
        // which is how an explicit zero differs from an unset ID.
        this._objectID = objectID;
        this._has_objectID = true;
    }

    /**
     */
    public void deleteSectionID(
    ) {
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
        // Section and sequence IDs follow the same set-then-flag pattern, and each flag is
        // independent, so any subset of the four numbers may be present.
        this._sectionID = sectionID;
        this._has_sectionID = true;
    }

    /**
     */
    public void deleteSequenceID(
    ) {
        this._has_sequenceID= false;
    }

    /**
     * Method hasSequenceID.
     *
     * @return true if at least one SequenceID has been added
     */
    public boolean hasSequenceID(
    ) {
        return this._has_sequenceID;
    }

    /**
     * Returns the value of field 'sequenceID'.
     *
     * @return the value of field 'SequenceID'.
     */
    public long getSequenceID(
    ) {
        return this._sequenceID;
    }

    /**
     * Sets the value of field 'sequenceID'.
     *
     * @param sequenceID the value of field 'sequenceID'.
     */
    public void setSequenceID(
            final long sequenceID) {
        // Overwrites any earlier sequence ID; calling it twice just leaves the flag true.
        this._sequenceID = sequenceID;
        this._has_sequenceID = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // validate signals failure only by throwing ValidationException, so isValid turns that
            // one exception into false; any other exception still propagates.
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
        // Castor's static Marshaller writes this object as XML onto the given Writer, and may fail
        // with the declared MarshalException or ValidationException.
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
        // Same marshalling, but the output is delivered as SAX events to the handler instead of as
        // text.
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
     * @return the unmarshaled RDAMapOverride
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing the class tells Castor which type to build, which is why the cast of the
        // returned Object to RDAMapOverride holds.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride.class, reader);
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
        // A new Validator is made on each call and is not kept in a field.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
