/*
 * Carries one header/content entry used to lay out Scanman invoice data on a PDF: the invoice
 * UUID, an audit record number, a block ID, an error code, a field name with its OCR value and
 * canonical invoice value, a description, and a font size plus X and Y coordinates for both a
 * header and a content item. Every member is a plain getter or setter. Nothing is validated or
 * derived, and every field stays null until its setter is called.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Value object with Scanman header contents
 */
public class InternalScanmanXMLHeaderContentsPDF extends ValueObject implements Serializable {

    /**
     * Unlike the other fields, this name has no type prefix and starts with a capital letter; its
     * accessors are setScanmanInvoiceUUID and getScanmanInvoiceUUID.
     */
    private String ScanmanInvoiceUUID = null;
    /**
     * The MathNumeric fields are null until set, so callers must check the getter result before
     * doing arithmetic on it.
     */
    private MathNumeric mnScanmanAuditRecordNr = null;
    private String szScanmanBlockID  = null;
    private String cErrorCode = null;
    private String szScanmanFieldName = null;
    private String szScanmanFieldOCRValue = null;
    private String szScanmanFieldInvoiceCanon = null;
    private String szContentHeaderDesc = null;
    /**
     * Header placement is font size, X and Y; content placement is its own separate trio further
     * down, so each part can be positioned independently.
     */
    private MathNumeric mnHeaderFontSize = null;
    private MathNumeric mnHeaderXCoord =null;
    private MathNumeric mnHeaderYCoord = null;
    private MathNumeric mnContentFontSize = null;
    private MathNumeric mnContentXCoord = null;
    private MathNumeric mnContentYCoord = null;
    
    /**
     * Leaves every field null; callers fill the object through the setters.
     */
    public InternalScanmanXMLHeaderContentsPDF() {
    }

    public void setScanmanInvoiceUUID(String ScanmanInvoiceUUID) {
        this.ScanmanInvoiceUUID = ScanmanInvoiceUUID;
    }

    public String getScanmanInvoiceUUID() {
        return ScanmanInvoiceUUID;
    }

    /**
     * Stores the given MathNumeric reference itself, so the caller and this object share the same
     * instance.
     */
    public void setMnScanmanAuditRecordNr(MathNumeric mnScanmanAuditRecordNr) {
        this.mnScanmanAuditRecordNr = mnScanmanAuditRecordNr;
    }

    public MathNumeric getMnScanmanAuditRecordNr() {
        return mnScanmanAuditRecordNr;
    }

    public void setSzScanmanBlockID(String szScanmanBlockID) {
        this.szScanmanBlockID = szScanmanBlockID;
    }

    public String getSzScanmanBlockID() {
        return szScanmanBlockID;
    }

    /**
     * The error code is kept as a String, not a char, and is null until set.
     */
    public void setCErrorCode(String cErrorCode) {
        this.cErrorCode = cErrorCode;
    }

    public String getCErrorCode() {
        return cErrorCode;
    }

    public void setSzScanmanFieldName(String szScanmanFieldName) {
        this.szScanmanFieldName = szScanmanFieldName;
    }

    public String getSzScanmanFieldName() {
        return szScanmanFieldName;
    }

    public void setSzScanmanFieldOCRValue(String szScanmanFieldOCRValue) {
        this.szScanmanFieldOCRValue = szScanmanFieldOCRValue;
    }

    public String getSzScanmanFieldOCRValue() {
        return szScanmanFieldOCRValue;
    }

    /**
     * The canonical invoice value is kept next to the raw OCR value, so both stay available on the
     * same entry.
     */
    public void setSzScanmanFieldInvoiceCanon(String szScanmanFieldInvoiceCanon) {
        this.szScanmanFieldInvoiceCanon = szScanmanFieldInvoiceCanon;
    }

    public String getSzScanmanFieldInvoiceCanon() {
        return szScanmanFieldInvoiceCanon;
    }


    public void setSzContentHeaderDesc(String szContentHeaderDesc) {
        this.szContentHeaderDesc = szContentHeaderDesc;
    }

    public String getSzContentHeaderDesc() {
        return szContentHeaderDesc;
    }

    /**
     * The font size is stored as given; no range or unit is enforced here.
     */
    public void setMnHeaderFontSize(MathNumeric mnHeaderFontSize) {
        this.mnHeaderFontSize = mnHeaderFontSize;
    }

    public MathNumeric getMnHeaderFontSize() {
        return mnHeaderFontSize;
    }

    /**
     * The coordinate setters accept any value, including null; bounds are not checked here.
     */
    public void setMnHeaderXCoord(MathNumeric mnHeaderXCoord) {
        this.mnHeaderXCoord = mnHeaderXCoord;
    }

    public MathNumeric getMnHeaderXCoord() {
        return mnHeaderXCoord;
    }

    public void setMnHeaderYCoord(MathNumeric mnHeaderYCoord) {
        this.mnHeaderYCoord = mnHeaderYCoord;
    }

    public MathNumeric getMnHeaderYCoord() {
        return mnHeaderYCoord;
    }

    public void setMnContentFontSize(MathNumeric mnContentFontSize) {
        this.mnContentFontSize = mnContentFontSize;
    }

    public MathNumeric getMnContentFontSize() {
        return mnContentFontSize;
    }

    public void setMnContentXCoord(MathNumeric mnContentXCoord) {
        this.mnContentXCoord = mnContentXCoord;
    }

    public MathNumeric getMnContentXCoord() {
        return mnContentXCoord;
    }

    public void setMnContentYCoord(MathNumeric mnContentYCoord) {
        this.mnContentYCoord = mnContentYCoord;
    }

    public MathNumeric getMnContentYCoord() {
        return mnContentYCoord;
    }
        
        
 }
