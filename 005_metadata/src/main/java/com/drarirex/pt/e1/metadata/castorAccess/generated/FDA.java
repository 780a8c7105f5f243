/*
 * Pairs an application name with one FDARecord in a serializable bean and converts it to and from
 * XML through Castor. Both fields are references, so null marks absence, and there are no presence
 * flags or delete methods. Callers fill the object with the setters, may check it with validate or
 * isValid, and then write it with marshal. unmarshal builds a new instance from a reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDA.
 */
@SuppressWarnings("serial")
public class FDA implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _applicationName.
     */
    private String _applicationName;

    /**
     * Field _FDARecord.
     */
    private FDARecord _FDARecord;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDA() {
        // No setup happens here, so both fields start null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'applicationName'.
     *
     * @return the value of field 'ApplicationName'.
     */
    public String getApplicationName(
    ) {
        // Returns null until setApplicationName is called.
        return this._applicationName;
    }

    /**
     * Sets the value of field 'applicationName'.
     *
     * @param applicationName the value of field 'applicationName'.
     */
    public void setApplicationName(
            final String applicationName) {
        // Stored as given, with no check here; null or an empty string are both accepted, and
        // whether they pass is left to validate.
        this._applicationName = applicationName;
    }

    /**
     * Returns the value of field 'FDARecord'.
     *
     * @return the value of field 'FDARecord'.
     */
    public FDARecord getFDARecord(
    ) {
        // Returns null until setFDARecord is called.
        return this._FDARecord;
    }

    /**
     * Sets the value of field 'FDARecord'.
     *
     * @param FDARecord the value of field 'FDARecord'.
     */
    public void setFDARecord(
            final FDARecord FDARecord) {
        // Keeps the caller's FDARecord object itself, so changes made to it later are seen through
        // this FDA.
        this._FDARecord = FDARecord;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A validation failure becomes false and the exception's detail is lost; call validate
            // to see it.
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
        // Writes this object as XML to the writer through Castor; the writer is not closed here.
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
        // Produces the same output as SAX events fed to the handler rather than characters.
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
     * @return the unmarshaled FDA
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDA unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Creates a fresh FDA from the reader's XML; the cast narrows Castor's Object result to
        // this class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDA) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDA.class, reader);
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
        // A new Validator is created on every call, so validations share no state.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
