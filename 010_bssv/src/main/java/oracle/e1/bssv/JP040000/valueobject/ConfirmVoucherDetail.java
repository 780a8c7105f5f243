/*
 * Holds the line-level keys of a voucher confirmation as two arrays, one of GL keys and one of
 * voucher line keys, with no link kept between their entries.
 */
package oracle.e1.bssv.JP040000.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JP040000 business services, with the fields that their callers set and read.
 */
public class ConfirmVoucherDetail extends ValueObject {
    /**
     * Arrays start as null, unlike the eagerly created objects in ConfirmVoucherHeader, so readers
     * must handle a detail that has no lines.
     */
    private GLKey[] glKey;
    private VoucherLineKey[] voucherLineKey;

    public GLKey[] getGlKey() {
        return glKey;
    }

    public void setGlKey(GLKey[] glKey) {
        this.glKey = glKey;
    }

    public VoucherLineKey[] getVoucherLineKey() {
        return voucherLineKey;
    }

    public void setVoucherLineKey(VoucherLineKey[] voucherLineKey) {
        this.voucherLineKey = voucherLineKey;
    }
}
