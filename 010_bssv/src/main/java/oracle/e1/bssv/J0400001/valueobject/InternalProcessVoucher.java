/*
 * Holds a voucher's header fields in two groups: what goes out (action, company, supplier, invoice
 * number and date, gross amount) and the key that comes back (document number, type and company
 * key). Every accessor is a plain get/set with no validation, so any field may be null.
 * InternalProcessVoucherV2 extends it with pay items and GL lines, and V3 adds nothing more.
 */
package oracle.e1.bssv.J0400001.valueobject;

import java.util.Date;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * A voucher as the processor passes it to the host, and the key the host gives back.
 */
public class InternalProcessVoucher extends ValueObject {
    /**
     * Kept as a String, not a char, despite the c prefix; no length is enforced here.
     */
    private String cDocumentAction;
    private String szCompany;
    private MathNumeric mnSupplier;
    private String szInvoiceNumber;
    private Date jdInvoiceDate;
    private MathNumeric mnGrossAmount;
    private MathNumeric mnDocumentNumber;
    /**
     * The accessors keep the lowercase t (getSzDocumenttype), so anything that finds accessors by
     * name sees szDocumenttype.
     */
    private String szDocumenttype;
    private String szCompanyKey;

    public String getCDocumentAction() { return cDocumentAction; }
    public void setCDocumentAction(String cDocumentAction) { this.cDocumentAction = cDocumentAction; }
    public String getSzCompany() { return szCompany; }
    public void setSzCompany(String szCompany) { this.szCompany = szCompany; }
    public MathNumeric getMnSupplier() { return mnSupplier; }
    public void setMnSupplier(MathNumeric mnSupplier) { this.mnSupplier = mnSupplier; }
    public String getSzInvoiceNumber() { return szInvoiceNumber; }
    public void setSzInvoiceNumber(String szInvoiceNumber) { this.szInvoiceNumber = szInvoiceNumber; }
    public Date getJdInvoiceDate() { return jdInvoiceDate; }
    public void setJdInvoiceDate(Date jdInvoiceDate) { this.jdInvoiceDate = jdInvoiceDate; }
    public MathNumeric getMnGrossAmount() { return mnGrossAmount; }
    public void setMnGrossAmount(MathNumeric mnGrossAmount) { this.mnGrossAmount = mnGrossAmount; }
    public MathNumeric getMnDocumentNumber() { return mnDocumentNumber; }
    public void setMnDocumentNumber(MathNumeric mnDocumentNumber) { this.mnDocumentNumber = mnDocumentNumber; }
    public String getSzDocumenttype() { return szDocumenttype; }
    public void setSzDocumenttype(String szDocumenttype) { this.szDocumenttype = szDocumenttype; }
    public String getSzCompanyKey() { return szCompanyKey; }
    public void setSzCompanyKey(String szCompanyKey) { this.szCompanyKey = szCompanyKey; }
}
