/*
 * Holds one set of audit data as a plain value object: a text identifier, a numeric record number,
 * twenty text slots read through the FieldName accessors, twenty text slots read through the
 * OCRValue accessors, and a text error code. Every field starts as null and each setter simply
 * overwrites one field, so callers can fill the object in any order and read back exactly what was
 * stored. No method reads or changes more than one field, and nothing checks lengths, formats or
 * whether a name slot has a matching value slot.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Extending ValueObject places the class among the business-service foundation's value objects,
 * and implementing Serializable lets instances go through standard Java serialization as long as
 * every field type supports it; String does, and the MathNumeric field depends on that library
 * class.
 */
public class InternalScanmanAuditFieldsVO extends ValueObject implements Serializable {


    /**
     * Kept as a String, so its content is not parsed or checked here; null means it was never set
     * or was cleared by passing null.
     */
    private String varScanmanInvoiceUUID = null;
    /**
     * Uses the foundation MathNumeric type instead of a Java primitive, so an unset record number
     * stays null rather than defaulting to zero; callers reading it must test for null before
     * doing arithmetic with it.
     */
    private MathNumeric mnScanmanAuditRecordNr = null;
    /**
     * The twenty name slots below are separate fields rather than an array or list, so there is no
     * indexed access and adding a twenty-first slot means adding a field plus a getter and setter
     * by hand.
     */
    private String szScanmanFieldName1 = null;
    private String szScanmanFieldName2 = null;
    private String szScanmanFieldName3 = null;
    private String szScanmanFieldName4 = null;
    private String szScanmanFieldName5 = null;
    private String szScanmanFieldName6 = null;
    private String szScanmanFieldName7 = null;
    private String szScanmanFieldName8 = null;
    private String szScanmanFieldName9 = null;
    private String szScanmanFieldName10 = null;
    private String szScanmanFieldName11 = null;
    private String szScanmanFieldName12 = null;
    private String szScanmanFieldName13 = null;
    private String szScanmanFieldName14 = null;
    private String szScanmanFieldName15 = null;
    private String szScanmanFieldName16 = null;
    private String szScanmanFieldName17 = null;
    private String szScanmanFieldName18 = null;
    private String szScanmanFieldName19 = null;
    private String szScanmanFieldName20 = null;
    /**
     * The first value slot has no numeric suffix while the rest run from 2 to 20, so code that
     * builds accessor names from an index has to treat index one as a special case.
     */
    private String szScanmanFieldOCRValue = null;
    private String szScanmanFieldOCRValue2 = null;
    private String szScanmanFieldOCRValue3 = null;
    private String szScanmanFieldOCRValue4 = null;
    private String szScanmanFieldOCRValue5 = null;
    private String szScanmanFieldOCRValue6 = null;
    private String szScanmanFieldOCRValue7 = null;
    private String szScanmanFieldOCRValue8 = null;
    private String szScanmanFieldOCRValue9 = null;
    private String szScanmanFieldOCRValue10 = null;
    private String szScanmanFieldOCRValue11 = null;
    private String szScanmanFieldOCRValue12 = null;
    private String szScanmanFieldOCRValue13 = null;
    private String szScanmanFieldOCRValue14 = null;
    private String szScanmanFieldOCRValue15 = null;
    private String szScanmanFieldOCRValue16 = null;
    private String szScanmanFieldOCRValue17 = null;
    private String szScanmanFieldOCRValue18 = null;
    private String szScanmanFieldOCRValue19 = null;
    private String szScanmanFieldOCRValue20 = null;
    /**
     * Despite the single-letter prefix, this is held as a String with no length limit, so any
     * text, an empty string or null is accepted as given.
     */
    private String cErrorCode = null;

  /**
   * Stores the reference given, with no trimming or null check; passing null puts the field back
   * in its initial state.
   */
  public void setVarScanmanInvoiceUUID(String varScanmanInvoiceUUID) {
    this.varScanmanInvoiceUUID = varScanmanInvoiceUUID;
  }
  public String getVarScanmanInvoiceUUID() {
    return this.varScanmanInvoiceUUID;
  }
  /**
   * Replaces the whole MathNumeric reference; the object passed in is the same one the getter
   * later returns.
   */
  public void setMnScanmanAuditRecordNr(MathNumeric mnScanmanAuditRecordNr) {
    this.mnScanmanAuditRecordNr = mnScanmanAuditRecordNr;
  }
  /**
   * Returns the stored reference itself, so a caller holding it works with the same object the
   * setter received.
   */
  public MathNumeric getMnScanmanAuditRecordNr() {
    return this.mnScanmanAuditRecordNr;
  }
  /**
   * Each numbered name setter from here to twenty follows the same pattern: a single assignment to
   * its own field, with no effect on the value slot of the same number.
   */
  public void setSzScanmanFieldName1(String szScanmanFieldName1) {
    this.szScanmanFieldName1 = szScanmanFieldName1;
  }
  public String getSzScanmanFieldName1() {
    return this.szScanmanFieldName1;
  }
  public void setSzScanmanFieldName2(String szScanmanFieldName2) {
    this.szScanmanFieldName2 = szScanmanFieldName2;
  }
  public String getSzScanmanFieldName2() {
    return this.szScanmanFieldName2;
  }
  public void setSzScanmanFieldName3(String szScanmanFieldName3) {
    this.szScanmanFieldName3 = szScanmanFieldName3;
  }
  public String getSzScanmanFieldName3() {
    return this.szScanmanFieldName3;
  }
  public void setSzScanmanFieldName4(String szScanmanFieldName4) {
    this.szScanmanFieldName4 = szScanmanFieldName4;
  }
  public String getSzScanmanFieldName4() {
    return this.szScanmanFieldName4;
  }
  public void setSzScanmanFieldName5(String szScanmanFieldName5) {
    this.szScanmanFieldName5 = szScanmanFieldName5;
  }
  public String getSzScanmanFieldName5() {
    return this.szScanmanFieldName5;
  }
  public void setSzScanmanFieldName6(String szScanmanFieldName6) {
    this.szScanmanFieldName6 = szScanmanFieldName6;
  }
  public String getSzScanmanFieldName6() {
    return this.szScanmanFieldName6;
  }
  public void setSzScanmanFieldName7(String szScanmanFieldName7) {
    this.szScanmanFieldName7 = szScanmanFieldName7;
  }
  public String getSzScanmanFieldName7() {
    return this.szScanmanFieldName7;
  }
  public void setSzScanmanFieldName8(String szScanmanFieldName8) {
    this.szScanmanFieldName8 = szScanmanFieldName8;
  }
  public String getSzScanmanFieldName8() {
    return this.szScanmanFieldName8;
  }
  public void setSzScanmanFieldName9(String szScanmanFieldName9) {
    this.szScanmanFieldName9 = szScanmanFieldName9;
  }
  public String getSzScanmanFieldName9() {
    return this.szScanmanFieldName9;
  }
  public void setSzScanmanFieldName10(String szScanmanFieldName10) {
    this.szScanmanFieldName10 = szScanmanFieldName10;
  }
  public String getSzScanmanFieldName10() {
    return this.szScanmanFieldName10;
  }
  public void setSzScanmanFieldName11(String szScanmanFieldName11) {
    this.szScanmanFieldName11 = szScanmanFieldName11;
  }
  public String getSzScanmanFieldName11() {
    return this.szScanmanFieldName11;
  }
  public void setSzScanmanFieldName12(String szScanmanFieldName12) {
    this.szScanmanFieldName12 = szScanmanFieldName12;
  }
  public String getSzScanmanFieldName12() {
    return this.szScanmanFieldName12;
  }
  public void setSzScanmanFieldName13(String szScanmanFieldName13) {
    this.szScanmanFieldName13 = szScanmanFieldName13;
  }
  public String getSzScanmanFieldName13() {
    return this.szScanmanFieldName13;
  }
  public void setSzScanmanFieldName14(String szScanmanFieldName14) {
    this.szScanmanFieldName14 = szScanmanFieldName14;
  }
  public String getSzScanmanFieldName14() {
    return this.szScanmanFieldName14;
  }
  public void setSzScanmanFieldName15(String szScanmanFieldName15) {
    this.szScanmanFieldName15 = szScanmanFieldName15;
  }
  public String getSzScanmanFieldName15() {
    return this.szScanmanFieldName15;
  }
  public void setSzScanmanFieldName16(String szScanmanFieldName16) {
    this.szScanmanFieldName16 = szScanmanFieldName16;
  }
  public String getSzScanmanFieldName16() {
    return this.szScanmanFieldName16;
  }
  public void setSzScanmanFieldName17(String szScanmanFieldName17) {
    this.szScanmanFieldName17 = szScanmanFieldName17;
  }
  public String getSzScanmanFieldName17() {
    return this.szScanmanFieldName17;
  }
  public void setSzScanmanFieldName18(String szScanmanFieldName18) {
    this.szScanmanFieldName18 = szScanmanFieldName18;
  }
  public String getSzScanmanFieldName18() {
    return this.szScanmanFieldName18;
  }
  public void setSzScanmanFieldName19(String szScanmanFieldName19) {
    this.szScanmanFieldName19 = szScanmanFieldName19;
  }
  public String getSzScanmanFieldName19() {
    return this.szScanmanFieldName19;
  }
  public void setSzScanmanFieldName20(String szScanmanFieldName20) {
    this.szScanmanFieldName20 = szScanmanFieldName20;
  }
  /**
   * Last of the name getters; returns null unless the twentieth name setter has been called with a
   * non-null value.
   */
  public String getSzScanmanFieldName20() {
    return this.szScanmanFieldName20;
  }
  /**
   * Pairs with getSzScanmanFieldOCRValue, the unsuffixed first slot; setting it does not touch
   * szScanmanFieldOCRValue2 or any name slot.
   */
  public void setSzScanmanFieldOCRValue(String szScanmanFieldOCRValue) {
    this.szScanmanFieldOCRValue = szScanmanFieldOCRValue;
  }
  public String getSzScanmanFieldOCRValue() {
    return this.szScanmanFieldOCRValue;
  }
  /**
   * The value setters from 2 through 20 each write only their own field, so partly filled objects
   * are normal, for example values in slots 1 to 3 and null in slots 4 to 20.
   */
  public void setSzScanmanFieldOCRValue2(String szScanmanFieldOCRValue2) {
    this.szScanmanFieldOCRValue2 = szScanmanFieldOCRValue2;
  }
  public String getSzScanmanFieldOCRValue2() {
    return this.szScanmanFieldOCRValue2;
  }
  public void setSzScanmanFieldOCRValue3(String szScanmanFieldOCRValue3) {
    this.szScanmanFieldOCRValue3 = szScanmanFieldOCRValue3;
  }
  public String getSzScanmanFieldOCRValue3() {
    return this.szScanmanFieldOCRValue3;
  }
  public void setSzScanmanFieldOCRValue4(String szScanmanFieldOCRValue4) {
    this.szScanmanFieldOCRValue4 = szScanmanFieldOCRValue4;
  }
  public String getSzScanmanFieldOCRValue4() {
    return this.szScanmanFieldOCRValue4;
  }
  public void setSzScanmanFieldOCRValue5(String szScanmanFieldOCRValue5) {
    this.szScanmanFieldOCRValue5 = szScanmanFieldOCRValue5;
  }
  public String getSzScanmanFieldOCRValue5() {
    return this.szScanmanFieldOCRValue5;
  }
  public void setSzScanmanFieldOCRValue6(String szScanmanFieldOCRValue6) {
    this.szScanmanFieldOCRValue6 = szScanmanFieldOCRValue6;
  }
  public String getSzScanmanFieldOCRValue6() {
    return this.szScanmanFieldOCRValue6;
  }
  public void setSzScanmanFieldOCRValue7(String szScanmanFieldOCRValue7) {
    this.szScanmanFieldOCRValue7 = szScanmanFieldOCRValue7;
  }
  public String getSzScanmanFieldOCRValue7() {
    return this.szScanmanFieldOCRValue7;
  }
  public void setSzScanmanFieldOCRValue8(String szScanmanFieldOCRValue8) {
    this.szScanmanFieldOCRValue8 = szScanmanFieldOCRValue8;
  }
  public String getSzScanmanFieldOCRValue8() {
    return this.szScanmanFieldOCRValue8;
  }
  public void setSzScanmanFieldOCRValue9(String szScanmanFieldOCRValue9) {
    this.szScanmanFieldOCRValue9 = szScanmanFieldOCRValue9;
  }
  public String getSzScanmanFieldOCRValue9() {
    return this.szScanmanFieldOCRValue9;
  }
  public void setSzScanmanFieldOCRValue10(String szScanmanFieldOCRValue10) {
    this.szScanmanFieldOCRValue10 = szScanmanFieldOCRValue10;
  }
  public String getSzScanmanFieldOCRValue10() {
    return this.szScanmanFieldOCRValue10;
  }
  public void setSzScanmanFieldOCRValue11(String szScanmanFieldOCRValue11) {
    this.szScanmanFieldOCRValue11 = szScanmanFieldOCRValue11;
  }
  public String getSzScanmanFieldOCRValue11() {
    return this.szScanmanFieldOCRValue11;
  }
  public void setSzScanmanFieldOCRValue12(String szScanmanFieldOCRValue12) {
    this.szScanmanFieldOCRValue12 = szScanmanFieldOCRValue12;
  }
  public String getSzScanmanFieldOCRValue12() {
    return this.szScanmanFieldOCRValue12;
  }
  public void setSzScanmanFieldOCRValue13(String szScanmanFieldOCRValue13) {
    this.szScanmanFieldOCRValue13 = szScanmanFieldOCRValue13;
  }
  public String getSzScanmanFieldOCRValue13() {
    return this.szScanmanFieldOCRValue13;
  }
  public void setSzScanmanFieldOCRValue14(String szScanmanFieldOCRValue14) {
    this.szScanmanFieldOCRValue14 = szScanmanFieldOCRValue14;
  }
  public String getSzScanmanFieldOCRValue14() {
    return this.szScanmanFieldOCRValue14;
  }
  public void setSzScanmanFieldOCRValue15(String szScanmanFieldOCRValue15) {
    this.szScanmanFieldOCRValue15 = szScanmanFieldOCRValue15;
  }
  public String getSzScanmanFieldOCRValue15() {
    return this.szScanmanFieldOCRValue15;
  }
  public void setSzScanmanFieldOCRValue16(String szScanmanFieldOCRValue16) {
    this.szScanmanFieldOCRValue16 = szScanmanFieldOCRValue16;
  }
  public String getSzScanmanFieldOCRValue16() {
    return this.szScanmanFieldOCRValue16;
  }
  public void setSzScanmanFieldOCRValue17(String szScanmanFieldOCRValue17) {
    this.szScanmanFieldOCRValue17 = szScanmanFieldOCRValue17;
  }
  public String getSzScanmanFieldOCRValue17() {
    return this.szScanmanFieldOCRValue17;
  }
  public void setSzScanmanFieldOCRValue18(String szScanmanFieldOCRValue18) {
    this.szScanmanFieldOCRValue18 = szScanmanFieldOCRValue18;
  }
  public String getSzScanmanFieldOCRValue18() {
    return this.szScanmanFieldOCRValue18;
  }
  public void setSzScanmanFieldOCRValue19(String szScanmanFieldOCRValue19) {
    this.szScanmanFieldOCRValue19 = szScanmanFieldOCRValue19;
  }
  public String getSzScanmanFieldOCRValue19() {
    return this.szScanmanFieldOCRValue19;
  }
  public void setSzScanmanFieldOCRValue20(String szScanmanFieldOCRValue20) {
    this.szScanmanFieldOCRValue20 = szScanmanFieldOCRValue20;
  }
  /**
   * Returns the twentieth value slot, which stays null until its setter is called.
   */
  public String getSzScanmanFieldOCRValue20() {
    return this.szScanmanFieldOCRValue20;
  }
  /**
   * The accessor names keep the upper-case C from the field prefix, giving setCErrorCode and
   * getCErrorCode; JavaBeans introspection leaves a name whose first two letters are capitals
   * unchanged, so the property appears as CErrorCode rather than cErrorCode.
   */
  public void setCErrorCode(String cErrorCode) {
    this.cErrorCode = cErrorCode;
  }
  /**
   * Returns whatever was last stored, with no default; a freshly built object returns null here.
   */
  public String getCErrorCode() {
    return this.cErrorCode;
  }
}
