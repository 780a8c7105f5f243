/*
 * Runs one select on F0411, filtered by the key in the InternalGetVoucher and sorted by SFX
 * ascending, and copies each row into that same object, which is both input and output. Supplier,
 * invoice number and invoice date are overwritten on every row, so the last row's values remain,
 * while each row's AG is appended to the pay item amount list. Database failures come back as the
 * 005FIS message rather than being thrown, and an empty result adds 031FIS.
 */
package oracle.e1.bssv.J0400002;

import oracle.e1.bssv.J0400002.valueobject.InternalGetVoucher;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.DBServiceException;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBFieldMap;
import oracle.e1.bssvfoundation.services.BSSVDBResultSet;
import oracle.e1.bssvfoundation.services.BSSVDBSortDirection;
import oracle.e1.bssvfoundation.services.BSSVDBSortField;
import oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder;
import oracle.e1.bssvfoundation.services.BSSVDBWhereField;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Voucher query processor - J0400002. Reads the pay items of a voucher from the supplier ledger
 * (F0411) by document number, type and company. A voucher with no pay items is an error (031FIS).
 */
public abstract class VoucherQueryProcessor extends BusinessService {

    public static E1MessageList getVoucher(IContext context, IConnection connection, InternalGetVoucher internalVO) {
        startInternalMethod(context, "getVoucher", internalVO);
        E1MessageList messages = new E1MessageList();
        BSSVDBField[] fields = { new BSSVDBField("F0411.AN8"), new BSSVDBField("F0411.VINV"),
                new BSSVDBField("F0411.DIVJ"), new BSSVDBField("F0411.SFX"), new BSSVDBField("F0411.AG") };
        // The three conditions are joined by AND; the first has null as its connector because
        // nothing comes before it.
        BSSVDBWhereField[] where = {
                new BSSVDBWhereField(null, new BSSVDBField("F0411.DOC"), "=", internalVO.getMnDocumentNumber()),
                new BSSVDBWhereField("AND", new BSSVDBField("F0411.DCT"), "=", internalVO.getSzDocumentType()),
                new BSSVDBWhereField("AND", new BSSVDBField("F0411.KCO"), "=", internalVO.getSzDocumentCompany()) };
        BSSVDBSortField[] sort = { new BSSVDBSortField(new BSSVDBField("F0411.SFX"), BSSVDBSortDirection.ASCENDING) };
        try {
            BSSVDBResultSet rs = context.getDBService().select(context, connection, "F0411", "TABLE", false, -1L,
                    fields, sort, new BSSVDBWhereClauseBuilder(context, where));
            BSSVDBFieldMap[] rows = rs.getFieldMap();
            // Adding this message does not end the method: the loop below runs zero times and the
            // messages are returned.
            if (rows.length == 0) {
                messages.addMessage(new E1Message(context, "031FIS", String.valueOf(internalVO.getMnDocumentNumber())));
            }
            for (BSSVDBFieldMap row : rows) {
                internalVO.setMnSupplier((MathNumeric) row.getValue("F0411.AN8"));
                internalVO.setSzInvoiceNumber((String) row.getValue("F0411.VINV"));
                internalVO.setJdInvoiceDate((java.util.Date) row.getValue("F0411.DIVJ"));
                // Amounts are added in sort order, so index 0 holds the lowest SFX; calling
                // getVoucher twice on the same object appends again rather than replacing.
                internalVO.getPayItemAmounts().add((MathNumeric) row.getValue("F0411.AG"));
            }
        } catch (DBServiceException e) {
            messages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
        }
        finishInternalMethod(context, "getVoucher");
        return messages;
    }
}
