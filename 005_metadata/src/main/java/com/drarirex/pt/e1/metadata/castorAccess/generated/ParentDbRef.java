package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Wraps a single Dbref. There is no has flag: null means unset, and the field starts null.
 */
public class ParentDbRef implements java.io.Serializable {

      //----------------/
     //- Constructors -/
    //----------------/

    public ParentDbRef() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/


    /**
     * Returns the value of field 'dbref'.
     * 
     * @return Dbref
     * @return the value of field 'dbref'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref getDbref()
    {
        // Returns the stored Dbref itself, so changes to it change this object. Returns null until
        // setDbref is called.
        return this._dbref;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref getDbref() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Anything else thrown by validate()
            // propagates.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'dbref'.
     * 
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref dbref)
    {
        // Keeps the caller's instance without copying it. Passing null clears it.
        this._dbref = dbref;
    } //-- void setDbref(com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.ParentDbRef unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ParentDbRef) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.ParentDbRef.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.ParentDbRef unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

    /**
     * Field _dbref
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref _dbref;

}
