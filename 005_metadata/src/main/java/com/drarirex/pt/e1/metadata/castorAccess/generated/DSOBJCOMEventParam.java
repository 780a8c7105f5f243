/*
 * Stores nine numeric values for one event parameter and lets Castor map them to and from XML.
 * Primitives cannot be null, so each field is paired with a boolean that records whether a value
 * was supplied. Every setter stores its value and raises that flag, every delete method only
 * lowers it, and every has method reports it. The getters ignore the flags and return whatever
 * number is stored. Marshalling, unmarshalling and validation all go through Castor's static
 * Marshaller and Unmarshaller and a new Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJCOMEventParam.
 */
@SuppressWarnings("serial")
public class DSOBJCOMEventParam implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idOWType.
     */
    private long _idOWType;

    /**
     * Keeps track of whether primitive field _idOWType has been set already.
     */
    private boolean _has_idOWType;

    /**
     * Field _idObject.
     */
    private long _idObject;

    /**
     * Keeps track of whether primitive field _idObject has been set already.
     */
    private boolean _has_idObject;

    /**
     * Field _idType.
     */
    private long _idType;

    /**
     * Keeps track of whether primitive field _idType has been set already.
     */
    private boolean _has_idType;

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
     * Field _nSeq.
     */
    private short _nSeq;

    /**
     * Keeps track of whether primitive field _nSeq has been set already.
     */
    private boolean _has_nSeq;

    /**
     * Field _typeKind.
     */
    private int _typeKind;

    /**
     * Keeps track of whether primitive field _typeKind has been set already.
     */
    private boolean _has_typeKind;

    /**
     * Field _wCopyWord.
     */
    private int _wCopyWord;

    /**
     * Keeps track of whether primitive field _wCopyWord has been set already.
     */
    private boolean _has_wCopyWord;

    /**
     * Field _wEvent.
     */
    private int _wEvent;

    /**
     * Keeps track of whether primitive field _wEvent has been set already.
     */
    private boolean _has_wEvent;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJCOMEventParam() {
        // Each number starts at 0 and each flag at false. A new instance therefore reports has…()
        // false for all nine fields, while every getter returns 0.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdOWType(
    ) {
        // Only the flag is cleared; _idOWType keeps its last value. Example: after setIdOWType(7)
        // and then deleteIdOWType(), hasIdOWType() gives false but getIdOWType() still gives 7.
        this._has_idOWType= false;
    }

    /**
     * Method hasIdOWType.
     *
     * @return true if at least one IdOWType has been added
     */
    public boolean hasIdOWType(
    ) {
        // The flag is a single boolean, not a count. It is true after any setIdOWType call and
        // false after deleteIdOWType, however many times either ran.
        return this._has_idOWType;
    }

    /**
     * Returns the value of field 'idOWType'.
     *
     * @return the value of field 'IdOWType'.
     */
    public long getIdOWType(
    ) {
        // Returns 0 when nothing was ever set, which looks the same as an explicit 0. Check
        // hasIdOWType first to tell the two apart.
        return this._idOWType;
    }

    /**
     * Sets the value of field 'idOWType'.
     *
     * @param idOWType the value of field 'idOWType'.
     */
    public void setIdOWType(
            final long idOWType) {
        this._idOWType = idOWType;
        // Raising the flag here is what lets hasIdOWType tell a supplied 0 from a field that was
        // never set.
        this._has_idOWType = true;
    }

    /**
     */
    public void deleteIdObject(
    ) {
        // Works like deleteIdOWType: the stored idObject survives and only the has flag drops.
        this._has_idObject= false;
    }

    /**
     * Method hasIdObject.
     *
     * @return true if at least one IdObject has been added
     */
    public boolean hasIdObject(
    ) {
        return this._has_idObject;
    }

    /**
     * Returns the value of field 'idObject'.
     *
     * @return the value of field 'IdObject'.
     */
    public long getIdObject(
    ) {
        // Returns the stored long whether or not _has_idObject is set.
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
        this._has_idObject = true;
    }

    /**
     */
    public void deleteIdType(
    ) {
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
        return this._idType;
    }

    /**
     * Sets the value of field 'idType'.
     *
     * @param idType the value of field 'idType'.
     */
    public void setIdType(
            final long idType) {
        // Any long is accepted, negative values included, because no range check is made here.
        this._idType = idType;
        this._has_idType = true;
    }

    /**
     */
    public void deleteIdType2(
    ) {
        this._has_idType2= false;
    }

    /**
     * Method hasIdType2.
     *
     * @return true if at least one IdType2 has been added
     */
    public boolean hasIdType2(
    ) {
        return this._has_idType2;
    }

    /**
     * Returns the value of field 'idType2'.
     *
     * @return the value of field 'IdType2'.
     */
    public long getIdType2(
    ) {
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
        this._has_idType2 = true;
    }

    /**
     */
    public void deleteIdType3(
    ) {
        // Lowers only the flag. A later setIdType3 overwrites the kept value and raises the flag
        // again.
        this._has_idType3= false;
    }

    /**
     * Method hasIdType3.
     *
     * @return true if at least one IdType3 has been added
     */
    public boolean hasIdType3(
    ) {
        return this._has_idType3;
    }

    /**
     * Returns the value of field 'idType3'.
     *
     * @return the value of field 'IdType3'.
     */
    public long getIdType3(
    ) {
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
        this._has_idType3 = true;
    }

    /**
     */
    public void deleteNSeq(
    ) {
        // Clears the flag for nSeq; getNSeq keeps returning the last stored short.
        this._has_nSeq= false;
    }

    /**
     * Method hasNSeq.
     *
     * @return true if at least one NSeq has been added
     */
    public boolean hasNSeq(
    ) {
        return this._has_nSeq;
    }

    /**
     * Returns the value of field 'NSeq'.
     *
     * @return the value of field 'NSeq'.
     */
    public short getNSeq(
    ) {
        return this._nSeq;
    }

    /**
     * Sets the value of field 'NSeq'.
     *
     * @param NSeq the value of field 'NSeq'.
     */
    public void setNSeq(
            final short NSeq) {
        // The parameter is a short, so a caller holding an int must cast, and values outside
        // -32768..32767 wrap. Example: (short) 40000 stores -25536.
        this._nSeq = NSeq;
        this._has_nSeq = true;
    }

    /**
     */
    public void deleteTypeKind(
    ) {
        this._has_typeKind= false;
    }

    /**
     * Method hasTypeKind.
     *
     * @return true if at least one TypeKind has been added
     */
    public boolean hasTypeKind(
    ) {
        return this._has_typeKind;
    }

    /**
     * Returns the value of field 'typeKind'.
     *
     * @return the value of field 'TypeKind'.
     */
    public int getTypeKind(
    ) {
        return this._typeKind;
    }

    /**
     * Sets the value of field 'typeKind'.
     *
     * @param typeKind the value of field 'typeKind'.
     */
    public void setTypeKind(
            final int typeKind) {
        // The flag is raised even when typeKind is 0, so hasTypeKind() is true after
        // setTypeKind(0).
        this._typeKind = typeKind;
        this._has_typeKind = true;
    }

    /**
     */
    public void deleteWCopyWord(
    ) {
        // Leaves _wCopyWord unchanged. Only the result of hasWCopyWord switches back to false.
        this._has_wCopyWord= false;
    }

    /**
     * Method hasWCopyWord.
     *
     * @return true if at least one WCopyWord has been added
     */
    public boolean hasWCopyWord(
    ) {
        return this._has_wCopyWord;
    }

    /**
     * Returns the value of field 'WCopyWord'.
     *
     * @return the value of field 'WCopyWord'.
     */
    public int getWCopyWord(
    ) {
        return this._wCopyWord;
    }

    /**
     * Sets the value of field 'WCopyWord'.
     *
     * @param WCopyWord the value of field 'WCopyWord'.
     */
    public void setWCopyWord(
            final int WCopyWord) {
        this._wCopyWord = WCopyWord;
        this._has_wCopyWord = true;
    }

    /**
     */
    public void deleteWEvent(
    ) {
        this._has_wEvent= false;
    }

    /**
     * Method hasWEvent.
     *
     * @return true if at least one WEvent has been added
     */
    public boolean hasWEvent(
    ) {
        return this._has_wEvent;
    }

    /**
     * Returns the value of field 'WEvent'.
     *
     * @return the value of field 'WEvent'.
     */
    public int getWEvent(
    ) {
        // Returns the raw int without looking at _has_wEvent.
        return this._wEvent;
    }

    /**
     * Sets the value of field 'WEvent'.
     *
     * @param WEvent the value of field 'WEvent'.
     */
    public void setWEvent(
            final int WEvent) {
        this._wEvent = WEvent;
        this._has_wEvent = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only a ValidationException is turned into false; nothing else is caught.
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
        // Castor's static Marshaller writes the current field values to out as XML. The caller
        // keeps ownership of the Writer.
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
        // Does the same as the Writer overload but sends SAX events to handler, so the output can
        // feed another XML pipeline directly.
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
     * @return the unmarshaled DSOBJCOMEventParam
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new instance from the XML in reader. The cast is sound because this class is
        // passed as the target type.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam.class, reader);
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
        // Throws ValidationException when a constraint fails instead of returning a result, which
        // isValid relies on.
        validator.validate(this);
    }

}
