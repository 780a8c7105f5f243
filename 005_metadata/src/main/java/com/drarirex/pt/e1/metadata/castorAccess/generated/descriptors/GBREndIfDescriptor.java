/*
 * Tells BeanClassDescriptor to map the generated GBREndIf class under the name "GBREndIf" and the
 * NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBREndIfDescriptor.
 */
public class GBREndIfDescriptor extends BeanClassDescriptor {

    public GBREndIfDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf.class, "GBREndIf", NS);
    }

}
