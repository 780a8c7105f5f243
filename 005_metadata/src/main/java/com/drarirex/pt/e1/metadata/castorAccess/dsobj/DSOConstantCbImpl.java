package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOConstant;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SystemVariableIDs;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * This represents a constant item.
 */
public class DSOConstantCbImpl implements DSOConstant, ICastorWrapper
{
  /**
   * Constructs a blank DSOConstantCbImpl.
   */
  public DSOConstantCbImpl()
  {
    // The constant child is created at once, so the accessors do not reach a missing child on a
    // blank object.
    this.mCastorObject = new DSOBJ();
    this.mCastorObject.setDSOBJConstant(new DSOBJConstant());
  }
  
  /**
   * Construct a DSOConstantCbImpl wrapping the given castor object.
   *
   * @param dsoObject The castor object; it must contain a DSOBJConstant.
   */
  public DSOConstantCbImpl(DSOBJ dsoObject)
  {
    // Checked up front because every accessor dereferences the constant child without a null
    // check.
    if (dsoObject == null || dsoObject.getDSOBJConstant() == null)
    {
      throw new IllegalArgumentException("DSOBJ must contain DSOBJConstant");
    }
    
    this.mCastorObject = dsoObject;
  }
  
  /**
   * Get the variable ID for this constant.
   * 
   * @return The variable ID for this constant.
   */
  public DSOSystemVariable.SystemVariableID getVariableID()
  {
    // The variable ID is stored as a SystemVariableIDs value whose string form is the number. For
    // example, setVariableID writes 5 as "5", and this parses it back with Short.parseShort. A
    // non-numeric value throws NumberFormatException.
    return DSOSystemVariable.SystemVariableID.getEnumFromNum(
      Short.parseShort(this.mCastorObject.getDSOBJConstant().getIdVariable().toString()));
  }
  
  /**
   * Set the variable ID for this constant.
   * 
   * @param varID The variable ID for this constant.
   */
  public void setVariableID(DSOSystemVariable.SystemVariableID varID)
  {
    this.mCastorObject.getDSOBJConstant().setIdVariable(SystemVariableIDs.fromValue(varID.toShort() + ""));
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOConstant#getEverestDataTypeID()
   */
  public JdeEVDT getEverestDataTypeID()
  {
    // Unlike CalcArgumentCbImpl there is no default type here; the stored type is read directly.
    return JdeEVDT.getEnumFromLabel(this.mCastorObject.getDSOBJConstant().getIdEVDT().toString());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOConstant#setEverestDataTypeID(com.drarirex.pt.e1.base.metadata.types.JdeEVDT)
   */
  public void setEverestDataTypeID(JdeEVDT type)
  {
    this.mCastorObject.getDSOBJConstant().setIdEVDT(EVDT.fromValue(type.toString()));
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOConstant#getConstantID()
   */
  public UnsignedInt getConstantID()
  {
    // The constant ID is kept as a long in the castor object and wrapped on each read.
    return new UnsignedInt(this.mCastorObject.getDSOBJConstant().getIdConstant());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOConstant#setConstantID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setConstantID(UnsignedInt constant)
  {
    this.mCastorObject.getDSOBJConstant().setIdConstant(constant.toLong());
  }
  
  //  ---------------------------------------------------------------------------
  //                         Implementation of ICastorWrapper
  //  ---------------------------------------------------------------------------
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
   */
  @Override
  public DataStructObject.DataStructObjectRecordType getDSOType()
  {
    return DataStructObject.DataStructObjectRecordType.CONSTANT;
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
    return ReflectionBasedToStringHelper.toString("DSOConstant", this);
  }
  
  // -----------------------//
  //  private data members  //
  // -----------------------//
  
  /** The castor object. */
  private DSOBJ mCastorObject;
}
