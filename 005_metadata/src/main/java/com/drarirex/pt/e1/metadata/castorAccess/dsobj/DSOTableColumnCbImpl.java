package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ whose table-column member holds a sequence number and a DBREF. The DBREF is
 * exposed through one long-lived DbrefCbImpl.
 */
public class DSOTableColumnCbImpl implements DSOTableColumn, ICastorWrapper
{
    ///Master Castor object holding all DS classes
    private DSOBJ mCastorObject;
    
    /**
     * This wrapper is never replaced after construction, so callers holding the result of getDBREF
     * keep seeing the same object.
     */
    private DbrefCbImpl mDbrefCbImpl;


    public DSOTableColumnCbImpl()
    {
        mCastorObject = new DSOBJ();
        mCastorObject.setDSOBJTableColumn(new DSOBJTableColumn());
        // This Dbref is attached to the column member, so changes made through getDBREF reach the DSOBJ.
        Dbref dbref = new Dbref();
        mCastorObject.getDSOBJTableColumn().setDbref(dbref);
        mDbrefCbImpl = new DbrefCbImpl(dbref);
    }


    public DSOTableColumnCbImpl(DSOBJ castorObject)
    {
        //Add additional validation to ensure the right generated objects ...
        if (castorObject != null &&
            castorObject.getDSOBJTableColumn() != null)
        {
            //Keep track of this object...
            mCastorObject = castorObject;
            // Wraps the column's own Dbref, so changes made through getDBREF reach the DSOBJ
            // directly.
            mDbrefCbImpl = new DbrefCbImpl(mCastorObject.getDSOBJTableColumn().getDbref());
        }
        else
        {
            throw new IllegalArgumentException(
                "DSOBJ must contain DSOBJTableColumn");
        }
    }

    public int getSequenceNum()
    {
        return mCastorObject.getDSOBJTableColumn().getISeq();
    }
    
    public void setSequenceNum(int i)
    {
        mCastorObject.getDSOBJTableColumn().setISeq(i);
    }


    public IDBREF getDBREF() 
    {
        return mDbrefCbImpl;
    }

    public void setDBREF(IDBREF addr)
    {
        // The copy goes through the existing wrapper rather than keeping addr. The wrapped Dbref
        // is then attached to the column.
        DirectorUtilities.copyDBREFs(getDBREF(), addr);
        mCastorObject.getDSOBJTableColumn().setDbref((Dbref) mDbrefCbImpl.getCastorObject());
    }

    
    public DataStructObjectRecordType getDSOType() 
    {
        return DataStructObject.DataStructObjectRecordType.TABLECOLUMN;
    }

    public Object getCastorObject()
    {
        return mCastorObject;
    }


    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOTableColumn", this);
    }

}
