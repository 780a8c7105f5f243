package oracle.e1.bssv.JFZPS310;

/**
 * The same processor under the name that FZSCANMANAuditMTOMManager uses.
 */
public abstract class FZSCANMANAuditMTOMProcessor extends ScanmanAuditMTOMProcessor {
}
