package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class GBROPTIONS.
 * 
 */
public class GBROPTIONS extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase implements java.io.Serializable {


      //--------------------------/
     //- Instance Variables
    //--------------------------/

    private boolean _dwGBROPT_HTMLPOST;

    /**
     * keeps track of state for field: _dwGBROPT_HTMLPOST
     */
    private boolean _has_dwGBROPT_HTMLPOST;

    /**
     * Each boolean option defaults to false with its flag false. A false result from a getter does
     * not distinguish unset from explicitly false, so check the matching has method.
     */
    private boolean _dwGBROPT_REPEAT;

    /**
     * keeps track of state for field: _dwGBROPT_REPEAT
     */
    private boolean _has_dwGBROPT_REPEAT;

    private boolean _bDisable;

    /**
     * keeps track of state for field: _bDisable
     */
    private boolean _has_bDisable;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBROPTIONS() {
        // All three options start false and unset.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteBDisable(
    ) {
        // Only the flag is cleared; isBDisable() and getBDisable() keep returning the last value
        // set.
        this._has_bDisable= false;
    }

    public void deleteDwGBROPT_HTMLPOST(
    ) {
        // Only the flag is cleared; the option's last value is still returned.
        this._has_dwGBROPT_HTMLPOST= false;
    }

    public void deleteDwGBROPT_REPEAT(
    ) {
        this._has_dwGBROPT_REPEAT= false;
    }

    /**
     * Returns the value of field 'bDisable'.
     * 
     * @return the value of field 'bDisable'.
     */
    public boolean getBDisable(
    ) {
        // getBDisable and isBDisable read the same field and always agree.
        return this._bDisable;
    }

    /**
     * Returns the value of field 'dwGBROPT_HTMLPOST'.
     * 
     * @return the value of field 'dwGBROPT_HTMLPOST'.
     */
    public boolean getDwGBROPT_HTMLPOST(
    ) {
        // Reads the same field as isDwGBROPT_HTMLPOST.
        return this._dwGBROPT_HTMLPOST;
    }

    /**
     * Returns the value of field 'dwGBROPT_REPEAT'.
     * 
     * @return the value of field 'dwGBROPT_REPEAT'.
     */
    public boolean getDwGBROPT_REPEAT(
    ) {
        // Reads the same field as isDwGBROPT_REPEAT.
        return this._dwGBROPT_REPEAT;
    }

    /**
     * Method hasBDisable.
     * 
     * @return true if at least one BDisable has been added
     */
    public boolean hasBDisable(
    ) {
        return this._has_bDisable;
    }

    /**
     * Method hasDwGBROPT_HTMLPOST.
     * 
     * @return true if at least one DwGBROPT_HTMLPOST has been
     * added
     */
    public boolean hasDwGBROPT_HTMLPOST(
    ) {
        return this._has_dwGBROPT_HTMLPOST;
    }

    /**
     * Method hasDwGBROPT_REPEAT.
     * 
     * @return true if at least one DwGBROPT_REPEAT has been added
     */
    public boolean hasDwGBROPT_REPEAT(
    ) {
        return this._has_dwGBROPT_REPEAT;
    }

    /**
     * Method isBDisable.
     * 
     * @return the value of field 'BDisable'.
     */
    public boolean isBDisable(
    ) {
        return this._bDisable;
    }

    /**
     * Method isDwGBROPT_HTMLPOST.
     * 
     * @return the value of field 'DwGBROPT_HTMLPOST'.
     */
    public boolean isDwGBROPT_HTMLPOST(
    ) {
        return this._dwGBROPT_HTMLPOST;
    }

    /**
     * Method isDwGBROPT_REPEAT.
     * 
     * @return the value of field 'DwGBROPT_REPEAT'.
     */
    public boolean isDwGBROPT_REPEAT(
    ) {
        return this._dwGBROPT_REPEAT;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid(
    ) {
        // Any ValidationException becomes false, and the reason is lost.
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
     * Sets the value of field 'bDisable'.
     * 
     * @param bDisable the value of field 'bDisable'.
     */
    public void setBDisable(
            final boolean bDisable) {
        this._bDisable = bDisable;
        // Setting false still marks the option as present, so hasBDisable() becomes true.
        this._has_bDisable = true;
    }

    /**
     * Sets the value of field 'dwGBROPT_HTMLPOST'.
     * 
     * @param dwGBROPT_HTMLPOST the value of field
     * 'dwGBROPT_HTMLPOST'.
     */
    public void setDwGBROPT_HTMLPOST(
            final boolean dwGBROPT_HTMLPOST) {
        this._dwGBROPT_HTMLPOST = dwGBROPT_HTMLPOST;
        // A false argument still makes hasDwGBROPT_HTMLPOST() true.
        this._has_dwGBROPT_HTMLPOST = true;
    }

    /**
     * Sets the value of field 'dwGBROPT_REPEAT'.
     * 
     * @param dwGBROPT_REPEAT the value of field 'dwGBROPT_REPEAT'.
     */
    public void setDwGBROPT_REPEAT(
            final boolean dwGBROPT_REPEAT) {
        this._dwGBROPT_REPEAT = dwGBROPT_REPEAT;
        // A false argument still makes hasDwGBROPT_REPEAT() true.
        this._has_dwGBROPT_REPEAT = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is needed because Unmarshaller.unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS.class, reader);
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
