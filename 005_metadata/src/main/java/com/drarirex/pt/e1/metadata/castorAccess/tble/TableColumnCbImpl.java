package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dictionary.DDictCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Iterator;

/**
 * This class implements the complexity of the NID - local to table column implementation.
 * It provides the actual table columnData information, while deferring dateItem specific info to the
 * implemenation of IDDDictItem object exposed via getter.
 * 
 * 
 */
public class TableColumnCbImpl implements ITableColumn, ICastorWrapper {
	/**
	 * Used to create wrapper objects of this type during castor wrapper object collection initialization.
	 */
	static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory() { 
	
			public Object wrapObject(Object parent, Object child)
			{
				// The parent is the owning table. The column keeps it to get the table name and
				// its own sequence.
				return new TableColumnCbImpl((TableColumn)child, (ITable)parent); 
			}
		
			public String getTypeForInfo() {
				return "Table Column";
			}
		};	
	
	/**
	 * Castor TableColumn logical wrapper.
	 */
	private TableColumn castorTableCol;	
	
	/**
	 * Metadata access object for this tableColumn -- DataItem element in castor.
	 */
	private DDictCbImpl ddict;
	
	/**
	 * The parent of this TableColumn, used to retrieve the table name and sequence number.
	 */
	private ITable myParent;
		
	/**
	 * constructor used for builder; creates a new castor TableColumn.
	 */
	public TableColumnCbImpl(ITable myParent)
	{
		// Starts from a new castor column. The other constructor gives it an empty DataItem.
		this(new TableColumn(), myParent);
	}
	
	/**
	 * Constructor that should be used after parent is created and castor object is populated with DataItem element.
	 * @param castorTC
	 * @param myParent
	 */
	public TableColumnCbImpl(TableColumn castorTC,
							ITable myParent)
	{
		castorTableCol = castorTC;
		// Ensures a DataItem exists, so ddict and setColumnAlias never work on a missing one.
		if (castorTableCol.getDataItem() == null)
		{
			castorTableCol.setDataItem(new DataItem());
		}
		ddict = new DDictCbImpl(castorTableCol.getDataItem());
		// Checked only after the DataItem is attached. A call rejected here may already have added
		// a DataItem to castorTC.
		if (myParent == null) throw new IllegalArgumentException("Table column must have a non-null reference to its parent.");
		this.myParent = myParent;
	}

	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#getColumnName() */
	public String getColumnName() {
		return castorTableCol.getSQLColumnName();
	}

	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#setColumnName(com.drarirex.pt.e1.base.metadata.tble.ITableColumn.SQLColumnName) */
	public void setColumnName(SQLColumnName sqlColName) {
		if (sqlColName == null) throw new IllegalArgumentException("sqlColName cannot be null.");
		castorTableCol.setSQLColumnName(sqlColName.toString());
	}


	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#isSpecial() */
	public boolean isSpecial() {
		return castorTableCol.getIsSpecial();
	}

	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#setSpecial(boolean) */
	public void setSpecial(boolean special) {
		castorTableCol.setIsSpecial(special);
		// False is stored by deleting the value, so the flag is left out of the output instead of
		// being written as false.
		if (special == false)
		{
			castorTableCol.deleteIsSpecial();
		}
	}

	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#hasSecurity() */
	public boolean hasSecurity() {
		return castorTableCol.getHasSecurity();
	}

	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#setSecurity(boolean) */
	public void setSecurity(boolean securityExists) {
		castorTableCol.setHasSecurity(securityExists);
		if (securityExists == false)
		{
			// Same rule as setSpecial: false clears the value rather than storing false.
			castorTableCol.deleteHasSecurity();
		}
	}
	
	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#getDDict() */
	public IDDictSetter getDDict() {
		return ddict;
	}

	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#getTableName() */
	public String getTableName() {
		return myParent.getTableName();
	}

	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#getColumnAlias() */
	public String getColumnAlias() {
		// The alias is the data dictionary name of this column's DataItem.
		return getDDict().getDictName().toString();
	}

	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#getSequenceNumber() */
	public int getSequenceNumber() {
		//	Right now this is not a persisted value on the castor object,
		//	just a default collection obj property, in the parent holder object.
		//	We go through the parent's collection until we find exact reference.
		//	If not found throw an error
		int seqctir=1;
		// The sequence is the 1-based position, found by identity, in the parent's column list.
		// The third column returns 3. The cost grows with the number of columns.
		Iterator iterTbleColumn = myParent.getTableColumns().iterator();
		while(iterTbleColumn.hasNext())
		{
			// Every element of the parent's columns must be a TableColumnCbImpl, or this cast
			// fails.
			TableColumnCbImpl curTblColumn=(TableColumnCbImpl)iterTbleColumn.next();
			if (curTblColumn==this) 
			{
				return seqctir;
			}
			seqctir++;
		}
		
		// Reached only when this column is not in its parent's collection.
		throw new Error("The column is not contained in its parent, " + myParent);
	}

	/** 
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject() {
		return castorTableCol;
	}
	
	/**
	 * @return the string value of the class.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return ReflectionBasedToStringHelper.toString("ITableColumn", this);
	}
	
	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#setTableName(NID) */
	public void setTableName(NID tableName)
	{
		// Renames the parent table, which changes the table name seen by every column.
		myParent.setTableName(tableName);
	}

	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#setColumnAlias(NID) */
	public void setColumnAlias(NID elementID) 
	{
		// elementID must not be null. The alias is written into the DataItem.
		castorTableCol.getDataItem().setAlias(elementID.toString());
	}

	public void setColumnName(String columnName)
	{
		castorTableCol.setSQLColumnName(columnName);
	}	
	
	/** @see com.drarirex.pt.e1.base.metadata.tble.ITableColumn#setSequenceNumber(short) */
	public void setSequenceNumber(short sequenceNumber) {
		// Order comes from position in the parent's column list, so change the order there.
		throw new UnsupportedOperationException("Column sequence must be changed at the ITable level.");
	}
}
