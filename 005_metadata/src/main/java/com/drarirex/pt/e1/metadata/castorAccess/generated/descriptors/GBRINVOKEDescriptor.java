/*
 * Tells BeanClassDescriptor to map the generated GBRINVOKE class under the name "GBRINVOKE" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRINVOKEDescriptor.
 */
public class GBRINVOKEDescriptor extends BeanClassDescriptor {

    public GBRINVOKEDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE.class, "GBRINVOKE", NS);
    }

}
