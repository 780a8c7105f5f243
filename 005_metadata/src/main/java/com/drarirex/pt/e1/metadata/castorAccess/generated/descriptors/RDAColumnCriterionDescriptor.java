/*
 * Tells BeanClassDescriptor to map the generated RDAColumnCriterion class under the name
 * "RDAColumnCriterion" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDAColumnCriterionDescriptor.
 */
public class RDAColumnCriterionDescriptor extends BeanClassDescriptor {

    public RDAColumnCriterionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion.class, "RDAColumnCriterion", NS);
    }

}
