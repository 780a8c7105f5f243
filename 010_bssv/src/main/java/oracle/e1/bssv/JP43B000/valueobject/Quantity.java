/*
 * Holds a quantity to pay and its unit of measure code, with no conversion between units.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import java.math.BigDecimal;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JP43B000 business services, with the fields that their callers set and read.
 */
public class Quantity extends ValueObject {
    /**
     * BigDecimal, so fractional quantities keep their exact value; null while unset.
     */
    private BigDecimal quantityToPay;
    /**
     * The code is a plain String, not checked against any list.
     */
    private String unitOfMeasureCodeTransaction;

    public BigDecimal getQuantityToPay() {
        return quantityToPay;
    }

    public void setQuantityToPay(BigDecimal quantityToPay) {
        this.quantityToPay = quantityToPay;
    }

    public String getUnitOfMeasureCodeTransaction() {
        return unitOfMeasureCodeTransaction;
    }

    public void setUnitOfMeasureCodeTransaction(String unitOfMeasureCodeTransaction) {
        this.unitOfMeasureCodeTransaction = unitOfMeasureCodeTransaction;
    }
}
