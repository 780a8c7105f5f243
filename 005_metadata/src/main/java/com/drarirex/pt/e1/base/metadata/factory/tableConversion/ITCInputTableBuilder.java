/*
 * Declares a builder of one ITCInputTable that refers to an ITCTable through setTableReference
 * along with an index, can make an ISequenceInfo, and hands out an ICriteriaHeaderBuilder.
 */
package com.drarirex.pt.e1.base.metadata.factory.tableConversion;

import com.drarirex.pt.e1.base.metadata.ISequenceInfo;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;

public interface ITCInputTableBuilder {
    ISequenceInfo buildSequenceInfo();
    ITCInputTable buildTCInputTable();
    ICriteriaHeaderBuilder createHeaderBuilder();
    ITCInputTable fetchResult();
    void setTableReference(ITCTable table, int index);
}
