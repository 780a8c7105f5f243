/*
 * Builds one ITCInputTable in a fixed order: setTableReference first, then buildTCInputTable,
 * after which buildSequenceInfo, createHeaderBuilder and fetchResult all work on the same input
 * instance. Calling the later methods before buildTCInputTable leaves input null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.ISequenceInfo;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCInputTableBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.SequenceInfoCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ColumnSequence;

/**
 * 
 * A Castor Builder wrapper implementation of the ITCInputTableBuilderinterface.
 *
 * This interface is a builderable builder of an ITCInputTable.
 *
 * @see ITCInputTableBuilder
 * @see ITCInputTable
 */
 class TCInputTableBuilderCbImpl
	 implements ITCInputTableBuilder 
{
    private TCTableCbImpl 	      tableRef;
    private int 		      tableIndex;
    private TCInputTableCbImpl input;
    
    // setTableReference()
    public void setTableReference(ITCTable table, int index)
    {
	// The cast requires the table to be a TCTableCbImpl, and the index is stored as given without
	// a range check.
	tableRef   = (TCTableCbImpl)table;
	tableIndex = index;
    }


    // buildTCInputTable()
    public ITCInputTable buildTCInputTable()
    {
	// Throws IllegalArgumentException if setTableReference was never called, because tableRef is
	// still null; calling it again replaces the earlier result.
	input = new TCInputTableCbImpl(tableRef, tableIndex);
	return input;
    }
	

    // buildSequenceInfo()
    public ISequenceInfo buildSequenceInfo()
    {
	SequenceInfoCbImpl rc = 
	    new SequenceInfoCbImpl(new ColumnSequence());
	// Adding to the live sequencing collection also links the new empty ColumnSequence into the
	// input table's Castor data.
	input.getSequencing().add(rc);
	return rc;
    }


    // createHeaderBuilder()
    public ICriteriaHeaderBuilder createHeaderBuilder()
    {
	// The header is null until createCriteriaHeader has been called on the input table.
	return new CriteriaHeaderBuilderCbImpl(
	    (CriteriaHeaderCbImpl)input.getCriteriaHeader());
    }

	
    // fetchResult()
    public  ITCInputTable  fetchResult()
    {
	return input;
    }
}
