/*
 * Carries one filter value, null until set, with the same suffix and String type as
 * InternalShowABAddressesForLocation's F0116T_UOID.
 */
package oracle.e1.bssv.JC011500.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC011500 business services, with the fields that their callers set and read.
 */
public class InternalGetABAddressesWhereFields extends ValueObject {
    private String F0116T_UOID;

    public String getF0116T_UOID() {
        return F0116T_UOID;
    }

    public void setF0116T_UOID(String F0116T_UOID) {
        this.F0116T_UOID = F0116T_UOID;
    }
}
