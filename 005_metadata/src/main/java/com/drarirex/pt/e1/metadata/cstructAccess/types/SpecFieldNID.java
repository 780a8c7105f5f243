/*
 * Name field that maps empty to null and converts between NID and its text.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import com.drarirex.pt.e1.base.metadata.types.NID;

import java.nio.ByteBuffer;

/**
 * A native NID: a name of up to 10 JCHARs and a terminator (22 bytes, aligned to 2).
 */
public class SpecFieldNID extends SpecFieldString
{
    public static final int NUM_CHARS = 10;
    /**
     * 22 bytes, the same as getNumBytes(10).
     */
    public static final int BYTE_SIZE = 2 * NUM_CHARS + 2;

    public SpecFieldNID(ByteBuffer aBuffer)
    {
        super(NUM_CHARS, aBuffer);
    }

    /** The name, or null when the field is empty. */
    public NID getNID()
    {
        String s = toString();
        // Empty text becomes null, so a null written by setNID reads back as null.
        return s.length() == 0 ? null : new NID(s);
    }

    /** Writes the name; null empties the field. */
    public void setNID(NID aNID)
    {
        // Names longer than 10 characters are cut by setString.
        setString(aNID == null ? null : aNID.toString());
    }
}
