/*
 * Describes generated class DSOBJ as element DSOBJ in NS; fields come from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJDescriptor.
 */
public class DSOBJDescriptor extends BeanClassDescriptor {

    public DSOBJDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ.class, "DSOBJ", NS);
    }

}
