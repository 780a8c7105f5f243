/*
 * Drives a fixed sequence of host calls for one voucher match, each built by call, which turns a
 * value object's public no-argument getters into named parameters. The order is header, then every
 * detail, then every additional charge, then the end call. Each step runs only while the shared
 * message list has no errors, so the first failure skips everything after it. The key is copied
 * back only when the end call also succeeds.
 */
package oracle.e1.bssv.J43B0010;

import java.lang.reflect.Method;

import oracle.e1.bssv.J43B0010.valueobject.InternalProcessVoucherMatch;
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
 * Voucher match processor - J43B0010. Creates the match voucher through the business functions
 * of the host: the header (VoucherMatchHeader), each receipt line (VoucherMatchDetail), each
 * additional charge (VoucherMatchAdditionalCharge) and the end of the document (VoucherMatchEnd),
 * which returns the voucher's key. Parameters are the internal value objects' fields by name.
 */
public abstract class VoucherMatchProcessor extends BusinessService {

    public static E1MessageList processVoucherMatch(IContext context, IConnection connection, InternalProcessVoucherMatch internalVO) {
        startInternalMethod(context, "processVoucherMatch", internalVO);
        E1MessageList messages = new E1MessageList();
        BSFNParameters header = call(context, connection, "VoucherMatchHeader", internalVO, messages);
        // The error test sits in the loop condition, so a failure in the header or in any detail
        // stops further calls without a separate break.
        for (int i = 0; !messages.hasErrors() && i < internalVO.getInternalDetails().size(); i++) {
            call(context, connection, "VoucherMatchDetail", internalVO.getInternalDetails(i), messages);
        }
        for (int i = 0; !messages.hasErrors() && i < internalVO.getInternalAdditionalCharge().size(); i++) {
            call(context, connection, "VoucherMatchAdditionalCharge", internalVO.getInternalAdditionalCharge(i), messages);
        }
        if (!messages.hasErrors()) {
            BSFNParameters end = call(context, connection, "VoucherMatchEnd", internalVO, messages);
            if (!messages.hasErrors()) {
                // Reads the key from the end call's parameter object after execute, because call
                // returns the same BSFNParameters it sent.
                internalVO.setMnDocumentNumber((MathNumeric) end.getValue("mnDocumentNumber"));
                internalVO.setSzDocumentType((String) end.getValue("szDocumentType"));
                internalVO.setSzDocumentCompany((String) end.getValue("szDocumentCompany"));
            }
        }
        finishInternalMethod(context, "processVoucherMatch");
        return messages;
    }

    /** Calls the function with every readable field of vo as a parameter; its messages go to messages. */
    static BSFNParameters call(IContext context, IConnection connection, String function, Object vo, E1MessageList messages) {
        BSFNParameters params = new BSFNParameters();
        for (Method m : vo.getClass().getMethods()) {
            String n = m.getName();
            // Takes public methods, inherited ones included, that have no arguments and a name
            // longer than get. The Object check leaves out getClass, and the parameter count skips
            // indexed getters such as getInternalDetails(int).
            if (m.getParameterCount() == 0 && n.startsWith("get") && n.length() > 3 && m.getDeclaringClass() != Object.class) {
                try {
                    // The parameter name is the getter name minus get, with its first letter
                    // lowercased: getMnDocumentNumber gives mnDocumentNumber and getCTaxOverride
                    // gives cTaxOverride.
                    params.setValue(Character.toLowerCase(n.charAt(3)) + n.substring(4), m.invoke(vo));
                } catch (ReflectiveOperationException e) {
                    // Reflection failures are thrown, not turned into messages, so they leave
                    // processVoucherMatch before finishInternalMethod runs.
                    throw new IllegalStateException(e);
                }
            }
        }
        try {
            context.getBSFNService().execute(context, connection, function, params);
            messages.addMessages(params.getE1MessageList());
        } catch (BSFNServiceInvalidArgException e) {
            messages.addMessage(new E1Message(context, "018FIS", e.getMessage()));
        } catch (BSFNServiceSystemException e) {
            messages.addMessage(new E1Message(context, "019FIS", e.getMessage()));
        }
        return params;
    }
}
