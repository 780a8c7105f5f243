package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.RecordTypeNotSupportedException;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * Produces RDA record builders that write into the target set by setTargetRDARecord.
 */
public class ToByteBufferRDARecordBuilderDirectorFactory extends RDARecordBuilderDirectorFactory
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(ToByteBufferRDARecordBuilderDirectorFactory.class.getName());

    private IRDARecord mTarget;

    static
    {
        // Logs the supported RDA record types once, when the class is loaded.
        logSupportedRDARecordTypes(RDARecordBbFactory.getFactories(), sE1Logger);
    }

    /**
     * This factory builds the record builder using the internal target byte buffer access object.
     * @param rdaRecordType The type of RDA record for which to build.
     * @return an appropriate rda record type.
     * @exception IllegalArgumentException
     *                if the record type has no supported factory.
     */
    public RDARecordBuilder createRDARecordBuilder(final IRDARecord.RDARecordType rdaRecordType)
    {
        try
        {
            // setTargetRDARecord must be called first. Until then mTarget is null and is handed to
            // the builder as is.
            return RDARecordBbFactory.getFactory(rdaRecordType).createMetadataBuilder(mTarget);
        }
        catch (RecordTypeNotSupportedException e)
        {
            String msg = "The RDA record type, " + rdaRecordType + ", has no supported factory.";
            sE1Logger.severe(25, msg, null, null, e);
            // The checked exception becomes an unchecked one. The original is logged above because
            // it is not attached as the cause.
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Sets the target RDA record.
     * @param tgt must not be null.
     * @throws NullPointerException if tgt is null.
     */
    public void setTargetRDARecord(final IRDARecord tgt)
    {
        if (null == tgt)
        {
            throw new NullPointerException("tgt");
        }
        mTarget = tgt;
    }
}
