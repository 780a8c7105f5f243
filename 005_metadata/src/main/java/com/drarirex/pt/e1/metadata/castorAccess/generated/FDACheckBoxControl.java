/*
 * Holds the values of one check box control as a Castor-bound bean: a long control value with a
 * companion set-flag, two CompareStyleType values for the checked and unchecked states, and a
 * control type string, alongside whatever FDAControlBase contributes. Callers either fill an
 * instance through the setters and then call marshal to write XML, or get a filled instance from
 * the static unmarshal. isValid and validate run the Castor Validator over the current field
 * values, so the result can change after any setter call.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDACheckBoxControl.
 */
@SuppressWarnings("serial")
public class FDACheckBoxControl extends FDAControlBase implements java.io.Serializable {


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
     * Field _checkedCompareStyle.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType _checkedCompareStyle;

    /**
     * Field _uncheckedCompareStyle.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType _uncheckedCompareStyle;

    /**
     * Field _controlType.
     */
    private String _controlType;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDACheckBoxControl() {
        // Runs the FDAControlBase constructor; the fields here start at Java defaults, so
        // getControlValue returns 0 and hasControlValue returns false until setControlValue is
        // called.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteControlValue(
    ) {
        // Lowers only the presence flag; _controlValue keeps its last value, so after
        // setControlValue(5) and then this call, getControlValue still returns 5 while
        // hasControlValue returns false.
        this._has_controlValue= false;
    }

    /**
     * Method hasControlValue.
     *
     * @return true if at least one ControlValue has been added
     */
    public boolean hasControlValue(
    ) {
        // A long can't be null, so this flag is the only way to tell an explicit 0 from a value
        // that was never set or was deleted.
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
        // Both value and flag are written, so even setControlValue(0) makes hasControlValue return
        // true.
        this._controlValue = controlValue;
        this._has_controlValue = true;
    }

    /**
     * Returns the value of field 'checkedCompareStyle'.
     *
     * @return the value of field 'CheckedCompareStyle'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType getCheckedCompareStyle(
    ) {
        return this._checkedCompareStyle;
    }

    /**
     * Sets the value of field 'checkedCompareStyle'.
     *
     * @param checkedCompareStyle the value of field 'checkedCompareStyle'.
     */
    public void setCheckedCompareStyle(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType checkedCompareStyle) {
        // Object fields have no presence flag; passing null is what leaves this style absent.
        this._checkedCompareStyle = checkedCompareStyle;
    }

    /**
     * Returns the value of field 'uncheckedCompareStyle'.
     *
     * @return the value of field 'UncheckedCompareStyle'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType getUncheckedCompareStyle(
    ) {
        return this._uncheckedCompareStyle;
    }

    /**
     * Sets the value of field 'uncheckedCompareStyle'.
     *
     * @param uncheckedCompareStyle the value of field 'uncheckedCompareStyle'.
     */
    public void setUncheckedCompareStyle(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType uncheckedCompareStyle) {
        // Stored by reference with no check, independently of the checked style; null leaves it
        // absent.
        this._uncheckedCompareStyle = uncheckedCompareStyle;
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
        // Kept exactly as given, with no trimming or check until validate runs.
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
            // A ValidationException from validate becomes false here and its message is dropped;
            // call validate directly to see why the object fails.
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
        // Hands this object to the static Castor Marshaller, which writes the current field values
        // as XML to the writer; failures surface as the declared MarshalException or
        // ValidationException.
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
        // Same as the Writer form, but the XML is delivered as SAX events to the handler instead
        // of as text.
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
     * @return the unmarshaled FDACheckBoxControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance from the reader's XML; the cast is needed because
        // Unmarshaller.unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl.class, reader);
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
        // A new Validator is made on every call, so nothing is kept between calls; it throws
        // ValidationException when the current values break a rule.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
