/*
 * Builds one table-conversion table at a time. buildTCTable creates a TCTableCbImpl bound to the
 * header formats passed in at construction. addProperty appends properties to that table, and
 * fetchResult returns it, so buildTCTable must be called first.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCPropertyBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCTableBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;

import java.util.List;

class TCTableBuilderCbImpl implements ITCTableBuilder
{
	private TCTableCbImpl tableImpl;
	private TCPropertyBuilderCbImpl propBuilder = new TCPropertyBuilderCbImpl();
	/**
	 * The table resolves format references by their index in this list, so every table built here
	 * shares the same indexing.
	 */
	private List tcHeaderFormats;
	
	TCTableBuilderCbImpl(List tcHeaderFormats)
	{
		this.tcHeaderFormats = tcHeaderFormats;
	}	

	public ITCTable buildTCTable()
	{
		tableImpl = new TCTableCbImpl(tcHeaderFormats);
		return tableImpl;
	}
	
	public ITCPropertyBuilder getPropertyBuilder()
	{
		return propBuilder;
	}

	public void addProperty(ITCProperty prop)
	{
        // Before any buildTCTable call, tableImpl is still null and this throws
        // NullPointerException.
        tableImpl.getProperties().add(prop);
	}
	
	public ITCTable fetchResult()
	{
		return tableImpl;
	}
	
}
