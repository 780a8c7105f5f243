/*
 * Tells BeanClassDescriptor to map the generated DbrefCollection class under the name
 * "DbrefCollection" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DbrefCollectionDescriptor.
 */
public class DbrefCollectionDescriptor extends BeanClassDescriptor {

    public DbrefCollectionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DbrefCollection.class, "DbrefCollection", NS);
    }

}
