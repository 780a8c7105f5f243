/*
 * Builds column-criterion RDA records. buildRDARecord gives the base builder a fresh
 * RDAColumnCriterionCbImpl and returns the held result. createHeaderBuilder wraps that record's
 * criteria header, so buildRDARecord must be called first.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAColumnCriterion;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;

/**
 * 
 * Castor based IRDAColumnCriterion builder implementation
 *
 */
public class RDAColumnCriterionBuilderCbImpl extends RDARecordBuilder implements IRDACriterionBuilder 
{
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord() 
	{
		// Each call replaces the held record, so header builders made earlier keep the old
		// record's header.
		setRDARecord(new RDAColumnCriterionCbImpl());
		return fetchResult();
	}

	/**
	 * Returns the underlying RDAColumnCriterion object
	 * 
	 * @return The RDAColumnCriterion object
	 */
	private IRDAColumnCriterion getRDAColumnCriterion() 
	{
		// The cast requires the held record to be an IRDAColumnCriterion, which buildRDARecord in
		// this class provides.
		return (IRDAColumnCriterion)fetchResult();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder#createHeaderBuilder()
	 */
	public ICriteriaHeaderBuilder createHeaderBuilder() 
	{
		// The cast holds because RDAColumnCriterionCbImpl only ever stores a CriteriaHeaderCbImpl
		// as its criteria spec.
		return new CriteriaHeaderBuilderCbImpl((CriteriaHeaderCbImpl)getRDAColumnCriterion().getCriteriaSpec());
	}
}
