/*
 * Holds the header part of a voucher confirmation: one voucher key and one detail block.
 */
package oracle.e1.bssv.JP040000.valueobject;

import oracle.e1.bssvfoundation.base.MessageValueObject;

/**
 * Value object of the JP040000 business services, with the fields that their callers set and read.
 */
public class ConfirmVoucherHeader extends MessageValueObject {
    /**
     * Both fields are created when the object is built, so ConfirmProcessVoucher can call
     * getVoucherKey and write straight into the key without a null check.
     */
    private ConfirmVoucherDetail confirmVoucherDetail = new ConfirmVoucherDetail();
    private VoucherKey voucherKey = new VoucherKey();

    public ConfirmVoucherDetail getConfirmVoucherDetail() {
        return confirmVoucherDetail;
    }

    public void setConfirmVoucherDetail(ConfirmVoucherDetail confirmVoucherDetail) {
        this.confirmVoucherDetail = confirmVoucherDetail;
    }

    public VoucherKey getVoucherKey() {
        return voucherKey;
    }

    public void setVoucherKey(VoucherKey voucherKey) {
        this.voucherKey = voucherKey;
    }
}
