/*
 * Describes generated class DSOBJExpressionHeader as element DSOBJExpressionHeader in NS, with
 * fields derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJExpressionHeaderDescriptor.
 */
public class DSOBJExpressionHeaderDescriptor extends BeanClassDescriptor {

    public DSOBJExpressionHeaderDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader.class, "DSOBJExpressionHeader", NS);
    }

}
