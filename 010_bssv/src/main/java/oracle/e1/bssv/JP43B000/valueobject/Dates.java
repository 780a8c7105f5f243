/*
 * Holds an accounting date and an invoice date as Calendar objects with no checks.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import java.util.Calendar;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JP43B000 business services, with the fields that their callers set and read.
 */
public class Dates extends ValueObject {
    /**
     * The getters return the stored Calendar itself, so a caller that changes it changes this
     * object too.
     */
    private Calendar dateAccounting;
    private Calendar dateInvoice;

    public Calendar getDateAccounting() {
        return dateAccounting;
    }

    public void setDateAccounting(Calendar dateAccounting) {
        this.dateAccounting = dateAccounting;
    }

    public Calendar getDateInvoice() {
        return dateInvoice;
    }

    public void setDateInvoice(Calendar dateInvoice) {
        this.dateInvoice = dateInvoice;
    }
}
