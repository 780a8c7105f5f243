package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDTableOLInfo;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Table;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;

import org.exolab.castor.xml.Marshaller;

/**
 *
 * Table Definition
 */
public class TableCbImpl implements ITable, IMarshaler  {
	/**
	 * This provides the ICastorSpecTypeFactory instance for this class.
	 */
	public final static ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
		// Loads a table from marshaled XML read from the reader.
		public IMetaDataObject createMetadataObject( Reader inputStream) throws SerializationException { 
			return new TableCbImpl(inputStream);
		}
	
		public Builder createMetadataBuilder() {
			// The builder starts with no table, so buildTable must be called before anything else.
			return new TableBuilderCbImpl();
		} };			
	
	/** E1Logger for this class. */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(TableCbImpl.class.getName());
	
	/**
	 * castor Table logical wrapper.
	 */
	private Table castorTable;
	
	/**
	 * TableCol logical wrappers for the TableColumn collection in the castor object.
	 * Holder which syncronizes with the castor holder collection.
	 */
	private AggregateCollection aggregateColumns;

	/**
	 * List holding the ITableIndex objects for this table.
	 */
	private AggregateCollection aggregateIndices;
	

	/**
	 * Constructor to be used by builder.
	 */
	public TableCbImpl() {
		castorTable = new Table();
		initialize();
	}
	
	/**
	 * @param castorTable
	 * @throws SerializationException
	 */
	public TableCbImpl(Table castorTable) throws SerializationException {
		this.castorTable = castorTable;
		// initialize has to come first, because wrapCollections fills the collections that
		// initialize creates.
		initialize();
		wrapCollections();
	}

	/**
	 * Wraps the castor column and index collections into the aggregate collections.
	 */
	private void wrapCollections() throws SerializationException {

		// Castor columns and indices are wrapped with this table as parent, so each column can
		// reach the table name and its own position.
		AggrCollUtil.wrapCastorCollection(
				this,
				castorTable.getTableColumnAsReference(),
				this.getTableColumns(), TableColumnCbImpl.wrapperFactory);
		AggrCollUtil.wrapCastorCollection(this, castorTable
				.getTableIndexAsReference(), this.getTableIndices(),
				TableIndexCbImpl.wrapperFactory);
	}

	/**
	 * 
	 * @param inputStream
	 * @throws SerializationException
	 */
	public TableCbImpl(Reader inputStream) throws SerializationException {
		// unmarshal must run first. initialize reads castorTable, which is still null before this
		// call.
		unmarshal(inputStream);
		initialize();
		wrapCollections();
	}	
	
	/**
	 * This method inializes the collection holders for table columns and table
	 * indices.
	 */
	private void initialize() {
		// Both collections start empty and are tied to the castor lists. wrapCollections fills
		// them only for loaded tables.
		aggregateColumns = new AggregateCollection(TableColumnCbImpl.class,
				new ArrayList(), castorTable.getTableColumnAsReference());

		aggregateIndices = new AggregateCollection(TableIndexCbImpl.class,
				new ArrayList(), castorTable.getTableIndexAsReference());

	}

	/**
	 * Reads the castor Table object from the given reader.
	 */
	private void unmarshal(Reader inputStream) throws SerializationException {
		if ( sE1Logger.isDebug() ) {
			sE1Logger.debug(25, "Entering RDASpecCbImpl unmarshal", null, null, null);
		}		
		castorTable = (Table)MarshallingUtility.unmarshalObject(inputStream, Table.class);
		if ( sE1Logger.isDebug() ) {
			sE1Logger.debug(25, "Existing RDASpecCbImpl unmarshal", null, null, null);
		}		
	}
	
	/* 
	 *  (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.IMarshaler#marshal(java.io.Writer)
	 */
	public void marshal( Writer outputStream) throws SerializationException {
		if ( sE1Logger.isDebug() ) {
			sE1Logger.debug(25, "begin TableCbImpl marshal", null, null, null);
		}		
		Marshaller marshaller = MarshallingUtility.getMarshaller(outputStream);
		// Marshals as a full document rather than a fragment, so an XML declaration is written.
		marshaller.setMarshalAsDocument(true);
		// Binds the "et" prefix to the types namespace so the output uses that prefix.
		marshaller.setNamespaceMapping("et","http://erp.example/e1/metadata/v1.0/erptypes");
		MarshallingUtility.marshalObject(castorTable, marshaller);
		if ( sE1Logger.isDebug() ) {
			sE1Logger.debug(25, "end TableCbImpl marshal", null, null, null);
		}		
		
	}

	/**
	 * @param tableID
	 */
	public void setTableName(NID tableID) {
		if (tableID == null) {
			throw new IllegalArgumentException("tableID cannot be null.");
		}
		// Stored as the string form of the NID.
		castorTable.setTableID(tableID.toString());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tble.ITable#getTableName()
	 */
	public String getTableName() {
		return castorTable.getTableID();
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tble.ITable#getSQLTableName()
	 */
	public SQLTableName getSQLTableName() {
		return new SQLTableName(castorTable.getSQLTableName());
	}
	
	/**
	 * @param sqlTableName
	 * @see com.drarirex.pt.e1.base.metadata.tble.ITable#setSQLTableName(SQLTableName)
	 */
	public void setSQLTableName(SQLTableName sqlTableName) {
		if (null == sqlTableName) {
			throw new IllegalArgumentException("sqlTableName cannot be null.");
		}

		castorTable.setSQLTableName(sqlTableName.toString());
	}


	/** @see com.drarirex.pt.e1.base.metadata.tble.ITable#getTableIndices() */
	public Collection getTableIndices() {
		return aggregateIndices;
	}

	/** @see com.drarirex.pt.e1.base.metadata.tble.ITable#getTableColumns() */
	public Collection getTableColumns() {
		return aggregateColumns;
	}			

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.tble.ITable#getOLInfo()
	 */
	public IDDTableOLInfo getOLInfo() {
		throw new UnsupportedOperationException("Need to implement with data access");
	}
	
	/**
	 * This method is provided for convenience.
	 * @return the string value of the class.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return ReflectionBasedToStringHelper.toString("ITable", this);
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getSpecType()
	 */
	public JdeSpecType getSpecType()
	{
		// Always reports the same spec type, whatever the content.
		return JdeSpecType.GLBLTBL;
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getID()
	 */
	public String getID()
	{
		return TypeUtils.getObjectID(this);
	}

}
