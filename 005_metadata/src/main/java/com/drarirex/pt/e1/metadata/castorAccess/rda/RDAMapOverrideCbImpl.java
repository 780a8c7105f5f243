/*
 * Wraps a generated Castor RDAMapOverride record behind IRDAMapOverride, converting section,
 * object, sequence and override-flag values between long and UnsignedInt. The constructor makes
 * sure the record holds a DdOverrides element and wraps it in a DdOverridesCbImpl, so getOverride
 * returns a wrapper right after construction. setOverride swaps in another wrapper together with
 * its backing element. Override flags of zero are deleted rather than stored, and keys from
 * getKeyInfo read the IDs from this instance when called.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDAMapOverrideCbImpl
   implements IRDAMapOverride, ICastorWrapper
{
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAMapOverrideCbImpl.class.getName());


   /**
    * Backing record; getCastorObject returns this same instance.
    */
   private RDAMapOverride thisRDAMapOverride;
   /**
    * Wrapper around the DdOverrides element held by thisRDAMapOverride; the constructor and
    * setOverride keep it over the same element the record holds.
    */
   private IDdOverrides ddoverride;
   
   /** 
    * default constructor
    * 
    * 
    */
   public RDAMapOverrideCbImpl()
   {
      this(new RDAMapOverride());
   }
   
   /**
    * Creates a RDAMapOverrideCbImpl from a RDAMapOverride
    * 
    * @param override a RDAMapOverride
    * 
    */
   public RDAMapOverrideCbImpl(RDAMapOverride override)
   {
      if (sE1Logger.isDebug()) // debug
      {
         sE1Logger.debug(25, // level
                   "new RDAMapOverrideCbImpl(RDAMapOverride)", // msg
                   null, // msgId
                   null, // params
                   null); // throwable
      }

      this.thisRDAMapOverride = override;

      // A record without overrides gets an empty DdOverrides, so the wrapper is never built over
      // null.
      if (null == this.thisRDAMapOverride.getDdOverrides())
      {
         this.thisRDAMapOverride.setDdOverrides(new DdOverrides());
      }
      ddoverride = new DdOverridesCbImpl(this.thisRDAMapOverride.getDdOverrides());

   }
   
   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride#getSectionID()
    */
   public UnsignedInt getSectionID()
   {
      return new UnsignedInt(this.thisRDAMapOverride.getSectionID());
   }
   
   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride#setSectionID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setSectionID(UnsignedInt sectionID)
   {
      this.thisRDAMapOverride.setSectionID(sectionID.toLong());
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride#getObjectID()
    */
   public UnsignedInt getObjectID()
   {
      return new UnsignedInt(thisRDAMapOverride.getObjectID());
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride#setObjectID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setObjectID(UnsignedInt objectID)
   {
      thisRDAMapOverride.setObjectID(objectID.toLong());
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride#getSequenceID()
    */
   public UnsignedInt getSequenceID()
   {
      return new UnsignedInt(thisRDAMapOverride.getSequenceID());
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride#setSequenceID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setSequenceID(UnsignedInt sequenceID)
   {
      thisRDAMapOverride.setSequenceID(sequenceID.toLong());
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride#getOverride()
    */
   public IDdOverrides getOverride()
   {
      // Not null after construction, and setOverride refuses null.
      return ddoverride;
   }
   
   /**
    * Replaces the data dictionary overrides of this record.
    *
    * @param ddoverride the new overrides; must not be null
    */
   public void setOverride(DdOverridesCbImpl ddoverride)
   {
      if (ddoverride == null)
      {
        throw new IllegalArgumentException("IDdOverrides Object cannot be null");
      }
      // The record takes the wrapper's own backing element, so edits through either one reach the
      // same object. A wrapper whose getCastorObject is not a DdOverrides throws
      // ClassCastException here before anything changes.
      thisRDAMapOverride.setDdOverrides( (DdOverrides) ddoverride.getCastorObject());
      // Assigned only after the record update succeeds, so a failed cast leaves both the record
      // and this field as they were.
      this.ddoverride = ddoverride;
   }
   
   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride#getOverrideFlags()
    */
   public UnsignedInt getOverrideFlags()
   {
      return new UnsignedInt(thisRDAMapOverride.getOverrideFlags());
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride#setOverrideFlags(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setOverrideFlags(UnsignedInt overrideFlags)
   {
      thisRDAMapOverride.setOverrideFlags(overrideFlags.toLong());
      // Zero flags are written and then deleted, so the field ends unset; any nonzero value stays
      // stored.
      if (0L == overrideFlags.toLong())
      {
         thisRDAMapOverride.deleteOverrideFlags();
      }
   }

   /*
    * (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
    */
   @Override
   public IRDARecord.RDARecordType getRecordType()
   {
      return IRDARecord.RDARecordType.RDAMAPOVERRIDE;
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
    */
   @Override
   public IRDARecordKey getKeyInfo()
   {
      // Each call builds a new key whose methods call back into this instance: section ID, object
      // ID, zero and sequence ID.
      return new IRDARecordKey()
      {

         /*
          * (non-Javadoc)
          *
          * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey#getKeyElement1()
          */
         @Override
         public UnsignedInt getKeyElement1()
         {
            return getSectionID();
         }

         /*
          * (non-Javadoc)
          *
          * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey#getKeyElement2()
          */
         @Override
         public UnsignedInt getKeyElement2()
         {
            return getObjectID();
         }

         /*
          * (non-Javadoc)
          *
          * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey#getKeyElement3()
          */
         @Override
         public UnsignedShort getKeyElement3()
         {
            // Return a default value
            return UnsignedShort.ZERO_VALUE;
         }

         /*
          * (non-Javadoc)
          *
          * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey#getKeyElement4()
          */
         @Override
         public UnsignedInt getKeyElement4()
         {
            return getSequenceID();
         }

      };
   }
   /*
    * (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
    */
   @Override
   public Object getCastorObject()
   {
      return thisRDAMapOverride;
   }

   /**
    Returns this object's string representation.

    @return   a string representation of this object
    **/
   @Override
   public String toString()
   {
      return (ReflectionBasedToStringHelper.toString("IRDAMapOverride", this));
   }
}
