/*
 * Groups one media object key with the JFZPS410 items that belong to it; both fields are null
 * until set.
 */
package oracle.e1.bssv.JFZPS410.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JFZPS410 business services, with the fields that their callers set and read.
 */
public class MediaObjectDetailRecordInfoVO extends ValueObject {
    private String mediaObjectKey;
    /**
     * Holds the JFZPS410 MOItem_Internal, which has only the sequence number, name and type and no
     * content.
     */
    private MOItem_Internal[] moItems;

    public String getMediaObjectKey() {
        return mediaObjectKey;
    }

    public void setMediaObjectKey(String mediaObjectKey) {
        this.mediaObjectKey = mediaObjectKey;
    }

    public MOItem_Internal[] getMoItems() {
        return moItems;
    }

    public void setMoItems(MOItem_Internal[] moItems) {
        this.moItems = moItems;
    }
}
