/*
 * Holds a single sequence number as a bean that Castor can check, write as XML and read back from
 * XML. The number is a primitive long with a companion flag. The flag is the only record of
 * whether a sequence was ever supplied, because an unset long and an explicit 0 read the same.
 * Schema checks run only in validate, isValid or marshalling, never in the setter.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class TargetFlatFile.
 */
@SuppressWarnings("serial")
public class TargetFlatFile implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _sequence.
     */
    private long _sequence;

    /**
     * Keeps track of whether primitive field _sequence has been set already.
     */
    private boolean _has_sequence;


      //----------------/
     //- Constructors -/
    //----------------/

    public TargetFlatFile() {
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteSequence(
    ) {
        // Only the flag is cleared; _sequence keeps its last value. After setSequence(7) and
        // deleteSequence(), getSequence still returns 7 but hasSequence returns false.
        this._has_sequence= false;
    }

    /**
     * Method hasSequence.
     *
     * @return true if at least one Sequence has been added
     */
    public boolean hasSequence(
    ) {
        // Check this before getSequence whenever 0 could be a real sequence, since a fresh
        // instance also returns 0.
        return this._has_sequence;
    }

    /**
     * Returns the value of field 'sequence'.
     *
     * @return the value of field 'Sequence'.
     */
    public long getSequence(
    ) {
        return this._sequence;
    }

    /**
     * Sets the value of field 'sequence'.
     *
     * @param sequence the value of field 'sequence'.
     */
    public void setSequence(
            final long sequence) {
        this._sequence = sequence;
        // The flag is set even for 0 or negative values, so any explicit call counts as present.
        this._has_sequence = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false; other runtime failures inside validation are
            // not caught here.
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
        // Castor's static marshal writes this instance's sequence to the writer and passes any
        // validation or marshal failure straight to the caller.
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
        // This variant sends SAX events to the handler instead of writing text.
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
     * @return the unmarshaled TargetFlatFile
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.TargetFlatFile unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The static factory returns a new instance parsed from the reader; the cast is needed
        // because the Castor call returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.TargetFlatFile) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TargetFlatFile.class, reader);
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
        // A local Validator per call means concurrent validations share no validator state.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
