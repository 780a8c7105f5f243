/*
 * Maps an index column record onto a byte buffer: table, index identifier, column alias, place in
 * the index and sort order. Fields are laid out in struct order, either over bytes already there
 * or over a new buffer of the struct's size. MY_FACTORY wraps existing records or hands out a
 * builder that creates one, and the accessors go straight to the buffer through the field objects.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.factory.tble.DDKEYDBuilder;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A column of an index of a table: table, index, column alias, its place in the index and its order.
 */
public class DDKEYDBbImpl extends MDObjBbImpl implements IDDKEYD
{
    /**
     * Each createMetadataBuilder call returns a builder bound to its ByteBufferAccess. fetchResult
     * returns null until buildDDKEYD runs, and after that the last record built.
     */
    public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(ByteBuffer aByteBuffer)
        {
            return new DDKEYDBbImpl(aByteBuffer);
        }

        public Builder createMetadataBuilder(final ByteBufferAccess aByteBufferAccess)
        {
            return new DDKEYDBuilder()
            {
                private DDKEYDBbImpl mResult;

                public IDDKEYD buildDDKEYD()
                {
                    mResult = new DDKEYDBbImpl(aByteBufferAccess);
                    return mResult;
                }

                public IMetaDataObject fetchResult()
                {
                    return mResult;
                }
            };
        }
    };

    private SpecFieldLVARLEN mLVarLen;
    private SpecFieldNID mSzTable;
    private SpecFieldUInt mIdIndex;
    private SpecFieldNID mSzColumnAlias;
    private SpecFieldInt mNColumnSequence;
    private SpecFieldUShort mNOrderBy;
    private JdeNativeAlignmentMember mNativeAlignMember;

    /** Wraps the record at the buffer's position. */
    public DDKEYDBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes();
    }

    /** Writes a new, empty record into a buffer from <tt>anAccess</tt>. */
    public DDKEYDBbImpl(ByteBufferAccess anAccess)
    {
        // The buffer is sized from this class's fields, cleared and laid out. Only then is the
        // length prefix set to the buffer's limit, because mLVarLen exists only after setup.
        super(anAccess.getByteBuffer(getNeededBufferSize(DDKEYDBbImpl.class)));
        clearBuffer();
        setupStructureAttributes();
        mLVarLen.setValue(getSpecData().limit());
    }

    /**
     * Creation order is the struct's field order, and each field takes the bytes after the
     * previous one.
     */
    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        mLVarLen = new SpecFieldLVARLEN(bb);
        mSzTable = new SpecFieldNID(bb);
        mIdIndex = new SpecFieldUInt(bb);
        mSzColumnAlias = new SpecFieldNID(bb);
        mNColumnSequence = new SpecFieldInt(bb);
        mNOrderBy = new SpecFieldUShort(bb);
        mNativeAlignMember = new JdeNativeAlignmentMember(bb);
        dumpFieldValues();
    }

    /**
     * Field.get runs in this class, so the private fields are readable without setAccessible.
     */
    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public String getTableName()
    {
        return mSzTable.toString();
    }

    public void setTableName(NID anObjectName)
    {
        mSzTable.setNID(anObjectName);
    }

    /**
     * The value is set through UnsignedInt.toLong and read back as a long, so it never passes
     * through a signed int in this class.
     */
    public long getIndexIdentifier()
    {
        return mIdIndex.getValue();
    }

    public void setIndexIdentifier(UnsignedInt anIndexIdentifier)
    {
        // A null anIndexIdentifier throws NullPointerException at toLong().
        mIdIndex.setValue(anIndexIdentifier.toLong());
    }

    public String getColumnAlias()
    {
        return mSzColumnAlias.toString();
    }

    public void setColumnAlias(NID aColumnAlias)
    {
        mSzColumnAlias.setNID(aColumnAlias);
    }

    public int getColumnSequence()
    {
        return mNColumnSequence.getValue();
    }

    public void setColumnSequence(int aColumnSequence)
    {
        mNColumnSequence.setValue(aColumnSequence);
    }

    public IDDKEYD.OrderBy getOrderBy()
    {
        // The stored number is turned back into the enum by OrderBy.getEnumFromNum.
        return IDDKEYD.OrderBy.getEnumFromNum(mNOrderBy.getValue());
    }

    public void setOrderBy(IDDKEYD.OrderBy anOrderBy)
    {
        // A null anOrderBy throws NullPointerException. The enum is stored as its toInt() number.
        mNOrderBy.setValue(anOrderBy.toInt());
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.DDKEYD;
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }
}
