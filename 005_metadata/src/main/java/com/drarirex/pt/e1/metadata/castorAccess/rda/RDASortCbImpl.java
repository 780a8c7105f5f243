package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASort;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Implementation of <code>RDASort</code> interface that acts
 *  as wrapper around the castor <code>RDASort</code> implementation.
 */
public class RDASortCbImpl implements IRDASort, ICastorWrapper {

   private static final E1Logger sE1Logger =
      JdeLog.getE1Logger(RDASortCbImpl.class.getName());

   private RDASort thisRDASort;
   /**
    * Wrapper for the Dbref held by thisRDASort. It is null exactly when no dbref is set, and every
    * method that changes one side also changes the other.
    */
   private IDBREF dbref;

   /**
    * Construct a new <code>RDASortCbImpl</code> object.
    */
   public RDASortCbImpl()
   {
      // This constructor neither logs nor wraps a dbref. The dbref stays null until
      // createParentDbRef or setDBRef is called.
      this.thisRDASort =  new RDASort();
   }

   /**
    * Construct a new <code>RDASortCbImpl</code> object.
    * @param thisRDASort The existing <code>RDASort</code> object
    */
   public RDASortCbImpl(RDASort thisRDASort)
   {
      if (sE1Logger.isDebug())
      {
         sE1Logger.debug(25, "new RDASortCbImpl(RDASort)", null, null, null);
      }

      this.thisRDASort = thisRDASort;

      // A dbref already present in the castor object is wrapped, so getParentDBRef reflects it.
      // Otherwise dbref stays null.
      if(null != this.thisRDASort.getDbref())
      {
         this.dbref = new DbrefCbImpl(this.thisRDASort.getDbref());
      }
   }

   /**
    * Get the <code>Section Definition ID</code>.
    * @return The <code>Section Definition ID</code>
    */
   public UnsignedInt getSectionID()
   {
      return new UnsignedInt(thisRDASort.getSectionID());
   }

   /**
    * Set the <code>Section Definition ID</code>.
    * @param ui The <code>Section Definition ID</code>
    */
   public void setSectionID( UnsignedInt ui )
   {
      thisRDASort.setSectionID(ui.toLong());
   }

   /**
    * Get the <code>Object ID</code>.
    * @return The <code>Object ID</code>
    */
   public UnsignedInt getObjectID()
   {
      return new UnsignedInt(thisRDASort.getObjectID());
   }

   /**
    * Set the <code>Object ID</code>.
    * @param ui The <code>Object ID</code>
    */
   public void setObjectID( UnsignedInt ui )
   {
      thisRDASort.setObjectID(ui.toLong());
   }

   /**
    * Get the <code>Sort Order</code>.
    * @return The <code>Sort Order</code>
    */
   public RDASortOrder getSortOrder()
   {
      if(null == thisRDASort.getSortOrder())
      {
         return null;
      }
      else
      {
         // Converts through label text, so every castor SortOrderType label must match an
         // RDASortOrder label. setSortOrder relies on the reverse match.
         return RDASortOrder.getEnumFromLabel(thisRDASort.getSortOrder().toString() );
      }
   }

   /**
    * Set the <code>Sort Order</code>.
    * @param order The <code>Sort Order</code>
    */
   public void setSortOrder( RDASortOrder order )
   {
      if(null == order)
      {
         // Null clears the sort order, which getSortOrder then reports as null.
         thisRDASort.setSortOrder(null);
      }
      else
      {
         thisRDASort.setSortOrder(SortOrderType.fromValue(order.toString()));
      }
   }

   /**
    * Get the  parent <code>dbref</code>.
    * @return The parent <code>dbref</code> object
    */
   public IDBREF getParentDBRef()
   {
      return dbref;
   }

   /**
    * Create the parent <code>dbref</code>.
    */
   public void createParentDbRef()
   {
      // Does nothing if a dbref already exists, so a second call keeps the first dbref and its
      // contents.
      if(null == dbref)
      {
         if (sE1Logger.isDebug())
         {
            sE1Logger.debug(25, "Creating IDBREF object.", null, null, null );
         }

         thisRDASort.setDbref(new Dbref());
         dbref = new DbrefCbImpl(thisRDASort.getDbref());
      }
   }

   /**
    * Remove the parent <code>dbref</code>.
    */
   public void removeParentDbRef()
   {
      if(null != dbref)
      {
         if (sE1Logger.isDebug())
         {
            sE1Logger.debug(25, "Removing IDBREF object.", null, null, null );
         }

         // Both the castor reference and the wrapper field are cleared, so they stay consistent.
         thisRDASort.setDbref(null);
         dbref = null;
      }
   }

    /**
    * Get the parent <code>ObjectID</code>.
    * @return The parent <code>Object ID</code>
    */
   public UnsignedInt getParentObjectID()
   {
     // An unset parent object ID reads as zero.
     if( thisRDASort.hasParentObjectID() )
     {
        return new UnsignedInt(thisRDASort.getParentObjectID());
     }

     return UnsignedInt.ZERO_VALUE;
   }
   
   public void setParentObjectID( UnsignedInt ui )
   {
      // The value is set first and deleted afterwards on zero, so zero is stored as absent.
      // Swapping the order would leave zero marked present. Property flags follow the same rule.
      thisRDASort.setParentObjectID(ui.toLong());
      
      if( 0L == ui.toLong() )
      {
        thisRDASort.deleteParentObjectID();
      }
   }

   /**
    * Get the <code>Sort Property Flags</code>.
    * @return The <code>Sort Property Flags</code>
    */
   public UnsignedInt getSortPropertyFlags()
   {
      if( thisRDASort.hasPropertyFlags() )
      {
         return new UnsignedInt(thisRDASort.getPropertyFlags());
      }

      return UnsignedInt.ZERO_VALUE;
   }

   /**
    * Set the <code>Sort Property Flags</code>.
    * @param ui The <code>Sort Property Flags</code>
    */
   public void setSortPropertyFlags( UnsignedInt ui )
   {
      thisRDASort.setPropertyFlags(ui.toLong());
      
      if( 0L == ui.toLong() )
      {
         thisRDASort.deletePropertyFlags();
      }
   }

   /**
    * Set the <code>dbref</code>.
    */
   public void setDBRef( DbrefCbImpl dbref )
   {
      // Null is rejected here; removeParentDbRef is the way to drop the dbref.
      if(null == dbref)
      {
         throw new IllegalArgumentException("DBREF Sort cannot be null");
      }

      // Stores the castor Dbref and the given wrapper together, so getParentDBRef returns this
      // very object.
      thisRDASort.setDbref((Dbref)dbref.getCastorObject());
      this.dbref = dbref;
   }

   /**
    * Get the <code>RecordType</code>.
    * @return The RecordType
    */
   public IRDARecord.RDARecordType getRecordType()
   {
      return IRDARecord.RDARecordType.RDASORT;
   }

   /**
    * Overriden to provide the key information.
    * @return The <code>IRDARecordKey</code> object.
    */
   public IRDARecordKey getKeyInfo()
   {
      // A sort is keyed by section ID and object ID; elements three and four are always zero.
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
                       return getObjectID();
                    }

                    /**
                     * Get the third key element.
                     * @return The third key element
                     */
                    public UnsignedShort getKeyElement3()
                    {
                       return UnsignedShort.ZERO_VALUE;
                    }

                    /**
                     * Get the fourth key element.
                     * @return The forth key element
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
         return thisRDASort;
      }

      /**
       * Overridden to provide detail toString information.
       */
      public String toString()
      {
         return ReflectionBasedToStringHelper.toString("IRDASort", this);
      }

}
