/*
 * Extends FDAControlBase with a bitmapFileName held as a long and a control type string, as a
 * serializable bean converted to and from XML through Castor. The long has a presence flag.
 * setBitmapFileName stores the value and raises it, deleteBitmapFileName lowers it without
 * clearing the value, and hasBitmapFileName reports it. The control type is a reference where null
 * means unset. The XML and validation methods each hand the whole object to Castor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDABitmapControl.
 */
@SuppressWarnings("serial")
public class FDABitmapControl extends FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _bitmapFileName.
     */
    private long _bitmapFileName;

    /**
     * Keeps track of whether primitive field _bitmapFileName has been set already.
     */
    private boolean _has_bitmapFileName;

    /**
     * Field _controlType.
     */
    private String _controlType;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDABitmapControl() {
        // Runs FDAControlBase's no-argument constructor and adds nothing, so bitmapFileName starts
        // at 0 with its flag false and controlType starts null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteBitmapFileName(
    ) {
        // Only the flag drops; the stored long stays and getBitmapFileName still returns it.
        this._has_bitmapFileName= false;
    }

    /**
     * Method hasBitmapFileName.
     *
     * @return true if at least one BitmapFileName has been added
     */
    public boolean hasBitmapFileName(
    ) {
        // False on a new object and after a delete; true after any set, including set to 0.
        return this._has_bitmapFileName;
    }

    /**
     * Returns the value of field 'bitmapFileName'.
     *
     * @return the value of field 'BitmapFileName'.
     */
    public long getBitmapFileName(
    ) {
        // Returns 0 when never set, so pair it with hasBitmapFileName to know whether the value is
        // real.
        return this._bitmapFileName;
    }

    /**
     * Sets the value of field 'bitmapFileName'.
     *
     * @param bitmapFileName the value of field 'bitmapFileName'.
     */
    public void setBitmapFileName(
            final long bitmapFileName) {
        // Any long is stored, and the flag is raised right after so an explicit 0 counts as
        // present.
        this._bitmapFileName = bitmapFileName;
        this._has_bitmapFileName = true;
    }

    /**
     * Returns the value of field 'controlType'.
     *
     * @return the value of field 'ControlType'.
     */
    public String getControlType(
    ) {
        // Returns null until setControlType is called.
        return this._controlType;
    }

    /**
     * Sets the value of field 'controlType'.
     *
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(
            final String controlType) {
        // Stored as given; no check here limits which strings are allowed.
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
            // Converts a ValidationException into false and drops its detail; call validate when
            // the reason matters.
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
        // Writes this object as XML to the writer through Castor; this method leaves the writer
        // open.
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
        // Sends the same document as SAX events to the handler rather than as text.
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
     * @return the unmarshaled FDABitmapControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new FDABitmapControl from the reader; the cast narrows Castor's Object result
        // to this subclass.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl.class, reader);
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
        // A new Validator is made per call, so no state is kept between checks.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
