package com.drarirex.pt.e1.metadata.dataAccess.bsfn;

import com.drarirex.pt.e1.base.metadata.dataAccess.bsfn.BSFNPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * BSFNPrimarySpecKeyImpl
 *
 */
public class BSFNPrimarySpecKeyImpl
   extends SpecKeyImpl
   implements BSFNPrimarySpecKey
{

   /**
    * BSFN service request primary key
    */

   private static final int RDB_INDEX = 5;

   // Initialize column alias map
   private static Map aliasLocationMap = new HashMap();
   /**
    * The map is static and shared by every instance; FNNM is its only entry, at position 0.
    */
   static
   {
      aliasLocationMap.put("FNNM", new Integer(0) );
   }

/**
 * BSFNPrimarySpecKeyImpl constructor.
 */
public BSFNPrimarySpecKeyImpl() {
   // 1 and RDB_INDEX go to SpecKeyImpl unchanged, together with the shared alias map.
   super(1, RDB_INDEX, aliasLocationMap, BSFNPrimarySpecKey.ALIASES);
}
/**
 * getFunctionName ()
 * @return String
 */
public String getFunctionName () {
   // The cast holds only while FNNM is written as a String, as setFunctionName does.
   return (String)super.getValue("FNNM");
}
/**
 * setFunctionName ()
 * @param inFunctionName FunctionName
 */
public void setFunctionName (final FunctionName inFunctionName) {
   // A null argument throws NullPointerException; the value is stored as its toString form.
   super.setValue("FNNM", inFunctionName.toString());
}
/**
 * Returns a String representation of this primary spec key object
 *
 * @return Provides a String containing information about the BSFNPrimarySpecKeyImpl object.
 *
 */
public String toString () {
   StringBuffer returnBuffer = new StringBuffer(30);
   returnBuffer.append ("BSFNPrimarySpecKey: ");
   returnBuffer.append ( super.toString() );
   return returnBuffer.toString ();
}
}
