/*
 * Describes generated class DSOBJReportVariable as element DSOBJReportVariable in NS, with fields
 * derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJReportVariableDescriptor.
 */
public class DSOBJReportVariableDescriptor extends BeanClassDescriptor {

    public DSOBJReportVariableDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariable.class, "DSOBJReportVariable", NS);
    }

}
