/*
 * Exposes a text-segment FDA record as typed field views laid over a spec-data ByteBuffer. The
 * constructor builds one view per struct member over getSpecData(), and the getters and setters
 * read and write through those views rather than holding copies. The static myFactory is what
 * other code uses to wrap a buffer, size a new one from this class's layout, or get a builder.
 * getKeyInfo joins the form name, text block control object id and segment id into the record's
 * key.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDATextSegment;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.JdeLogFontBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class FDATextSegmentBbImpl extends MDObjBbImpl implements IFDATextSegment {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDATextSegmentBbImpl.class.getName());

	final static IFDARecord.FDARecordTypes MY_TYPE = IFDARecord.FDARecordTypes.DR_TEXTSEGMENT;
	static final IFDABbImplFactory myFactory;
	static {
		myFactory = new IFDABbImplFactory() {

			public IFDARecord wrapFDARecordBbImpl(java.nio.ByteBuffer buffer) {
				return new FDATextSegmentBbImpl(buffer);
			}

			// objToClone is not read: the new record takes whatever bytes the buffer already
			// holds, exactly as wrapFDARecordBbImpl does.
			public IFDARecord createFDARecordBbImpl(java.nio.ByteBuffer buffer, IFDARecord objToClone) {
				return new FDATextSegmentBbImpl(buffer);
			}

			public int calcNeededBufferSizeForFDARecord(IFDARecord objToClone, int minimumSize) {
				// The size comes from this class's declared field layout with minimumSize passed
				// through, so objToClone does not change it.
				return MDObjBbImpl.getNeededBufferSize(FDATextSegmentBbImpl.class, minimumSize);
			}

			public FDARecordBuilder createMetadataBuilder(IFDARecord fdaRecord) {
				return new FDATextSegmentBuilderBbImpl((IFDATextSegment) fdaRecord);
			}
		};
	}

	private SpecFieldNID formName = null;
	private SpecFieldUInt textBlockControlObjectId = null;
	private SpecFieldUShort unused = null;
	private SpecFieldUInt segmentId = null;
	private JdeLogFontBbImpl jdeLogFont = null; // Logical font
	private SpecFieldInt fontPointSize = null;
	private SpecFieldUInt segmentColor = null;
	private SpecFieldInt clickable = null;
	private SpecFieldUInt fdaTextId = null;
	private SpecFieldUInt objectId = null;

	private FDATextSegmentBbImpl(ByteBuffer buffer) {
		super(buffer);
		// Must run after super(buffer), since it reads getSpecData() from the base object; until
		// it runs, every field view is null.
		setupStructureAttributes();
	}

	protected void setupStructureAttributes() {
		ByteBuffer data = getSpecData();

		// Each view is built over the same spec-data buffer, in the same order as the field
		// declarations above.
		formName = new SpecFieldNID(data);
		textBlockControlObjectId = new SpecFieldUInt(data);
		unused = new SpecFieldUShort(data);
		segmentId = new SpecFieldUInt(data);
		jdeLogFont = new JdeLogFontBbImpl(data);
		fontPointSize = new SpecFieldInt(data);
		segmentColor = new SpecFieldUInt(data);
		clickable = new SpecFieldInt(data);
		fdaTextId = new SpecFieldUInt(data);
		objectId = new SpecFieldUInt(data);

		dumpFieldValues();
	}

	/**
	 * Reflective read of this class's private fields, allowed without setAccessible because the
	 * call is made from inside the declaring class.
	 */
	protected Object getFieldValue(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * Returns the field and alignment size of a given complex type.
	 * @param field
	 * @return int []
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize(Field field) {
		// Find the given field instance.
		try {
			// Only jdeLogFont is treated as a nested struct here: any other field gets null, and
			// jdeLogFont's sizes come from JdeLogFontBbImpl's own layout. Renaming jdeLogFont
			// without changing this string raises AssertionError.
			Field fieldFound = FDATextSegmentBbImpl.class.getDeclaredField("jdeLogFont");
			if (!field.equals(fieldFound)) {
				return null;
			}
		}
		catch (NoSuchFieldException e) {
			throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
		}

		return MDObjBbImpl.getStructureSizes(JdeLogFontBbImpl.class);
	}

	public IFDARecord.FDARecordTypes getRecordType() {
		return MY_TYPE;
	}

	public IFDARecordKey getKeyInfo() {
		// Each key method calls the live getter when it is asked, so a later setter call shows up
		// in a key taken earlier; element 3 is always zero and does not read the buffer.
		return new IFDARecordKey() {
			public NID getKeyElement1() {
				return getFormName();
			}

			public UnsignedInt getKeyElement2() {
				return getTextBlockControlObjectId();
			}

			public UnsignedShort getKeyElement3() {
				return UnsignedShort.ZERO_VALUE;
			}

			public UnsignedInt getKeyElement4() {
				return getSegmentId();
			}
		};
	}

	public NID getFormName() {
		return formName.getNID();
	}

	public void setFormName(NID formName) {
		// The null check comes before the buffer is touched, so a null leaves the stored name
		// unchanged.
		if (null == formName) {
			throw new IllegalArgumentException("Form Name should not be null");
		}

		this.formName.setNID(formName);
	}

	public UnsignedInt getTextBlockControlObjectId() {
		// A fresh UnsignedInt is built from the stored value on every call, as in the other
		// UnsignedInt getters.
		return new UnsignedInt(textBlockControlObjectId.getValue());
	}

	public void setTextBlockControlObjectId(UnsignedInt textBlockControlObjectId) {
		if (null == textBlockControlObjectId) {
			throw new IllegalArgumentException("Text Block Control Object Id should not be null");
		}

		this.textBlockControlObjectId.setValue(textBlockControlObjectId.toLong());
	}

	public UnsignedInt getSegmentId() {
		return new UnsignedInt(segmentId.getValue());
	}

	public void setSegmentId(UnsignedInt segmentId) {
		if (null == segmentId) {
			throw new IllegalArgumentException("Segment Id should not be null");
		}

		this.segmentId.setValue(segmentId.toLong());
	}

	public IJdeLogFont getJdeLogicalFont() {
		// Returns the field's own view object, not a copy.
		return jdeLogFont;
	}

	public int getFontPointSize() {
		return fontPointSize.getValue();
	}

	public void setFontPointSize(int fontPointSize) {
		this.fontPointSize.setValue(fontPointSize);
	}

	public UnsignedInt getSegmentColor() {
		return new UnsignedInt(segmentColor.getValue());
	}

	public void setSegmentColor(UnsignedInt segmentColor) {
		this.segmentColor.setValue(DataTypeUtilities.unsignedIntToLong(segmentColor));
	}

	public boolean getClickable() {
		// Stored as an int and narrowed to short before DataTypeUtilities turns it into a boolean;
		// setClickable writes the short from booleanToShort back, widened to int.
		return DataTypeUtilities.shortToBoolean((short) this.clickable.getValue());
	}

	public void setClickable(boolean clickable) {
		this.clickable.setValue(DataTypeUtilities.booleanToShort(clickable));
	}

	public UnsignedInt getFDATextId() {
		return new UnsignedInt(fdaTextId.getValue());
	}

	public void setFDATextId(UnsignedInt fdaTextId) {
		this.fdaTextId.setValue(DataTypeUtilities.unsignedIntToLong(fdaTextId));
	}

}
