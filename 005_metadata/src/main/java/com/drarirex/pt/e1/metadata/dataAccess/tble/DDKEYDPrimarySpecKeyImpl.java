/*
 * Primary key for DDKEYD specs, made of the table name (OBNM, 0), the index identifier (INID, 1)
 * and the data dictionary alias (OBND, 2). It passes RDB_INDEX 7 and first argument 1 to
 * SpecKeyImpl. Names go in as NID strings and come back as Strings, while the index identifier is
 * kept as a Long.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.tble.DDKEYDPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/***************************************************************
* DDKEYD
***************************************************************/
public class DDKEYDPrimarySpecKeyImpl
   extends SpecKeyImpl
   implements DDKEYDPrimarySpecKey
{
   private static final int RDB_INDEX = 7;

   /**
    * Positions follow this map, not the order of the methods below: INID sits between the two
    * names.
    */
   private static Map aliasLocationMap = new HashMap();
   static {
      aliasLocationMap.put("OBNM",
         new Integer(0));
      aliasLocationMap.put("INID",
         new Integer(1));
      aliasLocationMap.put("OBND",
         new Integer(2));
   }

   public DDKEYDPrimarySpecKeyImpl()
   {
      super(1,
            RDB_INDEX,
            aliasLocationMap,
            DDKEYDPrimarySpecKey.ALIASES);
   }

   public String getTableName()
   {
      return (String) super.getValue("OBNM");
   }

   public void setTableName(NID aTableName)
   {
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

   public long getIndexIdentifier()
   {
      // Expects the Long stored by setIndexIdentifier, so a null or another type fails on the cast
      // or on unboxing.
      return ((Long) super.getValue("INID")).longValue();
   }

   public void setIndexIdentifier(UnsignedInt anIndexIdentifier)
   {
      // Unlike DDKEYDImpl.setIndexIdentifier, a null argument here throws NullPointerException
      // rather than becoming 0.
      super.setValue("INID", new Long(anIndexIdentifier.toLong()));
   }

   public String toString() {
      StringBuffer result = new StringBuffer("DDKEYDPrimarySpecKey: ");
      result.append(super.toString());
      return result.toString();
   }
}
