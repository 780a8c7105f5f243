/*
 * Date field that reads its three shorts on every call, so it always reflects the current bytes.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import com.drarirex.pt.e1.base.metadata.types.JDEDate;

import java.nio.ByteBuffer;

/**
 * A native JDEDATE: year, month and day as three shorts (6 bytes, aligned to 2).
 */
public class SpecFieldJDEDate extends SpecField
{
    public static final int BYTE_SIZE = 6;
    public static final int BYTE_ALIGNMENT_SIZE = 2;

    public SpecFieldJDEDate(ByteBuffer aBuffer)
    {
        super(aBuffer, BYTE_SIZE, BYTE_ALIGNMENT_SIZE);
    }

    public JDEDate getValue()
    {
        // Year is at offset 0, month at 2 and day at 4. A zeroed field still yields a JDEDate,
        // never null.
        return new JDEDate(mBuffer.getShort(mOffset), mBuffer.getShort(mOffset + 2), mBuffer.getShort(mOffset + 4));
    }

    /** Writes the date; null writes zeros. */
    public void setValue(JDEDate aDate)
    {
        // Each part is cast to a short when written, so any part must fit in 16 bits.
        mBuffer.putShort(mOffset, aDate == null ? 0 : aDate.getYear());
        mBuffer.putShort(mOffset + 2, aDate == null ? 0 : aDate.getMonth());
        mBuffer.putShort(mOffset + 4, aDate == null ? 0 : aDate.getDay());
    }

    protected Object getValueObject()
    {
        return getValue();
    }
}
