package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOReportConstant;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Report constant record: a section id and a constant id, mapped from a ByteBuffer.
 */
public class DSOReportConstantBbImpl extends MDObjBbImpl implements DSOReportConstant
{
	public static final IByteBufferDSOFactory myFactory =
		new IByteBufferDSOFactory()
		{
			public DataStructObject wrapDataStructObjectBbImpl( ByteBuffer vDataSource )
			{
				return new DSOReportConstantBbImpl( vDataSource );
			}
		};

	private SpecFieldUInt idSection;
	private SpecFieldUInt idConstant;

	//CONSTRUCTOR
	public DSOReportConstantBbImpl(ByteBuffer data) {
		super(data);
		// Reads getSpecData(), so it runs only after the superclass constructor has set up the
		// source buffer.
		setupStructureAttributes();
	}

	/**
	 * Gets the section id for which the constant is used
	 * @return  The section id for which the constant is used
	 */
	@Override
	public UnsignedInt getSectionID() {
		// Returns a new UnsignedInt on each call. Changing it does not write back to the buffer.
		return new UnsignedInt(idSection.getValue());
	}

	/**
	 * Modifies the section id for which the constant is used
	 * @param vSectionID  The new section id for which the constant is used
	 */
	@Override
	public void setSectionID(UnsignedInt vSectionID) {
		// A null vSectionID throws NullPointerException here.
		idSection.setValue(vSectionID.toLong());
	}

	/**
	 * Get the constant id that is used
	 * @return  The constant id that is used.
	 */
	@Override
	public UnsignedInt getConstantID() {
		return new UnsignedInt(idConstant.getValue());
	}

	/**
	 * Sets the constant id that is used.
	 * @param vConstID The constant id that is used
	 */
	@Override
	public void setConstantID(UnsignedInt vConstID)  {
		idConstant.setValue(vConstID.toLong());
	}

	@Override
	public DataStructObjectRecordType getDSOType() {
		return DataStructObjectRecordType.REPORTCONST;
	}

	@Override
	protected void setupStructureAttributes() {

		ByteBuffer sourceBuf = getSpecData();

		// Buffer order is idSection, then idConstant. Swapping these lines swaps the values read.
		idSection = new SpecFieldUInt(sourceBuf);
		idConstant = new SpecFieldUInt(sourceBuf);
	}

	@Override
	protected Object getFieldValue( Field f ) throws IllegalAccessException {
		// The reflective read runs in this class, so its private fields can be read without extra
		// access setup.
		return f.get( this );
	}

	/**
	 * Returns number of bytes needed to store DSOReportConstant.
	 * An offset argument must be passed in to see how much padding is required in order to align the data.
	 * @param offset Offset from beginning of buffer that you'd like to know in order to align the data structure.
	 */
	public static int calcNeededBufferSize( int offset ) {
		// The size is derived from this class's declared fields and the given offset.
		return getNeededBufferSize( DSOReportConstantBbImpl.class, offset );
	}
}
