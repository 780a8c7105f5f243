/*
 * Holds the parameters and outcome of a PDF merge in the JFZPS410 services: a MathNumeric key, an
 * optional override for the merged file name, and an error code with its description. All fields
 * start as null, and nothing ties the code to the description, so a caller can set one without the
 * other.
 */
package oracle.e1.bssv.JFZPS410.valueobject;

import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS410 business services, with the fields that their callers set and read.
 */
public class InternalPDFMergeProcessorVO extends ValueObject {
    private String cErrorCode;
    private String szErrorDescription;
    /**
     * Stored as MathNumeric rather than a Java number type, so callers must convert it explicitly
     * when they use it as an int or a String key.
     */
    private MathNumeric mnUniqueKeyIDInternal;
    /**
     * Null means no override was given; an empty string is a different value, and the class does
     * not treat the two as the same.
     */
    private String szMergedFileNameOverride;

    public String getCErrorCode() {
        return cErrorCode;
    }

    public void setCErrorCode(String cErrorCode) {
        this.cErrorCode = cErrorCode;
    }

    public String getSzErrorDescription() {
        return szErrorDescription;
    }

    public void setSzErrorDescription(String szErrorDescription) {
        this.szErrorDescription = szErrorDescription;
    }

    public MathNumeric getMnUniqueKeyIDInternal() {
        return mnUniqueKeyIDInternal;
    }

    public void setMnUniqueKeyIDInternal(MathNumeric mnUniqueKeyIDInternal) {
        this.mnUniqueKeyIDInternal = mnUniqueKeyIDInternal;
    }

    public String getSzMergedFileNameOverride() {
        return szMergedFileNameOverride;
    }

    public void setSzMergedFileNameOverride(String szMergedFileNameOverride) {
        this.szMergedFileNameOverride = szMergedFileNameOverride;
    }
}
