/*
 * Adapts a generated DSOBJ record to the DSOReportConstant interface, reading and writing its
 * section id and constant id through the DSOBJReportConstant member. Either constructor makes sure
 * that member is non-null, so every accessor can use it without a check. The ids are stored as
 * longs in the Castor object. Each read wraps the stored long in a new UnsignedInt, so callers get
 * a fresh object on every call.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOReportConstant;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportConstant;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOReportConstantCbImpl implements DSOReportConstant, ICastorWrapper
{
    ///Master Castor object holding all DS classes
    private DSOBJ mCastorObject;


    public DSOReportConstantCbImpl()
    {
        // The no-argument constructor builds a fresh DSOBJ and attaches an empty member, so a new
        // wrapper can be used at once.
        mCastorObject = new DSOBJ();
        mCastorObject.setDSOBJReportConstant(new DSOBJReportConstant());
    }


    /**
     * Keeps the caller's DSOBJ by reference instead of copying it, so the setters change that
     * object and getCastorObject hands back the same instance.
     */
    public DSOReportConstantCbImpl(DSOBJ castorObject)
    {
        //Add additional validation to ensure the right generated objects ...
        if (castorObject != null &&
            castorObject.getDSOBJReportConstant() != null)
        {
            //Keep track of this object...
            mCastorObject = castorObject;
        }
        else
        {
            throw new IllegalArgumentException(
                "DSOBJ must contain DSOBJReportConstant");
        }
    }

    public UnsignedInt getSectionID()
    {
        return new UnsignedInt(mCastorObject.getDSOBJReportConstant().getIdSection());
    }

    public void setSectionID(UnsignedInt uint)
    {
        mCastorObject.getDSOBJReportConstant().setIdSection(uint.toLong());
    }
    
    public UnsignedInt getConstantID()
    {
        return new UnsignedInt(mCastorObject.getDSOBJReportConstant().getIdConstant());
    }

    public void setConstantID(UnsignedInt uint)
    {
        mCastorObject.getDSOBJReportConstant().setIdConstant(uint.toLong());
    }

    
    public DataStructObjectRecordType getDSOType() 
    {
        return DataStructObject.DataStructObjectRecordType.REPORTCONST;
    }

    public Object getCastorObject()
    {
        return mCastorObject;
    }


    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOReportConstant", this);
    }

}
