/*
 * Gathers one Scanman import: identifiers and a file name, fault and function error fields, an
 * audit record number, raw lists of amount and line-item data, and three nested value objects for
 * attachments, audit and header data. The nested objects exist from construction, so callers can
 * fill them through their getters at once. The lists start null and must be set before use.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import java.util.ArrayList;
import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS300 business services, with the fields that their callers set and read.
 */
public class InternalScanmanDataImportVO extends ValueObject {
    /**
     * The error code and the fault code and description are independent Strings; nothing here sets
     * one from another or clears them.
     */
    private String cBSFNErrorCode;
    private String faultCode;
    private String faultDescription;
    /**
     * These are raw ArrayLists, so the compiler checks no element type; a reader must cast each
     * element and learns only at run time if it holds something else.
     */
    private ArrayList internalAmountsFieldData;
    private ArrayList internalLineItemsFieldData;
    private MathNumeric mnScanmanAuditRecordNr;
    private String originalFileName;
    private String scanmanUUID;
    private String transactionOriginator;
    /**
     * Created for each object, so each import has its own attachments, audit and header objects
     * rather than shared ones.
     */
    private InternalScanmanAttachmentsVO internalAttachments = new InternalScanmanAttachmentsVO();
    private InternalScanmanAuditFieldsVO internalAuditFieldData = new InternalScanmanAuditFieldsVO();
    private InternalScanmanHeaderFieldsVO internalHeaderFieldData = new InternalScanmanHeaderFieldsVO();

    public String getCBSFNErrorCode() {
        return cBSFNErrorCode;
    }

    public void setCBSFNErrorCode(String cBSFNErrorCode) {
        this.cBSFNErrorCode = cBSFNErrorCode;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public String getFaultDescription() {
        return faultDescription;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object; it is null until a list
     * is set.
     */
    public ArrayList getInternalAmountsFieldData() {
        return internalAmountsFieldData;
    }

    public void setInternalAmountsFieldData(ArrayList internalAmountsFieldData) {
        this.internalAmountsFieldData = internalAmountsFieldData;
    }

    public ArrayList getInternalLineItemsFieldData() {
        return internalLineItemsFieldData;
    }

    public void setInternalLineItemsFieldData(ArrayList internalLineItemsFieldData) {
        this.internalLineItemsFieldData = internalLineItemsFieldData;
    }

    public MathNumeric getMnScanmanAuditRecordNr() {
        return mnScanmanAuditRecordNr;
    }

    public void setMnScanmanAuditRecordNr(MathNumeric mnScanmanAuditRecordNr) {
        this.mnScanmanAuditRecordNr = mnScanmanAuditRecordNr;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getScanmanUUID() {
        return scanmanUUID;
    }

    public void setScanmanUUID(String scanmanUUID) {
        this.scanmanUUID = scanmanUUID;
    }

    public String getTransactionOriginator() {
        return transactionOriginator;
    }

    public void setTransactionOriginator(String transactionOriginator) {
        this.transactionOriginator = transactionOriginator;
    }

    public InternalScanmanAttachmentsVO getInternalAttachments() {
        return internalAttachments;
    }

    /**
     * Accepts null, after which the getter returns null instead of the object built at
     * construction.
     */
    public void setInternalAttachments(InternalScanmanAttachmentsVO internalAttachments) {
        this.internalAttachments = internalAttachments;
    }

    public InternalScanmanAuditFieldsVO getInternalAuditFieldData() {
        return internalAuditFieldData;
    }

    public void setInternalAuditFieldData(InternalScanmanAuditFieldsVO internalAuditFieldData) {
        this.internalAuditFieldData = internalAuditFieldData;
    }

    public InternalScanmanHeaderFieldsVO getInternalHeaderFieldData() {
        return internalHeaderFieldData;
    }

    public void setInternalHeaderFieldData(InternalScanmanHeaderFieldsVO internalHeaderFieldData) {
        this.internalHeaderFieldData = internalHeaderFieldData;
    }
}
