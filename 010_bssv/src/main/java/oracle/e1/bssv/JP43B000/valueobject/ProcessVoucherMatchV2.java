package oracle.e1.bssv.JP43B000.valueobject;

/**
 * Request of processVoucherMatchV2. It carries the same header as the third version and maps the
 * same way.
 */
public class ProcessVoucherMatchV2 extends ProcessVoucherMatchV3 {
}
