/*
 * Builds a criteria record, with or without an explicit record type, whose header comes from
 * createHeaderBuilder.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public interface IGBRCriteriaBuilder {
    IGBRRecord buildGBRRecord();
    IGBRRecord buildGBRRecord(IGBRRecord.GBRRecordType recType);
    ICriteriaHeaderBuilder createHeaderBuilder();
}
