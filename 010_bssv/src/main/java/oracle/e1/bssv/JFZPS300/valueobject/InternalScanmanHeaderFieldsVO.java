/*
 * Holds up to thirty header field entries, each kept as four parallel String slots that share one
 * index: a field name, an OCR value, an invoice canon value and an error text. Callers fill the
 * slots through the setters and read them back through the getters. The class does no checking,
 * conversion or cross-slot work, so keeping the four slots of one index consistent is the caller's
 * job. Every slot starts as null and stays null until set, so readers must handle null for unused
 * indexes. Apart from what it inherits from the ValueObject base, its only state is these 120
 * String fields, which are all serializable.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Instances are mutable and carry no behavior of their own beyond storage, since no methods other
 * than accessors are declared here. Any holder of a reference sees later setter calls made through
 * another reference. Equality, hashing and string form come from whatever the ValueObject base or
 * Object provides, not from the slot values declared here.
 */
public class InternalScanmanHeaderFieldsVO extends ValueObject implements Serializable {
    
    /**
     * These are the field-name slots for indexes 1 to 25, with 26 to 30 declared further down.
     * Unlike the other three groups, the first slot here carries the suffix 1. The explicit null
     * initializers match Java's default for reference fields, so an unset slot reads as null,
     * never as an empty string.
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
    private String szScanmanFieldName21 = null;
    private String szScanmanFieldName22 = null;
    private String szScanmanFieldName23 = null;
    private String szScanmanFieldName24 = null;
    private String szScanmanFieldName25 = null;
    
    /**
     * These are the OCR value slots for indexes 1 to 25. Index 1 has no numeric suffix, so
     * szScanmanFieldOCRValue pairs with szScanmanFieldName1, and szScanmanFieldOCRValue2 pairs
     * with szScanmanFieldName2. Code that maps an index to a slot must special-case index 1 here.
     * For example, index 1 resolves to getSzScanmanFieldOCRValue, while index 12 resolves to
     * getSzScanmanFieldOCRValue12.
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
    private String szScanmanFieldOCRValue21 = null;
    private String szScanmanFieldOCRValue22 = null;
    private String szScanmanFieldOCRValue23 = null;
    private String szScanmanFieldOCRValue24 = null;
    private String szScanmanFieldOCRValue25 = null;
    
    /**
     * The invoice canon slots use the same numbering as the OCR group: the unsuffixed field is
     * index 1, then 2 through 25, with 26 to 30 declared in the later block. Nothing in the class
     * links a canon value to the OCR value of the same index. Both hold exactly what callers
     * store.
     */
    private String szScanmanFieldInvoiceCanon = null;
    private String szScanmanFieldInvoiceCanon2 = null;
    private String szScanmanFieldInvoiceCanon3 = null;
    private String szScanmanFieldInvoiceCanon4 = null;
    private String szScanmanFieldInvoiceCanon5 = null;
    private String szScanmanFieldInvoiceCanon6 = null;
    private String szScanmanFieldInvoiceCanon7 = null;
    private String szScanmanFieldInvoiceCanon8 = null;
    private String szScanmanFieldInvoiceCanon9 = null;
    private String szScanmanFieldInvoiceCanon10 = null;
    private String szScanmanFieldInvoiceCanon11 = null;
    private String szScanmanFieldInvoiceCanon12 = null;
    private String szScanmanFieldInvoiceCanon13 = null;
    private String szScanmanFieldInvoiceCanon14 = null;
    private String szScanmanFieldInvoiceCanon15 = null;
    private String szScanmanFieldInvoiceCanon16 = null;
    private String szScanmanFieldInvoiceCanon17 = null;
    private String szScanmanFieldInvoiceCanon18 = null;
    private String szScanmanFieldInvoiceCanon19 = null;
    private String szScanmanFieldInvoiceCanon20 = null;
    private String szScanmanFieldInvoiceCanon21 = null;
    private String szScanmanFieldInvoiceCanon22 = null;
    private String szScanmanFieldInvoiceCanon23 = null;
    private String szScanmanFieldInvoiceCanon24 = null;
    private String szScanmanFieldInvoiceCanon25 = null;
        
    /**
     * The error slots follow the same numbering, with the unsuffixed field as index 1. No accessor
     * in this class fills an error slot as a side effect of setting another slot. An error text is
     * present only if a caller stored one, and stays null otherwise.
     */
    private String szScanmanFieldError = null;
    private String szScanmanFieldError2 = null;
    private String szScanmanFieldError3 = null;
    private String szScanmanFieldError4 = null;
    private String szScanmanFieldError5 = null;
    private String szScanmanFieldError6 = null;
    private String szScanmanFieldError7 = null;
    private String szScanmanFieldError8 = null;
    private String szScanmanFieldError9 = null;
    private String szScanmanFieldError10 = null;
    private String szScanmanFieldError11 = null;
    private String szScanmanFieldError12 = null;
    private String szScanmanFieldError13 = null;
    private String szScanmanFieldError14 = null;
    private String szScanmanFieldError15 = null;
    private String szScanmanFieldError16 = null;
    private String szScanmanFieldError17 = null;
    private String szScanmanFieldError18 = null;
    private String szScanmanFieldError19 = null;
    private String szScanmanFieldError20 = null;
    private String szScanmanFieldError21 = null;
    private String szScanmanFieldError22 = null;
    private String szScanmanFieldError23 = null;
    private String szScanmanFieldError24 = null;
    private String szScanmanFieldError25 = null;
    
    
    /**
     * Indexes 26 to 30 of all four groups sit in a separate block after the four 25-slot blocks,
     * so in the source slot 26 is not next to slot 25 of the same group. All 30 indexes still
     * exist in each of the four groups. A new index needs a field, a setter and a getter in each
     * group to keep the groups parallel.
     */
    private String szScanmanFieldName26 = null;
    private String szScanmanFieldName27 = null;
    private String szScanmanFieldName28 = null;
    private String szScanmanFieldName29 = null;
    private String szScanmanFieldName30 = null;
    
    /**
     * These are the OCR value slots for indexes 26 to 30. From index 2 upward, the suffix equals
     * the index, so these map directly to name slots 26 to 30.
     */
    private String szScanmanFieldOCRValue26 = null;
    private String szScanmanFieldOCRValue27 = null;
    private String szScanmanFieldOCRValue28 = null;
    private String szScanmanFieldOCRValue29 = null;
    private String szScanmanFieldOCRValue30 = null;
    
    /**
     * These are the invoice canon slots for indexes 26 to 30, which pair by suffix with the name
     * and OCR slots of the same index.
     */
    private String szScanmanFieldInvoiceCanon26 = null;
    private String szScanmanFieldInvoiceCanon27 = null;
    private String szScanmanFieldInvoiceCanon28 = null;
    private String szScanmanFieldInvoiceCanon29 = null;
    private String szScanmanFieldInvoiceCanon30 = null;
     
    /**
     * These are the error slots for indexes 26 to 30, the last of the 120 slots. Like every other
     * slot, they start as null.
     */
    private String szScanmanFieldError26 = null;
    private String szScanmanFieldError27 = null;
    private String szScanmanFieldError28 = null;
    private String szScanmanFieldError29 = null; 
    private String szScanmanFieldError30 = null; 

    /**
     * The constructor only delegates to the ValueObject no-arg constructor, after which every slot
     * of this class is null. Because the class is Serializable, deserialization restores slot
     * values from the stream and does not run this constructor or the null field initializers.
     */
    public InternalScanmanHeaderFieldsVO() {
        super();
    }

    /**
     * Every setter in the class stores its argument reference directly, with no trimming, length
     * check or null rejection. Passing null therefore clears a slot, and a second call overwrites
     * the first value without any trace. Setting a name slot leaves the OCR, canon and error slots
     * of the same index untouched.
     */
    public void setSzScanmanFieldName1(String szScanmanFieldName1) {
        this.szScanmanFieldName1 = szScanmanFieldName1;
    }

    /**
     * Every getter returns the stored reference unchanged, or null if the slot was never set or
     * was cleared with null. Since String is immutable, a caller cannot alter the slot through the
     * returned value, only through the setter.
     */
    public String getSzScanmanFieldName1() {
        return szScanmanFieldName1;
    }

    /**
     * Name accessors for index 2 onward follow the same pattern as index 1. For example, to fill
     * the seventh entry, a caller calls setSzScanmanFieldName7, setSzScanmanFieldOCRValue7,
     * setSzScanmanFieldInvoiceCanon7 and setSzScanmanFieldError7 separately. This class has no
     * single call that sets all four.
     */
    public void setSzScanmanFieldName2(String szScanmanFieldName2) {
        this.szScanmanFieldName2 = szScanmanFieldName2;
    }

    public String getSzScanmanFieldName2() {
        return szScanmanFieldName2;
    }

    public void setSzScanmanFieldName3(String szScanmanFieldName3) {
        this.szScanmanFieldName3 = szScanmanFieldName3;
    }

    public String getSzScanmanFieldName3() {
        return szScanmanFieldName3;
    }

    public void setSzScanmanFieldName4(String szScanmanFieldName4) {
        this.szScanmanFieldName4 = szScanmanFieldName4;
    }

    public String getSzScanmanFieldName4() {
        return szScanmanFieldName4;
    }

    public void setSzScanmanFieldName5(String szScanmanFieldName5) {
        this.szScanmanFieldName5 = szScanmanFieldName5;
    }

    public String getSzScanmanFieldName5() {
        return szScanmanFieldName5;
    }

    public void setSzScanmanFieldName6(String szScanmanFieldName6) {
        this.szScanmanFieldName6 = szScanmanFieldName6;
    }

    public String getSzScanmanFieldName6() {
        return szScanmanFieldName6;
    }

    public void setSzScanmanFieldName7(String szScanmanFieldName7) {
        this.szScanmanFieldName7 = szScanmanFieldName7;
    }

    public String getSzScanmanFieldName7() {
        return szScanmanFieldName7;
    }

    public void setSzScanmanFieldName8(String szScanmanFieldName8) {
        this.szScanmanFieldName8 = szScanmanFieldName8;
    }

    public String getSzScanmanFieldName8() {
        return szScanmanFieldName8;
    }

    public void setSzScanmanFieldName9(String szScanmanFieldName9) {
        this.szScanmanFieldName9 = szScanmanFieldName9;
    }

    public String getSzScanmanFieldName9() {
        return szScanmanFieldName9;
    }

    public void setSzScanmanFieldName10(String szScanmanFieldName10) {
        this.szScanmanFieldName10 = szScanmanFieldName10;
    }

    public String getSzScanmanFieldName10() {
        return szScanmanFieldName10;
    }

    public void setSzScanmanFieldName11(String szScanmanFieldName11) {
        this.szScanmanFieldName11 = szScanmanFieldName11;
    }

    public String getSzScanmanFieldName11() {
        return szScanmanFieldName11;
    }

    public void setSzScanmanFieldName12(String szScanmanFieldName12) {
        this.szScanmanFieldName12 = szScanmanFieldName12;
    }

    public String getSzScanmanFieldName12() {
        return szScanmanFieldName12;
    }

    public void setSzScanmanFieldName13(String szScanmanFieldName13) {
        this.szScanmanFieldName13 = szScanmanFieldName13;
    }

    public String getSzScanmanFieldName13() {
        return szScanmanFieldName13;
    }

    public void setSzScanmanFieldName14(String szScanmanFieldName14) {
        this.szScanmanFieldName14 = szScanmanFieldName14;
    }

    public String getSzScanmanFieldName14() {
        return szScanmanFieldName14;
    }

    public void setSzScanmanFieldName15(String szScanmanFieldName15) {
        this.szScanmanFieldName15 = szScanmanFieldName15;
    }

    public String getSzScanmanFieldName15() {
        return szScanmanFieldName15;
    }

    public void setSzScanmanFieldName16(String szScanmanFieldName16) {
        this.szScanmanFieldName16 = szScanmanFieldName16;
    }

    public String getSzScanmanFieldName16() {
        return szScanmanFieldName16;
    }

    public void setSzScanmanFieldName17(String szScanmanFieldName17) {
        this.szScanmanFieldName17 = szScanmanFieldName17;
    }

    public String getSzScanmanFieldName17() {
        return szScanmanFieldName17;
    }

    public void setSzScanmanFieldName18(String szScanmanFieldName18) {
        this.szScanmanFieldName18 = szScanmanFieldName18;
    }

    public String getSzScanmanFieldName18() {
        return szScanmanFieldName18;
    }

    public void setSzScanmanFieldName19(String szScanmanFieldName19) {
        this.szScanmanFieldName19 = szScanmanFieldName19;
    }

    public String getSzScanmanFieldName19() {
        return szScanmanFieldName19;
    }

    public void setSzScanmanFieldName20(String szScanmanFieldName20) {
        this.szScanmanFieldName20 = szScanmanFieldName20;
    }

    public String getSzScanmanFieldName20() {
        return szScanmanFieldName20;
    }

    public void setSzScanmanFieldName21(String szScanmanFieldName21) {
        this.szScanmanFieldName21 = szScanmanFieldName21;
    }

    public String getSzScanmanFieldName21() {
        return szScanmanFieldName21;
    }

    public void setSzScanmanFieldName22(String szScanmanFieldName22) {
        this.szScanmanFieldName22 = szScanmanFieldName22;
    }

    public String getSzScanmanFieldName22() {
        return szScanmanFieldName22;
    }

    public void setSzScanmanFieldName23(String szScanmanFieldName23) {
        this.szScanmanFieldName23 = szScanmanFieldName23;
    }

    public String getSzScanmanFieldName23() {
        return szScanmanFieldName23;
    }

    public void setSzScanmanFieldName24(String szScanmanFieldName24) {
        this.szScanmanFieldName24 = szScanmanFieldName24;
    }

    public String getSzScanmanFieldName24() {
        return szScanmanFieldName24;
    }

    /**
     * Index 25 is the last name slot in the first block. The setter for index 26 follows the error
     * accessors further down.
     */
    public void setSzScanmanFieldName25(String szScanmanFieldName25) {
        this.szScanmanFieldName25 = szScanmanFieldName25;
    }

    public String getSzScanmanFieldName25() {
        return szScanmanFieldName25;
    }

    /**
     * The index 1 OCR accessors have no numeric suffix, matching their field. A caller filling the
     * first entry pairs setSzScanmanFieldName1 with this setter, not with a
     * setSzScanmanFieldOCRValue1, which does not exist.
     */
    public void setSzScanmanFieldOCRValue(String szScanmanFieldOCRValue) {
        this.szScanmanFieldOCRValue = szScanmanFieldOCRValue;
    }

    public String getSzScanmanFieldOCRValue() {
        return szScanmanFieldOCRValue;
    }

    /**
     * From index 2 onward, the OCR accessor suffix equals the index, as in the name group.
     */
    public void setSzScanmanFieldOCRValue2(String szScanmanFieldOCRValue2) {
        this.szScanmanFieldOCRValue2 = szScanmanFieldOCRValue2;
    }

    public String getSzScanmanFieldOCRValue2() {
        return szScanmanFieldOCRValue2;
    }

    public void setSzScanmanFieldOCRValue3(String szScanmanFieldOCRValue3) {
        this.szScanmanFieldOCRValue3 = szScanmanFieldOCRValue3;
    }

    public String getSzScanmanFieldOCRValue3() {
        return szScanmanFieldOCRValue3;
    }

    public void setSzScanmanFieldOCRValue4(String szScanmanFieldOCRValue4) {
        this.szScanmanFieldOCRValue4 = szScanmanFieldOCRValue4;
    }

    public String getSzScanmanFieldOCRValue4() {
        return szScanmanFieldOCRValue4;
    }

    public void setSzScanmanFieldOCRValue5(String szScanmanFieldOCRValue5) {
        this.szScanmanFieldOCRValue5 = szScanmanFieldOCRValue5;
    }

    public String getSzScanmanFieldOCRValue5() {
        return szScanmanFieldOCRValue5;
    }

    public void setSzScanmanFieldOCRValue6(String szScanmanFieldOCRValue6) {
        this.szScanmanFieldOCRValue6 = szScanmanFieldOCRValue6;
    }

    public String getSzScanmanFieldOCRValue6() {
        return szScanmanFieldOCRValue6;
    }

    public void setSzScanmanFieldOCRValue7(String szScanmanFieldOCRValue7) {
        this.szScanmanFieldOCRValue7 = szScanmanFieldOCRValue7;
    }

    public String getSzScanmanFieldOCRValue7() {
        return szScanmanFieldOCRValue7;
    }

    public void setSzScanmanFieldOCRValue8(String szScanmanFieldOCRValue8) {
        this.szScanmanFieldOCRValue8 = szScanmanFieldOCRValue8;
    }

    public String getSzScanmanFieldOCRValue8() {
        return szScanmanFieldOCRValue8;
    }

    public void setSzScanmanFieldOCRValue9(String szScanmanFieldOCRValue9) {
        this.szScanmanFieldOCRValue9 = szScanmanFieldOCRValue9;
    }

    public String getSzScanmanFieldOCRValue9() {
        return szScanmanFieldOCRValue9;
    }

    public void setSzScanmanFieldOCRValue10(String szScanmanFieldOCRValue10) {
        this.szScanmanFieldOCRValue10 = szScanmanFieldOCRValue10;
    }

    public String getSzScanmanFieldOCRValue10() {
        return szScanmanFieldOCRValue10;
    }

    public void setSzScanmanFieldOCRValue11(String szScanmanFieldOCRValue11) {
        this.szScanmanFieldOCRValue11 = szScanmanFieldOCRValue11;
    }

    public String getSzScanmanFieldOCRValue11() {
        return szScanmanFieldOCRValue11;
    }

    public void setSzScanmanFieldOCRValue12(String szScanmanFieldOCRValue12) {
        this.szScanmanFieldOCRValue12 = szScanmanFieldOCRValue12;
    }

    public String getSzScanmanFieldOCRValue12() {
        return szScanmanFieldOCRValue12;
    }

    public void setSzScanmanFieldOCRValue13(String szScanmanFieldOCRValue13) {
        this.szScanmanFieldOCRValue13 = szScanmanFieldOCRValue13;
    }

    public String getSzScanmanFieldOCRValue13() {
        return szScanmanFieldOCRValue13;
    }

    public void setSzScanmanFieldOCRValue14(String szScanmanFieldOCRValue14) {
        this.szScanmanFieldOCRValue14 = szScanmanFieldOCRValue14;
    }

    public String getSzScanmanFieldOCRValue14() {
        return szScanmanFieldOCRValue14;
    }

    public void setSzScanmanFieldOCRValue15(String szScanmanFieldOCRValue15) {
        this.szScanmanFieldOCRValue15 = szScanmanFieldOCRValue15;
    }

    public String getSzScanmanFieldOCRValue15() {
        return szScanmanFieldOCRValue15;
    }

    public void setSzScanmanFieldOCRValue16(String szScanmanFieldOCRValue16) {
        this.szScanmanFieldOCRValue16 = szScanmanFieldOCRValue16;
    }

    public String getSzScanmanFieldOCRValue16() {
        return szScanmanFieldOCRValue16;
    }

    public void setSzScanmanFieldOCRValue17(String szScanmanFieldOCRValue17) {
        this.szScanmanFieldOCRValue17 = szScanmanFieldOCRValue17;
    }

    public String getSzScanmanFieldOCRValue17() {
        return szScanmanFieldOCRValue17;
    }

    public void setSzScanmanFieldOCRValue18(String szScanmanFieldOCRValue18) {
        this.szScanmanFieldOCRValue18 = szScanmanFieldOCRValue18;
    }

    public String getSzScanmanFieldOCRValue18() {
        return szScanmanFieldOCRValue18;
    }

    public void setSzScanmanFieldOCRValue19(String szScanmanFieldOCRValue19) {
        this.szScanmanFieldOCRValue19 = szScanmanFieldOCRValue19;
    }

    public String getSzScanmanFieldOCRValue19() {
        return szScanmanFieldOCRValue19;
    }

    public void setSzScanmanFieldOCRValue20(String szScanmanFieldOCRValue20) {
        this.szScanmanFieldOCRValue20 = szScanmanFieldOCRValue20;
    }

    public String getSzScanmanFieldOCRValue20() {
        return szScanmanFieldOCRValue20;
    }

    public void setSzScanmanFieldOCRValue21(String szScanmanFieldOCRValue21) {
        this.szScanmanFieldOCRValue21 = szScanmanFieldOCRValue21;
    }

    public String getSzScanmanFieldOCRValue21() {
        return szScanmanFieldOCRValue21;
    }

    public void setSzScanmanFieldOCRValue22(String szScanmanFieldOCRValue22) {
        this.szScanmanFieldOCRValue22 = szScanmanFieldOCRValue22;
    }

    public String getSzScanmanFieldOCRValue22() {
        return szScanmanFieldOCRValue22;
    }

    public void setSzScanmanFieldOCRValue23(String szScanmanFieldOCRValue23) {
        this.szScanmanFieldOCRValue23 = szScanmanFieldOCRValue23;
    }

    public String getSzScanmanFieldOCRValue23() {
        return szScanmanFieldOCRValue23;
    }

    public void setSzScanmanFieldOCRValue24(String szScanmanFieldOCRValue24) {
        this.szScanmanFieldOCRValue24 = szScanmanFieldOCRValue24;
    }

    public String getSzScanmanFieldOCRValue24() {
        return szScanmanFieldOCRValue24;
    }

    public void setSzScanmanFieldOCRValue25(String szScanmanFieldOCRValue25) {
        this.szScanmanFieldOCRValue25 = szScanmanFieldOCRValue25;
    }

    public String getSzScanmanFieldOCRValue25() {
        return szScanmanFieldOCRValue25;
    }

    /**
     * The index 1 invoice canon accessors are unsuffixed, like the OCR ones. The canon value is
     * stored independently of the OCR value, so the two may differ or one may stay null.
     */
    public void setSzScanmanFieldInvoiceCanon(String szScanmanFieldInvoiceCanon) {
        this.szScanmanFieldInvoiceCanon = szScanmanFieldInvoiceCanon;
    }

    public String getSzScanmanFieldInvoiceCanon() {
        return szScanmanFieldInvoiceCanon;
    }

    /**
     * From index 2 onward, the canon accessor suffix equals the index.
     */
    public void setSzScanmanFieldInvoiceCanon2(String szScanmanFieldInvoiceCanon2) {
        this.szScanmanFieldInvoiceCanon2 = szScanmanFieldInvoiceCanon2;
    }

    public String getSzScanmanFieldInvoiceCanon2() {
        return szScanmanFieldInvoiceCanon2;
    }

    public void setSzScanmanFieldInvoiceCanon3(String szScanmanFieldInvoiceCanon3) {
        this.szScanmanFieldInvoiceCanon3 = szScanmanFieldInvoiceCanon3;
    }

    public String getSzScanmanFieldInvoiceCanon3() {
        return szScanmanFieldInvoiceCanon3;
    }

    public void setSzScanmanFieldInvoiceCanon4(String szScanmanFieldInvoiceCanon4) {
        this.szScanmanFieldInvoiceCanon4 = szScanmanFieldInvoiceCanon4;
    }

    public String getSzScanmanFieldInvoiceCanon4() {
        return szScanmanFieldInvoiceCanon4;
    }

    public void setSzScanmanFieldInvoiceCanon5(String szScanmanFieldInvoiceCanon5) {
        this.szScanmanFieldInvoiceCanon5 = szScanmanFieldInvoiceCanon5;
    }

    public String getSzScanmanFieldInvoiceCanon5() {
        return szScanmanFieldInvoiceCanon5;
    }

    public void setSzScanmanFieldInvoiceCanon6(String szScanmanFieldInvoiceCanon6) {
        this.szScanmanFieldInvoiceCanon6 = szScanmanFieldInvoiceCanon6;
    }

    public String getSzScanmanFieldInvoiceCanon6() {
        return szScanmanFieldInvoiceCanon6;
    }

    public void setSzScanmanFieldInvoiceCanon7(String szScanmanFieldInvoiceCanon7) {
        this.szScanmanFieldInvoiceCanon7 = szScanmanFieldInvoiceCanon7;
    }

    public String getSzScanmanFieldInvoiceCanon7() {
        return szScanmanFieldInvoiceCanon7;
    }

    public void setSzScanmanFieldInvoiceCanon8(String szScanmanFieldInvoiceCanon8) {
        this.szScanmanFieldInvoiceCanon8 = szScanmanFieldInvoiceCanon8;
    }

    public String getSzScanmanFieldInvoiceCanon8() {
        return szScanmanFieldInvoiceCanon8;
    }

    public void setSzScanmanFieldInvoiceCanon9(String szScanmanFieldInvoiceCanon9) {
        this.szScanmanFieldInvoiceCanon9 = szScanmanFieldInvoiceCanon9;
    }

    public String getSzScanmanFieldInvoiceCanon9() {
        return szScanmanFieldInvoiceCanon9;
    }

    public void setSzScanmanFieldInvoiceCanon10(String szScanmanFieldInvoiceCanon10) {
        this.szScanmanFieldInvoiceCanon10 = szScanmanFieldInvoiceCanon10;
    }

    public String getSzScanmanFieldInvoiceCanon10() {
        return szScanmanFieldInvoiceCanon10;
    }

    public void setSzScanmanFieldInvoiceCanon11(String szScanmanFieldInvoiceCanon11) {
        this.szScanmanFieldInvoiceCanon11 = szScanmanFieldInvoiceCanon11;
    }

    public String getSzScanmanFieldInvoiceCanon11() {
        return szScanmanFieldInvoiceCanon11;
    }

    public void setSzScanmanFieldInvoiceCanon12(String szScanmanFieldInvoiceCanon12) {
        this.szScanmanFieldInvoiceCanon12 = szScanmanFieldInvoiceCanon12;
    }

    public String getSzScanmanFieldInvoiceCanon12() {
        return szScanmanFieldInvoiceCanon12;
    }

    public void setSzScanmanFieldInvoiceCanon13(String szScanmanFieldInvoiceCanon13) {
        this.szScanmanFieldInvoiceCanon13 = szScanmanFieldInvoiceCanon13;
    }

    public String getSzScanmanFieldInvoiceCanon13() {
        return szScanmanFieldInvoiceCanon13;
    }

    public void setSzScanmanFieldInvoiceCanon14(String szScanmanFieldInvoiceCanon14) {
        this.szScanmanFieldInvoiceCanon14 = szScanmanFieldInvoiceCanon14;
    }

    public String getSzScanmanFieldInvoiceCanon14() {
        return szScanmanFieldInvoiceCanon14;
    }

    public void setSzScanmanFieldInvoiceCanon15(String szScanmanFieldInvoiceCanon15) {
        this.szScanmanFieldInvoiceCanon15 = szScanmanFieldInvoiceCanon15;
    }

    public String getSzScanmanFieldInvoiceCanon15() {
        return szScanmanFieldInvoiceCanon15;
    }

    public void setSzScanmanFieldInvoiceCanon16(String szScanmanFieldInvoiceCanon16) {
        this.szScanmanFieldInvoiceCanon16 = szScanmanFieldInvoiceCanon16;
    }

    public String getSzScanmanFieldInvoiceCanon16() {
        return szScanmanFieldInvoiceCanon16;
    }

    public void setSzScanmanFieldInvoiceCanon17(String szScanmanFieldInvoiceCanon17) {
        this.szScanmanFieldInvoiceCanon17 = szScanmanFieldInvoiceCanon17;
    }

    public String getSzScanmanFieldInvoiceCanon17() {
        return szScanmanFieldInvoiceCanon17;
    }

    public void setSzScanmanFieldInvoiceCanon18(String szScanmanFieldInvoiceCanon18) {
        this.szScanmanFieldInvoiceCanon18 = szScanmanFieldInvoiceCanon18;
    }

    public String getSzScanmanFieldInvoiceCanon18() {
        return szScanmanFieldInvoiceCanon18;
    }

    public void setSzScanmanFieldInvoiceCanon19(String szScanmanFieldInvoiceCanon19) {
        this.szScanmanFieldInvoiceCanon19 = szScanmanFieldInvoiceCanon19;
    }

    public String getSzScanmanFieldInvoiceCanon19() {
        return szScanmanFieldInvoiceCanon19;
    }

    public void setSzScanmanFieldInvoiceCanon20(String szScanmanFieldInvoiceCanon20) {
        this.szScanmanFieldInvoiceCanon20 = szScanmanFieldInvoiceCanon20;
    }

    public String getSzScanmanFieldInvoiceCanon20() {
        return szScanmanFieldInvoiceCanon20;
    }

    public void setSzScanmanFieldInvoiceCanon21(String szScanmanFieldInvoiceCanon21) {
        this.szScanmanFieldInvoiceCanon21 = szScanmanFieldInvoiceCanon21;
    }

    public String getSzScanmanFieldInvoiceCanon21() {
        return szScanmanFieldInvoiceCanon21;
    }

    public void setSzScanmanFieldInvoiceCanon22(String szScanmanFieldInvoiceCanon22) {
        this.szScanmanFieldInvoiceCanon22 = szScanmanFieldInvoiceCanon22;
    }

    public String getSzScanmanFieldInvoiceCanon22() {
        return szScanmanFieldInvoiceCanon22;
    }

    public void setSzScanmanFieldInvoiceCanon23(String szScanmanFieldInvoiceCanon23) {
        this.szScanmanFieldInvoiceCanon23 = szScanmanFieldInvoiceCanon23;
    }

    public String getSzScanmanFieldInvoiceCanon23() {
        return szScanmanFieldInvoiceCanon23;
    }

    public void setSzScanmanFieldInvoiceCanon24(String szScanmanFieldInvoiceCanon24) {
        this.szScanmanFieldInvoiceCanon24 = szScanmanFieldInvoiceCanon24;
    }

    public String getSzScanmanFieldInvoiceCanon24() {
        return szScanmanFieldInvoiceCanon24;
    }

    public void setSzScanmanFieldInvoiceCanon25(String szScanmanFieldInvoiceCanon25) {
        this.szScanmanFieldInvoiceCanon25 = szScanmanFieldInvoiceCanon25;
    }

    public String getSzScanmanFieldInvoiceCanon25() {
        return szScanmanFieldInvoiceCanon25;
    }

    /**
     * The index 1 error accessors are unsuffixed. A null error slot only means nothing was stored;
     * this class does not record whether an entry was checked.
     */
    public void setSzScanmanFieldError(String szScanmanFieldError) {
        this.szScanmanFieldError =  szScanmanFieldError;
    }

    public String getSzScanmanFieldError() {
        return szScanmanFieldError;
    }

    /**
     * From index 2 onward, the error accessor suffix equals the index.
     */
    public void setSzScanmanFieldError2(String szScanmanFieldError2) {
        this.szScanmanFieldError2 =  szScanmanFieldError2;
    }

    public String getSzScanmanFieldError2() {
        return szScanmanFieldError2;
    }

    public void setSzScanmanFieldError3(String szScanmanFieldError3) {
        this.szScanmanFieldError3 =  szScanmanFieldError3;
    }

    public String getSzScanmanFieldError3() {
        return szScanmanFieldError3;
    }

    public void setSzScanmanFieldError4(String szScanmanFieldError4) {
        this.szScanmanFieldError4 =  szScanmanFieldError4;
    }

    public String getSzScanmanFieldError4() {
        return szScanmanFieldError4;
    }

    public void setSzScanmanFieldError5(String szScanmanFieldError5) {
        this.szScanmanFieldError5 =  szScanmanFieldError5;
    }

    public String getSzScanmanFieldError5() {
        return szScanmanFieldError5;
    }

    public void setSzScanmanFieldError6(String szScanmanFieldError6) {
        this.szScanmanFieldError6 =  szScanmanFieldError6;
    }

    public String getSzScanmanFieldError6() {
        return szScanmanFieldError6;
    }

    public void setSzScanmanFieldError7(String szScanmanFieldError7) {
        this.szScanmanFieldError7 =  szScanmanFieldError7;
    }

    public String getSzScanmanFieldError7() {
        return szScanmanFieldError7;
    }

    public void setSzScanmanFieldError8(String szScanmanFieldError8) {
        this.szScanmanFieldError8 =  szScanmanFieldError8;
    }

    public String getSzScanmanFieldError8() {
        return szScanmanFieldError8;
    }

    public void setSzScanmanFieldError9(String szScanmanFieldError9) {
        this.szScanmanFieldError9 =  szScanmanFieldError9;
    }

    public String getSzScanmanFieldError9() {
        return szScanmanFieldError9;
    }

    public void setSzScanmanFieldError10(String szScanmanFieldError10) {
        this.szScanmanFieldError10 =  szScanmanFieldError10;
    }

    public String getSzScanmanFieldError10() {
        return szScanmanFieldError10;
    }

    public void setSzScanmanFieldError11(String szScanmanFieldError11) {
        this.szScanmanFieldError11 =  szScanmanFieldError11;
    }

    public String getSzScanmanFieldError11() {
        return szScanmanFieldError11;
    }

    public void setSzScanmanFieldError12(String szScanmanFieldError12) {
        this.szScanmanFieldError12 =  szScanmanFieldError12;
    }

    public String getSzScanmanFieldError12() {
        return szScanmanFieldError12;
    }

    public void setSzScanmanFieldError13(String szScanmanFieldError13) {
        this.szScanmanFieldError13 =  szScanmanFieldError13;
    }

    public String getSzScanmanFieldError13() {
        return szScanmanFieldError13;
    }

    public void setSzScanmanFieldError14(String szScanmanFieldError14) {
        this.szScanmanFieldError14 =  szScanmanFieldError14;
    }

    public String getSzScanmanFieldError14() {
        return szScanmanFieldError14;
    }

    public void setSzScanmanFieldError15(String szScanmanFieldError15) {
        this.szScanmanFieldError15 =  szScanmanFieldError15;
    }

    public String getSzScanmanFieldError15() {
        return szScanmanFieldError15;
    }

    public void setSzScanmanFieldError16(String szScanmanFieldError16) {
        this.szScanmanFieldError16 =  szScanmanFieldError16;
    }

    public String getSzScanmanFieldError16() {
        return szScanmanFieldError16;
    }

    public void setSzScanmanFieldError17(String szScanmanFieldError17) {
        this.szScanmanFieldError17 =  szScanmanFieldError17;
    }

    public String getSzScanmanFieldError17() {
        return szScanmanFieldError17;
    }

    public void setSzScanmanFieldError18(String szScanmanFieldError18) {
        this.szScanmanFieldError18 =  szScanmanFieldError18;
    }

    public String getSzScanmanFieldError18() {
        return szScanmanFieldError18;
    }

    public void setSzScanmanFieldError19(String szScanmanFieldError19) {
        this.szScanmanFieldError19 =  szScanmanFieldError19;
    }

    public String getSzScanmanFieldError19() {
        return szScanmanFieldError19;
    }

    public void setSzScanmanFieldError20(String szScanmanFieldError20) {
        this.szScanmanFieldError20 =  szScanmanFieldError20;
    }

    public String getSzScanmanFieldError20() {
        return szScanmanFieldError20;
    }

    public void setSzScanmanFieldError21(String szScanmanFieldError21) {
        this.szScanmanFieldError21 =  szScanmanFieldError21;
    }

    public String getSzScanmanFieldError21() {
        return szScanmanFieldError21;
    }

    public void setSzScanmanFieldError22(String szScanmanFieldError22) {
        this.szScanmanFieldError22 =  szScanmanFieldError22;
    }

    public String getSzScanmanFieldError22() {
        return szScanmanFieldError22;
    }

    public void setSzScanmanFieldError23(String szScanmanFieldError23) {
        this.szScanmanFieldError23 =  szScanmanFieldError23;
    }

    public String getSzScanmanFieldError23() {
        return szScanmanFieldError23;
    }

    public void setSzScanmanFieldError24(String szScanmanFieldError24) {
        this.szScanmanFieldError24 =  szScanmanFieldError24;
    }

    public String getSzScanmanFieldError24() {
        return szScanmanFieldError24;
    }

    /**
     * Index 25 is the last error slot of the first block. The accessors for indexes 26 to 30
     * follow, grouped by kind in the same name, OCR, canon, error order as the fields.
     */
    public void setSzScanmanFieldError25(String szScanmanFieldError25) {
        this.szScanmanFieldError25 =  szScanmanFieldError25;
    }

    public String getSzScanmanFieldError25() {
        return szScanmanFieldError25;
    }

    /**
     * These name accessors for indexes 26 to 30 behave like those for 1 to 25. They store and
     * return the reference as given, with null meaning unset.
     */
    public void setSzScanmanFieldName26(String szScanmanFieldName26) {
        this.szScanmanFieldName26 =  szScanmanFieldName26;
    }

    public String getSzScanmanFieldName26() {
        return szScanmanFieldName26;
    }

    public void setSzScanmanFieldName27(String szScanmanFieldName27) {
        this.szScanmanFieldName27 =  szScanmanFieldName27;
    }

    public String getSzScanmanFieldName27() {
        return szScanmanFieldName27;
    }

    public void setSzScanmanFieldName28(String szScanmanFieldName28) {
        this.szScanmanFieldName28 =  szScanmanFieldName28;
    }

    public String getSzScanmanFieldName28() {
        return szScanmanFieldName28;
    }

    public void setSzScanmanFieldName29(String szScanmanFieldName29) {
        this.szScanmanFieldName29 =  szScanmanFieldName29;
    }

    public String getSzScanmanFieldName29() {
        return szScanmanFieldName29;
    }

    public void setSzScanmanFieldName30(String szScanmanFieldName30) {
        this.szScanmanFieldName30 =  szScanmanFieldName30;
    }

    public String getSzScanmanFieldName30() {
        return szScanmanFieldName30;
    }

    /**
     * These OCR accessors for indexes 26 to 30 have suffixes that equal the index, so index 26
     * pairs with setSzScanmanFieldName26.
     */
    public void setSzScanmanFieldOCRValue26(String szScanmanFieldOCRValue26) {
        this.szScanmanFieldOCRValue26 =  szScanmanFieldOCRValue26;
    }

    public String getSzScanmanFieldOCRValue26() {
        return szScanmanFieldOCRValue26;
    }

    public void setSzScanmanFieldOCRValue27(String szScanmanFieldOCRValue27) {
        this.szScanmanFieldOCRValue27 =  szScanmanFieldOCRValue27;
    }

    public String getSzScanmanFieldOCRValue27() {
        return szScanmanFieldOCRValue27;
    }

    public void setSzScanmanFieldOCRValue28(String szScanmanFieldOCRValue28) {
        this.szScanmanFieldOCRValue28 =  szScanmanFieldOCRValue28;
    }

    public String getSzScanmanFieldOCRValue28() {
        return szScanmanFieldOCRValue28;
    }

    public void setSzScanmanFieldOCRValue29(String szScanmanFieldOCRValue29) {
        this.szScanmanFieldOCRValue29 =  szScanmanFieldOCRValue29;
    }

    public String getSzScanmanFieldOCRValue29() {
        return szScanmanFieldOCRValue29;
    }

    public void setSzScanmanFieldOCRValue30(String szScanmanFieldOCRValue30) {
        this.szScanmanFieldOCRValue30 =  szScanmanFieldOCRValue30;
    }

    public String getSzScanmanFieldOCRValue30() {
        return szScanmanFieldOCRValue30;
    }

    /**
     * These canon accessors for indexes 26 to 30 follow the same store-as-given rule as the lower
     * indexes.
     */
    public void setSzScanmanFieldInvoiceCanon26(String szScanmanFieldInvoiceCanon26) {
        this.szScanmanFieldInvoiceCanon26 =  szScanmanFieldInvoiceCanon26;
    }

    public String getSzScanmanFieldInvoiceCanon26() {
        return szScanmanFieldInvoiceCanon26;
    }

    public void setSzScanmanFieldInvoiceCanon27(String szScanmanFieldInvoiceCanon27) {
        this.szScanmanFieldInvoiceCanon27 =  szScanmanFieldInvoiceCanon27;
    }

    public String getSzScanmanFieldInvoiceCanon27() {
        return szScanmanFieldInvoiceCanon27;
    }

    public void setSzScanmanFieldInvoiceCanon28(String szScanmanFieldInvoiceCanon28) {
        this.szScanmanFieldInvoiceCanon28 =  szScanmanFieldInvoiceCanon28;
    }

    public String getSzScanmanFieldInvoiceCanon28() {
        return szScanmanFieldInvoiceCanon28;
    }

    public void setSzScanmanFieldInvoiceCanon29(String szScanmanFieldInvoiceCanon29) {
        this.szScanmanFieldInvoiceCanon29 =  szScanmanFieldInvoiceCanon29;
    }

    public String getSzScanmanFieldInvoiceCanon29() {
        return szScanmanFieldInvoiceCanon29;
    }

    public void setSzScanmanFieldInvoiceCanon30(String szScanmanFieldInvoiceCanon30) {
        this.szScanmanFieldInvoiceCanon30 =  szScanmanFieldInvoiceCanon30;
    }

    public String getSzScanmanFieldInvoiceCanon30() {
        return szScanmanFieldInvoiceCanon30;
    }

    /**
     * These error accessors for indexes 26 to 30 complete the fourth group. Each of the four
     * groups then has 30 setters and 30 getters, 240 accessors in all.
     */
    public void setSzScanmanFieldError26(String szScanmanFieldError26) {
        this.szScanmanFieldError26 =  szScanmanFieldError26;
    }

    public String getSzScanmanFieldError26() {
        return szScanmanFieldError26;
    }

    public void setSzScanmanFieldError27(String szScanmanFieldError27) {
        this.szScanmanFieldError27 =  szScanmanFieldError27;
    }

    public String getSzScanmanFieldError27() {
        return szScanmanFieldError27;
    }

    public void setSzScanmanFieldError28(String szScanmanFieldError28) {
        this.szScanmanFieldError28 =  szScanmanFieldError28;
    }

    public String getSzScanmanFieldError28() {
        return szScanmanFieldError28;
    }

    public void setSzScanmanFieldError29(String szScanmanFieldError29) {
        this.szScanmanFieldError29 =  szScanmanFieldError29;
    }

    public String getSzScanmanFieldError29() {
        return szScanmanFieldError29;
    }

    public void setSzScanmanFieldError30(String szScanmanFieldError30) {
        this.szScanmanFieldError30 =  szScanmanFieldError30;
    }

    /**
     * This is the last accessor, for error slot 30. No index above 30 exists in any group, so a
     * caller with more than thirty entries has no slot for the extra ones in this object.
     */
    public String getSzScanmanFieldError30() {
        return szScanmanFieldError30;
    }
}
