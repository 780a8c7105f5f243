package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASectionOverride;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Implementation of <code>RDASectionOverride</code> interface that acts
 *  as wrapper around the castor <code>RDASectionOverride</code> implementation.
 */
public class RDASectionOverrideCbImpl implements IRDASectionOverride, ICastorWrapper {

   private static final E1Logger sE1Logger =
      JdeLog.getE1Logger(RDASectionOverrideCbImpl.class.getName());

   private RDASectionOverride thisRDASectionOverride;

   /**
    * Construct a new <code>RDASectionOverrideCbImpl</code> object.
    */
   public RDASectionOverrideCbImpl()
   {
      this(new RDASectionOverride());
   }

   /**
    * Construct a new <code>RDASectionOverrideCbImpl</code> object.
    * @param thisRDASectionOverride The existing <code>RDASectionOverride</code> object
    */
   public RDASectionOverrideCbImpl(RDASectionOverride thisRDASectionOverride)
   {
      if (sE1Logger.isDebug())
      {
         sE1Logger.debug(25, "new RDASectionOverrideCbImpl(RDASectionOverride)", null, null, null);
      }

      // The passed object is kept by reference, not copied, so changes made through this wrapper
      // are visible to every other holder of it.
      this.thisRDASectionOverride = thisRDASectionOverride;

   }

   /**
    * Get the <code>Section Definition ID</code>.
    * @return The <code>Section Definition ID</code>
    */
   public UnsignedInt getSectionID()
   {
      return new UnsignedInt(thisRDASectionOverride.getSectionID());
   }

   /**
    * Set the <code>Section Definition ID</code>.
    * @param ui The <code>Section Definition ID</code>
    */
   public void setSectionID( UnsignedInt ui )
   {
      // Precondition: ui must not be null, because toLong is called on it unconditionally. The
      // other UnsignedInt and UnsignedShort setters in this class share this rule.
      thisRDASectionOverride.setSectionID(ui.toLong());
   }

   /**
    * Get the <code>Event ID</code>.
    * @return The <code>Event ID</code>
    */
   public UnsignedShort getEventID()
   {
      return new UnsignedShort(thisRDASectionOverride.getEventID());
   }

   /**
    * Set the <code>Event ID</code>.
    * @param us The <code>Event ID</code>
    */
   public void setEventID( UnsignedShort us )
   {
      thisRDASectionOverride.setEventID(us.toInt());
   }

   /**
    * Get the <code>Name of the RDA Report to be used by the subsection group that this Section
    *  Definition points to.</code>.
    * @return The Report <code>NID</code>
    */
   public NID getRowReportName()
   {
      // A missing report name reads back as null rather than as an NID. Otherwise the string
      // stored by setRowReportName is turned back into an NID.
      if(null == thisRDASectionOverride.getRowReport())
      {
         return null;
      }
      else
      {
         return NID.createNIDNoThrow(thisRDASectionOverride.getRowReport());
      }
   }

   /**
    * Set the <code>Name of the RDA Report to be used by the subsection pointed
    * to by this Section</code>.
    */
   public void setRowReportName( NID nid )
   {
      // Null clears the stored name, so the getter then returns null. Otherwise the NID is kept in
      // its string form. The version and column name setters follow the same rule.
      if(null == nid)
      {
         thisRDASectionOverride.setRowReport(null);
      }
      else
      {
         thisRDASectionOverride.setRowReport(nid.toString());
      }
   }

   /**
    * Get the <code>Name of the Version to be used to execute this section</code>.
    * @return The <code>Version NID</code>
    */
   public NID getRowVersionName()
   {
      if(null == thisRDASectionOverride.getRowVersion())
      {
         return null;
      }
      else
      {
         return NID.createNIDNoThrow(thisRDASectionOverride.getRowVersion());
      }
   }

   /**
    * Set the <code>Version NID</code>.
    */
   public void setRowVersionName( NID nid )
   {
      if(null == nid)
      {
         thisRDASectionOverride.setRowVersion(null);
      }
      else
      {
         thisRDASectionOverride.setRowVersion(nid.toString());
      }
   }

   /**
    * Get the <code>RowSectionID in the parent section</code>.
    * @return The <code>RowSectionID in the parent section</code>
    */
   public UnsignedInt getRowSectionID()
   {
      // An unset row section ID reads as zero, exactly like one explicitly set to zero.
      if( thisRDASectionOverride.hasRowSectionID() )
      {
         return new UnsignedInt(thisRDASectionOverride.getRowSectionID());
      }
      return UnsignedInt.ZERO_VALUE;
   }

   /**
    * Set the <code>RowSectionID in the parent section</code>.
    * @param ui The <code>RowSectionID in the parent section</code>
    */
   public void setRowSectionID( UnsignedInt ui )
   {
      // The value is set first and deleted afterwards on zero. The delete clears the presence flag
      // that the set just raised, so zero is stored as absent. Swapping the two calls would leave
      // zero marked as present.
      thisRDASectionOverride.setRowSectionID(ui.toLong());
      
      if( 0L == ui.toLong() )
      {
         thisRDASectionOverride.deleteRowSectionID();   
      }
   }


   /**
    * Get the <code>Name of the RDA Report to be used by the subsection group that this Section
    *  Definition points to.</code>.
    * @return The Report <code>NID</code>
    */
   public NID getColReportName()
   {
      if(null == thisRDASectionOverride.getColReport())
      {
         return null;
      }
      else
      {
         return NID.createNIDNoThrow(thisRDASectionOverride.getColReport());
      }
   }

   /**
    * Set the <code>Name of the RDA Report to be used by the subsection pointed
    * to by this Section</code>.
    */
   public void setColReportName( NID nid )
   {
      if(null == nid)
      {
         thisRDASectionOverride.setColReport(null);
      }
      else
      {
         thisRDASectionOverride.setColReport(nid.toString());
      }

   }

   /**
    * Get the <code>Name of the Version to be used to execute this section</code>.
    * @return The <code>Version NID</code>
    */
   public NID getColVersionName()
   {
      if(null == thisRDASectionOverride.getColVersion())
      {
         return null;
      }
      else
      {
         return NID.createNIDNoThrow(thisRDASectionOverride.getColVersion());
      }
   }


   /**
    * Set the <code>Version NID</code>.
    */
   public void setColVersionName( NID nid )
   {
      if(null == nid)
      {
         thisRDASectionOverride.setColVersion(null);
      }
      else
      {
         thisRDASectionOverride.setColVersion(nid.toString());
      }

   }


   /**
    * Get the <code>ColSectionID in the parent section</code>.
    * @return The <code>ColSectionID in the parent section</code>
    */
   public UnsignedInt getColSectionID()
   {
      if( thisRDASectionOverride.hasColSectionID() )
      {
         return new UnsignedInt(thisRDASectionOverride.getColSectionID());
      }

      return UnsignedInt.ZERO_VALUE;
   }

   /**
    * Set the <code>ColSectionID in the parent section</code>.
    * @param ui The <code>ColSectionID in the parent section</code>
    */
   public void setColSectionID( UnsignedInt ui )
   {
      // Same set-then-delete rule as setRowSectionID: zero leaves the column section ID absent.
      thisRDASectionOverride.setColSectionID(ui.toLong());
      
      if( 0L == ui.toLong() )
      {
         thisRDASectionOverride.deleteColSectionID();   
      }
   }

   /**
    * Get the <code>RecordType</code>.
    * @return The RecordType
    */
   public IRDARecord.RDARecordType getRecordType()
   {
      return IRDARecord.RDARecordType.RDASECTIONOVERRIDE;
   }

   /**
    * Overriden to provide the key information.
    * @return The <code>IRDARecordKey</code> object.
    */
   public IRDARecordKey getKeyInfo()
   {
      // An override is keyed by section ID and event ID. Elements two and four are always zero, so
      // overrides sharing both values produce the same key values.
      return new IRDARecordKey()
      {
         /**
          * Get the first key element.
          * @return The first key element
          */
         public UnsignedInt getKeyElement1()
         {
            return getSectionID();
         }

         /**
          * Get the second key element.
          * @return The second key element
          */
         public UnsignedInt getKeyElement2()
         {
            return UnsignedInt.ZERO_VALUE;
         }

         /**
          * Get the third key element.
          * @return The third key element
          */
         public UnsignedShort getKeyElement3()
         {
            return getEventID();
         }

         /**
          * Get the fourth key element.
          * @return The fourth key element
          */
         public UnsignedInt getKeyElement4()
         {
            return UnsignedInt.ZERO_VALUE;
         }

      };
   }

   /**
    * Get the castor object.
    * @return The castor object.
    */
   public Object getCastorObject()
   {
      // Returns the live wrapped object. Edits made to it bypass this wrapper but still show
      // through its getters.
      return thisRDASectionOverride;
   }

   /**
    * Overridden to provide detail toString information.
    */
   public String toString()
   {
      return ReflectionBasedToStringHelper.toString("IRDASectionOverride", this);
   }

}
