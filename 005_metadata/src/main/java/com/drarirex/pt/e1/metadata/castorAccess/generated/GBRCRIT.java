package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType;

/**
 * Business Function Critical Sections
 */
@SuppressWarnings("unchecked")
public class GBRCRIT extends GBRRecordBase implements java.io.Serializable {


      //-----------------------/
     //- Class/Member Fields -/
    //-----------------------/

    private CRE_HEADER _CRE_HEADER;

    /**
     * Critical section description 
     */
    private String _lpszCritDesc;

    /**
     * A new object already has this default before the constructor body runs.
     */
    private GBRCRITTypeType _type = GBRCRITTypeType.fromValue("IF");


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRCRIT() {
        super();
        // Sets the same default as the field initializer. Keep both in step if the default
        // changes.
        setType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType.fromValue("IF"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'CRE_HEADER'.
     * 
     * 
     * 
     * @return CRE_HEADER
     * @return the value of field 'CRE_HEADER'.
     */
    public CRE_HEADER getCRE_HEADER()
    {
        // Returns null until setCRE_HEADER is called; the stored object is the one passed in, not
        // a copy.
        return this._CRE_HEADER;
    } //-- CRE_HEADER getCRE_HEADER() 

    /**
     * Returns the value of field 'lpszCritDesc'. The field
     * 'lpszCritDesc' has the following description: Critical
     * section description 
     * 
     * 
     * 
     * @return String
     * @return the value of field 'LpszCritDesc'.
     */
    public String getLpszCritDesc()
    {
        return this._lpszCritDesc;
    } //-- String getLpszCritDesc() 

    /**
     * Returns the value of field 'type'.
     * 
     * 
     * 
     * @return GBRCRITTypeType
     * @return the value of field 'Type'.
     */
    public GBRCRITTypeType getType()
    {
        // Holds the default until setType is called; setType(null) makes this return null.
        return this._type;
    } //-- GBRCRITTypeType getType() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    @Override
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException becomes false; other exceptions propagate.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor may throw ValidationException here, so an invalid object may not be written.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'CRE_HEADER'.
     * 
     * @param CRE_HEADER the value of field 'CRE_HEADER'.
     */
    public void setCRE_HEADER(
            final CRE_HEADER CRE_HEADER)
    {
        this._CRE_HEADER = CRE_HEADER;
    } //-- void setCRE_HEADER(CRE_HEADER) 

    /**
     * Sets the value of field 'lpszCritDesc'. The field
     * 'lpszCritDesc' has the following description: Critical
     * section description 
     * 
     * @param lpszCritDesc the value of field 'lpszCritDesc'.
     */
    public void setLpszCritDesc(
            final String lpszCritDesc)
    {
        this._lpszCritDesc = lpszCritDesc;
    } //-- void setLpszCritDesc(String) 

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(
            final GBRCRITTypeType type)
    {
        // This field has no "set" marker; null is the only way to show that it holds no value.
        this._type = type;
    } //-- void setType(GBRCRITTypeType) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return GBRCRIT
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because Castor is asked for this exact class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT.class, reader);
    } //-- GBRCRIT unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Castor checks this object against its rules for the class and throws ValidationException
        // on a breach.
        validator.validate(this);
    } //-- void validate() 

}
