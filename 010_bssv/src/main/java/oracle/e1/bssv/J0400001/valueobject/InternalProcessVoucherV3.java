package oracle.e1.bssv.J0400001.valueobject;

/**
 * A voucher of processVoucherV3; it has the same fields as the second version.
 */
public class InternalProcessVoucherV3 extends InternalProcessVoucherV2 {
}
