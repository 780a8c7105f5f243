/*
 * Time field that stores whole seconds and treats a stored 0 as "no time".
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native time_t: seconds since 1970 (8 bytes, aligned to 8), read and written as a Date.
 */
public class SpecFieldUTime extends SpecField
{
    public static final int BYTE_SIZE = 8;
    public static final int BYTE_ALIGNMENT_SIZE = 8;

    public SpecFieldUTime(ByteBuffer aBuffer)
    {
        super(aBuffer, BYTE_SIZE, BYTE_ALIGNMENT_SIZE);
    }

    /** The time, or null when none is stored (0). */
    public java.util.Date getValue()
    {
        long seconds = mBuffer.getLong(mOffset);
        // Because 0 stands for none, a stored time of exactly 1970-01-01T00:00:00Z also reads back
        // as null.
        return seconds == 0 ? null : new java.util.Date(seconds * 1000);
    }

    /** Stores the time to the second; null stores 0. */
    public void setValue(java.util.Date aDate)
    {
        // Milliseconds are dropped by integer division, so 1500 ms is stored as 1 and reads back
        // as 1000 ms.
        mBuffer.putLong(mOffset, aDate == null ? 0 : aDate.getTime() / 1000);
    }

    protected Object getValueObject()
    {
        return getValue();
    }
}
