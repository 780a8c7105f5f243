/*
 * Bundles the inputs for one Scanman XML processing run: a UUID, raw input bytes, a mutable buffer
 * for a binary attachment, and an embedded-image flag. The getters return the stored references.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal Value Object for Scanman XML Processing
 */
public class InternalScanmanXMLProcessor extends ValueObject implements Serializable {
    private String scanmanUUID = null;
    /**
     * The array is stored and returned by reference; changes a caller makes after set are visible
     * here.
     */
    private byte[] byteInputValue = null;
    /**
     * StringBuffer is mutable and shared by reference, so appends made through the getter change
     * this object's content.
     */
    private StringBuffer xmlBinaryAttachment = null;

    /**
     * A primitive boolean, so it defaults to false and can never be null.
     */
    private boolean embeddedImage = false;

    public InternalScanmanXMLProcessor() {
    }

    public void setScanmanUUID(String scanmanUUID) {
        this.scanmanUUID = scanmanUUID;
    }

    public String getScanmanUUID() {
        return scanmanUUID;
    }

    public void setByteInputValue(byte[] byteInputValue) {
        this.byteInputValue = byteInputValue;
    }

    public byte[] getByteInputValue() {
        return byteInputValue;
    }

    public void setXmlBinaryAttachment(StringBuffer xmlBinaryAttachment) {
        this.xmlBinaryAttachment = xmlBinaryAttachment;
    }

    public StringBuffer getXmlBinaryAttachment() {
        return xmlBinaryAttachment;
    }

    public void setEmbeddedImage(boolean embeddedImage) {
        this.embeddedImage = embeddedImage;
    }

    public boolean isEmbeddedImage() {
        return embeddedImage;
    }
}
