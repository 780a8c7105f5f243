/*
 * Wraps a generated SequenceInfoType, exposing its Dbref child through a DbrefCbImpl and its sort
 * order as an IDDKEYD.OrderBy. The default order is read once from a fresh SequenceInfoType. A
 * stored null sort order reads back as that default, and setting the default stores null, so only
 * other orders are written.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.ISequenceInfo;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Provides read/write access to the DBREF and sort order within the Sequence Information tag within an XML file
 */
public class SequenceInfoCbImpl implements ISequenceInfo, ICastorWrapper
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(SequenceInfoCbImpl.class.getName());
    //-------------------------------------------------------------------------
    // member variables
    //-------------------------------------------------------------------------
    private static final IDDKEYD.OrderBy defaultOrderBy = IDDKEYD.OrderBy.getEnumFromLabel(new SequenceInfoType().getSortOrder().toString());

    private SequenceInfoType castorSeqInfo;
    
    private DbrefCbImpl dbref;
    //-------------------------------------------------------------------------
    // *** constructor ***
    //-------------------------------------------------------------------------
    public SequenceInfoCbImpl(SequenceInfoType seqInfo)
    {
        super();
        // Null is rejected up front, since the wrapper has no usable state without the generated
        // object.
        if(seqInfo == null)
        {
			throw new IllegalArgumentException("seqInfo cannot be null.");
        }
        castorSeqInfo = seqInfo;
        // A missing Dbref child is created and attached to the passed object, so getDBRef returns
        // a wrapper backed by a real element; the caller's object is changed as a side effect.
        if(seqInfo.getDbref() == null)
        {
        	seqInfo.setDbref(new Dbref());
        }
        // The Dbref wrapper is built once here and handed out by getDBRef, so callers share this
        // one instance.
        dbref = new DbrefCbImpl(seqInfo.getDbref());
    }

    public IDBREF getDBRef()
    {
        return dbref;
    }

    

    //-------------------------------------------------------------------------
    // getSequence()
    //-------------------------------------------------------------------------
    public IDDKEYD.OrderBy getSequence()
    {
        // A null sort order means the default was set or none was ever stored, and both read back
        // as defaultOrderBy.
        if (castorSeqInfo.getSortOrder() == null)
        {
            return SequenceInfoCbImpl.defaultOrderBy;
        }
        else
        {
            return IDDKEYD.OrderBy.getEnumFromLabel(castorSeqInfo.getSortOrder().toString());
        }
    }

    //-------------------------------------------------------------------------
    // setSequence()
    //-------------------------------------------------------------------------
    public void setSequence(IDDKEYD.OrderBy sequence)
    {
        // Compared by reference with the cached default; setting the default clears the sort order
        // instead of storing it.
        if (sequence != SequenceInfoCbImpl.defaultOrderBy)
        {
            castorSeqInfo.setSortOrder(SortOrderType.fromValue(sequence.toString()));
        }
        else
        {
            castorSeqInfo.setSortOrder(null);
        }
    }

    /*
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    public Object getCastorObject()
    {
        return this.castorSeqInfo;
    }
    
  //-------------------------------------------------------------------------
    // toString()
    //-------------------------------------------------------------------------
    public String toString()
    {
        // Builds the text by reflection over this object, labelled "ISequenceInfo".
        return ReflectionBasedToStringHelper.toString("ISequenceInfo", this);
    }

}
