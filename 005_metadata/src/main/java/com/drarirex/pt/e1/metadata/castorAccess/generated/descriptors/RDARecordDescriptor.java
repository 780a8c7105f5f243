/*
 * Tells BeanClassDescriptor to map the generated RDARecord class under the name "RDARecord" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDARecordDescriptor.
 */
public class RDARecordDescriptor extends BeanClassDescriptor {

    public RDARecordDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord.class, "RDARecord", NS);
    }

}
