/*
 * Declares a builder of one ITCFormat that takes ITCProperty values like the column builder and
 * also hands out an ICriteriaHeaderBuilder.
 */
package com.drarirex.pt.e1.base.metadata.factory.tableConversion;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;

public interface ITCFormatBuilder {
    void addProperty(ITCProperty property);
    ITCFormat buildTCFormat();
    ICriteriaHeaderBuilder createHeaderBuilder();
    ITCFormat fetchResult();
    ITCPropertyBuilder getPropertyBuilder();
}
