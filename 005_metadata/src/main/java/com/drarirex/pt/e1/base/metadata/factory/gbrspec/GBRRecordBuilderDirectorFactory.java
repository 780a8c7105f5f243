/*
 * Abstract factory with two static entry points that each load a concrete form by class name, plus
 * a debug helper that lists which record types a builder table covers. Unlike the FDA factory,
 * subclasses pick a builder from a record type, not from a record.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.jdedwards.base.logging.E1Logger;

/**
 * Hands out the record builder for each GBR record type. The XML form and the C-struct form each
 * have their own subclass, which registers one builder factory per record type.
 */
public abstract class GBRRecordBuilderDirectorFactory {

    private static final String CASTOR_FACTORY =
        "com.drarirex.pt.e1.metadata.castorAccess.gbrspec.ToCastorGBRRecordBuilderDirectorFactory";
    private static final String BYTE_BUFFER_FACTORY =
        "com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.ToByteBufferGBRRecordBuilderDirectorFactory";

    public abstract GBRRecordBuilder createGBRRecordBuilder(IGBRRecord.GBRRecordType type);

    /** The factory whose builders make records of the XML form. */
    public static GBRRecordBuilderDirectorFactory createToCastorFactory() {
        return create(CASTOR_FACTORY);
    }

    /** The factory whose builders make records of the C-struct form. */
    public static GBRRecordBuilderDirectorFactory createToByteBufferFactory() {
        return create(BYTE_BUFFER_FACTORY);
    }

    // The two forms are looked up by name, so that this API does not depend on either of them.
    private static GBRRecordBuilderDirectorFactory create(String className) {
        try {
            // Every call makes a new instance. The class must be on the classpath, extend this
            // class and have an accessible no-argument constructor. Any reflective failure becomes
            // an unchecked IllegalStateException, and a class of the wrong type fails with
            // ClassCastException.
            return (GBRRecordBuilderDirectorFactory) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No record builder factory " + className, e);
        }
    }

    /** Logs, at debug level, which record types have a factory in the given table. */
    protected static void logSupportedGBRRecordTypes(Object[] factories, E1Logger logger) {
        if (logger == null || !logger.isDebug()) {
            return;
        }
        for (IGBRRecord.GBRRecordType type : IGBRRecord.GBRRecordType.values()) {
            // The table is indexed by enum ordinal, so reordering the constants moves their slots.
            // A shorter table is allowed: with length 3, the fourth type and every later one log
            // as not supported.
            Object f = type.ordinal() < factories.length ? factories[type.ordinal()] : null;
            logger.debug(25, "GBR record type " + type + (f == null ? " is not supported" : " is supported"), null, null, null);
        }
    }
}
