/*
 * Builds the answer of processEngineeringChangeOrders from the internal orders list, one number
 * per order in list order.
 */
package oracle.e1.bssv.JP300000.valueobject;

import oracle.e1.bssv.J3000010.valueobject.InternalProcessEngineeringChangeOrders;
import oracle.e1.bssvfoundation.base.MessageValueObject;

/**
 * Confirmation of processEngineeringChangeOrders: the number of each order, in request order.
 */
public class ConfirmEngineeringChangeOrders extends MessageValueObject {
    /**
     * Empty, not null, when nothing was processed.
     */
    private Integer[] ecoNumbers = new Integer[0];

    public ConfirmEngineeringChangeOrders() {
    }

    public ConfirmEngineeringChangeOrders(InternalProcessEngineeringChangeOrders internalVO) {
        ecoNumbers = new Integer[internalVO.getOrders().size()];
        for (int i = 0; i < ecoNumbers.length; i++) {
            // A null order number leaves a null slot, so positions still match the orders.
            // Example: three orders with the second unnumbered give n1, null, n3.
            if (internalVO.getOrders().get(i).getMnOrderNumber() != null)
                ecoNumbers[i] = Integer.valueOf(internalVO.getOrders().get(i).getMnOrderNumber().intValue());
        }
    }

    public Integer[] getEcoNumbers() { return ecoNumbers; }
    public void setEcoNumbers(Integer[] ecoNumbers) { this.ecoNumbers = ecoNumbers; }
}
