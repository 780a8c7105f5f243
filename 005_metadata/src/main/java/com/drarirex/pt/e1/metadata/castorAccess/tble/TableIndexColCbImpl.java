package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Collection;

/**
 * Wraps a castor IndexColumn so that it can be used as an ITableIndexCol.
 * <ul>
 * <li>A table index column always has a non-null parent ITableIndex.</li>
 * <li>The column alias of the table index column must not be set to null.
 * Other properties, such as order by, are optional and set explicitly.</li>
 * </ul>
 */
public class TableIndexColCbImpl implements ITableIndexCol, ICastorWrapper {

    /**
     * Taken from what a fresh castor IndexColumn reports as its sort order, so the default follows
     * the generated class. It is resolved once, at class load.
     */
    private static final IDDKEYD.OrderBy defaultOrderBy =

        IDDKEYD.OrderBy.getEnumFromLabel((new com.drarirex.pt.e1.metadata.castorAccess.generated.
                                          IndexColumn()).getSortOrder().toString());



    /**
     * arg1 is the parent ITableIndex and arg2 the castor IndexColumn.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory=new AggrCollUtil.WrapperFactory() {

        public Object wrapObject(Object arg1, Object arg2) {
            return new TableIndexColCbImpl((IndexColumn)arg2, (ITableIndex)arg1);
        }

        public String getTypeForInfo() {
            return "Table Index Column";
        }
    };

    //----------------------------------------------------------
    //	Instance fields
    //----------------------------------------------------------

    /**
     * The wrapped castor index column.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn castorIndexCol;

    private ITableIndex myParent;

    //----------------------------------------------------------
    //	Constructors
    //----------------------------------------------------------

    /**
     * Construct a new bean with the given parent.
     */
    public TableIndexColCbImpl(ITableIndex myParent) {

        this(new com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn(), myParent);
    }

    /**
     * Wraps the given castor index column for the given parent index.
     */
    public TableIndexColCbImpl(IndexColumn castorTableCol, ITableIndex tableIndex) {
        castorIndexCol = castorTableCol;
        if (tableIndex == null) {
            throw new IllegalArgumentException("Table index column must have a non-null reference to its parent.");
        }
        this.myParent = tableIndex;
    }


    public void setColumnAlias(com.drarirex.pt.e1.base.metadata.types.NID nid) {
        if (nid == null) {
            throw new IllegalArgumentException("columnDataItem cannot be null.");
        }
        castorIndexCol.setColumnDataItem(nid.toString());
    }


    public String getColumnAlias() {
        return castorIndexCol.getColumnDataItem();
    }

    public IDDKEYD.OrderBy getOrderBy() {
        // An unset sort order is reported as the default.
        if(castorIndexCol.getSortOrder() == null){
            return defaultOrderBy;
        }
        return IDDKEYD.OrderBy.getEnumFromLabel(castorIndexCol.getSortOrder().toString());
    }


    public void setOrderBy(IDDKEYD.OrderBy s) {
        // A null order is ignored and the current sort order is kept.
        if (s != null) {
            SortOrderType sot = SortOrderType.fromValue(s.toString());
            castorIndexCol.setSortOrder(sot);
        }
    }

    /**
     * Unlike setOrderBy, this stores the default order as null, leaving the sort order unset. The
     * test is by reference against defaultOrderBy. A null argument throws NullPointerException.
     */
    public void setSortOrder(IDDKEYD.OrderBy s) {
        if(s != defaultOrderBy)
            castorIndexCol.setSortOrder(SortOrderType.fromValue(s.toString()));
        else
            castorIndexCol.setSortOrder(null);
    }


    // -----------------------------------------------------------------------
    // Methods implemented as part of ICastorWrapper
    // -----------------------------------------------------------------------

    /**
     * Returns the Castor object that this wrapper wraps.
     * @return  the underlying IndexColumn
     */
    public Object getCastorObject() {
        return castorIndexCol;
    }


    public String toString() {
        return ReflectionBasedToStringHelper.toString("ITableIndexCol", this);
    }

    public String getTableName() {
        return myParent.getTableName();
    }

    public void setTableName(com.drarirex.pt.e1.base.metadata.types.NID nid) {
        myParent.setTableName(nid);

    }

    /**
     * The identifier lives on the parent index, so setting it here changes it for all sibling
     * columns.
     */
    public long getIndexIdentifier() {
        return myParent.getIndexIdentifier();
    }

    public void setIndexIdentifier(UnsignedInt ui) {
        myParent.setIndexIdentifier(ui);
    }


    //--- The sequence number cannot be changed here; it follows the position
    //--- of this column in the owning ITableIndex.

    public void setColumnSequence(int i) {
        throw new UnsupportedOperationException("Column sequence must be changed at the ITableIndex level.");
    }

    /**
     * Returns the 1-based position of this object in the parent's columns, matched by identity;
     * the third column yields 3. Each call walks the list, and a column not found in its parent
     * throws Error.
     */
    public int getColumnSequence() {
       //this is a bit of a hack; iterate through the columns
       //of the index and find the position of this object;
        int sequence = 1;
            // Every element of the parent's columns must be a TableIndexColCbImpl; any other type
            // throws ClassCastException.
            for (TableIndexColCbImpl cur : (Collection<TableIndexColCbImpl>) (Collection) myParent.getColumns()) {
                if (cur == this) {
                    return sequence;
                }
                sequence++;
            }
        throw new Error("The index column is not contained in its parent, " + myParent);
    }

}
