/*
 * Builds cell-criterion RDA records. buildRDARecord gives the base builder a fresh
 * RDACellCriterionCbImpl and returns the held result. createHeaderBuilder then works on that
 * record's criteria header, so buildRDARecord must be called first.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDACellCriterion;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;

/**
 * 
 * Castor based IRDACriterionBuilder implementation
 *
 */
public class RDACellCriterionBuilderCbImpl extends RDARecordBuilder implements IRDACriterionBuilder 
{  
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord() 
	{
		// Each call replaces the record the base builder holds, so header builders made earlier
		// keep the header of the previous record.
		setRDARecord(new RDACellCriterionCbImpl());
		return fetchResult();
	}

	/**
	 * Returns the underlying RDACellCriterion object
	 * 
	 * @return The RDACellCriterion object
	 */
	private IRDACellCriterion getRDACellCriterion() 
	{
		// The cast requires the held record to be an IRDACellCriterion, which buildRDARecord in
		// this class provides.
		return (IRDACellCriterion)fetchResult();
	}
	
    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder#createHeaderBuilder()
     */
	public ICriteriaHeaderBuilder createHeaderBuilder() 
	{
		// The cast to CriteriaHeaderCbImpl holds because RDACellCriterionCbImpl only ever stores
		// that type as its criteria spec.
		return new CriteriaHeaderBuilderCbImpl((CriteriaHeaderCbImpl)getRDACellCriterion().getCriteriaSpec());
	}
}
