/*
 * Wraps a DSOBJ as a DSOSystemVariable, exposing which system variable it names and that
 * variable's data type, both held in the DSOBJSystemVariable member. Each of the two is converted
 * by string. The variable id goes out as the decimal text of SystemVariableID.toShort() into
 * SystemVariableIDs.fromValue. It comes back by parsing that enum's toString() as a short and
 * passing it to SystemVariableID.getEnumFromNum. The data type goes out through JdeEVDT.toString()
 * and EVDT.fromValue, and comes back through JdeEVDT.getEnumFromLabel.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SystemVariableIDs;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOSystemVariableCbImpl implements DSOSystemVariable, ICastorWrapper
{
    ///Master Castor object holding all DS classes
    private DSOBJ mCastorObject;


    public DSOSystemVariableCbImpl()
    {
        // The default constructor attaches an empty member, so the accessors always find a member
        // to read and write.
        mCastorObject = new DSOBJ();
        mCastorObject.setDSOBJSystemVariable(new DSOBJSystemVariable());
    }


    public DSOSystemVariableCbImpl(DSOBJ castorObject)
    {
        //Add additional validation to ensure the right generated objects ...
        if (castorObject != null &&
            castorObject.getDSOBJSystemVariable() != null)
        {
            //Keep track of this object...
            mCastorObject = castorObject;
        }
        else
        {
            throw new IllegalArgumentException(
                "DSOBJ must contain DSOBJSystemVariable");
        }
    }

    public SystemVariableID getVariableID() 
    {
        // Throws NullPointerException when no variable id is stored, and NumberFormatException
        // when its text is not a decimal short.
        return SystemVariableID.getEnumFromNum(Short.parseShort(mCastorObject.getDSOBJSystemVariable().getIdVariable().toString()));
    }

    public void setVariableID(SystemVariableID id) 
    {
        mCastorObject.getDSOBJSystemVariable().setIdVariable(SystemVariableIDs.fromValue(id.toShort() + ""));
    }

    public JdeEVDT getEverestDataTypeID() 
    {
        return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJSystemVariable().getIdEVDT().toString());
    }

    public void setEverestDataTypeID(JdeEVDT id) 
    {
        mCastorObject.getDSOBJSystemVariable().setIdEVDT(EVDT.fromValue(id.toString()));    
    }
    
    public DataStructObjectRecordType getDSOType() 
    {
        return DataStructObject.DataStructObjectRecordType.SYSTEMVARIABLE;
    }

    public Object getCastorObject()
    {
        return mCastorObject;
    }


    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOSystemVariable", this);
    }


}
