/*
 * Tells BeanClassDescriptor to map the generated FDATextSegment class under the name
 * "FDATextSegment" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDATextSegmentDescriptor.
 */
public class FDATextSegmentDescriptor extends BeanClassDescriptor {

    public FDATextSegmentDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment.class, "FDATextSegment", NS);
    }

}
