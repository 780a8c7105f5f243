/*
 * Describes generated class DSOBJReportVariableType as element DSOBJReportVariableType in NS, with
 * every field derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJReportVariableTypeDescriptor.
 */
public class DSOBJReportVariableTypeDescriptor extends BeanClassDescriptor {

    public DSOBJReportVariableTypeDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariableType.class, "DSOBJReportVariableType", NS);
    }

}
