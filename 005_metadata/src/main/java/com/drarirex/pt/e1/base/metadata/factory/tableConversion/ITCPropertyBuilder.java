/*
 * Declares a builder of one ITCProperty that hands out two nested builders, an
 * ICriteriaHeaderBuilder and an ITableBuilder.
 */
package com.drarirex.pt.e1.base.metadata.factory.tableConversion;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tble.ITableBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;

public interface ITCPropertyBuilder {
    ITCProperty buildProperty();
    ICriteriaHeaderBuilder createHeaderBuilder();
    ITableBuilder createTableBuilder();
    ITCProperty fetchResult();
}
