/*
 * Describes generated class DSOBJReportSection as element DSOBJReportSection in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJReportSectionDescriptor.
 */
public class DSOBJReportSectionDescriptor extends BeanClassDescriptor {

    public DSOBJReportSectionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportSection.class, "DSOBJReportSection", NS);
    }

}
