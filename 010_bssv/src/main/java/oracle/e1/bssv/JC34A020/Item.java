/*
 * Carries one record of the JC34A020 services as String pairs. Each value field, such as
 * szShipDateOut, has a companion with the same name plus RefValue, and all thirty-two fields are
 * set and read independently. Unlike the JC011500 value objects, this class extends no base class
 * and has no constructor logic, no reset and no equals. Two Items are therefore equal only when
 * they are the same object, and a reused Item keeps every value until it is set again.
 */
package oracle.e1.bssv.JC34A020;

/**
 * Item of the JC34A020 business services, with the members that their callers use.
 */
public class Item {
    /**
     * Setting a value field never touches its RefValue companion or any other field, so a caller
     * that needs both must set both. A new Item holds null in every field.
     */
    private String szArrivalSetNameOut;
    private String szArrivalSetNameOutRefValue;
    /**
     * Dates are held as text in whatever form the caller sets; nothing here parses, checks or
     * orders them.
     */
    private String szArrivalDateOut;
    private String szArrivalDateOutRefValue;
    /**
     * The error code and error text are separate fields with no link kept between them, so setting
     * a new code on a reused Item leaves the old text in place.
     */
    private String szErrorCodeOut;
    private String szErrorCodeOutRefValue;
    private String szErrorTextOut;
    private String szErrorTextOutRefValue;
    /**
     * The group dates are fields of their own; nothing derives them from the per-line ship and
     * arrival dates, or the reverse.
     */
    private String szGroupArrivalDateOut;
    private String szGroupArrivalDateOutRefValue;
    private String szGroupShipDateOut;
    private String szGroupShipDateOutRefValue;
    private String szIdentifierOut;
    private String szIdentifierOutRefValue;
    private String szInventoryItemNameOut;
    private String szInventoryItemNameOutRefValue;
    /**
     * Unit and quantity are both text and stored apart, with no conversion or number check here. A
     * quantity such as 12.5 stays exactly the string the caller gave.
     */
    private String szQuantityUOMOut;
    private String szQuantityUOMOutRefValue;
    private String szRequestItemNameOut;
    private String szRequestItemNameOutRefValue;
    private String szRequestedDateQuantityOut;
    private String szRequestedDateQuantityOutRefValue;
    /**
     * The only pair without the Out ending; its accessors follow the lowercase getsz and setsz
     * spelling used after the first pair.
     */
    private String szSessionId;
    private String szSessionIdRefValue;
    private String szShipDateOut;
    private String szShipDateOutRefValue;
    private String szShipMethodOut;
    private String szShipMethodOutRefValue;
    private String szShipSetNameOut;
    private String szShipSetNameOutRefValue;
    private String szSourceOrganizationCodeOut;
    private String szSourceOrganizationCodeOutRefValue;

    /**
     * Only this first pair is spelled getSz and setSz with a capital S. Every later accessor keeps
     * a lowercase sz, such as getszShipDateOut, so callers must match each spelling exactly.
     */
    public String getSzArrivalSetNameOut() {
        return szArrivalSetNameOut;
    }

    public void setSzArrivalSetNameOut(String szArrivalSetNameOut) {
        this.szArrivalSetNameOut = szArrivalSetNameOut;
    }

    public String getSzArrivalSetNameOutRefValue() {
        return szArrivalSetNameOutRefValue;
    }

    public void setSzArrivalSetNameOutRefValue(String szArrivalSetNameOutRefValue) {
        this.szArrivalSetNameOutRefValue = szArrivalSetNameOutRefValue;
    }

    /**
     * There is no getSzArrivalDateOut with a capital S; a call spelled that way does not compile.
     */
    public String getszArrivalDateOut() {
        return szArrivalDateOut;
    }

    public void setszArrivalDateOut(String szArrivalDateOut) {
        this.szArrivalDateOut = szArrivalDateOut;
    }

    public String getszArrivalDateOutRefValue() {
        return szArrivalDateOutRefValue;
    }

    public void setszArrivalDateOutRefValue(String szArrivalDateOutRefValue) {
        this.szArrivalDateOutRefValue = szArrivalDateOutRefValue;
    }

    /**
     * Returns the text as set, or null until setszErrorCodeOut is called; no default such as an
     * empty string is supplied.
     */
    public String getszErrorCodeOut() {
        return szErrorCodeOut;
    }

    public void setszErrorCodeOut(String szErrorCodeOut) {
        this.szErrorCodeOut = szErrorCodeOut;
    }

    public String getszErrorCodeOutRefValue() {
        return szErrorCodeOutRefValue;
    }

    public void setszErrorCodeOutRefValue(String szErrorCodeOutRefValue) {
        this.szErrorCodeOutRefValue = szErrorCodeOutRefValue;
    }

    public String getszErrorTextOut() {
        return szErrorTextOut;
    }

    public void setszErrorTextOut(String szErrorTextOut) {
        this.szErrorTextOut = szErrorTextOut;
    }

    public String getszErrorTextOutRefValue() {
        return szErrorTextOutRefValue;
    }

    public void setszErrorTextOutRefValue(String szErrorTextOutRefValue) {
        this.szErrorTextOutRefValue = szErrorTextOutRefValue;
    }

    public String getszGroupArrivalDateOut() {
        return szGroupArrivalDateOut;
    }

    public void setszGroupArrivalDateOut(String szGroupArrivalDateOut) {
        this.szGroupArrivalDateOut = szGroupArrivalDateOut;
    }

    public String getszGroupArrivalDateOutRefValue() {
        return szGroupArrivalDateOutRefValue;
    }

    public void setszGroupArrivalDateOutRefValue(String szGroupArrivalDateOutRefValue) {
        this.szGroupArrivalDateOutRefValue = szGroupArrivalDateOutRefValue;
    }

    public String getszGroupShipDateOut() {
        return szGroupShipDateOut;
    }

    public void setszGroupShipDateOut(String szGroupShipDateOut) {
        this.szGroupShipDateOut = szGroupShipDateOut;
    }

    public String getszGroupShipDateOutRefValue() {
        return szGroupShipDateOutRefValue;
    }

    public void setszGroupShipDateOutRefValue(String szGroupShipDateOutRefValue) {
        this.szGroupShipDateOutRefValue = szGroupShipDateOutRefValue;
    }

    public String getszIdentifierOut() {
        return szIdentifierOut;
    }

    public void setszIdentifierOut(String szIdentifierOut) {
        this.szIdentifierOut = szIdentifierOut;
    }

    public String getszIdentifierOutRefValue() {
        return szIdentifierOutRefValue;
    }

    public void setszIdentifierOutRefValue(String szIdentifierOutRefValue) {
        this.szIdentifierOutRefValue = szIdentifierOutRefValue;
    }

    public String getszInventoryItemNameOut() {
        return szInventoryItemNameOut;
    }

    public void setszInventoryItemNameOut(String szInventoryItemNameOut) {
        this.szInventoryItemNameOut = szInventoryItemNameOut;
    }

    public String getszInventoryItemNameOutRefValue() {
        return szInventoryItemNameOutRefValue;
    }

    public void setszInventoryItemNameOutRefValue(String szInventoryItemNameOutRefValue) {
        this.szInventoryItemNameOutRefValue = szInventoryItemNameOutRefValue;
    }

    public String getszQuantityUOMOut() {
        return szQuantityUOMOut;
    }

    public void setszQuantityUOMOut(String szQuantityUOMOut) {
        this.szQuantityUOMOut = szQuantityUOMOut;
    }

    public String getszQuantityUOMOutRefValue() {
        return szQuantityUOMOutRefValue;
    }

    public void setszQuantityUOMOutRefValue(String szQuantityUOMOutRefValue) {
        this.szQuantityUOMOutRefValue = szQuantityUOMOutRefValue;
    }

    public String getszRequestItemNameOut() {
        return szRequestItemNameOut;
    }

    public void setszRequestItemNameOut(String szRequestItemNameOut) {
        this.szRequestItemNameOut = szRequestItemNameOut;
    }

    public String getszRequestItemNameOutRefValue() {
        return szRequestItemNameOutRefValue;
    }

    public void setszRequestItemNameOutRefValue(String szRequestItemNameOutRefValue) {
        this.szRequestItemNameOutRefValue = szRequestItemNameOutRefValue;
    }

    public String getszRequestedDateQuantityOut() {
        return szRequestedDateQuantityOut;
    }

    public void setszRequestedDateQuantityOut(String szRequestedDateQuantityOut) {
        this.szRequestedDateQuantityOut = szRequestedDateQuantityOut;
    }

    public String getszRequestedDateQuantityOutRefValue() {
        return szRequestedDateQuantityOutRefValue;
    }

    public void setszRequestedDateQuantityOutRefValue(String szRequestedDateQuantityOutRefValue) {
        this.szRequestedDateQuantityOutRefValue = szRequestedDateQuantityOutRefValue;
    }

    public String getszSessionId() {
        return szSessionId;
    }

    public void setszSessionId(String szSessionId) {
        this.szSessionId = szSessionId;
    }

    public String getszSessionIdRefValue() {
        return szSessionIdRefValue;
    }

    public void setszSessionIdRefValue(String szSessionIdRefValue) {
        this.szSessionIdRefValue = szSessionIdRefValue;
    }

    public String getszShipDateOut() {
        return szShipDateOut;
    }

    public void setszShipDateOut(String szShipDateOut) {
        this.szShipDateOut = szShipDateOut;
    }

    public String getszShipDateOutRefValue() {
        return szShipDateOutRefValue;
    }

    public void setszShipDateOutRefValue(String szShipDateOutRefValue) {
        this.szShipDateOutRefValue = szShipDateOutRefValue;
    }

    public String getszShipMethodOut() {
        return szShipMethodOut;
    }

    public void setszShipMethodOut(String szShipMethodOut) {
        this.szShipMethodOut = szShipMethodOut;
    }

    public String getszShipMethodOutRefValue() {
        return szShipMethodOutRefValue;
    }

    public void setszShipMethodOutRefValue(String szShipMethodOutRefValue) {
        this.szShipMethodOutRefValue = szShipMethodOutRefValue;
    }

    public String getszShipSetNameOut() {
        return szShipSetNameOut;
    }

    public void setszShipSetNameOut(String szShipSetNameOut) {
        this.szShipSetNameOut = szShipSetNameOut;
    }

    public String getszShipSetNameOutRefValue() {
        return szShipSetNameOutRefValue;
    }

    public void setszShipSetNameOutRefValue(String szShipSetNameOutRefValue) {
        this.szShipSetNameOutRefValue = szShipSetNameOutRefValue;
    }

    public String getszSourceOrganizationCodeOut() {
        return szSourceOrganizationCodeOut;
    }

    public void setszSourceOrganizationCodeOut(String szSourceOrganizationCodeOut) {
        this.szSourceOrganizationCodeOut = szSourceOrganizationCodeOut;
    }

    /**
     * As with every getter here, this returns the stored String itself, which cannot be changed
     * through the reference because String is immutable.
     */
    public String getszSourceOrganizationCodeOutRefValue() {
        return szSourceOrganizationCodeOutRefValue;
    }

    public void setszSourceOrganizationCodeOutRefValue(String szSourceOrganizationCodeOutRefValue) {
        this.szSourceOrganizationCodeOutRefValue = szSourceOrganizationCodeOutRefValue;
    }
}
