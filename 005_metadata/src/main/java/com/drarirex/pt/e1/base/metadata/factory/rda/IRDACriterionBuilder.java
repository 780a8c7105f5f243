/*
 * Declares a builder producing an IRDARecord that also hands out an ICriteriaHeaderBuilder.
 */
package com.drarirex.pt.e1.base.metadata.factory.rda;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public interface IRDACriterionBuilder {
    IRDARecord buildRDARecord();
    ICriteriaHeaderBuilder createHeaderBuilder();
}
