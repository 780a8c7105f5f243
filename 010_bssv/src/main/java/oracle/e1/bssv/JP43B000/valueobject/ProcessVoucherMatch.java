package oracle.e1.bssv.JP43B000.valueobject;

/**
 * Request of processVoucherMatch (first version). It carries the same header as the third
 * version and maps the same way.
 */
public class ProcessVoucherMatch extends ProcessVoucherMatchV3 {
}
