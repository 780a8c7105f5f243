/*
 * Wraps a DSOBJ as a DSOSystemValue, exposing a value id and a data-type id held in the
 * DSOBJSystemValue member. The value id is a long in the Castor object and an UnsignedInt outside
 * it, created afresh on each read. The data type is linked between the two enum types by string.
 * The setter passes JdeEVDT.toString() to EVDT.fromValue, and the getter passes the stored EVDT's
 * toString() to JdeEVDT.getEnumFromLabel.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOSystemValueCbImpl implements DSOSystemValue, ICastorWrapper
{
    ///Master Castor object holding all DS classes
    private DSOBJ mCastorObject;


    public DSOSystemValueCbImpl()
    {
        mCastorObject = new DSOBJ();
        mCastorObject.setDSOBJSystemValue(new DSOBJSystemValue());
    }


    /**
     * Shares the given DSOBJ rather than copying it. A null DSOBJ, or one without a system value
     * member, is rejected with IllegalArgumentException.
     */
    public DSOSystemValueCbImpl(DSOBJ castorObject)
    {
        //Add additional validation to ensure the right generated objects ...
        if (castorObject != null &&
            castorObject.getDSOBJSystemValue() != null)
        {
            //Keep track of this object...
            mCastorObject = castorObject;
        }
        else
        {
            throw new IllegalArgumentException(
                "DSOBJ must contain DSOBJSystemValue");
        }
    }

    public JdeEVDT getEverestDataTypeID() 
    {
        // If no data type has been set, the null member makes this throw NullPointerException.
        return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJSystemValue().getIdEVDT().toString());
    }

    public void setEverestDataTypeID(JdeEVDT id) 
    {
        mCastorObject.getDSOBJSystemValue().setIdEVDT(EVDT.fromValue(id.toString()));
    }

    public UnsignedInt getValueID() 
    {
        return new UnsignedInt(mCastorObject.getDSOBJSystemValue().getIdValue());
    }

    public void setValueID(UnsignedInt id) 
    {
        mCastorObject.getDSOBJSystemValue().setIdValue(id.toLong());
    }

    public DataStructObjectRecordType getDSOType() 
    {
        return DataStructObject.DataStructObjectRecordType.SYSTEMVALUE;
    }

    public Object getCastorObject()
    {
        return mCastorObject;
    }


    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOSystemValue", this);
    }


}
