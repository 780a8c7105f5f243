/*
 * Base for the record bodies. It holds the header that GBRSpecBbImpl attaches after wrapping or
 * creating a body. Until then NO_OP_IMPL answers, so isDisabled is false and setDisabled has no
 * effect. It also blocks the inherited setupStructureAttributes hook, since bodies build their
 * fields in their constructors, and it supplies bodyStart for placing literal data.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * What the record bodies written here share: the disabled flag comes from the record header
 * through the delegate, and fields are read with the subclass's access.
 */
abstract class GBRRecordBodyBbImpl extends MDObjBbImpl implements IGBRRecord, IGBRRecordBbInfo
{
    private IGBRRecord mRecordInfo = GBRRecordBbImpl.NO_OP_IMPL;

    protected GBRRecordBodyBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
    }

    protected void setupStructureAttributes()
    {
        // Bodies lay out their fields in their own constructors, so reaching this inherited hook
        // is treated as an Error.
        throw new Error("Do not call this version of this method.  Call the overloaded version.");
    }

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public boolean isDisabled()
    {
        return mRecordInfo.isDisabled();
    }

    public void setDisabled(boolean aDisabled)
    {
        mRecordInfo.setDisabled(aDisabled);
    }

    public void setIGBRRecordDelegate(IGBRRecord aHeader)
    {
        // Rejects null so that isDisabled and setDisabled always have a header to forward to.
        if (aHeader == null)
        {
            throw new IllegalArgumentException("record cannot be null.");
        }
        mRecordInfo = aHeader;
    }

    public IGBRRecord getIGBRRecordDelegate()
    {
        return mRecordInfo;
    }

    /** Where the body data starts: after the fixed part and the parameter headers, on 8 bytes. */
    protected static int bodyStart(Class<?> aClass, java.util.Collection aParams, int aStartPos)
    {
        // An absolute position: the start plus the header size from GBRInterconnectUtility, which
        // already ends on the 8-byte boundary.
        return aStartPos + GBRInterconnectUtility.calcNeededBufferSizeForHeader(aClass, aParams, aStartPos);
    }
}
