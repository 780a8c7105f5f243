/*
 * Maps the generated DdOverrides class under the name "DdOverrides" with ERPTYPES rather than the
 * usual NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DdOverridesDescriptor.
 */
public class DdOverridesDescriptor extends BeanClassDescriptor {

    public DdOverridesDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides.class, "DdOverrides", ERPTYPES);
    }

}
