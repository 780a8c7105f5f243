/*
 * Describes one join as an XML-bound bean: a parent-derived switch, parent and object IDs, a
 * section ID, and references to an RDAChildDBRef and an RDAParentDBRef. Each primitive field is
 * paired with a has-flag, because a boolean or long cannot be null. Setters raise the flag, delete
 * methods drop it but leave the value, and has methods report it. The two reference fields have no
 * flag and count as absent when null. Castor's Marshaller, Unmarshaller and Validator carry the
 * object to and from XML and check it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDAJoin.
 */
@SuppressWarnings("serial")
public class RDAJoin implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _parentDerived.
     */
    private boolean _parentDerived;

    /**
     * Keeps track of whether primitive field _parentDerived has been set already.
     */
    private boolean _has_parentDerived;

    /**
     * Field _parentObjectID.
     */
    private long _parentObjectID;

    /**
     * Keeps track of whether primitive field _parentObjectID has been set already.
     */
    private boolean _has_parentObjectID;

    /**
     * Field _objectID.
     */
    private long _objectID;

    /**
     * Keeps track of whether primitive field _objectID has been set already.
     */
    private boolean _has_objectID;

    /**
     * Field _RDAChildDBRef.
     */
    private RDAChildDBRef _RDAChildDBRef;

    /**
     * Field _RDAParentDBRef.
     */
    private RDAParentDBRef _RDAParentDBRef;

    /**
     * Field _sectionID.
     */
    private long _sectionID;

    /**
     * Keeps track of whether primitive field _sectionID has been set already.
     */
    private boolean _has_sectionID;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAJoin() {
        // Every primitive starts at 0 or false with its flag false, and both references start
        // null, so nothing reads as present.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteParentDerived(
    ) {
        // Clears presence only; _parentDerived keeps its last value, so isParentDerived may still
        // return true after this call.
        this._has_parentDerived= false;
    }

    /**
     * Method hasParentDerived.
     *
     * @return true if at least one ParentDerived has been added
     */
    public boolean hasParentDerived(
    ) {
        return this._has_parentDerived;
    }

    /**
     * Returns the value of field 'parentDerived'.
     *
     * @return the value of field 'ParentDerived'.
     */
    public boolean getParentDerived(
    ) {
        // Returns false both when the field is unset and when it was set to false;
        // hasParentDerived separates the two cases.
        return this._parentDerived;
    }

    /**
     * Returns the value of field 'parentDerived'.
     *
     * @return the value of field 'ParentDerived'.
     */
    public boolean isParentDerived(
    ) {
        // Reads the same field as getParentDerived, so the two getters always agree.
        return this._parentDerived;
    }

    /**
     * Sets the value of field 'parentDerived'.
     *
     * @param parentDerived the value of field 'parentDerived'.
     */
    public void setParentDerived(
            final boolean parentDerived) {
        this._parentDerived = parentDerived;
        // Raising the flag marks even a false value as present.
        this._has_parentDerived = true;
    }

    /**
     */
    public void deleteParentObjectID(
    ) {
        // The stale ID stays in _parentObjectID; only the answer of hasParentObjectID changes.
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
        // Yields 0 when never set.
        return this._parentObjectID;
    }

    /**
     * Sets the value of field 'parentObjectID'.
     *
     * @param parentObjectID the value of field 'parentObjectID'.
     */
    public void setParentObjectID(
            final long parentObjectID) {
        this._parentObjectID = parentObjectID;
        this._has_parentObjectID = true;
    }

    /**
     */
    public void deleteObjectID(
    ) {
        // Leaves the old value in _objectID, so getObjectID keeps returning it while hasObjectID
        // reports false.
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
        this._objectID = objectID;
        // The flag lets a real object ID of 0 be told apart from one that was never set.
        this._has_objectID = true;
    }

    /**
     * Returns the value of field 'RDAChildDBRef'.
     *
     * @return the value of field 'RDAChildDBRef'.
     */
    public RDAChildDBRef getRDAChildDBRef(
    ) {
        // Null means there is no child reference; reference fields have no separate presence flag.
        return this._RDAChildDBRef;
    }

    /**
     * Sets the value of field 'RDAChildDBRef'.
     *
     * @param RDAChildDBRef the value of field 'RDAChildDBRef'.
     */
    public void setRDAChildDBRef(
            final RDAChildDBRef RDAChildDBRef) {
        // Stores the reference as given, so later changes to the passed object show through this
        // join.
        this._RDAChildDBRef = RDAChildDBRef;
    }

    /**
     * Returns the value of field 'RDAParentDBRef'.
     *
     * @return the value of field 'RDAParentDBRef'.
     */
    public RDAParentDBRef getRDAParentDBRef(
    ) {
        // Null when no parent reference has been set.
        return this._RDAParentDBRef;
    }

    /**
     * Sets the value of field 'RDAParentDBRef'.
     *
     * @param RDAParentDBRef the value of field 'RDAParentDBRef'.
     */
    public void setRDAParentDBRef(
            final RDAParentDBRef RDAParentDBRef) {
        // Passing null removes the parent reference. This is the only way to clear it, since there
        // is no delete method for reference fields.
        this._RDAParentDBRef = RDAParentDBRef;
    }

    /**
     */
    public void deleteSectionID(
    ) {
        // As with the other delete methods, the section ID value is kept and only its flag is
        // cleared.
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
        this._sectionID = sectionID;
        // After setSectionID(0), hasSectionID is true and getSectionID is 0, which differs from
        // the unset state only by this flag.
        this._has_sectionID = true;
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
            // The ValidationException is swallowed, so only true or false reaches the caller.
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
        // Writes this join as XML text to the writer; as the signature declares, this can fail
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
        // Sends the same content to the handler as SAX events rather than as text.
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
     * @return the unmarshaled RDAJoin
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because the Unmarshaller is asked to build exactly this class from the
        // reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin.class, reader);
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
        // A Validator is made fresh on each call, so no state carries over between validations.
        validator.validate(this);
    }

}
