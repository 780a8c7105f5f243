package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSONID;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJNID;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Implementation of com.drarirex.pt.e1.base.metadata.dsobj.DSONID interface.
 * <p>
 * Provides ways to parse and assemble the DSOBJ within this
 * class.
 * 
 */
public class DSONIDCbImpl implements DSONID, ICastorWrapper
{  
    
    /** The object that this DSO distinguishes. */
    private DSOBJ mCastorObject;
    
    /**
     * Construct an empty DSO NID object. 
     */    
    public DSONIDCbImpl()
    {
        // Creates the NID part so the accessors can reach it without null checks.
        this.mCastorObject = new DSOBJ();
        this.mCastorObject.setDSOBJNID(new DSOBJNID());
    }
    
    /**
     * Create a DSO to represent this DSO NID.
     * @param castorObject internal structure to represent this DSO.
     */
    public DSONIDCbImpl(DSOBJ castorObject)
    {
        // Rejects a DSOBJ without a NID part, because every accessor below reads it.
        if (castorObject == null || castorObject.getDSOBJNID() == null)
            throw new IllegalArgumentException("DSOBJ must contain DSOBJNID");
        this.mCastorObject = castorObject;
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSONID#getName()
     */
    public NID getName()
    {
        // Can't always distinguish between null and blank string in CB, so always treat these as null
        if (this.mCastorObject.getDSOBJNID().getSzName() == null || this.mCastorObject.getDSOBJNID().getSzName().length() == 0)
            return null;
        else
            return NID.createNIDNoThrow(this.mCastorObject.getDSOBJNID().getSzName());
    }
     
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSONID#setName(com.drarirex.pt.e1.base.metadata.types.NID)
     */
    public void setName(NID name)
    {
        // Stores the name's text form. getName returns null when that text is null or of length
        // zero.
        this.mCastorObject.getDSOBJNID().setSzName(name.toString());
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
     */
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        // NID objects report the NID record type.
        return DataStructObject.DataStructObjectRecordType.NID;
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
        return ReflectionBasedToStringHelper.toString("DSONID", this);
    }
}
