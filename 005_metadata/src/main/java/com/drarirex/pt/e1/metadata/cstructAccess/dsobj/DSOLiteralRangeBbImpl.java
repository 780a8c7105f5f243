package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBufferInfo;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;

import java.nio.ByteBuffer;

/**
 * Literal that holds a range as two string values, a start and an end, mapped onto byte buffers.
 */
public class DSOLiteralRangeBbImpl extends DSOLiteralBbImplBase implements DSOLiteralRange  {

	public static final IBbLiteralDSOFactory myFactory = new IBbLiteralDSOFactory() {

		public DataStructObject createDSOBbImpl(ByteBuffer data, DSOLiteral template, ByteBuffer bodyData, LiteralContext context, int iSequence) throws SerializationException {
			// Creates a new record whose field sizes come from the template, laid out in bodyData.
			return new DSOLiteralRangeBbImpl(data, context, bodyData, template, iSequence);
		}

		public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer data,	LiteralContext context, int iSequence) throws SerializationException {
			// Wraps an existing record and reads both values from the record's own literal data.
			return new DSOLiteralRangeBbImpl(data, context, iSequence);
		}
	};

	private SpecFieldString	   mStartValue;
	private SpecFieldString	   mEndValue;

	public DSOLiteralRangeBbImpl( ByteBuffer data, LiteralContext context, int iSequence ) throws SerializationException {
		// With no template, setupLiteralValue wraps existing data, so bodyData is not needed.
		this( data, context, null, null, iSequence );
	}

	public DSOLiteralRangeBbImpl( ByteBuffer data, LiteralContext context, ByteBuffer bodyData, DSOLiteral template, int iSequence ) throws SerializationException {
		super( data, context, iSequence );

		if( data == null || context == null ) {
			throw new IllegalArgumentException( "data and context must be non null.");
		}
		// New values are laid out in bodyData, so creating from a template cannot go ahead without
		// it.
		if ( template != null && bodyData == null) {
			throw new IllegalArgumentException("If template is non-null, bodyData must be non-null.");
		}

		// Runs only after both argument checks pass, so fields are never built from rejected
		// input.
		setupLiteralValue(bodyData, template);
	}


	@Override
	protected void setupLiteralValue(ByteBuffer bodyData, DSOLiteral template) throws SerializationException {
		if ( template == null )
		{
			ByteBuffer bufBody = getLiteralDataBuffer();
			// File is trying to wrap an existing record. Fill in the attributes as they exist in the binary file.
			mStartValue = new SpecFieldNullTermString( bufBody );
			// The end value is read after the start value from the same buffer, so this order must
			// match the stored layout.
			mEndValue = new SpecFieldNullTermString( bufBody );
		}
		else {
			ByteBuffer bufBody = bodyData;

			// File is trying to create a new record. Create new attributes based on the template passed in.
			final int iStartValueLength = ((DSOLiteralRange)template).getStartValue().length();
			mStartValue = new SpecFieldString.SpecFieldStringEx( iStartValueLength, bufBody );

			final int iEndValueLength = ((DSOLiteralRange)template).getEndValue().length();
			mEndValue = new SpecFieldString.SpecFieldStringEx( iEndValueLength, bufBody );

			// Now that all attributes have been created, we need to set these attributes inside of the lpLiteral
			// structure.
			setUlLen( bufBody.position() - ((ByteBufferInfo)mStartValue).getByteBufferStartPos() );
			// A range always stores exactly two values.
			setNCount( (short) 2 );
			// ulOffset points at the start value, the first of the two fields.
			setUlOffset( ((ByteBufferInfo)mStartValue).getByteBufferStartPos() );

			// Now type.
			setELitType(template);
			setIdEVDT(JdeEVDT.StringType.toInt());
		}
	}

	public String getStartValue() {
		return mStartValue.toString();
	}

	public void setStartValue(String value) {
		mStartValue.setString( value );
	}

	public String getEndValue() {
		return mEndValue.toString();
	}

	public void setEndValue(String value) {
		mEndValue.setString( value );
	}

	/**
	 * Returns number of bytes needed to store DSOLiteralRange body.
	 * An offset argument must be passed in to see how much padding is required in order to align the data.
	 * @param template object that will determine size of return value.
	 * @param iOffset Offset from beginning of buffer that you'd like to know in order to align the data structure.
	 */
	public static int calcNeededBufferSizeForBody( DSOLiteralRange template, int iOffset ) {
		// Must follow the layout in setupLiteralValue. For a start value "AB", (2 + 1) * 2 = 6
		// bytes, terminator included, before alignment.
		int     iSize = 0;

		// Each value is stored as a null-terminated two-byte-per-character string, aligned after the previous one.
		int	iAlignedSize = MDObjBbImpl.calcAlignedSize(iOffset + iSize, ( ( template.getStartValue().length() + 1 ) * 2 ), SpecFieldString.BYTE_ALIGNMENT_SIZE );
		iSize += iAlignedSize;
		// The end value is aligned from the offset where the start value ends, so its padding
		// depends on the start value's length.
		iSize  += MDObjBbImpl.calcAlignedSize(iOffset + iSize, ( ( template.getEndValue().length() + 1 ) * 2 ), SpecFieldString.BYTE_ALIGNMENT_SIZE );

		return iSize;
	}
}
