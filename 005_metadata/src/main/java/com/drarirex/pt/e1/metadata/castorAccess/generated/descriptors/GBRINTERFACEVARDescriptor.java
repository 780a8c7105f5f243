/*
 * Tells BeanClassDescriptor to map the generated GBRINTERFACEVAR class under the name
 * "GBRINTERFACEVAR" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRINTERFACEVARDescriptor.
 */
public class GBRINTERFACEVARDescriptor extends BeanClassDescriptor {

    public GBRINTERFACEVARDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR.class, "GBRINTERFACEVAR", NS);
    }

}
