/*
 * Single-character field that shares the string API, so it can be used wherever a SpecFieldString
 * is expected.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native JCHAR (one UTF-16 unit, 2 bytes).
 */
public class SpecFieldChar extends SpecFieldString
{
    public static final int BYTE_SIZE = 2;
    public static final int BYTE_ALIGNMENT_SIZE = 2;

    public SpecFieldChar(ByteBuffer aBuffer)
    {
        // Uses the raw-size constructor because the character-count one adds a terminator and
        // would take 4 bytes instead of 2.
        super(aBuffer, BYTE_SIZE, BYTE_ALIGNMENT_SIZE, true);
    }

    public char getChar()
    {
        return mBuffer.getChar(mOffset);
    }

    public void setChar(char aValue)
    {
        mBuffer.putChar(mOffset, aValue);
    }

    /** The character as a string; a null character gives "". */
    public String toString()
    {
        char c = getChar();
        return c == 0 ? "" : String.valueOf(c);
    }

    /** Stores the first character of the string, or a null character for null or "". */
    public void setString(String aValue)
    {
        // Only the first character is kept, so "AB" is stored as 'A'.
        setChar(aValue == null || aValue.length() == 0 ? 0 : aValue.charAt(0));
    }

    protected Object getValueObject()
    {
        return toString();
    }

    /** A value held as a literal of a data structure object. */
    public static class SpecFieldCharEx extends SpecFieldChar
    {
        public SpecFieldCharEx(java.nio.ByteBuffer aBuffer)
        {
            super(aBuffer);
        }
    }
}
