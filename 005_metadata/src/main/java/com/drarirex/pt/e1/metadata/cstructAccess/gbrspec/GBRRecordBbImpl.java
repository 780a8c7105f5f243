/*
 * Maps the fixed header in front of every GBR record body, either reading it in place or laying
 * out a new one. Both constructors build the same field sequence through setupStructureAttributes.
 * GBRSpecBbImpl makes one header per record: the type picks the body factory, the length gives the
 * jump to the next record, and the header becomes the body's delegate, so the body's disabled flag
 * is stored here.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The header of one GBR record: its length (header and body), event spec key, sequence number,
 * record type and disabled flag. The body of the record's type follows it.
 */
public class GBRRecordBbImpl extends MDObjBbImpl implements IGBRRecord
{
    /** A header for bodies that have none: never disabled, and setting the flag does nothing. */
    public static final IGBRRecord NO_OP_IMPL = new IGBRRecord()
    {
        public GBRRecordType getRecordType()
        {
            return null;
        }

        public boolean isDisabled()
        {
            return false;
        }

        public void setDisabled(boolean disabled)
        {
        }
    };

    /** Characters of the event spec key. */
    private static final int EVENT_SPEC_KEY_LENGTH = 80;

    /**
     * Each field covers its place in the header. setupStructureAttributes sets all of them, in
     * order.
     */
    private SpecFieldLVARLEN mLVarLen;
    private SpecFieldString mSzEventSpecKey;
    private SpecFieldUInt mSequenceNumber;
    private SpecFieldUShort mRecordType;
    private SpecFieldUShort mDisabled;
    private JdeNativeAlignmentMember mNativeAlignMember;

    /** Wraps the header at the buffer's position. */
    public GBRRecordBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes();
    }

    /** Lays out a header of <tt>aType</tt> at the buffer's position (cleared first when <tt>aClear</tt>). */
    public GBRRecordBbImpl(ByteBuffer aBuffer, GBRRecordType aType, boolean aClear)
    {
        super(aBuffer);
        // Clears the header's bytes first when asked. GBRSpecBbImpl passes false because it clears
        // the whole spec buffer once beforehand.
        if (aClear)
        {
            clearBuffer();
        }
        setupStructureAttributes();
        // The type can be written only once the fields exist. Length, key, sequence number and
        // disabled flag are left for the caller to set.
        mRecordType.setValue(aType.toInt());
    }

    protected void setupStructureAttributes()
    {
        // Fields are created in this fixed order on the spec data, so the order is the header's
        // binary layout.
        ByteBuffer bb = getSpecData();
        mLVarLen = new SpecFieldLVARLEN(bb);
        mSzEventSpecKey = new SpecFieldString(EVENT_SPEC_KEY_LENGTH, bb);
        mSequenceNumber = new SpecFieldUInt(bb);
        mRecordType = new SpecFieldUShort(bb);
        mDisabled = new SpecFieldUShort(bb);
        mNativeAlignMember = new JdeNativeAlignmentMember(bb);
        dumpFieldValues();
    }

    /**
     * Supplies the byte count of the 80-character event spec key string. Any other field name
     * fails with AssertionError.
     */
    public static int getUnknownFieldSize(Field aField)
    {
        if ("mSzEventSpecKey".equals(aField.getName()))
        {
            return SpecFieldString.getNumBytes(EVENT_SPEC_KEY_LENGTH);
        }
        throw new AssertionError(aField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        return null;
    }

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    /** The bytes of header and body. */
    public int getLVarLen()
    {
        return mLVarLen.getValue();
    }

    /**
     * The writer sets this to the bytes from the header's start to the end of the body. The reader
     * adds it to the header's start to reach the next record.
     */
    public void setLVarLen(int aLength)
    {
        mLVarLen.setValue(aLength);
    }

    public EventSpecKey getBinaryEventSpecKey()
    {
        // Builds a new EventSpecKey from the stored string on each call.
        return new EventSpecKey(mSzEventSpecKey.toString());
    }

    public void setBinaryEventSpecKey(EventSpecKey aKey)
    {
        mSzEventSpecKey.setString(aKey == null ? null : aKey.toString());
    }

    public long getSequenceNumber()
    {
        return mSequenceNumber.getValue();
    }

    public void setSequenceNumber(long aNumber)
    {
        mSequenceNumber.setValue(aNumber);
    }

    public GBRRecordType getRecordType()
    {
        // Maps the stored number back to a type; GBRSpecBbImpl uses the result to look up the body
        // factory.
        return GBRRecordType.getEnumFromNum(mRecordType.getValue());
    }

    public boolean isDisabled()
    {
        // Any nonzero stored value counts as disabled; setDisabled writes only 1 or 0.
        return mDisabled.getValue() != 0;
    }

    public void setDisabled(boolean aDisabled)
    {
        mDisabled.setValue(aDisabled ? 1 : 0);
    }
}
