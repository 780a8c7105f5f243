/*
 * Wraps a single int value as a Castor-bindable bean. A boolean flag next to the int records
 * whether a value was given, since an unset int and a set 0 read the same. setIValue raises the
 * flag, deleteIValue lowers it, and getIValue returns the number regardless of it. Marshal,
 * unmarshal and validate hand the object to Castor's static Marshaller, Unmarshaller and a fresh
 * Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJInteger.
 */
@SuppressWarnings("serial")
public class DSOBJInteger implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _iValue.
     */
    private int _iValue;

    /**
     * Keeps track of whether primitive field _iValue has been set already.
     */
    private boolean _has_iValue;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJInteger() {
        // The value starts at 0 and the flag starts false.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIValue(
    ) {
        // Only the flag changes: after setIValue(5) then deleteIValue(), getIValue() still gives
        // 5.
        this._has_iValue= false;
    }

    /**
     * Method hasIValue.
     *
     * @return true if at least one IValue has been added
     */
    public boolean hasIValue(
    ) {
        // A single-value flag, true from setIValue until deleteIValue.
        return this._has_iValue;
    }

    /**
     * Returns the value of field 'IValue'.
     *
     * @return the value of field 'IValue'.
     */
    public int getIValue(
    ) {
        // Returns 0 when nothing was ever set; pair it with hasIValue to tell unset from 0.
        return this._iValue;
    }

    /**
     * Sets the value of field 'IValue'.
     *
     * @param IValue the value of field 'IValue'.
     */
    public void setIValue(
            final int IValue) {
        this._iValue = IValue;
        // Any int, 0 and negatives included, is stored and marked present.
        this._has_iValue = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // isValid swallows only ValidationException; runtime exceptions from validate reach
            // the caller.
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
        // Passes this object to Castor together with the caller's writer; an object that fails
        // validation can make this throw.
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
        // The handler variant delivers SAX events and adds IOException to the possible failures.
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
     * @return the unmarshaled DSOBJInteger
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a fresh DSOBJInteger from the reader; the Class argument sets the type that the
        // cast expects.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger.class, reader);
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
        // Each call makes its own Validator, so nothing is shared across calls.
        validator.validate(this);
    }

}
