/*
 * Reads a reference as an index field followed by a pointer slot on the buffer it is given, and
 * exposes only the index. TCTableBbImpl treats -1 as a free slot and any other value as a position
 * in its list of header formats.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A reference from one table conversion item to another: the index of the item referred to
 * (-1 for none), and the native pointer that the runtime fills in.
 */
public class TCRefBbImpl extends MDObjBbImpl
{
    private SpecFieldInt nIndex;
    private SpecFieldLPVOID lpItem;

    public TCRefBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes();
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        nIndex = new SpecFieldInt(bb);
        lpItem = new SpecFieldLPVOID(bb);
    }

    /**
     * Field.get runs in the declaring class, so Java's access check allows reading these private
     * fields without setAccessible.
     */
    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public int getReference()
    {
        return nIndex.getValue();
    }

    public void setReference(int anIndex)
    {
        nIndex.setValue(anIndex);
    }
}
