/*
 * Adds two untyped lists to the voucher header. Each list has an index getter that casts the
 * element, so the lists must hold only InternalVoucherDetail and InternalGlDistribution objects
 * respectively.
 */
package oracle.e1.bssv.J0400001.valueobject;

import java.util.ArrayList;

/**
 * A voucher with its pay items (InternalVoucherDetail) and GL distribution (InternalGlDistribution).
 */
public class InternalProcessVoucherV2 extends InternalProcessVoucher {
    private ArrayList internalVoucherDetail;
    private ArrayList internalGlDisbribution;

    public ArrayList getInternalVoucherDetail() { return internalVoucherDetail; }
    public void setInternalVoucherDetail(ArrayList internalVoucherDetail) { this.internalVoucherDetail = internalVoucherDetail; }

    /**
     * Throws NullPointerException before the list is set, IndexOutOfBoundsException for a bad
     * index and ClassCastException for an element of the wrong type.
     */
    public InternalVoucherDetail getInternalVoucherDetail(int i) { return (InternalVoucherDetail) internalVoucherDetail.get(i); }

    public ArrayList getInternalGlDisbribution() { return internalGlDisbribution; }
    public void setInternalGlDisbribution(ArrayList internalGlDisbribution) { this.internalGlDisbribution = internalGlDisbribution; }

    public InternalGlDistribution getInternalGlDisbribution(int i) { return (InternalGlDistribution) internalGlDisbribution.get(i); }
}
