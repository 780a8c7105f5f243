package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollectionItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Castor backed implementation of a CalcArgument. An argument holds either
 * a DataStructObject or an OperationHeader.
 * <p>
 * <b>NOTE:</b> The serialized data type is optional.  If no type is stored
 * then the default data type of a castor CalcArgument is returned.
 * 
 */
public class CalcArgumentCbImpl implements CalcArgument, ICastorWrapper
{
  /**
   * Construct a CalcArgumentCbImpl wrapping a new castor object.
   */
  public CalcArgumentCbImpl()
  {
    // A fresh item has no calc-argument part yet; the other constructor adds one.
    this(new ArgumentCollectionItem());
  }

  /**
   * Construct a CalcArgumentCbImpl with the given ArgumentCollectionItem.
   * 
   * @param castorObject The castor object this object is wrapping.
   */
  public CalcArgumentCbImpl(ArgumentCollectionItem castorObject)
  {
    this.castorObject = castorObject;
    
    // The calc-argument part may be absent, so one is created; calcCastorObject is never null
    // after this, which every accessor below relies on.
    if (this.castorObject.getDSOBJCalcArgument() == null)
    {
      castorObject.setDSOBJCalcArgument(new DSOBJCalcArgument());
    }
    
    this.calcCastorObject = castorObject.getDSOBJCalcArgument();
    
    // If both a DSOBJ and an operation header are stored, only the DSOBJ is wrapped and operation
    // stays null. If neither is stored, both fields stay null.
    if (this.calcCastorObject.getDSOBJ() != null)
    {
      this.dsobj = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(this.calcCastorObject.getDSOBJ());
    }
    else if (this.calcCastorObject.getDSOBJOperationHeader() != null)
    {
      this.operation = new OperationHeaderCbImpl(this.calcCastorObject.getDSOBJOperationHeader());
    }
  }
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument#setDSOBJ(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject)
   */
  public void setDSOBJ(DataStructObject dso)
  {
    if (dso == null) throw new IllegalArgumentException("dso cannot be null.");
    
    this.dsobj = dso;
    // The argument must also implement ICastorWrapper with a DSOBJ as its castor object, or the
    // casts throw ClassCastException.
    this.calcCastorObject.setDSOBJ((DSOBJ)((ICastorWrapper)dso).getCastorObject());
    // The operation is cleared in both the wrapper and the castor object, so the two alternatives
    // never coexist after a set.
    this.operation = null;
    this.calcCastorObject.setDSOBJOperationHeader(null);
  }
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument#getDSOBJ()
   */
  @Override
  public DataStructObject getDSOBJ()
  {
    return this.dsobj;
  }  

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument#setOperation(com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader)
   */
  public void setOperation(OperationHeaderCbImpl op)
  {
    if (op == null) throw new IllegalArgumentException("op cannot be null.");
    
    this.operation = op;
    this.calcCastorObject.setDSOBJOperationHeader((DSOBJOperationHeader)op.getCastorObject());
    // The DSOBJ is cleared on both sides, keeping the argument to a single alternative.
    this.dsobj = null;
    this.calcCastorObject.setDSOBJ(null);
  }
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument#getOperation()
   */
  @Override
  public OperationHeader getOperation()
  {
    return this.operation;
  }
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument#getSerializedEverestDataTypeID()
   */
  public JdeEVDT getSerializedEverestDataTypeID()
  {
    // A missing stored type reads back as the default.
    JdeEVDT evdt = default_evdt;
    
    if (this.calcCastorObject.getIdEVDT() != null)
    {
      evdt = JdeEVDT.getEnumFromLabel(this.calcCastorObject.getIdEVDT().toString());
    }
    
    return evdt;    
  }
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument#setSerializedEverestDataTypeID(com.drarirex.pt.e1.base.metadata.types.JdeEVDT)
   */
  public void setSerializedEverestDataTypeID(JdeEVDT id)
  {
    // The default is stored as absent, so a get after setting it still returns the default. Any
    // other type is written under its label.
    if (id != CalcArgumentCbImpl.default_evdt)
    {
      this.calcCastorObject.setIdEVDT(EVDT.fromValue(id.toString()));
    }
    else
    {
      this.calcCastorObject.setIdEVDT(null);
    }
  }
  
  //  ---------------------------------------------------------------------------
  //                         Implementation of ICastorWrapper
  //  ---------------------------------------------------------------------------
  
  /**
   * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
   */
  @Override
  public Object getCastorObject()
  {
    return this.castorObject;
  }

  /** The underlying castor class. */
  private ArgumentCollectionItem castorObject;
  /** The part of the underlying castor class that is specific to a
   *  CalcArgument. */
  private DSOBJCalcArgument calcCastorObject;
  /** This may contain a DataStructObjectCbImpl item. */
  private DataStructObject dsobj;
  /** This may contain an OperationHeaderCbImpl item. */
  private OperationHeaderCbImpl operation;
  /** The default everest data type for a CalcArgument, taken from a new
   *  castor object. */
  private static final JdeEVDT default_evdt = JdeEVDT.getEnumFromLabel(new DSOBJCalcArgument().getIdEVDT().toString());
}
