/*
 * Adapts a generated castor TableIndex to the ITableIndex interface. Each wrapper holds the castor
 * object, its parent table and an aggregate collection that pairs column wrappers with the castor
 * index-column list. Table name reads and writes go to the parent table, while the identifier,
 * description and the primary and unique flags are read from and written to the castor object. A
 * static factory lets generic wrapping code build an instance from a parent and a castor index.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Wraps a castor TableIndex so that it can be used as an ITableIndex.
 * <ul>
 * <li>A table index always has a non-null parent ITable.</li>
 * <li>The description of the table index must not be set to null.
 * Other properties, such as is primary, are optional and set explicitly.</li>
 * </ul>
 */
@SuppressWarnings("cast")
public class TableIndexCbImpl implements ITableIndex, ICastorWrapper {

    /**
     * Shared by all instances. arg1 must be the parent ITable and arg2 the castor TableIndex;
     * other types fail with a ClassCastException.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory=new AggrCollUtil.WrapperFactory() {

        public Object wrapObject(Object arg1, Object arg2) throws

            SerializationException {
            return new TableIndexCbImpl((TableIndex)arg2, (ITable)arg1);
        }

        public String getTypeForInfo() {
            return "Table Index";
        }
    };


    //----------------------------------------------------------
    //	Instance fields
    //----------------------------------------------------------

    /**
     * The wrapped castor table index.
     */
    private TableIndex castorTableIndex;

    /**
     * Built over the castor index-column list, so the order of column wrappers is what
     * TableIndexColCbImpl uses to compute each column's sequence.
     */
    private AggregateCollection aggregateIndexCols;

    private ITable myParent;

    //----------------------------------------------------------
    //	Constructors
    //----------------------------------------------------------

    /**
     * Builds a new, empty table index for the given parent table.
     */
    public TableIndexCbImpl(ITable myParent) {

        // Assigned before initialize, which reads this object's index-column reference.
        this.castorTableIndex = new TableIndex();
        initialize(myParent);
    }

    /**
     * Construct table index bean around the given castor table index,
     * wrapping its index columns.
     */
    public TableIndexCbImpl(TableIndex castorTableIndex,
                            ITable tparent) throws
        SerializationException {

        this.castorTableIndex = castorTableIndex;
        initialize(tparent);

        // Must follow initialize, because getColumns() returns the collection that initialize
        // creates. Each castor column is wrapped by the column factory, with this index as its
        // parent.
        AggrCollUtil.wrapCastorCollection(this,
                                              castorTableIndex.getIndexColumnAsReference(),
                                              getColumns(),
                                              TableIndexColCbImpl.wrapperFactory);


    }

    /**
     * Both constructors call this after castorTableIndex is set. A null parent is rejected before
     * any field is assigned.
     */
    private void initialize(ITable tparent) {

        if (tparent == null) {
            throw new IllegalArgumentException("Table index must have a non-null reference to its parent.");
        }
        this.myParent = tparent;
        aggregateIndexCols =
                new AggregateCollection(TableIndexColCbImpl.class, new ArrayList(),
                                        castorTableIndex.getIndexColumnAsReference());
    }

    public Collection getColumns() {
        return aggregateIndexCols;
    }

    public Object getCastorObject() {
        return castorTableIndex;
    }

    public String getTableName() {
        // Has no name of its own; it delegates to the parent table, so renaming the table changes
        // what every index reports.
        return myParent.getTableName();
    }

    public long getIndexIdentifier() {
        return castorTableIndex.getID();
    }

    public void setIndexIdentifier(UnsignedInt ui) {
        // A null argument throws a NullPointerException here.
        castorTableIndex.setID(ui.toLong());
    }

    public String getDescription() {
        return castorTableIndex.getDescription();
    }

    public void setDescription(IDDKEYH.IndexDescription desc) {
        if (desc == null) {
            throw new IllegalArgumentException("desc cannot be null.");
        }
        castorTableIndex.setDescription(desc.toString());
    }


    public boolean isPrimary() {
        return castorTableIndex.getIsPrimary();
    }

    public void setPrimary(boolean primary) {
        castorTableIndex.setIsPrimary(primary);
        // When false, castor's delete clears the stored flag, so the attribute is left unset
        // rather than kept as an explicit false.
        if (!primary) {
            castorTableIndex.deleteIsPrimary();
        }
    }

    public boolean isUnique() {
        return castorTableIndex.getIsUnique();
    }

    public void setUnique(boolean unique) {
        castorTableIndex.setIsUnique(unique);
        if (!unique) {
            castorTableIndex.deleteIsUnique();
        }
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("ITableIndex", this);
    }

    public void setTableName(com.drarirex.pt.e1.base.metadata.types.NID nid) {
        // Renames the parent table itself, which affects every other index of that table.
        myParent.setTableName(nid);

    }
}
