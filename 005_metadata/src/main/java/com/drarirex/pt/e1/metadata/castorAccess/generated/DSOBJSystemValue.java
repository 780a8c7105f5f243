/*
 * Pairs an EVDT reference with a long identifier, the shape Castor reads and writes through
 * marshal and unmarshal. Because a long cannot be null, a companion flag records whether the
 * number was ever assigned: setIdValue raises it, deleteIdValue lowers it, and hasIdValue reports
 * it. Callers should consult hasIdValue before trusting getIdValue. validate and isValid check the
 * whole object with Castor's Validator, typically before marshalling or after unmarshalling.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJSystemValue.
 */
@SuppressWarnings("serial")
public class DSOBJSystemValue implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idEVDT.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _idEVDT;

    /**
     * Field _idValue.
     */
    private long _idValue;

    /**
     * Keeps track of whether primitive field _idValue has been set already.
     */
    private boolean _has_idValue;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJSystemValue() {
        // A new object starts with _idEVDT null, _idValue 0 and the flag false, which is why
        // hasIdValue is needed to tell an unset id apart from a stored 0.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'idEVDT'.
     *
     * @return the value of field 'IdEVDT'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getIdEVDT(
    ) {
        return this._idEVDT;
    }

    /**
     * Sets the value of field 'idEVDT'.
     *
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT idEVDT) {
        this._idEVDT = idEVDT;
    }

    /**
     */
    public void deleteIdValue(
    ) {
        // Only the flag is cleared and _idValue keeps its old number: after setIdValue(42) then
        // deleteIdValue, hasIdValue is false while getIdValue still returns 42.
        this._has_idValue= false;
    }

    /**
     * Method hasIdValue.
     *
     * @return true if at least one IdValue has been added
     */
    public boolean hasIdValue(
    ) {
        return this._has_idValue;
    }

    /**
     * Returns the value of field 'idValue'.
     *
     * @return the value of field 'IdValue'.
     */
    public long getIdValue(
    ) {
        // Returns 0 when the id was never set, which looks the same as a stored 0 unless
        // hasIdValue is checked.
        return this._idValue;
    }

    /**
     * Sets the value of field 'idValue'.
     *
     * @param idValue the value of field 'idValue'.
     */
    public void setIdValue(
            final long idValue) {
        this._idValue = idValue;
        // Raising the flag here is what makes even setIdValue(0) count as present.
        this._has_idValue = true;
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
            // A ValidationException from validate becomes false; other runtime exceptions are not
            // caught.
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
        // Castor's static marshal writes this object as XML to out and may reject it with a
        // ValidationException if its fields break a constraint.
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
        // Same as the Writer form but emits SAX events to handler instead of characters.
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
     * @return the unmarshaled DSOBJSystemValue
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns Object, hence the cast; the returned instance is new and its fields come
        // from the XML in reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue.class, reader);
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
        // A fresh Validator per call; it throws when the current values of both fields break a
        // constraint.
        validator.validate(this);
    }

}
