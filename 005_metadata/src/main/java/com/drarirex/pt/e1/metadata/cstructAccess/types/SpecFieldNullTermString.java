/*
 * Sizes itself from the data: it scans for the terminator first and then claims exactly that many
 * characters plus the terminator.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A JCHAR string of variable width read from a record: it takes the characters up to and
 * including the first null character.
 */
public class SpecFieldNullTermString extends SpecFieldString
{
    public SpecFieldNullTermString(ByteBuffer aBuffer) throws AtEndOfBufferException
    {
        super(countChars(aBuffer), aBuffer);
    }

    private static int countChars(ByteBuffer aBuffer) throws AtEndOfBufferException
    {
        int pos = aBuffer.position();
        // Uses the same alignment SpecField will apply, so the scan starts at the field's real
        // offset.
        pos += TypeUtilities.adjustForByteAlignment(pos, isPacked() ? 1 : BYTE_ALIGNMENT_SIZE);
        // Steps one character at a time and stops while two bytes still remain, so a partial
        // character at the limit is never read.
        for (int i = pos; i + 1 < aBuffer.limit(); i += 2)
        {
            if (aBuffer.getChar(i) == 0)
            {
                // For example, a terminator at pos + 6 gives 3 characters, which getNumBytes turns
                // into 8 bytes, terminator included.
                return (i - pos) / 2;
            }
        }
        throw new AtEndOfBufferException("No string terminator before the end of the buffer at " + pos);
    }
}
