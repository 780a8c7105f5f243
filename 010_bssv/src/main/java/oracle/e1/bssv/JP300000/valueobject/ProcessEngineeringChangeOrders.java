package oracle.e1.bssv.JP300000.valueobject;

/**
 * Request of processEngineeringChangeOrders. It carries the same orders as the third version
 * and maps the same way.
 */
public class ProcessEngineeringChangeOrders extends ProcessEngineeringChangeOrdersV3 {
}
