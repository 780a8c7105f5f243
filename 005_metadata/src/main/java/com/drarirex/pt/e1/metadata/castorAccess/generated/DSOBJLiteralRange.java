/*
 * Holds a pair of strings, a start value and an end value, and moves them to and from XML through
 * Castor. The two fields are independent: each has its own getter and setter, both start as null,
 * and nothing compares them or requires the start to come before the end. validate and isValid
 * check the object with Castor's Validator, marshal writes it to a Writer or a SAX handler, and
 * the static unmarshal reads a new instance from a Reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJLiteralRange.
 */
@SuppressWarnings("serial")
public class DSOBJLiteralRange implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _endValue.
     */
    private String _endValue;

    /**
     * Field _startValue.
     */
    private String _startValue;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJLiteralRange() {
        // Both fields stay null until set, so a fresh object returns null from getStartValue and
        // getEndValue.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'endValue'.
     *
     * @return the value of field 'EndValue'.
     */
    public String getEndValue(
    ) {
        // Returns null when setEndValue was never called or was called with null.
        return this._endValue;
    }

    /**
     * Sets the value of field 'endValue'.
     *
     * @param endValue the value of field 'endValue'.
     */
    public void setEndValue(
            final String endValue) {
        // Stores the reference as given, null included, with no check against the start value.
        this._endValue = endValue;
    }

    /**
     * Returns the value of field 'startValue'.
     *
     * @return the value of field 'StartValue'.
     */
    public String getStartValue(
    ) {
        return this._startValue;
    }

    /**
     * Sets the value of field 'startValue'.
     *
     * @param startValue the value of field 'startValue'.
     */
    public void setStartValue(
            final String startValue) {
        // Any string is accepted. Setting the start to "Z" and the end to "A" is stored as is,
        // since nothing here orders the two.
        this._startValue = startValue;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // isValid reports the outcome of validate as a boolean: a ValidationException gives
            // false and a normal return gives true.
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
        // Writes this pair as XML text to out.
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
        // Sends the same XML to handler as SAX events instead of text.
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
     * @return the unmarshaled DSOBJLiteralRange
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralRange unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads XML from reader into a new object. The cast is needed since Castor's Unmarshaller
        // returns Object, and malformed input comes back as MarshalException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralRange) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralRange.class, reader);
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
        // A new Validator is used for each call and throws ValidationException for a rule this
        // object breaks.
        validator.validate(this);
    }

}
