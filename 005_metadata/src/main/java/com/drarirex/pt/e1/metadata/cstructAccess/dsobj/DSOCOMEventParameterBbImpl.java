/*
 * Wraps a COM event parameter record in a byte buffer. The spec data holds nine fields: a signed
 * short sequence, an unsigned int object id, an unsigned short event id, four unsigned int type
 * ids, a signed int type kind and an unsigned short copy word. The constructor builds typed field
 * objects over the spec data. The getters wrap stored values in new UnsignedInt or UnsignedShort
 * objects, and the setters unwrap them. The record type is always COMEVENTPARAM, and a shared
 * static factory creates instances from raw buffers.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOCOMEventParameterBbImpl extends MDObjBbImpl
         implements DSOCOMEventParameter
{
   private SpecFieldShort nSeq;
   private SpecFieldUInt idObject;
   private SpecFieldUShort wEvent;
   private SpecFieldUInt idOWType;
   private SpecFieldUInt idType;
   private SpecFieldUInt idType2;
   private SpecFieldUInt idType3;
   private SpecFieldInt TypeKind;
   private SpecFieldUShort wCopyWord;

   /**
    * Shared stateless factory; each call wraps the given buffer in a new instance.
    */
   public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory()
   {
      public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer dsobjBuffer)
      {
         return new DSOCOMEventParameterBbImpl(dsobjBuffer);
      }
   };

   public DSOCOMEventParameterBbImpl(ByteBuffer buffer)
   {
      super(buffer);
      setupStructureAttributes();
   }

   public short getSequence()
   {
      // The sequence is signed, so it is returned as a plain short with no unsigned wrapper.
      return nSeq.getValue();
   }

   public void setSequence(short nSequence)
   {
      nSeq.setValue(nSequence);
   }

   public UnsignedInt getObjectID()
   {
      // Each call builds a new UnsignedInt, so two calls return equal values but different
      // objects.
      return new UnsignedInt(idObject.getValue());
   }

   public void setObjectID(UnsignedInt idObject)
   {
      // A null argument throws NullPointerException at toLong() before anything is written. The
      // other wrapper setters behave the same way.
      this.idObject.setValue(idObject.toLong());
   }

   public UnsignedShort getEventID()
   {
      return new UnsignedShort(wEvent.getValue());
   }

   public void setEventID(UnsignedShort wEvent)
   {
      this.wEvent.setValue(wEvent.toInt());
   }

   public UnsignedInt getOWType()
   {
      return new UnsignedInt(idOWType.getValue());
   }

   public void setOWType(UnsignedInt idOWType)
   {
      this.idOWType.setValue(idOWType.toLong());
   }

   public UnsignedInt getParameterType()
   {
      return new UnsignedInt(idType.getValue());
   }

   public void setParameterType(UnsignedInt idType)
   {
      this.idType.setValue(idType.toLong());
   }

   public UnsignedInt getParameterType2()
   {
      return new UnsignedInt(idType2.getValue());
   }

   public void setParameterType2(UnsignedInt idType2)
   {
      this.idType2.setValue(idType2.toLong());
   }

   public UnsignedInt getParameterType3()
   {
      return new UnsignedInt(idType3.getValue());
   }

   public void setParameterType3(UnsignedInt idType3)
   {
      this.idType3.setValue(idType3.toLong());
   }

   public int getTypeKind()
   {
      // TypeKind is a signed int, so it passes through without conversion, unlike the unsigned
      // fields.
      return TypeKind.getValue();
   }

   public void setTypeKind(int TypeKind)
   {
      this.TypeKind.setValue(TypeKind);
   }

   public UnsignedShort getCopyWord()
   {
      return new UnsignedShort(wCopyWord.getValue());
   }

   public void setCopyWord(UnsignedShort wCopyWord)
   {
      this.wCopyWord.setValue(wCopyWord.toInt());
   }

    protected Object getFieldValue(Field fld) throws IllegalAccessException  
   {
       return fld.get(this);
   } // End - getFieldValue()        

   /* @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
    */
   protected void setupStructureAttributes()
   {
      ByteBuffer buffer = getSpecData();
      // The fields are created from the spec buffer in the same order as they are declared. Keep
      // both orders matching if a field is added or moved.
      this.nSeq   = new SpecFieldShort(buffer);
      this.idObject   = new SpecFieldUInt(buffer);
      this.wEvent = new SpecFieldUShort(buffer);
      this.idOWType = new SpecFieldUInt(buffer);
      this.idType = new SpecFieldUInt(buffer);
      this.idType2 = new SpecFieldUInt(buffer);
      this.idType3 = new SpecFieldUInt(buffer);
      this.TypeKind = new SpecFieldInt(buffer);
      this.wCopyWord = new SpecFieldUShort(buffer);
   }

   public DataStructObject.DataStructObjectRecordType getDSOType()
   {
      // The type is fixed by the class and is not read from the buffer.
      return DataStructObject.DataStructObjectRecordType.COMEVENTPARAM;
   }
   
   public static int calcNeededBufferSize(int literalsSize)
   {
           // The size comes from the base class by reflection over this class, plus the given
           // literals size.
           return MDObjBbImpl.getNeededBufferSize(DSOCOMEventParameterBbImpl.class, literalsSize);
   }
   
}
