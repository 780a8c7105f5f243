/*
 * Builder for a cell-criterion record: it stores the record it is given, returns it from
 * buildRDARecord, and createHeaderBuilder gives a builder over the record's embedded criteria
 * header.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDACellCriterion;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBuilderBbImpl;

public class RDACellCriterionBuilderBbImpl extends RDARecordBuilder implements IRDACriterionBuilder
{

    public RDACellCriterionBuilderBbImpl(IRDACellCriterion src)
    {
        setRDARecord(src);
    }
    
    public IRDARecord buildRDARecord()
    {
        return fetchResult();
    }

    private RDACellCriterionBbImpl getRDACellCriterion()
    {
        // The cast requires the stored record to be a RDACellCriterionBbImpl; any other
        // IRDACellCriterion makes createHeaderBuilder throw ClassCastException.
        return (RDACellCriterionBbImpl) fetchResult();
    }
    
    public ICriteriaHeaderBuilder createHeaderBuilder() {
        // The header builder also needs the criteria spec to be a CriteriaHeaderBbImpl.
        return new CriteriaHeaderBuilderBbImpl((CriteriaHeaderBbImpl)getRDACellCriterion().getCriteriaSpec());
    }
    

}
