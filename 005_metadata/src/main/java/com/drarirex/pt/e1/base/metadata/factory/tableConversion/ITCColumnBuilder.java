/*
 * Declares a builder of one ITCColumn that takes ITCProperty values, of the kind its own
 * ITCPropertyBuilder makes.
 */
package com.drarirex.pt.e1.base.metadata.factory.tableConversion;

import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;

public interface ITCColumnBuilder {
    void addProperty(ITCProperty property);
    ITCColumn buildTCColumn();
    ITCColumn fetchResult();
    ITCPropertyBuilder getPropertyBuilder();
}
