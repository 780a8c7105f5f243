package oracle.e1.bssv.JP040000.valueobject;

/**
 * Header of a voucher of processVoucherV3; it has the same fields as the second version.
 */
public class ProcessVoucherHeaderV3 extends ProcessVoucherHeaderV2 {
}
