/*
 * Declares a builder of one ITCTable that takes ITCProperty values, of the kind its own
 * ITCPropertyBuilder makes.
 */
package com.drarirex.pt.e1.base.metadata.factory.tableConversion;

import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;

public interface ITCTableBuilder {
    void addProperty(ITCProperty prop);
    ITCTable buildTCTable();
    ITCTable fetchResult();
    ITCPropertyBuilder getPropertyBuilder();
}
