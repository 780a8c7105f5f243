/*
 * Describes generated class DSOBJLiteralRange as element DSOBJLiteralRange in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJLiteralRangeDescriptor.
 */
public class DSOBJLiteralRangeDescriptor extends BeanClassDescriptor {

    public DSOBJLiteralRangeDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralRange.class, "DSOBJLiteralRange", NS);
    }

}
