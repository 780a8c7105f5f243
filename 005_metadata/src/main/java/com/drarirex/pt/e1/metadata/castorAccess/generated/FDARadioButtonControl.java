/*
 * Describes a radio-button control as a Castor-mapped bean that adds a numeric control value, a
 * compare style and a control-type string to what FDAControlBase holds. The control value is a
 * primitive long guarded by a has-flag, so an unset value and an explicit 0 can be told apart.
 * Callers set the fields, can check them with isValid or validate, and move the object to and from
 * XML with marshal and the static unmarshal.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDARadioButtonControl.
 */
@SuppressWarnings("serial")
public class FDARadioButtonControl extends FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _controlValue.
     */
    private long _controlValue;

    /**
     * Keeps track of whether primitive field _controlValue has been set already.
     */
    private boolean _has_controlValue;

    /**
     * Field _compareStyle.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType _compareStyle;

    /**
     * Field _controlType.
     */
    private String _controlType;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDARadioButtonControl() {
        // Runs the FDAControlBase constructor first; the fields declared here then stay at 0,
        // false and null until they are set.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteControlValue(
    ) {
        // Only the flag is reset, so getControlValue still returns the last value stored.
        this._has_controlValue= false;
    }

    /**
     * Method hasControlValue.
     *
     * @return true if at least one ControlValue has been added
     */
    public boolean hasControlValue(
    ) {
        // Check this first, since getControlValue returns 0 both for a value that was never set
        // and for setControlValue(0).
        return this._has_controlValue;
    }

    /**
     * Returns the value of field 'controlValue'.
     *
     * @return the value of field 'ControlValue'.
     */
    public long getControlValue(
    ) {
        return this._controlValue;
    }

    /**
     * Sets the value of field 'controlValue'.
     *
     * @param controlValue the value of field 'controlValue'.
     */
    public void setControlValue(
            final long controlValue) {
        this._controlValue = controlValue;
        // Raising the flag in the same call keeps it in step with the value, so setControlValue(0)
        // makes hasControlValue() true.
        this._has_controlValue = true;
    }

    /**
     * Returns the value of field 'compareStyle'.
     *
     * @return the value of field 'CompareStyle'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType getCompareStyle(
    ) {
        return this._compareStyle;
    }

    /**
     * Sets the value of field 'compareStyle'.
     *
     * @param compareStyle the value of field 'compareStyle'.
     */
    public void setCompareStyle(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType compareStyle) {
        // Stores the reference as given; null empties the field, and no check against the allowed
        // CompareStyleType values is made here.
        this._compareStyle = compareStyle;
    }

    /**
     * Returns the value of field 'controlType'.
     *
     * @return the value of field 'ControlType'.
     */
    public String getControlType(
    ) {
        return this._controlType;
    }

    /**
     * Sets the value of field 'controlType'.
     *
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(
            final String controlType) {
        // The string is stored unchecked, whether null or empty; schema rules apply only in
        // validate.
        this._controlType = controlType;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // validate reports failure by throwing, and this turns only ValidationException into
            // false; other exceptions pass through to the caller.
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
        // Writes this object as XML to out through Castor's static marshal, which can reject an
        // invalid object with ValidationException.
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
        // The same output, delivered as SAX events to handler instead of as text.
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
     * @return the unmarshaled FDARadioButtonControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is needed because Unmarshaller.unmarshal returns Object; the class argument
        // tells Castor to build an FDARadioButtonControl.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl.class, reader);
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
        // A fresh Validator is used per call, and it throws ValidationException when this control
        // breaks a schema rule.
        validator.validate(this);
    }

}
