package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Data object bound to XML through Castor. String fields use null for absent. The boolean cannot
 * be null, so a separate presence flag records whether it was ever set.
 */
public class ASVRDetail implements java.io.Serializable {
    
    private java.lang.String _formInterconnectTemplateName;
    
    private java.lang.String _formName;
    
    private boolean _isEntryPoint = false;
    
    /**
     * True only after setIsEntryPoint runs. _isEntryPoint alone cannot tell an explicit false from
     * the default false.
     */
    private boolean _has_isEntryPoint;
    
    private java.lang.String _applicationName;
    
    public ASVRDetail() {
        super();
    }
    
    /**
     * Clears only the presence flag. _isEntryPoint keeps its last value, so the getters can still
     * return true after this call; check hasIsEntryPoint first.
     */
    public void deleteIsEntryPoint()
    {
        this._has_isEntryPoint= false;
    }
    
    /**
     * Returns the value of field 'applicationName'.
     * 
     * @return the value of field 'ApplicationName'.
     */
    public java.lang.String getApplicationName()
    {
        return this._applicationName;
    }
    
    /**
     * Returns the value of field 'formInterconnectTemplateName'.
     * 
     * @return the value of field 'FormInterconnectTemplateName'.
     */
    public java.lang.String getFormInterconnectTemplateName()
    {
        return this._formInterconnectTemplateName;
    }
    
    /**
     * Returns the value of field 'formName'.
     * 
     * @return the value of field 'FormName'.
     */
    public java.lang.String getFormName()
    {
        return this._formName;
    }
    
    /**
     * Returns the value of field 'isEntryPoint'.
     * 
     * @return the value of field 'IsEntryPoint'.
     */
    public boolean getIsEntryPoint()
    {
        return this._isEntryPoint;
    }
    
    /**
     * Method hasIsEntryPoint
     */
    public boolean hasIsEntryPoint()
    {
        return this._has_isEntryPoint;
    }
    
    /**
     * Returns the value of field 'isEntryPoint'.
     * 
     * @return the value of field 'IsEntryPoint'.
     */
    public boolean isIsEntryPoint()
    {
        return this._isEntryPoint;
    }
    
    /**
     * Method isValid
     */
    public boolean isValid()
    {
        // Only ValidationException becomes false. Any other exception thrown while validating
        // reaches the caller.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    
    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Marshalling can also fail with ValidationException, not just MarshalException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }
    
    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }
    
    /**
     * Sets the value of field 'applicationName'.
     * 
     * @param applicationName the value of field 'applicationName'.
     */
    public void setApplicationName(java.lang.String applicationName)
    {
        this._applicationName = applicationName;
    }
    
    /**
     * Sets the value of field 'formInterconnectTemplateName'.
     * 
     * @param formInterconnectTemplateName the value of field
     * 'formInterconnectTemplateName'.
     */
    public void setFormInterconnectTemplateName(java.lang.String formInterconnectTemplateName)
    {
        this._formInterconnectTemplateName = formInterconnectTemplateName;
    }
    
    /**
     * Sets the value of field 'formName'.
     * 
     * @param formName the value of field 'formName'.
     */
    public void setFormName(java.lang.String formName)
    {
        this._formName = formName;
    }
    
    /**
     * Sets the value of field 'isEntryPoint'.
     * 
     * @param isEntryPoint the value of field 'isEntryPoint'.
     */
    public void setIsEntryPoint(boolean isEntryPoint)
    {
        // Both fields change together, so hasIsEntryPoint becomes true even when false is passed.
        this._isEntryPoint = isEntryPoint;
        this._has_isEntryPoint = true;
    }
    
    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRDetail unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new instance from the XML in reader. Unreadable XML gives MarshalException, and
        // content that fails checks gives ValidationException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRDetail) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRDetail.class, reader);
    }
    
    /**
     * Method validate
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on every call. The checks applied are decided by Castor, not by
        // code in this class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
