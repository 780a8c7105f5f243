package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCColumnBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCFormatBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCInputTableBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCPropertyBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCTableBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCOutputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;

import java.util.Iterator;

/**
 * ITCBuilder implementation for ByteBuffer impl.
 */
public class TCBuilderBbImpl extends RDARecordBuilder implements ITCBuilder
{
	/**
	 * Builder to be used by this class.
	 */
	private TCColumnBuilderBbImpl colBuilder = new TCColumnBuilderBbImpl();

	/**
	 * Builder to be used by this class.
	 */
	private TCFormatBuilderBbImpl formatBuilder = new TCFormatBuilderBbImpl();

	/**
	 * Builder to be used by this class.
	 */
	private TCTableBuilderBbImpl tableBuilder = new TCTableBuilderBbImpl();

	/**
	 * Builder to be used by this class.
	 */
	private TCInputTableBuilderBbImpl inputTableBuilder =
		new TCInputTableBuilderBbImpl();

	/**
	 * Builder to be used by this class.
	 */
	private TCPropertyBuilderBbImpl propertyBuilder =
		new TCPropertyBuilderBbImpl();

	/**
	 * Read by buildTCOutputTable. It is created once in the constructor and never reset, so output
	 * tables are handed out only once.
	 */
	private Iterator outputTableItr;

	/**
	 * Constructor.
	 * @param header the TC header bytebuffer impl.
	 */
	public TCBuilderBbImpl(TCHeaderBbImpl header)
	{
		// The header must be set first, because getTCHeader casts the stored record.
		super.setRDARecord(header);
		// This builder creates nothing new. Every get*Builder and build* call returns the header's
		// existing wrappers in stored order, and the add* methods do nothing.
		outputTableItr = getTCHeader().getOutputTables().iterator();
	}

	/**
	 * Finish the building process, and get the MetaDataObject.
	 * @return RDARecord object.
	 */
	public IRDARecord buildRDARecord()
	{
		return fetchResult();
	}

	// 
	// functions for internal use
	///////////////////////////////////////////////////////////////////

	/**
	 * Get the instance of ITCHeader objects.
	 * @return the TC header
	 */
	private TCHeaderBbImpl getTCHeader()
	{
		// Throws ClassCastException if the stored record is not a TCHeaderBbImpl.
		return (TCHeaderBbImpl) fetchResult();
	}

	// 
	// functions for ITCColumnBuilder and generator.
	///////////////////////////////////////////////////////////////////
	/**
	* Get the instance of ITCColumn builder
	* @return ITCColumnBuilder
	*/
	public ITCColumnBuilder getColumnBuilder()
	{
		// A new iterator on every call, so asking for the builder again restarts from the first
		// column.
		colBuilder.setIterator(getTCHeader().getDataColumns().iterator());
		return colBuilder;
	}
	/**
	* Add ITCColumn object
	* @param col the ITCColumn object.
	*/
	public void addColumn(ITCColumn col)
	{
	}
	// 
	// functions for ITCTableBuilder and generator.
	///////////////////////////////////////////////////////////////////

	/**
	 * Get the instance of ITCTable builder
	 * @return ITCTableBuilder
	 */
	public ITCTableBuilder getTableBuilder()
	{
		tableBuilder.setIterator(getTCHeader().getTables().iterator());
		return tableBuilder;
	}

	/**
	 * Add ITCTable object
	 * @param table the ITCTable object.
	 */
	public void addTable(ITCTable table)
	{
	}

	//
	// Methods for ITCFormatBuilder.
	///////////////////////////////////////////////////////////////////

	/**
	 * Get the instance of ITCFormat builder
	 * @return ITCFormatBuilder
	 */
	public ITCFormatBuilder getFormatBuilder()
	{
		formatBuilder.setIterator(getTCHeader().getTableFormats().iterator());
		return formatBuilder;
	}

	/**
	 * Add ITCFormat object
	 * @param format the ITCFormat object.
	 */
	public void addFormat(ITCFormat format)
	{
	}

	///////////////////////////////////////////////////////////
	//
	//  Input table building
	//
	///////////////////////////////////////////////////////////

	/**
	 * Get the instance of ITCInputTable builder
	 * @return ITCInputTableBuilder
	 */
	public ITCInputTableBuilder getInputTableBuilder()
	{
		inputTableBuilder.setIterator(
			getTCHeader().getInputTables().iterator());
		return inputTableBuilder;
	}

	/**
	 * Add ITCInputTable object
	 * @param table the ITCInputTable object.
	 */
	public void addInputTable(ITCInputTable table)
	{
	}

	/**
	 * Returns the next ITCOutputTable of the header.
	 * The arguments are not used.
	 *
	 * @param table ITCTable object used to build the ITCOutputTable.
	 * @param order the order in which this ITCOutputTable will appear in
	 * 			the final ITCFormat object.
	 * @return ITCOutputTable.
	 */
	public ITCOutputTable buildTCOutputTable(ITCTable table, int order)
	{
		// The arguments are ignored. Calling this more times than there are output tables throws
		// NoSuchElementException.
		ITCOutputTable result = (ITCOutputTable) outputTableItr.next();
		return result;
	}

	/**
	 * Get the instance of ITCProperty builder
	 * @return ITCPropertyBuilder
	 */
	public ITCPropertyBuilder getPropertyBuilder()
	{
		propertyBuilder.setIterator(getTCHeader().getProperties().iterator());
		return propertyBuilder;
	}

	/**
	 * Add ITCProperty object
	 * @param prop the ITCProperty object.
	 */
	public void addProperty(ITCProperty prop)
	{
	}
}
