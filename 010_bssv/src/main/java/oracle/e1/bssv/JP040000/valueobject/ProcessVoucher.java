/*
 * Holds the single voucher header of a processVoucher request and copies it into the internal
 * voucher value object. mapFromPublished hands the header to the static mapHeader, which
 * ProcessVoucherV2 also calls, so both request versions fill the header fields the same way.
 * Format failures are collected as messages rather than thrown, and mapping carries on with the
 * remaining fields.
 */
package oracle.e1.bssv.JP040000.valueobject;

import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucher;
import oracle.e1.bssv.util.J0100010.EntityProcessor;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSSVDataFormatterException;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Request of processVoucher: one voucher header.
 */
public class ProcessVoucher extends ValueObject {
    /**
     * Starts as an empty header, so mapFromPublished has an object to read even when the caller
     * never set one.
     */
    private ProcessVoucherHeader processVoucherHeader = new ProcessVoucherHeader();

    public ProcessVoucherHeader getProcessVoucherHeader() { return processVoucherHeader; }
    public void setProcessVoucherHeader(ProcessVoucherHeader processVoucherHeader) { this.processVoucherHeader = processVoucherHeader; }

    public E1MessageList mapFromPublished(IContext context, IConnection connection, InternalProcessVoucher vo) {
        return mapHeader(context, connection, processVoucherHeader, vo);
    }

    /** Maps the header fields; the company is formatted (002FIS when it can't be), the supplier resolved. */
    static E1MessageList mapHeader(IContext context, IConnection connection, ProcessVoucherHeader header, InternalProcessVoucher vo) {
        E1MessageList messages = new E1MessageList();
        vo.setCDocumentAction(header.getActionType());
        // When the formatter rejects the company, the message carries the raw input value and this
        // method does not set szCompany.
        try {
            vo.setSzCompany(context.getBSSVDataFormatter().format(header.getCompany(), "CO"));
        } catch (BSSVDataFormatterException e) {
            messages.addMessage(new E1Message(context, "002FIS", header.getCompany()));
        }
        // Supplier messages are merged before the id is read, so the id is taken from the entity
        // after processEntity has handled it.
        messages.addMessages(EntityProcessor.processEntity(context, connection, header.getSupplier()));
        // Both checks are needed: with no supplier or no id, mnSupplier is left untouched.
        if (header.getSupplier() != null && header.getSupplier().getEntityId() != null) {
            vo.setMnSupplier(new MathNumeric(header.getSupplier().getEntityId().intValue()));
        }
        vo.setSzInvoiceNumber(header.getSupplierInvoiceNumber());
        // Optional fields are copied only when present, and a null leaves the internal field as it
        // was. Calendar.getTime() gives the Date that the internal object takes.
        if (header.getDateInvoice() != null) vo.setJdInvoiceDate(header.getDateInvoice().getTime());
        if (header.getAmountGross() != null) vo.setMnGrossAmount(new MathNumeric(header.getAmountGross()));
        if (header.getDocumentNumber() != null) vo.setMnDocumentNumber(new MathNumeric(header.getDocumentNumber().intValue()));
        vo.setSzDocumenttype(header.getDocumentTypeCode());
        // Must follow the company step, because the key copies whatever szCompany holds at this
        // point. After a formatting failure it gets the value that was there before this call.
        vo.setSzCompanyKey(vo.getSzCompany());
        return messages;
    }
}
