package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Implementation of com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn interface.
 * <p>
 * Provides ways to parse and assemble the DSOBJ within this
 * class.
 * 
 */
public class DSOOutputColumnCbImpl implements DSOOutputColumn, ICastorWrapper
{  
    /** Local logger */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSOOutputColumnCbImpl.class.getName());
    
    /** The object that this DSO distinguishes. */
    private DSOBJ mCastorObject;

    /** Dbref castor wrapper */
    private DbrefCbImpl mDbrefCbImpl;
    
    /**
     * Create an empty DSO object.
     */    
    public DSOOutputColumnCbImpl()
    {
        // The Dbref wrapper created here is not attached to the DSOBJ until setDBREF receives a
        // valid dbref.
        this.mCastorObject = new DSOBJ();
        this.mCastorObject.setDSOBJOutputColumn(new DSOBJOutputColumn());
        
        // Always keep a Dbref wrapper, even when none is stored yet
        mDbrefCbImpl = new DbrefCbImpl(new Dbref());
    }
    
    /**
     * Create a DSO to represent this dataStruct object.
     * @param castorObject internal structure to represent this DSO.
     */
    public DSOOutputColumnCbImpl(DSOBJ castorObject)
    {
        // Rejects a DSOBJ without an output column part, because every accessor below reads it.
        if (castorObject == null || castorObject.getDSOBJOutputColumn() == null)
            throw new IllegalArgumentException("DSOBJ must contain DSOBJOutputColumn");
        // Keeps the caller's DSOBJ. An existing Dbref is wrapped directly, so edits through
        // getDBREF change the stored Dbref.
        this.mCastorObject = castorObject;

        // Always keep a Dbref wrapper, even when none is stored yet
        if (this.mCastorObject.getDSOBJOutputColumn().getDbref() != null)
            mDbrefCbImpl = new DbrefCbImpl(this.mCastorObject.getDSOBJOutputColumn().getDbref());
        else
            mDbrefCbImpl = new DbrefCbImpl(new Dbref());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#getTableSequence()
     */
    public int getTableSequence()
    {
        // Returns the table sequence exactly as stored, with no range check.
        return this.mCastorObject.getDSOBJOutputColumn().getNTableSeq();
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#setTableSequence(int)
     */
    public void setTableSequence(int seq)
    {
        // Stores the table sequence exactly as given, with no range check.
        this.mCastorObject.getDSOBJOutputColumn().setNTableSeq(seq);
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#getDataItemSequence()
     */
    public int getDataItemSequence()
    {
        // Returns the data item sequence exactly as stored, with no range check.
        return this.mCastorObject.getDSOBJOutputColumn().getNDataItemSeq();
    }
   
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#setDataItemSequence(int)
     */
    public void setDataItemSequence(int seq)
    {
        // Stores the data item sequence exactly as given, with no range check.
        this.mCastorObject.getDSOBJOutputColumn().setNDataItemSeq(seq);
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#getDBREF()
     */
    public IDBREF getDBREF()
    {
        // No construction needed, cached copy already inplace...
        return mDbrefCbImpl;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#setDBREF(IDBREF)
     */
    public void setDBREF(IDBREF dbref)
    {
        // A null or invalid dbref clears the stored Dbref
        if (dbref == null || !dbref.isValid())
            this.mCastorObject.getDSOBJOutputColumn().setDbref(null);
        else
        {
            // Copy into the cached wrapper instead of replacing it
            DirectorUtilities.copyDBREFs(getDBREF(), dbref);
            // Attaches the wrapper's Dbref again, because an earlier clear or a new object leaves
            // the DSOBJ with no Dbref. The copy fills the same wrapper, so references already
            // returned by getDBREF see the new values.
            this.mCastorObject.getDSOBJOutputColumn().setDbref((Dbref)mDbrefCbImpl.getCastorObject());
        }
    }
      
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
     */
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        // Output columns report OUTPUTCOLUMN.
        return DataStructObject.DataStructObjectRecordType.OUTPUTCOLUMN;
    }
      
    /** 
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    public Object getCastorObject()
    {
        return mCastorObject;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOOutputColumn", this);
    }
}
