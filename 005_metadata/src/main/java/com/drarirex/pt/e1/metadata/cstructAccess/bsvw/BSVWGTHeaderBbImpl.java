/*
 * Reads or lays out a count followed by fixed name slots. Both constructors create the count and
 * padding members. setupEntries then aligns the buffer to an entry's alignment and creates one
 * BSVWGTBbImpl per slot, each advancing the shared position. Reading uses the stored count as the
 * number of slots; the second constructor sets the count to 0 and makes the given number of empty
 * slots, which addGTDataStructure fills in order.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The block at the end of a business view that names its GT data structures: a count, then that
 * many BSVWGTBbImpl entries.
 */
public class BSVWGTHeaderBbImpl extends MDObjBbImpl
{
    private SpecFieldUInt mNumGTs;

    private JdeNativeAlignmentMember mNativeAlignMember;

    /** The entries; those past the count are free slots of a new view. */
    private BSVWGTBbImpl[] mGTs;

    /** Wraps the block at the buffer's position. */
    public BSVWGTHeaderBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes();
        // The count is read from the buffer only after the header members exist, and it decides
        // how many entries follow.
        setupEntries((int) mNumGTs.getValue());
    }

    /** Lays out an empty block with room for <tt>aCapacity</tt> names. */
    public BSVWGTHeaderBbImpl(ByteBuffer aBuffer, int aCapacity)
    {
        super(aBuffer);
        setupStructureAttributes();
        mNumGTs.setValue(0);
        setupEntries(aCapacity);
    }

    private void setupEntries(int aCount)
    {
        // With no entries, no alignment is applied and the position stays at the header's end.
        if (aCount > 0)
        {
            MDObjBbImpl.alignBufferPosition(getSpecData(), getStructureSizes(BSVWGTBbImpl.class)[1]);
        }
        mGTs = new BSVWGTBbImpl[aCount];
        for (int i = 0; i < aCount; i++)
        {
            mGTs[i] = new BSVWGTBbImpl(getSpecData());
        }
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        mNumGTs = new SpecFieldUInt(bb);
        mNativeAlignMember = new JdeNativeAlignmentMember(bb);
        dumpFieldValues();
    }

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public int getNumOfGTs()
    {
        return (int) mNumGTs.getValue();
    }

    public String[] getGTDataStructures()
    {
        String[] names = new String[getNumOfGTs()];
        for (int i = 0; i < names.length; i++)
        {
            names[i] = mGTs[i].getDataStructure().toString();
        }
        return names;
    }

    /** Writes the name into the next free slot; the slots were fixed when the view was made. */
    public void addGTDataStructure(NID aDataStructure)
    {
        int n = getNumOfGTs();
        // Example: with 3 slots and 3 names stored, a fourth call throws and writes nothing.
        if (n >= mGTs.length)
        {
            throw new IllegalStateException("No room for another GT data structure: " + mGTs.length + " allocated.");
        }
        mGTs[n].setDataStructure(aDataStructure);
        mNumGTs.setValue(n + 1);
    }
}
