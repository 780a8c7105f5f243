/*
 * Tells BeanClassDescriptor to map the generated FDARecord class under the name "FDARecord" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDARecordDescriptor.
 */
public class FDARecordDescriptor extends BeanClassDescriptor {

    public FDARecordDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord.class, "FDARecord", NS);
    }

}
