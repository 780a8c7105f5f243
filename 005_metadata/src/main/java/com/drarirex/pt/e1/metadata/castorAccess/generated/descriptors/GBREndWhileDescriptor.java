/*
 * Tells BeanClassDescriptor to map the generated GBREndWhile class under the name "GBREndWhile"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBREndWhileDescriptor.
 */
public class GBREndWhileDescriptor extends BeanClassDescriptor {

    public GBREndWhileDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile.class, "GBREndWhile", NS);
    }

}
