/*
 * Holds one pay item's gross amount and due date. ProcessVoucherV2.map reads both, while
 * ShowVoucher fills only the amount.
 */
package oracle.e1.bssv.JP040000.valueobject;

import java.math.BigDecimal;
import java.util.Calendar;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * One pay item of a voucher: its gross amount and due date.
 */
public class Voucher extends ValueObject {
    private BigDecimal amountGross;
    /**
     * Read through getTime() when mapped, so only its instant is used.
     */
    private Calendar dateDue;

    public BigDecimal getAmountGross() { return amountGross; }
    public void setAmountGross(BigDecimal amountGross) { this.amountGross = amountGross; }
    public Calendar getDateDue() { return dateDue; }
    public void setDateDue(Calendar dateDue) { this.dateDue = dateDue; }
}
