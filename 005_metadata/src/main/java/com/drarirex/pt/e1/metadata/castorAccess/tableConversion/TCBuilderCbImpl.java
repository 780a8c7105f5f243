package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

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
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCHeader;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCOutputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;

import java.util.List;

/**
 * This class builds all the various ITCBuilder aggregations that are part of the full
 * ITCBuilder object. It delegates the building of these out to the appropriate
 * sub builders. This also fetches the appropriate ITCHeader object from
 * the RDARecordBuilder base class.
 *
 */
public class TCBuilderCbImpl extends RDARecordBuilder implements ITCBuilder {
	
	/**
	 * These three builders need nothing from the header, so they are created once and kept across
	 * buildRDARecord calls.
	 */
	private TCColumnBuilderCbImpl colBuilder = new TCColumnBuilderCbImpl();
	/**
	 * Set only by buildRDARecord, because it must be bound to the lists of the header just built.
	 * It is null until then.
	 */
	private TCFormatBuilderCbImpl formatBuilder;
	private TCTableBuilderCbImpl tableBuilder;
	private TCInputTableBuilderCbImpl inputTableBuilder = new TCInputTableBuilderCbImpl();
	private TCPropertyBuilderCbImpl propertyBuilder = new TCPropertyBuilderCbImpl();

	/**
	 * Builds the top level TCHeaderCbImpl object itself.
	 */
	public IRDARecord buildRDARecord() {
		// Every get and add method below works on the header created here, so buildRDARecord must
		// run first. Calling it again replaces the header this builder works on.
		this.setRDARecord(new TCHeaderCbImpl());
		
		// The format builder receives the header's data column list, so formats built later look
		// up their stored column indexes in the header's columns.
		formatBuilder = new TCFormatBuilderCbImpl((List) getTCHeader().getDataColumns());
		// The table builder is likewise bound to this header's table format list.
		tableBuilder = new TCTableBuilderCbImpl((List) getTCHeader().getTableFormats());

		return this.fetchResult();
	}

	/**
	 * @return The ITCHeader object.
	 */
	private ITCHeader getTCHeader() {
		return (ITCHeader) this.fetchResult();
	}

	
	/**
	 * @return The ITCColumnBuilder used to build columns other than the ones added
	 *         to this builder in the add methods.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder#getColumnBuilder()
	 */
	public ITCColumnBuilder getColumnBuilder() {
		return colBuilder;
	}

	/**
	 * @param column An ITCColumn that should be added to the ITCBuilder object.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder#addColumn(com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn)
	 */
	public void addColumn(ITCColumn column) {
		// A column's position in this list is the index that formats store for it. Append order
		// therefore matters, and reordering columns after formats reference them changes what
		// those references point to.
		getTCHeader().getDataColumns().add(column);
	}

	/**
	 * @return The ITCTableBuilder object used to build ITCTable objects other than the
	 *         ones added to the builder in the add methods.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder#getTableBuilder()
	 */
	public ITCTableBuilder getTableBuilder() {
		return tableBuilder;
	}

	/**
	 * @param table An ITCTable object that should be added to the ITCBuilder object.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder#addTable(com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable)
	 */
	public void addTable(ITCTable table) {
		getTCHeader().getTables().add(table);
	}

	/**
	 * @return The ITCFormatBuilder used to build the associated ITC elements.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder#getFormatBuilder()
	 */
	public ITCFormatBuilder getFormatBuilder() {
		return formatBuilder;
	}

	/**
	 * @param format The fully built ITCFormat object to add to the ITCBuilder object.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder#addFormat(com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat)
	 */
	public void addFormat(ITCFormat format) {
		getTCHeader().getTableFormats().add(format);
	}
	
	/**
	 * @return The ITCInputTableBuilder used to build the associated ITC elements.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder#getInputTableBuilder()
	 */
	public ITCInputTableBuilder getInputTableBuilder() {
		return inputTableBuilder;
	}

	/**
	 * @param table The built ITCInputTable object to add to the ITCBuilder object.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder#addInputTable(com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable)
	 */
	public void addInputTable(ITCInputTable table) {
		getTCHeader().getInputTables().add(table);
	}

	/**
	 * @param table
	 * @param sequence
	 * @return ITCOutputTable
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder#buildTCOutputTable(com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable, int)
	 */
	public ITCOutputTable buildTCOutputTable(ITCTable table, int sequence) {
		// The table must be a TCTableCbImpl, or the cast throws ClassCastException. The output
		// table is added to the header at once, so each call adds a new entry, even for the same
		// table and sequence.
		ITCOutputTable ot = new TCOutputTableCbImpl((TCTableCbImpl) table, sequence);
		getTCHeader().getOutputTables().add(ot);

		return ot;
	}

	/**
	 * @return The ITCPropertyBuilder used to build the associated ITC elements.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder#getPropertyBuilder()
	 */
	public ITCPropertyBuilder getPropertyBuilder() {
		return propertyBuilder;
	}

	/**
	 * @param property The fully built ITCProperty object to add to the ITCBuilder object.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCBuilder#addProperty(com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty)
	 */
	public void addProperty(ITCProperty property) {
		getTCHeader().getProperties().add(property);
	}

}
