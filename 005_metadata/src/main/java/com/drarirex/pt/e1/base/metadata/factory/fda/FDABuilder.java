/*
 * Builds an FDA spec from a source spec. Its records come from the builders of the returned
 * director factory and are passed in with setFDARecord.
 */
package com.drarirex.pt.e1.base.metadata.factory.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public interface FDABuilder extends Builder {
    IFDA buildFDASpec(IFDA fda);
    FDARecordBuilderDirectorFactory getFDARecordBuilderDirectorFactory();
    void setFDARecord(IFDARecord record);
}
