/*
 * Describes generated class DSOBJInputColumn as element DSOBJInputColumn in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJInputColumnDescriptor.
 */
public class DSOBJInputColumnDescriptor extends BeanClassDescriptor {

    public DSOBJInputColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInputColumn.class, "DSOBJInputColumn", NS);
    }

}
