package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFormControl;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ whose DSOBJFormControl part holds a single object ID.
 */
public class DSOFormControlCbImpl implements DSOFormControl, ICastorWrapper {

    private DSOBJ mCastorObject;

    /**
     * Create new instance of the object wrapper.
     */
    public DSOFormControlCbImpl() {
        mCastorObject = new DSOBJ();
        // The DSOBJFormControl part is created here because the accessors dereference it without a
        // null check.
        mCastorObject.setDSOBJFormControl(new DSOBJFormControl());
    }

    /**
     * Create a new instance of the object wrapper from castor object.
     * 
     * @param castorObject
     *            Castor object, which must contain <code>DSOBJFormControl</code>
     *            object.
     */
    public DSOFormControlCbImpl(final DSOBJ castorObject) {
        if (castorObject == null || castorObject.getDSOBJFormControl() == null)
            throw new IllegalArgumentException(
                    "DSOBJ must contain DSOBJFormControl");
        // Held by reference, so this wrapper edits the caller's DSOBJ.
        mCastorObject = castorObject;
    }

    /**
     * Gets the object ID of this <code>DSOFormControl</code> object.
     * 
     * @return object ID of this <code>DSOFormControl</code> object.
     */
    public UnsignedInt getObjectID() {
        // The ID is stored as the long taken from UnsignedInt.toLong(). It is rewrapped in a fresh
        // UnsignedInt on every read.
        return new UnsignedInt(mCastorObject.getDSOBJFormControl()
                .getIdObject());
    }

    /**
     * Sets the object ID of this <code>DSOFormControl</code> object.
     * 
     * @param objectID
     *            Object ID of this <code>DSOFormControl</code> object.
     */
    public void setObjectID(UnsignedInt objectID) {
        mCastorObject.getDSOBJFormControl().setIdObject(objectID.toLong());
    }

    public Object getCastorObject() {
        return mCastorObject;
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.FORMCONTROL;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOFormControl", this);
    }
}
