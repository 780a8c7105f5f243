/*
 * Tells BeanClassDescriptor to map the generated IntegerValue class under the name "IntegerValue"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class IntegerValueDescriptor.
 */
public class IntegerValueDescriptor extends BeanClassDescriptor {

    public IntegerValueDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.IntegerValue.class, "IntegerValue", NS);
    }

}
