package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARowCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;

/**
 * This class is a concrete implementation for build a RDARowCriterion
 */
public class RDARowCriterionBuilderCbImpl
	extends RDARecordBuilder
	implements IRDACriterionBuilder
{
	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord()
	{
		// createHeaderBuilder and the private cast helper read the record stored here, so
		// buildRDARecord must be called before either of them.
		setRDARecord( new RDARowCriterionCbImpl() );
		
		return fetchResult();
	}
	
	/**
	 * <p>Helper method cast result to IRDARowCriterion</p>
	 * 
	 * @return IRDARowCriterion
	 */
	private IRDARowCriterion getRDARowCriterion()
	{
		return (IRDARowCriterion)fetchResult();
	}
	
	/**
	 * <p>Creates a ICriteriaHeaderBuilder for building a ICriteriaHeader object. 
	 * The IRDARowCriterionBuilder requests the ICriteriaHeaderBuilder to create the ICriteriaHeader. 
	 * Once the ICriteriaHeader is created, the IRDARowCriterionBuilder will add the ICriteriaHeader
	 * to the IRDARowCriterion.</p>
	 * 
	 * @return com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder
	 */
	public ICriteriaHeaderBuilder createHeaderBuilder()
	{
		// The header builder gets the criterion's own header object, not a new one. The cast holds
		// because RDARowCriterionCbImpl keeps its criteria spec in a CriteriaHeaderCbImpl field.
		return new CriteriaHeaderBuilderCbImpl((CriteriaHeaderCbImpl)getRDARowCriterion().getCriteriaSpec() );
	}
}
