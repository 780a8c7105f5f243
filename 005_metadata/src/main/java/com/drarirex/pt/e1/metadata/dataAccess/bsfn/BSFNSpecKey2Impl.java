package com.drarirex.pt.e1.metadata.dataAccess.bsfn;

import com.drarirex.pt.e1.base.metadata.dataAccess.bsfn.BSFNSpecKey2;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * BSFNSpecKey2Impl
 *
 */
public class BSFNSpecKey2Impl
   extends SpecKeyImpl
   implements BSFNSpecKey2
{

   /**
    * BSFN indexed spec secondary key by Object Name
    */

   private static final int RDB_INDEX = 7;

   // Initialize column alias map
   private static Map aliasLocationMap = new HashMap();
   static
   {
      // The map is static and shared by every instance; OBNM is its only entry, at position 0.
      aliasLocationMap.put("OBNM", new Integer(0) );
   }

/**
 * BSFNSpecKey2Impl constructor.
 */
public BSFNSpecKey2Impl() {
   super(2, RDB_INDEX, aliasLocationMap, BSFNSpecKey2.ALIASES);
}
/**
 * getObjectName ()
 * @return String
 */
public String getObjectName () {
   // The cast holds only while OBNM is written as a String, as setObjectName does.
   return (String)super.getValue("OBNM");
}
/**
 * setObjectName ()
 * @param inObjectName NID
 */
public void setObjectName (final NID inObjectName) {
   // A null argument throws NullPointerException; the value is stored as its toString form.
   super.setValue("OBNM", inObjectName.toString());
}
/**
 * Returns a String representation of this spec key object
 *
 * @return Provides a String containing information about the BSFNSpecKey2Impl object.
 *
 */
public String toString () {
   StringBuffer returnBuffer = new StringBuffer(30);
   returnBuffer.append ("BSFNSpecKey2: ");
   returnBuffer.append ( super.toString() );
   return returnBuffer.toString ();
}
}
