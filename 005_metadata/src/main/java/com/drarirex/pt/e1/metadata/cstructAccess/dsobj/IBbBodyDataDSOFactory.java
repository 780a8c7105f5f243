/*
 * Contract for DSOBJ types that keep variable data in the record body. DataStructObjectBbFactory
 * calls the size method while sizing the body, createDSOBbImpl while laying a record out, and
 * wrapOnlyDataStructObjectBbImpl while reading one.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.nio.ByteBuffer;

/**
 * Factory of a DSOBJ whose header holds the offset of data kept in the body of the record
 * (texts, expressions).
 */
public interface IBbBodyDataDSOFactory
{
    /**
     * aHeader is the union view; the variable data is written into aBody at its position.
     */
    DataStructObject createDSOBbImpl(ByteBuffer aHeader, ByteBuffer aBody, DataStructObject aTemplate) throws SerializationException;

    DataStructObject wrapOnlyDataStructObjectBbImpl(ByteBuffer aHeader) throws SerializationException;

    /** The body bytes a copy of <tt>aDso</tt> takes when its body starts at <tt>aStartPos</tt>. */
    int calcNeededBodyBufferSizeForDSOBJ(DataStructObject aDso, int aStartPos);
}
