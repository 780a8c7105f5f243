package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Hands out the builder of the XML-form record of one FDA record type.
 */
public interface ICastorFDARecordFactory
{
    /**
     * @param fdaRecord the record being copied; a factory may pick its builder from it
     */
    FDARecordBuilder createMetadataBuilder(IFDARecord fdaRecord);
}
