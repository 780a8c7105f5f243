/*
 * Wraps a DSOBJ as a DSOTabularCell that locates a cell by three ids: section, row and column.
 * Each id is stored as a long in the DSOBJTabularCell member. The three ids are read and written
 * independently, and no shown code checks them against each other, so setting one id leaves the
 * other two unchanged. Each read wraps the stored long in a new UnsignedInt.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTabularCell;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOTabularCellCbImpl implements DSOTabularCell, ICastorWrapper
{
    ///Master Castor object holding all DS classes
    private DSOBJ mCastorObject;


    public DSOTabularCellCbImpl()
    {
        mCastorObject = new DSOBJ();
        mCastorObject.setDSOBJTabularCell(new DSOBJTabularCell());
    }


    /**
     * Keeps the given DSOBJ by reference, so updates made through the setters are seen by whoever
     * else holds it, and by getCastorObject.
     */
    public DSOTabularCellCbImpl(DSOBJ castorObject)
    {
        //Add additional validation to ensure the right generated objects ...
        if (castorObject != null &&
            castorObject.getDSOBJTabularCell() != null)
        {
            //Keep track of this object...
            mCastorObject = castorObject;
        }
        else
        {
            throw new IllegalArgumentException(
                "DSOBJ must contain DSOBJTabularCell");
        }
    }

    public UnsignedInt getSectionID()
    {
        return new UnsignedInt(mCastorObject.getDSOBJTabularCell().getIdSection());
    }

    public void setSectionID(UnsignedInt uint)
    {
        // A null uint throws NullPointerException before the member is touched.
        mCastorObject.getDSOBJTabularCell().setIdSection(uint.toLong());
    }
    
    public UnsignedInt getRowID()
    {
        return new UnsignedInt(mCastorObject.getDSOBJTabularCell().getIdRow());
    }

    public void setRowID(UnsignedInt uint)
    {
        mCastorObject.getDSOBJTabularCell().setIdRow(uint.toLong());
    }
    
    public UnsignedInt getColumnID()
    {
        return new UnsignedInt(mCastorObject.getDSOBJTabularCell().getIdColumn());
    }

    public void setColumnID(UnsignedInt uint)
    {
        mCastorObject.getDSOBJTabularCell().setIdColumn(uint.toLong());
    }    
    
    public DataStructObjectRecordType getDSOType() 
    {
        return DataStructObject.DataStructObjectRecordType.TABULARCELL;
    }

    /**
     * Returns the wrapped DSOBJ itself, including any changes made through the setters, for code
     * that handles the Castor objects directly.
     */
    public Object getCastorObject()
    {
        return mCastorObject;
    }


    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOTabularCell", this);
    }

}
