/*
 * Maps the generated ERPDate class under the name "ERPDate" with ERPTYPES, unlike siblings that
 * pass NS.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ERPDateDescriptor.
 */
public class ERPDateDescriptor extends BeanClassDescriptor {

    public ERPDateDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate.class, "ERPDate", ERPTYPES);
    }

}
