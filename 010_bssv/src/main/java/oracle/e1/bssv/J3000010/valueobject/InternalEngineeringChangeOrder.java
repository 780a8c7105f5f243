/*
 * Holds one order's fields as plain get/set pairs; the processor reads all six into host
 * parameters and afterwards writes the returned order number back through setMnOrderNumber.
 */
package oracle.e1.bssv.J3000010.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * One engineering change order as the processor passes it to the host: type, number (assigned by
 * the host when empty), description, branch plant, integration id and the short item numbers of
 * its items.
 */
public class InternalEngineeringChangeOrder extends ValueObject {
    private String szOrderType;
    /**
     * Both input and output: the value the host returns replaces the caller's value once a call
     * ends with no errors in the list so far.
     */
    private MathNumeric mnOrderNumber;
    private String szDescription;
    private String szBranchPlant;
    private String szIntegrationID;
    /**
     * Starts as an empty array rather than null, so an order with no items sends a zero-length
     * array; the setter accepts null and stores the reference it is given without copying.
     */
    private Integer[] mnShortItemNumbers = new Integer[0];

    public String getSzOrderType() { return szOrderType; }
    public void setSzOrderType(String szOrderType) { this.szOrderType = szOrderType; }
    public MathNumeric getMnOrderNumber() { return mnOrderNumber; }
    public void setMnOrderNumber(MathNumeric mnOrderNumber) { this.mnOrderNumber = mnOrderNumber; }
    public String getSzDescription() { return szDescription; }
    public void setSzDescription(String szDescription) { this.szDescription = szDescription; }
    public String getSzBranchPlant() { return szBranchPlant; }
    public void setSzBranchPlant(String szBranchPlant) { this.szBranchPlant = szBranchPlant; }
    public String getSzIntegrationID() { return szIntegrationID; }
    public void setSzIntegrationID(String szIntegrationID) { this.szIntegrationID = szIntegrationID; }
    public Integer[] getMnShortItemNumbers() { return mnShortItemNumbers; }
    public void setMnShortItemNumbers(Integer[] mnShortItemNumbers) { this.mnShortItemNumbers = mnShortItemNumbers; }
}
