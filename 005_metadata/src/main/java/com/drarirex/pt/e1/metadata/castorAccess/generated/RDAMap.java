/*
 * Describes one mapping entry as an XML-bound bean. It holds a derived switch; section, sequence,
 * source-section, source-object and target-object IDs; a source reference; and an RDAMapChoice
 * that holds the target reference or flat file. Each primitive has a companion has-flag because it
 * cannot be null: setX stores the value and raises the flag, deleteX lowers the flag but keeps the
 * value, and hasX reports it. The two references carry no flag and count as absent when null.
 * Castor's Marshaller, Unmarshaller and Validator move the object to and from XML and check it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDAMap.
 */
@SuppressWarnings("serial")
public class RDAMap implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _derived.
     */
    private boolean _derived;

    /**
     * Keeps track of whether primitive field _derived has been set already.
     */
    private boolean _has_derived;

    /**
     * Field _sourceSectionID.
     */
    private long _sourceSectionID;

    /**
     * Keeps track of whether primitive field _sourceSectionID has been set already.
     */
    private boolean _has_sourceSectionID;

    /**
     * Field _RDAMapChoice.
     */
    private RDAMapChoice _RDAMapChoice;

    /**
     * Field _RDASourceDBRef.
     */
    private RDASourceDBRef _RDASourceDBRef;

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

    /**
     * Field _sourceObjectID.
     */
    private long _sourceObjectID;

    /**
     * Keeps track of whether primitive field _sourceObjectID has been set already.
     */
    private boolean _has_sourceObjectID;

    /**
     * Field _targetObjectID.
     */
    private long _targetObjectID;

    /**
     * Keeps track of whether primitive field _targetObjectID has been set already.
     */
    private boolean _has_targetObjectID;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAMap() {
        // All six primitives start at 0 or false with their flags false, and both references start
        // null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteDerived(
    ) {
        // Clears presence only; _derived keeps its last value, so isDerived can still return true
        // after this.
        this._has_derived= false;
    }

    /**
     * Method hasDerived.
     *
     * @return true if at least one Derived has been added
     */
    public boolean hasDerived(
    ) {
        return this._has_derived;
    }

    /**
     * Returns the value of field 'derived'.
     *
     * @return the value of field 'Derived'.
     */
    public boolean getDerived(
    ) {
        // Returns false both when unset and when set to false; check hasDerived to tell them
        // apart.
        return this._derived;
    }

    /**
     * Returns the value of field 'derived'.
     *
     * @return the value of field 'Derived'.
     */
    public boolean isDerived(
    ) {
        // Reads the same field as getDerived, so the two getters always agree.
        return this._derived;
    }

    /**
     * Sets the value of field 'derived'.
     *
     * @param derived the value of field 'derived'.
     */
    public void setDerived(
            final boolean derived) {
        this._derived = derived;
        // Raising the flag marks even a false value as present.
        this._has_derived = true;
    }

    /**
     */
    public void deleteSourceSectionID(
    ) {
        // After setSourceSectionID(7) and then this call, hasSourceSectionID is false while
        // getSourceSectionID still returns 7.
        this._has_sourceSectionID= false;
    }

    /**
     * Method hasSourceSectionID.
     *
     * @return true if at least one SourceSectionID has been added
     */
    public boolean hasSourceSectionID(
    ) {
        return this._has_sourceSectionID;
    }

    /**
     * Returns the value of field 'sourceSectionID'.
     *
     * @return the value of field 'SourceSectionID'.
     */
    public long getSourceSectionID(
    ) {
        // Returns 0 when never set, which is indistinguishable from a stored 0 without
        // hasSourceSectionID.
        return this._sourceSectionID;
    }

    /**
     * Sets the value of field 'sourceSectionID'.
     *
     * @param sourceSectionID the value of field 'sourceSectionID'.
     */
    public void setSourceSectionID(
            final long sourceSectionID) {
        this._sourceSectionID = sourceSectionID;
        // Storing the value and raising the flag together keeps the pair consistent for every
        // setter of this kind.
        this._has_sourceSectionID = true;
    }

    /**
     * Returns the value of field 'RDAMapChoice'.
     *
     * @return the value of field 'RDAMapChoice'.
     */
    public RDAMapChoice getRDAMapChoice(
    ) {
        // Null when no choice has been set; the target reference and flat file are reached only
        // through this object.
        return this._RDAMapChoice;
    }

    /**
     * Sets the value of field 'RDAMapChoice'.
     *
     * @param RDAMapChoice the value of field 'RDAMapChoice'.
     */
    public void setRDAMapChoice(
            final RDAMapChoice RDAMapChoice) {
        // Replaces the whole choice object. The target fields inside it are not merged with any
        // earlier choice, and the reference is kept rather than copied.
        this._RDAMapChoice = RDAMapChoice;
    }

    /**
     * Returns the value of field 'RDASourceDBRef'.
     *
     * @return the value of field 'RDASourceDBRef'.
     */
    public RDASourceDBRef getRDASourceDBRef(
    ) {
        // Null when no source reference has been set; there is no presence flag for it.
        return this._RDASourceDBRef;
    }

    /**
     * Sets the value of field 'RDASourceDBRef'.
     *
     * @param RDASourceDBRef the value of field 'RDASourceDBRef'.
     */
    public void setRDASourceDBRef(
            final RDASourceDBRef RDASourceDBRef) {
        // Passing null is the only way to clear the source reference, since reference fields have
        // no delete method.
        this._RDASourceDBRef = RDASourceDBRef;
    }

    /**
     */
    public void deleteSectionID(
    ) {
        // The section ID value stays in the field; only hasSectionID changes to false.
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
        // Yields 0 when never set.
        return this._sectionID;
    }

    /**
     * Sets the value of field 'sectionID'.
     *
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(
            final long sectionID) {
        this._sectionID = sectionID;
        this._has_sectionID = true;
    }

    /**
     */
    public void deleteSequenceID(
    ) {
        // Only the flag drops; getSequenceID still returns the last number set.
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
        // Returns 0 for an unset sequence; hasSequenceID separates that from a real 0.
        return this._sequenceID;
    }

    /**
     * Sets the value of field 'sequenceID'.
     *
     * @param sequenceID the value of field 'sequenceID'.
     */
    public void setSequenceID(
            final long sequenceID) {
        this._sequenceID = sequenceID;
        // Raising the flag makes a sequence ID of 0 count as present.
        this._has_sequenceID = true;
    }

    /**
     */
    public void deleteSourceObjectID(
    ) {
        // The old source object ID survives this call, and only hasSourceObjectID reports its
        // removal.
        this._has_sourceObjectID= false;
    }

    /**
     * Method hasSourceObjectID.
     *
     * @return true if at least one SourceObjectID has been added
     */
    public boolean hasSourceObjectID(
    ) {
        return this._has_sourceObjectID;
    }

    /**
     * Returns the value of field 'sourceObjectID'.
     *
     * @return the value of field 'SourceObjectID'.
     */
    public long getSourceObjectID(
    ) {
        // Returns 0 when unset.
        return this._sourceObjectID;
    }

    /**
     * Sets the value of field 'sourceObjectID'.
     *
     * @param sourceObjectID the value of field 'sourceObjectID'.
     */
    public void setSourceObjectID(
            final long sourceObjectID) {
        this._sourceObjectID = sourceObjectID;
        // As with the other setters, value and flag are written together, so a later delete can
        // undo presence without touching the value.
        this._has_sourceObjectID = true;
    }

    /**
     */
    public void deleteTargetObjectID(
    ) {
        // Clears presence only; the previous target object ID stays readable through
        // getTargetObjectID.
        this._has_targetObjectID= false;
    }

    /**
     * Method hasTargetObjectID.
     *
     * @return true if at least one TargetObjectID has been added
     */
    public boolean hasTargetObjectID(
    ) {
        return this._has_targetObjectID;
    }

    /**
     * Returns the value of field 'targetObjectID'.
     *
     * @return the value of field 'TargetObjectID'.
     */
    public long getTargetObjectID(
    ) {
        // Returns 0 when never set; check hasTargetObjectID first.
        return this._targetObjectID;
    }

    /**
     * Sets the value of field 'targetObjectID'.
     *
     * @param targetObjectID the value of field 'targetObjectID'.
     */
    public void setTargetObjectID(
            final long targetObjectID) {
        this._targetObjectID = targetObjectID;
        // The flag lets a real target object ID of 0 be told apart from an unset one.
        this._has_targetObjectID = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The ValidationException is swallowed, so callers see only false, without the reason.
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
        // Writes the mapping as XML text to the writer; as the signature declares, this can fail
        // with ValidationException as well as MarshalException.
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
        // Sends the same content to the handler as SAX events instead of text.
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
     * @return the unmarshaled RDAMap
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because the Unmarshaller is asked to build exactly this class from the
        // reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap.class, reader);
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
        // A new Validator is made on every call; any breach comes back only as the thrown
        // exception.
        validator.validate(this);
    }

}
