/*
 * Holds one internal Scanman amounts record as a plain serializable value object: an invoice line
 * UUID, an audit record number, an amount line number, an error code, and four groups of ten
 * String slots for field name, OCR value, invoice value and error. Every field starts as null and
 * is set and read only through its own setter and getter. The class does no validation, conversion
 * or cross-field checking, so callers decide which slots are filled and how the groups correspond.
 * Default serialization covers these fields, so renaming or retyping one changes the serialized
 * form.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * 
 * ValueObject of the internal Scanman amount fields.
 * 
 */
public class InternalScanmanAmountsFieldsVO extends ValueObject implements Serializable {

    /** Invoice Line UUID */
    private String varScanmanInvoiceUUID = null;

    /** Audit Record Number */
    private MathNumeric mnScanmanAuditRecordNr = null;

    /** Field Name */
    private String szScanmanFieldName1 = null;
    /**
     * Names 2 to 10 continue the series started by szScanmanFieldName1. The slots are separate
     * fields, not an array, so adding an eleventh slot means a new field plus its own getter and
     * setter.
     */
    private String szScanmanFieldName2 = null;
    private String szScanmanFieldName3 = null;
    private String szScanmanFieldName4 = null;
    private String szScanmanFieldName5 = null;
    private String szScanmanFieldName6 = null;
    private String szScanmanFieldName7 = null;
    private String szScanmanFieldName8 = null;
    private String szScanmanFieldName9 = null;
    private String szScanmanFieldName10 = null;

    /** OCR Value */
    private String szScanmanFieldOCRValue = null;
    /**
     * Unlike the name series, the first OCR slot carries no numeral. Slot 1 here is
     * szScanmanFieldOCRValue while slot 1 of names is szScanmanFieldName1, so mapping code must
     * pair the groups by position, not by matching suffix.
     */
    private String szScanmanFieldOCRValue2 = null;
    private String szScanmanFieldOCRValue3 = null;
    private String szScanmanFieldOCRValue4 = null;
    private String szScanmanFieldOCRValue5 = null;
    private String szScanmanFieldOCRValue6 = null;
    private String szScanmanFieldOCRValue7 = null;
    private String szScanmanFieldOCRValue8 = null;
    private String szScanmanFieldOCRValue9 = null;
    private String szScanmanFieldOCRValue10 = null;

    /** Invoice Value */
    private String szScanmanFieldInvoiceCanon = null;
    /**
     * Uses the same numbering as the OCR group: the unsuffixed field is slot 1, followed by 2 to
     * 10. Values are kept as text, so parsing any numeric form of an invoice amount is left to the
     * caller.
     */
    private String szScanmanFieldInvoiceCanon2 = null;
    private String szScanmanFieldInvoiceCanon3 = null;
    private String szScanmanFieldInvoiceCanon4 = null;
    private String szScanmanFieldInvoiceCanon5 = null;
    private String szScanmanFieldInvoiceCanon6 = null;
    private String szScanmanFieldInvoiceCanon7 = null;
    private String szScanmanFieldInvoiceCanon8 = null;
    private String szScanmanFieldInvoiceCanon9 = null;
    private String szScanmanFieldInvoiceCanon10 = null;

    /** Error */
    private String szScanmanFieldError = null;
    /**
     * Error slots 2 to 10 follow the unsuffixed first one. Nothing here links an error slot to the
     * name, OCR or invoice slot of the same position beyond that shared numbering.
     */
    private String szScanmanFieldError2 = null;
    private String szScanmanFieldError3 = null;
    private String szScanmanFieldError4 = null;
    private String szScanmanFieldError5 = null;
    private String szScanmanFieldError6 = null;
    private String szScanmanFieldError7 = null;
    private String szScanmanFieldError8 = null;
    private String szScanmanFieldError9 = null;
    private String szScanmanFieldError10 = null;

    /** 40A - Error Code (Internal) */
    private String cErrorCode = null;

    /** Amount Line Number */
    private MathNumeric mnAmountLineNumber = null;

    /**
     * @param varScanmanInvoiceUUID
     *            Invoice Line UUID
     */
    public void setVarScanmanInvoiceUUID(String varScanmanInvoiceUUID) {
        // Stores the String exactly as given, null included. There is no trimming, length or
        // format check, so shaping the UUID is left to whoever fills this object.
        this.varScanmanInvoiceUUID = varScanmanInvoiceUUID;
    }

    /**
     * @return Invoice Line UUID
     */
    public String getVarScanmanInvoiceUUID() {
        return varScanmanInvoiceUUID;
    }

    /**
     * @param mnScanmanAuditRecordNr
     *            Audit Record Number
     */
    public void setMnScanmanAuditRecordNr(MathNumeric mnScanmanAuditRecordNr) {
        // Keeps the caller's MathNumeric reference rather than a copy. Null is accepted and simply
        // means no audit record number has been set.
        this.mnScanmanAuditRecordNr = mnScanmanAuditRecordNr;
    }

    /**
     * @return Audit Record Number
     */
    public MathNumeric getMnScanmanAuditRecordNr() {
        // Returns null until the setter has been called, because the field starts as null.
        return mnScanmanAuditRecordNr;
    }

    /**
     * @param szScanmanFieldName1
     *            Field Name
     */
    public void setSzScanmanFieldName1(String szScanmanFieldName1) {
        // Slot 1 of the name group. An empty string and null are stored as distinct values, since
        // no normalisation happens here.
        this.szScanmanFieldName1 = szScanmanFieldName1;
    }

    /**
     * @return Field Name
     */
    public String getSzScanmanFieldName1() {
        return szScanmanFieldName1;
    }

    /**
     * @param szScanmanFieldName2
     *            Field Name
     */
    public void setSzScanmanFieldName2(String szScanmanFieldName2) {
        // Each numbered setter writes only its own slot; setting name 2 leaves names 1 and 3
        // untouched. Partially filled groups with gaps, such as names 1 and 3 set but 2 null, are
        // therefore possible.
        this.szScanmanFieldName2 = szScanmanFieldName2;
    }

    /**
     * @return Field Name
     */
    public String getSzScanmanFieldName2() {
        return szScanmanFieldName2;
    }

    /**
     * @param szScanmanFieldName3
     *            Field Name
     */
    public void setSzScanmanFieldName3(String szScanmanFieldName3) {
        this.szScanmanFieldName3 = szScanmanFieldName3;
    }

    /**
     * @return Field Name
     */
    public String getSzScanmanFieldName3() {
        // Getters have no side effects and can be called in any order and any number of times.
        return szScanmanFieldName3;
    }

    /**
     * @param szScanmanFieldName4
     *            Field Name
     */
    public void setSzScanmanFieldName4(String szScanmanFieldName4) {
        this.szScanmanFieldName4 = szScanmanFieldName4;
    }

    /**
     * @return Field Name
     */
    public String getSzScanmanFieldName4() {
        return szScanmanFieldName4;
    }

    /**
     * @param szScanmanFieldName5
     *            Field Name
     */
    public void setSzScanmanFieldName5(String szScanmanFieldName5) {
        // A setter may be called repeatedly; the last call wins, because each one simply
        // overwrites its field.
        this.szScanmanFieldName5 = szScanmanFieldName5;
    }

    /**
     * @return Field Name
     */
    public String getSzScanmanFieldName5() {
        return szScanmanFieldName5;
    }

    /**
     * @param szScanmanFieldName6
     *            Field Name
     */
    public void setSzScanmanFieldName6(String szScanmanFieldName6) {
        this.szScanmanFieldName6 = szScanmanFieldName6;
    }

    /**
     * @return Field Name
     */
    public String getSzScanmanFieldName6() {
        return szScanmanFieldName6;
    }

    /**
     * @param szScanmanFieldName7
     *            Field Name
     */
    public void setSzScanmanFieldName7(String szScanmanFieldName7) {
        this.szScanmanFieldName7 = szScanmanFieldName7;
    }

    /**
     * @return Field Name
     */
    public String getSzScanmanFieldName7() {
        return szScanmanFieldName7;
    }

    /**
     * @param szScanmanFieldName8
     *            Field Name
     */
    public void setSzScanmanFieldName8(String szScanmanFieldName8) {
        this.szScanmanFieldName8 = szScanmanFieldName8;
    }

    /**
     * @return Field Name
     */
    public String getSzScanmanFieldName8() {
        return szScanmanFieldName8;
    }

    /**
     * @param szScanmanFieldName9
     *            Field Name
     */
    public void setSzScanmanFieldName9(String szScanmanFieldName9) {
        this.szScanmanFieldName9 = szScanmanFieldName9;
    }

    /**
     * @return Field Name
     */
    public String getSzScanmanFieldName9() {
        return szScanmanFieldName9;
    }

    /**
     * @param szScanmanFieldName10
     *            Field Name
     */
    public void setSzScanmanFieldName10(String szScanmanFieldName10) {
        this.szScanmanFieldName10 = szScanmanFieldName10;
    }

    /**
     * @return Field Name
     */
    public String getSzScanmanFieldName10() {
        // Last name slot. There is no indexed accessor, so callers reach each of the ten slots
        // through its own named method.
        return szScanmanFieldName10;
    }

    /**
     * @param szScanmanFieldOCRValue
     *            OCR Value
     */
    public void setSzScanmanFieldOCRValue(String szScanmanFieldOCRValue) {
        // Stores slot 1 of the OCR group; the method name carries no numeral, matching its field.
        this.szScanmanFieldOCRValue = szScanmanFieldOCRValue;
    }

    /**
     * @return OCR Value
     */
    public String getSzScanmanFieldOCRValue() {
        return szScanmanFieldOCRValue;
    }

    /**
     * @param szScanmanFieldOCRValue2
     *            OCR Value
     */
    public void setSzScanmanFieldOCRValue2(String szScanmanFieldOCRValue2) {
        // OCR slot 2. Its suffix agrees with name slot 2, whereas the first OCR slot has no suffix
        // at all.
        this.szScanmanFieldOCRValue2 = szScanmanFieldOCRValue2;
    }

    /**
     * @return OCR Value
     */
    public String getSzScanmanFieldOCRValue2() {
        return szScanmanFieldOCRValue2;
    }

    /**
     * @param szScanmanFieldOCRValue3
     *            OCR Value
     */
    public void setSzScanmanFieldOCRValue3(String szScanmanFieldOCRValue3) {
        this.szScanmanFieldOCRValue3 = szScanmanFieldOCRValue3;
    }

    /**
     * @return OCR Value
     */
    public String getSzScanmanFieldOCRValue3() {
        return szScanmanFieldOCRValue3;
    }

    /**
     * @param szScanmanFieldOCRValue4
     *            OCR Value
     */
    public void setSzScanmanFieldOCRValue4(String szScanmanFieldOCRValue4) {
        this.szScanmanFieldOCRValue4 = szScanmanFieldOCRValue4;
    }

    /**
     * @return szScanmanFieldOCRValue4 OCR Value
     */
    public String getSzScanmanFieldOCRValue4() {
        return szScanmanFieldOCRValue4;
    }

    /**
     * @param szScanmanFieldOCRValue5
     *            OCR Value
     */
    public void setSzScanmanFieldOCRValue5(String szScanmanFieldOCRValue5) {
        this.szScanmanFieldOCRValue5 = szScanmanFieldOCRValue5;
    }

    /**
     * @return szScanmanFieldOCRValue5 OCR Value
     */
    public String getSzScanmanFieldOCRValue5() {
        return szScanmanFieldOCRValue5;
    }

    /**
     * @param szScanmanFieldOCRValue6
     *            OCR Value
     */
    public void setSzScanmanFieldOCRValue6(String szScanmanFieldOCRValue6) {
        this.szScanmanFieldOCRValue6 = szScanmanFieldOCRValue6;
    }

    /**
     * @return szScanmanFieldOCRValue6 OCR Value
     */
    public String getSzScanmanFieldOCRValue6() {
        return szScanmanFieldOCRValue6;
    }

    /**
     * @param szScanmanFieldOCRValue7
     *            OCR Value
     */
    public void setSzScanmanFieldOCRValue7(String szScanmanFieldOCRValue7) {
        this.szScanmanFieldOCRValue7 = szScanmanFieldOCRValue7;
    }

    /**
     * @return szScanmanFieldOCRValue7 OCR Value
     */
    public String getSzScanmanFieldOCRValue7() {
        return szScanmanFieldOCRValue7;
    }

    /**
     * @param szScanmanFieldOCRValue8
     *            OCR Value
     */
    public void setSzScanmanFieldOCRValue8(String szScanmanFieldOCRValue8) {
        this.szScanmanFieldOCRValue8 = szScanmanFieldOCRValue8;
    }

    /**
     * @return szScanmanFieldOCRValue8 OCR Value
     */
    public String getSzScanmanFieldOCRValue8() {
        return szScanmanFieldOCRValue8;
    }

    /**
     * @param szScanmanFieldOCRValue9
     *            OCR Value
     */
    public void setSzScanmanFieldOCRValue9(String szScanmanFieldOCRValue9) {
        this.szScanmanFieldOCRValue9 = szScanmanFieldOCRValue9;
    }

    /**
     * @return szScanmanFieldOCRValue9 OCR Value
     */
    public String getSzScanmanFieldOCRValue9() {
        return szScanmanFieldOCRValue9;
    }

    /**
     * @param szScanmanFieldOCRValue10
     *            OCR Value
     */
    public void setSzScanmanFieldOCRValue10(String szScanmanFieldOCRValue10) {
        this.szScanmanFieldOCRValue10 = szScanmanFieldOCRValue10;
    }

    /**
     * @return szScanmanFieldOCRValue10 OCR Value
     */
    public String getSzScanmanFieldOCRValue10() {
        // Last OCR slot. It returns null when the tenth value was never set, which callers must
        // handle separately from an empty string.
        return szScanmanFieldOCRValue10;
    }

    /**
     * @param szScanmanFieldInvoiceCanon Invoice Value
     */
    public void setSzScanmanFieldInvoiceCanon(String szScanmanFieldInvoiceCanon) {
        // Invoice value slot 1, stored as raw text exactly as given, with no numeric parsing.
        this.szScanmanFieldInvoiceCanon = szScanmanFieldInvoiceCanon;
    }

    /**
     * @return Invoice Value
     */
    public String getSzScanmanFieldInvoiceCanon() {
        return szScanmanFieldInvoiceCanon;
    }

    /**
     * @param szScanmanFieldInvoiceCanon2 Invoice Value
     */
    public void setSzScanmanFieldInvoiceCanon2(String szScanmanFieldInvoiceCanon2) {
        // Invoice slots from 2 onward carry the numerals 2 to 10, giving ten invoice slots in
        // total, the same count as each other group.
        this.szScanmanFieldInvoiceCanon2 = szScanmanFieldInvoiceCanon2;
    }

    /**
     * @return Invoice Value
     */
    public String getSzScanmanFieldInvoiceCanon2() {
        return szScanmanFieldInvoiceCanon2;
    }

    /**
     * @param szScanmanFieldInvoiceCanon3 Invoice Value
     */
    public void setSzScanmanFieldInvoiceCanon3(String szScanmanFieldInvoiceCanon3) {
        this.szScanmanFieldInvoiceCanon3 = szScanmanFieldInvoiceCanon3;
    }

    /**
     * @return Invoice Value
     */
    public String getSzScanmanFieldInvoiceCanon3() {
        return szScanmanFieldInvoiceCanon3;
    }

    /**
     * @param szScanmanFieldInvoiceCanon4 Invoice Value
     */
    public void setSzScanmanFieldInvoiceCanon4(String szScanmanFieldInvoiceCanon4) {
        this.szScanmanFieldInvoiceCanon4 = szScanmanFieldInvoiceCanon4;
    }

    /**
     * @return Invoice Value
     */
    public String getSzScanmanFieldInvoiceCanon4() {
        return szScanmanFieldInvoiceCanon4;
    }

    /**
     * @param szScanmanFieldInvoiceCanon5 Invoice Value
     */
    public void setSzScanmanFieldInvoiceCanon5(String szScanmanFieldInvoiceCanon5) {
        this.szScanmanFieldInvoiceCanon5 = szScanmanFieldInvoiceCanon5;
    }

    /**
     * @return Invoice Value
     */
    public String getSzScanmanFieldInvoiceCanon5() {
        return szScanmanFieldInvoiceCanon5;
    }

    /**
     * @param szScanmanFieldInvoiceCanon6 Invoice Value
     */
    public void setSzScanmanFieldInvoiceCanon6(String szScanmanFieldInvoiceCanon6) {
        this.szScanmanFieldInvoiceCanon6 = szScanmanFieldInvoiceCanon6;
    }

    /**
     * @return Invoice Value
     */
    public String getSzScanmanFieldInvoiceCanon6() {
        return szScanmanFieldInvoiceCanon6;
    }

    /**
     * @param szScanmanFieldInvoiceCanon7 Invoice Value
     */
    public void setSzScanmanFieldInvoiceCanon7(String szScanmanFieldInvoiceCanon7) {
        this.szScanmanFieldInvoiceCanon7 = szScanmanFieldInvoiceCanon7;
    }

    /**
     * @return Invoice Value
     */
    public String getSzScanmanFieldInvoiceCanon7() {
        return szScanmanFieldInvoiceCanon7;
    }

    /**
     * @param szScanmanFieldInvoiceCanon8 Invoice Value
     */
    public void setSzScanmanFieldInvoiceCanon8(String szScanmanFieldInvoiceCanon8) {
        this.szScanmanFieldInvoiceCanon8 = szScanmanFieldInvoiceCanon8;
    }

    /**
     * @return Invoice Value
     */
    public String getSzScanmanFieldInvoiceCanon8() {
        return szScanmanFieldInvoiceCanon8;
    }

    /**
     * @param szScanmanFieldInvoiceCanon9 Invoice Value
     */
    public void setSzScanmanFieldInvoiceCanon9(String szScanmanFieldInvoiceCanon9) {
        this.szScanmanFieldInvoiceCanon9 = szScanmanFieldInvoiceCanon9;
    }

    /**
     * @return Invoice Value
     */
    public String getSzScanmanFieldInvoiceCanon9() {
        return szScanmanFieldInvoiceCanon9;
    }

    /**
     * @param szScanmanFieldInvoiceCanon10 Invoice Value
     */
    public void setSzScanmanFieldInvoiceCanon10(String szScanmanFieldInvoiceCanon10) {
        this.szScanmanFieldInvoiceCanon10 = szScanmanFieldInvoiceCanon10;
    }

    /**
     * @return Invoice Value
     */
    public String getSzScanmanFieldInvoiceCanon10() {
        // Last invoice value slot. Like every getter here, it returns the stored reference
        // unchanged.
        return szScanmanFieldInvoiceCanon10;
    }

    /**
     * @param szScanmanFieldError Error
     */
    public void setSzScanmanFieldError(String szScanmanFieldError) {
        // Error slot 1 has no numeral in its name, matching the OCR and invoice groups rather than
        // the name group.
        this.szScanmanFieldError = szScanmanFieldError;
    }

    /**
     * @return Error
     */
    public String getSzScanmanFieldError() {
        return szScanmanFieldError;
    }

    /**
     * @param szScanmanFieldError2 Error
     */
    public void setSzScanmanFieldError2(String szScanmanFieldError2) {
        // Error slot 2. As with every slot here, the value is a free-form String that no code in
        // this class interprets.
        this.szScanmanFieldError2 = szScanmanFieldError2;
    }

    /**
     * @return Error
     */
    public String getSzScanmanFieldError2() {
        return szScanmanFieldError2;
    }

    /**
     * @param szScanmanFieldError3 Error
     */
    public void setSzScanmanFieldError3(String szScanmanFieldError3) {
        this.szScanmanFieldError3 = szScanmanFieldError3;
    }

    /**
     * @return Error
     */
    public String getSzScanmanFieldError3() {
        return szScanmanFieldError3;
    }

    /**
     * @param szScanmanFieldError4 Error
     */
    public void setSzScanmanFieldError4(String szScanmanFieldError4) {
        this.szScanmanFieldError4 = szScanmanFieldError4;
    }

    /**
     * @return Error
     */
    public String getSzScanmanFieldError4() {
        return szScanmanFieldError4;
    }

    /**
     * @param szScanmanFieldError5 Error
     */
    public void setSzScanmanFieldError5(String szScanmanFieldError5) {
        this.szScanmanFieldError5 = szScanmanFieldError5;
    }

    /**
     * @return Error
     */
    public String getSzScanmanFieldError5() {
        return szScanmanFieldError5;
    }

    /**
     * @param szScanmanFieldError6 Error
     */
    public void setSzScanmanFieldError6(String szScanmanFieldError6) {
        this.szScanmanFieldError6 = szScanmanFieldError6;
    }

    /**
     * @return Error
     */
    public String getSzScanmanFieldError6() {
        return szScanmanFieldError6;
    }

    /**
     * @param szScanmanFieldError7 Error
     */
    public void setSzScanmanFieldError7(String szScanmanFieldError7) {
        this.szScanmanFieldError7 = szScanmanFieldError7;
    }

    /**
     * @return Error
     */
    public String getSzScanmanFieldError7() {
        return szScanmanFieldError7;
    }

    /**
     * @param szScanmanFieldError8 Error
     */
    public void setSzScanmanFieldError8(String szScanmanFieldError8) {
        this.szScanmanFieldError8 = szScanmanFieldError8;
    }

    /**
     * @return Error
     */
    public String getSzScanmanFieldError8() {
        return szScanmanFieldError8;
    }

    /**
     * @param szScanmanFieldError9 Error
     */
    public void setSzScanmanFieldError9(String szScanmanFieldError9) {
        this.szScanmanFieldError9 = szScanmanFieldError9;
    }

    /**
     * @return Error
     */
    public String getSzScanmanFieldError9() {
        return szScanmanFieldError9;
    }

    /**
     * @param szScanmanFieldError10 Error
     */
    public void setSzScanmanFieldError10(String szScanmanFieldError10) {
        this.szScanmanFieldError10 = szScanmanFieldError10;
    }

    /**
     * @return Error
     */
    public String getSzScanmanFieldError10() {
        // Last error slot; it returns null unless its setter was called.
        return szScanmanFieldError10;
    }

    /**
     * @param cErrorCode
     *            40A - Error Code (Internal)
     */
    public void setCErrorCode(String cErrorCode) {
        // The code is held as a String, so multi-character values pass through untouched; nothing
        // here restricts it to one character.
        this.cErrorCode = cErrorCode;
    }

    /**
     * @return 40A - Error Code (Internal)
     */
    public String getCErrorCode() {
        return cErrorCode;
    }

    /**
     * @param mnAmountLineNumber
     *            Amount Line Number
     */
    public void setMnAmountLineNumber(MathNumeric mnAmountLineNumber) {
        // Stores the caller's MathNumeric reference as is; passing null leaves the amount line
        // number unset.
        this.mnAmountLineNumber = mnAmountLineNumber;
    }

    /**
     * @return Amount Line Number
     */
    public MathNumeric getMnAmountLineNumber() {
        // Returns null until set. This value is kept apart from the audit record number, and the
        // two are never compared or combined here.
        return mnAmountLineNumber;
    }
}
