/*
 * Describes the ZPredicate bean class to the BeanClassDescriptor base, under the name "ZPredicate"
 * and the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ZPredicateDescriptor.
 */
public class ZPredicateDescriptor extends BeanClassDescriptor {

    public ZPredicateDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ZPredicate.class, "ZPredicate", NS);
    }

}
