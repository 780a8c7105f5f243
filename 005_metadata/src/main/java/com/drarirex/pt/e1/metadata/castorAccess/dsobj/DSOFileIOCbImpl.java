package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSOBJFileIONTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ whose DSOBJFileIO part holds the I/O type and the business object name. The
 * accessors assume that part is present.
 */
public class DSOFileIOCbImpl implements DSOFileIO, ICastorWrapper {

    private DSOBJ mCastorObject;

    /**
     * Create new instance of the object wrapper.
     */
    public DSOFileIOCbImpl() {
        mCastorObject = new DSOBJ();
        // The DSOBJFileIO part is created here because the getters and setters dereference it
        // without checking.
        mCastorObject.setDSOBJFileIO(new DSOBJFileIO());
    }

    /**
     * Create a new instance of the object wrapper from castor object.
     * 
     * @param castorObject
     *            Castor object, which must contain <code>DSOBJFileIO</code>
     *            object.
     */
    public DSOFileIOCbImpl(final DSOBJ castorObject) {
        if (castorObject == null || castorObject.getDSOBJFileIO() == null)
            throw new IllegalArgumentException("DSOBJ must contain DSOBJFileIO");
        // Held by reference, so this wrapper edits the caller's DSOBJ.
        mCastorObject = castorObject;
    }

    /**
     * Gets the type of I/O operation to perform for the file identified by this
     * <code>DSOFileIO</code> object.
     * 
     * @return File I/O type for this <code>DSOFileIO</code> object.
     */
    public FileIOType getType() {
        // FileIOType and DSOBJFileIONTypeType are matched by their string labels in both
        // directions, so both must define the same labels.
        return FileIOType.getEnumFromLabel(mCastorObject.getDSOBJFileIO()
                .getNType().toString());
    }

    /**
     * Sets the type of I/O operation to perform for the file identified by this
     * <code>DSOFileIO</code> object.
     * 
     * @param type
     *            File I/O operation type for this <code>DSOFileIO</code> object.
     */
    public void setType(final FileIOType type) {
        mCastorObject.getDSOBJFileIO().setNType(
                DSOBJFileIONTypeType.fromValue(type.toString()));
    }

    /**
     * Gets the <code>NID</code> of the business object to perform I/O
     * operations on.
     * 
     * @return The <code>NID</code> of the business object to perform I/O
     *         operations on, or <code>null</code> if none is set.
     */
    public NID getName() {
        // An absent or empty name reads back as null instead of an NID.
        if (mCastorObject.getDSOBJFileIO().getName() != null
                && mCastorObject.getDSOBJFileIO().getName().length() != 0)
            return NID
                    .createNIDNoThrow(mCastorObject.getDSOBJFileIO().getName());
        else
            return null;
    }

    /**
     * Sets the <code>NID</code> of the business object to perform I/O
     * operations on.
     * 
     * @param name
     *            The <code>NID</code> of the business object to perform I/O
     *            operations on.
     */
    public void setName(final NID name) {
        // Stored as the NID's string form, which getName parses back with createNIDNoThrow.
        mCastorObject.getDSOBJFileIO().setName(name.toString());
    }

    /**
     * Returns the data structure object type.
     */
    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.FILEIO;
    }

    public Object getCastorObject() {
        return mCastorObject;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOFileIO", this);
    }
}
