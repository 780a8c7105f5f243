/*
 * Abstract native-buffer base for a DSOBJ that contains other objects. Subclasses supply the
 * enclosing object and its contents, and the protected constructor passes the buffer to
 * MDObjBbImpl.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;

import java.nio.ByteBuffer;
import java.util.Collection;

/**
 * A data structure object that holds other objects. No record type of the native form is one
 * yet, as on the XML side (DSOStructCbImpl).
 */
public abstract class DSOStructBbImpl extends MDObjBbImpl implements DSOStruct
{
    protected DSOStructBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
    }

    public abstract DataStructObject getDSObject();

    /**
     * Raw Collection: the element type is not fixed here, so each subclass decides what it holds.
     */
    public abstract Collection getObjects();
}
