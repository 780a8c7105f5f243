/*
 * Holds a flag string and a full media object path for the JFZPS300 services; both are plain
 * fields with no checks, so a reader gets null for any value that was never set.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS300 business services, with the fields that their callers set and read.
 */
public class InternalScanmanMOPathVO extends ValueObject {
    /**
     * Kept as a String rather than a char or boolean, so any text can be stored; the class itself
     * never checks it against particular values.
     */
    private String cInvokeYN;
    private String szFullMOPath;

    public String getCInvokeYN() {
        return cInvokeYN;
    }

    public void setCInvokeYN(String cInvokeYN) {
        this.cInvokeYN = cInvokeYN;
    }

    public String getSzFullMOPath() {
        return szFullMOPath;
    }

    public void setSzFullMOPath(String szFullMOPath) {
        this.szFullMOPath = szFullMOPath;
    }
}
