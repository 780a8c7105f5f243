/*
 * Describes generated class DSOBJExpression as element DSOBJExpression in NS, fields derived from
 * its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJExpressionDescriptor.
 */
public class DSOBJExpressionDescriptor extends BeanClassDescriptor {

    public DSOBJExpressionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression.class, "DSOBJExpression", NS);
    }

}
