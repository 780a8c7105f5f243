/*
 * Views a native numeric value as two members in order: a fixed-width decimal text and a short
 * length. getValue parses the text, and setValue writes both members so the length always matches
 * the text it wrote.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A native numeric value embedded in a record: the number as decimal text and its length in
 * characters.
 */
public class MathNumericBbImpl extends MDObjBbImpl
{
    /** Characters the decimal text can hold. */
    private static final int NUMBER_LENGTH = 32;

    private SpecFieldString mSzNumber;

    private SpecFieldShort mNLength;

    public MathNumericBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes();
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        // The text comes first and the length after it. Each field takes the buffer's next
        // position, so this order must match the native structure.
        mSzNumber = new SpecFieldString(NUMBER_LENGTH, bb);
        mNLength = new SpecFieldShort(bb);
    }

    /**
     * MDObjBbImpl's sizing calls this by reflection because the text field has no fixed BYTE_SIZE.
     * The size is SpecFieldString.getNumBytes of 32 characters; any other field is rejected.
     */
    public static int getUnknownFieldSize(Field aField)
    {
        if ("mSzNumber".equals(aField.getName()) && aField.getDeclaringClass() == MathNumericBbImpl.class)
        {
            return SpecFieldString.getNumBytes(NUMBER_LENGTH);
        }
        throw new AssertionError(aField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    /** The value; an empty number reads as 0. */
    public long getValue()
    {
        String s = mSzNumber.toString().trim();
        // Surrounding blanks are trimmed first. Text that is not a valid long makes Long.parseLong
        // throw NumberFormatException.
        return s.length() == 0 ? 0 : Long.parseLong(s);
    }

    public void setValue(long aValue)
    {
        String s = Long.toString(aValue);
        mSzNumber.setString(s);
        mNLength.setValue(s.length());
    }

    /** The length member (characters of the number). */
    public SpecFieldShort getNLength()
    {
        return mNLength;
    }

    /** Empties the number and its length. */
    public void clearStructure()
    {
        mSzNumber.setString(null);
        mNLength.setValue(0);
    }
}
