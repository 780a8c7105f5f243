/*
 * Holds one parsed XML element for Scanman processing: its sequence number, display level, element
 * name and value, the invoice UUID it belongs to, an error code, and a second sequence number.
 * Accessors only read and write fields, every one of which starts as null.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 *
 * Scanman XML Processing Class
 *
 */
public class InternalScanmanXMLParseToFile extends ValueObject implements Serializable
{
    /**
     * Unlike the new sequence number at the bottom, this one is a MathNumeric.
     */
    private MathNumeric mnElementSequenceNumber = null;
    /**
     * The display level is null until set; no range is enforced.
     */
    private MathNumeric mnLevelOfDisplay = null;
    private String szXMLElementName = null;
    private String szXMLElementValue = null;
    private String varScanmanInvoiceUUID = null;
    private String cErrorCode = null;
    /**
     * This sequence number is a boxed Integer, so it can be null; unboxing it into an int while it
     * is still null throws a NullPointerException.
     */
    private Integer nNewElementSequenceNumber = null;
    
    /**
     * Creates an empty element with every field null.
     */
    public InternalScanmanXMLParseToFile()
    {
    }

    public void setMnElementSequenceNumber(MathNumeric mnElementSequenceNumber) {
        this.mnElementSequenceNumber = mnElementSequenceNumber;
    }

    public MathNumeric getMnElementSequenceNumber() {
        return mnElementSequenceNumber;
    }

    public void setMnLevelOfDisplay(MathNumeric mnLevelOfDisplay) {
        this.mnLevelOfDisplay = mnLevelOfDisplay;
    }

    public MathNumeric getMnLevelOfDisplay() {
        return mnLevelOfDisplay;
    }

    public void setSzXMLElementName(String szXMLElementName) {
        this.szXMLElementName = szXMLElementName;
    }

    public String getSzXMLElementName() {
        return szXMLElementName;
    }

    public void setSzXMLElementValue(String szXMLElementValue) {
        this.szXMLElementValue = szXMLElementValue;
    }

    public String getSzXMLElementValue() {
        return szXMLElementValue;
    }

    public void setVarScanmanInvoiceUUID(String varScanmanInvoiceUUID) {
        this.varScanmanInvoiceUUID = varScanmanInvoiceUUID;
    }

    public String getVarScanmanInvoiceUUID() {
        return varScanmanInvoiceUUID;
    }

    public void setCErrorCode(String cErrorCode) {
        this.cErrorCode = cErrorCode;
    }

    public String getCErrorCode() {
        return cErrorCode;
    }

    /**
     * Accepts null and keeps whatever Integer it is given.
     */
    public void setNNewElementSequenceNumber(Integer nNewElementSequenceNumber) {
        this.nNewElementSequenceNumber = nNewElementSequenceNumber;
    }

    public Integer getNNewElementSequenceNumber() {
        return nNewElementSequenceNumber;
    }
  
 }
