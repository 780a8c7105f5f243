/*
 * Tells BeanClassDescriptor to map the generated GBRElse class under the name "GBRElse" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRElseDescriptor.
 */
public class GBRElseDescriptor extends BeanClassDescriptor {

    public GBRElseDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse.class, "GBRElse", NS);
    }

}
