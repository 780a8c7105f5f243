package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDABitmapControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.nio.ByteBuffer;

/**
 * The bitmap file name id is stored in the general control value field inherited from
 * FDAControlBbImpl.
 */
public class FDABitmapControlBbImpl extends FDAControlBbImpl implements IFDABitmapControl
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDABitmapControlBbImpl.class.getName());

	private static final short ALL_CHECKED_FLAGS = 0x0F;
	private static final short ALL_UNCHECKED_FLAGS = (short) 0xF0;

	static final IFDABbImplFactory myFactory = new FDAControlBbImpl.FDAInternalControlFactory()
	{
		public IFDARecord wrapFDARecordBbImpl(ByteBuffer facImpl)
		{
			return new FDABitmapControlBbImpl(facImpl);
		}

		public IFDARecord createFDARecordBbImpl(ByteBuffer facImpl, IFDARecord control)
		{
			return new FDABitmapControlBbImpl(facImpl, (IFDABitmapControl) control);
		}

		public FDARecordBuilder createMetadataBuilder(IFDARecord control)
		{
			return new FDABitmapControlBuilderBbImpl((IFDABitmapControl) control);
		}

	};

	/**
	 * Construct an instance using the given ByteBuffer as the memory backing
	 * @param aByteBuffer
	 *            The object in memory that backs up the data in the object. Must be big enough and have the right contents.
	 */
	private FDABitmapControlBbImpl(ByteBuffer aByteBuffer)
	{
		super(aByteBuffer);
	}

	/**
	 * Construct an instance using the given ByteBuffer as the memory backing
	 * @param facImpl
	 *            The object in memory that backs up the data in the object. Must be big enough and have the right contents.
	 * @param control
	 */
	private FDABitmapControlBbImpl(ByteBuffer facImpl, IFDABitmapControl control)
	{
		super(facImpl, control);
	}

	/**
	 * Reports the shared control wrapper class rather than this subclass.
	 */
	public Class getMainWrapperClass()
	{
		return FDAControlBbImpl.class;
	}

	/**
	 * Creates the CG override for this control and registers it with the base class.
	 */
	protected void setUpCGOverrride()
	{
		// Builds the override as an edit override over the same spec data and hands it to the base
		// class through setCGOverrride.
		ByteBuffer bb = getSpecData();
		cgOverride = new FDACGOverrideBbImpl(bb, FDACGOverrideBbImpl.CGOVerrideEditBbImpl.class);
		super.setCGOverrride(cgOverride);
	}

	private FDACGOverrideBbImpl cgOverride;

	public UnsignedInt getBitmapFileNameID()
	{
		// Reads the control value field, which holds the bitmap file name id for this control
		// type.
		return new UnsignedInt(getControlValueField().getValue());
	}

	public void setBitmapFileNameID(UnsignedInt value)
	{
		// The conversion to long goes through DataTypeUtilities.unsignedIntToLong before the value
		// is stored.
		getControlValueField().setValue(DataTypeUtilities.unsignedIntToLong(value));
	}

}
