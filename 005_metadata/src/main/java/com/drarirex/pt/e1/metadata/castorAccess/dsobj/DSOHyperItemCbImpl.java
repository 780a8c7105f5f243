package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOHyperItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJHyperItem;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ whose DSOBJHyperItem part holds a single object ID.
 */
public class DSOHyperItemCbImpl implements DSOHyperItem, ICastorWrapper {

    private DSOBJ mCastorObject;

    /**
     * Create new instance of the object wrapper.
     */
    public DSOHyperItemCbImpl() {
        mCastorObject = new DSOBJ();
        // The DSOBJHyperItem part is created here because the accessors dereference it without a
        // null check.
        mCastorObject.setDSOBJHyperItem(new DSOBJHyperItem());
    }

    /**
     * Create a new instance of the object wrapper from castor object.
     * 
     * @param castorObject
     *            Castor object, which must contain <code>DSOBJHyperItem</code>
     *            object.
     */
    public DSOHyperItemCbImpl(final DSOBJ castorObject) {
        if (castorObject == null || castorObject.getDSOBJHyperItem() == null)
            throw new IllegalArgumentException(
                    "DSOBJ must NOT be null and must contain DSOBJHyperItem");

        // Held by reference, so this wrapper edits the caller's DSOBJ.
        this.mCastorObject = castorObject;
    }

    /**
     * Gets the object ID of this <code>DSOHyperItem</code> object.
     * 
     * @return Object ID of this <code>DSOHyperItem</code> object.
     */
    public UnsignedInt getObjectID() {
        // The ID is stored as a long and rewrapped on every read, so each call returns a new
        // UnsignedInt.
        return new UnsignedInt(mCastorObject.getDSOBJHyperItem().getIdObject());
    }

    /**
     * Sets the object ID of this <code>DSOHyperItem</code> object.
     * 
     * @param id
     *            Object ID of this <code>DSOHyperItem</code> object.
     */
    public void setObjectID(UnsignedInt id) {
        mCastorObject.getDSOBJHyperItem().setIdObject(id.toLong());
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.HYPERITEM;
    }

    public Object getCastorObject() {
        return this.mCastorObject;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOHyperItem", this);
    }
}
