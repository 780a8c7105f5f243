package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOInteger;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ whose DSOBJInteger part holds a single int value.
 */
public class DSOIntegerCbImpl implements DSOInteger, ICastorWrapper {

    private DSOBJ mCastorObject;

    /**
     * Create new instance of the object wrapper.
     */
    public DSOIntegerCbImpl() {
        mCastorObject = new DSOBJ();
        // The DSOBJInteger part is created here because the accessors dereference it without a
        // null check.
        mCastorObject.setDSOBJInteger(new DSOBJInteger());
    }

    /**
     * Create a new instance of the object wrapper from castor object.
     * 
     * @param castorObject
     *            Castor object, which must contain <code>DSOBJInteger</code>
     *            object.
     */
    public DSOIntegerCbImpl(final DSOBJ castorObject) {
        if (castorObject == null || castorObject.getDSOBJInteger() == null)
            throw new IllegalArgumentException("DSOBJ must contain DSOBJInteger");
        // Held by reference, so this wrapper edits the caller's DSOBJ.
        mCastorObject = castorObject;
    }

    /**
     * Gets the integer value of this <code>DSOInteger</code> object.
     * 
     * @return The integer value of this <code>DSOInteger</code> object.
     */
    public int getValue() {
        // The value passes through unchanged, so any int round-trips, negative values included.
        return mCastorObject.getDSOBJInteger().getIValue();
    }

    /**
     * Sets the integer value of this <code>DSOInteger</code> object.
     * 
     * @param value
     *            Integer value of this <code>DSOInteger</code> object.
     */
    public void setValue(int value) {
        mCastorObject.getDSOBJInteger().setIValue(value);
    }

    /**
     * Returns the data structure object type.
     */
    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.INTEGER;
    }

    public Object getCastorObject() {
        return mCastorObject;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOInteger", this);
    }
}
