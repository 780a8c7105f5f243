/*
 * Presents one FDA column record as typed getters and setters laid over a ByteBuffer, instead of
 * copying its values into Java fields. Construction runs setupStructureAttributes, which builds
 * one accessor per attribute over the same buffer. Each getter or setter then reads or writes
 * through its accessor, converting between the buffer's raw shorts, ints and chars and the wrapper
 * types UnsignedInt, UnsignedShort, NID, boolean and SortOrder. The nested myFactory is the way
 * instances are obtained: it wraps buffers, sizes them from this class's layout and hands out a
 * builder. getKeyInfo exposes the form name, grid id and sequence number as the record's key.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAColumn;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.DdOverridesBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class FDAColumnBbImpl extends MDObjBbImpl implements IFDAColumn {
   /**
    * Returned by getRecordType, so every instance reports the same record type.
    */
   static final FDARecordTypes MY_TYPE = FDARecordTypes.DR_COLUMN;
   
   /**
    * Only route to an instance, since the constructor is private; each method works from the class
    * or the buffer given rather than from an existing instance.
    */
   static final IFDABbImplFactory myFactory = new IFDABbImplFactory() {
      
      // Wraps an existing FDA Column held in the given buffer
      public IFDARecord wrapFDARecordBbImpl( ByteBuffer theByteBuffer ) {
         return new FDAColumnBbImpl( theByteBuffer );
      }

      // Constructs a new FDA Column over the given buffer; the source record is not used
      public IFDARecord createFDARecordBbImpl( ByteBuffer theByteBuffer, IFDARecord theIFDARecord ) {
         return new FDAColumnBbImpl( theByteBuffer );
      }
      
      // Intended to be used prior to the construction of the class, to determine what the necessary size requirements are
      //  needed in order to allocate a ByteBuffer with enough room for it to be constructed
      public int calcNeededBufferSizeForFDARecord( IFDARecord theRecord, int theInitialBufferSize ) {
         // The size depends only on the class layout and the initial size passed in; theRecord is
         // not read.
         return MDObjBbImpl.getNeededBufferSize( FDAColumnBbImpl.class, theInitialBufferSize );
      }
      
      public FDARecordBuilder createMetadataBuilder( IFDARecord theFDARecord ) {
    	  // The record is cast to IFDAColumn, so passing any other record type fails with a
    	  // ClassCastException.
    	  return new FDAColumnBuilderBbImpl( (IFDAColumn) theFDARecord );
    	   
      }
   };
   
   /*
    * METADATA TYPE AND ATTRIBUTES SPECIFICATION
    */   
   private SpecFieldNID mFormName = null;
   private SpecFieldUInt mGridId = null;
   private SpecFieldUShort mEvent = null;
   private SpecFieldUInt mSequenceNumber = null;
   private SpecFieldShort mOverrideText = null;
   private SpecFieldUInt mColumnTitleId = null;
   private SpecFieldShort mNumberOfTextChar = null;
   private SpecFieldShort mAutoBehavior = null;
   private SpecFieldUInt mWindowStyle = null;
   private SpecFieldShort mVisible = null;
   private SpecFieldShort mInputCapable = null;
   /**
    * mDbRef, mCgOverride and mDdOverride are nested structures rather than single values, which is
    * why getComplexTypeFieldAndAlignmentSize reports their sizes separately.
    */
   private DBREFBbImpl mDbRef = null;
   private SpecFieldUShort mSortSequence = null;
   private SpecFieldChar mSortOrder = null;
   private SpecFieldUInt mObjectId = null;
   private SpecFieldUInt mDwMoreFlags = null;
   private SpecFieldUShort mHeaderColor = null;
   private SpecFieldUShort mHeaderFont = null;
   private SpecFieldUShort mColumnColor = null;
   private SpecFieldUShort mColumnFont = null;
   private FDACGOverrideBbImpl mCgOverride = null;
   private SpecFieldUInt mValueText = null;
   private DdOverridesBbImpl mDdOverride = null;
   private SpecFieldUInt mFlags = null;
   
   /**
    * Private so that the factory controls creation; the buffer must be handed to super before
    * setupStructureAttributes runs, because that method reads it back through getSpecData.
    */
   private FDAColumnBbImpl( ByteBuffer theBbSpecData ) {
      super( theBbSpecData );
      setupStructureAttributes();
   }
   
   // Implementation of abstract protected method.
   @Override
   protected Object getFieldValue( Field pField ) throws IllegalAccessException {
      // Field.get checks access against the calling class, so doing the read here lets the base
      // class reach this class's private accessor fields.
      return pField.get( this );
   }
   
   protected void setupStructureAttributes() {
      // Fetch the spec data buffer the fields read from.  The fields point at their data in the buffer
      //  in the form of bytes / words / dwords as they are accessed, rather than storing internal values.
      ByteBuffer theBbSpecData = this.getSpecData();

      // Fields in Structure - Fill this out with the structure attributes, which line up to column names
      mFormName = new SpecFieldNID(theBbSpecData);
      // No offset is passed to any accessor, so their placement rests on the order they are built
      // in; keep this sequence in step with the field declarations above.
      mGridId = new SpecFieldUInt(theBbSpecData);
      mEvent = new SpecFieldUShort(theBbSpecData);
      mSequenceNumber = new SpecFieldUInt(theBbSpecData);
      mOverrideText = new SpecFieldShort(theBbSpecData);
      mColumnTitleId = new SpecFieldUInt(theBbSpecData);
      mNumberOfTextChar = new SpecFieldShort(theBbSpecData);
      mAutoBehavior = new SpecFieldShort(theBbSpecData);
      mWindowStyle = new SpecFieldUInt(theBbSpecData);
      mVisible = new SpecFieldShort(theBbSpecData);
      mInputCapable = new SpecFieldShort(theBbSpecData);
      mDbRef = new DBREFBbImpl(theBbSpecData);
      mSortSequence = new SpecFieldUShort(theBbSpecData);
      mSortOrder = new SpecFieldChar(theBbSpecData);
      mObjectId = new SpecFieldUInt(theBbSpecData);
      mDwMoreFlags = new SpecFieldUInt(theBbSpecData);
      mHeaderColor = new SpecFieldUShort(theBbSpecData);
      mHeaderFont = new SpecFieldUShort(theBbSpecData);
      mColumnColor = new SpecFieldUShort(theBbSpecData);
      mColumnFont = new SpecFieldUShort(theBbSpecData);
      // The grid-column variant is chosen here, and that is the sub-structure the display style
      // and object association methods later reach through getGridColumnCGOverrides.
      mCgOverride = new FDACGOverrideBbImpl( theBbSpecData, FDACGOverrideBbImpl.CGOVerrideGridColumnBbImpl.class );
      mValueText = new SpecFieldUInt(theBbSpecData);
      mDdOverride = new DdOverridesBbImpl( theBbSpecData );
      mFlags = new SpecFieldUInt(theBbSpecData);
      
      // Call this method to generate output based on the values found as specified.
      dumpFieldValues();
   }
   
   /**
    * Gives the size and alignment of the nested structure behind one of the three complex fields
    * by asking MDObjBbImpl about that structure's class.
    */
   public static int[] getComplexTypeFieldAndAlignmentSize( Field pField ) {
      try {
      if ( pField.equals(FDAColumnBbImpl.class.getDeclaredField("mCgOverride"))) {
         return MDObjBbImpl.getStructureSizes( FDACGOverrideBbImpl.class );
      } else if ( pField.equals(FDAColumnBbImpl.class.getDeclaredField("mDdOverride"))) {
         return MDObjBbImpl.getStructureSizes( DdOverridesBbImpl.class );
      } else if ( pField.equals(FDAColumnBbImpl.class.getDeclaredField("mDbRef"))) {
         return MDObjBbImpl.getStructureSizes( DBREFBbImpl.class );
      }
      } catch ( NoSuchFieldException nsfe ) {
         // At this point, if we are not here, it's probably because we gave an incorrect name to one the above
         //  lines.  That assumes the person who sent it in was given a valid attribute name by the system
         throw new AssertionError( "Could not find known attribute name!  Name of attribute could have changed." );
      }
      // Any field other than the three nested structures gets null, meaning it has no nested
      // layout to describe.
      return null;
   }
   
   @Override
   public FDARecordTypes getRecordType() {
      return MY_TYPE;
   }
   
   @Override
   public IFDARecordKey getKeyInfo() {
      // The returned key keeps no copies and reads this record each time it is asked. For example,
      // a column with grid id 3 and sequence number 7 yields the elements form name, 3, 0 and 7.
      return new IFDARecordKey() {
         
         @Override
         public NID getKeyElement1() {
            return FDAColumnBbImpl.this.getFormName();
         }
         
         @Override
         public UnsignedInt getKeyElement2() {
            return FDAColumnBbImpl.this.getGridId();
         }
         
         @Override
         public UnsignedShort getKeyElement3() {
            // A column key has no value for this slot, so it is fixed at zero.
            return UnsignedShort.ZERO_VALUE;
         }
         
         @Override
         public UnsignedInt getKeyElement4() {
            return FDAColumnBbImpl.this.getSequenceNumber();
         }
      };
   }
   
   public NID getFormName() {
      return mFormName.getNID();
   }
   
   public void setFormName( NID theFormName ) {
      // A null NID here is a programming bug
      if( null == theFormName ) {
         throw new IllegalArgumentException( "Form Name should not be null" );
      }
      // The NID is written into the buffer through the accessor, so the key reflects the new form
      // name at once.
      mFormName.setNID( theFormName );
   }
   
   public UnsignedInt getGridId() {
      // A new wrapper is made on each call from the value currently in the buffer; changing the
      // returned object does not change the record.
      return new UnsignedInt( mGridId.getValue() );
   }

   public void setGridId( UnsignedInt theGridId ) {
      // A null value here is a programming bug
      if( null == theGridId ) {
         throw new IllegalArgumentException( "Grid Id should not be null" );
      }
      // The unsigned value travels as a long, because a Java int cannot hold the upper half of the
      // unsigned 32-bit range.
      mGridId.setValue( theGridId.toLong() );
   }
   
   public UnsignedInt getSequenceNumber() {
      return new UnsignedInt( mSequenceNumber.getValue() );
   }
   
   public void setSequenceNumber( UnsignedInt theSequenceNumber ) {
      // A null value here is a programming bug
      if( null == theSequenceNumber ) {
         throw new IllegalArgumentException( "Sequence Number should not be null" );
      }
      mSequenceNumber.setValue( theSequenceNumber.toLong() );
   }
   
   public UnsignedInt getObjectId() {
      return new UnsignedInt( mObjectId.getValue() );
   }
   
   public void setObjectId( UnsignedInt theObjectId ) {
      // A null value here is a programming bug
      if( null == theObjectId ) {
         throw new IllegalArgumentException( "ObjectId should not be null" );
      }
      mObjectId.setValue( theObjectId.toLong() );
   }
   
   public boolean getOverrideText() {
      // The flag is stored as a short and converted by DataTypeUtilities, both on read and on
      // write.
      return DataTypeUtilities.shortToBoolean( mOverrideText.getValue() );
   }
   
   public void setOverrideText( boolean theOverrideText ) {
      mOverrideText.setValue( DataTypeUtilities.booleanToShort( theOverrideText ));
   }
   
   public UnsignedInt getColumnTitleId() {
      return new UnsignedInt( mColumnTitleId.getValue() );
   }
   
   public void setColumnTitleId( UnsignedInt theColumnTitleId ) {
      // Unlike setGridId there is no null check here; a null is passed straight to
      // DataTypeUtilities.unsignedIntToLong.
      mColumnTitleId.setValue( DataTypeUtilities.unsignedIntToLong( theColumnTitleId ));
   }
   
   public short getNumberOfTextChar() {
      return mNumberOfTextChar.getValue();
   }
   
   public void setNumberOfTextChar( short theNumberOfTextChar ) {
      mNumberOfTextChar.setValue( theNumberOfTextChar );
   }
   
   public UnsignedInt getWindowStyle() {
      return new UnsignedInt( mWindowStyle.getValue() );
   }
   
   public void setWindowStyle( UnsignedInt theWindowStyle ) {
      mWindowStyle.setValue( DataTypeUtilities.unsignedIntToLong( theWindowStyle ));
   }
   
   public boolean getVisible() {
      return DataTypeUtilities.shortToBoolean( mVisible.getValue() );
   }
   
   public void setVisible( boolean theVisible ) {
      mVisible.setValue( DataTypeUtilities.booleanToShort( theVisible ));
   }
   
   public boolean getInputCapable() {
      return DataTypeUtilities.shortToBoolean( mInputCapable.getValue() );
   }
   
   public void setInputCapable( boolean theInputCapable ) {
      mInputCapable.setValue( DataTypeUtilities.booleanToShort( theInputCapable ));
   }
   
   public IDBREF getDbref() {
      // Returns the nested accessor itself, not a copy, so callers share the object this record
      // holds.
      return mDbRef;
   }
   
   public UnsignedShort getSortSequence() {
      return new UnsignedShort( mSortSequence.getValue() );
   }
   
   public void setSortSequence( UnsignedShort theSortSequence ) {
      // The unsigned short is widened to an int for the accessor, since Java's short is signed.
      mSortSequence.setValue( DataTypeUtilities.unsignedShortToInt( theSortSequence ));
   }
   
   public IFDAColumn.SortOrder getSortOrder() {
      try {
         // The stored character is matched against the enum labels; a value that matches no label
         // gives null instead of an exception.
         return SortOrder.getEnumFromLabel( mSortOrder.toString() );
      } catch( IllegalArgumentException iae ) {
         return null;
      }
   }
   public void setSortOrder( SortOrder theSortOrder ) {
      // A null order is written as an empty string, not skipped, so any previous order is
      // replaced.
      mSortOrder.setString( theSortOrder != null ? theSortOrder.toString() : "" );
   }
   public UnsignedInt getCgStyle() {
      // The CG style sits at the top level of the override structure, while the display style and
      // object association below come from its grid-column part.
      return mCgOverride.getCgStyle();
   }

   public void setCgStyle( UnsignedInt theCgStyle ) {
      mCgOverride.setCgStyle( theCgStyle );
   }

   public UnsignedShort getDisplayStyle() {
      return mCgOverride.getGridColumnCGOverrides().getDisplayStyle();
   }

   public void setDisplayStyle( UnsignedShort theDisplayStyle ) {
      mCgOverride.getGridColumnCGOverrides().setDisplayStyle( theDisplayStyle );
   }

   public UnsignedInt getObjectAssocDesc() {
      return mCgOverride.getGridColumnCGOverrides().getObjectAssocDescId();
   }

   public void setObjectAssocDesc( UnsignedInt theObjectAssocDesc ) {
      mCgOverride.getGridColumnCGOverrides().setObjectAssocDescId( theObjectAssocDesc );
   }
   
   public UnsignedInt getValueText() {
      return new UnsignedInt( mValueText.getValue() );
   }
   
   public void setValueText( UnsignedInt theValueText ) {
      mValueText.setValue( DataTypeUtilities.unsignedIntToLong( theValueText ));
   }
   
   public IDdOverrides getDdOverrides() {
      // Returns null after removeDdOverrides has been called.
      return mDdOverride;
   }
   
   // Not doing this for this section
   public void createDdOverrides() {
   }
   
   public void removeDdOverrides() {
      // Only the reference is dropped; the buffer bytes for these overrides stay as they were.
      mDdOverride = null;
   }
   
   public UnsignedInt getFlags() {
      // mFlags and mDwMoreFlags are separate 32-bit words, read and written independently by the
      // two pairs of methods.
      return new UnsignedInt( mFlags.getValue() );
   }
   
   public void setFlags( UnsignedInt theFlags ) {
      mFlags.setValue( DataTypeUtilities.unsignedIntToLong( theFlags ));
   }
   
   public UnsignedInt getMoreFlags() {
      return new UnsignedInt( mDwMoreFlags.getValue() );
   }
   
   public void setMoreFlags( UnsignedInt theFlags ) {
      mDwMoreFlags.setValue( DataTypeUtilities.unsignedIntToLong( theFlags ));
   }
}
