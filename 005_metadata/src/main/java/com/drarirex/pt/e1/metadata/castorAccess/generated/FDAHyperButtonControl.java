/*
 * Holds a hyper button control's next event number and a plain String control type on top of
 * FDAControlBase, and moves them to and from XML with Castor. _nextEvent is a primitive int, so a
 * separate flag records whether it was set: setNextEvent stores the value and raises the flag,
 * deleteNextEvent lowers the flag, and hasNextEvent reads it. controlType is a String with no
 * flag, and null means absent. Instances are built through the constructor and setters or by
 * unmarshal(Reader), and are written out by the marshal methods. isValid and validate run Castor's
 * Validator over an instance.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDAHyperButtonControl.
 */
@SuppressWarnings("serial")
public class FDAHyperButtonControl extends FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _nextEvent.
     */
    private int _nextEvent;

    /**
     * Keeps track of whether primitive field _nextEvent has been set already.
     */
    private boolean _has_nextEvent;

    /**
     * Field _controlType.
     */
    private String _controlType;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAHyperButtonControl() {
        // After the base constructor runs, _nextEvent is 0 with its flag false and _controlType is
        // null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteNextEvent(
    ) {
        // Lowers the flag only, so getNextEvent still returns whatever was last set.
        this._has_nextEvent= false;
    }

    /**
     * Method hasNextEvent.
     *
     * @return true if at least one NextEvent has been added
     */
    public boolean hasNextEvent(
    ) {
        // Lets a caller tell an explicit setNextEvent(0) (returns true) from a value that was
        // never set (returns false), because both read 0 through getNextEvent.
        return this._has_nextEvent;
    }

    /**
     * Returns the value of field 'nextEvent'.
     *
     * @return the value of field 'NextEvent'.
     */
    public int getNextEvent(
    ) {
        // Returns the int whether or not the flag is up; check hasNextEvent first when that
        // matters.
        return this._nextEvent;
    }

    /**
     * Sets the value of field 'nextEvent'.
     *
     * @param nextEvent the value of field 'nextEvent'.
     */
    public void setNextEvent(
            final int nextEvent) {
        this._nextEvent = nextEvent;
        // Any int, negative or 0 included, marks the field present.
        this._has_nextEvent = true;
    }

    /**
     * Returns the value of field 'controlType'.
     *
     * @return the value of field 'ControlType'.
     */
    public String getControlType(
    ) {
        // Here the type is a bare String rather than the typed controlType used by the sibling
        // control classes.
        return this._controlType;
    }

    /**
     * Sets the value of field 'controlType'.
     *
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(
            final String controlType) {
        // setControlType accepts any string without checking it, so whether a value is acceptable
        // is known only once validate or marshal runs the Validator.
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
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The exception detail is discarded and only false is returned; call validate to see
            // the failing rule.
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
        // Castor's static Marshaller writes this object to the Writer and can stop with a
        // ValidationException, so call isValid first to avoid that.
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
        // The ContentHandler form emits SAX events instead of text but can fail in the same ways,
        // plus IOException.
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
     * @return the unmarshaled FDAHyperButtonControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is required because Unmarshaller.unmarshal returns Object; the class argument
        // fixes which type Castor builds.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl.class, reader);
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
        // A fresh Validator is made per call, so repeated checks share no state.
        validator.validate(this);
    }

}
