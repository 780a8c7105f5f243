/*
 * Static helpers the field types use for unsigned conversion and alignment padding.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

/**
 * Conversions between Java's signed types and native unsigned ones, and alignment arithmetic.
 */
public final class TypeUtilities
{
    private TypeUtilities()
    {
    }

    public static long unsignedIntToLong(int aValue)
    {
        return aValue & 0xFFFFFFFFL;
    }

    public static int longToUnsignedInt(long aValue)
    {
        // Keeps the low 32 bits, so 4294967295L becomes -1, and unsignedIntToLong turns it back.
        return (int) aValue;
    }

    public static short unsignedByteToShort(byte aValue)
    {
        return (short) (aValue & 0xFF);
    }

    public static byte shortToUnsignedByte(short aValue)
    {
        // Keeps the low 8 bits, so 255 becomes -1.
        return (byte) aValue;
    }

    /** The padding that brings <tt>aPosition</tt> to a multiple of <tt>anAlignment</tt>. */
    public static int adjustForByteAlignment(int aPosition, int anAlignment)
    {
        // An alignment of 0 or 1 needs no padding; this also avoids a modulo by zero.
        if (anAlignment <= 1)
        {
            return 0;
        }
        // For example, position 13 with alignment 4 leaves 1, so 3 bytes of padding reach 16.
        int rest = aPosition % anAlignment;
        return rest == 0 ? 0 : anAlignment - rest;
    }

    /** Moves the buffer's position to the next multiple of <tt>anAlignment</tt>; none when packed. */
    public static void adjustForByteAlignment(java.nio.ByteBuffer aBuffer, int anAlignment)
    {
        int pos = aBuffer.position();
        // Packed mode forces alignment 1, so the position stays where it is.
        aBuffer.position(pos + adjustForByteAlignment(pos, SpecField.isPacked() ? 1 : anAlignment));
    }
}
