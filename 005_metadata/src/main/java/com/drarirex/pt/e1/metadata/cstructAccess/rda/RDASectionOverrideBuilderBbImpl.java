package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDASectionOverride;

/**
 * A builder for RDASectionOverride metadata objects.<br>
 *
 */
public class RDASectionOverrideBuilderBbImpl extends RDARecordBuilder {

    /**
     * Constructor.
     */
    public RDASectionOverrideBuilderBbImpl(IRDASectionOverride xRDASO) {
        // Set the IRDASectionOverride object this builder class represents.
        setRDARecord(xRDASO);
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
        // The result comes from the base builder, which received the override record through
        // setRDARecord in the constructor.
        return fetchResult();
    }
}
