package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOReportSection;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Report section record that holds a single section id.
 */
public class DSOReportSectionBbImpl extends MDObjBbImpl implements DSOReportSection
{
	public static final IByteBufferDSOFactory myFactory =
		new IByteBufferDSOFactory()
		{
			public DataStructObject wrapDataStructObjectBbImpl( ByteBuffer vDataSource )
			{
				return new DSOReportSectionBbImpl( vDataSource );
			}
		};

	private SpecFieldUInt idSection;

	//CONSTRUCTOR
	public DSOReportSectionBbImpl(ByteBuffer data) {
		super(data);
		// Reads getSpecData(), so it runs only after the superclass constructor has set up the
		// source buffer.
		setupStructureAttributes();
	}

	/**
	 * Get the section identification
	 * @return  The section id.
	 */
	public UnsignedInt getSectionID() {
		// Returns a new UnsignedInt on each call. Changing it does not write back to the buffer.
		return new UnsignedInt(idSection.getValue());
	}

	/**
	 * Sets the section identification
	 * @param vSectionID The new section id.
	 */
	public void setSectionID(UnsignedInt vSectionID)  {
		// A null vSectionID throws NullPointerException here.
		idSection.setValue(vSectionID.toLong());
	}

	public DataStructObjectRecordType getDSOType() {
		return	DataStructObjectRecordType.REPORTSECTION;
	}

	@Override
	protected void setupStructureAttributes() {

		ByteBuffer sourceBuf = getSpecData();

		idSection = new SpecFieldUInt(sourceBuf);
	}

	@Override
	protected Object getFieldValue( Field f ) throws IllegalAccessException {
		// The reflective read runs in this class, so its private fields can be read without extra
		// access setup.
		return f.get( this );
	}

	/**
	 * Returns number of bytes needed to store DSOReportSection.
	 * An offset argument must be passed in to see how much padding is required in order to align the data.
	 * @param offset Offset from beginning of buffer that you'd like to know in order to align the data structure.
	 */
	public static int calcNeededBufferSize( int offset ) {
		// The size is derived from this class's declared fields and the given offset.
		return getNeededBufferSize( DSOReportSectionBbImpl.class, offset );
	}
}
