/*
 * Tells BeanClassDescriptor to map the generated RDACellCriterion class under the name
 * "RDACellCriterion" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDACellCriterionDescriptor.
 */
public class RDACellCriterionDescriptor extends BeanClassDescriptor {

    public RDACellCriterionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion.class, "RDACellCriterion", NS);
    }

}
