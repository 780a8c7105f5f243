/*
 * Walks an iterator of TCTableBbImpl objects that are already laid out. setIterator must be called
 * first. Each buildTCTable call takes the next table, and getPropertyBuilder then points the
 * single shared property builder at that table's properties.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCPropertyBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCTableBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;

import java.util.Iterator;

/**
 * Hands out the tables of a table conversion that is already laid out, one per call.
 */
class TCTableBuilderBbImpl implements ITCTableBuilder
{
    private Iterator myItr;

    private TCTableBbImpl tableImpl;

    private final TCPropertyBuilderBbImpl propBuilder = new TCPropertyBuilderBbImpl();

    public void setIterator(Iterator anIterator)
    {
        myItr = anIterator;
    }

    public ITCTable buildTCTable()
    {
        // Throws NoSuchElementException once the tables run out, and ClassCastException if the
        // iterator yields any other type.
        tableImpl = (TCTableBbImpl) myItr.next();
        return tableImpl;
    }

    public ITCPropertyBuilder getPropertyBuilder()
    {
        // Before the first buildTCTable call, tableImpl is null and this throws
        // NullPointerException.
        propBuilder.setIterator(tableImpl.getProperties().iterator());
        return propBuilder;
    }

    public void addProperty(ITCProperty aProperty)
    {
    }

    public ITCTable fetchResult()
    {
        return tableImpl;
    }
}
