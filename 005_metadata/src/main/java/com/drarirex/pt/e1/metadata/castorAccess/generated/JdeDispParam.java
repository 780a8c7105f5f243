/*
 * Holds an ERParamCOM reference plus two long fields and one int field, and maps them to and from
 * XML through Castor. Each primitive has a companion flag: its setter stores the number and raises
 * the flag, its delete method lowers only the flag, and its has method reports the flag. Because
 * primitives default to 0, the flags are the only way to tell a stored 0 from a value never set.
 * marshal, the static unmarshal and validate all work on the current fields and flags.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class JdeDispParam.
 */
@SuppressWarnings("serial")
public class JdeDispParam implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _ERParamCOM.
     */
    private ERParamCOM _ERParamCOM;

    /**
     * Field _idType2.
     */
    private long _idType2;

    /**
     * Keeps track of whether primitive field _idType2 has been set already.
     */
    private boolean _has_idType2;

    /**
     * Field _idType3.
     */
    private long _idType3;

    /**
     * Keeps track of whether primitive field _idType3 has been set already.
     */
    private boolean _has_idType3;

    /**
     * Field _typeKind.
     */
    private int _typeKind;

    /**
     * Keeps track of whether primitive field _typeKind has been set already.
     */
    private boolean _has_typeKind;


      //----------------/
     //- Constructors -/
    //----------------/

    public JdeDispParam() {
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'ERParamCOM'.
     *
     * @return the value of field 'ERParamCOM'.
     */
    public ERParamCOM getERParamCOM(
    ) {
        // Returns the held reference itself, null until set, so changes made through it show up in
        // this object.
        return this._ERParamCOM;
    }

    /**
     * Sets the value of field 'ERParamCOM'.
     *
     * @param ERParamCOM the value of field 'ERParamCOM'.
     */
    public void setERParamCOM(
            final ERParamCOM ERParamCOM) {
        // Kept by reference, not copied, so later changes to the ERParamCOM show up here and in
        // what marshal writes.
        this._ERParamCOM = ERParamCOM;
    }

    /**
     */
    public void deleteIdType2(
    ) {
        // Lowers only the flag; _idType2 keeps its number, so after setIdType2(5) then
        // deleteIdType2(), getIdType2 still returns 5.
        this._has_idType2= false;
    }

    /**
     * Method hasIdType2.
     *
     * @return true if at least one IdType2 has been added
     */
    public boolean hasIdType2(
    ) {
        // False on a new object and after deleteIdType2; true after any setIdType2, including 0.
        return this._has_idType2;
    }

    /**
     * Returns the value of field 'idType2'.
     *
     * @return the value of field 'IdType2'.
     */
    public long getIdType2(
    ) {
        // Returns 0 when nothing was ever set, the same as a stored 0; use hasIdType2 to tell them
        // apart.
        return this._idType2;
    }

    /**
     * Sets the value of field 'idType2'.
     *
     * @param idType2 the value of field 'idType2'.
     */
    public void setIdType2(
            final long idType2) {
        this._idType2 = idType2;
        // Raising the flag with the value is what lets hasIdType2 report a stored 0 as present.
        this._has_idType2 = true;
    }

    /**
     */
    public void deleteIdType3(
    ) {
        // Works like deleteIdType2: the flag drops but the old number stays in _idType3.
        this._has_idType3= false;
    }

    /**
     * Method hasIdType3.
     *
     * @return true if at least one IdType3 has been added
     */
    public boolean hasIdType3(
    ) {
        // Reads only the flag, so it is independent of the numeric value in _idType3.
        return this._has_idType3;
    }

    /**
     * Returns the value of field 'idType3'.
     *
     * @return the value of field 'IdType3'.
     */
    public long getIdType3(
    ) {
        // Returns 0 for an unset value; hasIdType3 tells that apart from a stored 0.
        return this._idType3;
    }

    /**
     * Sets the value of field 'idType3'.
     *
     * @param idType3 the value of field 'idType3'.
     */
    public void setIdType3(
            final long idType3) {
        this._idType3 = idType3;
        // The flag must be raised here, or hasIdType3 would report a value that was just set as
        // absent.
        this._has_idType3 = true;
    }

    /**
     */
    public void deleteTypeKind(
    ) {
        // Clears only the flag, so getTypeKind keeps returning the last number set, e.g. 3 after
        // setTypeKind(3) then deleteTypeKind().
        this._has_typeKind= false;
    }

    /**
     * Method hasTypeKind.
     *
     * @return true if at least one TypeKind has been added
     */
    public boolean hasTypeKind(
    ) {
        // Reports the flag alone: false on a new object and after deleteTypeKind, true after any
        // setTypeKind.
        return this._has_typeKind;
    }

    /**
     * Returns the value of field 'typeKind'.
     *
     * @return the value of field 'TypeKind'.
     */
    public int getTypeKind(
    ) {
        // Returns 0 for an unset value as well as a stored 0; hasTypeKind tells the two apart.
        return this._typeKind;
    }

    /**
     * Sets the value of field 'typeKind'.
     *
     * @param typeKind the value of field 'typeKind'.
     */
    public void setTypeKind(
            final int typeKind) {
        this._typeKind = typeKind;
        // Setting the flag alongside the value keeps hasTypeKind in step with the last setter
        // call.
        this._has_typeKind = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false; other exceptions from the validator
            // propagate.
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
        // Writes the reference field and the three numbers with their flags to out through
        // Castor's static Marshaller.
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
        // Does the same as the Writer overload but emits SAX events to the handler.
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
     * @return the unmarshaled JdeDispParam
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new JdeDispParam built by Castor from the reader. The cast is needed because
        // Unmarshaller.unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam.class, reader);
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
        // A new Validator on each call, so no validation state carries over between calls.
        validator.validate(this);
    }

}
