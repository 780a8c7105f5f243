/*
 * Represents a While record, stored in the same criteria element as If and Else If. A new one is
 * marked WHILE through GBRCRITTypeType and is reported as GRT_WHILE. Wrapping and builders come
 * from GBRCritRecordFactory.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType;

/**
 * The XML form of a While criteria record.
 */
public class GBRWhileCbImpl extends GBRCriteriaCbImpl
{
    public static final ICastorGBRRecordFactory myFactory = new GBRCritRecordFactory()
    {
        public GBRRecordCbImpl createGBRRecordCbImpl()
        {
            return new GBRWhileCbImpl();
        }
    };

    protected GBRWhileCbImpl()
    {
        super(GBRCRITTypeType.WHILE);
    }

    GBRWhileCbImpl(GBRRecord castorObj)
    {
        super(castorObj);
    }

    public IGBRRecord.GBRRecordType getRecordType()
    {
        return IGBRRecord.GBRRecordType.GRT_WHILE;
    }
}
