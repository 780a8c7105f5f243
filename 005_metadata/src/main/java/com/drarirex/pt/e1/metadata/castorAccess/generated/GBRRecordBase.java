/*
 * Carries the one field that GBRElse, GBREndIf, GBREndWhile, GBREvent and GBRSLBF inherit, a
 * disabled boolean, together with a flag saying whether it was ever set, and gives the same Castor
 * XML marshal, unmarshal and validate methods the subclasses repeat. A primitive boolean cannot be
 * null, so the extra flag lets callers tell an explicit false from a value never supplied.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class GBRRecordBase.
 */
@SuppressWarnings("serial")
public class GBRRecordBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _disabled.
     */
    private boolean _disabled;

    /**
     * Keeps track of whether primitive field _disabled has been set already.
     */
    private boolean _has_disabled;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRRecordBase() {
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteDisabled(
    ) {
        // Clears only the presence flag; _disabled keeps its last value, so after
        // setDisabled(true) then deleteDisabled, hasDisabled is false while getDisabled still
        // returns true.
        this._has_disabled= false;
    }

    /**
     * Method hasDisabled.
     *
     * @return true if at least one Disabled has been added
     */
    public boolean hasDisabled(
    ) {
        // Reports whether setDisabled has been called since construction or the last
        // deleteDisabled; a new instance gives false even though getDisabled also returns false.
        return this._has_disabled;
    }

    /**
     * Returns the value of field 'disabled'.
     *
     * @return the value of field 'Disabled'.
     */
    public boolean getDisabled(
    ) {
        // getDisabled and isDisabled return the same field; neither looks at the presence flag, so
        // both return false for a value never set.
        return this._disabled;
    }

    /**
     * Returns the value of field 'disabled'.
     *
     * @return the value of field 'Disabled'.
     */
    public boolean isDisabled(
    ) {
        return this._disabled;
    }

    /**
     * Sets the value of field 'disabled'.
     *
     * @param disabled the value of field 'disabled'.
     */
    public void setDisabled(
            final boolean disabled) {
        // Value and flag are set together, so setDisabled(false) makes hasDisabled true while
        // getDisabled stays false, which is how an explicit false differs from an unset one.
        this._disabled = disabled;
        this._has_disabled = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A subclass that overrides validate gets its own check here through dynamic dispatch;
            // only ValidationException is turned into false.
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
     * @return the unmarshaled GBRRecordBase
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a GBRRecordBase itself, not a subclass, because that is the class passed to
        // Castor; subclasses hide this with their own static unmarshal.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase.class, reader);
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
        validator.validate(this);
    }

}
