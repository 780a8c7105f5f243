/*
 * Carries one filter value, null until set, with the same suffix and String type as
 * InternalEquipmentMasterGeoCode's F17220W_UOID.
 */
package oracle.e1.bssv.JC011500.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC011500 business services, with the fields that their callers set and read.
 */
public class InternalEquipmentMasterGeoCodeWhereFields extends ValueObject {
    private String F17220W_UOID;

    public String getF17220W_UOID() {
        return F17220W_UOID;
    }

    public void setF17220W_UOID(String F17220W_UOID) {
        this.F17220W_UOID = F17220W_UOID;
    }
}
