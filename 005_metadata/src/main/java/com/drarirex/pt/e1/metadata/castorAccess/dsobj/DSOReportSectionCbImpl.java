/*
 * Wraps a generated DSOBJ so it can be used as a DSOReportSection. The section id is stored as a
 * long in the DSOBJReportSection member and exposed as an UnsignedInt. Both constructors leave
 * that member non-null, which the getter and setter rely on. getCastorObject returns the wrapped
 * DSOBJ itself, for code that works with the Castor objects directly.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOReportSection;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportSection;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOReportSectionCbImpl implements DSOReportSection, ICastorWrapper
{
    ///Master Castor object holding all DS classes
    private DSOBJ mCastorObject;


    public DSOReportSectionCbImpl()
    {
        mCastorObject = new DSOBJ();
        mCastorObject.setDSOBJReportSection(new DSOBJReportSection());
    }


    /**
     * A null DSOBJ, or one whose report section member is null, is rejected with
     * IllegalArgumentException. Any other DSOBJ is shared, not copied.
     */
    public DSOReportSectionCbImpl(DSOBJ castorObject)
    {
        //Add additional validation to ensure the right generated objects ...
        if (castorObject != null &&
            castorObject.getDSOBJReportSection() != null)
        {
            //Keep track of this object...
            mCastorObject = castorObject;
        }
        else
        {
            throw new IllegalArgumentException(
                "DSOBJ must contain DSOBJReportSection");
        }
    }

    public UnsignedInt getSectionID()
    {
        return new UnsignedInt(mCastorObject.getDSOBJReportSection().getIdSection());
    }

    public void setSectionID(UnsignedInt uint)
    {
        // A null uint fails here with NullPointerException before anything is written.
        mCastorObject.getDSOBJReportSection().setIdSection(uint.toLong());
    }
    
    public DataStructObjectRecordType getDSOType() 
    {
        return DataStructObject.DataStructObjectRecordType.REPORTSECTION;
    }

    public Object getCastorObject()
    {
        return mCastorObject;
    }


    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOReportSection", this);
    }

}
