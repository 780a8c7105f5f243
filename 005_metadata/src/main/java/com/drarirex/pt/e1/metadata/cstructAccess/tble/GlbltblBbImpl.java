/*
 * Wraps a global table spec record in a ByteBuffer: a fixed header followed by one record per
 * column and then one per index, all laid one after another on the same buffer. Every field and
 * child record advances the buffer's position as it is created. When reading, the column and index
 * counts stored in the header size the child arrays. When writing, the counts are first taken from
 * the source ITable and each child is built from the matching source item. calcNeededBufferSize
 * walks the same layout in the same order to size the buffer before the constructor writes
 * anything into it.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDTableOLInfo;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString30;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * A global table spec record: its length, table and SQL names and the numbers of columns and
 * indices, then the column records and the index records.
 */
public class GlbltblBbImpl extends MDObjBbImpl implements ITable
{
    /**
     * Records are read with the wrapping constructor; building new ones goes through
     * GlbltblBuilderBbImpl.
     */
    public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(ByteBuffer aByteBuffer)
        {
            return new GlbltblBbImpl(aByteBuffer);
        }

        public Builder createMetadataBuilder(ByteBufferAccess aByteBufferAccess)
        {
            return new GlbltblBuilderBbImpl(aByteBufferAccess);
        }
    };

    private SpecFieldLVARLEN mLVarLen;
    private SpecFieldNID mSzTable;
    private SpecFieldString30 mSzSQLTableName;
    private SpecFieldUShort mNNumCols;
    private SpecFieldUShort mNNumIndex;
    private JdeNativeAlignmentMember mNativeAlignMember;

    /**
     * Both arrays follow the header in the buffer, columns first; their lengths always equal the
     * stored counts.
     */
    private GlbltblColumnBbImpl[] mColumns;
    private GlbltblIndexBbImpl[] mIndices;

    /** Wraps the record at the buffer's position. */
    public GlbltblBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes(null);
    }

    /** Writes a new record with the columns and indices of <tt>aTable</tt>. */
    public GlbltblBbImpl(ByteBufferAccess anAccess, ITable aTable)
    {
        // calcNeededBufferSize and setupStructureAttributes must describe the same layout, or the
        // child records would run past the buffer they were given.
        super(anAccess.getByteBuffer(calcNeededBufferSize(aTable)));
        clearBuffer();
        setupStructureAttributes(aTable);
        // Set after setup, since the length field only exists once setupStructureAttributes has
        // created it.
        mLVarLen.setValue(getSpecData().limit());
        setTableName(NID.createNIDNoThrow(aTable.getTableName()));
        // setSQLTableName calls toString on its argument, so a missing SQL name is skipped and the
        // field stays as it was after clearBuffer.
        if (aTable.getSQLTableName() != null)
        {
            setSQLTableName(aTable.getSQLTableName());
        }
    }

    /**
     * The no-argument form reads the counts and children from an existing record.
     */
    protected void setupStructureAttributes()
    {
        setupStructureAttributes(null);
    }

    /**
     * A null aTable reads from the buffer; a non-null one writes its counts and builds each child
     * from its items in iteration order.
     */
    private void setupStructureAttributes(ITable aTable)
    {
        ByteBuffer bb = getSpecData();
        mLVarLen = new SpecFieldLVARLEN(bb);
        mSzTable = new SpecFieldNID(bb);
        mSzSQLTableName = new SpecFieldString30(bb);
        mNNumCols = new SpecFieldUShort(bb);
        mNNumIndex = new SpecFieldUShort(bb);
        mNativeAlignMember = new JdeNativeAlignmentMember(bb);
        if (aTable != null)
        {
            // Written before the arrays are sized, because the array lengths are read back from
            // these fields. The fields hold unsigned shorts, so a count above 65535 would be
            // stored truncated.
            mNNumCols.setValue(aTable.getTableColumns().size());
            mNNumIndex.setValue(aTable.getTableIndices().size());
        }
        mColumns = new GlbltblColumnBbImpl[mNNumCols.getValue()];
        // A null iterator selects the reading constructor for every column.
        Iterator cols = aTable == null ? null : aTable.getTableColumns().iterator();
        for (int i = 0; i < mColumns.length; i++)
        {
            mColumns[i] = cols == null ? new GlbltblColumnBbImpl(bb) : new GlbltblColumnBbImpl(bb, (ITableColumn) cols.next());
        }
        // Index records come only after all column records, matching the order used in
        // calcNeededBufferSize.
        mIndices = new GlbltblIndexBbImpl[mNNumIndex.getValue()];
        Iterator idx = aTable == null ? null : aTable.getTableIndices().iterator();
        for (int i = 0; i < mIndices.length; i++)
        {
            mIndices[i] = idx == null ? new GlbltblIndexBbImpl(bb) : new GlbltblIndexBbImpl(bb, (ITableIndex) idx.next());
        }
    }

    /** The bytes a record of <tt>aTable</tt> takes. */
    public static int calcNeededBufferSize(ITable aTable)
    {
        // Starts from the fixed header. Each child's size is computed with the running total
        // passed in, in the same order the constructor lays the children out: all columns, then
        // each index followed by an array of entries for that index's columns.
        int size = getNeededBufferSize(GlbltblBbImpl.class);
        for (Object col : aTable.getTableColumns())
        {
            size += GlbltblColumnBbImpl.calcNeededBufferSize((ITableColumn) col, size);
        }
        for (Object idx : aTable.getTableIndices())
        {
            size += getNeededBufferSize(GlbltblIndexBbImpl.class, size);
            // Each index is followed by one GlbltblIndexColBbImpl entry per column it lists.
            size += getNeededBufferSizeForArray(((ITableIndex) idx).getColumns().size(), GlbltblIndexColBbImpl.class, size);
        }
        return size;
    }

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public String getTableName()
    {
        return mSzTable.toString();
    }

    public void setTableName(NID aTable)
    {
        mSzTable.setNID(aTable);
    }

    public ITable.SQLTableName getSQLTableName()
    {
        return new ITable.SQLTableName(mSzSQLTableName.toString());
    }

    public void setSQLTableName(ITable.SQLTableName aName)
    {
        mSzSQLTableName.setString(aName.toString());
    }

    public Collection getTableColumns()
    {
        // Arrays.asList returns a fixed-size view of the array, so add and remove throw.
        return Arrays.asList(mColumns);
    }

    public Collection getTableIndices()
    {
        return Arrays.asList(mIndices);
    }

    public IDDTableOLInfo getOLInfo()
    {
        // Always throws; OL information isn't carried in this record.
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.GLBLTBL;
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }
}
