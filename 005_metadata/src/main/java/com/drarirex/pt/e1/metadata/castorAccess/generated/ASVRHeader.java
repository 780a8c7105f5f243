package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Data object bound to XML through Castor. Both fields are Strings, so null means absent and no
 * presence flags are needed.
 */
public class ASVRHeader implements java.io.Serializable {
    
    private java.lang.String _applicationName;
    
    private java.lang.String _processingOptionTemplateName;

    public ASVRHeader() {
        super();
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
     * Returns the value of field 'processingOptionTemplateName'.
     * 
     * @return the value of field 'ProcessingOptionTemplateName'.
     */
    public java.lang.String getProcessingOptionTemplateName()
    {
        return this._processingOptionTemplateName;
    }
    
    /**
     * Method isValid
     */
    public boolean isValid()
    {
        // Any ValidationException becomes false. Other exceptions pass through to the caller.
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
        // Writes this object as XML through Castor. It can fail with ValidationException as well
        // as MarshalException.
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
     * Sets the value of field 'processingOptionTemplateName'.
     * 
     * @param processingOptionTemplateName the value of field
     * 'processingOptionTemplateName'.
     */
    public void setProcessingOptionTemplateName(java.lang.String processingOptionTemplateName)
    {
        this._processingOptionTemplateName = processingOptionTemplateName;
    }
    
    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRHeader unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new ASVRHeader built from reader. Unreadable XML gives MarshalException, and
        // content failing Castor's checks gives ValidationException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRHeader) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRHeader.class, reader);
    }
    
    /**
     * Method validate
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call, so nothing is kept between validations. The rules
        // checked come from Castor, not from this file.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
