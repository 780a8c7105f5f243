/*
 * Views one entry of a business view's GT list as a single NID member. The getter and setter pass
 * the name through to that field, reading and writing the buffer in place.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * One GT data structure of a business view: its name.
 */
public class BSVWGTBbImpl extends MDObjBbImpl
{
    private SpecFieldNID mSzDataStructure;

    public BSVWGTBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes();
    }

    protected void setupStructureAttributes()
    {
        // Creating the field moves the shared buffer past the name, so the next entry starts after
        // it.
        mSzDataStructure = new SpecFieldNID(getSpecData());
    }

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public NID getDataStructure()
    {
        return mSzDataStructure.getNID();
    }

    public void setDataStructure(NID aName)
    {
        mSzDataStructure.setNID(aName);
    }
}
