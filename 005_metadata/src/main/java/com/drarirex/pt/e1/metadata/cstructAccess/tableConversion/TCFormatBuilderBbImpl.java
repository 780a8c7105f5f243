/*
 * Hands out formats one at a time from a supplied iterator, making the last one taken the current
 * format that the property builder and the criteria header builder work on. setIterator must come
 * first, then buildTCFormat before getPropertyBuilder, createHeaderBuilder or fetchResult.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCFormatBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCPropertyBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBuilderBbImpl;

import java.util.Iterator;

class TCFormatBuilderBbImpl implements ITCFormatBuilder {
    private TCFormatBbImpl formatImpl;
    private Iterator myItr;
    
    private TCPropertyBuilderBbImpl propBuilder = new TCPropertyBuilderBbImpl();
    
    public void setIterator(Iterator inputItr) {
        myItr = inputItr;
    }

    public ITCFormat buildTCFormat() {
        // Each element must be a TCFormatBbImpl or the cast throws ClassCastException; calling
        // past the end throws NoSuchElementException.
        formatImpl = (TCFormatBbImpl)myItr.next();
        return formatImpl;
    }
    
    public ITCPropertyBuilder getPropertyBuilder() {
        // The same property builder is reused, re-pointed at the current format's properties on
        // each call.
        propBuilder.setIterator(formatImpl.getProperties().iterator());
        return propBuilder;
    }

    public void addProperty(ITCProperty property) {
    }

    public ICriteriaHeaderBuilder createHeaderBuilder() {
        return new CriteriaHeaderBuilderBbImpl((CriteriaHeaderBbImpl)formatImpl.getCriteriaHeader());
    }
    
    public ITCFormat fetchResult() {
        return formatImpl;
    }
}
