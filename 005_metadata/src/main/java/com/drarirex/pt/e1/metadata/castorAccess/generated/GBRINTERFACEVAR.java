package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class GBRINTERFACEVAR.
 * 
 */
public class GBRINTERFACEVAR extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase implements java.io.Serializable {


      //--------------------------/
     //- Instance Variables
    //--------------------------/

    /**
     * defines the DSOBJVariable element.
     */
    private DSOBJVariable _DSOBJVariable;

    /**
     * The three String fields have no presence flag; null means the value was never set, and
     * passing null to a setter makes it absent again.
     */
    private String _szVariableName;

    private String _szLibID;

    private String _szIID;

    /**
     * A long cannot be null, so _has_idObject records whether a value was set. After
     * setIdObject(0), hasIdObject() is true, yet getIdObject() returns the same 0 a fresh object
     * does.
     */
    private long _idObject;

    /**
     * keeps track of state for field: _idObject
     */
    private boolean _has_idObject;

    /**
     * Same pattern as _idObject: check hasDwFlags() before trusting getDwFlags().
     */
    private long _dwFlags;

    /**
     * keeps track of state for field: _dwFlags
     */
    private boolean _has_dwFlags;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRINTERFACEVAR() {
        // Every field starts empty: the Strings and DSOBJVariable are null, both longs are 0 and
        // both presence flags are false.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteDwFlags(
    ) {
        // Only the presence flag is cleared; _dwFlags keeps its last value and getDwFlags() still
        // returns it.
        this._has_dwFlags= false;
    }

    public void deleteIdObject(
    ) {
        // As with deleteDwFlags, the stored number stays and only hasIdObject() turns false.
        this._has_idObject= false;
    }

    /**
     * Returns the value of field 'DSOBJVariable'. The field 'DSOBJVariable' has the following description: defines the DSOBJVariable element.
     * 
     * @return the value of field 'DSOBJVariable'.
     */
    public DSOBJVariable getDSOBJVariable(
    ) {
        return this._DSOBJVariable;
    }

    /**
     * Returns the value of field 'dwFlags'.
     * 
     * @return the value of field 'dwFlags'.
     */
    public long getDwFlags(
    ) {
        return this._dwFlags;
    }

    /**
     * Returns the value of field 'idObject'.
     * 
     * @return the value of field 'idObject'.
     */
    public long getIdObject(
    ) {
        return this._idObject;
    }

    /**
     * Returns the value of field 'szIID'.
     * 
     * @return the value of field 'szIID'.
     */
    public String getSzIID(
    ) {
        return this._szIID;
    }

    /**
     * Returns the value of field 'szLibID'.
     * 
     * @return the value of field 'szLibID'.
     */
    public String getSzLibID(
    ) {
        return this._szLibID;
    }

    /**
     * Returns the value of field 'szVariableName'.
     * 
     * @return the value of field 'szVariableName'.
     */
    public String getSzVariableName(
    ) {
        return this._szVariableName;
    }

    /**
     * Method hasDwFlags.
     * 
     * @return true if at least one DwFlags has been added
     */
    public boolean hasDwFlags(
    ) {
        return this._has_dwFlags;
    }

    /**
     * Method hasIdObject.
     * 
     * @return true if at least one IdObject has been added
     */
    public boolean hasIdObject(
    ) {
        return this._has_idObject;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid(
    ) {
        // validate() reports failure only by throwing, so any ValidationException becomes false
        // and its message is lost. Call validate() directly to see the reason.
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
        // The Castor Marshaller writes this object as XML to the writer; marshalling and
        // validation exceptions pass straight to the caller.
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
     * Sets the value of field 'DSOBJVariable'. The field 'DSOBJVariable' has the following description: defines the DSOBJVariable element.
     * 
     * @param DSOBJVariable the value of field 'DSOBJVariable'.
     */
    public void setDSOBJVariable(
            final DSOBJVariable DSOBJVariable) {
        this._DSOBJVariable = DSOBJVariable;
    }

    /**
     * Sets the value of field 'dwFlags'.
     * 
     * @param dwFlags the value of field 'dwFlags'.
     */
    public void setDwFlags(
            final long dwFlags) {
        this._dwFlags = dwFlags;
        this._has_dwFlags = true;
    }

    /**
     * Sets the value of field 'idObject'.
     * 
     * @param idObject the value of field 'idObject'.
     */
    public void setIdObject(
            final long idObject) {
        this._idObject = idObject;
        this._has_idObject = true;
    }

    /**
     * Sets the value of field 'szIID'.
     * 
     * @param szIID the value of field 'szIID'.
     */
    public void setSzIID(
            final String szIID) {
        this._szIID = szIID;
    }

    /**
     * Sets the value of field 'szLibID'.
     * 
     * @param szLibID the value of field 'szLibID'.
     */
    public void setSzLibID(
            final String szLibID) {
        this._szLibID = szLibID;
    }

    /**
     * Sets the value of field 'szVariableName'.
     * 
     * @param szVariableName the value of field 'szVariableName'.
     */
    public void setSzVariableName(
            final String szVariableName) {
        this._szVariableName = szVariableName;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Unmarshaller.unmarshal returns Object, so the cast is needed. If the reader's XML does
        // not map to this class, an exception reaches the caller.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call, so no validation state carries over between
        // calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
