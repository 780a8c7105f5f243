/*
 * Wraps a generated RDAColumnCriterion record behind IRDAColumnCriterion, converting section and
 * column IDs between the record's longs and UnsignedInt. It keeps the generated record and a
 * CriteriaHeaderCbImpl in step. The constructor adds an empty CRE_HEADER when the record has none
 * and builds the wrapper from it, and setCriteriaSpec replaces both together. getKeyInfo keys the
 * record by section and column, with the last two key elements fixed at zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.rda.IRDAColumnCriterion;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * 
 * Castor based IRDAColumnCriterion implementation
 *
 */
public class RDAColumnCriterionCbImpl implements IRDAColumnCriterion, ICastorWrapper 
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAColumnCriterionCbImpl.class.getName());

	/* The encapsulated RDAColumnCriterion object this class is wrapping */
	private RDAColumnCriterion 	thisRDAColumnCriterion;
	
	/* The encapsulated CRE_HEADER object this class wraps */
	private ICriteriaHeader 	creHeaderObj;

	/**
	 * Creates a CastorImplementation of IRDAColumnCriterion object
	 */
	public RDAColumnCriterionCbImpl() 
	{
		// Starts from an empty generated record; the constructor below supplies the missing
		// header.
		this(new RDAColumnCriterion());
	}
	
	/**
	 * Creates a new CastorImplementation of IRDAColumnCriterion object given a underlying RDAColumnCriterion object 
	 * 
	 * @param newRDAColumnCriterion Reference to and underlying RDAColumnCriterion object
	 */
	public RDAColumnCriterionCbImpl(RDAColumnCriterion newRDAColumnCriterion) 
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new RDAColumnCriterionCbImpl(RDAColumnCriterion)", null, null, null);
		}

		this.thisRDAColumnCriterion = newRDAColumnCriterion;
		// Ensures a header exists before it is wrapped, so getCriteriaSpec never hands out a
		// wrapper over null.
		if (null == newRDAColumnCriterion.getCRE_HEADER())
		{
			newRDAColumnCriterion.setCRE_HEADER(new CRE_HEADER());
		}
		// Built from whatever header the record holds after the check: existing or newly created.
		this.creHeaderObj = new CriteriaHeaderCbImpl(newRDAColumnCriterion.getCRE_HEADER());
	}
		
    /** {@inheritDoc} */
	public UnsignedInt getSectionID() 
	{
		return new UnsignedInt(this.thisRDAColumnCriterion.getSectionID());
	}

    /** {@inheritDoc} */
	public void setSectionID(UnsignedInt sectionID) 
	{
		// sectionID must be non-null, since toLong is called on it directly; setColumnID has the
		// same precondition.
		thisRDAColumnCriterion.setSectionID(sectionID.toLong());
	}
    
    /** {@inheritDoc} */
    public UnsignedInt getColumnID() 
    {
        return new UnsignedInt(this.thisRDAColumnCriterion.getColumnID());
    }
    
    /** {@inheritDoc} */
    public void setColumnID(UnsignedInt columnID) 
    {
        this.thisRDAColumnCriterion.setColumnID(columnID.toLong());
    }

    /** {@inheritDoc} */
    @Override
    public ICriteriaHeader getCriteriaSpec() 
    {
        return this.creHeaderObj;
    }
        
    /** {@inheritDoc} */
    public void setCriteriaSpec(CriteriaHeaderCbImpl criteriaSpec)
    {
        // Null is refused so the header field and the record's CRE_HEADER cannot drift apart or
        // become empty.
        if (null == criteriaSpec)
        {
            throw new IllegalArgumentException("CriteriaHeader Object cannot be null");
        }
        // The cast runs before either field changes, so a wrapper over a non-CRE_HEADER object
        // throws and leaves the old header in place.
        this.thisRDAColumnCriterion.setCRE_HEADER((CRE_HEADER)criteriaSpec.getCastorObject());
        this.creHeaderObj = criteriaSpec;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
     */
    @Override
    public IRDARecord.RDARecordType getRecordType() 
    {
        return IRDARecord.RDARecordType.RDACOLUMNCRIT;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
     */
    @Override
    public IRDARecordKey getKeyInfo() 
    {
        // The key is read live through the getters. For section 4 and column 9 it yields (4, 9, 0,
        // 0): column goes in the second element here, unlike the cell criterion, where it is the
        // fourth.
        return new IRDARecordKey()
        {
            @Override
            public UnsignedInt getKeyElement1() 
            {
                return getSectionID();
            }

            @Override
            public UnsignedInt getKeyElement2() 
            {
                return getColumnID();
            }

            @Override
            public UnsignedShort getKeyElement3() 
            {
                return UnsignedShort.ZERO_VALUE;
            }

            @Override
            public UnsignedInt getKeyElement4() 
            {
                return UnsignedInt.ZERO_VALUE;
            }
        };
    }

	/* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    @Override
    public Object getCastorObject()
    {
    	// Returns the wrapped record itself, not a copy.
    	return this.thisRDAColumnCriterion;
    }
    
    /**
     * {@inheritDoc}
     *  
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() 
    {
        return ReflectionBasedToStringHelper.toString("IRDAColumnCriterion", this);
    }
}
