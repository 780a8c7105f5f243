/*
 * Holds Base64 text with a file name, an invoice UUID and a process mode, all Strings that start
 * null; nothing here decodes the text or checks the mode.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS300 business services, with the fields that their callers set and read.
 */
public class InternalScanmanBase64Image extends ValueObject {
    private String cProcessMode;
    private String szBase64Text;
    private String szFileName;
    private String varScanmanInvoiceUUID;

    public String getCProcessMode() {
        return cProcessMode;
    }

    public void setCProcessMode(String cProcessMode) {
        this.cProcessMode = cProcessMode;
    }

    public String getSzBase64Text() {
        return szBase64Text;
    }

    /**
     * Stored exactly as given, so any whitespace or line breaks in the Base64 text reach whatever
     * decoder the caller uses.
     */
    public void setSzBase64Text(String szBase64Text) {
        this.szBase64Text = szBase64Text;
    }

    public String getSzFileName() {
        return szFileName;
    }

    public void setSzFileName(String szFileName) {
        this.szFileName = szFileName;
    }

    public String getVarScanmanInvoiceUUID() {
        return varScanmanInvoiceUUID;
    }

    public void setVarScanmanInvoiceUUID(String varScanmanInvoiceUUID) {
        this.varScanmanInvoiceUUID = varScanmanInvoiceUUID;
    }
}
