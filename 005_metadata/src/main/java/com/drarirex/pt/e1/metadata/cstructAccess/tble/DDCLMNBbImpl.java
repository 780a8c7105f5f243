/*
 * Maps a data dictionary column record onto a byte buffer. Fields are created in struct order on
 * the spec data, either over bytes already in a buffer or over a new cleared buffer of the
 * struct's size. MY_FACTORY offers both routes, wrapping for reading and a builder for creating.
 * The getters and setters read and write the buffer directly through the field objects.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.factory.tble.DDCLMNBuilder;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString30;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A column of a table in the data dictionary: table, column alias, SQL column name and sequence.
 */
public class DDCLMNBbImpl extends MDObjBbImpl implements IDDCLMN
{
    /**
     * The factory is shared and keeps no state of its own. Each createMetadataBuilder call returns
     * its own builder bound to the given ByteBufferAccess.
     */
    public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(ByteBuffer aByteBuffer)
        {
            return new DDCLMNBbImpl(aByteBuffer);
        }

        public Builder createMetadataBuilder(final ByteBufferAccess aByteBufferAccess)
        {
            return new DDCLMNBuilder()
            {
                private DDCLMNBbImpl mResult;

                // Each call allocates a new record and replaces the previous result.
                public IDDCLMN buildDDCLMN()
                {
                    mResult = new DDCLMNBbImpl(aByteBufferAccess);
                    return mResult;
                }

                // Null until buildDDCLMN has run.
                public IMetaDataObject fetchResult()
                {
                    return mResult;
                }
            };
        }
    };

    private SpecFieldLVARLEN mLVarLen;
    private SpecFieldNID mSzTable;
    private SpecFieldNID mSzColumnAlias;
    private SpecFieldString30 mSzColumnName;
    private SpecFieldShort mNSequence;
    private JdeNativeAlignmentMember mNativeAlignMember;

    /** Wraps the record at the buffer's position. */
    public DDCLMNBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes();
    }

    /** Writes a new, empty record into a buffer from <tt>anAccess</tt>. */
    public DDCLMNBbImpl(ByteBufferAccess anAccess)
    {
        // The buffer is requested at exactly the struct size computed from this class's fields. It
        // is cleared before the fields are laid out, so no stale bytes show through fields that
        // are never set.
        super(anAccess.getByteBuffer(getNeededBufferSize(DDCLMNBbImpl.class)));
        clearBuffer();
        setupStructureAttributes();
        // The length prefix is set last, to the buffer's limit, so the record declares its whole
        // size. Setup must run first because it creates mLVarLen.
        mLVarLen.setValue(getSpecData().limit());
    }

    /**
     * The order of these constructors is the struct's field order. Moving one shifts every field
     * after it.
     */
    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        mLVarLen = new SpecFieldLVARLEN(bb);
        mSzTable = new SpecFieldNID(bb);
        mSzColumnAlias = new SpecFieldNID(bb);
        mSzColumnName = new SpecFieldString30(bb);
        mNSequence = new SpecFieldShort(bb);
        mNativeAlignMember = new JdeNativeAlignmentMember(bb);
        dumpFieldValues();
    }

    /**
     * Field.get is called from this class, so the private fields are readable without
     * setAccessible.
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

    public String getColumnAlias()
    {
        return mSzColumnAlias.toString();
    }

    public void setColumnAlias(NID aDdObjectName)
    {
        mSzColumnAlias.setNID(aDdObjectName);
    }

    public String getColumnName()
    {
        return mSzColumnName.toString();
    }

    public void setColumnName(String aColumnName)
    {
        mSzColumnName.setString(aColumnName);
    }

    /**
     * The stored short is widened to int.
     */
    public int getSequenceNumber()
    {
        return mNSequence.getValue();
    }

    public void setSequenceNumber(short aSequenceNumber)
    {
        mNSequence.setValue(aSequenceNumber);
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.DDCLMN;
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }
}
