/*
 * Second DDCLMN key, pairing the table name (OBNM, position 0) with the column sequence (PSEQ,
 * position 1). It passes RDB_INDEX 7 and first argument 2 to SpecKeyImpl. Unlike the other
 * aliases, PSEQ is set as a plain int and read back through getInt rather than through a cast.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.tble.DDCLMNSpecKey2;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/***************************************************************
* DDCLMN
***************************************************************/
public class DDCLMNSpecKey2Impl
   extends SpecKeyImpl
   implements DDCLMNSpecKey2
{
   private static final int RDB_INDEX = 7;

   private static Map aliasLocationMap = new HashMap();
   static {
      aliasLocationMap.put("OBNM",
         new Integer(0));
      aliasLocationMap.put("PSEQ",
         new Integer(1));
   }

   public DDCLMNSpecKey2Impl()
   {
      super(2,
            RDB_INDEX,
            aliasLocationMap,
            DDCLMNSpecKey2.ALIASES);
   }

   public String getTableName()
   {
      return (String) super.getValue("OBNM");
   }

   public void setTableName(NID aTableName)
   {
      // A null NID throws NullPointerException on toString before setValue runs.
      super.setValue("OBNM", aTableName.toString());
   }

   public int getColumnSequence()
   {
      // getInt is used because setColumnSequence stores a plain int, not a Long or a String.
      return super.getInt("PSEQ");
   }

   public void setColumnSequence(int aColumnSequence)
   {
      super.setValue("PSEQ", aColumnSequence);
   }

   public String toString() {
      StringBuffer result = new StringBuffer("DDCLMNSpecKey2: ");
      result.append(super.toString());
      return result.toString();
   }
}
