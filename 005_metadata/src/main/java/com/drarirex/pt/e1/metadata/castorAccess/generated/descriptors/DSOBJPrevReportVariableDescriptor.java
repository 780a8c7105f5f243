/*
 * Describes generated class DSOBJPrevReportVariable as element DSOBJPrevReportVariable in NS, with
 * every field derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJPrevReportVariableDescriptor.
 */
public class DSOBJPrevReportVariableDescriptor extends BeanClassDescriptor {

    public DSOBJPrevReportVariableDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevReportVariable.class, "DSOBJPrevReportVariable", NS);
    }

}
