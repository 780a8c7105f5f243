/*
 * Gives typed get and set access to a variable record held in a ByteBuffer. The constructor hands
 * the buffer to MDObjBbImpl and then lays five spec fields over its spec data. Each accessor
 * converts between a wrapper type (UnsignedInt, UnsignedShort, NID or JdeEVDT) and the raw field
 * value, so all reads and writes go straight through to the buffer. myFactory lets generic code
 * wrap a buffer as this record, and calcNeededBufferSize reports how much space to allocate before
 * one is built.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.jdedwards.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariableDDInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOVariableBbImpl extends MDObjBbImpl implements DSOVariable
{

  /**
   * Lets generic data-structure code wrap a buffer as a variable record without naming this class.
   */
  public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory(){
    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer byteBuffer)
    {return new DSOVariableBbImpl(byteBuffer);}
  };

  /**
   * Each handle is a view onto part of the spec data, and the getters and setters read and write
   * the buffer through it.
   */
  private SpecFieldUInt idVariable;
  private SpecFieldNID szDict;
  private SpecFieldUInt idEVDT;
  private SpecFieldUShort wStyle;
  private SpecFieldUShort nSize;

  public DSOVariableBbImpl(ByteBuffer buff){
    super(buff);
    setupStructureAttributes();
  }

  public UnsignedInt getVariableID() {return new UnsignedInt( idVariable.getValue() );}
  public void setVariableID(UnsignedInt idVar) { idVariable.setValue( idVar.toLong() ); }

  public NID getDictionaryItemID() {return (szDict.getNID());}
  public void setDictionaryItemID(NID dictID) {szDict.setNID(dictID);}

  public UnsignedShort getStyle() {return new UnsignedShort( wStyle.getValue() );}
  public void setStyle(UnsignedShort style) { wStyle.setValue( style.toInt() ); }

  public UnsignedShort getSerializedSize() {return new UnsignedShort( nSize.getValue() );}
  public void setSerializedSize(UnsignedShort serSize) { nSize.setValue( serSize.toInt() ); }

  /**
   * The stored unsigned value is narrowed to int before the enum lookup.
   */
  public JdeEVDT getSerializedEverestDataTypeID()
  {  return JdeEVDT.getEnumFromNum((int)idEVDT.getValue());  }
  public void setSerializedEverestDataTypeID(JdeEVDT idEvdt) { idEVDT.setValue( idEvdt.toInt() ); }


  /**
   * The fields are created in turn over the same buffer, so this order is the record layout:
   * variable id, dictionary id, data type, style, size.
   */
  protected void setupStructureAttributes()
  {
    ByteBuffer  buff = getSpecData();
    idVariable = new SpecFieldUInt( buff); // Variable Id
    szDict = new SpecFieldNID( buff );     // Dictionary Id
    idEVDT = new SpecFieldUInt( buff );    // Everest Data Type
    wStyle = new SpecFieldUShort( buff );  // Style
    nSize = new SpecFieldUShort( buff );   // Serialized Size
  }

  /**
   * Reflective read of one of this object's fields, supplied for MDObjBbImpl's generic access.
   */
  protected Object getFieldValue( Field attr) throws java.lang.IllegalAccessException
  { return( attr.get( this ) );   }

  public DSOVariableDDInfo getDDInfo(UserLoginInfo userInfo){
    return null;//TODO getDDInfo
  }

  public DataStructObjectRecordType getDSOType(){return DataStructObjectRecordType.VARIABLE;}

  /**
   * Delegates to MDObjBbImpl with this class and the start position, so the size can account for
   * where the record begins.
   */
  public static int calcNeededBufferSize(int bufStartPos){ return MDObjBbImpl.getNeededBufferSize(DSOVariableBbImpl.class, bufStartPos); }
}
