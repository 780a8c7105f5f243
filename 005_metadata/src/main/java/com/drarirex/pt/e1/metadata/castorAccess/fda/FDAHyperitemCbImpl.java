/*
 * Wraps one Castor FDAHyperItem, kept in theHyperItem, and exposes it through IFDAHyperitem, so
 * every getter and setter reads or writes that object directly. Each of the three constructors
 * ends with theHyperItem set: the default one makes an empty item, the Reader one unmarshals it,
 * and the third wraps a given one. marshal writes the same object out through MarshallingUtility.
 * Setters for identifying fields reject null with IllegalArgumentException. Most optional numeric
 * fields, and OverrideText when false, are deleted from the Castor object when set to zero, so
 * those values are left out of the marshalled form.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAHyperitem;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * Castor-backed implementation of IFDAHyperitem, wrapping an FDAHyperItem
 * object.
 *
 */
public class FDAHyperitemCbImpl
		implements
			IFDAHyperitem,
			IMarshaler,
			ICastorWrapper {
	private static final E1Logger sE1Logger = JdeLog
			.getE1Logger(FDAHyperitemCbImpl.class.getName());

	// Default value of OverrideText; a false value is deleted from the Castor
	// object rather than stored.
	private static final boolean defaultOverrideText = false;

	/**
	 * Not final because the private unmarshal assigns it after construction has begun; every
	 * accessor dereferences it, so it must be non-null once a constructor returns.
	 */
	private FDAHyperItem theHyperItem;

	/**
	 * This is the default constructor instantiating an FDAHyperItemCbImpl
	 */
	public FDAHyperitemCbImpl() {
		// Delegates to the wrapping constructor, so a new empty FDAHyperItem goes through the same
		// assignment path as a supplied one.
		this(new FDAHyperItem());
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDAHyperItemCbImpl called",
					null, null, null);
		}
	}

	/**
	 * This constructor instantiates an FDAHyperItemCbImpl from the provided
	 * inputReader
	 * 
	 * @param inputReader -
	 *            this is a streamed form of an instantiated
	 *            FDAHyperItemCbImpl
	 * @throws SerializationException -
	 *             deserialization exception bubbled up
	 */
	public FDAHyperitemCbImpl(Reader inputReader)
			throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25,
					"FDAHyperItemCbImpl(Reader) called", null, null, null);
		}
		// This is the only assignment of theHyperItem on this path; if unmarshalling throws, the
		// object is never handed out.
		unmarshal(inputReader);
	}

	/**
	 * This constructor instantiates an FDAHyperItemCbImpl wrapping the provided
	 * aHyperItem
	 * 
	 * @param aHyperItem -
	 *            the Castor FDAHyperItem output object to wrap with this
	 *            FDAHyperItemCbImpl
	 */
	public FDAHyperitemCbImpl(FDAHyperItem aHyperItem) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25,
					"new HyperItemCbImpl(FDAHyperItem)", null, null, null);
		}
		// Stored by reference, so the caller and this wrapper share the same Castor object and see
		// each other's changes.
		theHyperItem = aHyperItem;
	}

	/**
	 * Marshal the FDAHyperItemCbImpl object into a string and write it to the
	 * output writer
	 * 
	 * @param outputWriter -
	 *            used to contain the marshalled string for streaming to a
	 *            caller
	 * @throws SerializationException -
	 *             serialization exception bubbled up
	 */
	public void marshal(Writer outputWriter) throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Begin marshal", null, null,
					null);
		}
		// The marshaller is built on the given writer, and serialization errors propagate as
		// SerializationException.
		MarshallingUtility.marshalObject(theHyperItem, MarshallingUtility
				.getMarshaller(outputWriter));
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "End marshal", null, null,
					null);
		}
		return;
	}

	/**
	 * Unmarshal the inputReader string into the FDAHyperItemCbImpl object
	 * 
	 * @param inputReader -
	 *            the string to unmarshal into the FDAHyperItemCbImpl object
	 * @throws SerializationException -
	 *             deserialization exception
	 */
	private void unmarshal(Reader inputReader) throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Begin unmarshal", null, null,
					null);
		}
		// A null reader is logged as severe and rejected with an unchecked
		// IllegalArgumentException rather than a SerializationException, before MarshallingUtility
		// is reached.
		if (inputReader == null) {
			sE1Logger.severe(25,
					"Input reader for unmarshal is null", null, null, null);
			throw new IllegalArgumentException(
					"Input reader should not be null");
		}
		// Replaces any previously wrapped object with the newly read one; the cast matches the
		// class passed for unmarshalling.
		theHyperItem = (FDAHyperItem) MarshallingUtility.unmarshalObject(
				inputReader, FDAHyperItem.class);
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Existing unmarshal", null,
					null, null);
		}
		return;
	}

	/**
	 * @return Textual representation of the object
	 */
	public String toString() {
		return ReflectionBasedToStringHelper.toString(
				"IFDAHyperItem", this);
	}

	/**
	 * This method returns the underlying wrapped FDAHyperItem Castor object
	 * 
	 * @return internally held FDAHyperItem Castor object
	 */
	public Object getCastorObject() {
		// Returns the live wrapped object, so changes made through it show up in this wrapper's
		// getters and in later marshal calls.
		return theHyperItem;
	}

	public JdeSpecType getSpecType() {
		return JdeSpecType.FDASPEC;
	}

	public IFDARecord.FDARecordTypes getRecordType() {
		return IFDARecord.FDARecordTypes.DR_HYPERITEM;
	}

	/**
	 * The key is not a snapshot: each getKeyElement call reads the current field, so a later
	 * setter call changes the key. Element order is form name, hyper control object id, bitmap
	 * strip, then item sequence, so element 3 is the bitmap strip, not the sequence.
	 */
	public IFDARecordKey getKeyInfo() {
		return new IFDARecordKey() {

			public NID getKeyElement1() {
				return FDAHyperitemCbImpl.this.getFormName();
			}

			public UnsignedInt getKeyElement2() {
				return FDAHyperitemCbImpl.this.getHyperControlObjectId();
			}

			public UnsignedShort getKeyElement3() {
				return FDAHyperitemCbImpl.this.getBitmapStrip();
			}

			public UnsignedInt getKeyElement4() {
				return FDAHyperitemCbImpl.this.getItemSequence();
			}

		};
	}

	/*
	 * The following methods return the appropriate values as specified in the
	 * IFDAHyperItem JavaDoc
	 */

	public NID getFormName() {
		return NID.createNIDNoThrow(theHyperItem.getFormName());
	}

	/**
	 * Form name is one of five key or identity fields, with hyper control object id, item
	 * sequence, bitmap strip and object id, whose setters throw IllegalArgumentException on null
	 * instead of clearing the field.
	 */
	public void setFormName(NID aFormName) {
		if (null != aFormName) {
			this.theHyperItem.setFormName(aFormName.toString());
		} else {
			throw new IllegalArgumentException(
					"Form name should not be null");
		}
	}

	public UnsignedInt getHyperControlObjectId() {
		return new UnsignedInt(theHyperItem.getHyperControlObjectId());
	}

	public void setHyperControlObjectId(UnsignedInt aHyperControlObjectId) {
		if (null != aHyperControlObjectId) {
			this.theHyperItem.setHyperControlObjectId(aHyperControlObjectId
					.toLong());
		} else {
			throw new IllegalArgumentException(
					"Hy per Control Object Id should not be null");
		}
	}

	public UnsignedInt getItemSequence() {
		return new UnsignedInt(theHyperItem.getItemSequence());
	}

	public void setItemSequence(UnsignedInt aSequenceNum) {
		if (null == aSequenceNum) {
			throw new IllegalArgumentException(
					"sequenceNum cannot not be null");
		}
		this.theHyperItem.setItemSequence(aSequenceNum.toLong());
	}

	public UnsignedShort getBitmapStrip() {
		return new UnsignedShort(this.theHyperItem.getBitmapStrip());
	}

	public void setBitmapStrip(UnsignedShort aBitmapStrip) {
		if (null != aBitmapStrip) {
			this.theHyperItem.setBitmapStrip(aBitmapStrip.toInt());
		} else {
			throw new IllegalArgumentException(
					"Bitmap Strip should not be null");
		}
	}

	public UnsignedShort getCommandId() {
		return new UnsignedShort(this.theHyperItem.getCommandId());
	}

	public void setCommandId(UnsignedShort aCommandId) {
		// The value is stored first and then checked; for example setCommandId with 0 stores 0,
		// the check matches, and the field is deleted, so it is omitted when marshalled. Any
		// nonzero value such as 5 stays set.
		this.theHyperItem.setCommandId(DataTypeUtilities
				.unsignedShortToInt(aCommandId));
		if (0 == this.theHyperItem.getCommandId()) {
			this.theHyperItem.deleteCommandId();
		}
	}

	public UnsignedShort getInitState() {
		return new UnsignedShort(this.theHyperItem.getInitState());
	}

	public void setInitState(UnsignedShort aInitState) {
		this.theHyperItem.setInitState(DataTypeUtilities
				.unsignedShortToInt(aInitState));
		if (0 == this.theHyperItem.getInitState()) {
			this.theHyperItem.deleteInitState();
		}
	}

	public UnsignedInt getStyleFlags() {
		return new UnsignedInt(this.theHyperItem.getStyleFlags());
	}

	public void setStyleFlags(UnsignedInt aStyle) {
		this.theHyperItem.setStyleFlags(DataTypeUtilities
				.unsignedIntToLong(aStyle));
		if (0L == this.theHyperItem.getStyleFlags()) {
			this.theHyperItem.deleteStyleFlags();
		}
	}

	public boolean getOverrideText() {
		return this.theHyperItem.getOverrideText();
	}

	/**
	 * Only true is kept; false deletes the field, matching defaultOverrideText, so an explicit
	 * false and an unset value marshal the same way.
	 */
	public void setOverrideText(boolean aOverrideText) {
		this.theHyperItem.setOverrideText(aOverrideText);
		if (!aOverrideText) {
			this.theHyperItem.deleteOverrideText();
		}
	}

	public UnsignedInt getTextId() {
		return new UnsignedInt(this.theHyperItem.getTextId());
	}

	public void setTextId(UnsignedInt aTextId) {
		this.theHyperItem.setTextId(DataTypeUtilities
				.unsignedIntToLong(aTextId));
		if (0L == this.theHyperItem.getTextId()) {
			this.theHyperItem.deleteTextId();
		}
	}

	public UnsignedInt getObjectId() {
		return new UnsignedInt(this.theHyperItem.getObjectId());
	}

	public void setObjectId(UnsignedInt aObjectId) {
		if (null != aObjectId) {
			this.theHyperItem.setObjectId(aObjectId.toLong());
		} else {
			throw new IllegalArgumentException(
					"Object Id should not be null");
		}
	}

	public short getBitmapIndex() {
		return this.theHyperItem.getBitmapIndex();
	}

	/**
	 * Unlike the other numeric setters, zero is stored as is and never deleted.
	 */
	public void setBitmapIndex(short aBitmapIndex) {
		this.theHyperItem.setBitmapIndex(aBitmapIndex);
	}

	public UnsignedInt getCgStyle() {
		return new UnsignedInt(this.theHyperItem.getCgStyle());
	}

	public void setCgStyle(UnsignedInt aCgStyle) {
		this.theHyperItem.setCgStyle(DataTypeUtilities
				.unsignedIntToLong(aCgStyle));
		if (0L == this.theHyperItem.getCgStyle()) {
			this.theHyperItem.deleteCgStyle();
		}
	}

	public UnsignedInt getFlags() {
		return new UnsignedInt(this.theHyperItem.getFlags());
	}

	public void setFlags(UnsignedInt aFlags) {
		this.theHyperItem
				.setFlags(DataTypeUtilities.unsignedIntToLong(aFlags));
		if (0L == this.theHyperItem.getFlags()) {
			this.theHyperItem.deleteFlags();
		}
	}

}
