/*
 * Builds the published confirmation of processVoucher from the internal result. Only the voucher
 * key inside the header is filled, and only for add and delete actions.
 */
package oracle.e1.bssv.JP040000.valueobject;

import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucher;
import oracle.e1.bssvfoundation.base.MessageValueObject;

/**
 * Confirmation of processVoucher: the key of the voucher, filled for adds (A, 1) and deletes (D, 4).
 */
public class ConfirmProcessVoucher extends MessageValueObject {
    /**
     * Created eagerly, so getConfirmVoucherHeader never returns null unless a caller sets it to
     * null.
     */
    private ConfirmVoucherHeader confirmVoucherHeader = new ConfirmVoucherHeader();

    public ConfirmProcessVoucher() {
    }

    /**
     * "A" and "D" are matched ignoring case while "1" and "4" must match exactly. So "a" fills the
     * key, but "2" or a null action leaves it as it was first constructed. The key is updated in
     * place inside the header, so no set call is needed.
     */
    public ConfirmProcessVoucher(InternalProcessVoucher internalVO) {
        String action = internalVO.getCDocumentAction();
        if ("A".equalsIgnoreCase(action) || "1".equals(action) || "D".equalsIgnoreCase(action) || "4".equals(action)) {
            VoucherKey key = confirmVoucherHeader.getVoucherKey();
            // The MathNumeric document number is turned into an int and then boxed as an Integer;
            // a document number of 1234 is stored as Integer 1234.
            key.setDocumentNumber(Integer.valueOf(internalVO.getMnDocumentNumber().intValue()));
            key.setDocumentCompany(internalVO.getSzCompanyKey());
            key.setDocumentTypeCode(internalVO.getSzDocumenttype());
        }
    }

    public ConfirmVoucherHeader getConfirmVoucherHeader() { return confirmVoucherHeader; }
    public void setConfirmVoucherHeader(ConfirmVoucherHeader confirmVoucherHeader) { this.confirmVoucherHeader = confirmVoucherHeader; }
}
