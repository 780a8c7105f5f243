/*
 * Tells BeanClassDescriptor to map the generated RDARowCriterion class under the name
 * "RDARowCriterion" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDARowCriterionDescriptor.
 */
public class RDARowCriterionDescriptor extends BeanClassDescriptor {

    public RDARowCriterionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion.class, "RDARowCriterion", NS);
    }

}
