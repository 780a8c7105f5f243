/*
 * Describes generated class DSOBJCOMEventParam as element DSOBJCOMEventParam in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJCOMEventParamDescriptor.
 */
public class DSOBJCOMEventParamDescriptor extends BeanClassDescriptor {

    public DSOBJCOMEventParamDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam.class, "DSOBJCOMEventParam", NS);
    }

}
