/*
 * Fixed-width UTF-16 string field. The width in characters is derived from the byte size whenever
 * it is needed, so the size given at construction is the only source of truth. Reading stops at
 * the first null character; writing cuts the text to the width and zeroes every remaining byte,
 * terminator included. The String-N subclasses only fix the width, and the character field reuses
 * the raw-size constructor.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native JCHAR string of fixed width: n characters of UTF-16 and a terminator, 2n+2 bytes,
 * aligned to 2. Shorter strings are ended by a null character; longer ones are cut to the width.
 */
public class SpecFieldString extends SpecField
{
    public static final int BYTE_ALIGNMENT_SIZE = 2;

    /**
     * Off by default; once enabled it stays on for the life of the field and only affects
     * toString.
     */
    private boolean mScrubIllegalXMLChars;

    public SpecFieldString(int aNumChars, ByteBuffer aBuffer)
    {
        this(aNumChars, aBuffer, BYTE_ALIGNMENT_SIZE);
    }

    protected SpecFieldString(int aNumChars, ByteBuffer aBuffer, int anAlignment)
    {
        // Two bytes per character plus a 2-byte terminator, so a 30-character field takes 62
        // bytes.
        super(aBuffer, getNumBytes(aNumChars), anAlignment);
    }

    /** A field of <tt>aByteSize</tt> raw bytes (for single characters). */
    protected SpecFieldString(ByteBuffer aBuffer, int aByteSize, int anAlignment, boolean aRaw)
    {
        super(aBuffer, aByteSize, anAlignment);
    }

    /** Bytes that a string of the given number of characters takes, terminator included. */
    public static int getNumBytes(long aNumChars)
    {
        // For example, 10 characters give 22 bytes.
        return (int) (aNumChars * 2 + 2);
    }

    /** Characters that fit into the given number of bytes, leaving out the terminator. */
    public static int getNumChars(long aNumBytes)
    {
        // For example, 62 bytes give 30 characters. Sizes of 2 bytes or less give 0, because the
        // result is clamped.
        return (int) Math.max(0, aNumBytes / 2 - 1);
    }

    /** The width in characters. */
    private int width()
    {
        return getNumChars(mSize);
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Reads every 2-byte slot of the field, the terminator's slot included, unless a null
        // character ends the scan first.
        for (int i = mOffset; i + 1 < mOffset + mSize; i += 2)
        {
            char c = mBuffer.getChar(i);
            if (c == 0)
            {
                break;
            }
            // When scrubbing, only tab, LF, CR and characters from 0x20 upward other than 0xFFFE
            // and 0xFFFF are kept; dropped characters don't end the string.
            if (!mScrubIllegalXMLChars || c == '\t' || c == '\n' || c == '\r' || (c >= 0x20 && c != 0xFFFE && c != 0xFFFF))
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Writes the string and fills the rest of the field with nulls; null is written as "". */
    public void setString(String aValue)
    {
        String v = aValue == null ? "" : aValue;
        int max = width();
        int i = 0;
        // Stops at the text's length or the field's width, whichever comes first. For example,
        // "ABCDE" in a 4-character field is written as "ABCD".
        for (; i < v.length() && i < max; i++)
        {
            mBuffer.putChar(mOffset + 2 * i, v.charAt(i));
        }
        // Zeroes from the first unused slot to the field's end. "ABC" in a 30-character field
        // writes 6 bytes and zeroes the other 56, so no earlier contents remain.
        for (int b = mOffset + 2 * i; b < mOffset + mSize; b++)
        {
            mBuffer.put(b, (byte) 0);
        }
    }

    /** Leaves characters that XML can't hold out of toString(). */
    public void enableIllegalXMLCharacterScrubber()
    {
        mScrubIllegalXMLChars = true;
    }

    protected Object getValueObject()
    {
        return toString();
    }

    /** A string held as a literal value of a data structure object. */
    public static class SpecFieldStringEx extends SpecFieldString
    {
        public SpecFieldStringEx(int aNumChars, ByteBuffer aBuffer)
        {
            super(aNumChars, aBuffer);
        }
    }
}
