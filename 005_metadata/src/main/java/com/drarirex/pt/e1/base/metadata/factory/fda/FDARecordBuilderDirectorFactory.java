package com.drarirex.pt.e1.base.metadata.factory.fda;

import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.jdedwards.base.logging.E1Logger;

/**
 * Hands out the record builder for each FDA record type. The XML form and the C-struct form each
 * have their own subclass, which registers one builder factory per record type.
 */
public abstract class FDARecordBuilderDirectorFactory {

    private static final String CASTOR_FACTORY =
        "com.drarirex.pt.e1.metadata.castorAccess.fda.ToCastorFDARecordBuilderDirectorFactory";
    private static final String BYTE_BUFFER_FACTORY =
        "com.drarirex.pt.e1.metadata.cstructAccess.fda.ToByteBufferFDARecordBuilderDirectorFactory";

    public abstract FDARecordBuilder createFDARecordBuilder(IFDARecord record);

    /** The factory whose builders make records of the XML form. */
    public static FDARecordBuilderDirectorFactory createToCastorFactory() {
        return create(CASTOR_FACTORY);
    }

    /** The factory whose builders make records of the C-struct form. */
    public static FDARecordBuilderDirectorFactory createToByteBufferFactory() {
        return create(BYTE_BUFFER_FACTORY);
    }

    // The two forms are looked up by name, so that this API does not depend on either of them.
    private static FDARecordBuilderDirectorFactory create(String className) {
        try {
            return (FDARecordBuilderDirectorFactory) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No record builder factory " + className, e);
        }
    }

    /** Logs, at debug level, which record types have a factory in the given table. */
    protected static void logSupportedFDARecordTypes(Object[] factories, E1Logger logger) {
        if (logger == null || !logger.isDebug()) {
            return;
        }
        for (IFDARecord.FDARecordTypes type : IFDARecord.FDARecordTypes.values()) {
            Object f = type.ordinal() < factories.length ? factories[type.ordinal()] : null;
            logger.debug(25, "FDA record type " + type + (f == null ? " is not supported" : " is supported"), null, null, null);
        }
    }
}
