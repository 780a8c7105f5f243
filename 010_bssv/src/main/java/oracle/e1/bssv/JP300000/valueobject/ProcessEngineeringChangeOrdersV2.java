package oracle.e1.bssv.JP300000.valueobject;

/**
 * Request of processEngineeringChangeOrdersV2. It carries the same orders as the third version
 * and maps the same way.
 */
public class ProcessEngineeringChangeOrdersV2 extends ProcessEngineeringChangeOrdersV3 {
}
