/*
 * Declares a builder that produces an IRDA from a given one, takes an IRDARecord through
 * setRDARecord, and exposes the RDARecordBuilderDirectorFactory that hands out per-type record
 * builders.
 */
package com.drarirex.pt.e1.base.metadata.factory.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public interface RDASpecBuilder extends Builder {
    IRDA buildRDASpec(IRDA irda);
    RDARecordBuilderDirectorFactory getRDARecordBuilderDirectorFactory();
    void setRDARecord(IRDARecord rdarec);
}
