/*
 * Acts as both request and result of getVoucher: the caller sets the three key fields, and the
 * processor fills supplier, invoice number, invoice date and the amount list. Only the list is
 * initialised; every other field is null until set.
 */
package oracle.e1.bssv.J0400002.valueobject;

import java.util.ArrayList;
import java.util.Date;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Key of the voucher to read, and what was read: supplier, invoice number and date, and the gross
 * amount of each pay item (in pay item order).
 */
public class InternalGetVoucher extends ValueObject {
    private MathNumeric mnDocumentNumber;
    private String szDocumentType;
    private String szDocumentCompany;
    private MathNumeric mnSupplier;
    private String szInvoiceNumber;
    private Date jdInvoiceDate;
    /**
     * Created once per object and never replaced, since there is no setter, so amounts from
     * repeated reads pile up in the same list.
     */
    private ArrayList<MathNumeric> payItemAmounts = new ArrayList<MathNumeric>();

    public MathNumeric getMnDocumentNumber() { return mnDocumentNumber; }
    public void setMnDocumentNumber(MathNumeric mnDocumentNumber) { this.mnDocumentNumber = mnDocumentNumber; }
    public String getSzDocumentType() { return szDocumentType; }
    public void setSzDocumentType(String szDocumentType) { this.szDocumentType = szDocumentType; }
    public String getSzDocumentCompany() { return szDocumentCompany; }
    public void setSzDocumentCompany(String szDocumentCompany) { this.szDocumentCompany = szDocumentCompany; }
    public MathNumeric getMnSupplier() { return mnSupplier; }
    public void setMnSupplier(MathNumeric mnSupplier) { this.mnSupplier = mnSupplier; }
    public String getSzInvoiceNumber() { return szInvoiceNumber; }
    public void setSzInvoiceNumber(String szInvoiceNumber) { this.szInvoiceNumber = szInvoiceNumber; }
    public Date getJdInvoiceDate() { return jdInvoiceDate; }
    public void setJdInvoiceDate(Date jdInvoiceDate) { this.jdInvoiceDate = jdInvoiceDate; }
    /**
     * Returns the live list, not a copy, which is how the processor appends to it.
     */
    public ArrayList<MathNumeric> getPayItemAmounts() { return payItemAmounts; }
}
