/*
 * Wraps a generated Castor RDAMap record behind IRDAMap. The map's target sits in an RDAMapChoice
 * as either a target DBREF or a target flat file. createTargetDbRef and setTargetFlatFileSequence
 * switch between the two, clearing the other side in both the record and the cached wrapper. The
 * source DBREF is optional and is added or dropped through createSourceDbRef and
 * removeSourceDbRef. IDs are converted between long and UnsignedInt, and optional fields given
 * zero or their default are deleted rather than stored.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.rda.IRDAMap;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapChoice;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASourceDBRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDATargetDBRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TargetFlatFile;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDAMapCbImpl
   implements IRDAMap, ICastorWrapper
{
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAMapCbImpl.class.getName());

   /**
    * Taken from a freshly built RDAMap, so setDerived compares against the generated default
    * rather than a literal.
    */
   private static final boolean default_derived = new RDAMap().getDerived();


   /**
    * Backing record; the DBREF wrappers edit elements inside it, so changes made through them land
    * in this record.
    */
   private RDAMap thisRDAMap;
   /**
    * Null until createSourceDbRef runs, unless the wrapped record already had a source DBREF;
    * removeSourceDbRef sets it back to null.
    */
   private IDBREF sourceDBRef;
   /**
    * Null while the map choice holds a target flat file instead of a target DBREF.
    */
   private IDBREF targetDBref;

   /**
    * Default Constructor
    *
    *
    */
   public RDAMapCbImpl()
   {
   // A new map starts with a DBREF target: the choice gets a fresh target DBREF and no flat file,
   // and no source DBREF is created.
   thisRDAMap = new RDAMap();
     RDAMapChoice rdamc = new RDAMapChoice();
     // set the rdamc into the map
     thisRDAMap.setRDAMapChoice(rdamc);

     rdamc.setRDATargetDBRef(new RDATargetDBRef());
     this.targetDBref =
        new DbrefCbImpl(rdamc.getRDATargetDBRef());

   }

   /**
    * Creates a RDAMapCbImpl from a RDAMap
    *
    * @param map a non-null RDAMap 
    *
    */
   public RDAMapCbImpl(RDAMap map)
   {
      if (sE1Logger.isDebug())
      {
         sE1Logger.debug(
                   25, "new RDAMapCbImpl(RDAMap)", null, null, null);
      }

      this.thisRDAMap = map;

      // initialize the source and target DbRefs
      RDAMapChoice rdamapchoice = this.thisRDAMap.getRDAMapChoice();

      // In the case that the rda map choice does not exist, create it
      if (null == rdamapchoice)
      {
         // create the map choice
         rdamapchoice = new RDAMapChoice();
         // set it into the map
         this.thisRDAMap.setRDAMapChoice(rdamapchoice);
      }
      // A choice with neither kind of target gets a target DBREF, so some target always exists
      // afterwards; a choice that already has a flat file keeps it and leaves targetDBref null.
      if ((null == rdamapchoice.getRDATargetDBRef()) && (null == rdamapchoice.getTargetFlatFile()))
      {
         RDATargetDBRef m = new RDATargetDBRef();
         rdamapchoice.setRDATargetDBRef (m);
      }


      if (null != rdamapchoice.getRDATargetDBRef())
      {
         this.targetDBref = new DbrefCbImpl(rdamapchoice.getRDATargetDBRef());
      }

      // The source DBREF is wrapped only if present; otherwise getSourceDBRef returns null until
      // createSourceDbRef is called.
      if (null != this.thisRDAMap.getRDASourceDBRef()) 
      {
         this.sourceDBRef = new DbrefCbImpl(this.thisRDAMap.getRDASourceDBRef());
      }
   }

   public UnsignedInt getSectionID()
   {
      return new UnsignedInt(thisRDAMap.getSectionID());
   }

   public void setSectionID(UnsignedInt value)
   {
      this.thisRDAMap.setSectionID(value.toLong());
   }


   public UnsignedInt getSourceSectionID()
   {
      return new UnsignedInt(thisRDAMap.getSourceSectionID());
   }

   public void setSourceSectionID(UnsignedInt sourceSectionID)
   {
      this.thisRDAMap.setSourceSectionID(sourceSectionID.toLong());
      // Zero marks the source section ID as absent: the value is written and then deleted, so the
      // record ends with the field unset.
      if(sourceSectionID.toLong() == 0)
      {
         this.thisRDAMap.deleteSourceSectionID();
      }

   }

   /**
    * A map's object ID is its target object ID; both getObjectID and setObjectID use that field,
    * and it also serves as key element 2.
    */
   public UnsignedInt getObjectID()
   {
      return new UnsignedInt(this.thisRDAMap.getTargetObjectID());
   }

   public void setObjectID(UnsignedInt value)
   {
      this.thisRDAMap.setTargetObjectID(value.toLong());
   }

   public UnsignedInt getSourceObjectID()
   {
      return new UnsignedInt(this.thisRDAMap.getSourceObjectID());
   }

   public void setSourceObjectID(UnsignedInt sourceObjectID)
   {
      this.thisRDAMap.setSourceObjectID(sourceObjectID.toLong());
   }

   /**
    * The sequence ID also serves as key element 4, which tells apart maps that share a section and
    * target object.
    */
   public UnsignedInt getSequenceID()
   {
      return new UnsignedInt(this.thisRDAMap.getSequenceID());
   }

   public void setSequenceID(UnsignedInt value)
   {
      this.thisRDAMap.setSequenceID(value.toLong());
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMap#isDerived()
    */
   @Override
   public boolean isDerived()
   {
      return this.thisRDAMap.getDerived();
   }

   public void setDerived(boolean derived)
   {
      this.thisRDAMap.setDerived(derived);

      // A value equal to the generated default is deleted after being set, so only non-default
      // values stay recorded.
      if (default_derived  == derived)
      {
         this.thisRDAMap.deleteDerived();
      }
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMap#getTargetDBRef()
    */
   @Override
   public IDBREF getTargetDBRef()
   {
      return this.targetDBref;
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMap#createTargetDbRef()
    */
   public void createTargetDbRef()
   {
      //If targetDBref does not exist, create one
      if (null == this.targetDBref)
      {
        // Reached only when no target DBREF wrapper exists; an existing one is left untouched with
        // its contents, and the map choice is never null because both constructors set one.
        final RDAMapChoice rdamapchoice = this.thisRDAMap.getRDAMapChoice();

         if (sE1Logger.isDebug())
         {
            sE1Logger.debug(25, 

			 "Creating RDA Mapping target IDBREF object.  Flat file sequence is now invalid.",
                       null, null, null);
         }
         rdamapchoice.setRDATargetDBRef(new RDATargetDBRef());
         // Only one of the set can exist inside
         // the map choice entity.
         // Since we are setting the TargetDBRef, the targetFlatFileSeqence == null
         rdamapchoice.setTargetFlatFile(null);
         // The wrapper is built over the element just stored in the choice, so edits made through
         // getTargetDBRef change this record.
         this.targetDBref = new DbrefCbImpl(
                           rdamapchoice.getRDATargetDBRef());
      }
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMap#getTargetFlatFileSequence()
    */
   public UnsignedInt getTargetFlatFileSequence()
   {
      // set default to zero
      UnsignedInt value = UnsignedInt.ZERO_VALUE;
      // Determine if this map record is a flat file or not

      TargetFlatFile flatFile = this.thisRDAMap.getRDAMapChoice().getTargetFlatFile();

      // Map has a choice of map targets
      if (null != flatFile)
      {
         // With a flat file, its stored sequence is returned; without one the result stays zero,
         // so a flat file whose sequence is 0 reads the same as a DBREF target.
         value = new UnsignedInt(flatFile.getSequence());
      }
      return value;
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMap#setTargetFlatFileSequence(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setTargetFlatFileSequence(UnsignedInt targetFlatFileSequence)
   {
      //If TargetFlatFile is null create one and add

      TargetFlatFile flatFile = this.thisRDAMap.getRDAMapChoice().getTargetFlatFile();

      // The first call on a DBREF-target map converts it: a new flat file is stored, then the
      // target DBREF is removed and the wrapper nulled. For example, new RDAMapCbImpl() followed
      // by setTargetFlatFileSequence(3) leaves a flat file with sequence 3, and getTargetDBRef
      // returns null.
      if (flatFile == null)
      {

         final RDAMapChoice rdamapchoice = this.thisRDAMap.getRDAMapChoice();

         if (sE1Logger.isDebug())
         {
            sE1Logger.debug(25,  "Creating RDA Mapping target flat file sequence object.  Target DBREF is now invalid.",
                       null, null, null);
         }
         rdamapchoice.setTargetFlatFile(new TargetFlatFile());

         //Save returned value back into local TargetFlatFile
         flatFile = rdamapchoice.getTargetFlatFile();
         rdamapchoice.setRDATargetDBRef(null);
         this.targetDBref = null;
      }
      // Runs in both branches; an existing flat file just has its sequence overwritten.
      flatFile.setSequence(targetFlatFileSequence.toLong());
   }


   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMap#getSourceDBRef()
    */
   public IDBREF getSourceDBRef()
   {
      return this.sourceDBRef;
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMap#createSourceDbRef()
    */
   public void createSourceDbRef()
   {
      //If the DBREF does not exist, create one
      if (null == this.sourceDBRef)
      {

         if (sE1Logger.isDebug())
         {
            sE1Logger.debug(25, "Creating IDBREF object.", null, null, null);
         }
         // Runs only when no source wrapper exists, so repeated calls keep the first source DBREF
         // and its contents.
         this.thisRDAMap.setRDASourceDBRef(new RDASourceDBRef());

         this.sourceDBRef = new DbrefCbImpl(
                           this.thisRDAMap.getRDASourceDBRef());
      }
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDAMap#removeSourceDbRef()
    */
   public void removeSourceDbRef()
   {
      // Removal is skipped when no wrapper is cached, which is the case whenever the record has no
      // source DBREF.
      if (null != this.sourceDBRef)
      {

         if (sE1Logger.isDebug())
         {
            sE1Logger.debug(25, "Removing IDBREF object.", null, null, null);
         }
         this.thisRDAMap.setRDASourceDBRef(null);
         this.sourceDBRef = null;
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
      return IRDARecord.RDARecordType.RDAMAP;
   }

   /*
    * (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
    */
   @Override
   public IRDARecordKey getKeyInfo()
   {
      // Each call builds a new key whose methods call back into this map, giving section ID,
      // target object ID, zero and sequence ID as they stand at call time.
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
      return thisRDAMap;
   }

   /**
    Returns this object's string representation.

    @return   a string representation of this object
    **/
   @Override
   public String toString()
   {
      return (ReflectionBasedToStringHelper.toString("IRDAMap", this));
   }

}
