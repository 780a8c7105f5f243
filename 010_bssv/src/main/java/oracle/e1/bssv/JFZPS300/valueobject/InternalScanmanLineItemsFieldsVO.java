/*
 * Holds one Scanman line item: its line number, an error code, an audit record number, an invoice
 * UUID, and four series of ten Strings each for field name, OCR value, invoice canon and field
 * error. Every field starts null and each setter stores its argument unchanged, so the class
 * enforces no rule between series; fields of different series share only a suffix, and callers
 * keep them aligned. The name fields run from Name1 to Name10. The error, canon and OCR value
 * fields run from an unsuffixed one through 2 to 10.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS300 business services, with the fields that their callers set and read.
 */
public class InternalScanmanLineItemsFieldsVO extends ValueObject {
    /**
     * A String, not a char, so an unset code is null rather than a blank; compare it with equals,
     * not ==.
     */
    private String cErrorCode;
    /**
     * Null until set; nothing checks it against other line items, so duplicate or missing line
     * numbers pass through unchanged.
     */
    private MathNumeric mnLineItemsLineNumber;
    /**
     * Declared in text order, so suffix 10 comes right after the unsuffixed field and before 2;
     * the number in the name, not the position, tells which field it is.
     */
    private String szScanmanFieldError;
    private String szScanmanFieldError10;
    private String szScanmanFieldError2;
    private String szScanmanFieldError3;
    private String szScanmanFieldError4;
    private String szScanmanFieldError5;
    private String szScanmanFieldError6;
    private String szScanmanFieldError7;
    private String szScanmanFieldError8;
    private String szScanmanFieldError9;
    /**
     * Same ordering as the error series: the unsuffixed canon field comes first, then 10, then 2
     * to 9.
     */
    private String szScanmanFieldInvoiceCanon;
    private String szScanmanFieldInvoiceCanon10;
    private String szScanmanFieldInvoiceCanon2;
    private String szScanmanFieldInvoiceCanon3;
    private String szScanmanFieldInvoiceCanon4;
    private String szScanmanFieldInvoiceCanon5;
    private String szScanmanFieldInvoiceCanon6;
    private String szScanmanFieldInvoiceCanon7;
    private String szScanmanFieldInvoiceCanon8;
    private String szScanmanFieldInvoiceCanon9;
    /**
     * Unlike the other three series, names start at suffix 1, so code that builds accessor names
     * from a counter must drop the suffix for 1 in every series except this one.
     */
    private String szScanmanFieldName1;
    private String szScanmanFieldName10;
    private String szScanmanFieldName2;
    private String szScanmanFieldName3;
    private String szScanmanFieldName4;
    private String szScanmanFieldName5;
    private String szScanmanFieldName6;
    private String szScanmanFieldName7;
    private String szScanmanFieldName8;
    private String szScanmanFieldName9;
    /**
     * The OCR value fields follow the error and canon pattern; nothing here compares an OCR value
     * with a canon value or fills an error field from them.
     */
    private String szScanmanFieldOCRValue;
    private String szScanmanFieldOCRValue10;
    private String szScanmanFieldOCRValue2;
    private String szScanmanFieldOCRValue3;
    private String szScanmanFieldOCRValue4;
    private String szScanmanFieldOCRValue5;
    private String szScanmanFieldOCRValue6;
    private String szScanmanFieldOCRValue7;
    private String szScanmanFieldOCRValue8;
    private String szScanmanFieldOCRValue9;
    /**
     * Same name and type as the field in InternalScanmanDataImportVO, but the two objects hold
     * separate values; callers do any copying between them.
     */
    private MathNumeric mnScanmanAuditRecordNr;
    /**
     * Same name as in InternalScanmanBase64Image; stored as an unchecked String, so any format is
     * accepted.
     */
    private String varScanmanInvoiceUUID;

    /**
     * Returns null until set, otherwise whatever String was stored, of any length.
     */
    public String getCErrorCode() {
        return cErrorCode;
    }

    /**
     * Accepts any String, so a code longer than one character is stored as is.
     */
    public void setCErrorCode(String cErrorCode) {
        this.cErrorCode = cErrorCode;
    }

    /**
     * Returns the stored MathNumeric reference itself, not a copy made here.
     */
    public MathNumeric getMnLineItemsLineNumber() {
        return mnLineItemsLineNumber;
    }

    public void setMnLineItemsLineNumber(MathNumeric mnLineItemsLineNumber) {
        this.mnLineItemsLineNumber = mnLineItemsLineNumber;
    }

    /**
     * Getter for the unsuffixed error field; this class has no ...Error1 accessor.
     */
    public String getSzScanmanFieldError() {
        return szScanmanFieldError;
    }

    public void setSzScanmanFieldError(String szScanmanFieldError) {
        this.szScanmanFieldError = szScanmanFieldError;
    }

    /**
     * The tenth error field; in the source its accessors come before those of 2.
     */
    public String getSzScanmanFieldError10() {
        return szScanmanFieldError10;
    }

    /**
     * Setting error 10 leaves the other nine error fields untouched.
     */
    public void setSzScanmanFieldError10(String szScanmanFieldError10) {
        this.szScanmanFieldError10 = szScanmanFieldError10;
    }

    public String getSzScanmanFieldError2() {
        return szScanmanFieldError2;
    }

    public void setSzScanmanFieldError2(String szScanmanFieldError2) {
        this.szScanmanFieldError2 = szScanmanFieldError2;
    }

    public String getSzScanmanFieldError3() {
        return szScanmanFieldError3;
    }

    public void setSzScanmanFieldError3(String szScanmanFieldError3) {
        this.szScanmanFieldError3 = szScanmanFieldError3;
    }

    public String getSzScanmanFieldError4() {
        return szScanmanFieldError4;
    }

    public void setSzScanmanFieldError4(String szScanmanFieldError4) {
        this.szScanmanFieldError4 = szScanmanFieldError4;
    }

    public String getSzScanmanFieldError5() {
        return szScanmanFieldError5;
    }

    public void setSzScanmanFieldError5(String szScanmanFieldError5) {
        this.szScanmanFieldError5 = szScanmanFieldError5;
    }

    public String getSzScanmanFieldError6() {
        return szScanmanFieldError6;
    }

    public void setSzScanmanFieldError6(String szScanmanFieldError6) {
        this.szScanmanFieldError6 = szScanmanFieldError6;
    }

    public String getSzScanmanFieldError7() {
        return szScanmanFieldError7;
    }

    public void setSzScanmanFieldError7(String szScanmanFieldError7) {
        this.szScanmanFieldError7 = szScanmanFieldError7;
    }

    public String getSzScanmanFieldError8() {
        return szScanmanFieldError8;
    }

    public void setSzScanmanFieldError8(String szScanmanFieldError8) {
        this.szScanmanFieldError8 = szScanmanFieldError8;
    }

    public String getSzScanmanFieldError9() {
        return szScanmanFieldError9;
    }

    public void setSzScanmanFieldError9(String szScanmanFieldError9) {
        this.szScanmanFieldError9 = szScanmanFieldError9;
    }

    /**
     * Getter for the unsuffixed canon field; this class has no ...Canon1 accessor.
     */
    public String getSzScanmanFieldInvoiceCanon() {
        return szScanmanFieldInvoiceCanon;
    }

    /**
     * Stores the canon value as given, independent of the OCR value with the same suffix.
     */
    public void setSzScanmanFieldInvoiceCanon(String szScanmanFieldInvoiceCanon) {
        this.szScanmanFieldInvoiceCanon = szScanmanFieldInvoiceCanon;
    }

    /**
     * Returns the tenth canon field, null while unset.
     */
    public String getSzScanmanFieldInvoiceCanon10() {
        return szScanmanFieldInvoiceCanon10;
    }

    public void setSzScanmanFieldInvoiceCanon10(String szScanmanFieldInvoiceCanon10) {
        this.szScanmanFieldInvoiceCanon10 = szScanmanFieldInvoiceCanon10;
    }

    public String getSzScanmanFieldInvoiceCanon2() {
        return szScanmanFieldInvoiceCanon2;
    }

    public void setSzScanmanFieldInvoiceCanon2(String szScanmanFieldInvoiceCanon2) {
        this.szScanmanFieldInvoiceCanon2 = szScanmanFieldInvoiceCanon2;
    }

    public String getSzScanmanFieldInvoiceCanon3() {
        return szScanmanFieldInvoiceCanon3;
    }

    public void setSzScanmanFieldInvoiceCanon3(String szScanmanFieldInvoiceCanon3) {
        this.szScanmanFieldInvoiceCanon3 = szScanmanFieldInvoiceCanon3;
    }

    public String getSzScanmanFieldInvoiceCanon4() {
        return szScanmanFieldInvoiceCanon4;
    }

    public void setSzScanmanFieldInvoiceCanon4(String szScanmanFieldInvoiceCanon4) {
        this.szScanmanFieldInvoiceCanon4 = szScanmanFieldInvoiceCanon4;
    }

    public String getSzScanmanFieldInvoiceCanon5() {
        return szScanmanFieldInvoiceCanon5;
    }

    public void setSzScanmanFieldInvoiceCanon5(String szScanmanFieldInvoiceCanon5) {
        this.szScanmanFieldInvoiceCanon5 = szScanmanFieldInvoiceCanon5;
    }

    public String getSzScanmanFieldInvoiceCanon6() {
        return szScanmanFieldInvoiceCanon6;
    }

    public void setSzScanmanFieldInvoiceCanon6(String szScanmanFieldInvoiceCanon6) {
        this.szScanmanFieldInvoiceCanon6 = szScanmanFieldInvoiceCanon6;
    }

    public String getSzScanmanFieldInvoiceCanon7() {
        return szScanmanFieldInvoiceCanon7;
    }

    public void setSzScanmanFieldInvoiceCanon7(String szScanmanFieldInvoiceCanon7) {
        this.szScanmanFieldInvoiceCanon7 = szScanmanFieldInvoiceCanon7;
    }

    public String getSzScanmanFieldInvoiceCanon8() {
        return szScanmanFieldInvoiceCanon8;
    }

    public void setSzScanmanFieldInvoiceCanon8(String szScanmanFieldInvoiceCanon8) {
        this.szScanmanFieldInvoiceCanon8 = szScanmanFieldInvoiceCanon8;
    }

    public String getSzScanmanFieldInvoiceCanon9() {
        return szScanmanFieldInvoiceCanon9;
    }

    public void setSzScanmanFieldInvoiceCanon9(String szScanmanFieldInvoiceCanon9) {
        this.szScanmanFieldInvoiceCanon9 = szScanmanFieldInvoiceCanon9;
    }

    /**
     * The only series whose first getter carries a 1; this class has no unsuffixed ...Name
     * accessor.
     */
    public String getSzScanmanFieldName1() {
        return szScanmanFieldName1;
    }

    /**
     * Stores the name as given; an empty string and null are both kept as they are.
     */
    public void setSzScanmanFieldName1(String szScanmanFieldName1) {
        this.szScanmanFieldName1 = szScanmanFieldName1;
    }

    /**
     * Returns the tenth field name; names are not checked for duplicates across the ten fields.
     */
    public String getSzScanmanFieldName10() {
        return szScanmanFieldName10;
    }

    public void setSzScanmanFieldName10(String szScanmanFieldName10) {
        this.szScanmanFieldName10 = szScanmanFieldName10;
    }

    public String getSzScanmanFieldName2() {
        return szScanmanFieldName2;
    }

    public void setSzScanmanFieldName2(String szScanmanFieldName2) {
        this.szScanmanFieldName2 = szScanmanFieldName2;
    }

    public String getSzScanmanFieldName3() {
        return szScanmanFieldName3;
    }

    public void setSzScanmanFieldName3(String szScanmanFieldName3) {
        this.szScanmanFieldName3 = szScanmanFieldName3;
    }

    public String getSzScanmanFieldName4() {
        return szScanmanFieldName4;
    }

    public void setSzScanmanFieldName4(String szScanmanFieldName4) {
        this.szScanmanFieldName4 = szScanmanFieldName4;
    }

    public String getSzScanmanFieldName5() {
        return szScanmanFieldName5;
    }

    public void setSzScanmanFieldName5(String szScanmanFieldName5) {
        this.szScanmanFieldName5 = szScanmanFieldName5;
    }

    public String getSzScanmanFieldName6() {
        return szScanmanFieldName6;
    }

    public void setSzScanmanFieldName6(String szScanmanFieldName6) {
        this.szScanmanFieldName6 = szScanmanFieldName6;
    }

    public String getSzScanmanFieldName7() {
        return szScanmanFieldName7;
    }

    public void setSzScanmanFieldName7(String szScanmanFieldName7) {
        this.szScanmanFieldName7 = szScanmanFieldName7;
    }

    public String getSzScanmanFieldName8() {
        return szScanmanFieldName8;
    }

    public void setSzScanmanFieldName8(String szScanmanFieldName8) {
        this.szScanmanFieldName8 = szScanmanFieldName8;
    }

    public String getSzScanmanFieldName9() {
        return szScanmanFieldName9;
    }

    public void setSzScanmanFieldName9(String szScanmanFieldName9) {
        this.szScanmanFieldName9 = szScanmanFieldName9;
    }

    /**
     * Getter for the unsuffixed OCR value field, matching the pattern of the error and canon
     * series.
     */
    public String getSzScanmanFieldOCRValue() {
        return szScanmanFieldOCRValue;
    }

    /**
     * Stores the OCR text as given, with no trim or length limit here.
     */
    public void setSzScanmanFieldOCRValue(String szScanmanFieldOCRValue) {
        this.szScanmanFieldOCRValue = szScanmanFieldOCRValue;
    }

    /**
     * Returns the tenth OCR value, null while unset.
     */
    public String getSzScanmanFieldOCRValue10() {
        return szScanmanFieldOCRValue10;
    }

    public void setSzScanmanFieldOCRValue10(String szScanmanFieldOCRValue10) {
        this.szScanmanFieldOCRValue10 = szScanmanFieldOCRValue10;
    }

    public String getSzScanmanFieldOCRValue2() {
        return szScanmanFieldOCRValue2;
    }

    public void setSzScanmanFieldOCRValue2(String szScanmanFieldOCRValue2) {
        this.szScanmanFieldOCRValue2 = szScanmanFieldOCRValue2;
    }

    public String getSzScanmanFieldOCRValue3() {
        return szScanmanFieldOCRValue3;
    }

    public void setSzScanmanFieldOCRValue3(String szScanmanFieldOCRValue3) {
        this.szScanmanFieldOCRValue3 = szScanmanFieldOCRValue3;
    }

    public String getSzScanmanFieldOCRValue4() {
        return szScanmanFieldOCRValue4;
    }

    public void setSzScanmanFieldOCRValue4(String szScanmanFieldOCRValue4) {
        this.szScanmanFieldOCRValue4 = szScanmanFieldOCRValue4;
    }

    public String getSzScanmanFieldOCRValue5() {
        return szScanmanFieldOCRValue5;
    }

    public void setSzScanmanFieldOCRValue5(String szScanmanFieldOCRValue5) {
        this.szScanmanFieldOCRValue5 = szScanmanFieldOCRValue5;
    }

    public String getSzScanmanFieldOCRValue6() {
        return szScanmanFieldOCRValue6;
    }

    public void setSzScanmanFieldOCRValue6(String szScanmanFieldOCRValue6) {
        this.szScanmanFieldOCRValue6 = szScanmanFieldOCRValue6;
    }

    public String getSzScanmanFieldOCRValue7() {
        return szScanmanFieldOCRValue7;
    }

    public void setSzScanmanFieldOCRValue7(String szScanmanFieldOCRValue7) {
        this.szScanmanFieldOCRValue7 = szScanmanFieldOCRValue7;
    }

    public String getSzScanmanFieldOCRValue8() {
        return szScanmanFieldOCRValue8;
    }

    public void setSzScanmanFieldOCRValue8(String szScanmanFieldOCRValue8) {
        this.szScanmanFieldOCRValue8 = szScanmanFieldOCRValue8;
    }

    public String getSzScanmanFieldOCRValue9() {
        return szScanmanFieldOCRValue9;
    }

    /**
     * Last of the OCR setters; all forty series setters behave alike, and none touches another
     * field.
     */
    public void setSzScanmanFieldOCRValue9(String szScanmanFieldOCRValue9) {
        this.szScanmanFieldOCRValue9 = szScanmanFieldOCRValue9;
    }

    public MathNumeric getMnScanmanAuditRecordNr() {
        return mnScanmanAuditRecordNr;
    }

    /**
     * Stores the reference as given; nothing here checks it against the record number held in
     * InternalScanmanDataImportVO.
     */
    public void setMnScanmanAuditRecordNr(MathNumeric mnScanmanAuditRecordNr) {
        this.mnScanmanAuditRecordNr = mnScanmanAuditRecordNr;
    }

    public String getVarScanmanInvoiceUUID() {
        return varScanmanInvoiceUUID;
    }

    /**
     * Accepts any String, including null or an empty one, with no UUID format check.
     */
    public void setVarScanmanInvoiceUUID(String varScanmanInvoiceUUID) {
        this.varScanmanInvoiceUUID = varScanmanInvoiceUUID;
    }
}
