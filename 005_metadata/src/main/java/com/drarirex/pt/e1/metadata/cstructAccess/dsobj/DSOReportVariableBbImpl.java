package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOReportVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Instances of this class map memory of a report variable record from a ByteBuffer.
 */
public class DSOReportVariableBbImpl extends MDObjBbImpl implements DSOReportVariable
{
	// Factory that creates report variable records of the record type it was constructed with.
	public static class DSOReportVariableBbFactory extends IBbRecordTypeDSOFactory
	{
		/**
		 * One factory per record type. Every record it wraps reports that type.
		 */
		public DSOReportVariableBbFactory(DataStructObjectRecordType type ) {
			super(type);
		}

		@Override
		public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer data) {
			// Passes on the factory's own record type, because the buffer fields read here do not
			// include one.
			return new DSOReportVariableBbImpl(data, super.getDSOType());
		}
	}

	private SpecFieldUInt      idSection;
	private SpecFieldUInt     idVariable;
	private SpecFieldUShort nResolution;
	/**
	 * Set by the constructor. No buffer field is mapped for it in setupStructureAttributes.
	 */
	private DataStructObjectRecordType type;

	/**
	 * CONSTRUCTOR<br>
	 *<br>
	 * Instantiates an DSOReportVariableBbImpl record with memory from a ByteBuffer source.<br>
	 *<br>
	 * @param vDataSource The source of the memory for this record.
	 * @param type the sub-type of this DSO
	 */
	public DSOReportVariableBbImpl(ByteBuffer vDataSource, DataStructObjectRecordType type )
	{
		super( vDataSource );
		this.type = type;
		// Reads getSpecData(), so it runs only after the superclass constructor has set up the
		// source buffer.
		setupStructureAttributes();
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOReportVariable#getSectionID()
	 */
	@Override
	public UnsignedInt getSectionID( )
	{
		return new UnsignedInt(this.idSection.getValue());
	}


	/**
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOReportVariable#setSectionID(UnsignedInt vDSSection)
	 */
	@Override
	public void setSectionID( UnsignedInt vDSSection )
	{
		// A null vDSSection throws NullPointerException here.
		this.idSection.setValue( vDSSection.toLong() );
	}


	/**
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOReportVariable#getVariableID()
	 */
	@Override
	public UnsignedInt getVariableID( )
	{
		return new UnsignedInt(this.idVariable.getValue());
	}


	/**
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOReportVariable#setVariableID(UnsignedInt vDSVariable)
	 */
	@Override
	public void setVariableID( UnsignedInt vDSVariable )
	{
		this.idVariable.setValue( vDSVariable.toLong() );
	}

	@Override
	protected void setupStructureAttributes()
	{
		ByteBuffer sourceBuf = getSpecData();

		idSection = new SpecFieldUInt(sourceBuf);
		idVariable = new SpecFieldUInt(sourceBuf);
		// Buffer order is idSection, idVariable, then nResolution.
		nResolution = new SpecFieldUShort(sourceBuf);
	}


	@Override
	public DataStructObjectRecordType getDSOType( )
	{
		// Returns the type given at construction, so one class serves several report variable
		// record types.
		return this.type;
	}

	@Override
	protected Object getFieldValue( Field f ) throws IllegalAccessException
	{
		// The reflective read runs in this class, so its private fields can be read without extra
		// access setup.
		return f.get( this );
	}


	/**
	 * Returns number of bytes needed to store DSOReportVariable.
	 * An offset argument must be passed in to see how much padding is required in order to align the data.
	 * @param offset Offset from beginning of buffer that you'd like to know in order to align the data structure.
	 */
	public static int calcNeededBufferSize( int offset )
	{
		return getNeededBufferSize( DSOReportVariableBbImpl.class, offset );
	}

	/**
	 * This method returns sizes of shared struct and its alignment boundary for given field
	 *	if no such shared field exists, it returns null
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize( Field f ) {
		// This record has no nested structures, so the result is always null.
		return null;
	}
}
