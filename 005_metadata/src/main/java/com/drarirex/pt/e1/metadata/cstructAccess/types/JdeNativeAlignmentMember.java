/*
 * Consumes buffer bytes the way a SpecField does, but keeps no offset and no value; it only moves
 * the buffer's position forward.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * The 8-byte member that ends a native spec structure and so aligns it, and its size, to 8.
 * Packed records of a 32-bit ESU have none: there it takes no bytes.
 */
public class JdeNativeAlignmentMember
{
    public static final int SIZE_BYTES = 8;
    public static final int BYTE_ALIGNMENT_SIZE = 8;

    public JdeNativeAlignmentMember(ByteBuffer aBuffer)
    {
        if (!SpecField.isPacked())
        {
            int pos = aBuffer.position();
            // Pads to the next multiple of 8 and then skips the member itself. For example,
            // position 90 is padded to 96 and ends at 104.
            aBuffer.position(pos + TypeUtilities.adjustForByteAlignment(pos, BYTE_ALIGNMENT_SIZE) + SIZE_BYTES);
        }
    }

    /** {size, alignment} of the member on the current setting. */
    public static int[] getSizes()
    {
        // When members are packed, the member takes 0 bytes with alignment 1, so it adds nothing
        // to size calculations.
        return SpecField.isPacked() ? new int[] {0, 1} : new int[] {SIZE_BYTES, BYTE_ALIGNMENT_SIZE};
    }
}
