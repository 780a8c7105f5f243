/*
 * Tells BeanClassDescriptor to map the generated IndexColumn class under the name "IndexColumn"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class IndexColumnDescriptor.
 */
public class IndexColumnDescriptor extends BeanClassDescriptor {

    public IndexColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn.class, "IndexColumn", NS);
    }

}
