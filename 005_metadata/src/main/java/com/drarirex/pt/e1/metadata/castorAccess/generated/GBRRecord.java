/*
 * Holds one slot for each of seventeen record types, GBRASSIGN through GBRVAR, and maps the whole
 * holder to and from XML with Castor. Callers fill slots through the setters and read them through
 * the getters, then marshal the holder to a Writer or SAX ContentHandler, or build one from a
 * Reader with unmarshal. Every slot starts null and nothing here limits how many are set at once:
 * setting one never clears another. Unlike GBRElse, GBRSLBF and the other record types shown
 * extending GBRRecordBase, this class has no disabled flag of its own.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class GBRRecord.
 */
@SuppressWarnings("serial")
public class GBRRecord implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _GBRASSIGN.
     */
    private GBRASSIGN _GBRASSIGN;

    /**
     * Field _GBRBF.
     */
    private GBRBF _GBRBF;

    /**
     * Field _GBRCOMEvent.
     */
    private GBRCOMEvent _GBRCOMEvent;

    /**
     * Field _GBRCOMMENT.
     */
    private GBRCOMMENT _GBRCOMMENT;

    /**
     * Field _GBRCRIT.
     */
    private GBRCRIT _GBRCRIT;

    /**
     * Field _GBRElse.
     */
    private GBRElse _GBRElse;

    /**
     * Field _GBREndIf.
     */
    private GBREndIf _GBREndIf;

    /**
     * Field _GBREndWhile.
     */
    private GBREndWhile _GBREndWhile;

    /**
     * Field _GBREvent.
     */
    private GBREvent _GBREvent;

    /**
     * Field _GBRFI.
     */
    private GBRFI _GBRFI;

    /**
     * Field _GBRFileIOOp.
     */
    private GBRFileIOOp _GBRFileIOOp;

    /**
     * Field _GBRINTERFACEVAR.
     */
    private GBRINTERFACEVAR _GBRINTERFACEVAR;

    /**
     * Field _GBRINVOKE.
     */
    private GBRINVOKE _GBRINVOKE;

    /**
     * Field _GBROPTIONS.
     */
    private GBROPTIONS _GBROPTIONS;

    /**
     * Field _GBRRI.
     */
    private GBRRI _GBRRI;

    /**
     * Field _GBRSLBF.
     */
    private GBRSLBF _GBRSLBF;

    /**
     * Field _GBRVAR.
     */
    private GBRVAR _GBRVAR;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRRecord() {
        // The constructor sets nothing, so all seventeen slots are null until a setter or
        // unmarshal fills them.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'GBRASSIGN'.
     *
     * @return the value of field 'GBRASSIGN'.
     */
    public GBRASSIGN getGBRASSIGN(
    ) {
        // Returns the stored reference, not a copy, so changes made through it show up in this
        // record; null means the slot was never set or was set to null.
        return this._GBRASSIGN;
    }

    /**
     * Sets the value of field 'GBRASSIGN'.
     *
     * @param GBRASSIGN the value of field 'GBRASSIGN'.
     */
    public void setGBRASSIGN(
            final GBRASSIGN GBRASSIGN) {
        // Stores the argument as given, with no null check; passing null empties the slot.
        this._GBRASSIGN = GBRASSIGN;
    }

    /**
     * Returns the value of field 'GBRBF'.
     *
     * @return the value of field 'GBRBF'.
     */
    public GBRBF getGBRBF(
    ) {
        return this._GBRBF;
    }

    /**
     * Sets the value of field 'GBRBF'.
     *
     * @param GBRBF the value of field 'GBRBF'.
     */
    public void setGBRBF(
            final GBRBF GBRBF) {
        // Each setter touches only its own slot, so calling setGBRBF after setGBRASSIGN leaves
        // both filled.
        this._GBRBF = GBRBF;
    }

    /**
     * Returns the value of field 'GBRCOMEvent'.
     *
     * @return the value of field 'GBRCOMEvent'.
     */
    public GBRCOMEvent getGBRCOMEvent(
    ) {
        return this._GBRCOMEvent;
    }

    /**
     * Sets the value of field 'GBRCOMEvent'.
     *
     * @param GBRCOMEvent the value of field 'GBRCOMEvent'.
     */
    public void setGBRCOMEvent(
            final GBRCOMEvent GBRCOMEvent) {
        // setGBRCOMEvent and setGBRCOMMENT fill different fields; the similar names share no
        // state.
        this._GBRCOMEvent = GBRCOMEvent;
    }

    /**
     * Returns the value of field 'GBRCOMMENT'.
     *
     * @return the value of field 'GBRCOMMENT'.
     */
    public GBRCOMMENT getGBRCOMMENT(
    ) {
        return this._GBRCOMMENT;
    }

    /**
     * Sets the value of field 'GBRCOMMENT'.
     *
     * @param GBRCOMMENT the value of field 'GBRCOMMENT'.
     */
    public void setGBRCOMMENT(
            final GBRCOMMENT GBRCOMMENT) {
        this._GBRCOMMENT = GBRCOMMENT;
    }

    /**
     * Returns the value of field 'GBRCRIT'.
     *
     * @return the value of field 'GBRCRIT'.
     */
    public GBRCRIT getGBRCRIT(
    ) {
        return this._GBRCRIT;
    }

    /**
     * Sets the value of field 'GBRCRIT'.
     *
     * @param GBRCRIT the value of field 'GBRCRIT'.
     */
    public void setGBRCRIT(
            final GBRCRIT GBRCRIT) {
        this._GBRCRIT = GBRCRIT;
    }

    /**
     * Returns the value of field 'GBRElse'.
     *
     * @return the value of field 'GBRElse'.
     */
    public GBRElse getGBRElse(
    ) {
        // GBRElse extends GBRRecordBase, so the object handed back carries its own disabled flag
        // and has-flag; reading or changing them goes through that object, not through this
        // holder.
        return this._GBRElse;
    }

    /**
     * Sets the value of field 'GBRElse'.
     *
     * @param GBRElse the value of field 'GBRElse'.
     */
    public void setGBRElse(
            final GBRElse GBRElse) {
        // The reference is kept without copying, so one GBRElse instance stored in several records
        // is shared, and a change to it shows in each.
        this._GBRElse = GBRElse;
    }

    /**
     * Returns the value of field 'GBREndIf'.
     *
     * @return the value of field 'GBREndIf'.
     */
    public GBREndIf getGBREndIf(
    ) {
        // This slot is independent of the GBRElse one: both can be non-null together, and nothing
        // in this class pairs them.
        return this._GBREndIf;
    }

    /**
     * Sets the value of field 'GBREndIf'.
     *
     * @param GBREndIf the value of field 'GBREndIf'.
     */
    public void setGBREndIf(
            final GBREndIf GBREndIf) {
        this._GBREndIf = GBREndIf;
    }

    /**
     * Returns the value of field 'GBREndWhile'.
     *
     * @return the value of field 'GBREndWhile'.
     */
    public GBREndWhile getGBREndWhile(
    ) {
        return this._GBREndWhile;
    }

    /**
     * Sets the value of field 'GBREndWhile'.
     *
     * @param GBREndWhile the value of field 'GBREndWhile'.
     */
    public void setGBREndWhile(
            final GBREndWhile GBREndWhile) {
        this._GBREndWhile = GBREndWhile;
    }

    /**
     * Returns the value of field 'GBREvent'.
     *
     * @return the value of field 'GBREvent'.
     */
    public GBREvent getGBREvent(
    ) {
        // Like the other getters it never creates a value; a record built with the no-argument
        // constructor returns null here until setGBREvent is called.
        return this._GBREvent;
    }

    /**
     * Sets the value of field 'GBREvent'.
     *
     * @param GBREvent the value of field 'GBREvent'.
     */
    public void setGBREvent(
            final GBREvent GBREvent) {
        this._GBREvent = GBREvent;
    }

    /**
     * Returns the value of field 'GBRFI'.
     *
     * @return the value of field 'GBRFI'.
     */
    public GBRFI getGBRFI(
    ) {
        return this._GBRFI;
    }

    /**
     * Sets the value of field 'GBRFI'.
     *
     * @param GBRFI the value of field 'GBRFI'.
     */
    public void setGBRFI(
            final GBRFI GBRFI) {
        this._GBRFI = GBRFI;
    }

    /**
     * Returns the value of field 'GBRFileIOOp'.
     *
     * @return the value of field 'GBRFileIOOp'.
     */
    public GBRFileIOOp getGBRFileIOOp(
    ) {
        return this._GBRFileIOOp;
    }

    /**
     * Sets the value of field 'GBRFileIOOp'.
     *
     * @param GBRFileIOOp the value of field 'GBRFileIOOp'.
     */
    public void setGBRFileIOOp(
            final GBRFileIOOp GBRFileIOOp) {
        // Like every setter here, it returns nothing and checks nothing; call isValid or validate
        // afterwards to check the whole record.
        this._GBRFileIOOp = GBRFileIOOp;
    }

    /**
     * Returns the value of field 'GBRINTERFACEVAR'.
     *
     * @return the value of field 'GBRINTERFACEVAR'.
     */
    public GBRINTERFACEVAR getGBRINTERFACEVAR(
    ) {
        return this._GBRINTERFACEVAR;
    }

    /**
     * Sets the value of field 'GBRINTERFACEVAR'.
     *
     * @param GBRINTERFACEVAR the value of field 'GBRINTERFACEVAR'.
     */
    public void setGBRINTERFACEVAR(
            final GBRINTERFACEVAR GBRINTERFACEVAR) {
        this._GBRINTERFACEVAR = GBRINTERFACEVAR;
    }

    /**
     * Returns the value of field 'GBRINVOKE'.
     *
     * @return the value of field 'GBRINVOKE'.
     */
    public GBRINVOKE getGBRINVOKE(
    ) {
        return this._GBRINVOKE;
    }

    /**
     * Sets the value of field 'GBRINVOKE'.
     *
     * @param GBRINVOKE the value of field 'GBRINVOKE'.
     */
    public void setGBRINVOKE(
            final GBRINVOKE GBRINVOKE) {
        this._GBRINVOKE = GBRINVOKE;
    }

    /**
     * Returns the value of field 'GBROPTIONS'.
     *
     * @return the value of field 'GBROPTIONS'.
     */
    public GBROPTIONS getGBROPTIONS(
    ) {
        return this._GBROPTIONS;
    }

    /**
     * Sets the value of field 'GBROPTIONS'.
     *
     * @param GBROPTIONS the value of field 'GBROPTIONS'.
     */
    public void setGBROPTIONS(
            final GBROPTIONS GBROPTIONS) {
        this._GBROPTIONS = GBROPTIONS;
    }

    /**
     * Returns the value of field 'GBRRI'.
     *
     * @return the value of field 'GBRRI'.
     */
    public GBRRI getGBRRI(
    ) {
        // getGBRRI and getGBRFI read separate fields, and either may be null on its own.
        return this._GBRRI;
    }

    /**
     * Sets the value of field 'GBRRI'.
     *
     * @param GBRRI the value of field 'GBRRI'.
     */
    public void setGBRRI(
            final GBRRI GBRRI) {
        this._GBRRI = GBRRI;
    }

    /**
     * Returns the value of field 'GBRSLBF'.
     *
     * @return the value of field 'GBRSLBF'.
     */
    public GBRSLBF getGBRSLBF(
    ) {
        // The GBRSLBF returned carries its own DSOBJCollection, eFuncType and summary text; this
        // holder only keeps the reference.
        return this._GBRSLBF;
    }

    /**
     * Sets the value of field 'GBRSLBF'.
     *
     * @param GBRSLBF the value of field 'GBRSLBF'.
     */
    public void setGBRSLBF(
            final GBRSLBF GBRSLBF) {
        this._GBRSLBF = GBRSLBF;
    }

    /**
     * Returns the value of field 'GBRVAR'.
     *
     * @return the value of field 'GBRVAR'.
     */
    public GBRVAR getGBRVAR(
    ) {
        return this._GBRVAR;
    }

    /**
     * Sets the value of field 'GBRVAR'.
     *
     * @param GBRVAR the value of field 'GBRVAR'.
     */
    public void setGBRVAR(
            final GBRVAR GBRVAR) {
        // Like the other setters it replaces any earlier GBRVAR without returning it, so the old
        // value is lost to this record unless the caller kept it.
        this._GBRVAR = GBRVAR;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // validate is declared in this class, so the check runs against GBRRecord; a
            // ValidationException yields false and other exceptions propagate.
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
        // Castor writes this holder as the root element and its slot objects as nested content;
        // errors arrive as the declared MarshalException or ValidationException.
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
        // Same output as the Writer overload, delivered as SAX events to the handler, with
        // IOException also declared.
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
     * @return the unmarshaled GBRRecord
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a GBRRecord and fills whichever slots the XML provides, while the rest
        // keep the null the constructor leaves; the cast narrows the Object Castor returns.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord.class, reader);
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
        // A new Validator is built per call; whatever it checks for this holder comes from
        // Castor's rules for GBRRecord, not from code in this class.
        validator.validate(this);
    }

}
