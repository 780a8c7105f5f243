/*
 * Holds a parameter record made of a DSOBJ reference, a long idItem with a presence flag, and two
 * enumerated values of types EVDT and CopyWord, and carries it to and from XML with Castor. The
 * enumerated fields start at their "Undefined" and "UNDEFINED" values rather than null, while
 * DSOBJ starts null and idItem starts unset. setIdItem raises the idItem flag and deleteIdItem
 * lowers it without touching the stored number. Objects are built by the constructor or the static
 * unmarshal, checked by validate or isValid, and written by the marshal overloads.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class ERPARAM.
 */
@SuppressWarnings("serial")
public class ERPARAM implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSOBJ.
     */
    private DSOBJ _DSOBJ;

    /**
     * Field _idItem.
     */
    private long _idItem;

    /**
     * Keeps track of whether primitive field _idItem has been set already.
     */
    private boolean _has_idItem;

    /**
     * Field _idType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _idType = com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT.fromValue("Undefined");

    /**
     * Field _wCopyWord.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord _wCopyWord = com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord.fromValue("UNDEFINED");


      //----------------/
     //- Constructors -/
    //----------------/

    public ERPARAM() {
        // Runs before the setter calls below, and by then the field initializers have already
        // assigned both enumerated defaults.
        super();
        // Sets the copy word to its "UNDEFINED" value, spelled in capitals; the two enumeration
        // types use differently cased strings, so each literal must be kept exactly as written.
        this.setWCopyWord(com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord.fromValue("UNDEFINED"));
        // Sets the id type to its "Undefined" value, written in mixed case, unlike the copy word
        // default above.
        this.setIdType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT.fromValue("Undefined"));

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'DSOBJ'.
     *
     * @return the value of field 'DSOBJ'.
     */
    public DSOBJ getDSOBJ(
    ) {
        // Returns the stored reference, or null when no DSOBJ has been set.
        return this._DSOBJ;
    }

    /**
     * Sets the value of field 'DSOBJ'.
     *
     * @param DSOBJ the value of field 'DSOBJ'.
     */
    public void setDSOBJ(
            final DSOBJ DSOBJ) {
        // Stores the reference without copying; null clears it.
        this._DSOBJ = DSOBJ;
    }

    /**
     */
    public void deleteIdItem(
    ) {
        // Lowers the presence flag only; getIdItem keeps returning the last value set, for example
        // 42 after setIdItem(42) then deleteIdItem().
        this._has_idItem= false;
    }

    /**
     * Method hasIdItem.
     *
     * @return true if at least one IdItem has been added
     */
    public boolean hasIdItem(
    ) {
        // False on a new object, so a caller can tell an unset idItem from an explicit
        // setIdItem(0).
        return this._has_idItem;
    }

    /**
     * Returns the value of field 'idItem'.
     *
     * @return the value of field 'IdItem'.
     */
    public long getIdItem(
    ) {
        // Returns the raw long, which is 0 before any set; pair it with hasIdItem when absence
        // matters.
        return this._idItem;
    }

    /**
     * Sets the value of field 'idItem'.
     *
     * @param idItem the value of field 'idItem'.
     */
    public void setIdItem(
            final long idItem) {
        // Any long is accepted without a range check.
        this._idItem = idItem;
        // Raised with every set so that hasIdItem reflects the most recent setIdItem call.
        this._has_idItem = true;
    }

    /**
     * Returns the value of field 'idType'.
     *
     * @return the value of field 'IdType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getIdType(
    ) {
        // Not null on a new object, because the constructor and the field initializer both assign
        // the "Undefined" value; it becomes null only if null is passed to setIdType.
        return this._idType;
    }

    /**
     * Sets the value of field 'idType'.
     *
     * @param idType the value of field 'idType'.
     */
    public void setIdType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT idType) {
        // Accepts null with no check, which replaces the "Undefined" default with no value at all.
        this._idType = idType;
    }

    /**
     * Returns the value of field 'WCopyWord'.
     *
     * @return the value of field 'WCopyWord'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord getWCopyWord(
    ) {
        // Holds the "UNDEFINED" copy word until setWCopyWord replaces it.
        return this._wCopyWord;
    }

    /**
     * Sets the value of field 'WCopyWord'.
     *
     * @param WCopyWord the value of field 'WCopyWord'.
     */
    public void setWCopyWord(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord WCopyWord) {
        // Stores whatever is passed, including null, with no fallback to the default.
        this._wCopyWord = WCopyWord;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // The result depends only on whether validate throws.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException is mapped to false; other exceptions still reach the
            // caller.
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
        // Castor's static Marshaller writes the object as XML to the writer, which remains open
        // for the caller.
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
        // Emits the same content as SAX events to the handler instead of text.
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
     * @return the unmarshaled ERPARAM
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class argument makes Castor create an ERPARAM, so the cast matches its result.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM.class, reader);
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
        // Each call creates its own Validator, so validation keeps no shared state.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
