/*
 * Describes a font record made of a long colorRef, a short pointSize and a nested JdeLogFont, and
 * carries it to and from XML with Castor. Each primitive field has a boolean partner that its
 * setter raises and its delete method lowers, because a primitive cannot show that it is absent;
 * has methods report those booleans, while getters return the raw value. The JdeLogFont reference
 * uses null for absent. Instances come from the constructor or the static unmarshal, are checked
 * with validate or isValid, and are written with either marshal overload.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class ERLogFont.
 */
@SuppressWarnings("serial")
public class ERLogFont implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _colorRef.
     */
    private long _colorRef;

    /**
     * Keeps track of whether primitive field _colorRef has been set already.
     */
    private boolean _has_colorRef;

    /**
     * Field _pointSize.
     */
    private short _pointSize;

    /**
     * Keeps track of whether primitive field _pointSize has been set already.
     */
    private boolean _has_pointSize;

    /**
     * Field _jdeLogFont.
     */
    private JdeLogFont _jdeLogFont;


      //----------------/
     //- Constructors -/
    //----------------/

    public ERLogFont() {
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteColorRef(
    ) {
        // Clears only the presence flag; the stored colour number is left in place and getColorRef
        // still returns it.
        this._has_colorRef= false;
    }

    /**
     * Method hasColorRef.
     *
     * @return true if at least one ColorRef has been added
     */
    public boolean hasColorRef(
    ) {
        // False on a new object and after deleteColorRef, true after any setColorRef call,
        // including setColorRef(0).
        return this._has_colorRef;
    }

    /**
     * Returns the value of field 'colorRef'.
     *
     * @return the value of field 'ColorRef'.
     */
    public long getColorRef(
    ) {
        // Returns the field even when hasColorRef is false; on a new object that is 0.
        return this._colorRef;
    }

    /**
     * Sets the value of field 'colorRef'.
     *
     * @param colorRef the value of field 'colorRef'.
     */
    public void setColorRef(
            final long colorRef) {
        // Stores any long with no range or format check.
        this._colorRef = colorRef;
        // The flag goes up together with the value, so hasColorRef and getColorRef stay in step
        // after every set.
        this._has_colorRef = true;
    }

    /**
     */
    public void deletePointSize(
    ) {
        // Example: setPointSize((short) 10) then deletePointSize() leaves getPointSize() at 10 but
        // hasPointSize() false, so absence must be read from the flag.
        this._has_pointSize= false;
    }

    /**
     * Method hasPointSize.
     *
     * @return true if at least one PointSize has been added
     */
    public boolean hasPointSize(
    ) {
        // Only this flag distinguishes an unset point size from an explicit 0.
        return this._has_pointSize;
    }

    /**
     * Returns the value of field 'pointSize'.
     *
     * @return the value of field 'PointSize'.
     */
    public short getPointSize(
    ) {
        // Returns the raw short; check hasPointSize first when absence matters.
        return this._pointSize;
    }

    /**
     * Sets the value of field 'pointSize'.
     *
     * @param pointSize the value of field 'pointSize'.
     */
    public void setPointSize(
            final short pointSize) {
        // The parameter is already a short, so callers must narrow larger values themselves; any
        // short, negative values included, is stored unchecked.
        this._pointSize = pointSize;
        // Raised on every set, including a repeat set of the same value.
        this._has_pointSize = true;
    }

    /**
     * Returns the value of field 'jdeLogFont'.
     *
     * @return the value of field 'JdeLogFont'.
     */
    public JdeLogFont getJdeLogFont(
    ) {
        // Returns the nested object by reference, or null if none was set.
        return this._jdeLogFont;
    }

    /**
     * Sets the value of field 'jdeLogFont'.
     *
     * @param jdeLogFont the value of field 'jdeLogFont'.
     */
    public void setJdeLogFont(
            final JdeLogFont jdeLogFont) {
        // Stores the reference without copying; null removes the nested font.
        this._jdeLogFont = jdeLogFont;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A normal return from validate is the only path to true.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The ValidationException's message is dropped; call validate directly to see why an
            // object fails.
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
        // Writes the object as XML through Castor's static Marshaller; this method neither flushes
        // nor closes the writer.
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
        // Sends the same XML as SAX events to the handler rather than as characters.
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
     * @return the unmarshaled ERLogFont
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.ERLogFont unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing ERLogFont.class makes Castor build this type, so the cast holds.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ERLogFont) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.ERLogFont.class, reader);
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
        // Validation uses a new Validator each call, with nothing carried over between calls.
        validator.validate(this);
    }

}
