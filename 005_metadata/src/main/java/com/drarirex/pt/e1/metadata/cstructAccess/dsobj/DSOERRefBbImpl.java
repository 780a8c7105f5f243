/*
 * Abstract base for data structure objects that refer to an event rule record. It adds only the
 * abstract getData, and leaves the buffer view to MDObjBbImpl.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;

import java.nio.ByteBuffer;

/**
 * A data structure object that refers to an event rule record. No record type of the native form
 * is one yet, as on the XML side (DSOERRefCbImpl).
 */
public abstract class DSOERRefBbImpl extends MDObjBbImpl implements DataStructObject
{
    protected DSOERRefBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
    }

    public abstract IGBRRecord getData();
}
