/*
 * Wraps a castor DSOBJ that holds a business-view table column, in either its current or its
 * previous form, behind the DSOBusViewTableColumn interface. Both constructors settle the record
 * type and keep the chosen castor part in mCastorBSVW. The view and the Dbref are read and written
 * through that part, so changes go straight into the wrapped DSOBJ. The Dbref wrapper is made once
 * per instance and kept for its lifetime.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevBSTableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * This represents a column in the business view table.
 * 
 * 
 */
public class DSOBusViewTableColumnCbImpl implements DSOBusViewTableColumn, ICastorWrapper
{
  /**
   * Constructs a DSOBusViewTableColumnCbImpl with the given field values.
   *  
   * @param castorType The type of DSOBJ it is based on the castor xml.
   */
  public DSOBusViewTableColumnCbImpl(final DataStructObject.DataStructObjectRecordType castorType)
  {
    // Builds a new DSOBJ and fills in only the castor part that matches the requested record type;
    // either part is held through DSOBJBSTableColumnType, so later methods need not know which one
    // is in use.
    this.mType = castorType;
    this.mCastorObject = new DSOBJ();

    if (castorType == DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN)
    {
      this.mCastorObject
          .setDSOBJBSTableColumn(new DSOBJBSTableColumn());
      this.mCastorBSVW = this.mCastorObject.getDSOBJBSTableColumn();
    }
    else if (castorType == DataStructObject.DataStructObjectRecordType.PREVBSTABLECOLUMN)
    {
      this.mCastorObject
          .setDSOBJPrevBSTableColumn(new DSOBJPrevBSTableColumn());
      this.mCastorBSVW = this.mCastorObject.getDSOBJPrevBSTableColumn();
    }
    else
    {
      // Any record type other than the two column kinds is rejected, so no instance is created
      // without a column part.
      throw new IllegalArgumentException(
          "DSOBusViewTableColumnCbImpl does not "
              + "support the type, " + castorType);
    }

    // A fresh Dbref is attached to the column part and wrapped, so a new column starts with a
    // Dbref in both the wrapper and the castor object.
    Dbref dbref = new Dbref();
    this.mDbrefCbImpl = new DbrefCbImpl(dbref);
    this.mCastorBSVW.setDbref(dbref);
  }

  /**
   * Construct a DSOBusViewTableColumnCbImpl with the given DSOBJ object.
   * 
   * @param dsoj
   *          The castor object to wrap.
   */
  public DSOBusViewTableColumnCbImpl(DSOBJ dsoj)
  {
    
    if (dsoj == null)
    {
      throw new IllegalArgumentException("DSOBJ must contain DSOBJBSTableColumn");
    }
    
    this.mCastorObject = dsoj;

    // The current column part is checked first, so a DSOBJ that holds both parts is treated as
    // BUSVIEWTABLECOLUMN.
    if (this.mCastorObject.getDSOBJBSTableColumn() != null)
    {
      this.mType = DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN;
      this.mCastorBSVW = this.mCastorObject.getDSOBJBSTableColumn();
    }
    else if (this.mCastorObject.getDSOBJPrevBSTableColumn() != null)
    {
      this.mType = DataStructObject.DataStructObjectRecordType.PREVBSTABLECOLUMN;
      this.mCastorBSVW = this.mCastorObject.getDSOBJPrevBSTableColumn();
    }
    else
    {
      // A DSOBJ holding neither column part is rejected here.
      throw new IllegalArgumentException(
          "Unknown castor object passed to this method.");
    }
    
    // Wraps the Dbref already stored in the column part rather than creating a new one.
    this.mDbrefCbImpl = new DbrefCbImpl(this.mCastorBSVW.getDbref());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn#getView()
   */
  public NID getView()
  {
    // An unset or empty view name is reported as null instead of being turned into an NID.
    if (this.mCastorBSVW.getSzView() == null || this.mCastorBSVW.getSzView().length() == 0)
    {
      return null;
    }
    
    return NID.createNIDNoThrow(this.mCastorBSVW.getSzView());
  }
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn#setView(com.drarirex.pt.e1.base.metadata.types.NID)
   */
  public void setView(NID nid)
  {
    // The NID is stored in its string form; a null nid throws NullPointerException here.
    this.mCastorBSVW.setSzView(nid.toString());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn#getDbref()
   */
  public IDBREF getDbref()
  {
    return this.mDbrefCbImpl;
  }



  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn#setDbref(com.drarirex.pt.e1.base.metadata.IDBREF)
   */
  public void setDbref(IDBREF dbref)
  {
    // Values are copied between the given DBREF and the wrapper held here by DirectorUtilities
    // instead of replacing mDbrefCbImpl, so the wrapper stays bound to the Dbref inside the castor
    // object.
    DirectorUtilities.copyDBREFs(this.getDbref(), dbref);
  }

   
  // ---------------------------------------------------------------------------
          // Implementation of ICastorWrapper //
  // ---------------------------------------------------------------------------

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
   */
  @Override
  public DataStructObject.DataStructObjectRecordType getDSOType()
  {
    // Set in the constructor and never changed afterwards.
    return this.mType;
  }

  /**
   * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
   */
  @Override
  public Object getCastorObject()
  {
    return this.mCastorObject;
  }

  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    // The label includes the record type, which tells current and previous columns apart in the
    // output.
    return ReflectionBasedToStringHelper.toString("DSOBusViewTableColumn of type " + this.mType, this);
  }

  // -----------------------//
  //  private data members  //
  // -----------------------//

  /** Type of DSO to which this belongs */
  private DataStructObject.DataStructObjectRecordType mType;

  /** The castor object. */
  private DSOBJ mCastorObject;
  
  /** The CastorBSVW object. */
  private DSOBJBSTableColumnType mCastorBSVW;

  /** the DBREF CB implementation */
  private DbrefCbImpl mDbrefCbImpl;

}
