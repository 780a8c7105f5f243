/*
 * Holds one optional primitive long, idObject, plus a flag that records whether it has been set,
 * and lets Castor convert it to and from XML. A long cannot be null, so the flag is the only way
 * to tell an unset id from a real 0. setIdObject raises the flag, deleteIdObject lowers it and
 * hasIdObject reports it. isValid wraps validate, the marshal overloads write to a Writer or a SAX
 * handler, and unmarshal builds a new instance from a Reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJFormControl.
 */
@SuppressWarnings("serial")
public class DSOBJFormControl implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idObject.
     */
    private long _idObject;

    /**
     * Keeps track of whether primitive field _idObject has been set already.
     */
    private boolean _has_idObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJFormControl() {
        // A fresh instance has idObject 0 and the flag false, so hasIdObject returns false until
        // setIdObject runs.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdObject(
    ) {
        // Only the flag is cleared and the old value stays: after setIdObject(42) and then
        // deleteIdObject, hasIdObject is false while getIdObject still returns 42.
        this._has_idObject= false;
    }

    /**
     * Method hasIdObject.
     *
     * @return true if at least one IdObject has been added
     */
    public boolean hasIdObject(
    ) {
        // True exactly when setIdObject has run since construction or since the last
        // deleteIdObject.
        return this._has_idObject;
    }

    /**
     * Returns the value of field 'idObject'.
     *
     * @return the value of field 'IdObject'.
     */
    public long getIdObject(
    ) {
        // Returns the stored value whether or not it was set, and a never-set id reads as 0, so
        // check hasIdObject first.
        return this._idObject;
    }

    /**
     * Sets the value of field 'idObject'.
     *
     * @param idObject the value of field 'idObject'.
     */
    public void setIdObject(
            final long idObject) {
        this._idObject = idObject;
        // Setting the flag together with the value lets hasIdObject tell a stored 0 from an id
        // that was never set.
        this._has_idObject = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException becomes false; other exceptions are not caught.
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
     * @return the unmarshaled DSOBJFormControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is needed since Unmarshaller.unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl.class, reader);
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
        // A fresh Validator per call keeps each check independent.
        validator.validate(this);
    }

}
