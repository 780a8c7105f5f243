/*
 * Stream-based contract for writing an object and reading it back. Failures in either direction
 * come out as SerializationException.
 */
package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.io.InputStream;
import java.io.OutputStream;

/** Writes a metadata object to a stream and reads it back. */
public interface Serializer {

    void serialize(Object metadataObject, OutputStream out) throws SerializationException;

    Object deserialize(InputStream in) throws SerializationException;
}
