/*
 * Presents either of two generated record kinds, a report variable or a previous report variable,
 * as one DSOReportVariable. The constructor picks which DSOBJ member to use and records the
 * matching record type. Every id accessor then goes through mCastorRepVar, a reference to that
 * member typed as their common DSOBJReportVariableType. The kind is fixed at construction, so
 * getDSOType and toString report it without looking at the DSOBJ again.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOReportVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevReportVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariableType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOReportVariableCbImpl implements DSOReportVariable, ICastorWrapper
{
    ///Master Castor object holding all DS classes
    private DSOBJ mCastorObject;
    
    /**
     * Points at the same member object held inside mCastorObject, so writes made through it show
     * up in the DSOBJ returned by getCastorObject.
     */
    private DSOBJReportVariableType mCastorRepVar;
    
    private DataStructObjectRecordType mType;


    public DSOReportVariableCbImpl(DataStructObjectRecordType type)
    {
        mType = type;
        mCastorObject = new DSOBJ();
        // Only REPORTVAR and PREVREPORTVAR are accepted. Any other value, including null, fails
        // both comparisons and throws; for example, a null type gives a message ending in "null".
        if (type == DataStructObjectRecordType.REPORTVAR)
        {
            mCastorObject.setDSOBJReportVariable(new DSOBJReportVariable());
            mCastorRepVar =  mCastorObject.getDSOBJReportVariable();
        }
        else if (type == DataStructObjectRecordType.PREVREPORTVAR)
        {
            mCastorObject.setDSOBJPrevReportVariable(new DSOBJPrevReportVariable());
            mCastorRepVar =  mCastorObject.getDSOBJPrevReportVariable();
        }
        else
        {
            throw new IllegalArgumentException(
                    "DSOReportVariableCbImpl does not support the type, " + type);
        }
    }


    public DSOReportVariableCbImpl(DSOBJ castorObject)
    {
        //Add additional validation to ensure the right generated objects ...
        if (castorObject != null)
        {
            mCastorObject = castorObject;
            // REPORTVAR is checked first, so a DSOBJ that carries both members is treated as a
            // report variable and its previous-variable member is ignored.
            if (mCastorObject.getDSOBJReportVariable() != null)
            {
                mType = DataStructObjectRecordType.REPORTVAR;
                mCastorRepVar =  mCastorObject.getDSOBJReportVariable();
            }
            else if (mCastorObject.getDSOBJPrevReportVariable() != null)
            {
                mType = DataStructObjectRecordType.PREVREPORTVAR;
                mCastorRepVar =  mCastorObject.getDSOBJPrevReportVariable();
            }
            else
            {
                throw new IllegalArgumentException(
                "Unknown castor object passed to this method.");
            }
        }
        else
        {
            // Reached only for a null DSOBJ; a non-null DSOBJ with neither member takes the branch
            // above instead.
            throw new IllegalArgumentException(
                "DSOBJ must contain DSOBJReportVariable");
        }
    }

    public UnsignedInt getSectionID()
    {
        return new UnsignedInt(mCastorRepVar.getIdSection());
    }

    public void setSectionID(UnsignedInt uint)
    {
        mCastorRepVar.setIdSection(uint.toLong());
    }
    
    public UnsignedInt getVariableID()
    {
        return new UnsignedInt(mCastorRepVar.getIdVariable());
    }

    public void setVariableID(UnsignedInt uint)
    {
        mCastorRepVar.setIdVariable(uint.toLong());
    }

    public Object getCastorObject()
    {
        return mCastorObject;
    }

    public DataStructObjectRecordType getDSOType()
    {
        return mType;
    }

    public String toString()
    {
        // The record kind is part of the label, so the two kinds print differently.
        return ReflectionBasedToStringHelper.toString("DSOReportVariable of type " + mType, this);
    }

}
