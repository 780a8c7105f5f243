package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDASection;

/**
 * A builder for RDASection metadata objects.<br>
 *
 */
public class RDASectionBuilderBbImpl extends RDARecordBuilder {

    /**
     * Constructor.
     */
    public RDASectionBuilderBbImpl(IRDASection xRDASection) {
        // Set the IRDASection object this builder class represents.
        setRDARecord(xRDASection);
        return;
    }

    // ---------------------------------------------------------------
    // Interface implementation
    // ---------------------------------------------------------------

    /**
     * Builds the metadata object.
     *
     * @return the built object instance
     */
    @Override
    public IRDARecord buildRDARecord() {
        // The result comes from the base builder, which received the section through setRDARecord
        // in the constructor.
        return fetchResult();
    }
}
