/*
 * Describes generated class DSOBJTabularRow as element DSOBJTabularRow in NS, fields derived from
 * its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJTabularRowDescriptor.
 */
public class DSOBJTabularRowDescriptor extends BeanClassDescriptor {

    public DSOBJTabularRowDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularRow.class, "DSOBJTabularRow", NS);
    }

}
