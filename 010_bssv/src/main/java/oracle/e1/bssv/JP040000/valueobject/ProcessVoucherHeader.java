/*
 * Carries the published header fields of a voucher request as plain properties with no checks of
 * its own. ProcessVoucher.mapHeader reads them and copies each into the internal voucher, and
 * ProcessVoucherHeaderV2 extends the class with pay items and GL distribution.
 */
package oracle.e1.bssv.JP040000.valueobject;

import java.math.BigDecimal;
import java.util.Calendar;

import oracle.e1.bssv.util.J0100010.valueobject.Entity;
import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Header of a voucher to process: action (A or 1 add, D or 4 delete), company, supplier, invoice
 * number and date, gross amount and, for changes and deletes, the voucher's number and type.
 */
public class ProcessVoucherHeader extends ValueObject {
    /**
     * Copied as is into the document action; no code here checks it against the allowed values.
     */
    private String actionType;
    private String company;
    /**
     * Starts as an empty Entity, so mapHeader's resolution always gets an entity unless a caller
     * sets null.
     */
    private Entity supplier = new Entity();
    private String supplierInvoiceNumber;
    /**
     * Mapped through getTime(), so only the instant carries over and the Calendar's time zone does
     * not.
     */
    private Calendar dateInvoice;
    /**
     * mapHeader turns this into a MathNumeric only when it is non-null.
     */
    private BigDecimal amountGross;
    /**
     * Unboxed with intValue() when mapped; null leaves the internal document number unset.
     */
    private Integer documentNumber;
    private String documentTypeCode;

    public String getActionType() { return actionType; }
    public void setActionType(String actionType) { this.actionType = actionType; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public Entity getSupplier() { return supplier; }
    public void setSupplier(Entity supplier) { this.supplier = supplier; }
    public String getSupplierInvoiceNumber() { return supplierInvoiceNumber; }
    public void setSupplierInvoiceNumber(String supplierInvoiceNumber) { this.supplierInvoiceNumber = supplierInvoiceNumber; }
    public Calendar getDateInvoice() { return dateInvoice; }
    public void setDateInvoice(Calendar dateInvoice) { this.dateInvoice = dateInvoice; }
    public BigDecimal getAmountGross() { return amountGross; }
    public void setAmountGross(BigDecimal amountGross) { this.amountGross = amountGross; }
    public Integer getDocumentNumber() { return documentNumber; }
    public void setDocumentNumber(Integer documentNumber) { this.documentNumber = documentNumber; }
    public String getDocumentTypeCode() { return documentTypeCode; }
    public void setDocumentTypeCode(String documentTypeCode) { this.documentTypeCode = documentTypeCode; }
}
