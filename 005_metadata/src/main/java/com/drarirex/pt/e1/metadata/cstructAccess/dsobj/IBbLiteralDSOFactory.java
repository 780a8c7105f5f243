/*
 * Contract for the list, range and item literal layouts that DataStructObjectBbFactory picks by
 * literal type. The same LiteralContext and object start must be used when creating and when
 * wrapping, or the stored offsets will not resolve to the same values.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.nio.ByteBuffer;

/**
 * Factory of a literal DSOBJ: its header sits in the DSOBJ, its values in the literal data,
 * found by an offset measured as the LiteralContext says.
 */
public interface IBbLiteralDSOFactory
{
    /**
     * Lays out a new literal like <tt>aTemplate</tt>: the header at the position of
     * <tt>aHeader</tt>, the values in <tt>aBody</tt>. <tt>anObjectStart</tt> is where the
     * containing object starts.
     */
    DataStructObject createDSOBbImpl(ByteBuffer aHeader, DSOLiteral aTemplate, ByteBuffer aBody, LiteralContext aContext,
        int anObjectStart) throws SerializationException;

    /**
     * Wraps an existing literal whose header is at aHeader's position, resolving its value offsets
     * relative to anObjectStart as aContext directs.
     */
    DataStructObject wrapDataStructObjectBbImpl(ByteBuffer aHeader, LiteralContext aContext, int anObjectStart)
        throws SerializationException;
}
