/*
 * Turns a voucher value object into a fixed sequence of business-function calls that share one
 * message list. processVoucher supplies no line source, so only the header and end calls go out,
 * while V2 and V3 pass the object itself as the line source. Every call after the header runs only
 * while the list holds no errors. The numbers assigned to lines and the results of the end call
 * are written back into the caller's value objects.
 */
package oracle.e1.bssv.J0400001;

import oracle.e1.bssv.J0400001.valueobject.InternalGlDistribution;
import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucher;
import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucherV2;
import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucherV3;
import oracle.e1.bssv.J0400001.valueobject.InternalVoucherDetail;
import oracle.e1.bssvfoundation.base.BSFNParameters;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSFNServiceInvalidArgException;
import oracle.e1.bssvfoundation.exception.BSFNServiceSystemException;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Voucher processor - J0400001. Writes a voucher through the host's business functions: the
 * header (VoucherHeader), each pay item (VoucherPayItem, numbered 001, 002, ... extension 0), each
 * GL line (VoucherGLDistribution, lines 1, 2, ...) and the end of the document (VoucherEnd), which
 * returns the voucher's number, type and company. A delete (D or 4) sends the header only.
 */
public abstract class ProcessVoucherProcessor extends BusinessService {

    public static E1MessageList processVoucher(IContext context, IConnection connection, InternalProcessVoucher internalVO) {
        startInternalMethod(context, "processVoucher", internalVO);
        // The base value object has no detail or GL lists, so null here skips both loops.
        E1MessageList messages = write(context, connection, internalVO, null);
        finishInternalMethod(context, "processVoucher");
        return messages;
    }

    public static E1MessageList processVoucherV2(IContext context, IConnection connection, InternalProcessVoucherV2 internalVO) {
        startInternalMethod(context, "processVoucherV2", internalVO);
        E1MessageList messages = write(context, connection, internalVO, internalVO);
        finishInternalMethod(context, "processVoucherV2");
        return messages;
    }

    public static E1MessageList processVoucherV3(IContext context, IConnection connection, InternalProcessVoucherV3 internalVO) {
        startInternalMethod(context, "processVoucherV3", internalVO);
        // A V3 object is passed as the line source too, which compiles only because
        // InternalProcessVoucherV3 is assignable to InternalProcessVoucherV2.
        E1MessageList messages = write(context, connection, internalVO, internalVO);
        finishInternalMethod(context, "processVoucherV3");
        return messages;
    }

    private static E1MessageList write(IContext context, IConnection connection, InternalProcessVoucher vo, InternalProcessVoucherV2 lines) {
        E1MessageList messages = new E1MessageList();
        BSFNParameters header = new BSFNParameters();
        header.setValue("cDocumentAction", vo.getCDocumentAction());
        header.setValue("szCompany", vo.getSzCompany());
        header.setValue("mnSupplier", vo.getMnSupplier());
        header.setValue("szInvoiceNumber", vo.getSzInvoiceNumber());
        header.setValue("jdInvoiceDate", vo.getJdInvoiceDate());
        header.setValue("mnGrossAmount", vo.getMnGrossAmount());
        header.setValue("mnDocumentNumber", vo.getMnDocumentNumber());
        header.setValue("szDocumentType", vo.getSzDocumenttype());
        // The header call always happens, even for a delete, and any errors it adds stop every
        // later step.
        call(context, connection, "VoucherHeader", header, messages);
        // The comparison ignores case, so "d" also counts as a delete. A delete skips both loops
        // but still reaches VoucherEnd if the header added no errors.
        boolean delete = "D".equalsIgnoreCase(vo.getCDocumentAction()) || "4".equalsIgnoreCase(vo.getCDocumentAction());
        if (!delete && lines != null) {
            // hasErrors is checked on every pass, so the first failing pay item stops the
            // remaining ones, and a null detail list runs no pass at all.
            for (int i = 0; !messages.hasErrors() && lines.getInternalVoucherDetail() != null && i < lines.getInternalVoucherDetail().size(); i++) {
                InternalVoucherDetail d = lines.getInternalVoucherDetail(i);
                // Whatever pay item the caller set is overwritten: index 0 becomes "001" and index
                // 11 becomes "012", and a 1000th item would get the four-character "1000".
                d.setSzDocumentPayItem(String.format("%03d", i + 1));
                d.setMnPayitemExtensionNumber(new MathNumeric(0));
                BSFNParameters p = new BSFNParameters();
                p.setValue("szDocumentPayItem", d.getSzDocumentPayItem());
                p.setValue("mnGrossAmount", d.getMnGrossAmount());
                p.setValue("jdDueDate", d.getJdDueDate());
                call(context, connection, "VoucherPayItem", p, messages);
            }
            // GL lines go out only if the header and every pay item raised no errors.
            for (int i = 0; !messages.hasErrors() && lines.getInternalGlDisbribution() != null && i < lines.getInternalGlDisbribution().size(); i++) {
                InternalGlDistribution g = lines.getInternalGlDisbribution(i);
                // Lines are numbered from 1, and any extension the caller set is cleared.
                g.setMnLineNumber(new MathNumeric(i + 1));
                g.setSzLineExtension("");
                BSFNParameters p = new BSFNParameters();
                p.setValue("mnLineNumber", g.getMnLineNumber());
                p.setValue("mnAmount", g.getMnAmount());
                p.setValue("szExplanation", g.getSzExplanation());
                call(context, connection, "VoucherGLDistribution", p, messages);
            }
        }
        // The end call is reached only if every earlier call left the list free of errors.
        if (!messages.hasErrors()) {
            BSFNParameters end = new BSFNParameters();
            end.setValue("cDocumentAction", vo.getCDocumentAction());
            end.setValue("mnDocumentNumber", vo.getMnDocumentNumber());
            end.setValue("szDocumentType", vo.getSzDocumenttype());
            end.setValue("szCompanyKey", vo.getSzCompanyKey());
            call(context, connection, "VoucherEnd", end, messages);
            if (!messages.hasErrors()) {
                // The outputs are read back from the same parameter object the end call filled,
                // and only on success, so after a failure the caller's object still holds the
                // values it sent.
                vo.setMnDocumentNumber((MathNumeric) end.getValue("mnDocumentNumber"));
                vo.setSzDocumenttype((String) end.getValue("szDocumentType"));
                vo.setSzCompanyKey((String) end.getValue("szCompanyKey"));
            }
        }
        return messages;
    }

    /**
     * Runs one business function and turns its failures into messages instead of exceptions, so
     * write can carry on checking the shared list and the caller always gets the list back.
     */
    private static void call(IContext context, IConnection connection, String function, BSFNParameters params, E1MessageList messages) {
        try {
            context.getBSFNService().execute(context, connection, function, params);
            // On success, the function's own messages are merged into the shared list, and any
            // errors among them stop the steps that follow.
            messages.addMessages(params.getE1MessageList());
        } catch (BSFNServiceInvalidArgException e) {
            // An invalid-argument failure and a system failure each add a message with its own id.
            messages.addMessage(new E1Message(context, "018FIS", e.getMessage()));
        } catch (BSFNServiceSystemException e) {
            messages.addMessage(new E1Message(context, "019FIS", e.getMessage()));
        }
    }
}
