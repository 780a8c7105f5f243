/*
 * Static source of serializers. The one here picks the output format for each object by
 * reflection. It reads back only what Java object serialization wrote, so text written by marshal
 * cannot be read back through it.
 */
package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.exception.SerializerNotFoundException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/** Hands out serializers. */
public final class SerializerFactory {

    private SerializerFactory() {
    }

    /**
     * A serializer that writes an object in the form it writes itself: the UTF-8 text of its
     * marshal(Writer) method when it has one, else Java object serialization. The stream is
     * flushed, not closed.
     */
    public static Serializer getJavaSerializer() throws SerializerNotFoundException {
        // Each call returns a new anonymous instance that holds no state.
        return new Serializer() {
            public void serialize(Object metadataObject, OutputStream out) throws SerializationException {
                try {
                    Method marshal;
                    try {
                        // getMethod finds only public methods, inherited ones included, whose
                        // single parameter is exactly Writer.
                        marshal = metadataObject.getClass().getMethod("marshal", Writer.class);
                    } catch (NoSuchMethodException e) {
                        // Flushed but not closed, so the caller's stream stays open; each call
                        // writes its own stream header.
                        ObjectOutputStream oos = new ObjectOutputStream(out);
                        oos.writeObject(metadataObject);
                        oos.flush();
                        return;
                    }
                    // The writer is flushed rather than closed, so its buffered characters reach
                    // out while out stays open for the caller.
                    Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
                    marshal.invoke(metadataObject, w);
                    w.flush();
                } catch (InvocationTargetException e) {
                    // An exception thrown inside marshal arrives wrapped: a SerializationException
                    // is rethrown unchanged, and any other cause becomes MARSHAL_EXCEPTION.
                    if (e.getCause() instanceof SerializationException) {
                        throw (SerializationException) e.getCause();
                    }
                    throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e.getCause());
                } catch (IOException | IllegalAccessException e) {
                    // IllegalAccessException is also reported as IO_EXCEPTION.
                    throw new SerializationException(SerializationException.ErrorCode.IO_EXCEPTION, e);
                }
            }

            public Object deserialize(InputStream in) throws SerializationException {
                try {
                    // Reads exactly one object and leaves the stream open.
                    return new ObjectInputStream(in).readObject();
                } catch (IOException | ClassNotFoundException e) {
                    throw new SerializationException(SerializationException.ErrorCode.IO_EXCEPTION, e);
                }
            }
        };
    }
}
