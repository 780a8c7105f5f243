/*
 * Wraps one int together with a flag that records whether it has been set, so a stored zero can be
 * told apart from no value, and maps the object to and from XML through Castor. setValue sets the
 * number and the flag together, deleteValue clears only the flag, and hasValue reports the flag.
 * marshal, the static unmarshal and validate work on this state.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class IntegerValue.
 */
@SuppressWarnings("serial")
public class IntegerValue implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _value.
     */
    private int _value;

    /**
     * Keeps track of whether primitive field _value has been set already.
     */
    private boolean _has_value;


      //----------------/
     //- Constructors -/
    //----------------/

    public IntegerValue() {
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteValue(
    ) {
        // Only the flag is cleared and _value keeps its old number, so after setValue(7) then
        // deleteValue(), getValue still returns 7 while hasValue returns false.
        this._has_value= false;
    }

    /**
     * Method hasValue.
     *
     * @return true if at least one Value has been added
     */
    public boolean hasValue(
    ) {
        // False on a new object and after deleteValue; true after any setValue, setValue(0)
        // included.
        return this._has_value;
    }

    /**
     * Returns the value of field 'value'.
     *
     * @return the value of field 'Value'.
     */
    public int getValue(
    ) {
        // Returns 0 when nothing was ever set, the same as a stored 0, so callers must check
        // hasValue to tell the two apart.
        return this._value;
    }

    /**
     * Sets the value of field 'value'.
     *
     * @param value the value of field 'value'.
     */
    public void setValue(
            final int value) {
        this._value = value;
        // Raising the flag together with the value is what lets hasValue report a stored 0 as
        // present.
        this._has_value = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false; runtime exceptions still propagate.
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
        // Writes the current number and flag state to out through Castor's static Marshaller.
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
        // Does the same as the Writer overload but emits SAX events to the handler.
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
     * @return the unmarshaled IntegerValue
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.IntegerValue unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new IntegerValue built by Castor from the reader. The cast is needed because
        // Unmarshaller.unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.IntegerValue) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.IntegerValue.class, reader);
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
        // A fresh Validator per call, so no state is shared between validations.
        validator.validate(this);
    }

}
