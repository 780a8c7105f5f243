/*
 * Wraps a generated Castor RDAJoin record behind the IRDAJoin interface. It converts the record's
 * long ID fields to and from UnsignedInt and exposes its child and parent DBREF elements as
 * DbrefCbImpl wrappers. The constructor guarantees a child DBREF and wraps a parent DBREF only
 * when one is present. setParentDerived later adds or drops the parent so that the wrapper and the
 * record stay in step. Optional fields given their default or zero are deleted from the record
 * rather than stored.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.rda.IRDAJoin;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDAJoinCbImpl
   implements IRDAJoin, ICastorWrapper
{
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAJoinCbImpl.class.getName());

   /**
    * Read once from a freshly built RDAJoin, so setParentDerived compares against the generated
    * class's own default instead of a hard-coded literal.
    */
   private static final boolean DEFAULT_PARENT_DERIVED = new RDAJoin().getParentDerived();

   /**
    * Backing record shared with the DBREF wrappers below; every accessor reads or writes it
    * directly, and getCastorObject hands out this same instance.
    */
   private RDAJoin   mCastorObject;
   private IDBREF    mChildDBRef;
   /**
    * Null whenever the record has no parent DBREF element, for example after
    * setParentDerived(true).
    */
   private IDBREF    mParentDBRef;

   public RDAJoinCbImpl()
   {
      this(new RDAJoin());
   }

   public RDAJoinCbImpl(RDAJoin pCastorObject)
   {
      if (sE1Logger.isDebug())
      {
         sE1Logger.debug(25, "new RDAJoinCbImpl(RDAJoin)", null, null, null);
      }
      // Initialize using the passed in object
      this.mCastorObject = pCastorObject;

      // Get the child DBREF object. If it doesn't exist, create a new one
      if( null == this.mCastorObject.getRDAChildDBRef() )
      {
         // The child DBREF is required, so a missing one is created and stored in the record
         // first; the wrapper then edits that same element.
         RDAChildDBRef childDBRef = new RDAChildDBRef();
         mCastorObject.setRDAChildDBRef(childDBRef);
      }

      // Initialize the Java Bean child DBREF
      this.mChildDBRef = new DbrefCbImpl(mCastorObject.getRDAChildDBRef());

      // Get the parent DBREF object. It's ok if it doesn't exist.
      if( null != this.mCastorObject.getRDAParentDBRef() )
      {
         // Initialize the Java Bean parent DBREF
         this.mParentDBRef = new DbrefCbImpl(mCastorObject.getRDAParentDBRef());
      }
   }

   /* (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAJoin#getSectionID()
    */
   public UnsignedInt getSectionID()
   {
      // A new UnsignedInt is built from the record's long on each call, so it holds no link back
      // to the record.
      return new UnsignedInt(mCastorObject.getSectionID());
   }

   /* (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAJoin#setSectionID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setSectionID(UnsignedInt pSectionID)
   {
      mCastorObject.setSectionID(pSectionID.toLong());
   }

   /* (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAJoin#getObjectID()
    */
   public UnsignedInt getObjectID()
   {
      return new UnsignedInt(mCastorObject.getObjectID());
   }

   /* (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAJoin#setObjectID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setObjectID(UnsignedInt pObjectID)
   {
      mCastorObject.setObjectID(pObjectID.toLong());
   }

   /* (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAJoin#isParentDerived()
    */
   public boolean isParentDerived()
   {
      return mCastorObject.getParentDerived();
   }

   /* (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAJoin#setParentDerived(boolean)
    */
   public void setParentDerived(boolean pParentDerived)
   {
      mCastorObject.setParentDerived(pParentDerived);

      // The value is written first and then deleted when it equals the default, so the record ends
      // with the field unset instead of explicitly stored.
      if (DEFAULT_PARENT_DERIVED  == pParentDerived )
      {
         mCastorObject.deleteParentDerived();
      }

      // When the parent is derived, the parent DBREF is dropped from both the record and the
      // wrapper field, so getParentDBRef returns null afterwards.
      if (pParentDerived)
      {
         // Remove the parent DBREF object
         mCastorObject.setRDAParentDBRef(null);
         mParentDBRef = null;
      }
      // Make sure a parent DBREF exists
      else if ( mParentDBRef  == null )
      {
         // Create a new DBREF parent object
         mCastorObject.setRDAParentDBRef(new RDAParentDBRef());
         mParentDBRef = new DbrefCbImpl(mCastorObject.getRDAParentDBRef());
      }
   }

   /* (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAJoin#getParentObjectID()
    */
   public UnsignedInt getParentObjectID()
   {
      // An unset parent object ID reads as zero, which matches setParentObjectID deleting the
      // field on zero; writing 0 and reading back yields ZERO_VALUE.
      if( mCastorObject.hasParentObjectID() )
      {
        return new UnsignedInt(mCastorObject.getParentObjectID());
      }
      else
      {
         return UnsignedInt.ZERO_VALUE;
      }
   }

   /* (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAJoin#setParentObjectID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setParentObjectID(UnsignedInt pParentObjectID)
   {

     mCastorObject.setParentObjectID(pParentObjectID.toLong());

     if (0L == pParentObjectID.toLong() )
       {
          mCastorObject.deleteParentObjectID();
       }
   }

   /* (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAJoin#getChildDBRef()
    */
   public IDBREF getChildDBRef()
   {
      // Never null, because the constructor always creates or wraps a child DBREF.
      return mChildDBRef;
   }

   /* (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAJoin#getParentDBRef()
    */
   public IDBREF getParentDBRef()
   {
      return mParentDBRef;
   }

   /*
    * (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
    */
   @Override
   public IRDARecord.RDARecordType getRecordType()
   {
      return IRDARecord.RDARecordType.RDAJOIN;
   }

   /*
    * (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
    */
   @Override
   public IRDARecordKey getKeyInfo()
   {
      // Each call returns a new key, but its methods call back into this object, so the key
      // follows the current section and object IDs rather than a snapshot.
      return new RDAJoinRecordKey();
   }

   /*
    * (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
    */
   @Override
   public Object getCastorObject()
   {
      return mCastorObject;
   }

   /**
    Returns this object's string representation.

    @return   a string representation of this object
    **/
   @Override
   public String toString()
   {
      return ReflectionBasedToStringHelper.toString("IRDAJoin", this);
   }

   /**
    * Join keys fill only elements 1 (section ID) and 2 (object ID); elements 3 and 4 are fixed at
    * zero.
    */
   private final class RDAJoinRecordKey implements IRDARecordKey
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
         return UnsignedInt.ZERO_VALUE;
      }
   }
}
