/*
 * Builder for GBR assignment records: buildGBRRecord creates an empty GBRAssignmentCbImpl through
 * its factory and registers it with the GBRRecordBuilder base. The source and destination data
 * structure objects are then built with separate DSOBuilders and attached.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRAssignmentBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRAssignment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;

public class GBRAssignmentBuilderCbImpl extends GBRRecordBuilder implements
        IGBRAssignmentBuilder {

    public IGBRRecord buildGBRRecord() {
        setGBRRecord(GBRAssignmentCbImpl.myFactory.createGBRRecordCbImpl());
        return fetchResult();
    }

    private IGBRAssignment getGBRAssignment() {
        return (IGBRAssignment) fetchResult();
    }

    public DSOBuilder createNewBuilderForSourceDSOBJ() {
        return new DSOBuilderCbImpl();
    }

    /**
     * Requires buildGBRRecord to have run, since the result is fetched from the base builder and
     * cast to GBRAssignmentCbImpl to reach its setter; setDestinationDSOBJ works the same way.
     */
    public void setSourceDSOBJ(DataStructObject srcObj) {
        ((GBRAssignmentCbImpl) getGBRAssignment()).setSourceObject(srcObj);
    }

    public DSOBuilder createNewBuilderForDestinationDSOBJ() {
        return new DSOBuilderCbImpl();
    }

    public void setDestinationDSOBJ(DataStructObject dstObj) {
        ((GBRAssignmentCbImpl) getGBRAssignment()).setDestinationObject(dstObj);
    }
}
