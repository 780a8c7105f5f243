/*
 * Exposes a font-description record held in a ByteBuffer of spec data through typed getters and
 * setters. The constructor passes the buffer to the superclass, then setupStructureAttributes
 * builds one field accessor per member on that buffer. Getters read through those accessors and
 * setters write through them. Unsigned byte members are wrapped in UnsignedByte on read and
 * converted with toShort on write. Two reflection hooks, getUnknownFieldSize and getFieldValue,
 * work with Field objects of this class.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class JdeLogFontBbImpl extends MDObjBbImpl implements
		IJdeLogFont {

	private static final E1Logger sE1Logger;
	static {
		sE1Logger = JdeLog.getE1Logger(JdeLogFontBbImpl.class.getName());
	}

	private SpecFieldShort mHeight;
	private SpecFieldShort mWidth;
	private SpecFieldShort mEscapement;
	private SpecFieldShort mOrientation;
	private SpecFieldShort mWeight;
	private SpecFieldUByte mFlags;
	private SpecFieldUByte mCharSet;
	private SpecFieldUByte mOutPrecision;
	private SpecFieldUByte mClipPrecision;
	private SpecFieldUByte mQuality;
	private SpecFieldUByte mPitchAndFamily;
	private SpecFieldString mFaceName;

	public JdeLogFontBbImpl(ByteBuffer specData) {

		// setupStructureAttributes fetches the buffer through getSpecData, so it must run only
		// after the superclass constructor has received specData.
		super(specData);

		// setup structure here
		setupStructureAttributes();
		// The isDebug guard skips the debug call entirely when debug logging is off.
		if (sE1Logger.isDebug()) {
			sE1Logger
					.debug(25,
							"JdeLogFontImpl(ByteBuffer data) is called.",
							null, null, null);
		}

	}

	protected void setupStructureAttributes() {
		// short field stubs
		ByteBuffer buf = getSpecData();
		// All twelve accessors share the one buffer and are created in a fixed sequence: five
		// shorts, six unsigned bytes, then the face name; keep this sequence when changing the
		// structure.
		mHeight = new SpecFieldShort(buf);
		mWidth = new SpecFieldShort(buf);
		mEscapement = new SpecFieldShort(buf);
		mOrientation = new SpecFieldShort(buf);
		mWeight = new SpecFieldShort(buf);

		// unsigned byte field stubs
		mFlags = new SpecFieldUByte(buf);
		mCharSet = new SpecFieldUByte(buf);
		mOutPrecision = new SpecFieldUByte(buf);
		mClipPrecision = new SpecFieldUByte(buf);
		mQuality = new SpecFieldUByte(buf);
		mPitchAndFamily = new SpecFieldUByte(buf);

		// string field stub
		mFaceName = new SpecFieldString(31, buf);

		// dumpFieldValues runs only after every accessor is assigned, so no field is still null
		// when it is called.
		dumpFieldValues();
	}

	public UnsignedByte getCharSet() {
		// Each call returns a new UnsignedByte built from the raw accessor value, so callers never
		// share one wrapper object.
		return new UnsignedByte(mCharSet.getValue());
	}

	public UnsignedByte getClipPrecision() {
		return new UnsignedByte(mClipPrecision.getValue());
	}

	public short getEscapement() {
		return mEscapement.getValue();
	}

	public UnsignedByte getFlags() {
		return new UnsignedByte(mFlags.getValue());
	}

	public short getHeight() {
		return mHeight.getValue();
	}

	public LFFaceName getLFFaceName() {
		// The face name is rebuilt from the accessor's string form on every call.
		return new LFFaceName(mFaceName.toString());
	}

	public short getOrientation() {
		return mOrientation.getValue();
	}

	public UnsignedByte getOutPrecision() {
		return new UnsignedByte(mOutPrecision.getValue());
	}

	public UnsignedByte getPitchAndFamily() {
		return new UnsignedByte(mPitchAndFamily.getValue());
	}

	public UnsignedByte getQuality() {
		return new UnsignedByte(mQuality.getValue());
	}

	public short getWeight() {
		return mWeight.getValue();
	}

	public short getWidth() {
		return mWidth.getValue();
	}

	public void setCharSet(UnsignedByte charSet) {
		// The setter stores the short form of the UnsignedByte, matching how getCharSet reads it
		// back.
		mCharSet.setValue(charSet.toShort());
	}

	public void setClipPrecision(UnsignedByte clipPrecision) {
		mClipPrecision.setValue(clipPrecision.toShort());
	}

	public void setEscapement(short escapement) {
		mEscapement.setValue(escapement);
	}

	public void setFlags(UnsignedByte flags) {
		mFlags.setValue(flags.toShort());
	}

	public void setHeight(short height) {
		mHeight.setValue(height);
	}

	public void setLFFaceName(LFFaceName faceName) {
		// The face name is written back as plain text through setString.
		mFaceName.setString(faceName.toString());
	}

	public void setOrientation(short orientation) {
		mOrientation.setValue(orientation);
	}

	public void setOutPrecision(UnsignedByte outPrecision) {
		mOutPrecision.setValue(outPrecision.toShort());
	}

	public void setPitchAndFamily(UnsignedByte pitchAndFamily) {
		mPitchAndFamily.setValue(pitchAndFamily.toShort());
	}

	public void setQuality(UnsignedByte quality) {
		mQuality.setValue(quality.toShort());
	}

	public void setWeight(short weight) {
		mWeight.setValue(weight);
	}

	public void setWidth(short width) {
		mWidth.setValue(width);
	}

	/**
	 * Maps a Field of this class to a size; only mFaceName is supported, and any other field
	 * throws an AssertionError naming that field.
	 */
	public static int getUnknownFieldSize(Field field) {
		try {
			// NOTE: if any new fields are added, the size of the unknown area
			// changes

			// these if statements are required for introspection
			if (field.equals(JdeLogFontBbImpl.class
					.getDeclaredField("mFaceName"))) {
				// Adding a new field here needs a matching branch, or the lookup falls through to
				// the AssertionError below.
				return 64;
			}

			throw new AssertionError(field.getName() + " attribute "
					+ "needs to be supported by getUnknownFieldSize().");
		}
		// if the try statement above fails, if this area of the code is reached
		// then the field was not retrieved correctly
		catch (NoSuchFieldException e) {
			// the problem is that if the program gets to here, the attribute
			// name probably changed
			AssertionError ae = new AssertionError(
					"Could not find known attribute name!  "
							+ "Name of attribute could have changed.");
			// The error is logged as severe before it is thrown, so the failure is recorded even
			// if a caller catches it.
			sE1Logger.severe(25, null, null, null, ae);
			throw ae;
		}
	}

	protected Object getFieldValue(Field field) throws IllegalAccessException {
		// Reads the given field reflectively on this instance; an IllegalAccessException passes
		// through to the caller unchanged.
		return field.get(this);
	}

}
