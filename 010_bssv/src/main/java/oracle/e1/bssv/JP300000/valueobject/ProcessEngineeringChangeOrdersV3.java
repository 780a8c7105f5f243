/*
 * Turns the published change orders into internal orders, one per request entry, appended to vo's
 * order list in array order. ConfirmEngineeringChangeOrders later reads that list back by
 * position. The first and second request versions extend this class and map through the same
 * method. When the formatter rejects a branch plant, that failure is reported and the order is
 * still added.
 */
package oracle.e1.bssv.JP300000.valueobject;

import oracle.e1.bssv.J3000010.valueobject.InternalEngineeringChangeOrder;
import oracle.e1.bssv.J3000010.valueobject.InternalProcessEngineeringChangeOrders;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSSVDataFormatterException;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Request of processEngineeringChangeOrdersV3: the change orders to add or change.
 */
public class ProcessEngineeringChangeOrdersV3 extends ValueObject {
    /**
     * Empty by default, so mapping an untouched request adds no orders.
     */
    private EngineeringChangeOrderV3[] engineeringChangeOrders = new EngineeringChangeOrderV3[0];

    public EngineeringChangeOrderV3[] getEngineeringChangeOrders() { return engineeringChangeOrders; }

    public void setEngineeringChangeOrders(EngineeringChangeOrderV3[] engineeringChangeOrders) {
        this.engineeringChangeOrders = engineeringChangeOrders;
    }

    /** Maps every order; a branch plant that can't be formatted is reported as 002FIS. */
    public E1MessageList mapFromPublished(IContext context, IConnection connection, InternalProcessEngineeringChangeOrders vo) {
        E1MessageList messages = new E1MessageList();
        // Orders are appended after whatever vo's list already holds.
        for (EngineeringChangeOrderV3 eco : engineeringChangeOrders) {
            InternalEngineeringChangeOrder order = new InternalEngineeringChangeOrder();
            order.setSzOrderType(eco.getEcoType());
            if (eco.getEcoNumber() != null) order.setMnOrderNumber(new MathNumeric(eco.getEcoNumber().intValue()));
            order.setSzDescription(eco.getEcoDescription());
            order.setSzIntegrationID(eco.getIntegrationID());
            try {
                order.setSzBranchPlant(context.getBSSVDataFormatter().format(eco.getBranchPlant(), "MCU"));
            } catch (BSSVDataFormatterException e) {
                messages.addMessage(new E1Message(context, "002FIS", eco.getBranchPlant()));
            }
            // No items gives an empty number array rather than null. Example: two items give two
            // ids, in item order.
            ItemV2[] items = eco.getItems() == null ? new ItemV2[0] : eco.getItems();
            Integer[] itemNumbers = new Integer[items.length];
            for (int i = 0; i < items.length; i++) itemNumbers[i] = items[i].getItem().getItemId();
            order.setMnShortItemNumbers(itemNumbers);
            vo.getOrders().add(order);
        }
        return messages;
    }
}
