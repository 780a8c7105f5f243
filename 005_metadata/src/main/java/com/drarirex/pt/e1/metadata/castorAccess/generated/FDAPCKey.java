/*
 * Holds one key record as a plain bean that Castor converts to and from XML. It has three long
 * fields (object id, sequence number, parent-child object id), two database-reference objects and
 * three strings. Each long field is paired with a has-flag, because a primitive can never be null,
 * so a stored 0 alone could not show that no value was ever given. Callers fill the fields through
 * setters, may check them with validate or isValid, and then call marshal, or they build a whole
 * instance from a Reader with the static unmarshal. No state is shared between instances.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDAPCKey.
 */
@SuppressWarnings("serial")
public class FDAPCKey implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _objectId.
     */
    private long _objectId;

    /**
     * Keeps track of whether primitive field _objectId has been set already.
     */
    private boolean _has_objectId;

    /**
     * Field _sequenceNumber.
     */
    private long _sequenceNumber;

    /**
     * Keeps track of whether primitive field _sequenceNumber has been set already.
     */
    private boolean _has_sequenceNumber;

    /**
     * Field _childDbRef.
     */
    private ChildDbRef _childDbRef;

    /**
     * Field _childView.
     */
    private String _childView;

    /**
     * Field _formName.
     */
    private String _formName;

    /**
     * Field _parentChildObjectId.
     */
    private long _parentChildObjectId;

    /**
     * Keeps track of whether primitive field _parentChildObjectId has been set already.
     */
    private boolean _has_parentChildObjectId;

    /**
     * Field _parentDbRef.
     */
    private ParentDbRef _parentDbRef;

    /**
     * Field _parentView.
     */
    private String _parentView;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAPCKey() {
        // Only the Object constructor runs, so every long starts at 0, every has-flag at false and
        // every reference at null until a setter or unmarshal fills it.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteObjectId(
    ) {
        // Clears only the flag and leaves _objectId at its last value, so after setObjectId(42)
        // and then deleteObjectId(), hasObjectId() is false while getObjectId() still returns 42.
        this._has_objectId= false;
    }

    /**
     * Method hasObjectId.
     *
     * @return true if at least one ObjectId has been added
     */
    public boolean hasObjectId(
    ) {
        // Check this before trusting getObjectId: a field that was never set and an explicit
        // setObjectId(0) both read back 0, and only this flag tells them apart.
        return this._has_objectId;
    }

    /**
     * Returns the value of field 'objectId'.
     *
     * @return the value of field 'ObjectId'.
     */
    public long getObjectId(
    ) {
        // Returns the raw long even when the has-flag is false, which gives 0 on a fresh object.
        return this._objectId;
    }

    /**
     * Sets the value of field 'objectId'.
     *
     * @param objectId the value of field 'objectId'.
     */
    public void setObjectId(
            final long objectId) {
        this._objectId = objectId;
        // Raising the flag in the same call as the assignment is what marks 0 or a negative number
        // as a given value; storing the long without the flag would leave hasObjectId false.
        this._has_objectId = true;
    }

    /**
     */
    public void deleteSequenceNumber(
    ) {
        // As with deleteObjectId, the stored sequence number survives and only hasSequenceNumber
        // turns false.
        this._has_sequenceNumber= false;
    }

    /**
     * Method hasSequenceNumber.
     *
     * @return true if at least one SequenceNumber has been added
     */
    public boolean hasSequenceNumber(
    ) {
        return this._has_sequenceNumber;
    }

    /**
     * Returns the value of field 'sequenceNumber'.
     *
     * @return the value of field 'SequenceNumber'.
     */
    public long getSequenceNumber(
    ) {
        // Gives 0 on a fresh object, so pair it with hasSequenceNumber when 0 is also a meaningful
        // number.
        return this._sequenceNumber;
    }

    /**
     * Sets the value of field 'sequenceNumber'.
     *
     * @param sequenceNumber the value of field 'sequenceNumber'.
     */
    public void setSequenceNumber(
            final long sequenceNumber) {
        this._sequenceNumber = sequenceNumber;
        // Any long is accepted without a range check, and a repeat call overwrites the earlier
        // number while the flag stays true.
        this._has_sequenceNumber = true;
    }

    /**
     * Returns the value of field 'childDbRef'.
     *
     * @return the value of field 'ChildDbRef'.
     */
    public ChildDbRef getChildDbRef(
    ) {
        return this._childDbRef;
    }

    /**
     * Sets the value of field 'childDbRef'.
     *
     * @param childDbRef the value of field 'childDbRef'.
     */
    public void setChildDbRef(
            final ChildDbRef childDbRef) {
        // Stores the reference as given, not a copy, so later changes to that ChildDbRef object
        // show through this key; null is accepted and empties the field.
        this._childDbRef = childDbRef;
    }

    /**
     * Returns the value of field 'childView'.
     *
     * @return the value of field 'ChildView'.
     */
    public String getChildView(
    ) {
        return this._childView;
    }

    /**
     * Sets the value of field 'childView'.
     *
     * @param childView the value of field 'childView'.
     */
    public void setChildView(
            final String childView) {
        // Any string, including null or empty, is stored unchecked; only validate applies schema
        // rules.
        this._childView = childView;
    }

    /**
     * Returns the value of field 'formName'.
     *
     * @return the value of field 'FormName'.
     */
    public String getFormName(
    ) {
        return this._formName;
    }

    /**
     * Sets the value of field 'formName'.
     *
     * @param formName the value of field 'formName'.
     */
    public void setFormName(
            final String formName) {
        this._formName = formName;
    }

    /**
     */
    public void deleteParentChildObjectId(
    ) {
        // Like the other delete methods, this leaves _parentChildObjectId unchanged, so a later
        // getter call still returns the old number.
        this._has_parentChildObjectId= false;
    }

    /**
     * Method hasParentChildObjectId.
     *
     * @return true if at least one ParentChildObjectId has been added
     */
    public boolean hasParentChildObjectId(
    ) {
        return this._has_parentChildObjectId;
    }

    /**
     * Returns the value of field 'parentChildObjectId'.
     *
     * @return the value of field 'ParentChildObjectId'.
     */
    public long getParentChildObjectId(
    ) {
        return this._parentChildObjectId;
    }

    /**
     * Sets the value of field 'parentChildObjectId'.
     *
     * @param parentChildObjectId the value of field 'parentChildObjectId'.
     */
    public void setParentChildObjectId(
            final long parentChildObjectId) {
        this._parentChildObjectId = parentChildObjectId;
        // As in the other setters, the flag is set here, so setParentChildObjectId(0) makes
        // hasParentChildObjectId() true.
        this._has_parentChildObjectId = true;
    }

    /**
     * Returns the value of field 'parentDbRef'.
     *
     * @return the value of field 'ParentDbRef'.
     */
    public ParentDbRef getParentDbRef(
    ) {
        return this._parentDbRef;
    }

    /**
     * Sets the value of field 'parentDbRef'.
     *
     * @param parentDbRef the value of field 'parentDbRef'.
     */
    public void setParentDbRef(
            final ParentDbRef parentDbRef) {
        // Kept by reference like the child reference, and null removes it.
        this._parentDbRef = parentDbRef;
    }

    /**
     * Returns the value of field 'parentView'.
     *
     * @return the value of field 'ParentView'.
     */
    public String getParentView(
    ) {
        return this._parentView;
    }

    /**
     * Sets the value of field 'parentView'.
     *
     * @param parentView the value of field 'parentView'.
     */
    public void setParentView(
            final String parentView) {
        this._parentView = parentView;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // validate reports failure only by throwing, so this turns a ValidationException into
        // false; any other exception still reaches the caller.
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
        // Castor's static marshal writes this object as XML text to out; ValidationException is
        // declared because Castor can check the object while writing it.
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
        // Produces the same XML as SAX events sent to handler, not as text.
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
     * @return the unmarshaled FDAPCKey
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Unmarshaller.unmarshal returns Object, so the cast is needed; passing the class tells
        // Castor which type to build from what it reads.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey.class, reader);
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
        // A new Validator is made on every call, so no result carries over between checks; it
        // throws when this object breaks a schema rule and returns normally otherwise.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
