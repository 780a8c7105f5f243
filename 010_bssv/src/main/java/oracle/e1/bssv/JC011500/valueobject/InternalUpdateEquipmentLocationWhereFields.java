/*
 * Carries only F17311_UKID as a MathNumeric, null until set, so one value can travel apart from
 * the full column set held by InternalUpdateEquipmentLocation.
 */
package oracle.e1.bssv.JC011500.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

public class InternalUpdateEquipmentLocationWhereFields extends ValueObject implements Serializable  
{
    private MathNumeric F17311_UKID = null;

    public void setF17311_UKID(MathNumeric F17311_UKID) {
        this.F17311_UKID = F17311_UKID;
    }

    public MathNumeric getF17311_UKID() {
        return F17311_UKID;
    }
}
