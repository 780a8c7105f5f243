/*
 * Represents an If record held in the criteria element shared with While and Else If. A new one is
 * marked IF through GBRCRITTypeType, and its factory inherits wrapping and builder creation from
 * GBRCritRecordFactory, overriding only the creation of new objects.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType;

/**
 * The XML form of an If criteria record.
 */
public class GBRIfCbImpl extends GBRCriteriaCbImpl
{
    public static final ICastorGBRRecordFactory myFactory = new GBRCritRecordFactory()
    {
        public GBRRecordCbImpl createGBRRecordCbImpl()
        {
            return new GBRIfCbImpl();
        }
    };

    protected GBRIfCbImpl()
    {
        super(GBRCRITTypeType.IF);
    }

    GBRIfCbImpl(GBRRecord castorObj)
    {
        super(castorObj);
    }

    public IGBRRecord.GBRRecordType getRecordType()
    {
        return IGBRRecord.GBRRecordType.GRT_IF;
    }
}
