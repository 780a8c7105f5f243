/*
 * Wraps a DSOBJ as a DSOTabPage whose one property, an object id, lives as a long in the
 * DSOBJTabPage member. The id is handed out as a new UnsignedInt on each read. The default
 * constructor builds its own DSOBJ, while the other constructor shares the caller's, so in that
 * case setObjectID changes the caller's object directly. Both constructors make sure the member is
 * non-null before any accessor runs.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTabPage;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabPage;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOTabPageCbImpl implements DSOTabPage, ICastorWrapper
{
    ///Master Castor object holding all DS classes
    private DSOBJ mCastorObject;


    public DSOTabPageCbImpl()
    {
        mCastorObject = new DSOBJ();
        mCastorObject.setDSOBJTabPage(new DSOBJTabPage());
    }


    public DSOTabPageCbImpl(DSOBJ castorObject)
    {
        //Add additional validation to ensure the right generated objects ...
        if (castorObject != null &&
            castorObject.getDSOBJTabPage() != null)
        {
            //Keep track of this object...
            mCastorObject = castorObject;
        }
        else
        {
            // Thrown both for a null DSOBJ and for one whose tab page member is null.
            throw new IllegalArgumentException(
                "DSOBJ must contain DSOBJTabPage");
        }
    }

    public UnsignedInt getObjectID()
    {
        return new UnsignedInt(mCastorObject.getDSOBJTabPage().getIdObject());
    }

    public void setObjectID(UnsignedInt uint)
    {
        // A null uint throws NullPointerException before the member is touched.
        mCastorObject.getDSOBJTabPage().setIdObject(uint.toLong());
    }

    
    public DataStructObjectRecordType getDSOType() 
    {
        return DataStructObject.DataStructObjectRecordType.TABPAGE;
    }

    public Object getCastorObject()
    {
        return mCastorObject;
    }


    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOTabPage", this);
    }

}
