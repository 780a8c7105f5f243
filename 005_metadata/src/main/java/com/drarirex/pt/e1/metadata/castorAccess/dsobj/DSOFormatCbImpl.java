package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFormat;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormat;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ whose DSOBJFormat part holds the format sequence number.
 */
public class DSOFormatCbImpl implements DSOFormat, ICastorWrapper {

    private DSOBJ mCastorObject;

    /**
     * Create new instance of the object wrapper.
     */
    public DSOFormatCbImpl() {
        mCastorObject = new DSOBJ();
        // The DSOBJFormat part is created here because the accessors dereference it without a null
        // check.
        mCastorObject.setDSOBJFormat(new DSOBJFormat());
    }

    /**
     * Create a new instance of the object wrapper from castor object.
     * 
     * @param castorObject
     *            Castor object, which must contain <code>DSOBJFormat</code>
     *            object.
     */
    public DSOFormatCbImpl(final DSOBJ castorObject) {
        if (castorObject == null || castorObject.getDSOBJFormat() == null)
            throw new IllegalArgumentException("DSOBJ must contain DSOBJFormat");
        // Held by reference, so this wrapper edits the caller's DSOBJ.
        mCastorObject = castorObject;
    }

    /**
     * Gets the format sequence number of this <code>DSOFormat</code> object.
     * 
     * @return The format sequence number of this <code>DSOFormat</code>
     *         object.
     */
    public int getFormatSequence() {
        // The number passes through unchanged in both directions, and no range check is applied
        // here.
        return mCastorObject.getDSOBJFormat().getNFormatSeqNo();
    }

    /**
     * Sets the format sequence number of this <code>DSOFormat</code> object.
     * 
     * @param formatSequence
     *            The format sequence number of this <code>DSOFormat</code>
     *            object.
     */
    public void setFormatSequence(final int formatSequence) {
        mCastorObject.getDSOBJFormat().setNFormatSeqNo(formatSequence);
    }

    /**
     * Returns the data structure object type.
     */
    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.FORMAT;
    }

    public Object getCastorObject() {
        return mCastorObject;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOFormat", this);
    }
}
