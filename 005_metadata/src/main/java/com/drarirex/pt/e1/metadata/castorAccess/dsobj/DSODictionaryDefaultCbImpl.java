package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSODictionaryDefault;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJDDefault;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ whose DSOBJDDefault part holds the dictionary item. Every accessor reads or writes
 * through that part without a null check, so it must always be present.
 */
public class DSODictionaryDefaultCbImpl implements DSODictionaryDefault,
        ICastorWrapper {

    private DSOBJ mCastorObject;

    /**
     * Create new instance of the object wrapper.
     */
    public DSODictionaryDefaultCbImpl() {
        mCastorObject = new DSOBJ();
        // The DSOBJDDefault part is created up front because every accessor dereferences it
        // directly.
        mCastorObject.setDSOBJDDefault(new DSOBJDDefault());
    }

    /**
     * Create a new instance of the object wrapper from castor object.
     * 
     * @param castorObject
     *            Castor object, which must contain <code>DSOBJDDefault</code>
     *            object.
     */
    public DSODictionaryDefaultCbImpl(final DSOBJ castorObject) {
        if (castorObject == null || castorObject.getDSOBJDDefault() == null)
            throw new IllegalArgumentException(
                    "DSOBJ must contain DSOBJDDefault");
        // The passed object is held by reference, so edits through this wrapper change the
        // caller's DSOBJ and the reverse.
        mCastorObject = castorObject;
    }

    /**
     * Returns the <code>NID</code> of the dictionary item identified by this
     * <code>DSODictionaryDefault</code> object.
     * 
     * @return <code>NID</code> of the dictionary item, or <code>null</code>
     *         if none is set.
     */
    public NID getDictionaryItemID() {
        // A missing dictionary string and an empty one both read back as null rather than as an
        // NID.
        if (mCastorObject.getDSOBJDDefault().getSzDict() != null
                && mCastorObject.getDSOBJDDefault().getSzDict().length() != 0)
            return NID.createNIDNoThrow(mCastorObject.getDSOBJDDefault()
                    .getSzDict());
        else
            return null;
    }

    /**
     * Sets the <code>NID</code> of the dictionary item identified by this
     * <code>DSODictionaryDefault</code> object.
     * 
     * @param nid
     *            <code>NID</code> of the dictionary item.
     */
    public void setDictionaryItemID(NID nid) {
        mCastorObject.getDSOBJDDefault().setSzDict(nid == null ? null : nid.toString());
    }

    /**
     * Returns the data structure object type.
     */
    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.DDEFAULT;
    }

    public Object getCastorObject() {
        return mCastorObject;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSODictionaryDefault",
                this);

    }
}
