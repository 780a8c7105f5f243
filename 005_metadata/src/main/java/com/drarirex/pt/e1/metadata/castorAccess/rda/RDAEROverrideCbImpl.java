/*
 * Wraps a generated RDAEROverride record behind IRDAEROverride; the only data it reads or writes
 * is the section ID, converted between the record's long and UnsignedInt. getKeyInfo exposes the
 * section as the first key element, with the other three fixed at zero. getRecordType reports
 * RDAEROVERRIDE, and getCastorObject returns the wrapped record. Unlike the criterion wrappers,
 * construction does nothing beyond storing the record.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.rda.IRDAEROverride;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * 
 * Castor based IRDAEROverride implementation
 *
 */
public class RDAEROverrideCbImpl implements IRDAEROverride, ICastorWrapper 
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAEROverrideCbImpl.class.getName());

	/* The encapsulated RDAEROverride object this class wraps */
	private RDAEROverride thisRDAEROverride;
	
	/**
	 * Creates a CastorImplementation of IRDAEROverride object
	 */
	public RDAEROverrideCbImpl() 
	{
		// Starts from an empty generated record.
		this(new RDAEROverride());
	}
	
	/**
	 * Creates a new CastorImplementation of IRDAEROverride object given a underlying RDAEROverride object 
	 * 
	 * @param thisRDAEROverride Reference to and underlying CastorImpl RDAEROverride object
	 */
	public RDAEROverrideCbImpl(RDAEROverride thisRDAEROverride) 
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new RDAEROverrideCbImpl(RDAEROverride)", null, null, null);
		}

		// The passed record is stored as given, so setSectionID writes into it and getCastorObject
		// returns that same object.
		this.thisRDAEROverride = thisRDAEROverride;
	}
		
    /** {@inheritDoc} */
	public UnsignedInt getSectionID() 
	{
		// Builds a new UnsignedInt from the stored long on each call.
		return new UnsignedInt(this.thisRDAEROverride.getSectionID());
	}

    /** {@inheritDoc} */
	public void setSectionID(UnsignedInt sectionID) 
	{
		// sectionID must be non-null, since toLong is called on it directly.
		thisRDAEROverride.setSectionID(sectionID.toLong());
	}
    
    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
     */
    @Override
    public IRDARecord.RDARecordType getRecordType() 
    {
        return IRDARecord.RDARecordType.RDAEROVERRIDE;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
     */
    @Override
    public IRDARecordKey getKeyInfo() 
    {
        // For section 5 the key is (5, 0, 0, 0). The section is read again each time
        // getKeyElement1 is called.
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
                return UnsignedInt.ZERO_VALUE;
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
    	// Returns the live record rather than a copy, so changes made on it show through
    	// getSectionID.
    	return this.thisRDAEROverride;
    }
    
    /**
     * {@inheritDoc}
     *  
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() 
    {
        return ReflectionBasedToStringHelper.toString("IRDAEROverride", this);
    }
}
