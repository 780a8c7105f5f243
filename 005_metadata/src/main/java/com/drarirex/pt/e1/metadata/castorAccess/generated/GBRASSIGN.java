/*
 * Holds an assignment record, made of a source object, a target object, a text string and an EVDT
 * type value, on top of what GBRRecordBase carries, and converts it to and from XML through
 * Castor. None of its own fields are primitive, so there are no has flags, and each field is null
 * until its setter runs. Getters and setters pass references straight through without copying.
 * validate and isValid check the object against Castor's rules, and the marshal and unmarshal
 * methods handle output and input.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class GBRASSIGN.
 */
@SuppressWarnings("serial")
public class GBRASSIGN extends GBRRecordBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _objFrom.
     */
    private ObjFrom _objFrom;

    /**
     * Field _objTo.
     */
    private ObjTo _objTo;

    /**
     * Field _textString.
     */
    private String _textString;

    /**
     * Field _typeEVDT.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _typeEVDT;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRASSIGN() {
        // The GBRRecordBase constructor runs first. This class sets nothing of its own, so all
        // four of its fields start null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'objFrom'.
     *
     * @return the value of field 'ObjFrom'.
     */
    public ObjFrom getObjFrom(
    ) {
        // Returns the stored ObjFrom reference, or null if none was set.
        return this._objFrom;
    }

    /**
     * Sets the value of field 'objFrom'.
     *
     * @param objFrom the value of field 'objFrom'.
     */
    public void setObjFrom(
            final ObjFrom objFrom) {
        // The caller's object is shared rather than copied, so later changes to it show here, and
        // null clears the source.
        this._objFrom = objFrom;
    }

    /**
     * Returns the value of field 'objTo'.
     *
     * @return the value of field 'ObjTo'.
     */
    public ObjTo getObjTo(
    ) {
        // Null until setObjTo is called.
        return this._objTo;
    }

    /**
     * Sets the value of field 'objTo'.
     *
     * @param objTo the value of field 'objTo'.
     */
    public void setObjTo(
            final ObjTo objTo) {
        // Stores the reference as given, so the target object is shared with the caller.
        this._objTo = objTo;
    }

    /**
     * Returns the value of field 'textString'.
     *
     * @return the value of field 'TextString'.
     */
    public String getTextString(
    ) {
        // Null means no text was assigned.
        return this._textString;
    }

    /**
     * Sets the value of field 'textString'.
     *
     * @param textString the value of field 'textString'.
     */
    public void setTextString(
            final String textString) {
        // No null or length check is made, so whatever is passed is kept.
        this._textString = textString;
    }

    /**
     * Returns the value of field 'typeEVDT'.
     *
     * @return the value of field 'TypeEVDT'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getTypeEVDT(
    ) {
        // Returns the EVDT instance last set, or null on a new object.
        return this._typeEVDT;
    }

    /**
     * Sets the value of field 'typeEVDT'.
     *
     * @param typeEVDT the value of field 'typeEVDT'.
     */
    public void setTypeEVDT(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT typeEVDT) {
        // Plain assignment, and null removes the type.
        this._typeEVDT = typeEVDT;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Runs the full validation each time. Only a ValidationException becomes false, and other
        // exceptions still reach the caller.
        try {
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
        // Castor writes this object as XML to the caller's writer.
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
        // Same output as the writer form, delivered as SAX events to the handler.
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
     * @return the unmarshaled GBRASSIGN
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new GBRASSIGN from the reader, and the cast holds because this class is
        // the requested target type.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN.class, reader);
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
        // The Validator is created per call, so no state is kept between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
