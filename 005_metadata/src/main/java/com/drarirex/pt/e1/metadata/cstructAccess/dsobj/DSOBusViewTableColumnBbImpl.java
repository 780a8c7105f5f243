/*
 * Wraps a business-view table column record in a byte buffer. The spec data holds a view NID
 * followed by a DBREF structure. The record type is not fixed: it is passed in, usually by the
 * nested factory, so one class can serve each type the factory is built for. The static helpers
 * tell the base class how large the nested DBREF is and how it is aligned when buffer sizes are
 * computed.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOBusViewTableColumnBbImpl extends MDObjBbImpl
       implements DSOBusViewTableColumn
{
   private SpecFieldNID szView;
   private DBREFBbImpl zDbRef;
   /**
    * Returned as-is by getDSOType; it is not stored in the buffer.
    */
   private DataStructObject.DataStructObjectRecordType type;
    
   public DSOBusViewTableColumnBbImpl(ByteBuffer buffer, DataStructObject.DataStructObjectRecordType type)
   {
      super(buffer);
      this.type = type;
      setupStructureAttributes();
   }

   public NID getView()
      { return szView.getNID(); }
   
   public void setView(NID szView)
      { this.szView.setNID(szView); }

    public IDBREF getDbref()
    {
        return zDbRef;
    }
    
    public void setDbref(IDBREF dbref)
    {
       // Hands the wrapped DBREF and the given one to DirectorUtilities.copyDBREFs rather than
       // replacing zDbRef, so the field keeps the object built over this record's buffer.
       DirectorUtilities.copyDBREFs(this.getDbref(), dbref);
    }

    protected void setupStructureAttributes()
   {
      ByteBuffer buffer = getSpecData();
      this.szView = new SpecFieldNID(buffer); 
      this.zDbRef = new DBREFBbImpl(buffer);

   }
   
    protected Object getFieldValue(Field fld) throws IllegalAccessException  
   {
       return fld.get(this);
   } // End - getFieldValue()        

   public DataStructObject.DataStructObjectRecordType getDSOType()
   {
       return type;
   }

   public static int calcNeededBufferSize(int literalsSize)
   {
           return MDObjBbImpl.getNeededBufferSize(DSOBusViewTableColumnBbImpl.class, literalsSize);
   }

   /**
    * Gives 0 for every field except zDbRef, and the full DBREF buffer size for zDbRef. The
    * "zDbRef" literal must match the field name, or AssertionError is thrown.
    */
   public static int getUnknownFieldSize(Field field)
   {
      try
      {
         Field knownField = DSOBusViewTableColumnBbImpl.class.getDeclaredField("zDbRef");

         if (!field.equals(knownField))
            return 0;

        return MDObjBbImpl.getNeededBufferSize(DBREFBbImpl.class);
      }
      catch (NoSuchFieldException nsfe)
      {
         throw new AssertionError("Could not find known attribute name!  Name of attribute "
                                       + "could have changed.");
      }
   }

   public static int getBufferSizeForTestOnly()
   {
       // The result is 22 plus whatever getNeededBufferSize returns for DBREFBbImpl with a
       // literals size of 22.
       int literalsSize = 22;
       int bufSize = literalsSize;
       bufSize += MDObjBbImpl.getNeededBufferSize(DBREFBbImpl.class, literalsSize);
       return bufSize;
   }
        
   
   /**
    * Like getUnknownFieldSize, but it returns the DBREF structure sizes from getStructureSizes,
    * and null rather than 0 for other fields.
    */
   public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
   {
      try
      {
         Field knownField = DSOBusViewTableColumnBbImpl.class.getDeclaredField("zDbRef");
         if (!field.equals(knownField))
            return null;

         return MDObjBbImpl.getStructureSizes(DBREFBbImpl.class);
      } // end try
      catch (NoSuchFieldException nsfe)
      {
         throw new AssertionError("Could not find known attribute name!  Name of attribute "
                                       + "could have changed.");
      } // end catch
   }    

   /**
    * Each instance is tied to one record type, and every object it wraps reports that type.
    */
   public static class DSOBusViewTableColBbFactory extends IBbRecordTypeDSOFactory
   {
      public DSOBusViewTableColBbFactory(DataStructObject.DataStructObjectRecordType type)
      {
         super(type);
      }

      public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer buffer)
      {
         return new DSOBusViewTableColumnBbImpl(buffer, super.getDSOType());
      }
   }
}
