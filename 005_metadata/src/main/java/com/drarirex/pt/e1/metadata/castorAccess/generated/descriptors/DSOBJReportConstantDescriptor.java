/*
 * Describes generated class DSOBJReportConstant as element DSOBJReportConstant in NS, with fields
 * derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJReportConstantDescriptor.
 */
public class DSOBJReportConstantDescriptor extends BeanClassDescriptor {

    public DSOBJReportConstantDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportConstant.class, "DSOBJReportConstant", NS);
    }

}
