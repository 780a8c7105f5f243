/*
 * Bundles a DSOBJ, a DSOBJOperationHeader and an EVDT value into one object that Castor maps to
 * XML. The two object references start null. idEVDT is set to EVDT.fromValue("Undefined") twice,
 * first by the field initializer and again by the constructor. The getters and setters store and
 * return references without copying them. XML conversion and validation use Castor's static
 * Marshaller and Unmarshaller and a fresh Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJCalcArgument.
 */
@SuppressWarnings("serial")
public class DSOBJCalcArgument implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSOBJ.
     */
    private DSOBJ _DSOBJ;

    /**
     * Field _DSOBJOperationHeader.
     */
    private DSOBJOperationHeader _DSOBJOperationHeader;

    /**
     * Field _idEVDT.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _idEVDT = com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT.fromValue("Undefined");


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJCalcArgument() {
        // The superclass is Object, so this call sets up no state of its own.
        super();
        // Runs after the field initializer and stores the same "Undefined" EVDT again. Because it
        // goes through setIdEVDT, any change to that setter also changes how new instances start.
        this.setIdEVDT(com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT.fromValue("Undefined"));

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'DSOBJ'.
     *
     * @return the value of field 'DSOBJ'.
     */
    public DSOBJ getDSOBJ(
    ) {
        // Returns the held DSOBJ itself, not a copy. It is null until setDSOBJ is called.
        return this._DSOBJ;
    }

    /**
     * Sets the value of field 'DSOBJ'.
     *
     * @param DSOBJ the value of field 'DSOBJ'.
     */
    public void setDSOBJ(
            final DSOBJ DSOBJ) {
        // Null is accepted and replaces any earlier DSOBJ.
        this._DSOBJ = DSOBJ;
    }

    /**
     * Returns the value of field 'DSOBJOperationHeader'.
     *
     * @return the value of field 'DSOBJOperationHeader'.
     */
    public DSOBJOperationHeader getDSOBJOperationHeader(
    ) {
        // Returns the held header reference; it is null until setDSOBJOperationHeader runs.
        return this._DSOBJOperationHeader;
    }

    /**
     * Sets the value of field 'DSOBJOperationHeader'.
     *
     * @param DSOBJOperationHeader the value of field 'DSOBJOperationHeader'.
     */
    public void setDSOBJOperationHeader(
            final DSOBJOperationHeader DSOBJOperationHeader) {
        this._DSOBJOperationHeader = DSOBJOperationHeader;
    }

    /**
     * Returns the value of field 'idEVDT'.
     *
     * @return the value of field 'IdEVDT'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getIdEVDT(
    ) {
        // Returns the "Undefined" EVDT set at construction unless setIdEVDT has stored something
        // else since.
        return this._idEVDT;
    }

    /**
     * Sets the value of field 'idEVDT'.
     *
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT idEVDT) {
        // Null is accepted here and replaces the "Undefined" default with no value.
        this._idEVDT = idEVDT;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only a ValidationException is mapped to false; other exceptions propagate.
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
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor writes this object, including its nested DSOBJ and header, as XML to out. The
        // caller owns the Writer.
        Marshaller.marshal(this, out);
    }

    /**
     *
     *
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Sends the same content as SAX events to handler instead of to a Writer.
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled DSOBJCalcArgument
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Creates a new DSOBJCalcArgument from the XML in reader, casting the result to match the
        // class token passed in.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument.class, reader);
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is created on each call, and a failed check surfaces as a thrown
        // ValidationException.
        validator.validate(this);
    }

}
