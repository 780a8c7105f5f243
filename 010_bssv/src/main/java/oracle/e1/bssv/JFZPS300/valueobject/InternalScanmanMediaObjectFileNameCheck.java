/*
 * Holds one file name for the JFZPS300 services; the value is stored and returned as given, with
 * no trimming, length check or null check.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS300 business services, with the fields that their callers set and read.
 */
public class InternalScanmanMediaObjectFileNameCheck extends ValueObject {
    private String szFileName_NFLF;

    public String getSzFileName_NFLF() {
        return szFileName_NFLF;
    }

    public void setSzFileName_NFLF(String szFileName_NFLF) {
        this.szFileName_NFLF = szFileName_NFLF;
    }
}
