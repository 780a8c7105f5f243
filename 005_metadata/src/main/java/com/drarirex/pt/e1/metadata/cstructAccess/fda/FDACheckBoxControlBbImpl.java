package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.BitFlags;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDACheckBoxControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.nio.ByteBuffer;

/**
 * The CheckBox Control for View Specifications.  This is based on the FDCHKSPEC
 * structure from fda.h.
 *
 */
public class FDACheckBoxControlBbImpl extends FDAControlBbImpl implements IFDACheckBoxControl
{
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDACheckBoxControlBbImpl.class.getName());

   
   private FDACGOverrideBbImpl	cgOverride;			// commmon Check Box data
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.cstructAccess.fda.FDAControlBbImpl#setUpCGOverrride()
	 */
	@Override
	protected void setUpCGOverrride()
	{
		ByteBuffer wzBuffer = getSpecData();
		
		// Check boxes use the edit override layout; the same instance is handed to the base so
		// both work on one override.
		cgOverride = new FDACGOverrideBbImpl(wzBuffer, FDACGOverrideBbImpl.CGOVerrideEditBbImpl.class);
		this.setCGOverrride(cgOverride);
	}
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.cstructAccess.fda.FDAControlBbImpl#getMainWrapperClass()
	 */
	@Override
	public Class getMainWrapperClass() {
		// Wrapping is reported under the base control class, not this subclass.
		return FDAControlBbImpl.class;
	}
	
   
  /**
	 * Creates a new FDACheckBoxControlBbImpl instance
	 * 
	 */
	private FDACheckBoxControlBbImpl(ByteBuffer buffer) {
		super(buffer);
	}
	private FDACheckBoxControlBbImpl(ByteBuffer buffer, IFDACheckBoxControl aControl) {
		super(buffer, aControl);
	}

	static final IFDABbImplFactory myFactory = new FDAInternalControlFactory()
	{
		public IFDARecord  wrapFDARecordBbImpl(ByteBuffer wzBuffer)
		{
			IFDARecord i = new FDACheckBoxControlBbImpl(wzBuffer);
			return i;
		}
		
		public IFDARecord createFDARecordBbImpl(ByteBuffer wzBuffer, IFDARecord rFdaRecord)
		{
			IFDARecord i = new FDACheckBoxControlBbImpl(wzBuffer, (IFDACheckBoxControl) rFdaRecord);
			return i;
		}
		
		public FDARecordBuilder createMetadataBuilder(IFDARecord fda)
        {
           return new FDACheckBoxControlBuilderBbImpl((IFDACheckBoxControl) fda);
        }
	};
 
   /*
    * These tell us what flags are set on an unchecked or checked check box.
    */
   private static final short ALL_CHECKED_FLAGS = (short) 0x000f;
   /**
    * The compare style byte packs two 4-bit styles: checked in bits 0-3, unchecked in bits 4-7.
    * For example, checked 2 and unchecked 3 give 0x32.
    */
   private static final short ALL_UNCHECKED_FLAGS = (short) 0x00f0;
   
	/*  (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDACheckBoxControl#getControlValue()
	 */
	public UnsignedInt getControlValue() {
		return new UnsignedInt(getControlValueField().getValue());
	}
	/*  (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDACheckBoxControl#setControlValue(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setControlValue(UnsignedInt ui) {
		// Converted to long so values above Integer.MAX_VALUE keep their unsigned meaning.
		getControlValueField().setValue(DataTypeUtilities.unsignedIntToLong(ui));
	}
	
   /**
    * Gets the checkedCompareStyle attribute of the FDACheckBoxControlBbImpl
    * object.
    *
    * @return The checkedCompareStyle value
    */
   public CompareStyle getCheckedCompareStyle()
   {
      // Clearing the high nibble leaves only the checked style, so 0x32 yields 2.
      return (CompareStyle.getEnumFromNum(BitFlags.remove(cgOverride.getEditCGOverrides().getCompareStyle().toShort(), ALL_UNCHECKED_FLAGS)));
   }
   
   
   /**
    * Sets the checkedCompareStyle attribute of the FDACheckBoxControlBbImpl
    * object.
    *
    * @param compStyle  The new checkedCompareStyle value
    */
   public void setCheckedCompareStyle(CompareStyle compStyle)
   {
      short newStyle;
      if(compStyle == null) newStyle = 0;
      else newStyle = compStyle.toShort();
      // Only the low nibble is cleared, so a style above 15 would spill into the unchecked bits. A
      // null style stores 0.
      newStyle = BitFlags.set(BitFlags.remove(cgOverride.getEditCGOverrides().getCompareStyle().toShort(), ALL_CHECKED_FLAGS), newStyle);
      cgOverride.getEditCGOverrides().setCompareStyle(new UnsignedByte(newStyle));
   }
   
   /**
    * Gets the uncheckedCompareStyle attribute of the FDACheckBoxControlBbImpl
    * object.
    *
    * @return The uncheckedCompareStyle value
    */
   public CompareStyle getUncheckedCompareStyle()
   {
      // The byte holds 0-255, so the shift yields 0-15; 0x32 yields 3.
      return (CompareStyle.getEnumFromNum((short) (cgOverride.getEditCGOverrides().getCompareStyle().toShort() >>> 4)));
   }
   
   /**
    * Sets the uncheckedCompareStyle attribute of the FDACheckBoxControlBbImpl
    * object.
    *
    * @param compStyle  The new uncheckedCompareStyle value
    */
   public void setUncheckedCompareStyle(CompareStyle compStyle)
   {
      short newStyle;
      if(compStyle == null) newStyle = 0;
      else newStyle = compStyle.toShort();
      // Shift first so the style lands in the high nibble: 3 becomes 0x30. A style above 15 no
      // longer fits in the byte.
      newStyle = (short)(newStyle << 4);
      newStyle = BitFlags.set(BitFlags.remove(cgOverride.getEditCGOverrides().getCompareStyle().toShort(), ALL_UNCHECKED_FLAGS), newStyle);
      cgOverride.getEditCGOverrides().setCompareStyle(new UnsignedByte(newStyle));
   }
   
}
