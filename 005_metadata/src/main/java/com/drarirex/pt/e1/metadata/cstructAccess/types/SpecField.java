/*
 * Base of every native field type. The constructor works out the member's offset once, from the
 * buffer's current position and alignment, and moves the position past the member. Afterwards,
 * subclasses read and write only with absolute get and put at mOffset, so later changes to the
 * buffer's position never move a field. Because each field advances the shared position, the order
 * in which a record creates its fields defines the record's layout.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import com.drarirex.pt.e1.metadata.cstructAccess.ByteBufferInfo;
import com.jdedwards.base.util.Platforms;

import java.nio.ByteBuffer;

/**
 * One member of a native spec structure, kept in place in a ByteBuffer. Creating a field aligns
 * the buffer's position for the member, takes the member's bytes and moves the position past
 * them; getters and setters read and write those bytes directly, in the buffer's byte order.
 * <p>
 * Records of a 32-bit ESU are packed (no padding between members); otherwise each member sits on
 * its natural alignment and pointers take 8 bytes on a 64-bit platform.
 */
public abstract class SpecField implements ByteBufferInfo
{
    protected final ByteBuffer mBuffer;
    protected final int mOffset;
    protected final int mSize;

    protected SpecField(ByteBuffer aBuffer, int aSize, int anAlignment)
    {
        // The buffer is shared with the record and every other field, not copied, so writes show
        // up in the record's bytes directly.
        mBuffer = aBuffer;
        int pos = aBuffer.position();
        // For example, an int created at position 5 gets 3 bytes of padding, starts at offset 8
        // and leaves the position at 12. When packed, it starts at 5 and ends at 9.
        pos += TypeUtilities.adjustForByteAlignment(pos, isPacked() ? 1 : anAlignment);
        mOffset = pos;
        mSize = aSize;
        aBuffer.position(pos + aSize);
    }

    /** True when members are packed without padding (records of a 32-bit ESU). */
    public static boolean isPacked()
    {
        // Checked each time a field is created, so the platform setting in force at that moment
        // decides the layout.
        return Platforms.isUsing32BitESU();
    }

    /** The size of a native pointer in a record. */
    public static int getPointerSize()
    {
        return Platforms.is64BitPlatform() ? 8 : 4;
    }

    public int getByteBufferStartPos()
    {
        return mOffset;
    }

    public int getDataSize()
    {
        return mSize;
    }

    public String toString()
    {
        // Goes through getValueObject, so every subclass gets a printable value, with null shown
        // as "null".
        return String.valueOf(getValueObject());
    }

    /** The value, for dumps. */
    protected abstract Object getValueObject();
}
