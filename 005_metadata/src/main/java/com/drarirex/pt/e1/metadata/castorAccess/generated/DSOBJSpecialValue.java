/*
 * Holds a string payload and a DSOBJSpecialValueNTypeType value as a mutable bean that Castor maps
 * to and from XML. Both fields are object references, so null is the only sign that a value is
 * absent, and the setters store whatever they are given without checks. marshal writes the current
 * state through Castor's static Marshaller, and unmarshal builds a new instance from a Reader.
 * validate and isValid run Castor's Validator over the fields, so their result depends on what the
 * setters or unmarshalling stored beforehand.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJSpecialValue.
 */
@SuppressWarnings("serial")
public class DSOBJSpecialValue implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _data.
     */
    private String _data;

    /**
     * Field _nType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSOBJSpecialValueNTypeType _nType;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJSpecialValue() {
        // Both fields stay null until a setter runs or Castor fills them while unmarshalling, so a
        // freshly built object can fail validate if its schema constraints require either value.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'data'.
     *
     * @return the value of field 'Data'.
     */
    public String getData(
    ) {
        return this._data;
    }

    /**
     * Sets the value of field 'data'.
     *
     * @param data the value of field 'data'.
     */
    public void setData(
            final String data) {
        // The reference is stored as given; a null is accepted here, and any required-value check
        // happens only later in validate or while marshalling.
        this._data = data;
    }

    /**
     * Returns the value of field 'NType'.
     *
     * @return the value of field 'NType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSOBJSpecialValueNTypeType getNType(
    ) {
        return this._nType;
    }

    /**
     * Sets the value of field 'NType'.
     *
     * @param NType the value of field 'NType'.
     */
    public void setNType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSOBJSpecialValueNTypeType NType) {
        // Same contract as setData: no check on entry, and passing null clears the value.
        this._nType = NType;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // validate reports a broken constraint by throwing, and this wrapper turns only a
        // ValidationException into false; other runtime exceptions still propagate to the caller.
        try {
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
        // Castor's static marshal writes this object as XML to out; the declared
        // ValidationException means Castor can reject an object whose fields break a constraint
        // instead of writing it.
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
        // Same as the Writer form, but emits SAX events to handler, so the caller can feed the XML
        // into its own processing chain.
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
     * @return the unmarshaled DSOBJSpecialValue
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns a plain Object, so the cast is needed; the result is a new instance whose
        // fields come from the XML read from reader, not from this object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue.class, reader);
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
        // A new Validator is built on every call, so nothing carries over between checks; it
        // throws when the current field values break a constraint.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
