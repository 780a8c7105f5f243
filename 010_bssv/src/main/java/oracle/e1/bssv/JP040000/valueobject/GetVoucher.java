/*
 * Holds the published getVoucher request, a voucher key, and copies it into an InternalGetVoucher.
 * The copy collects problems as messages instead of stopping at the first one, so the caller
 * receives every problem with the request at once.
 */
package oracle.e1.bssv.JP040000.valueobject;

import oracle.e1.bssv.J0400002.valueobject.InternalGetVoucher;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSSVDataFormatterException;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Request of getVoucher: the key of the voucher.
 */
public class GetVoucher extends ValueObject {
    /**
     * Created eagerly, so mapFromPublished can read the key's fields without checking the key
     * itself for null.
     */
    private VoucherKey voucherKey = new VoucherKey();

    public VoucherKey getVoucherKey() { return voucherKey; }
    public void setVoucherKey(VoucherKey voucherKey) { this.voucherKey = voucherKey; }

    /** The document number is required (032FIS); the company is formatted (002FIS when it can't be). */
    public E1MessageList mapFromPublished(IContext context, IConnection connection, InternalGetVoucher vo) {
        E1MessageList messages = new E1MessageList();
        // A missing number adds a message and leaves the internal document number unset, but
        // mapping still goes on to the type and company.
        if (voucherKey.getDocumentNumber() == null) {
            messages.addMessage(new E1Message(context, "032FIS", "documentNumber"));
        } else {
            vo.setMnDocumentNumber(new MathNumeric(voucherKey.getDocumentNumber().intValue()));
        }
        // Copied as given, with no formatting or required check, so a null type reaches the
        // internal VO as null.
        vo.setSzDocumentType(voucherKey.getDocumentTypeCode());
        try {
            // The company is passed through the context's formatter with the "KCOO" format before
            // it is stored. If formatting throws, the company stays unset and a message naming the
            // original value is added.
            vo.setSzDocumentCompany(context.getBSSVDataFormatter().format(voucherKey.getDocumentCompany(), "KCOO"));
        } catch (BSSVDataFormatterException e) {
            messages.addMessage(new E1Message(context, "002FIS", voucherKey.getDocumentCompany()));
        }
        // An empty list means both checks passed. A missing number together with a company that
        // cannot be formatted gives two messages in that order.
        return messages;
    }
}
