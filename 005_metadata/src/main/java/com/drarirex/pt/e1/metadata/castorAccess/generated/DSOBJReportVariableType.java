/*
 * Holds a report variable as two long identifiers, idSection and idVariable, and serves as the
 * parent of DSOBJReportVariable and DSOBJPrevReportVariable, which add no fields. Each id is a
 * primitive long paired with a boolean flag: its setter raises the flag, its delete method lowers
 * it, and its has method reports it. The getter returns the stored number whether or not the flag
 * is up. Instances are filled through the setters or through unmarshal, checked with isValid or
 * validate, and written with marshal to a Writer or a SAX ContentHandler.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJReportVariableType.
 */
@SuppressWarnings("serial")
public class DSOBJReportVariableType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idSection.
     */
    private long _idSection;

    /**
     * Keeps track of whether primitive field _idSection has been set already.
     */
    private boolean _has_idSection;

    /**
     * Field _idVariable.
     */
    private long _idVariable;

    /**
     * Keeps track of whether primitive field _idVariable has been set already.
     */
    private boolean _has_idVariable;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJReportVariableType() {
        // Both ids start at the long default of 0 with their flags false, and subclasses inherit
        // this starting state.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdSection(
    ) {
        // Clears only the flag: after setIdSection(3) and then deleteIdSection, hasIdSection is
        // false but getIdSection still returns 3.
        this._has_idSection= false;
    }

    /**
     * Method hasIdSection.
     *
     * @return true if at least one IdSection has been added
     */
    public boolean hasIdSection(
    ) {
        // Tells an explicit 0 from an unset id, since getIdSection reads 0 in both cases.
        return this._has_idSection;
    }

    /**
     * Returns the value of field 'idSection'.
     *
     * @return the value of field 'IdSection'.
     */
    public long getIdSection(
    ) {
        // Returns the raw field with no check of the flag, so use hasIdSection first when unset
        // must differ from 0.
        return this._idSection;
    }

    /**
     * Sets the value of field 'idSection'.
     *
     * @param idSection the value of field 'idSection'.
     */
    public void setIdSection(
            final long idSection) {
        // Any long is accepted, including 0 and negative values, and a later call replaces the
        // earlier value.
        this._idSection = idSection;
        // Without this line, hasIdSection would stay false after a set.
        this._has_idSection = true;
    }

    /**
     */
    public void deleteIdVariable(
    ) {
        // Keeps the last idVariable number and makes only hasIdVariable return false; idSection is
        // not affected.
        this._has_idVariable= false;
    }

    /**
     * Method hasIdVariable.
     *
     * @return true if at least one IdVariable has been added
     */
    public boolean hasIdVariable(
    ) {
        // Independent of the idSection flag: an object can have its variable id set while its
        // section id is not.
        return this._has_idVariable;
    }

    /**
     * Returns the value of field 'idVariable'.
     *
     * @return the value of field 'IdVariable'.
     */
    public long getIdVariable(
    ) {
        // Returns 0 on a new object, and after a delete it returns the last value set, so consult
        // hasIdVariable first.
        return this._idVariable;
    }

    /**
     * Sets the value of field 'idVariable'.
     *
     * @param idVariable the value of field 'idVariable'.
     */
    public void setIdVariable(
            final long idVariable) {
        // Any long is accepted, and calling again simply overwrites the value.
        this._idVariable = idVariable;
        // Raising the flag here is what makes the value count as present for hasIdVariable.
        this._has_idVariable = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // A ValidationException becomes false and its message is dropped; other exceptions pass
        // through.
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
        // Castor's Marshaller writes this object to out as XML and throws MarshalException or
        // ValidationException on failure.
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
        // Does the same marshalling as the Writer overload, delivered as SAX events to handler.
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
     * @return the unmarshaled DSOBJReportVariableType
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariableType unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Always builds this parent type, even when the XML describes a subclass element; call the
        // subclass's own unmarshal to get that subclass.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariableType) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariableType.class, reader);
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
        // A new Validator is created for each call, and failure is signalled only by a thrown
        // ValidationException.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
