/*
 * Describes the generated Bob_ColumnCollection class to Castor as element Bob_ColumnCollection in
 * NS, fields derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class Bob_ColumnCollectionDescriptor.
 */
public class Bob_ColumnCollectionDescriptor extends BeanClassDescriptor {

    public Bob_ColumnCollectionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_ColumnCollection.class, "Bob_ColumnCollection", NS);
    }

}
