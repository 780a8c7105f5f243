package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * used for events parameters
 * 
 */
public class GBRParam implements java.io.Serializable {


      //--------------------------/
     //- Instance Variables
    //--------------------------/

    private EVDT _idEVDT;

    /**
     * a parameter description
     */
    private String _paramDesc;

    /**
     * defines the DSItem element.
     */
    private DSItem _DSItem;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRParam() {
        // This class does not extend GBRRecordBase and has no presence flags. Each field is null
        // until its setter runs, and setting null makes it absent again.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'DSItem'. The field 'DSItem' has the following description: defines the DSItem element.
     * 
     * @return the value of field 'DSItem'.
     */
    public DSItem getDSItem(
    ) {
        return this._DSItem;
    }

    /**
     * Returns the value of field 'idEVDT'.
     * 
     * @return the value of field 'idEVDT'.
     */
    public EVDT getIdEVDT(
    ) {
        return this._idEVDT;
    }

    /**
     * Returns the value of field 'paramDesc'. The field 'paramDesc' has the following description: a parameter description
     * 
     * @return the value of field 'paramDesc'.
     */
    public String getParamDesc(
    ) {
        return this._paramDesc;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // There is no @Override since no base class declares this method. A ValidationException
        // becomes false and its message is dropped.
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
        // Castor writes this object as XML; exceptions pass straight to the caller.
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
     * Sets the value of field 'DSItem'. The field 'DSItem' has the following description: defines the DSItem element.
     * 
     * @param DSItem the value of field 'DSItem'.
     */
    public void setDSItem(
            final DSItem DSItem) {
        // The reference itself is stored, so later changes to the DSItem object show through
        // getDSItem().
        this._DSItem = DSItem;
    }

    /**
     * Sets the value of field 'idEVDT'.
     * 
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final EVDT idEVDT) {
        this._idEVDT = idEVDT;
    }

    /**
     * Sets the value of field 'paramDesc'. The field 'paramDesc' has the following description: a parameter description
     * 
     * @param paramDesc the value of field 'paramDesc'.
     */
    public void setParamDesc(
            final String paramDesc) {
        this._paramDesc = paramDesc;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is needed because Unmarshaller.unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam.class, reader);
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
        // A new Validator is made on every call, so no state is kept between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
