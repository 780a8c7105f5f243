/*
 * Builder for a system level business function record that was laid out complete from its source,
 * so building just returns the record it was given.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRSystemLevelBSFNBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRSystemLevelBSFN;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOBuilderBbImpl;

/**
 * Hands out the system level business function record that is already laid out, and its
 * parameters one by one.
 */
public class GBRSystemLevelBSFNBuilderBbImpl extends GBRRecordBuilder implements GBRSystemLevelBSFNBuilder
{
    public GBRSystemLevelBSFNBuilderBbImpl(IGBRSystemLevelBSFN aTarget)
    {
        setGBRRecord(aTarget);
    }

    public IGBRRecord buildGBRRecord()
    {
        return fetchResult();
    }

    public DSOBuilder createNewDSOBuilder()
    {
        // Each call gives the new builder a fresh iterator over the laid-out parameters, starting
        // again from the first.
        return new DSOBuilderBbImpl(((IGBRSystemLevelBSFN) fetchResult()).getParameters().iterator());
    }

    /**
     * Does nothing, because the parameters already exist in the record.
     */
    public void addDSOBJParamToCollection(DataStructObject anObject)
    {
    }
}
