/*
 * Reads an array descriptor as two consecutive fields on the buffer it is given: an item count,
 * then a pointer slot. Only the count is exposed. TCTableBbImpl uses that count to decide how many
 * item structs follow in the buffer.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The descriptor of an array in a table conversion record: the number of items, and the native
 * pointer to them that the runtime fills in.
 */
public class TCArrayBbImpl extends MDObjBbImpl
{
    private SpecFieldInt nNumItems;
    private SpecFieldLPVOID lpItems;

    public TCArrayBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes();
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        nNumItems = new SpecFieldInt(bb);
        lpItems = new SpecFieldLPVOID(bb);
    }

    /**
     * Field.get is called from inside this class, so Java's access check lets it read these
     * private fields without setAccessible.
     */
    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public int getNumOfItems()
    {
        return nNumItems.getValue();
    }

    public void setNumOfItems(int aCount)
    {
        nNumItems.setValue(aCount);
    }
}
