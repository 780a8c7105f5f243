/*
 * Holds one parameter record as a serializable bean with two boolean values, a long id type and a
 * nested ERPARAM, and converts it to and from XML through Castor. Each primitive field is paired
 * with a presence flag. Its setter stores the value and raises the flag, its delete method lowers
 * only the flag, and its has method reports it, so callers can tell an explicit false or 0 from a
 * field never set. The ERPARAM reference has no flag and uses null for absence. validate, isValid,
 * marshal and unmarshal each pass the whole object to Castor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class ERParamCOM.
 */
@SuppressWarnings("serial")
public class ERParamCOM implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _optional.
     */
    private boolean _optional;

    /**
     * Keeps track of whether primitive field _optional has been set already.
     */
    private boolean _has_optional;

    /**
     * Field _returnValue.
     */
    private boolean _returnValue;

    /**
     * Keeps track of whether primitive field _returnValue has been set already.
     */
    private boolean _has_returnValue;

    /**
     * Field _ERPARAM.
     */
    private ERPARAM _ERPARAM;

    /**
     * Field _idType.
     */
    private long _idType;

    /**
     * Keeps track of whether primitive field _idType has been set already.
     */
    private boolean _has_idType;


      //----------------/
     //- Constructors -/
    //----------------/

    public ERParamCOM() {
        // Nothing is initialised here, so every presence flag starts false, both booleans start
        // false, the id type starts at 0 and ERPARAM starts null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteOptional(
    ) {
        // Only the presence flag is lowered and _optional keeps its last value, so getOptional and
        // isOptional still return it after a delete; check hasOptional to know whether the value
        // counts.
        this._has_optional= false;
    }

    /**
     * Method hasOptional.
     *
     * @return true if at least one Optional has been added
     */
    public boolean hasOptional(
    ) {
        // True only after setOptional and before any later deleteOptional; a new object reports
        // false.
        return this._has_optional;
    }

    /**
     * Returns the value of field 'optional'.
     *
     * @return the value of field 'Optional'.
     */
    public boolean getOptional(
    ) {
        // Returns the stored value whatever the presence flag says, so an unset field reads as
        // false.
        return this._optional;
    }

    /**
     * Returns the value of field 'optional'.
     *
     * @return the value of field 'Optional'.
     */
    public boolean isOptional(
    ) {
        // Reads the same field as getOptional; the two names always agree.
        return this._optional;
    }

    /**
     * Sets the value of field 'optional'.
     *
     * @param optional the value of field 'optional'.
     */
    public void setOptional(
            final boolean optional) {
        // The value is stored before the flag is raised, and the flag is raised even for false,
        // which is what separates an explicit false from an absent one.
        this._optional = optional;
        this._has_optional = true;
    }

    /**
     */
    public void deleteReturnValue(
    ) {
        // As with deleteOptional, _returnValue is left untouched and only hasReturnValue changes
        // to false.
        this._has_returnValue= false;
    }

    /**
     * Method hasReturnValue.
     *
     * @return true if at least one ReturnValue has been added
     */
    public boolean hasReturnValue(
    ) {
        return this._has_returnValue;
    }

    /**
     * Returns the value of field 'returnValue'.
     *
     * @return the value of field 'ReturnValue'.
     */
    public boolean getReturnValue(
    ) {
        // Reads false when never set; hasReturnValue tells that case apart from an explicit false.
        return this._returnValue;
    }

    /**
     * Returns the value of field 'returnValue'.
     *
     * @return the value of field 'ReturnValue'.
     */
    public boolean isReturnValue(
    ) {
        return this._returnValue;
    }

    /**
     * Sets the value of field 'returnValue'.
     *
     * @param returnValue the value of field 'returnValue'.
     */
    public void setReturnValue(
            final boolean returnValue) {
        // The flag is raised for either value, so setReturnValue(false) makes hasReturnValue
        // return true.
        this._returnValue = returnValue;
        this._has_returnValue = true;
    }

    /**
     * Returns the value of field 'ERPARAM'.
     *
     * @return the value of field 'ERPARAM'.
     */
    public ERPARAM getERPARAM(
    ) {
        // Returns null until setERPARAM is called with an object, since this reference has no
        // separate presence flag.
        return this._ERPARAM;
    }

    /**
     * Sets the value of field 'ERPARAM'.
     *
     * @param ERPARAM the value of field 'ERPARAM'.
     */
    public void setERPARAM(
            final ERPARAM ERPARAM) {
        // Keeps the caller's object itself, so later changes to that ERPARAM show through this
        // one; passing null clears it.
        this._ERPARAM = ERPARAM;
    }

    /**
     */
    public void deleteIdType(
    ) {
        // _idType keeps its value, so getIdType can still return, for example, 7 after
        // setIdType(7) and deleteIdType(), while hasIdType returns false.
        this._has_idType= false;
    }

    /**
     * Method hasIdType.
     *
     * @return true if at least one IdType has been added
     */
    public boolean hasIdType(
    ) {
        return this._has_idType;
    }

    /**
     * Returns the value of field 'idType'.
     *
     * @return the value of field 'IdType'.
     */
    public long getIdType(
    ) {
        // Returns 0 for a field never set; check hasIdType to tell that from an explicit 0.
        return this._idType;
    }

    /**
     * Sets the value of field 'idType'.
     *
     * @param idType the value of field 'idType'.
     */
    public void setIdType(
            final long idType) {
        // Any long is accepted, including 0 and negatives, and the next line marks it present.
        this._idType = idType;
        this._has_idType = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException from validate is turned into false and its message is
            // dropped; call validate directly to learn why the object fails.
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
        // Writes this object as XML to the given writer through Castor's static marshal; this
        // method does not close the writer.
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
        // Produces the same document as SAX events sent to the handler instead of characters.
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
     * @return the unmarshaled ERParamCOM
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.ERParamCOM unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static so it builds a new instance from the reader's XML; the cast narrows Castor's
        // Object result to this class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ERParamCOM) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.ERParamCOM.class, reader);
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
        // A fresh Validator on each call means no state carries over between validations; a
        // failure surfaces as ValidationException.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
