package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Holds only references, so no _has_ flags exist. Null means absent, and nothing in this class
 * requires any of the three fields to be set.
 */
public class RDASPEC implements java.io.Serializable {
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _report;

    private java.lang.String _version;

    /**
     * Null until set. The setter stores the caller's reference without copying, so later edits to
     * that record show through here.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord _RDARecord;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDASPEC() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'RDARecord'.
     * 
     * @return RDARecord
     * @return the value of field 'RDARecord'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord getRDARecord()
    {
        return this._RDARecord;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord getRDARecord() 

    /**
     * Returns the value of field 'report'.
     * 
     * @return String
     * @return the value of field 'report'.
     */
    public java.lang.String getReport()
    {
        return this._report;
    } //-- java.lang.String getReport() 

    /**
     * Returns the value of field 'version'.
     * 
     * @return String
     * @return the value of field 'version'.
     */
    public java.lang.String getVersion()
    {
        return this._version;
    } //-- java.lang.String getVersion() 

    /**
     * Returns false only for ValidationException. Runtime exceptions during validation still
     * propagate.
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Castor writes the spec as XML. ValidationException is declared, so an invalid spec can be
     * refused here.
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'RDARecord'.
     * 
     * @param RDARecord the value of field 'RDARecord'.
     */
    public void setRDARecord(com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord RDARecord)
    {
        // Stores the given reference, which may be null, as is.
        this._RDARecord = RDARecord;
    } //-- void setRDARecord(com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord) 

    /**
     * Sets the value of field 'report'.
     * 
     * @param report the value of field 'report'.
     */
    public void setReport(java.lang.String report)
    {
        // Accepts null. With no flag, null is the only way to mark the report name as absent.
        this._report = report;
    } //-- void setReport(java.lang.String) 

    /**
     * Sets the value of field 'version'.
     * 
     * @param version the value of field 'version'.
     */
    public void setVersion(java.lang.String version)
    {
        this._version = version;
    } //-- void setVersion(java.lang.String) 

    /**
     * Static factory reading one spec from XML. The cast matches the class passed to Castor. Parse
     * errors come back as MarshalException.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDASPEC unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASPEC) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASPEC.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDASPEC unmarshal(java.io.Reader) 

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator per call, so no state carries over between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
