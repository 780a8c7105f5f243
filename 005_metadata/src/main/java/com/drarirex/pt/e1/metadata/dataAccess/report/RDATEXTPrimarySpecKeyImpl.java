/*
 * Primary key for RDATEXT records, made of five aliased values (report name, version, text ID,
 * language and system code) and passed with RDB_INDEX 3 to SpecKeyImpl. String-like inputs are
 * stored in their toString form and the text ID as a Long. Each getter casts back to that same
 * type.
 */
package com.drarirex.pt.e1.metadata.dataAccess.report;

import com.drarirex.pt.e1.base.metadata.dataAccess.report.RDATEXTPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/***************************************************************
* RDATEXT
***************************************************************/
public class RDATEXTPrimarySpecKeyImpl
   extends SpecKeyImpl
   implements RDATEXTPrimarySpecKey
{
   private static final int RDB_INDEX = 3;

   /**
    * Positions follow the put order: OBNM 0, VERS 1, TEXTID 2, LNGP 3, SY 4. The map is static and
    * shared by all instances.
    */
   private static Map aliasLocationMap = new HashMap();
   static {
      aliasLocationMap.put("OBNM",
         new Integer(0));
      aliasLocationMap.put("VERS",
         new Integer(1));
      aliasLocationMap.put("TEXTID",
         new Integer(2));
      aliasLocationMap.put("LNGP",
         new Integer(3));
      aliasLocationMap.put("SY",
         new Integer(4));
   }

   public RDATEXTPrimarySpecKeyImpl()
   {
      super(1,
            RDB_INDEX,
            aliasLocationMap,
            RDATEXTPrimarySpecKey.ALIASES);
   }

   public String getReportName()
   {
      return (String) super.getValue("OBNM");
   }

   public void setReportName(NID aReportName)
   {
      super.setValue("OBNM", aReportName.toString());
   }

   public String getVersionName()
   {
      return (String) super.getValue("VERS");
   }

   public void setVersionName(NID aVersionName)
   {
      super.setValue("VERS", aVersionName.toString());
   }

   public long getTextID()
   {
      // Reads back the Long stored by setTextID. A null or non-Long value here throws on the cast
      // or on unboxing.
      return ((Long) super.getValue("TEXTID")).longValue();
   }

   public void setTextID(UnsignedInt aTextID)
   {
      super.setValue("TEXTID", new Long(aTextID.toLong()));
   }

   public String getLanguage()
   {
      return (String) super.getValue("LNGP");
   }

   /**
    * Only the string form of the Language is kept, so getLanguage returns that String, not a
    * Language object.
    */
   public void setLanguage(Language aLanguage)
   {
      super.setValue("LNGP", aLanguage.toString());
   }

   public String getSystemCode()
   {
      return (String) super.getValue("SY");
   }

   /**
    * As with language, only the string form is kept, and a null argument throws
    * NullPointerException.
    */
   public void setSystemCode(SystemCode aSystemCode)
   {
      super.setValue("SY", aSystemCode.toString());
   }

   public String toString() {
      StringBuffer result = new StringBuffer("RDATEXTPrimarySpecKey: ");
      result.append(super.toString());
      return result.toString();
   }
}
