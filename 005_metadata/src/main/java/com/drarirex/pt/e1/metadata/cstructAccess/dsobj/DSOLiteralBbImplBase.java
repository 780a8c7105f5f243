/*
 * Reads and writes the five header members of a literal in place, then leaves it to the subclass
 * to create the value fields through setupLiteralValue. The stored offset is relative, so base
 * picks its origin from the LiteralContext. getLiteralDataBuffer turns the offset into a position,
 * and setUlOffset turns a position back into an offset. The protected accessors let subclasses
 * fill in the rest of the header.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The header that every literal DSOBJ shares: literal type, data type, number of values, length
 * and offset of the values. The offset is stored as the LiteralContext says: from the literal
 * header (LIT_OFFSET_FROM_LIT), from the containing object (LIT_OFFSET_FROM_OBJ) or from the
 * start of the record (LIT_OFFSET_FROM_BLOB).
 */
public abstract class DSOLiteralBbImplBase extends MDObjBbImpl implements DSOLiteral
{
    private SpecFieldUShort eLitType;
    private SpecFieldUInt idEVDT;
    private SpecFieldShort nCount;
    private SpecFieldUInt ulLen;
    private SpecFieldUInt ulOffset;

    /**
     * Not a native member: neither this field nor mObjectStart is a SpecField, and this class has
     * no size hook, so MDObjBbImpl's sizing skips both.
     */
    private final LiteralContext mContext;

    /**
     * Record position of the containing object, used only when offsets count from that object.
     */
    private final int mObjectStart;

    protected DSOLiteralBbImplBase(ByteBuffer aData, LiteralContext aContext, int anObjectStart)
    {
        super(aData);
        mContext = aContext;
        mObjectStart = anObjectStart;
        // The header is created here, after the context is stored, so subclass constructors only
        // set up the values once super returns.
        setupStructureAttributes();
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        eLitType = new SpecFieldUShort(bb);
        idEVDT = new SpecFieldUInt(bb);
        nCount = new SpecFieldShort(bb);
        ulLen = new SpecFieldUInt(bb);
        ulOffset = new SpecFieldUInt(bb);
    }

    /** Creates the value fields, from the literal data (no template) or in <tt>aBody</tt>. */
    protected abstract void setupLiteralValue(ByteBuffer aBody, DSOLiteral aTemplate) throws SerializationException;

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public DataStructObjectRecordType getDSOType()
    {
        return DataStructObjectRecordType.LITERAL;
    }

    /** Where stored offsets count from. */
    private int base()
    {
        // Example: with the header at 100 and a stored offset of 20, the values start at 120 when
        // counted from the literal, at object start + 20 when counted from the object, or at 20
        // when counted from the record.
        if (mContext == LiteralContext.LIT_OFFSET_FROM_LIT)
        {
            return getByteBufferStartPos();
        }
        return mContext == LiteralContext.LIT_OFFSET_FROM_OBJ ? mObjectStart : 0;
    }

    /** A view of the record positioned at the first value. */
    protected ByteBuffer getLiteralDataBuffer()
    {
        // Works on a duplicate so that the shared buffer's position, where further members go, is
        // left unchanged.
        ByteBuffer b = ByteBuffUtilities.DuplicateBuffer(getSpecData());
        b.position(base() + (int) ulOffset.getValue());
        return b;
    }

    /** Stores where the values start, given as a position in the record. */
    protected void setUlOffset(int aPosition)
    {
        // The inverse of getLiteralDataBuffer: with the header at 100 under LIT_OFFSET_FROM_LIT,
        // position 120 is stored as 20.
        ulOffset.setValue(aPosition - base());
    }

    protected long getUlLen()
    {
        return ulLen.getValue();
    }

    protected void setUlLen(long aLength)
    {
        ulLen.setValue(aLength);
    }

    protected short getNCount()
    {
        return nCount.getValue();
    }

    protected void setNCount(short aCount)
    {
        nCount.setValue(aCount);
    }

    protected long getIdEVDT()
    {
        return idEVDT.getValue();
    }

    protected void setIdEVDT(int anEVDT)
    {
        idEVDT.setValue(anEVDT);
    }

    /** Stores the kind of literal (item, list, range) that <tt>aTemplate</tt> is. */
    protected void setELitType(DSOLiteral aTemplate)
    {
        eLitType.setValue(LiteralType.getTypeOfLiteral(aTemplate).toInt());
    }
}
