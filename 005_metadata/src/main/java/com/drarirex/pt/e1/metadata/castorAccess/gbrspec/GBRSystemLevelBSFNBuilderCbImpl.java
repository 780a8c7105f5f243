package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRSystemLevelBSFNBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;

/***********************************************************************
 * 
 *	GBRSystemLevelBSFNBuilderCbImpl - builder for <GBRSLBF> records.
 * 
 ***********************************************************************/

public class GBRSystemLevelBSFNBuilderCbImpl extends GBRRecordBuilder implements GBRSystemLevelBSFNBuilder {
	
	/**
	 * Creates an unpopulated IGBRRecord of type SystemLevelBSFN.
	 * Uses the GBRSystemLevelBSFNCbImpl factory
	 * to create an appropriate instance.
	 */
	public IGBRRecord buildGBRRecord() {
		// Registers a fresh, empty record with the base builder. Later calls such as
		// addDSOBJParamToCollection act on this same instance.
		super.setGBRRecord(GBRSystemLevelBSFNCbImpl.myFactory.createGBRRecordCbImpl());
		return fetchResult();
	}
	
	/**
	 * @return The IGBRRecord being built as a GBRSystemLevelBSFNCbImpl
	 */
	private GBRSystemLevelBSFNCbImpl getSLBF()
	{
		// The cast holds only after buildGBRRecord() has run on this builder, since that is what
		// stores a GBRSystemLevelBSFNCbImpl.
		return (GBRSystemLevelBSFNCbImpl)fetchResult();
	}
	
	public DSOBuilder createNewDSOBuilder()
	{
		return new DSOBuilderCbImpl();
	}

	public void addDSOBJParamToCollection(DataStructObject dstObj)
	{
		// Appends to the record's parameter collection, which the record creates on first use.
		getSLBF().getParameters().add(dstObj);
	}
}
