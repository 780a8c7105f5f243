/*
 * Base for factories that one DSOBJ class shares across several record types.
 * DataStructObjectBbFactory creates one instance per type and stores it in its table, so each
 * wrapped object can learn which type it was read as.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject.DataStructObjectRecordType;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;

/**
 * Factory of a DSOBJ class that serves several record types; it knows the one it was made for.
 */
public abstract class IBbRecordTypeDSOFactory implements MDObjBbImpl.IByteBufferDSOFactory
{
    /**
     * Fixed at construction, one per table entry.
     */
    private final DataStructObjectRecordType mType;

    protected IBbRecordTypeDSOFactory(DataStructObjectRecordType aType)
    {
        mType = aType;
    }

    public DataStructObjectRecordType getDSOType()
    {
        return mType;
    }
}
