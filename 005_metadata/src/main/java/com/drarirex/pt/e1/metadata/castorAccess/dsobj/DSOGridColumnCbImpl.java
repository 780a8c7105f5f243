package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOGridColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridBuffColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumnType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJQBEGridColumn;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * One wrapper serves three record types: grid, QBE and grid buffer columns. All three castor parts
 * share DSOBJGridColumnType, so the accessors work on castorGridCol and only type tells them
 * apart.
 */
public class DSOGridColumnCbImpl implements DSOGridColumn, ICastorWrapper {

    private DSOBJ mCastorObject;

    /**
     * Fixed at construction and returned by getDSOType. It must match the part of mCastorObject
     * that castorGridCol points to.
     */
    private DataStructObject.DataStructObjectRecordType type;
    private DSOBJGridColumnType castorGridCol;

    /**
     * Create new instance of the object wrapper for the given grid column
     * type.
     */
    public DSOGridColumnCbImpl(DataStructObject.DataStructObjectRecordType type) {
        this.type = type;
        mCastorObject = new DSOBJ();
        // Only these three record types are accepted. Any other type throws, and no castor part is
        // chosen.
        if (type == DataStructObject.DataStructObjectRecordType.GRIDCOLUMN) {
            mCastorObject.setDSOBJGridColumn(new DSOBJGridColumn());
            this.castorGridCol = mCastorObject.getDSOBJGridColumn();
        } else if (type == DataStructObject.DataStructObjectRecordType.QBECOLUMN) {
            mCastorObject.setDSOBJQBEGridColumn(new DSOBJQBEGridColumn());
            this.castorGridCol = mCastorObject.getDSOBJQBEGridColumn();
        } else if (type == DataStructObject.DataStructObjectRecordType.GRIDBUFCOLUMN) {
            mCastorObject.setDSOBJGridBuffColumn(new DSOBJGridBuffColumn());
            this.castorGridCol = mCastorObject.getDSOBJGridBuffColumn();
        } else
            throw new IllegalArgumentException(
                    "DSOGridColumnCbImpl does not support the type, " + type);
    }

    /**
     * Create a new instance of the object wrapper from castor object.
     * 
     * @param castorObject
     *            Castor object, which must contain a grid, QBE or grid buffer
     *            column object.
     */
    public DSOGridColumnCbImpl(DSOBJ castorObject) {
        // A null DSOBJ is rejected here. A DSOBJ with none of the three column parts is rejected
        // below.
        if (castorObject == null)
            throw new IllegalArgumentException(
                    "DSOBJ must contain DSOBJGridColumn");
        mCastorObject = castorObject;

        // The first non-null part wins, checked in the order grid, QBE, grid buffer. A DSOBJ with
        // several parts set is treated as the first one found.
        if (mCastorObject.getDSOBJGridColumn() != null) {
            this.type = DataStructObject.DataStructObjectRecordType.GRIDCOLUMN;
            this.castorGridCol = mCastorObject.getDSOBJGridColumn();
        } else if (mCastorObject.getDSOBJQBEGridColumn() != null) {
            this.type = DataStructObject.DataStructObjectRecordType.QBECOLUMN;
            this.castorGridCol = mCastorObject.getDSOBJQBEGridColumn();
        } else if (mCastorObject.getDSOBJGridBuffColumn() != null) {
            this.type = DataStructObject.DataStructObjectRecordType.GRIDBUFCOLUMN;
            this.castorGridCol = mCastorObject.getDSOBJGridBuffColumn();
        } else
            throw new IllegalArgumentException(
                    "Unknown castor object passed to this method.");
    }

    /**
     * Returns the view <code>NID</code> to which this grid column belongs.
     * 
     * @return The view <code>NID</code> to which this grid column belongs, or
     *         <code>null</code> if none is set.
     */
    public NID getView() {
        // An absent or empty view string reads back as null rather than as an NID.
        if (castorGridCol.getSzView() != null
                && castorGridCol.getSzView().length() != 0)
            return NID.createNIDNoThrow(castorGridCol.getSzView());
        else
            return null;
    }

    /**
     * Sets the view <code>NID</code> to which this grid column belongs.
     * 
     * @param view
     *            The view <code>NID</code> to which this grid column belongs.
     */
    public void setView(NID view) {
        // A null view clears the stored string, so getView returns null afterwards.
        if (view != null)
            castorGridCol.setSzView(view.toString());
        else
            castorGridCol.setSzView(null);
    }

    /**
     * Gets the grid ID to which this grid column belongs.
     * 
     * @return the grid ID to which this grid column belongs.
     */
    public UnsignedInt getGridID() {
        // IDs are stored as the long from UnsignedInt.toLong() and rewrapped in a new UnsignedInt
        // on each read.
        return new UnsignedInt(castorGridCol.getIdGrid());
    }

    /**
     * Set the grid ID to which this grid column belongs.
     * 
     * @param gridID
     *            the grid ID to which this grid column belongs.
     */
    public void setGridID(UnsignedInt gridID) {
        castorGridCol.setIdGrid(gridID.toLong());
    }

    /**
     * Gets the object ID of this grid column.
     * 
     * @return The object ID of this grid column.
     */
    public UnsignedInt getGridColumnID() {
        return new UnsignedInt(castorGridCol.getIdObject());
    }

    /**
     * Sets the object ID of this grid column.
     * 
     * @param gridColumnID
     *            The object ID of this grid column.
     */
    public void setGridColumnID(UnsignedInt gridColumnID) {
        castorGridCol.setIdObject(gridColumnID.toLong());
    }

    public Object getCastorObject() {
        return mCastorObject;
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return type;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOGridColumn type : "
                + type, this);
    }
}
