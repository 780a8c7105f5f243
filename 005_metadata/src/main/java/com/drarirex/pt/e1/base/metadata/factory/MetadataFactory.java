/*
 * Abstract base for the per-form factories. Subclasses fill a table of factories, and the shared
 * helper can log how much of it is filled.
 */
package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.jdedwards.base.logging.E1Logger;

/**
 * Creates metadata objects of one form (XML or C-struct) from their source, and builders that
 * make new ones. Each form registers one factory per spec type, indexed by the spec type's array
 * index.
 */
public abstract class MetadataFactory {

    public abstract Builder createBuilder(JdeSpecType aSpecType) throws SerializationException;

    public abstract IMetaDataObject createMetaDataObj(Object src, JdeSpecType aSpecType) throws SerializationException;

    /** Logs, at debug level, which spec types have a factory in the given table. */
    protected static void logSupportedSpecTypes(Object[] factories, E1Logger logger) {
        // Returns early when the logger is null or debug is off, so the per-type messages are
        // never built.
        if (logger == null || !logger.isDebug()) {
            return;
        }
        for (JdeSpecType type : JdeSpecType.values()) {
            // The table needs a slot for every spec type's array index, or this throws
            // ArrayIndexOutOfBoundsException; unlike the record-type loggers, this one has no
            // length check.
            Object f = factories[type.getArrayIndex()];
            logger.debug(25, "Spec type " + type + (f == null ? " is not supported" : " is supported by " + f.getClass().getName()),
                null, null, null);
        }
    }
}
