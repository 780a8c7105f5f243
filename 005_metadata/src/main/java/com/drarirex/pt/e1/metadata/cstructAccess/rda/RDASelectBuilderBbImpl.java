/*
 * Builds an RDA select record. The constructor hands the select to the base builder, and both the
 * result accessor and the header builder read it back through fetchResult, cast to the byte-buffer
 * select type so that its criteria header can be edited in place inside the buffer.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDASelect;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBuilderBbImpl;

public class RDASelectBuilderBbImpl extends RDARecordBuilder implements IRDACriterionBuilder
{

    public RDASelectBuilderBbImpl(IRDASelect criteria)
    {
        setRDARecord(criteria);
    }

    public IRDARecord buildRDARecord()
    {
        return (RDASelectBbImpl)fetchResult();
    }

    private RDASelectBbImpl getRDASelect()
    {
        return (RDASelectBbImpl) fetchResult();
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder#createHeaderBuilder()
     */
    public ICriteriaHeaderBuilder createHeaderBuilder()
    {
        // The cast succeeds for a select from RDASelectBbImpl, whose criteria spec is always a
        // CriteriaHeaderBbImpl. Any other IRDASelect implementation can throw ClassCastException
        // here.
        return new CriteriaHeaderBuilderBbImpl((CriteriaHeaderBbImpl) getRDASelect().getCriteriaSpec());
    }
}
