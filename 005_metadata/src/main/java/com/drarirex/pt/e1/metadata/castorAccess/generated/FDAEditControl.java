package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType;

/**
 * Class FDAEditControl.
 */
public class FDAEditControl extends com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase 
implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAEditControl() {
        // super() runs FDAControlBase's field initializers; this class's own initializers,
        // including _controlType, run after it returns.
        super();
        // _controlType is already EDIT from its initializer. Setting it again through the setter
        // keeps every new instance starting as an EDIT control.
        setControlType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAEditControlControlTypeType.fromValue("EDIT"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Marks field 'assocDescId' as not set.
     */
    public void deleteAssocDescId()
    {
        this._has_assocDescId= false;
    }

    /**
     * Returns the value of field 'assocDescId'.
     * 
     * @return AssocDescId
     */
    public long getAssocDescId()
    {
        return this._assocDescId;
    }

    /**
     * Returns the value of field 'compareStyle'.
     * CompareStyleType
     * 
     * @return CompareStyle
     */
    public CompareStyleType getCompareStyle()
    {
        return this._compareStyle;
    }

    /**
     * Returns the value of field 'controlType'.
     * FDAEditControlControlTypeType
     * 
     * @return ControlType
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAEditControlControlTypeType getControlType()
    {
        // EDIT on a new instance. It can become null only through setControlType.
        return this._controlType;
    }

    /**
     * Method hasAssocDescId.
     * 
     * @return HasAssocDescId
     */
    public boolean hasAssocDescId()
    {
        // Returns false until setAssocDescId is called; deleteAssocDescId does not reset
        // _assocDescId.
        return this._has_assocDescId;
    }

    /**
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException is turned into false.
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
     * object is an invalid instance according to the schema.
     * @return void
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Marshals the runtime object, including fields inherited from FDAControlBase.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema.
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @return void
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'assocDescId'.
     * 
     * @param assocDescId the value of field 'assocDescId'.
     * @return void
     */
    public void setAssocDescId(long assocDescId)
    {
        this._assocDescId = assocDescId;
        // The flag is set for any value, including 0.
        this._has_assocDescId = true;
    }

    /**
     * Sets the value of field 'compareStyle'.
     * 
     * @param compareStyle the value of field 'compareStyle'.
     * @return void
     */
    public void setCompareStyle(CompareStyleType compareStyle)
    {
        // Null is accepted and leaves compareStyle absent; no presence flag exists.
        this._compareStyle = compareStyle;
    }

    /**
     * Sets the value of field 'controlType'.
     * 
     * @param controlType the value of field 'controlType'.
     * @return void
     */
    public void setControlType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAEditControlControlTypeType controlType)
    {
        // Replaces the EDIT value set by the constructor; null is accepted.
        this._controlType = controlType;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema.
     * @return FDAEditControl
     */
    public static FDAEditControl unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Hides FDAControlBase.unmarshal. Calling it through the base class name uses the base
        // mapping instead.
        return (FDAEditControl) org.exolab.castor.xml.Unmarshaller.unmarshal(FDAEditControl.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema.
     * @return void
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

      //-----------/
     //- Members -/
    //-----------/

    /**
     * Field _assocDescId.
     */
    private long _assocDescId;

    /**
     * keeps track of state for field: _assocDescId
     */
    private boolean _has_assocDescId;

    /**
     * Field _compareStyle.
     */
    private CompareStyleType _compareStyle;

    /**
     * Field _controlType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAEditControlControlTypeType _controlType = com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAEditControlControlTypeType.fromValue("EDIT");


}
