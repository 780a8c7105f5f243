/*
 * Adds one detail block to the base header, and ProcessVoucherV2.map reads its pay items and GL
 * lines after the header fields.
 */
package oracle.e1.bssv.JP040000.valueobject;

/**
 * Header of a voucher with its pay items and GL distribution.
 */
public class ProcessVoucherHeaderV2 extends ProcessVoucherHeader {
    /**
     * Starts as an empty detail rather than null.
     */
    private ProcessVoucherDetailV2 processVoucherDetail = new ProcessVoucherDetailV2();

    public ProcessVoucherDetailV2 getProcessVoucherDetail() { return processVoucherDetail; }
    public void setProcessVoucherDetail(ProcessVoucherDetailV2 processVoucherDetail) { this.processVoucherDetail = processVoucherDetail; }
}
