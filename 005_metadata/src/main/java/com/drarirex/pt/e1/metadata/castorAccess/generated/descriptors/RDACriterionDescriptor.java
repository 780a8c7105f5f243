/*
 * Tells BeanClassDescriptor to map the generated RDACriterion class under the name "RDACriterion"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDACriterionDescriptor.
 */
public class RDACriterionDescriptor extends BeanClassDescriptor {

    public RDACriterionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACriterion.class, "RDACriterion", NS);
    }

}
