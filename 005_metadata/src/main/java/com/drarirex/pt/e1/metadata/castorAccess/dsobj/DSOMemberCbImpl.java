package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOMember;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Implementation of com.drarirex.pt.e1.base.metadata.dsobj.DSOMember interface.
 * <p>
 * Provides ways to parse and assemble the DSOBJ within this
 * class.
 * 
 */
public class DSOMemberCbImpl implements DSOMember, ICastorWrapper
{  
    
    /** The object that this DSO distinguishes. */
    private DSOBJ mCastorObject;
    
    /**
     * Construct an empty DSO member object. 
     */    
    public DSOMemberCbImpl()
    {
        // Creates the member part so the accessors can reach it without null checks.
        this.mCastorObject = new DSOBJ();
        this.mCastorObject.setDSOBJMember(new DSOBJMember());
    }
    
    /**
     * Create a DSO to represent this DSO member.
     * @param castorObject internal structure to represent this DSO.
     */
    public DSOMemberCbImpl(DSOBJ castorObject)
    {
        // Rejects a DSOBJ without a member part, because every accessor below reads it.
        if (castorObject == null || castorObject.getDSOBJMember() == null)
            throw new IllegalArgumentException("DSOBJ must contain DSOBJMember");
        this.mCastorObject = castorObject;
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOMember#getItemID()
     */
    public UnsignedInt getItemID()
    {
        // UnsignedInt wrapper for the long item id
        return new UnsignedInt(this.mCastorObject.getDSOBJMember().getIdItem());
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOMember#setItemID(UnsignedInt)
     */
    public void setItemID(UnsignedInt ID)
    {
        // UnsignedInt wrapper for the long item id
        this.mCastorObject.getDSOBJMember().setIdItem(ID.toLong());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOMember#getTemplateName()
     */
    public NID getTemplateName()
    {
        // The stored template name text is passed to NID.createNIDNoThrow as it is.
        return NID.createNIDNoThrow(this.mCastorObject.getDSOBJMember().getSzTmplName());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOMember#setTemplateName(com.drarirex.pt.e1.base.metadata.types.NID)
     */
    public void setTemplateName(NID name)
    {
        // A null name is stored as null instead of being converted to text.
        if (null != name)
            this.mCastorObject.getDSOBJMember().setSzTmplName(name.toString());
        else
            this.mCastorObject.getDSOBJMember().setSzTmplName(null);
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
     */
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        // Member objects report DATASTRUCTMEMBER, not LITERAL.
        return DataStructObject.DataStructObjectRecordType.DATASTRUCTMEMBER;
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
        return ReflectionBasedToStringHelper.toString("DSOMember", this);
    }
}
