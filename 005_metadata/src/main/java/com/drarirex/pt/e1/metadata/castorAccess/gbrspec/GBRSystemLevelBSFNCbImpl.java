package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRSystemLevelBSFN;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF;

import java.util.ArrayList;
import java.util.Collection;

/***********************************************************************
 * GBRSystemLevelBSFNCbImpl - wrapper for <GBRSLBF>.
 **********************************************************************/
public class GBRSystemLevelBSFNCbImpl extends GBRRecordCbImpl 
				implements IGBRSystemLevelBSFN{
	
	/**
	 * An implementation of {@link ICastorGBRRecordFactory} that will create 
	 * GBRSystemLevelBSFNCbImpl objects
	 */
	public static final ICastorGBRRecordFactory myFactory =
		new ICastorGBRRecordFactory(){

			@Override
			public GBRRecordCbImpl createGBRRecordCbImpl() {
				return new GBRSystemLevelBSFNCbImpl();
			}

			// Wraps an existing generated record. Its GBRSLBF and any DSOBJ entries are taken over
			// as they are.
			@Override
			public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord record) {
				return new GBRSystemLevelBSFNCbImpl(record);
			}

			@Override
			public GBRRecordBuilder createMetadataBuilder() {
				return new GBRSystemLevelBSFNBuilderCbImpl();
			}
		};
		
		private static final E1Logger	sE1Logger	= JdeLog.getE1Logger(GBRSpecCbImpl.class.getName());
		//wrapped GBRSLBF object
		private GBRSLBF mCastorObject;
		//aggregate collection
		private AggregateCollection mAggregatedDataStructObjects;
		
		
		/**
		 * Protected constructor. Creates a new instance, 
		 * wrapping the generated GBRSLBF, adds it to the GBRRecord.
		 * 
		 */
		protected GBRSystemLevelBSFNCbImpl() {
			// getRecord() is usable here because the implicit super() has already run. The new
			// GBRSLBF is attached to that record so it is part of what gets marshalled.
			mCastorObject = new GBRSLBF();
			getRecord().setGBRSLBF(mCastorObject);
		}
		
		/**
		 * Private constructor for when a SLBF already exists 
		 * (as in the case of an unmarshalled metadata spec)
		 * 
		 * @param record The generated GBRRecord that holds the GBRSLBF
		 */
		private GBRSystemLevelBSFNCbImpl(GBRRecord record)
		{
			super(record);
			mCastorObject = record.getGBRSLBF();
			// A missing GBRSLBF or DSOBJ collection leaves the parameter aggregate uncreated until
			// the first getParameters() call.
			if (null != mCastorObject && null != mCastorObject.getDSOBJCollection()) {
				if (sE1Logger.isDebug())
					sE1Logger.debug(
							25,
							"populating DataStructObject parameters in wrapper classes",
							null, null, null);
				// populate the DataStructObject collection with all the DataStructObjects retrieved from the Castor
				// object
				for (DSOBJ castorObject : mCastorObject.getDSOBJCollection().getDSOBJAsReference()) {
					// wrap each DataStructObject in the collection and add the wrapper to the IGBRSystemLevelBSFN's
					// collection
					DataStructObject dstObj =
							DataStructObjectCbFactory.wrapDataStructObjectCBImpl(castorObject);
					// The first getParameters() call here swaps in a new, empty DSOBJCollection.
					// The loop keeps iterating the list it fetched before that swap, while the
					// aggregate is backed by the new collection.
					getParameters().add(dstObj);
				}				
			}
		}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRSystemLevelBSFN#getParameters()
	 */
	public Collection getParameters() {
		// Lazy creation: whatever DSOBJCollection the GBRSLBF held before is replaced at this
		// point. Later calls reuse the same aggregate.
		if (null == mAggregatedDataStructObjects) {
			ArrayList list = new ArrayList();
			DSOBJCollection castorColl = new DSOBJCollection();
			mCastorObject.setDSOBJCollection(castorColl);
			mAggregatedDataStructObjects = new AggregateCollection(DataStructObject.class, list, castorColl.getDSOBJAsReference());
		}
		return mAggregatedDataStructObjects;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRSystemLevelBSFN#getSummaryText()
	 */
	public String getSummaryText() {
		return mCastorObject.getSummary_text();
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRSystemLevelBSFN#setSummaryText(java.lang.String)
	 */
	public void setSummaryText(String summaryText) {
		mCastorObject.setSummary_text(summaryText);
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRSystemLevelBSFN#getFunctionType()
	 */
	public short getFunctionType() {
		// The function type is passed through as the raw short, with no range check in either
		// direction.
		return mCastorObject.getEFuncType();
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRSystemLevelBSFN#setFunctionType(short)
	 */
	public void setFunctionType(short functionType) {
		mCastorObject.setEFuncType(functionType);
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord#getRecordType()
	 */
	public GBRRecordType getRecordType() {
		// Fixed per class; the director factory uses this type to find the factory for this
		// record.
		return IGBRRecord.GBRRecordType.SystemLevelBSFN;
	}

	/*
	 * Returns the wrapped GBRSLBF as the record base.
	 */
	protected GBRRecordBase getRecordBase() {
		// The base class reaches shared record fields through this GBRSLBF.
		return mCastorObject;
	}

}
