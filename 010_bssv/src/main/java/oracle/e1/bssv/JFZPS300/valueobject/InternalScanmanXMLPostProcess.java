/*
 * Holds the state for one post-processing step on an XML PDF image: the invoice UUID, the embedded
 * image kept as a String, and an error code. All three fields start as null and are set only
 * through their setters.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 *
 * XML PDF Image File Post Process Iteration Class
 */
public class InternalScanmanXMLPostProcess extends ValueObject implements Serializable {
    
    private String varScanmanInvoiceUUID = null;
    /**
     * The image is held as text rather than bytes, so any encoding is up to the code that sets it.
     */
    private String szXMLEmbeddedImage = null;
    private String cErrorCode = null;
    
    
    public InternalScanmanXMLPostProcess() {
    }
    
    public void setVarScanmanInvoiceUUID(String varScanmanInvoiceUUID) {
        this.varScanmanInvoiceUUID = varScanmanInvoiceUUID;
    }
    
    public String getVarScanmanInvoiceUUID() {
        return varScanmanInvoiceUUID;
    }
    
    public void setSzXMLEmbeddedImage(String szXMLEmbeddedImage) {
        this.szXMLEmbeddedImage = szXMLEmbeddedImage;
    }
    
    public String getSzXMLEmbeddedImage() {
        return szXMLEmbeddedImage;
    }
    
    public void setCErrorCode(String cErrorCode) {
        this.cErrorCode = cErrorCode;
    }
    
    public String getCErrorCode() {
        return cErrorCode;
    }
    
}
