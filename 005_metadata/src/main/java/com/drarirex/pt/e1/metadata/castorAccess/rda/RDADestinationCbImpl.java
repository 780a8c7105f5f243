/*
 * Wraps a generated RDADest destination record behind IRDADestination, converting IDs between long
 * and UnsignedInt and table names between String and NID. A static initializer records the object
 * ID, flat-file flag and operation that a freshly made RDADest carries, and the setters compare
 * incoming values with these defaults. An object ID or flag equal to its default is deleted from
 * the record, and the default operation is stored as null. getOperationID maps a stored null back
 * to the default label. Blank table names and flat-file paths are stored as null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.rda.IRDADestination;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * 
 * Castor based IRDADestination implementation
 *
 */
public class RDADestinationCbImpl implements IRDADestination, ICastorWrapper 
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDADestinationCbImpl.class.getName());

	/* Save default values for destination object identifiers */
	private static final UnsignedInt 	default_objectID;
	/**
	 * These defaults are shared by all instances and fixed once, when the class is initialized.
	 */
	private static final boolean    	default_flatFileFlag;
	private static final String     	default_operation;

	/* The encapsulated RDADestination object this class is wrapping */
	private RDADest thisRDADestination;

	/**
	 * Reading the defaults from a new RDADest ties them to the generated class. This requires a
	 * new RDADest to carry a non-null operation, since toString is called on it.
	 */
	static
	{
		RDADest dest = new RDADest();
		default_objectID = new UnsignedInt(dest.getObjectID());
		default_flatFileFlag = dest.getFlatFileFlag();
		default_operation = dest.getOperation().toString();
	}
	
	/**
	 * Creates a CastorImplementation of IRDADestination object
	 */
	public RDADestinationCbImpl() 
	{
		// Unlike the criterion wrappers, no sub-object needs creating, so the new record is
		// wrapped as it is.
		this(new RDADest());
	}
	
	/**
	 * Creates a new CastorImplementation of IRDADestination object given a underlying RDADestination object 
	 * 
	 * @param aRDADestination Reference to and underlying RDADestination object
	 */
	public RDADestinationCbImpl(RDADest aRDADestination) 
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new RDADestinationCbImpl(RDADest)", null, null, null);
		}

		// The record is kept as given; setters below write straight into it.
		this.thisRDADestination = aRDADestination;
	}
		
    /** {@inheritDoc} */
	public UnsignedInt getSectionID() 
	{
		return new UnsignedInt(thisRDADestination.getSectionID());
	}

    /** {@inheritDoc} */
	public void setSectionID(UnsignedInt sectionID) 
	{
		thisRDADestination.setSectionID(sectionID.toLong());
	}
    
    /** {@inheritDoc} */
    public UnsignedInt getObjectID() 
    {
        return new UnsignedInt(thisRDADestination.getObjectID());
    }
    
    /** {@inheritDoc} */
    public void setObjectID(UnsignedInt objectID) 
    {
        // The value is stored first and then deleted if it equals the default. Passing the default
        // ID leaves the field unset in the record, while any other ID stays set. objectID must be
        // non-null for toLong.
        thisRDADestination.setObjectID(objectID.toLong());
        if (default_objectID.equals(objectID)) 
        {
        	thisRDADestination.deleteObjectID();
        }
    }
    
    /** {@inheritDoc} */
    public boolean isFlatFile() 
    {
        return thisRDADestination.getFlatFileFlag();
    }

	/** {@inheritDoc} */
	public void setFlatFile(boolean flatFile) 
	{
		thisRDADestination.setFlatFileFlag(flatFile);
        // Whichever of true or false matches the default flag ends up deleted rather than stored.
        if (default_flatFileFlag == flatFile) 
        {
        	thisRDADestination.deleteFlatFileFlag();
        }
	}
    
    /** {@inheritDoc} */
    public NID getTableName() 
	{
		// A missing name is reported as null rather than passed to the NID factory.
		if (null == thisRDADestination.getTableName())
		{
			return null;
		}
		else
		{
			return NID.createNIDNoThrow(thisRDADestination.getTableName());
		}
	}

    /** {@inheritDoc} */
	public void setTableName(NID tableName) 
	{
		// Null, empty and all-space names are all stored as null, so getTableName then returns
		// null. A NID whose text is only spaces reads back as null.
		if ((null == tableName) || (tableName.toString().trim().length() == 0))
		{
			thisRDADestination.setTableName(null);
		}
		else
		{
			thisRDADestination.setTableName(tableName.toString());
		}
	}
    
	/** {@inheritDoc} */
	public RDAOperation getOperationID() 
	{
		// A null stored operation is how setOperationID records the default, so the default label
		// is looked up instead.
		if (null == thisRDADestination.getOperation())
		{
			return RDAOperation.getEnumFromLabel(default_operation);
		}
		else
		{
			return RDAOperation.getEnumFromLabel(thisRDADestination.getOperation().toString());
		}
	}

    /** {@inheritDoc} */
	public void setOperationID(RDAOperation operation) 
	{
		// operation must be non-null. The match is by label text, so only an operation whose
		// toString equals the default label is cleared to null.
		if (default_operation.equals(operation.toString()))
		{
			thisRDADestination.setOperation(null);
		}
		else
		{
			// Non-default operations are converted to the generated enum type by their label text.
			thisRDADestination.setOperation(RDADestOperationType.fromValue(operation.toString()));
		}
	}

    /** {@inheritDoc} */
	@Override
	public String getFlatFilePath() 
	{
		return thisRDADestination.getFlatFilePath();
	}

    /** {@inheritDoc} */
	public void setFlatFilePath(String flatFilePath) 
	{
		// As with the table name, a null or blank path is stored as null; non-blank paths are
		// stored as passed, without trimming.
		if ((null == flatFilePath) || (flatFilePath.toString().trim().length() == 0))
		{
			thisRDADestination.setFlatFilePath(null);
		}
		else
		{
			thisRDADestination.setFlatFilePath(flatFilePath);
		}
	}
    
    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
     */
    @Override
    public IRDARecord.RDARecordType getRecordType() 
    {
        return IRDARecord.RDARecordType.RDADEST;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
     */
    @Override
    public IRDARecordKey getKeyInfo() 
    {
        // The key is section and object ID, then two zero elements. Both IDs are read from the
        // record on each call, so the key follows later changes.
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
                return getObjectID();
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
    	// Returns the wrapped record itself, including any fields deleted by the setters.
    	return this.thisRDADestination;
    }
    
    /**
     * {@inheritDoc}
     *  
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() 
    {
        return ReflectionBasedToStringHelper.toString("IRDADestination", this);
    }
}
