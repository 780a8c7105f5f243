/*
 * Tells BeanClassDescriptor to map the generated DataItem class under the name "DataItem" and the
 * NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DataItemDescriptor.
 */
public class DataItemDescriptor extends BeanClassDescriptor {

    public DataItemDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem.class, "DataItem", NS);
    }

}
