/*
 * Wraps a DSOBJ as a DSOSpecialValue, exposing the special value's data text and its numeric type
 * code, both held in the DSOBJSpecialValue member. Data crosses this boundary as a string: setData
 * stores SpecialValueData.toString(), and getData builds a new SpecialValueData from the stored
 * string. The type travels as the decimal text of a short. It is written through
 * DSOBJSpecialValueNTypeType.fromValue and read back by parsing the member's toString.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.SpecialValueData;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSOBJSpecialValueNTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOSpecialValueCbImpl implements DSOSpecialValue, ICastorWrapper
{
    ///Master Castor object holding all DS classes
    private DSOBJ mCastorObject;


    public DSOSpecialValueCbImpl()
    {
        mCastorObject = new DSOBJ();
        mCastorObject.setDSOBJSpecialValue(new DSOBJSpecialValue());
    }


    public DSOSpecialValueCbImpl(DSOBJ castorObject)
    {
        //Add additional validation to ensure the right generated objects ...
        if (castorObject != null &&
            castorObject.getDSOBJSpecialValue() != null)
        {
            //Keep track of this object...
            mCastorObject = castorObject;
        }
        else
        {
            throw new IllegalArgumentException(
                "DSOBJ must contain DSOBJSpecialValue");
        }
    }

    public SpecialValueData getData()
    {
        return new SpecialValueData(mCastorObject.getDSOBJSpecialValue().getData());
    }
    
    public void setData(SpecialValueData data)
    {
        // Null data and data whose text is empty are both stored as null, so an empty value is
        // never kept as an empty string.
        if(data != null && data.toString().length() > 0)
        {
            mCastorObject.getDSOBJSpecialValue().setData(data.toString());     
        }
        else
        {
            mCastorObject.getDSOBJSpecialValue().setData(null);
        }
    }
    
    public SpecialValueType getType()
    {
        // Throws NumberFormatException if the stored type's text is not a decimal short, and
        // NullPointerException if no type has been set.
        return SpecialValueType.getEnumFromNum(
           Short.parseShort(mCastorObject.getDSOBJSpecialValue().getNType().toString()));
    }
    
    public void setType(SpecialValueType type)
    {
        // A type whose toShort() is 5 becomes the string "5" before the lookup, the same form the
        // getter parses back.
        mCastorObject.getDSOBJSpecialValue().setNType(
         DSOBJSpecialValueNTypeType.fromValue(type.toShort() + ""));
    }

    

    
    public DataStructObjectRecordType getDSOType() 
    {
        return DataStructObjectRecordType.SPCLVAL;
    }

    public Object getCastorObject()
    {
        return mCastorObject;
    }


    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOSpecialValue", this);
    }


}
