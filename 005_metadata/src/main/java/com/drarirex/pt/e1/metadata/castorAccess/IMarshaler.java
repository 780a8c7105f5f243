/*
 * Lets an XML-form spec object write itself to a Writer, with failure reported as
 * SerializationException.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.io.Writer;

/**
 * A spec object of the XML form that writes itself as a complete XML document.
 */
public interface IMarshaler
{
    void marshal(Writer dest) throws SerializationException;
}
