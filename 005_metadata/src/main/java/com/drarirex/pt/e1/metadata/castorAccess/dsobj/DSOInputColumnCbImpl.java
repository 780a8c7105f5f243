package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOInputColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInputColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ whose DSOBJInputColumn part holds the table and data item sequence numbers and an
 * optional Dbref.
 */
public class DSOInputColumnCbImpl implements DSOInputColumn, ICastorWrapper {

    private DSOBJ mCastorObject;

    // This is cached in a class variable to be used in setter method
    private DbrefCbImpl mDbrefCbImpl;

    /**
     * Create new instance of the object wrapper.
     */
    public DSOInputColumnCbImpl() {
        mCastorObject = new DSOBJ();
        mCastorObject.setDSOBJInputColumn(new DSOBJInputColumn());
        // A detached Dbref wrapper exists even though the castor column has no Dbref, so getDBREF
        // never returns null. The Dbref is attached only when setDBREF receives a valid reference.
        mDbrefCbImpl = new DbrefCbImpl(new Dbref());
    }

    /**
     * Create a new instance of the object wrapper from castor object.
     * 
     * @param castorObject
     *            Castor object, which must contain <code>DSOBJInputColumn</code>
     *            object.
     */
    public DSOInputColumnCbImpl(final DSOBJ castorObject) {
        if (castorObject == null || castorObject.getDSOBJInputColumn() == null)
            throw new IllegalArgumentException(
                    "DSOBJ must NOT be null and must contain DSOBJInputColumn");

        // An existing Dbref is wrapped in place, so getDBREF edits it directly. Without one, a
        // detached empty Dbref stands in until setDBREF attaches it.
        this.mCastorObject = castorObject;

        // build up sub objects
        if (mCastorObject.getDSOBJInputColumn().getDbref() != null)
            mDbrefCbImpl = new DbrefCbImpl(mCastorObject.getDSOBJInputColumn()
                    .getDbref());
        else
            mDbrefCbImpl = new DbrefCbImpl(new Dbref());
    }

    /**
     * Gets the table sequence number to which this <code>DSOInputColumn</code>
     * object belongs.
     * 
     * @return The table sequence number to which this <code>DSOInputColumn</code> object
     *         belongs.
     */
    public int getTableSequence() {
        // Sequence numbers pass through unchanged in both directions.
        return mCastorObject.getDSOBJInputColumn().getNTableSeq();
    }

    /**
     * Sets the table sequence number to which this <code>DSOInputColumn</code>
     * object belongs.
     * 
     * @param tableSequence
     *            The table sequence number to which this
     *            <code>DSOInputColumn</code> object belongs.
     */
    public void setTableSequence(final int tableSequence) {
        mCastorObject.getDSOBJInputColumn().setNTableSeq(tableSequence);
    }

    /**
     * Gets the data item sequence number to which this <code>DSOInputColumn</code>
     * object belongs.
     * 
     * @return The data item sequence number to which this <code>DSOInputColumn</code>
     *         object belongs.
     */
    public int getDataItemSequence() {
        return mCastorObject.getDSOBJInputColumn().getNDataItemSeq();
    }

    /**
     * Sets the data item sequence number to which this <code>DSOInputColumn</code>
     * object belongs.
     * 
     * @param dataItemSequence
     *            The data item sequence number to which this
     *            <code>DSOInputColumn</code> object belongs.
     */
    public void setDataItemSequence(final int dataItemSequence) {
        mCastorObject.getDSOBJInputColumn().setNDataItemSeq(dataItemSequence);
    }

    /**
     * Gets the data dictionary-based reference of this input column.
     * 
     * @return The data dictionary-based reference of this input column.
     */
    public IDBREF getDBREF() {
        // Returns the cached wrapper even when the castor column holds no Dbref, so reading it
        // does not show whether one is stored.
        return mDbrefCbImpl;
    }

    /**
     * Sets the data dictionary-based reference of this input column. A
     * <code>null</code> or invalid reference clears it.
     * 
     * @param idbref
     *            The data dictionary-based reference of this input column.
     */
    public void setDBREF(final IDBREF idbref) {
        if (idbref == null || !idbref.isValid()) {
            // Clearing detaches the castor Dbref but leaves the cached wrapper's contents as they
            // were.
            mCastorObject.getDSOBJInputColumn().setDbref(null);
        } else {
            // The cached wrapper is filled through DirectorUtilities.copyDBREFs, and its Dbref is
            // then attached. This also reattaches it after an earlier clear.
            DirectorUtilities.copyDBREFs(getDBREF(), idbref);
            mCastorObject.getDSOBJInputColumn().setDbref(
                    (Dbref) mDbrefCbImpl.getCastorObject());
        }
    }

    public Object getCastorObject() {
        return this.mCastorObject;
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.INPUTCOLUMN;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOInputColumn", this);
    }
}
