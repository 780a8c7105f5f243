/*
 * Holds the only filter of LocalABQueryProcessor.getAddressBook. Null reads every F0101 entry,
 * while a value such as 100 keeps only rows whose AN8 equals 100.
 */
package oracle.e1.bssv.JC011500.valueobject;

import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC011500 business services, with the fields that their callers set and read.
 */
public class InternalGetAddressBookWhereFields extends ValueObject {
    private MathNumeric F0101_AN8;

    public MathNumeric getF0101_AN8() {
        return F0101_AN8;
    }

    public void setF0101_AN8(MathNumeric F0101_AN8) {
        this.F0101_AN8 = F0101_AN8;
    }
}
