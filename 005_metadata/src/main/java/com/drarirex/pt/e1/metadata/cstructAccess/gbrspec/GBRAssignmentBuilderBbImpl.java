/*
 * Exposes an assignment record that is already laid out in a buffer to the builder framework. The
 * constructor stores it, and buildGBRRecord returns it unchanged. The two create methods wrap its
 * destination and source data structure objects in new DSOBuilderBbImpl instances.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRAssignmentBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRAssignment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOBuilderBbImpl;

/**
 * Hands out the assignment record that is already laid out, and its two objects.
 */
public class GBRAssignmentBuilderBbImpl extends GBRRecordBuilder implements IGBRAssignmentBuilder
{
    public GBRAssignmentBuilderBbImpl(IGBRAssignment aTarget)
    {
        setGBRRecord(aTarget);
    }

    public IGBRRecord buildGBRRecord()
    {
        return fetchResult();
    }

    public DSOBuilder createNewBuilderForDestinationDSOBJ()
    {
        // Casts the stored record, so the constructor's target must be an IGBRAssignment. Each
        // call makes a fresh builder over the same destination object held by that record.
        return new DSOBuilderBbImpl(((IGBRAssignment) fetchResult()).getDestinationObject());
    }

    public DSOBuilder createNewBuilderForSourceDSOBJ()
    {
        return new DSOBuilderBbImpl(((IGBRAssignment) fetchResult()).getSourceObject());
    }

    public void setDestinationDSOBJ(DataStructObject anObject)
    {
    }

    public void setSourceDSOBJ(DataStructObject anObject)
    {
    }
}
