/*
 * Represents an Else If record, which shares the criteria element with If and While. The
 * new-record constructor marks that element ELSEIF, and the factory takes wrapping and builders
 * from GBRCritRecordFactory, supplying only the creation of new objects.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType;

/**
 * The XML form of an Else If criteria record.
 */
public class GBRElseIfCbImpl extends GBRCriteriaCbImpl
{
    public static final ICastorGBRRecordFactory myFactory = new GBRCritRecordFactory()
    {
        public GBRRecordCbImpl createGBRRecordCbImpl()
        {
            return new GBRElseIfCbImpl();
        }
    };

    protected GBRElseIfCbImpl()
    {
        super(GBRCRITTypeType.ELSEIF);
    }

    GBRElseIfCbImpl(GBRRecord castorObj)
    {
        super(castorObj);
    }

    public IGBRRecord.GBRRecordType getRecordType()
    {
        return IGBRRecord.GBRRecordType.GRT_ELSEIF;
    }
}
