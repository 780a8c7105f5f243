package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRLinkProductTypeType;

/**
 * Class GBRLink.
 * 
 */
public class GBRLink implements java.io.Serializable {


      //--------------------------/
     //- Instance Variables
    //--------------------------/

    private GBRLinkProductTypeType _productType;

    /**
     * site ID (alphanumeric)
     */
    private String _applicationID;

    /**
     * Version ID (Alphanumeric)?
     */
    private String _versionID;

    /**
     * wizard name/ section alias
     */
    private String _formOrSectionID;

    /**
     * Object ID 
     */
    private long _objectID = 0;

    /**
     * keeps track of state for field: _objectID
     */
    private boolean _has_objectID;

    /**
     * Event ID
     */
    private long _eventID;

    /**
     * keeps track of state for field: _eventID
     */
    private boolean _has_eventID;

    /**
     * Cell id (if necessary)
     */
    private long _cellID = 0;

    /**
     * keeps track of state for field: _cellID
     */
    private boolean _has_cellID;

    /**
     * Event specific identifier (e.g. trigger stack for a
     * particular trigger)
     */
    private String _eventSpecKey;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRLink() {
        // Unlike most classes here, this one does not extend GBRRecordBase.
        super();
        // objectID and cellID start at 0 while hasObjectID() and hasCellID() stay false. A 0 from
        // the getters alone does not show that a value was set.
        this._objectID = 0;
        this._cellID = 0;
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteEventID(
    ) {
        // Only the flag is cleared; getEventID() still returns the last value set.
        this._has_eventID= false;
    }

    public void deleteObjectID(
    ) {
        // Only the flag is cleared; getObjectID() still returns the last value set.
        this._has_objectID= false;
    }

    public void deleteCellID(
    ) {
        // Only the flag is cleared; getCellID() still returns the last value set.
        this._has_cellID= false;
    }

    /**
     * Returns the value of field 'applicationID'. The field 'applicationID' has the
     * following description: site ID (alphanumeric)
     * 
     * @return the value of field 'applicationID'.
     */
    public String getApplicationID(
    ) {
        return this._applicationID;
    }

    /**
     * Returns the value of field 'eventID'. The field 'eventID' has the following
     * description: Event ID
     * 
     * @return the value of field 'eventID'.
     */
    public long getEventID(
    ) {
        // eventID has no initializer, but as a long it reads 0 until set; hasEventID() is the only
        // sign of a real value.
        return this._eventID;
    }

    /**
     * Returns the value of field 'cellID'. The field 'cellID' has the following
     * description: Cell id (if necessary)
     * 
     * @return the value of field 'cellID'.
     */
    public long getCellID(
    ) {
        return this._cellID;
    }

    /**
     * Returns the value of field 'eventSpecKey'. The field 'eventSpecKey' has the
     * following description: Event specific identifier (e.g.
     * trigger stack for a particular trigger)
     * 
     * @return the value of field 'eventSpecKey'.
     */
    public String getEventSpecKey(
    ) {
        return this._eventSpecKey;
    }

    /**
     * Returns the value of field 'formOrSectionID'. The field 'formOrSectionID' has
     * the following description: wizard name/ section alias
     * 
     * @return the value of field 'formOrSectionID'.
     */
    public String getFormOrSectionID(
    ) {
        return this._formOrSectionID;
    }

    /**
     * Returns the value of field 'objectID'. The field 'objectID' has the following
     * description: Object ID
     * 
     * @return the value of field 'objectID'.
     */
    public long getObjectID(
    ) {
        return this._objectID;
    }

    /**
     * Returns the value of field 'productType'.
     * 
     * @return the value of field 'productType'.
     */
    public GBRLinkProductTypeType getProductType(
    ) {
        return this._productType;
    }

    /**
     * Returns the value of field 'versionID'. The field 'versionID' has the following
     * description: Version ID (Alphanumeric)?
     * 
     * @return the value of field 'versionID'.
     */
    public String getVersionID(
    ) {
        return this._versionID;
    }

    /**
     * Method hasEventID.
     * 
     * @return true if at least one EventID has been added
     */
    public boolean hasEventID(
    ) {
        return this._has_eventID;
    }

    /**
     * Method hasCellID.
     * 
     * @return true if at least one CellID has been added
     */
    public boolean hasCellID(
    ) {
        return this._has_cellID;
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
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // There is no @Override because this class does not extend GBRRecordBase. A
        // ValidationException becomes false and its message is dropped.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor writes this object as XML; marshalling and validation exceptions reach the
        // caller.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'applicationID'. The field 'applicationID' has the
     * following description: site ID (alphanumeric)
     * 
     * @param applicationID the value of field 'applicationID'.
     */
    public void setApplicationID(
            final String applicationID) {
        this._applicationID = applicationID;
    }

    /**
     * Sets the value of field 'eventID'. The field 'eventID' has the following
     * description: Event ID
     * 
     * @param eventID the value of field 'eventID'.
     */
    public void setEventID(
            final long eventID) {
        this._eventID = eventID;
        this._has_eventID = true;
    }

    /**
     * Sets the value of field 'cellID'. The field 'cellID' has the following
     * description: Cell id (if necessary)
     * 
     * @param cellID the value of field 'cellID'.
     */
    public void setCellID(
            final long cellID) {
        this._cellID = cellID;
        // After setCellID(0), hasCellID() is true even though the value equals the initial 0.
        this._has_cellID = true;
    }

    /**
     * Sets the value of field 'eventSpecKey'. The field 'eventSpecKey' has the
     * following description: Event specific identifier (e.g. trigger stack for a
     * particular trigger)
     * 
     * @param eventSpecKey the value of field 'eventSpecKey'.
     */
    public void setEventSpecKey(
            final String eventSpecKey) {
        this._eventSpecKey = eventSpecKey;
    }

    /**
     * Sets the value of field 'formOrSectionID'. The field 'formOrSectionID' has the
     * following description: wizard name/ section alias
     * 
     * @param formOrSectionID the value of field 'formOrSectionID'.
     */
    public void setFormOrSectionID(
            final String formOrSectionID) {
        this._formOrSectionID = formOrSectionID;
    }

    /**
     * Sets the value of field 'objectID'. The field 'objectID' has the following
     * description: Object ID
     * 
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(
            final long objectID) {
        this._objectID = objectID;
        this._has_objectID = true;
    }

    /**
     * Sets the value of field 'productType'.
     * 
     * @param productType the value of field 'productType'.
     */
    public void setProductType(
            final GBRLinkProductTypeType productType) {
        // productType has no presence flag, like the String fields; null means absent.
        this._productType = productType;
    }

    /**
     * Sets the value of field 'versionID'. The field 'versionID' has the following
     * description: Version ID (Alphanumeric)?
     * 
     * @param versionID the value of field 'versionID'.
     */
    public void setVersionID(
            final String versionID) {
        this._versionID = versionID;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is needed because Unmarshaller.unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink.class, reader);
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
        // A fresh Validator is made on each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
