/*
 * Wraps a single list of orders that starts empty and has no setter; callers fill it through
 * getOrders, and the processor walks it in insertion order.
 */
package oracle.e1.bssv.J3000010.valueobject;

import java.util.ArrayList;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * The engineering change orders of one processEngineeringChangeOrders call.
 */
public class InternalProcessEngineeringChangeOrders extends ValueObject {
    private ArrayList<InternalEngineeringChangeOrder> orders = new ArrayList<InternalEngineeringChangeOrder>();

    public ArrayList<InternalEngineeringChangeOrder> getOrders() { return orders; }
}
