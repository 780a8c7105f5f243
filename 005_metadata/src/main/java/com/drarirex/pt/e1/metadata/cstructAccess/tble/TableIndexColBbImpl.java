/*
 * Maps one index column slot in a ByteBuffer: a column alias held as an NID, followed by a
 * sort-order value. Both are read from the buffer position at construction, which leaves the
 * position at the next slot, so TableIndexBbImpl can create the slots one after another. Only the
 * alias and the sort order are supported here; the table, index id and sequence accessors throw
 * UnsupportedOperationException.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class TableIndexColBbImpl extends MDObjBbImpl implements ITableIndexCol
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(TableIndexColBbImpl.class.getName());

    private SpecFieldNID mSzDict;
    private SpecFieldUShort mCSortOrder;

    public TableIndexColBbImpl(ByteBuffer bb)
    {
        super(bb);
        setupStructureAttributes();
    }

    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        // Built in layout order on the shared buffer; swapping these lines would make the sort
        // order read from the alias bytes.
        mSzDict = new SpecFieldNID(bb);
        mCSortOrder = new SpecFieldUShort(bb);
    }

    public void setColumnAlias(NID columnDataItem)
    {
        if (columnDataItem == null)
            throw new IllegalArgumentException("columnDataItem cannot be null.");

        // A null alias is rejected before anything is written, so the slot keeps its previous
        // bytes.
        mSzDict.setNID(columnDataItem);
    }

    public String getColumnAlias()
    {
        return mSzDict.toString();
    }

    public void setSortOrder(IDDKEYD.OrderBy order)
    {
        if (order == null)
            throw new IllegalArgumentException("order cannot be null.");

        // Stores the enum's numeric form; getOrderBy maps it back with getEnumFromNum.
        mCSortOrder.setValue(order.toInt());
    }

    public IDDKEYD.OrderBy getOrderBy()
    {
        IDDKEYD.OrderBy orderBy;
        try
        {
            // A stored value that matches no OrderBy does not fail the read: the exception is
            // caught, reported only when debug logging is on, and ASCENDING is returned instead.
            orderBy = IDDKEYD.OrderBy.getEnumFromNum((short)mCSortOrder.getValue());
        }
        catch (IllegalArgumentException iae)
        {
            if (sE1Logger.isDebug())
            {
                StringBuffer buff = new StringBuffer(286);
                buff.append("Binary Table index column sort order had an invalid value.  ");
                buff.append("Assuming ascending sort order.  Error : ");
                buff.append(iae.getMessage());
                sE1Logger.debug(25, buff.toString(), null, null, iae);
            }
            orderBy = IDDKEYD.OrderBy.ASCENDING;
        }

        return orderBy;
    }

    public String getTableName()
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public long getIndexIdentifier()
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public int getColumnSequence()
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public void setTableName(NID tableName)
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public void setIndexIdentifier(UnsignedInt indexSequenceNumber)
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public void setColumnSequence(int columnSequence)
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    /**
     * Delegates, so both setters share the null check and the same numeric encoding.
     */
    public void setOrderBy(IDDKEYD.OrderBy orderBy)
    {
        setSortOrder(orderBy);
    }
}
