/*
 * Third DDCLMN key, holding only the data dictionary alias (OBND, position 0). It passes RDB_INDEX
 * 6 and first argument 3 to SpecKeyImpl. The alias goes in as the NID's string form and comes back
 * as a String.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.tble.DDCLMNSpecKey3;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/***************************************************************
* DDCLMN
***************************************************************/
public class DDCLMNSpecKey3Impl
   extends SpecKeyImpl
   implements DDCLMNSpecKey3
{
   private static final int RDB_INDEX = 6;

   private static Map aliasLocationMap = new HashMap();
   static {
      aliasLocationMap.put("OBND",
         new Integer(0));
   }

   public DDCLMNSpecKey3Impl()
   {
      super(3,
            RDB_INDEX,
            aliasLocationMap,
            DDCLMNSpecKey3.ALIASES);
   }

   public String getDataDictionaryAlias()
   {
      // A value that was not set through the setter must still be a String, or this cast fails.
      return (String) super.getValue("OBND");
   }

   public void setDataDictionaryAlias(NID aDataDictionaryAlias)
   {
      // A null NID throws NullPointerException on toString before setValue runs.
      super.setValue("OBND", aDataDictionaryAlias.toString());
   }

   public String toString() {
      StringBuffer result = new StringBuffer("DDCLMNSpecKey3: ");
      result.append(super.toString());
      return result.toString();
   }
}
