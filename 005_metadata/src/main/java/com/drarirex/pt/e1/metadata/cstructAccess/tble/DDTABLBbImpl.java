/*
 * Wraps one data dictionary table record held in a ByteBuffer. The fields are laid out in this
 * order: length, table NID, 30-character SQL name and a closing alignment member. Each field
 * claims its bytes as it is created, so the order of creation in setupStructureAttributes is the
 * record's layout. One constructor reads a record that already sits at the buffer's position. The
 * other takes a buffer from a ByteBufferAccess, writes an empty record into it and stamps its
 * length.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.factory.tble.DDTABLBuilder;
import com.drarirex.pt.e1.base.metadata.tble.IDDTABL;
import com.drarirex.pt.e1.base.metadata.tble.IDDTableOLInfo;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString30;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A table of the data dictionary: its name and SQL name.
 */
public class DDTABLBbImpl extends MDObjBbImpl implements IDDTABL
{
    /**
     * Gives the reading path, which wraps a buffer, and the writing path, which hands out a
     * builder that creates the record on demand.
     */
    public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(ByteBuffer aByteBuffer)
        {
            return new DDTABLBbImpl(aByteBuffer);
        }

        public Builder createMetadataBuilder(final ByteBufferAccess aByteBufferAccess)
        {
            return new DDTABLBuilder()
            {
                // Stays null until buildDDTABL runs, so calling fetchResult first returns null.
                private DDTABLBbImpl mResult;

                public IDDTABL buildDDTABL()
                {
                    // Every call writes a new empty record and replaces the result kept from any
                    // earlier call.
                    mResult = new DDTABLBbImpl(aByteBufferAccess);
                    return mResult;
                }

                public IMetaDataObject fetchResult()
                {
                    return mResult;
                }
            };
        }
    };

    /**
     * Creating these fields advances the shared buffer's position, so they are set up one after
     * another in setupStructureAttributes and must keep that order.
     */
    private SpecFieldLVARLEN mLVarLen;
    private SpecFieldNID mSzTable;
    private SpecFieldString30 mSzSQLTableName;
    private JdeNativeAlignmentMember mNativeAlignMember;

    /** Wraps the record at the buffer's position. */
    public DDTABLBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes();
    }

    /** Writes a new, empty record into a buffer from <tt>anAccess</tt>. */
    public DDTABLBbImpl(ByteBufferAccess anAccess)
    {
        // The buffer is sized from the class's fixed layout, and clearBuffer runs before any field
        // is laid over it.
        super(anAccess.getByteBuffer(getNeededBufferSize(DDTABLBbImpl.class)));
        clearBuffer();
        setupStructureAttributes();
        // The length member can only be written once setup has created it; it gets the spec data's
        // limit.
        mLVarLen.setValue(getSpecData().limit());
    }

    /**
     * Moving or adding a line here shifts the offset of every later field and breaks compatibility
     * with records already written.
     */
    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        mLVarLen = new SpecFieldLVARLEN(bb);
        mSzTable = new SpecFieldNID(bb);
        mSzSQLTableName = new SpecFieldString30(bb);
        // Created last because it pads the end of the record to 8 bytes when members are not
        // packed.
        mNativeAlignMember = new JdeNativeAlignmentMember(bb);
        dumpFieldValues();
    }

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

    public ITable.SQLTableName getSQLTableName()
    {
        // Never returns null; an empty field still yields a SQLTableName built from the empty
        // string.
        return new ITable.SQLTableName(mSzSQLTableName.toString());
    }

    public void setSQLTableName(ITable.SQLTableName name)
    {
        // A null name empties the field, because setString writes null as "".
        mSzSQLTableName.setString(name == null ? null : name.toString());
    }

    public IDDTableOLInfo getOLInfo()
    {
        // Always throws; records read through this type carry no OL information.
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.DDTABL;
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }
}
