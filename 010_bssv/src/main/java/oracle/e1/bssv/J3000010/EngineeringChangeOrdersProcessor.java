/*
 * Sends each order of an InternalProcessEngineeringChangeOrders, in list order, to the host
 * function, one call per order, with six parameters taken from the order's fields. Messages from
 * every call are collected into one list, and the order number the function hands back is written
 * into the same order object. Once the collected list holds an error the loop ends, so later
 * orders are neither sent nor updated, while earlier orders keep their new numbers.
 */
package oracle.e1.bssv.J3000010;

import oracle.e1.bssv.J3000010.valueobject.InternalEngineeringChangeOrder;
import oracle.e1.bssv.J3000010.valueobject.InternalProcessEngineeringChangeOrders;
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
 * Engineering change orders processor - J3000010. Each order goes to the host's business function
 * EngineeringChangeOrder, which returns the order number; processing stops at the first error.
 */
public abstract class EngineeringChangeOrdersProcessor extends BusinessService {

    public static E1MessageList processEngineeringChangeOrders(IContext context, IConnection connection, InternalProcessEngineeringChangeOrders internalVO) {
        startInternalMethod(context, "processEngineeringChangeOrders", internalVO);
        E1MessageList messages = new E1MessageList();
        for (InternalEngineeringChangeOrder order : internalVO.getOrders()) {
            BSFNParameters params = new BSFNParameters();
            params.setValue("szOrderType", order.getSzOrderType());
            params.setValue("mnOrderNumber", order.getMnOrderNumber());
            params.setValue("szDescription", order.getSzDescription());
            params.setValue("szBranchPlant", order.getSzBranchPlant());
            params.setValue("szIntegrationID", order.getSzIntegrationID());
            params.setValue("mnShortItemNumbers", order.getMnShortItemNumbers());
            try {
                // Both exception types become messages, so a failing call still reaches the error
                // check below.
                context.getBSFNService().execute(context, connection, "EngineeringChangeOrder", params);
                messages.addMessages(params.getE1MessageList());
            } catch (BSFNServiceInvalidArgException e) {
                messages.addMessage(new E1Message(context, "018FIS", e.getMessage()));
            } catch (BSFNServiceSystemException e) {
                messages.addMessage(new E1Message(context, "019FIS", e.getMessage()));
            }
            // The check covers all messages so far, not only this order's, and the break comes
            // before the copy-back, so the failing order keeps its input number.
            if (messages.hasErrors()) break;
            order.setMnOrderNumber((MathNumeric) params.getValue("mnOrderNumber"));
        }
        finishInternalMethod(context, "processEngineeringChangeOrders");
        return messages;
    }
}
