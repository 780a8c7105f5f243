/*
 * Wraps a castor DSOBJ that holds a COM event parameter behind the DSOCOMEventParameter interface.
 * Each field is converted between the castor's plain numbers and the UnsignedInt and UnsignedShort
 * types. Every accessor fetches the DSOBJCOMEventParam from the wrapped DSOBJ at call time, so
 * reads and writes go straight to the castor object and no copy is held here. Both constructors
 * make sure that part exists, and the accessors depend on this.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * This item represents a COM event parameter.
 *
 */
public class DSOCOMEventParameterCbImpl implements DSOCOMEventParameter, ICastorWrapper
{
  /** 
   * Constructs a blank DSOCOMEventParameterCbImpl.
   */
  public DSOCOMEventParameterCbImpl()
  {
    // The new DSOBJ gets an empty DSOBJCOMEventParam at once, so the accessors below have a part
    // to read and write.
    this.mCastorObject = new DSOBJ();
    this.mCastorObject.setDSOBJCOMEventParam(new DSOBJCOMEventParam());
  }
   
  /**
   * Constructs a DSOCOMEventParameterCbImpl wrapping the given castor object.
   *
   * @param dsoj The DSOBJ object.
   */
  public DSOCOMEventParameterCbImpl(DSOBJ dsoj)
  {
	    // A DSOBJ without the COM event part is rejected at construction instead of failing later
	    // in an accessor.
	    if (dsoj == null || dsoj.getDSOBJCOMEventParam() == null)
	    {
	      throw new IllegalArgumentException("DSOBJ must contain DSOBJCOMEventParam");
	    }
	    
	    this.mCastorObject = dsoj;
	  }

  
  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#getSequence()
   */
  public short getSequence()
  {
    // The sequence is passed through as a signed short with no conversion in either direction.
    return mCastorObject.getDSOBJCOMEventParam().getNSeq();
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#setSequence(short)
   */
  public void setSequence(short sequence)
  {
    mCastorObject.getDSOBJCOMEventParam().setNSeq(sequence);
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#getObjectID()
   */
  public UnsignedInt getObjectID()
  {
    // The stored id is wrapped in a new UnsignedInt on each read; setObjectID stores it back
    // through toLong.
    return new UnsignedInt(mCastorObject.getDSOBJCOMEventParam().getIdObject());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#setObjectID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setObjectID(UnsignedInt id)
  {
    // A null id throws NullPointerException when toLong is called.
    mCastorObject.getDSOBJCOMEventParam().setIdObject(id.toLong());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#getEventID()
   */
  public UnsignedShort getEventID()
  {
    // The event id is wrapped in a new UnsignedShort on each read; setEventID stores it back
    // through toInt.
    return new UnsignedShort(mCastorObject.getDSOBJCOMEventParam().getWEvent());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#setEventID(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
   */
  public void setEventID(UnsignedShort eventID)
  {
    mCastorObject.getDSOBJCOMEventParam().setWEvent(eventID.toInt());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#getOWType()
   */
  public UnsignedInt getOWType()
  {
    // Uses the same conversion as getObjectID, so each call returns a fresh UnsignedInt.
    return new UnsignedInt(mCastorObject.getDSOBJCOMEventParam().getIdOWType());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#setOWType(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setOWType(UnsignedInt owType)
  {
    mCastorObject.getDSOBJCOMEventParam().setIdOWType(owType.toLong());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#getParameterType()
   */
  public UnsignedInt getParameterType()
  {
    // The first of three separate parameter-type fields in the castor part, each converted through
    // UnsignedInt.
    return new UnsignedInt(mCastorObject.getDSOBJCOMEventParam().getIdType());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#setParameterType(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setParameterType(UnsignedInt paramType)
  {
    mCastorObject.getDSOBJCOMEventParam().setIdType(paramType.toLong());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#getParameterType2()
   */
  public UnsignedInt getParameterType2()
  {
    // The second parameter type is a separate castor field, handled the same way as the first.
    return new UnsignedInt(mCastorObject.getDSOBJCOMEventParam().getIdType2());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#setParameterType2(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setParameterType2(UnsignedInt paramType2)
  {
    mCastorObject.getDSOBJCOMEventParam().setIdType2(paramType2.toLong());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#getParameterType3()
   */
  public UnsignedInt getParameterType3()
  {
    // The third parameter type follows the same pattern as the other two.
    return new UnsignedInt(mCastorObject.getDSOBJCOMEventParam().getIdType3());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#setParameterType3(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setParameterType3(UnsignedInt paramType3)
  {
    mCastorObject.getDSOBJCOMEventParam().setIdType3(paramType3.toLong());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#getTypeKind()
   */
  public int getTypeKind()
  {
    // The type kind is a plain int in both directions, with no range check here.
    return mCastorObject.getDSOBJCOMEventParam().getTypeKind();
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#setTypeKind(int)
   */
  public void setTypeKind(int typeKind)
  {
    mCastorObject.getDSOBJCOMEventParam().setTypeKind(typeKind);
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#getCopyWord()
   */
  public UnsignedShort getCopyWord()
  {
    // The copy word is wrapped the same way as the event id; setCopyWord stores it back through
    // toInt.
    return new UnsignedShort(mCastorObject.getDSOBJCOMEventParam().getWCopyWord());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter#setCopyWord(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
   */
  public void setCopyWord(UnsignedShort copyWord)
  {
    mCastorObject.getDSOBJCOMEventParam().setWCopyWord(copyWord.toInt());
  }

  // ---------------------------------------------------------------------------
  // Implementation of ICastorWrapper //
  // ---------------------------------------------------------------------------

  /**
   * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
   */
  @Override
  public Object getCastorObject()
  {
    // Returns the wrapped DSOBJ itself, so changes made to it show up through this wrapper.
    return this.mCastorObject;
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
   */
  @Override
  public DataStructObject.DataStructObjectRecordType getDSOType()
  {
    // The record type is fixed, because every instance holds a COM event parameter.
    return DataStructObject.DataStructObjectRecordType.COMEVENTPARAM;
  }

  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    return ReflectionBasedToStringHelper.toString("DSOCOMEventParameter", this);
  }

  // -----------------------//
  //  private data members  //
  // -----------------------//

  /** The castor object. */
  private DSOBJ mCastorObject;
}
