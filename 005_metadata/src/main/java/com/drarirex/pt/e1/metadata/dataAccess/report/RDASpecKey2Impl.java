/*
 * Second key for RDASPEC records, holding only the record type at position 0. It passes 2 as the
 * first argument, with RDB_INDEX 6, to SpecKeyImpl. The type is stored as its int code and read
 * back through getEnumFromNum.
 */
package com.drarirex.pt.e1.metadata.dataAccess.report;

import com.drarirex.pt.e1.base.metadata.dataAccess.report.RDASpecKey2;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/***************************************************************
* RDASPEC
***************************************************************/
public class RDASpecKey2Impl
   extends SpecKeyImpl
   implements RDASpecKey2
{
   private static final int RDB_INDEX = 6;

   private static Map aliasLocationMap = new HashMap();
   static {
      aliasLocationMap.put("RCRDTP",
         new Integer(0));
   }

   public RDASpecKey2Impl()
   {
      super(2,
            RDB_INDEX,
            aliasLocationMap,
            RDASpecKey2.ALIASES);
   }

   public IRDARecord.RDARecordType getRecordType()
   {
      // As in the primary key, the int is cast to short first, so 65537 would be looked up as 1.
      return IRDARecord.RDARecordType.getEnumFromNum((short) super.getInt("RCRDTP"));
   }

   public void setRecordType(IRDARecord.RDARecordType aRecordType)
   {
      // A null record type throws NullPointerException on toInt before anything is stored.
      super.setValue("RCRDTP", aRecordType.toInt());
   }

   public String toString() {
      StringBuffer result = new StringBuffer("RDASpecKey2: ");
      result.append(super.toString());
      return result.toString();
   }
}
