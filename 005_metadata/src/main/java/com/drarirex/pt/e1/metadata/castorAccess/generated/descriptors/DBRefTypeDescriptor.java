/*
 * Describes generated class DBRefType as element DBRefType in NS; fields come from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DBRefTypeDescriptor.
 */
public class DBRefTypeDescriptor extends BeanClassDescriptor {

    public DBRefTypeDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType.class, "DBRefType", NS);
    }

}
