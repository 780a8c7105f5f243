/*
 * Primary key for DDCLMN specs, made of the table name (OBNM, position 0) and the data dictionary
 * alias (OBND, position 1). It passes RDB_INDEX 5 and first argument 1 to SpecKeyImpl. Both values
 * are stored as the NID's string form and returned as Strings.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.tble.DDCLMNPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/***************************************************************
* DDCLMN
***************************************************************/
public class DDCLMNPrimarySpecKeyImpl
   extends SpecKeyImpl
   implements DDCLMNPrimarySpecKey
{
   private static final int RDB_INDEX = 5;

   /**
    * This map is static and shared. The getters and setters below rely on these two aliases being
    * present.
    */
   private static Map aliasLocationMap = new HashMap();
   static {
      aliasLocationMap.put("OBNM",
         new Integer(0));
      aliasLocationMap.put("OBND",
         new Integer(1));
   }

   public DDCLMNPrimarySpecKeyImpl()
   {
      super(1,
            RDB_INDEX,
            aliasLocationMap,
            DDCLMNPrimarySpecKey.ALIASES);
   }

   public String getTableName()
   {
      return (String) super.getValue("OBNM");
   }

   public void setTableName(NID aTableName)
   {
      // A null NID throws NullPointerException here before anything is stored.
      super.setValue("OBNM", aTableName.toString());
   }

   public String getDataDictionaryAlias()
   {
      return (String) super.getValue("OBND");
   }

   public void setDataDictionaryAlias(NID aDataDictionaryAlias)
   {
      super.setValue("OBND", aDataDictionaryAlias.toString());
   }

   public String toString() {
      StringBuffer result = new StringBuffer("DDCLMNPrimarySpecKey: ");
      result.append(super.toString());
      return result.toString();
   }
}
