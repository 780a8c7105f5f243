/*
 * Primary key for RDASPEC records, made of seven aliased values at positions 0 to 6 and passed
 * with RDB_INDEX 4 to SpecKeyImpl. Setters turn typed inputs into plain values: NID becomes a
 * String, UnsignedInt becomes a Long and the record type becomes an int. Getters cast the stored
 * value back, so a value stored as another type fails the cast.
 */
package com.drarirex.pt.e1.metadata.dataAccess.report;

import com.drarirex.pt.e1.base.metadata.dataAccess.report.RDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/***************************************************************
* RDASPEC
***************************************************************/
public class RDASPECPrimarySpecKeyImpl
   extends SpecKeyImpl
   implements RDASPECPrimarySpecKey
{
   private static final int RDB_INDEX = 4;

   /**
    * The put order fixes each value's position: OBNM 0, VERS 1, RCRDTP 2, GNCID1 3, GNCID2 4,
    * WEVENT 5, GNCID3 6. The map is static and shared by all instances.
    */
   private static Map aliasLocationMap = new HashMap();
   static {
      aliasLocationMap.put("OBNM",
         new Integer(0));
      aliasLocationMap.put("VERS",
         new Integer(1));
      aliasLocationMap.put("RCRDTP",
         new Integer(2));
      aliasLocationMap.put("GNCID1",
         new Integer(3));
      aliasLocationMap.put("GNCID2",
         new Integer(4));
      aliasLocationMap.put("WEVENT",
         new Integer(5));
      aliasLocationMap.put("GNCID3",
         new Integer(6));
   }

   public RDASPECPrimarySpecKeyImpl()
   {
      // The first argument is 1, as in every PrimarySpecKey class here. The SpecKey2 classes pass
      // 2 and DDCLMNSpecKey3Impl passes 3.
      super(1,
            RDB_INDEX,
            aliasLocationMap,
            RDASPECPrimarySpecKey.ALIASES);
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

   public IRDARecord.RDARecordType getRecordType()
   {
      // The stored int is narrowed to short before the lookup, so a value outside short range
      // wraps: 65537 becomes 1.
      return IRDARecord.RDARecordType.getEnumFromNum((short) super.getInt("RCRDTP"));
   }

   public void setRecordType(IRDARecord.RDARecordType aRecordType)
   {
      super.setValue("RCRDTP", aRecordType.toInt());
   }

   public long getSectionID()
   {
      // Unboxing throws NullPointerException if GNCID1 holds null and ClassCastException if it
      // holds anything but a Long.
      return ((Long) super.getValue("GNCID1")).longValue();
   }

   public void setSectionID(UnsignedInt aSectionID)
   {
      // The UnsignedInt is widened to a Long so that the getter's Long cast succeeds.
      super.setValue("GNCID1", new Long(aSectionID.toLong()));
   }

   public long getObjectID()
   {
      return ((Long) super.getValue("GNCID2")).longValue();
   }

   public void setObjectID(UnsignedInt anObjectID)
   {
      super.setValue("GNCID2", new Long(anObjectID.toLong()));
   }

   public long getObjectSequence()
   {
      return ((Long) super.getValue("WEVENT")).longValue();
   }

   public void setObjectSequence(UnsignedInt anObjectSequence)
   {
      super.setValue("WEVENT", new Long(anObjectSequence.toLong()));
   }

   public long getSequenceNumber()
   {
      return ((Long) super.getValue("GNCID3")).longValue();
   }

   public void setSequenceNumber(UnsignedInt aSequenceNumber)
   {
      super.setValue("GNCID3", new Long(aSequenceNumber.toLong()));
   }

   public String toString() {
      StringBuffer result = new StringBuffer("RDASPECPrimarySpecKey: ");
      result.append(super.toString());
      return result.toString();
   }
}
