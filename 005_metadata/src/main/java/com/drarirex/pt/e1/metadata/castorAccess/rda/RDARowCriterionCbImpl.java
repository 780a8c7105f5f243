/*
 * Wraps a generated Castor RDARowCriterion object and exposes its section ID, row ID and criteria
 * header through IRDARowCriterion, with every getter and setter reading or writing the wrapped
 * object directly. The constructor makes sure a CRE_HEADER exists and caches a
 * CriteriaHeaderCbImpl around it. setCriteriaSpec replaces the header in the wrapped object and in
 * the cache together, so the two stay in step. getKeyInfo builds a record key from the section ID
 * and row ID, with the last two key elements zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDARowCriterion;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * RDARowCriterion
 * 
 * @see com.drarirex.pt.e1.base.metadata.rda.IRDARowCriterion
 */
public class RDARowCriterionCbImpl
	implements IRDARowCriterion, ICastorWrapper
{
	/** <p>The Trace object for this class.</p> */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger( RDARowCriterionCbImpl.class.getName() );
	
	/**
	 * Holds all field values; getCastorObject returns this same reference.
	 */
	private RDARowCriterion			thisRDARowCriterion;
	/**
	 * Wraps the very CRE_HEADER held by thisRDARowCriterion, so edits made through getCriteriaSpec
	 * land in the wrapped object.
	 */
	private CriteriaHeaderCbImpl		creHeaderObj;
	
	public RDARowCriterionCbImpl()
	{
		// Delegates so that a fresh object also gets the header setup below.
		this( new RDARowCriterion() );
	}
	
	public RDARowCriterionCbImpl( RDARowCriterion thisRDARowCriterion )
	{
		if ( sE1Logger.isDebug() )
		{
			sE1Logger.debug( 0x19, "new RDARowCriterionCbImpl(RDARowCriterion)", null, null, null );
		}
		this.thisRDARowCriterion = thisRDARowCriterion;
		
		// some of the fields are required for obtaining the keys into the RDA data so if any of them
		// are null, we need to create them
		if ( null == thisRDARowCriterion.getCRE_HEADER() )
		{
			thisRDARowCriterion.setCRE_HEADER( new CRE_HEADER() );
		}		
		// Built after the null check above, so the wrapper never holds a null header.
		creHeaderObj = new CriteriaHeaderCbImpl( thisRDARowCriterion.getCRE_HEADER() );
	}
	
	public UnsignedInt getSectionID()
	{
		return new UnsignedInt( thisRDARowCriterion.getSectionID() );
	}
	
	public void setSectionID( UnsignedInt ui )
	{
		thisRDARowCriterion.setSectionID( ui.toLong() );
	}

	public UnsignedInt getRowID()
	{
		return new UnsignedInt( thisRDARowCriterion.getRowID() );
	}
	
	public void setRowID( UnsignedInt ui )
	{
		thisRDARowCriterion.setRowID( ui.toLong() );
	}
	
	public ICriteriaHeader getCriteriaSpec()
	{
		return creHeaderObj;
	}
	
	public void setCriteriaSpec( CriteriaHeaderCbImpl creHeaderObj )
	{
		if( null == creHeaderObj )
		{
			throw new IllegalArgumentException("CriteriaHeader Object cannot be null");
		}
		
		// The wrapped object is updated before the cached wrapper; the null check above keeps
		// getCastorObject from being called on null.
		thisRDARowCriterion.setCRE_HEADER( (CRE_HEADER)creHeaderObj.getCastorObject());
		this.creHeaderObj = creHeaderObj;
	}
	
	public IRDARecord.RDARecordType getRecordType()
	{
		return IRDARecord.RDARecordType.RDAROWCRIT;
	}

	public IRDARecordKey getKeyInfo()
	{
		// Each key method calls the getters at call time, so a later setSectionID or setRowID
		// changes the key; for example, section 5 and row 7 give the key (5, 7, 0, 0).
		IRDARecordKey keyInfo = new IRDARecordKey()
		{
			public UnsignedInt getKeyElement1()
			{
				return getSectionID();
			}
			
			public UnsignedInt getKeyElement2()
			{
				return getRowID();
			}
			
			public UnsignedShort getKeyElement3()
			{
				return UnsignedShort.ZERO_VALUE;
			}
			
			public UnsignedInt getKeyElement4()
			{
				return UnsignedInt.ZERO_VALUE;
			}
		};
		
		return keyInfo;
	}
	
	public Object getCastorObject()
	{
		return this.thisRDARowCriterion;
	}
	
	/**
	 * @see Object#toString()
	 */
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IRDARowCriterion", this);
	}	
}
