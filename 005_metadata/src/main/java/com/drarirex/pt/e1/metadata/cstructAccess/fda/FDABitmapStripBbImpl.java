package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDABitmapStrip;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The FDABitMapStrip reference working with Bitmap strip information.  This is based on 
 * the WINDATA BitmapData from fdata.h.
 *
 */
public class FDABitmapStripBbImpl extends MDObjBbImpl implements IFDABitmapStrip {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDABitmapStripBbImpl.class.getName());

   final static FDARecordTypes  MY_TYPE = FDARecordTypes.DR_COMMANDCATEGORY;
	private static final int	BMPNAMESIZE			= 30;
	private SpecFieldNID	formName				= null;	// (Include Edit or Grid name == szDict from

	// the form)
	private SpecFieldUInt idControl							= null;	// (Aligned 4 bytes) Unique identifier as
																    // defined in control tables 999990 & 999950
	private SpecFieldUShort bitmapStripId					= null;	// (Aligned 2 bytes) Bitmap Strip Unique
																    // number.
	private SpecFieldUInt idText							= null;	// (Aligned 4 bytes) Object Id (OBJECT field
																    // from F900001) for header text reference
																    // (well only 12 digits are used). Used by
																    // Form Designer & Report Designer to
																    // preload code editor
	private SpecFieldNID szDict				= null;	// (Stored as 2 4-byte unsigned ints) Specification Name (e.g., Edit
																    // or Table Description) (See Structure comments.)
	private SpecFieldShort nOverrideText					= null;	// (Aligned 2 bytes) Used by Design Tool
																    // (RDA) to track that override text is used.
	private SpecFieldString bitmapStripFileName 			= null; // char [BMPNAMESIZE]
	private SpecFieldShort imageWidth						= null;	// Width of image (also individual strips)
	private SpecFieldShort imageHeight						= null;	// Height of image
	private SpecFieldShort imageCount						= null;	// # of images in BMP
	private FDACGOverrideBbImpl cgOverride				= null;	// (Used for individual control level compare
																    // criteria overrides)
	
	@Override
	protected Object getFieldValue(Field p_field) throws IllegalAccessException {
		return p_field.get(this);
	}

	
	@Override
	protected void setupStructureAttributes() {
		// Each SpecField reads its bytes from the buffer in turn, so this order must match the C
		// structure layout exactly; moving or inserting a field shifts every later offset.
		ByteBuffer wzBuffer = getSpecData();
		
		formName				= new SpecFieldNID(wzBuffer);
		idControl				= new SpecFieldUInt(wzBuffer);
		bitmapStripId			= new SpecFieldUShort(wzBuffer);
		idText					= new SpecFieldUInt(wzBuffer);
		szDict					= new SpecFieldNID(wzBuffer);
		nOverrideText			= new SpecFieldShort(wzBuffer);
		bitmapStripFileName		= new SpecFieldString(BMPNAMESIZE, wzBuffer);
		imageWidth				= new SpecFieldShort(wzBuffer);
		imageHeight				= new SpecFieldShort(wzBuffer);
		imageCount				= new SpecFieldShort(wzBuffer);
		// The override block comes last and uses the reserved override variant, so its size
		// follows from FDACGOverrideBbImpl.
		cgOverride				= new FDACGOverrideBbImpl(wzBuffer, FDACGOverrideBbImpl.CGOVerrideReservedBbImpl.class);
		
		// Dump only after every field is bound; an earlier call would see the fields still null.
		dumpFieldValues();
	}

   
   /**
    * Gives sizes only for cgOverride, taken from the FDACGOverrideBbImpl structure; every other
    * field yields null. Fields are matched by name, so renaming cgOverride raises AssertionError.
    */
   public static int[] getComplexTypeFieldAndAlignmentSize( Field p_field ) 
   {

      try
      {
         if ( !p_field.equals( FDABitmapStripBbImpl.class.getDeclaredField( "cgOverride" )))
         {
            return null;
         }
      }
      catch ( NoSuchFieldException e )
      {
         throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
      }
      
      return MDObjBbImpl.getStructureSizes( FDACGOverrideBbImpl.class);
   }
   
   /**
    * Only bitmapStripFileName has a size here, fixed at 62 bytes rather than computed from
    * BMPNAMESIZE. Any other field raises AssertionError, and a renamed field is logged as severe
    * before the error is thrown.
    */
   public static int getUnknownFieldSize( Field p_field ) 
   {
      int size = 0;
      
      String fieldName = p_field.getName();
      
      try
      {
         if ( p_field.equals( FDABitmapStripBbImpl.class.getDeclaredField( "bitmapStripFileName" )))
         {
            size = 62;
         }
         else
         {
            throw new AssertionError( fieldName + " attribute needs to be supported by getUnknownFieldSize().");
         }
      }
      catch ( NoSuchFieldException e )
      {
         final AssertionError ae = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
         sE1Logger.severe( 25, null, null, null, ae );
         throw ae;
      }
      
      return size;
   }
   
   
	/**
	 * Creates a new FDABitmapStripBbImpl instance
	 * 
	 */
	private FDABitmapStripBbImpl(ByteBuffer buffer) {
		super(buffer);
		// Runs after super, which receives the buffer the fields are read from.
		setupStructureAttributes();
	}
	
    /*
     * A factory to create a fda bitmap strip.
     */
    static final IFDABbImplFactory myFactory =
        new IFDABbImplFactory()
    {
        public IFDARecord  wrapFDARecordBbImpl(ByteBuffer wzBuffer)
        {
         	IFDARecord i = new FDABitmapStripBbImpl(wzBuffer);
        	return i;
       }
        
        // The source record is ignored; the new instance reads all values from wzBuffer.
        public IFDARecord createFDARecordBbImpl(ByteBuffer wzBuffer, IFDARecord rFdaRecord)
        {
         	IFDARecord i =  new FDABitmapStripBbImpl(wzBuffer);
        	return i;
        }
        
        // Size depends only on this class's layout plus extensionSpaceInBytes; rFdaRecord is not
        // consulted.
        public int calcNeededBufferSizeForFDARecord(IFDARecord rFdaRecord, int extensionSpaceInBytes)
        {
        	return getNeededBufferSize(FDABitmapStripBbImpl.class, extensionSpaceInBytes);
        }

        public FDARecordBuilder createMetadataBuilder(IFDARecord fda)
        {
           // Throws ClassCastException unless fda is an IFDABitmapStrip.
           return new FDABitmapStripBuilderBbImpl((IFDABitmapStrip) fda);
        }
    };

	public FDARecordTypes getRecordType()
    {
		return MY_TYPE;
    }
    /* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDARecord#getKeyInfo()
	 */
	public IFDARecordKey getKeyInfo()
    {
       IFDARecordKey		k;
       // Only element 3 identifies a strip: it carries the strip id, element 1 is null and
       // elements 2 and 4 are always zero. The id is read on each call, so the key follows later
       // setBitmapStripId changes.
       k = new IFDARecordKey()
       {

          public NID getKeyElement1()
          {
             return null;
          }

   
          public UnsignedInt getKeyElement2()
          {
             // Nothing specified for bitmaps.
             return UnsignedInt.ZERO_VALUE;
          }
   
   
          public UnsignedShort getKeyElement3()
          {
             // Id is w/in FDABitmapStrip object.
             return getBitmapStripId();
          }
   
          public UnsignedInt getKeyElement4()
          {
             // Nothing specified for bitmaps.
             return UnsignedInt.ZERO_VALUE;
          }
       };
       return k;
    }

	public UnsignedShort getBitmapStripId() {
        return new UnsignedShort(bitmapStripId.getValue());
    }
    
    /**
     * A null id is rejected with IllegalArgumentException before the field is touched.
     */
    public void setBitmapStripId(UnsignedShort id) {
    	if (null == id) 
    		throw new IllegalArgumentException("BitmapStrip Id should not be null");
    	bitmapStripId.setValue(id.toInt());
    }

	public BMPName getBitmapStripFileName() {
        return new BMPName(bitmapStripFileName.toString());
    }
    
    public void setBitmapStripFileName(BMPName name) {
    	// A null name fails with NullPointerException on toString.
    	bitmapStripFileName.setString(name.toString());
    }
    
    public short getImageCount() {
	return imageCount.getValue();
    }
    
    public void setImageCount( short n) {
	imageCount.setValue(n);
    }
}
