/*
 * Tells BeanClassDescriptor to map the generated GBRRecordBase class under the name
 * "GBRRecordBase" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRRecordBaseDescriptor.
 */
public class GBRRecordBaseDescriptor extends BeanClassDescriptor {

    public GBRRecordBaseDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase.class, "GBRRecordBase", NS);
    }

}
