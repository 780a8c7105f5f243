/*
 * Builder for a column-criterion record: it keeps the given record, returns it from
 * buildRDARecord, and makes a header builder over its embedded criteria header.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAColumnCriterion;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBuilderBbImpl;

public class RDAColumnCriterionBuilderBbImpl extends RDARecordBuilder implements IRDACriterionBuilder
{

    public RDAColumnCriterionBuilderBbImpl(IRDAColumnCriterion src)
    {
        setRDARecord(src);
    }
    
    public IRDARecord buildRDARecord()
    {
        // Unlike the cell builder, the cast happens here too, so building needs the stored record
        // to be a RDAColumnCriterionBbImpl, or it throws ClassCastException.
        return (RDAColumnCriterionBbImpl) fetchResult();
    }

    private RDAColumnCriterionBbImpl getRDAColumnCriterion()
    {
        return (RDAColumnCriterionBbImpl) fetchResult();
    }
    
    public ICriteriaHeaderBuilder createHeaderBuilder() {
        // The criteria spec must be a CriteriaHeaderBbImpl for this cast to succeed.
        return new CriteriaHeaderBuilderBbImpl((CriteriaHeaderBbImpl)getRDAColumnCriterion().getCriteriaSpec());
    }

}
