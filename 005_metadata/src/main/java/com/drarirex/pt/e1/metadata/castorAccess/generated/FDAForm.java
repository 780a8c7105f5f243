package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAFormFormTypeType;

/**
 * Class FDAForm.
 */
public class FDAForm implements java.io.Serializable {


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Marks field 'CGStyle' as not set.
     */
    public void deleteCGStyle()
    {
        // The style value stays; only hasCGStyle changes.
        this._has_CGStyle= false;
    }

    /**
     * Marks field 'formGuideHeight' as not set.
     */
    public void deleteFormGuideHeight()
    {
        // _formGuideHeight is not reset to 600; it keeps the last stored value.
        this._has_formGuideHeight= false;
    }

    /**
     * Marks field 'formGuideWidth' as not set.
     */
    public void deleteFormGuideWidth()
    {
        // _formGuideWidth is not reset to 800; it keeps the last stored value.
        this._has_formGuideWidth= false;
    }

    /**
     * Marks field 'formTitleId' as not set.
     */
    public void deleteFormTitleId()
    {
        this._has_formTitleId= false;
    }

    /**
     * Marks field 'GUIStyleFlag' as not set.
     */
    public void deleteGUIStyleFlag()
    {
        this._has_GUIStyleFlag= false;
    }

    /**
     * Marks field 'height' as not set.
     */
    public void deleteHeight()
    {
        this._has_height= false;
    }

    /**
     * Marks field 'nextObjectId' as not set.
     */
    public void deleteNextObjectId()
    {
        this._has_nextObjectId= false;
    }

    /**
     * Marks field 'width' as not set.
     */
    public void deleteWidth()
    {
        this._has_width= false;
    }

    /**
     * Returns the value of field 'businessViewName'.
     * 
     * @return BusinessViewName
     */
    public String getBusinessViewName()
    {
        // Null until set; there is no presence flag for it.
        return this._businessViewName;
    }

    /**
     * Returns the value of field 'CGStyle'.
     * 
     * @return CGStyle
     */
    public long getCGStyle()
    {
        return this._CGStyle;
    }

    /**
     * Returns the value of field 'formGuideHeight'.
     * 
     * @return FormGuideHeight
     */
    public int getFormGuideHeight()
    {
        // Returns 600 from the initializer until set, even while hasFormGuideHeight is false. This
        // field is an int, unlike the long height.
        return this._formGuideHeight;
    }

    /**
     * Returns the value of field 'formGuideWidth'.
     * 
     * @return FormGuideWidth
     */
    public int getFormGuideWidth()
    {
        // Returns 800 from the initializer until set, even while hasFormGuideWidth is false.
        return this._formGuideWidth;
    }

    /**
     * Returns the value of field 'formName'.
     * 
     * @return String
     */
    public String getFormName()
    {
        return this._formName;
    }

    /**
     * Returns the value of field 'formTitleId'.
     * 
     * @return FormTitleId
     */
    public long getFormTitleId()
    {
        return this._formTitleId;
    }

    /**
     * Returns the value of field 'formType'.
     * FDAFormFormTypeType
     * 
     * @return FormType
     */
    public FDAFormFormTypeType getFormType()
    {
        // Null until setFormType is called.
        return this._formType;
    }

    /**
     * Returns the value of field 'GUIStyleFlag'.
     * 
     * @return GUIStyleFlag
     */
    public long getGUIStyleFlag()
    {
        return this._GUIStyleFlag;
    }

    /**
     * Returns the value of field 'height'.
     * 
     * @return Height
     */
    public long getHeight()
    {
        // Separate from formGuideHeight; this one is a long, starts at 0 and has its own flag.
        return this._height;
    }

    /**
     * Returns the value of field 'nextObjectId'.
     * 
     * @return NextObjectId
     */
    public long getNextObjectId()
    {
        // 0 until set, and the old value after deleteNextObjectId.
        return this._nextObjectId;
    }

    /**
     * Returns the value of field 'width'.
     * 
     * @return Width
     */
    public long getWidth()
    {
        return this._width;
    }

    /**
     * Method hasCGStyle.
     * 
     * @return HasCGStyle
     */
    public boolean hasCGStyle()
    {
        return this._has_CGStyle;
    }

    /**
     * Method hasFormGuideHeight.
     * 
     * @return HasFormGuideHeight
     */
    public boolean hasFormGuideHeight()
    {
        // The only way to tell an explicit 600 from the initial value.
        return this._has_formGuideHeight;
    }

    /**
     * Method hasFormGuideWidth.
     * 
     * @return HasFormGuideWidth
     */
    public boolean hasFormGuideWidth()
    {
        // The only way to tell an explicit 800 from the initial value.
        return this._has_formGuideWidth;
    }

    /**
     * Method hasFormTitleId.
     * 
     * @return HasFormTitleId
     */
    public boolean hasFormTitleId()
    {
        return this._has_formTitleId;
    }

    /**
     * Method hasGUIStyleFlag.
     * 
     * @return HasGUIStyleFlag
     */
    public boolean hasGUIStyleFlag()
    {
        return this._has_GUIStyleFlag;
    }

    /**
     * Method hasHeight.
     * 
     * @return HasHeight
     */
    public boolean hasHeight()
    {
        return this._has_height;
    }

    /**
     * Method hasNextObjectId.
     * 
     * @return HasNextObjectId
     */
    public boolean hasNextObjectId()
    {
        return this._has_nextObjectId;
    }

    /**
     * Method hasWidth.
     * 
     * @return HasWidth
     */
    public boolean hasWidth()
    {
        return this._has_width;
    }

    /**
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Validation failure is reported as false; other exceptions still propagate.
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
        // Castor may validate during marshalling, which is why ValidationException is declared.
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
     * Sets the value of field 'businessViewName'.
     * 
     * @param businessViewName the value of field 'businessViewName'.
     * @return void
     */
    public void setBusinessViewName(String businessViewName)
    {
        this._businessViewName = businessViewName;
    }

    /**
     * Sets the value of field 'CGStyle'.
     * 
     * @param CGStyle the value of field 'CGStyle'.
     * @return void
     */
    public void setCGStyle(long CGStyle)
    {
        this._CGStyle = CGStyle;
        this._has_CGStyle = true;
    }

    /**
     * Sets the value of field 'formGuideHeight'.
     * 
     * @param formGuideHeight the value of field 'formGuideHeight'.
     * @return void
     */
    public void setFormGuideHeight(int formGuideHeight)
    {
        this._formGuideHeight = formGuideHeight;
        // The flag is set even when 600 is passed, so an explicit 600 counts as present.
        this._has_formGuideHeight = true;
    }

    /**
     * Sets the value of field 'formGuideWidth'.
     * 
     * @param formGuideWidth the value of field 'formGuideWidth'.
     * @return void
     */
    public void setFormGuideWidth(int formGuideWidth)
    {
        this._formGuideWidth = formGuideWidth;
        // The flag is set even when 800 is passed, so an explicit 800 counts as present.
        this._has_formGuideWidth = true;
    }

    /**
     * Sets the value of field 'formName'.
     * 
     * @param formName the value of field 'formName'.
     * @return void
     */
    public void setFormName(String formName)
    {
        this._formName = formName;
    }

    /**
     * Sets the value of field 'formTitleId'.
     * 
     * @param formTitleId the value of field 'formTitleId'.
     * @return void
     */
    public void setFormTitleId(long formTitleId)
    {
        this._formTitleId = formTitleId;
        this._has_formTitleId = true;
    }

    /**
     * Sets the value of field 'formType'.
     * 
     * @param formType the value of field 'formType'.
     * @return void
     */
    public void setFormType(FDAFormFormTypeType formType)
    {
        // Null is accepted and means no form type.
        this._formType = formType;
    }

    /**
     * Sets the value of field 'GUIStyleFlag'.
     * 
     * @param GUIStyleFlag the value of field 'GUIStyleFlag'.
     * @return void
     */
    public void setGUIStyleFlag(long GUIStyleFlag)
    {
        this._GUIStyleFlag = GUIStyleFlag;
        this._has_GUIStyleFlag = true;
    }

    /**
     * Sets the value of field 'height'.
     * 
     * @param height the value of field 'height'.
     * @return void
     */
    public void setHeight(long height)
    {
        this._height = height;
        // Only this field's flag changes; formGuideHeight is untouched.
        this._has_height = true;
    }

    /**
     * Sets the value of field 'nextObjectId'.
     * 
     * @param nextObjectId the value of field 'nextObjectId'.
     * @return void
     */
    public void setNextObjectId(long nextObjectId)
    {
        this._nextObjectId = nextObjectId;
        this._has_nextObjectId = true;
    }

    /**
     * Sets the value of field 'width'.
     * 
     * @param width the value of field 'width'.
     * @return void
     */
    public void setWidth(long width)
    {
        this._width = width;
        this._has_width = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema.
     * @return FDAForm
     */
    public static FDAForm unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast relies on the input mapping to FDAForm.
        return (FDAForm) org.exolab.castor.xml.Unmarshaller.unmarshal(FDAForm.class, reader);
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
     * Field _formName.
     */
    private String _formName;

    /**
     * Field _businessViewName.
     */
    private String _businessViewName;

    /**
     * Field _formType.
     */
    private FDAFormFormTypeType _formType;

    /**
     * Field _width.
     */
    private long _width;

    /**
     * keeps track of state for field: _width
     */
    private boolean _has_width;

    /**
     * Field _height.
     */
    private long _height;

    /**
     * keeps track of state for field: _height
     */
    private boolean _has_height;

    /**
     * Field _GUIStyleFlag.
     */
    private long _GUIStyleFlag;

    /**
     * keeps track of state for field: _GUIStyleFlag
     */
    private boolean _has_GUIStyleFlag;

    /**
     * Field _formTitleId.
     */
    private long _formTitleId;

    /**
     * keeps track of state for field: _formTitleId
     */
    private boolean _has_formTitleId;

    /**
     * Field _nextObjectId.
     */
    private long _nextObjectId;

    /**
     * keeps track of state for field: _nextObjectId
     */
    private boolean _has_nextObjectId;

    /**
     * Field _formGuideHeight.
     */
    private int _formGuideHeight = 600;

    /**
     * keeps track of state for field: _formGuideHeight
     */
    private boolean _has_formGuideHeight;

    /**
     * Field _formGuideWidth.
     */
    private int _formGuideWidth = 800;

    /**
     * keeps track of state for field: _formGuideWidth
     */
    private boolean _has_formGuideWidth;

    /**
     * Field _CGStyle.
     */
    private long _CGStyle;

    /**
     * keeps track of state for field: _CGStyle
     */
    private boolean _has_CGStyle;


}
