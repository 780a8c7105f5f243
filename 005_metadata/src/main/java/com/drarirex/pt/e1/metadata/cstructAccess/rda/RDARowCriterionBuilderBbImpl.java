/*
 * Holds a row criterion and hands out a header builder that works directly on the criterion's
 * embedded criteria structure. buildRDARecord and createHeaderBuilder both cast the held record,
 * so it must be an RDARowCriterionBbImpl or a ClassCastException follows.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARowCriterion;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBuilderBbImpl;

public class RDARowCriterionBuilderBbImpl extends RDARecordBuilder implements IRDACriterionBuilder {

    public RDARowCriterionBuilderBbImpl(final IRDARowCriterion pRDARowCriterion) {
        setRDARecord(pRDARowCriterion);
    }
    
    /**
     * Returns the row criterion held by this builder.
     */
    public IRDARecord buildRDARecord() {
        return (RDARowCriterionBbImpl)fetchResult();
    }

    private RDARowCriterionBbImpl getRDARowCriterion() {
        return (RDARowCriterionBbImpl)fetchResult();
    }

    public ICriteriaHeaderBuilder createHeaderBuilder() {
        // The header builder edits the criterion's own criteria object, not a copy, so its changes
        // show up in the record that buildRDARecord returns.
        return new CriteriaHeaderBuilderBbImpl((CriteriaHeaderBbImpl)getRDARowCriterion().getCriteriaSpec());
    }
    
}
