/*
 * Describes generated class DSOBJCalcArgument as element DSOBJCalcArgument in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJCalcArgumentDescriptor.
 */
public class DSOBJCalcArgumentDescriptor extends BeanClassDescriptor {

    public DSOBJCalcArgumentDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument.class, "DSOBJCalcArgument", NS);
    }

}
