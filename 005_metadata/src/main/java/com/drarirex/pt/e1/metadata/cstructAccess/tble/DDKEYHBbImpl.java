/*
 * Maps a table index header record onto a byte buffer: table, index identifier, description, and
 * two flags for primary and unique. Fields are laid out in struct order over existing bytes or
 * over a new buffer of the struct's size. MY_FACTORY wraps existing records or hands out a builder
 * that creates one, and each accessor reads or writes its own field in the buffer.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.factory.tble.DDKEYHBuilder;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString30;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * An index of a table: table, index, description and whether it is primary and unique.
 */
public class DDKEYHBbImpl extends MDObjBbImpl implements IDDKEYH
{
    /**
     * Every createMetadataBuilder call binds a new builder to its ByteBufferAccess. That builder's
     * fetchResult returns null until buildDDKEYH runs.
     */
    public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(ByteBuffer aByteBuffer)
        {
            return new DDKEYHBbImpl(aByteBuffer);
        }

        public Builder createMetadataBuilder(final ByteBufferAccess aByteBufferAccess)
        {
            return new DDKEYHBuilder()
            {
                private DDKEYHBbImpl mResult;

                public IDDKEYH buildDDKEYH()
                {
                    mResult = new DDKEYHBbImpl(aByteBufferAccess);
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
    private SpecFieldString30 mSzDescription;
    private SpecFieldUShort mNPrimary;
    private SpecFieldUShort mNUnique;
    private JdeNativeAlignmentMember mNativeAlignMember;

    /** Wraps the record at the buffer's position. */
    public DDKEYHBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes();
    }

    /** Writes a new, empty record into a buffer from <tt>anAccess</tt>. */
    public DDKEYHBbImpl(ByteBufferAccess anAccess)
    {
        // The buffer is sized from this class's fields and cleared before layout. The length
        // prefix goes last, once setup has created mLVarLen, and records the buffer's limit.
        super(anAccess.getByteBuffer(getNeededBufferSize(DDKEYHBbImpl.class)));
        clearBuffer();
        setupStructureAttributes();
        mLVarLen.setValue(getSpecData().limit());
    }

    /**
     * Creation order here is the struct's byte order, with mNPrimary before mNUnique. Reordering
     * moves the bytes that every reader expects.
     */
    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        mLVarLen = new SpecFieldLVARLEN(bb);
        mSzTable = new SpecFieldNID(bb);
        mIdIndex = new SpecFieldUInt(bb);
        mSzDescription = new SpecFieldString30(bb);
        mNPrimary = new SpecFieldUShort(bb);
        mNUnique = new SpecFieldUShort(bb);
        mNativeAlignMember = new JdeNativeAlignmentMember(bb);
        dumpFieldValues();
    }

    /**
     * Field.get is called from this class, so its private fields are readable.
     */
    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public String getTableName()
    {
        return mSzTable.toString();
    }

    public void setTableName(NID tableName)
    {
        mSzTable.setNID(tableName);
    }

    public long getIndexIdentifier()
    {
        return mIdIndex.getValue();
    }

    public void setIndexIdentifier(UnsignedInt indexIdentifier)
    {
        // A null indexIdentifier throws NullPointerException. The value is stored through
        // toLong().
        mIdIndex.setValue(indexIdentifier.toLong());
    }

    public String getDescription()
    {
        return mSzDescription.toString();
    }

    public void setDescription(IDDKEYH.IndexDescription description)
    {
        // A null description is passed on as a null string instead of failing here. Otherwise its
        // toString() text is stored.
        mSzDescription.setString(description == null ? null : description.toString());
    }

    public boolean isPrimary()
    {
        // Any value above zero reads as true, so a stored 2 also counts as primary. The setter
        // only ever writes 1 or 0.
        return mNPrimary.getValue() > 0;
    }

    public void setPrimary(boolean isPrimary)
    {
        mNPrimary.setValue(isPrimary ? 1 : 0);
    }

    public boolean isUnique()
    {
        // Same rule as isPrimary: any value above zero is true, and setUnique writes only 1 or 0.
        return mNUnique.getValue() > 0;
    }

    public void setUnique(boolean isUnique)
    {
        mNUnique.setValue(isUnique ? 1 : 0);
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.DDKEYH;
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }
}
