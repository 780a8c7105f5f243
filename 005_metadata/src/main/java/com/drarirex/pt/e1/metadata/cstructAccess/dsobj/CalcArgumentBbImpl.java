/*
 * Wraps a calculation argument record in a byte buffer. The spec data begins with an embedded
 * data-structure object, followed by an unsigned short, an unsigned int type id, a pointer field
 * and an alignment member. With no template, the embedded object is wrapped straight from the spec
 * data. With a template, the factory builds one of the template's record type from the spec data
 * and dsoBuffer. When the template has no object, a shared UNDEFINED object is used instead.
 * getDSOBJ hides that object, and only then may an operation header be attached, so an argument
 * holds either an embedded object or an operation header.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class CalcArgumentBbImpl extends MDObjBbImpl implements CalcArgument
{
    private DataStructObject dsobj;
    private OperationHeaderBbImpl opHeaderArg;
    private SpecFieldUShort bInternalPtr;
   private SpecFieldUInt idEVDT;
   private SpecFieldLPVOID lpRuntimePointer;
   private JdeNativeAlignmentMember nativeAlignMember;
   /**
    * Every embedded object built here takes its literals as offsets from the blob, together with
    * blobSize.
    */
   private static final LiteralContext LitContext = LiteralContext.LIT_OFFSET_FROM_BLOB;

   /**
    * Reports UNDEFINED so the factory can still be given a record type when the template has no
    * DSOBJ. getDSOBJ turns it back into null, and setOperationHeader is allowed only while it is
    * in place.
    */
   private static final DataStructObject undefinedDSOBJ = new DataStructObject()
   {
      public DataStructObject.DataStructObjectRecordType getDSOType() { return DataStructObject.DataStructObjectRecordType.UNDEFINED; }
   };

   public CalcArgumentBbImpl(ByteBuffer buffer, int blobSize) throws SerializationException
   {
      // Passing a null template sends setup down the cstruct path, where dsoBuffer is never read.
      this(buffer, null, null, blobSize);
   }

   public CalcArgumentBbImpl(ByteBuffer buffer, ByteBuffer dsoBuffer, CalcArgument templateArg,
                int blobSize) throws SerializationException
   {
      super(buffer);
      setupStructureAttributes(dsoBuffer, templateArg, blobSize);
   }
   
   protected void setupStructureAttributes()
   {
      // Always throws, because setup needs dsoBuffer, the template and blobSize. The constructor
      // calls the private overload instead.
      throw new Error("Do not call this method - see overloaded version.");
   }

   private void setupStructureAttributes(ByteBuffer dsoBuffer, CalcArgument templateArg, int blobSize) 
                   throws SerializationException
   {
      ByteBuffer buffer = getSpecData();
      DataStructObject templateDSOBJ;

      if (templateArg == null)
      {
         // this isn't a "purest" use of this class, but rather one for cstruct use.
         this.dsobj = DataStructObjectBbFactory.getInstance()
                                 .wrapDataStructObjectBbImpl(buffer, LitContext, blobSize);
      }
      else
      {
         // A template whose getDSOBJ() returns null falls through to undefinedDSOBJ, so
         // getDSOType() below is never called on null.
         if (templateArg.getDSOBJ() != null)
         {
            templateDSOBJ = templateArg.getDSOBJ();
         }
         else
         {
            templateDSOBJ = undefinedDSOBJ;
         }
         
         this.dsobj = DataStructObjectBbFactory.getInstance().
                           createDSOBbImpl(templateDSOBJ.getDSOType(), templateDSOBJ,
                                           buffer, dsoBuffer, LitContext, blobSize);
         }

      // The scalar fields are created only after the embedded object has been built from the same
      // spec buffer.
      this.bInternalPtr    = new SpecFieldUShort(buffer);
      this.idEVDT          = new SpecFieldUInt(buffer);
      this.lpRuntimePointer = new SpecFieldLPVOID(buffer);
      this.nativeAlignMember = new JdeNativeAlignmentMember(buffer);
   }

   public DataStructObject getDSOBJ()
   {
      // Hide the undefinedDSOBJ since the public API does not recognize it.
      if (this.dsobj.getDSOType() == DataStructObject.DataStructObjectRecordType.UNDEFINED)
         return null;
      else
         return this.dsobj;
   }

   /**
    * Package-private. It rejects null, and it throws Error unless the embedded object is the
    * UNDEFINED one, so a header can only be set on arguments built from a template without a
    * DSOBJ.
    */
   void setOperationHeader(OperationHeaderBbImpl opHeader)
   {
      if (opHeader == null)
         throw new IllegalArgumentException("opHeader must be non-null");
      if (this.dsobj.getDSOType() != DataStructObject.DataStructObjectRecordType.UNDEFINED)
         throw new Error("opHeader cannot be set if dsobj is not UNDEFINED");

      this.opHeaderArg = opHeader;
   }

   public static int calcNeededBufferSize(int literalsSize)
   {
           return MDObjBbImpl.getNeededBufferSize(CalcArgumentBbImpl.class, literalsSize);
   }

   /**
    * Returns null for any field except dsobj; for dsobj it returns the size and alignment pair
    * from the factory. The "dsobj" literal must match the field name, or every call ends in
    * AssertionError.
    */
   public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
   {
      try
      {
         Field knownField = CalcArgumentBbImpl.class.getDeclaredField("dsobj");
         if (!field.equals(knownField))
            return null;

         return DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ();
      } // end try
      catch (NoSuchFieldException nsfe)
      {
         throw new AssertionError("Could not find known attribute name!  Name of attribute "
                                       + "could have changed.");
      } // end catch
   }

   protected Object getFieldValue(Field fld) throws IllegalAccessException  
   {
       return fld.get(this);
   } // End - getFieldValue()        

   public OperationHeader getOperation()
   {
            return this.opHeaderArg;
    }

   public JdeEVDT getSerializedEverestDataTypeID()
   {
      // The (int) cast keeps only the low 32 bits, so a stored value above 2147483647 reaches
      // getEnumFromNum as a negative number.
      return JdeEVDT.getEnumFromNum( (int) this.idEVDT.getValue() );
   }

   public void setSerializedEverestDataTypeID( JdeEVDT idEVDT )
   {
      // A null argument throws NullPointerException before the field is written.
      this.idEVDT.setValue( idEVDT.toInt() );
   }

}
