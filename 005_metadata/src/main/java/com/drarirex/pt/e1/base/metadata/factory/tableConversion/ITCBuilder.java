/*
 * Declares the root table-conversion builder. Tables, input tables, columns, formats and
 * properties each come from the sub-builder given by the matching getter, whose product type
 * matches the parameter of the matching add method, and buildRDARecord yields the finished
 * IRDARecord.
 */
package com.drarirex.pt.e1.base.metadata.factory.tableConversion;

import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCOutputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;

public interface ITCBuilder {
    void addColumn(ITCColumn column);
    void addFormat(ITCFormat format);
    void addInputTable(ITCInputTable table);
    void addProperty(ITCProperty property);
    void addTable(ITCTable table);
    IRDARecord buildRDARecord();
    /**
     * Makes an output-table entry for a given table and sequence number, returning it directly
     * instead of through an add method.
     */
    ITCOutputTable buildTCOutputTable(ITCTable table, int sequence);
    ITCColumnBuilder getColumnBuilder();
    ITCFormatBuilder getFormatBuilder();
    ITCInputTableBuilder getInputTableBuilder();
    ITCPropertyBuilder getPropertyBuilder();
    ITCTableBuilder getTableBuilder();
}
