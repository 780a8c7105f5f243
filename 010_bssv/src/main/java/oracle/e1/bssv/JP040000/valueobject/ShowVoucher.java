/*
 * Builds the getVoucher answer from the internal voucher that was read and from the original
 * request. The key is echoed from the request, the other fields come from the internal object, and
 * each pay-item amount becomes one Voucher in the same order.
 */
package oracle.e1.bssv.JP040000.valueobject;

import java.util.Calendar;

import oracle.e1.bssv.J0400002.valueobject.InternalGetVoucher;
import oracle.e1.bssvfoundation.base.MessageValueObject;

/**
 * Answer of getVoucher: the key asked for, supplier, invoice number and date and the pay items.
 */
public class ShowVoucher extends MessageValueObject {
    private VoucherKey voucherKey;
    private Integer supplierId;
    private String supplierInvoiceNumber;
    private Calendar dateInvoice;
    private Voucher[] voucher;

    /**
     * Leaves every field null, including the pay-item array.
     */
    public ShowVoucher() {
    }

    public ShowVoucher(InternalGetVoucher internalVO, GetVoucher vo) {
        // Taken from the request, not from the internal result, so it is the key as it was asked
        // for.
        voucherKey = vo.getVoucherKey();
        if (internalVO.getMnSupplier() != null) supplierId = Integer.valueOf(internalVO.getMnSupplier().intValue());
        supplierInvoiceNumber = internalVO.getSzInvoiceNumber();
        // Calendar.getInstance uses the default time zone and locale, and the Date's instant is
        // kept.
        if (internalVO.getJdInvoiceDate() != null) {
            dateInvoice = Calendar.getInstance();
            dateInvoice.setTime(internalVO.getJdInvoiceDate());
        }
        // The array length equals the number of amounts: three amounts give three Vouchers, and
        // none give an empty array. Only amountGross is filled, so dateDue stays null.
        voucher = new Voucher[internalVO.getPayItemAmounts().size()];
        for (int i = 0; i < voucher.length; i++) {
            voucher[i] = new Voucher();
            voucher[i].setAmountGross(internalVO.getPayItemAmounts().get(i).bigDecimalValue());
        }
    }

    public VoucherKey getVoucherKey() { return voucherKey; }
    public void setVoucherKey(VoucherKey voucherKey) { this.voucherKey = voucherKey; }
    public Integer getSupplierId() { return supplierId; }
    public void setSupplierId(Integer supplierId) { this.supplierId = supplierId; }
    public String getSupplierInvoiceNumber() { return supplierInvoiceNumber; }
    public void setSupplierInvoiceNumber(String supplierInvoiceNumber) { this.supplierInvoiceNumber = supplierInvoiceNumber; }
    public Calendar getDateInvoice() { return dateInvoice; }
    public void setDateInvoice(Calendar dateInvoice) { this.dateInvoice = dateInvoice; }
    public Voucher[] getVoucher() { return voucher; }
    public void setVoucher(Voucher[] voucher) { this.voucher = voucher; }
}
