/*
 * Wraps a generated RDACellCriterion record behind IRDACellCriterion, converting its long section,
 * row and column identifiers to and from UnsignedInt on each access. The wrapper keeps two
 * references in step: the generated record, and a CriteriaHeaderCbImpl built from that record's
 * CRE_HEADER. The constructor creates the CRE_HEADER when it is absent, so getCriteriaSpec does
 * not return null. getKeyInfo exposes section, row and column as a composite key whose third
 * element is always zero. getCastorObject returns the wrapped record itself.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.rda.IRDACellCriterion;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * 
 * Castor based IRDACellCriterion implementation
 *
 */
public class RDACellCriterionCbImpl implements IRDACellCriterion, ICastorWrapper 
{
	/* Local logger instance */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDACellCriterionCbImpl.class.getName());

	/* The encapsulated RDACellCriterion object this class is wrapping */
	private RDACellCriterion 	thisRDACellCriterion;
	
	/* The encapsulated CRE_HEADER object this class wraps */
	private ICriteriaHeader 	creHeaderObj;

	/**
	 * Creates a CastorImplementation of IRDACellCriterion object
	 */
	public RDACellCriterionCbImpl() 
	{
		// Starts from an empty generated record and relies on the other constructor to attach a
		// blank header.
		this(new RDACellCriterion());
	}
	
	/**
	 * Creates a new CastorImplementation of IRDACellCriterion object given a underlying RDACellCriterion object 
	 * 
	 * @param newRDACellCriterion Reference to and underlying RDACellCriterion object
	 */
	public RDACellCriterionCbImpl(RDACellCriterion newRDACellCriterion) 
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new RDACellCriterionCbImpl(RDACellCriterion)", null, null, null);
		}
		
		this.thisRDACellCriterion = newRDACellCriterion;
		// A record with no header gets an empty CRE_HEADER here, so the header wrapper built below
		// always has an object to work from.
		if (null == newRDACellCriterion.getCRE_HEADER())
		{
			newRDACellCriterion.setCRE_HEADER(new CRE_HEADER());
		}	
		// Built after the null check, so the wrapper is made from the header the record now holds,
		// whether it already existed or was just added.
		this.creHeaderObj = new CriteriaHeaderCbImpl(newRDACellCriterion.getCRE_HEADER());
	}
		
    /** {@inheritDoc} */
	public UnsignedInt getSectionID() 
	{
		// Builds a new UnsignedInt from the stored long on each call; the record itself only holds
		// the long.
		return new UnsignedInt(thisRDACellCriterion.getSectionID());
	}

    /** {@inheritDoc} */
	public void setSectionID(UnsignedInt sectionID) 
	{
		// sectionID must be non-null, since toLong is called on it directly; the same holds for
		// the row and column setters.
		thisRDACellCriterion.setSectionID(sectionID.toLong());
	}
    
    /** {@inheritDoc} */
    public UnsignedInt getRowID() 
    {
        return new UnsignedInt(thisRDACellCriterion.getRowID());
    }
    
    /** {@inheritDoc} */
    public void setRowID(UnsignedInt rowID) 
    {
        thisRDACellCriterion.setRowID(rowID.toLong());
    }
    
    /** {@inheritDoc} */
    public UnsignedInt getColumnID() 
    {
        return new UnsignedInt(thisRDACellCriterion.getColumnID());
    }
    
    /** {@inheritDoc} */
    public void setColumnID(UnsignedInt columnID) 
    {
        thisRDACellCriterion.setColumnID(columnID.toLong());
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
        // Rejecting null keeps getCriteriaSpec from returning null and keeps the
        // CriteriaHeaderCbImpl cast in the builder valid.
        if (null == criteriaSpec)
        {
            throw new IllegalArgumentException("CriteriaHeader Object cannot be null");
        }
        // The record is updated before creHeaderObj. If the wrapped object is not a CRE_HEADER,
        // the cast throws and both fields keep their old, matching values.
        this.thisRDACellCriterion.setCRE_HEADER((CRE_HEADER)criteriaSpec.getCastorObject());
        this.creHeaderObj = criteriaSpec;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
     */
    @Override
    public IRDARecord.RDARecordType getRecordType() 
    {
        return IRDARecord.RDARecordType.RDACELLCRIT;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
     */
    @Override
    public IRDARecordKey getKeyInfo() 
    {
        // The anonymous key calls the outer getters on each access, so it reflects later changes
        // rather than a snapshot. For section 3, row 7 and column 2 it yields (3, 7, 0, 2).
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
                return getRowID();
            }

            @Override
            public UnsignedShort getKeyElement3() 
            {
                return UnsignedShort.ZERO_VALUE;
            }

            @Override
            public UnsignedInt getKeyElement4() 
            {
                return getColumnID();
            }
        };
    }

	/* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    @Override
    public Object getCastorObject()
    {
    	// Returns the stored record itself, so setters on this wrapper and edits on the returned
    	// object act on the same data.
    	return this.thisRDACellCriterion;
    }
    
    /**
     * {@inheritDoc}
     *  
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() 
    {
        return ReflectionBasedToStringHelper.toString("IRDACellCriterion", this);
    }

}
