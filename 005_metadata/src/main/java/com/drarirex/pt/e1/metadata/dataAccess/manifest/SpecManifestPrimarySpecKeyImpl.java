/*
 * Primary key for manifest specs. It holds one aliased value, FMAT. The getter wraps that value in
 * a ManifestName, and the setter stores the name's string form through the inherited getValue and
 * setValue.
 */
package com.drarirex.pt.e1.metadata.dataAccess.manifest;

import com.drarirex.pt.e1.base.metadata.dataAccess.manifest.SpecManifestPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class SpecManifestPrimarySpecKeyImpl
   extends SpecKeyImpl
   implements SpecManifestPrimarySpecKey
{
   private static final int RDB_INDEX = 1;

   /**
    * This map is static and shared by every instance. It maps each alias to its position in the
    * key, here FMAT at position 0.
    */
   private static Map aliasLocationMap = new HashMap();
   static {
      aliasLocationMap.put("FMAT",
         new Integer(0));
   }

   public SpecManifestPrimarySpecKeyImpl()
   {
      super(1,
            RDB_INDEX,
            aliasLocationMap,
            SpecManifestPrimarySpecKey.ALIASES);
   }

   public ManifestName getManifestName()
   {
      return new ManifestName((String) super.getValue("FMAT"));
   }

   public void setManifestName(ManifestName aManifestName)
   {
      // A null name throws NullPointerException on toString before anything is stored.
      super.setValue("FMAT", aManifestName.toString());
   }

   public String toString() {
      StringBuffer result = new StringBuffer("SpecManifestPrimarySpecKey: ");
      result.append(super.toString());
      return result.toString();
   }
}
