/*
 * Holds one literal value and its attached settings as a Castor-bindable bean: two object
 * references (ERDDOverrides and ERLogFont), an EVDT value from the types package, a long literal
 * id, an int literal and a string literal. The references and the string count as unset when null.
 * The long and int each carry a boolean presence flag that their setter raises and their delete
 * method lowers, leaving the number in place. Nothing ties the fields together, so any mix may be
 * set. The XML methods hand the whole bean to Castor's Marshaller, Unmarshaller and a fresh
 * Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJLiteralItem.
 */
@SuppressWarnings("serial")
public class DSOBJLiteralItem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _ERDDOverrides.
     */
    private ERDDOverrides _ERDDOverrides;

    /**
     * Field _ERLogFont.
     */
    private ERLogFont _ERLogFont;

    /**
     * Field _idEVDT.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _idEVDT;

    /**
     * Field _literalID.
     */
    private long _literalID;

    /**
     * Keeps track of whether primitive field _literalID has been set already.
     */
    private boolean _has_literalID;

    /**
     * Field _literalInt.
     */
    private int _literalInt;

    /**
     * Keeps track of whether primitive field _literalInt has been set already.
     */
    private boolean _has_literalInt;

    /**
     * Field _literalString.
     */
    private String _literalString;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJLiteralItem() {
        // The references and the string start null; the long and the int start at 0 with their
        // flags false.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'ERDDOverrides'.
     *
     * @return the value of field 'ERDDOverrides'.
     */
    public ERDDOverrides getERDDOverrides(
    ) {
        // Returns the held object, not a copy; null when unset.
        return this._ERDDOverrides;
    }

    /**
     * Sets the value of field 'ERDDOverrides'.
     *
     * @param ERDDOverrides the value of field 'ERDDOverrides'.
     */
    public void setERDDOverrides(
            final ERDDOverrides ERDDOverrides) {
        // Stores the caller's reference as is; null clears it.
        this._ERDDOverrides = ERDDOverrides;
    }

    /**
     * Returns the value of field 'ERLogFont'.
     *
     * @return the value of field 'ERLogFont'.
     */
    public ERLogFont getERLogFont(
    ) {
        // Null when no font was set; edits made through the returned object change this item.
        return this._ERLogFont;
    }

    /**
     * Sets the value of field 'ERLogFont'.
     *
     * @param ERLogFont the value of field 'ERLogFont'.
     */
    public void setERLogFont(
            final ERLogFont ERLogFont) {
        // No copy is made and nothing is checked; the next set replaces the reference.
        this._ERLogFont = ERLogFont;
    }

    /**
     * Returns the value of field 'idEVDT'.
     *
     * @return the value of field 'IdEVDT'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getIdEVDT(
    ) {
        // An unset EVDT reads as null, since this field has no presence flag.
        return this._idEVDT;
    }

    /**
     * Sets the value of field 'idEVDT'.
     *
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT idEVDT) {
        // Accepts null, which leaves the item without an EVDT.
        this._idEVDT = idEVDT;
    }

    /**
     */
    public void deleteLiteralID(
    ) {
        // Lowers only the flag: after setLiteralID(10) then deleteLiteralID(), getLiteralID()
        // still returns 10 but hasLiteralID() is false.
        this._has_literalID= false;
    }

    /**
     * Method hasLiteralID.
     *
     * @return true if at least one LiteralID has been added
     */
    public boolean hasLiteralID(
    ) {
        // One flag, not a count: true from setLiteralID until deleteLiteralID.
        return this._has_literalID;
    }

    /**
     * Returns the value of field 'literalID'.
     *
     * @return the value of field 'LiteralID'.
     */
    public long getLiteralID(
    ) {
        // Returns 0 for an id that was never set; use hasLiteralID to tell that apart from a real
        // 0.
        return this._literalID;
    }

    /**
     * Sets the value of field 'literalID'.
     *
     * @param literalID the value of field 'literalID'.
     */
    public void setLiteralID(
            final long literalID) {
        this._literalID = literalID;
        // Raised for every value, 0 included, which is what marks the id as given.
        this._has_literalID = true;
    }

    /**
     */
    public void deleteLiteralInt(
    ) {
        // As with the id, only presence is cleared; _literalInt keeps its last value.
        this._has_literalInt= false;
    }

    /**
     * Method hasLiteralInt.
     *
     * @return true if at least one LiteralInt has been added
     */
    public boolean hasLiteralInt(
    ) {
        // True only between setLiteralInt and deleteLiteralInt.
        return this._has_literalInt;
    }

    /**
     * Returns the value of field 'literalInt'.
     *
     * @return the value of field 'LiteralInt'.
     */
    public int getLiteralInt(
    ) {
        // Reads 0 when unset, so check hasLiteralInt first.
        return this._literalInt;
    }

    /**
     * Sets the value of field 'literalInt'.
     *
     * @param literalInt the value of field 'literalInt'.
     */
    public void setLiteralInt(
            final int literalInt) {
        this._literalInt = literalInt;
        // Any int is stored and marked present; no range is checked.
        this._has_literalInt = true;
    }

    /**
     * Returns the value of field 'literalString'.
     *
     * @return the value of field 'LiteralString'.
     */
    public String getLiteralString(
    ) {
        // Null means unset, so a string set to null can't be told apart from one never set.
        return this._literalString;
    }

    /**
     * Sets the value of field 'literalString'.
     *
     * @param literalString the value of field 'literalString'.
     */
    public void setLiteralString(
            final String literalString) {
        // Independent of the int and id fields; setting a string doesn't clear them.
        this._literalString = literalString;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only a ValidationException becomes false; other exceptions escape.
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
        // Passes this object with its references to Castor; a validation failure is one declared
        // way the write can stop.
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
        // SAX variant: events go to the handler, and an IOException may also surface.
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
     * @return the unmarshaled DSOBJLiteralItem
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralItem unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The Class argument fixes the built type as DSOBJLiteralItem, so the cast holds.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralItem) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralItem.class, reader);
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
        // A fresh Validator is made per call and keeps no state between checks.
        validator.validate(this);
    }

}
