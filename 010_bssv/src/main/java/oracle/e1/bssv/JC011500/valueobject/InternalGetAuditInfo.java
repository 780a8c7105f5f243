/*
 * Groups four values with no logic: a Date, a MathNumeric and two Strings. Their suffixes UPMJ,
 * UPMT, USER and JOBN recur with the same types in InternalEquipmentMasterGeoCode and
 * InternalGEOCodeTable.
 */
package oracle.e1.bssv.JC011500.valueobject;

import java.util.Date;
import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC011500 business services, with the fields that their callers set and read.
 */
public class InternalGetAuditInfo extends ValueObject {
    private Date date_UPMJ;
    private MathNumeric time_UPMT;
    private String user_USER;
    private String workStationId_JOBN;

    /**
     * Returns the stored Date, not a copy, so changing it changes this object; it is null until
     * set.
     */
    public Date getDate_UPMJ() {
        return date_UPMJ;
    }

    public void setDate_UPMJ(Date date_UPMJ) {
        this.date_UPMJ = date_UPMJ;
    }

    public MathNumeric getTime_UPMT() {
        return time_UPMT;
    }

    public void setTime_UPMT(MathNumeric time_UPMT) {
        this.time_UPMT = time_UPMT;
    }

    public String getUser_USER() {
        return user_USER;
    }

    public void setUser_USER(String user_USER) {
        this.user_USER = user_USER;
    }

    public String getWorkStationId_JOBN() {
        return workStationId_JOBN;
    }

    public void setWorkStationId_JOBN(String workStationId_JOBN) {
        this.workStationId_JOBN = workStationId_JOBN;
    }
}
