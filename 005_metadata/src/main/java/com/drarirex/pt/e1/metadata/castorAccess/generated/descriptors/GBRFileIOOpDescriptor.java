/*
 * Tells BeanClassDescriptor to map the generated GBRFileIOOp class under the name "GBRFileIOOp"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRFileIOOpDescriptor.
 */
public class GBRFileIOOpDescriptor extends BeanClassDescriptor {

    public GBRFileIOOpDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp.class, "GBRFileIOOp", NS);
    }

}
