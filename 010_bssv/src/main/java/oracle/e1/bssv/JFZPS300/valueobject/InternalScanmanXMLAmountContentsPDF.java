/*
 * Holds one field's data for the JFZPS300 services: an error code, field and block identifiers, an
 * OCR value, an audit record number, an invoice UUID, and two placement groups. Each group, header
 * and content, has a font size and X and Y coordinates as MathNumeric values. Nothing links the
 * groups or checks that a group is complete, so a caller can set a header position with no content
 * position. Every field starts as null, and the getters return the stored reference without
 * wrapping it.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS300 business services, with the fields that their callers set and read.
 */
public class InternalScanmanXMLAmountContentsPDF extends ValueObject {
    private String cErrorCode;
    /**
     * The three content values are set one by one, so a reader must handle a font size that is
     * present while a coordinate is still null.
     */
    private MathNumeric mnContentFontSize;
    private MathNumeric mnContentXCoord;
    private MathNumeric mnContentYCoord;
    /**
     * The header group has the same three values as the content group, and the two groups are set
     * and stored separately.
     */
    private MathNumeric mnHeaderFontSize;
    private MathNumeric mnHeaderXCoord;
    private MathNumeric mnHeaderYCoord;
    /**
     * This description is set separately from the header font size and coordinates, so it can be
     * present even when those values are null.
     */
    private String szContentHeaderDesc;
    private String szScanmanBlockID;
    private String szScanmanFieldInvoiceCanon;
    private String szScanmanFieldName;
    private String szScanmanFieldOCRValue;
    /**
     * Uses MathNumeric like the placement values, not String like the other identifiers, so
     * callers must convert it when they compare it with string keys.
     */
    private MathNumeric mnScanmanAuditRecordNr;
    /**
     * Unlike the other string fields it has no sz prefix, so its accessors are
     * getScanmanInvoiceUUID and setScanmanInvoiceUUID.
     */
    private String scanmanInvoiceUUID;

    public String getCErrorCode() {
        return cErrorCode;
    }

    public void setCErrorCode(String cErrorCode) {
        this.cErrorCode = cErrorCode;
    }

    public MathNumeric getMnContentFontSize() {
        return mnContentFontSize;
    }

    public void setMnContentFontSize(MathNumeric mnContentFontSize) {
        this.mnContentFontSize = mnContentFontSize;
    }

    public MathNumeric getMnContentXCoord() {
        return mnContentXCoord;
    }

    public void setMnContentXCoord(MathNumeric mnContentXCoord) {
        this.mnContentXCoord = mnContentXCoord;
    }

    public MathNumeric getMnContentYCoord() {
        return mnContentYCoord;
    }

    public void setMnContentYCoord(MathNumeric mnContentYCoord) {
        this.mnContentYCoord = mnContentYCoord;
    }

    public MathNumeric getMnHeaderFontSize() {
        return mnHeaderFontSize;
    }

    public void setMnHeaderFontSize(MathNumeric mnHeaderFontSize) {
        this.mnHeaderFontSize = mnHeaderFontSize;
    }

    public MathNumeric getMnHeaderXCoord() {
        return mnHeaderXCoord;
    }

    public void setMnHeaderXCoord(MathNumeric mnHeaderXCoord) {
        this.mnHeaderXCoord = mnHeaderXCoord;
    }

    public MathNumeric getMnHeaderYCoord() {
        return mnHeaderYCoord;
    }

    public void setMnHeaderYCoord(MathNumeric mnHeaderYCoord) {
        this.mnHeaderYCoord = mnHeaderYCoord;
    }

    public String getSzContentHeaderDesc() {
        return szContentHeaderDesc;
    }

    public void setSzContentHeaderDesc(String szContentHeaderDesc) {
        this.szContentHeaderDesc = szContentHeaderDesc;
    }

    public String getSzScanmanBlockID() {
        return szScanmanBlockID;
    }

    public void setSzScanmanBlockID(String szScanmanBlockID) {
        this.szScanmanBlockID = szScanmanBlockID;
    }

    public String getSzScanmanFieldInvoiceCanon() {
        return szScanmanFieldInvoiceCanon;
    }

    public void setSzScanmanFieldInvoiceCanon(String szScanmanFieldInvoiceCanon) {
        this.szScanmanFieldInvoiceCanon = szScanmanFieldInvoiceCanon;
    }

    public String getSzScanmanFieldName() {
        return szScanmanFieldName;
    }

    public void setSzScanmanFieldName(String szScanmanFieldName) {
        this.szScanmanFieldName = szScanmanFieldName;
    }

    public String getSzScanmanFieldOCRValue() {
        return szScanmanFieldOCRValue;
    }

    public void setSzScanmanFieldOCRValue(String szScanmanFieldOCRValue) {
        this.szScanmanFieldOCRValue = szScanmanFieldOCRValue;
    }

    public MathNumeric getMnScanmanAuditRecordNr() {
        return mnScanmanAuditRecordNr;
    }

    public void setMnScanmanAuditRecordNr(MathNumeric mnScanmanAuditRecordNr) {
        this.mnScanmanAuditRecordNr = mnScanmanAuditRecordNr;
    }

    public String getScanmanInvoiceUUID() {
        return scanmanInvoiceUUID;
    }

    public void setScanmanInvoiceUUID(String scanmanInvoiceUUID) {
        this.scanmanInvoiceUUID = scanmanInvoiceUUID;
    }
}
