/*
 * Maps a table index spec record in a ByteBuffer: an index id, primary and unique flags, a name, a
 * column count and a fixed block of MAX_COLS_IN_INDEX column slots, each used slot read or written
 * through a TableIndexColBbImpl. Both constructors run setupStructureAttributes, which builds the
 * field views in buffer order and then moves past the unused slots, so the next record starts
 * after the whole block. The static helpers report sizes that layout calculations cannot take from
 * the field types alone.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;

public class TableIndexBbImpl extends MDObjBbImpl implements ITableIndex
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(TableIndexBbImpl.class.getName());

    /**
     * Capacity of the column block in the binary layout; the block always takes this many slots,
     * whatever the real column count.
     */
    private static final int MAX_COLS_IN_INDEX = 20;

    private SpecFieldUInt idIndex;
    private SpecFieldUShort nPrimary;
    private SpecFieldUShort nUnique;
    private SpecFieldString szIndexName;
    private SpecFieldUShort nNumCols;

    private TableIndexColBbImpl[] indexCols;

    /**
     * Wraps existing data: the column count is read from nNumCols and that many column views are
     * created.
     */
    public TableIndexBbImpl(ByteBuffer specData)
    {
        super(specData);
        setupStructureAttributes();
    }

    /**
     * Builds a new record: the array is sized first, so setupStructureAttributes writes numCols
     * into nNumCols instead of reading it.
     */
    public TableIndexBbImpl(ByteBuffer specData, int numCols)
    {
        super(specData);
        indexCols = new TableIndexColBbImpl[numCols];
        setupStructureAttributes();
    }

    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        // The views are created one after another on the same buffer, in layout order; reordering
        // these lines would shift every following offset.
        idIndex = new SpecFieldUInt(bb);
        nPrimary = new SpecFieldUShort(bb);
        nUnique = new SpecFieldUShort(bb);
        szIndexName = new SpecFieldString(30, bb);
        nNumCols = new SpecFieldUShort(bb);
        if (indexCols != null) {
            nNumCols.setValue(indexCols.length);
        } else {
            indexCols = new TableIndexColBbImpl[nNumCols.getValue()];
        }
        // The used column slots follow nNumCols directly, one view per slot.
        for (int i = 0; i < indexCols.length; i++)
            indexCols[i] = new TableIndexColBbImpl(bb);

        // Skips the unused slots: with 3 columns, 17 empty column-sized slots are passed over, so
        // the position lands at the end of the 20-slot block.
        int bufferSizeForArray = getNeededBufferSizeForArray(MAX_COLS_IN_INDEX - indexCols.length, TableIndexColBbImpl.class, bb.position());
        bb.position(bb.position() + bufferSizeForArray);
    }

    /**
     * Supplies the byte size of szIndexName; any other field raises AssertionError, and if
     * szIndexName itself cannot be found, the error is logged as severe before it is thrown.
     */
    public static int getUnknownFieldSize(Field unknownField)
    {
        try
        {
            if (unknownField.equals(TableIndexBbImpl.class.getDeclaredField("szIndexName")))
            {
                return 62;
            }
            throw new AssertionError(unknownField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
        }
        catch (NoSuchFieldException nsfe)
        {
            AssertionError ae = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, ae);
            throw ae;
        }
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
    {
        try
        {
            if (field.equals(TableIndexBbImpl.class.getDeclaredField("indexCols")))
            {
                // Copies the per-column sizes so the array from getStructureSizes is not changed,
                // then multiplies only the first entry by 20 to cover the full slot block; fields
                // other than indexCols get null.
                int[] arrSize = getStructureSizes(TableIndexColBbImpl.class);
                int[] totalSize = new int[arrSize.length];
                System.arraycopy(arrSize, 0, totalSize, 0, totalSize.length);
                totalSize[0] *= MAX_COLS_IN_INDEX;
                return totalSize;
            }
        }
        catch (NoSuchFieldException nsfe)
        {
            AssertionError ae = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, ae);
            throw ae;
        }
        return null;
    }

    public Collection getColumns()
    {
        // The list is backed by indexCols, and its fixed size is the real column count, not
        // MAX_COLS_IN_INDEX.
        return Arrays.asList(indexCols);
    }

    public String getTableName()
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public long getIndexIdentifier()
    {
        return idIndex.getValue();
    }

    public void setIndexIdentifier(UnsignedInt indexSequenceNumber)
    {
        idIndex.setValue(indexSequenceNumber.toLong());
    }

    public String getDescription()
    {
        return szIndexName.toString();
    }

    public void setDescription(IDDKEYH.IndexDescription desc)
    {
        if (desc == null)
            throw new IllegalArgumentException("desc cannot be null.");

        szIndexName.setString(desc.toString());
    }

    public boolean isPrimary()
    {
        // Any positive stored value counts as true; setPrimary writes only 1 or 0.
        return (nPrimary.getValue() > 0)? true : false;
    }

    public void setPrimary(boolean isPrimary)
    {
        nPrimary.setValue((isPrimary)? 1 : 0);
    }

    public boolean isUnique()
    {
        return (nUnique.getValue() > 0)? true : false;
    }

    public void setUnique(boolean unique)
    {
        nUnique.setValue((unique)? 1 : 0);
    }

    public void setTableName(NID dataItem)
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }
}
