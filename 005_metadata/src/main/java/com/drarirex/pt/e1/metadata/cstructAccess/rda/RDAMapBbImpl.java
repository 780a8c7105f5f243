package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAMap;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Provides access to a map contained within the MAPBLK of a .dat file.
 */
public class RDAMapBbImpl extends MDObjBbImpl implements IRDAMap {

	/**
	 * Record type tag for this class; getRecordType returns the same constant directly.
	 */
	static final RDARecordType MY_TYPE = RDARecordType.RDAMAP;

	/**
	 * Factory used to wrap or create map records. Each method casts its argument to IRDAMap, so
	 * passing any other record kind fails with ClassCastException.
	 */
	static final IRDABbImplFactory myFactory = new IRDABbImplFactory() {

		public IRDARecord wrapRDARecordBbImpl(ByteBuffer specData) {
			return new RDAMapBbImpl(specData);
		}

		// A new record takes its source and target DBREF presence from the base record, not from
		// the bytes in specData.
		public IRDARecord createRDARecordBbImpl(ByteBuffer specData,
				IRDARecord baseRecord) {
			return new RDAMapBbImpl(specData, (IRDAMap) baseRecord);
		}

		public int calcNeededBufferSizeForRDARecord(IRDARecord baseRecord,
				int maxBytesUsable) {
			return RDAMapBbImpl.calcNeededBufferSize((IRDAMap) baseRecord,
					maxBytesUsable);
		}

		public RDARecordBuilder createMetadataBuilder(
				IRDARecord baseMetadataObj) {
			return new RDAMapBuilderBbImpl((IRDAMap) baseMetadataObj);
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAMapBbImpl.class.getName());

	/**
	 * Offset into the byte buffer where the logical Section of the map
	 * starts.
	 */
	private SpecFieldUInt idSection = null;
	/**
	 * Offset into the byte buffer where the logical Object of the map
	 * begins.
	 */
	private SpecFieldUInt idObject = null;
	/**
	 * Offset into the byte buffer where the Event Sequence of the map begins.
	 */
	private SpecFieldUShort wEvent = null;
	/**
	 * Offset into the byte buffer where the Sequence Id of the map begins.
	 */
	private SpecFieldUInt idSeqNo = null;
	/**
	 * Offset into the byte buffer where the DBREF identifying the target of
	 * the map begins.
	 */
	private DBREFBbImpl zTargetDbRef = null;
	/**
	 * Offset into the byte buffer where the logical Section of the source
	 * begins.
	 */
	private SpecFieldUInt idSourceSection = null;

	/**
	 * Offset into the byte buffer where the flag identifying if this map is
	 * actually a derived mapping.
	 */
	private SpecFieldShort nDerived = null;

	/**
	 * Offset into the byte buffer where the DBREF identifying the source of
	 * the map begins.
	 */
	private DBREFBbImpl zSourceDbRef = null;

	/**
	 * Offset into the byte buffer where the source object ID of the map
	 * begins.
	 */
	private SpecFieldUInt idBehaviour = null;

	/**
	 * Presence flags live only in this object, not in the buffer. Constructors adjust them; the
	 * defaults are no source DBREF and a real target DBREF.
	 */
	private boolean srcDbrefExists = false;
	private boolean trgDbrefExists = true;

	/**
	 * Used when creating a record from a base map. The flags mirror the base record so that
	 * getSourceDBRef and getTargetDBRef answer the same way as they do for the base.
	 */
	private RDAMapBbImpl(ByteBuffer specData, IRDAMap baseRecord) {
		super(specData);
		// setup attributes will establish all of the offsets of the fields within
		// the structure, i.e. the underlying byte buffer.
		setupStructureAttributes();
		// isDerived is asked of baseRecord here because this buffer's contents may not be
		// populated yet.
		if (!baseRecord.isDerived()) {
			// if baseRecord is not a derived map, then we must reinstate the
			// source DBREF on this object
			createSourceDbRef();
		}

		// Target DBREF is always assumed to exist, if the base record has no
		// target DBREF, then we flip the flag of this property to indicate
		// that it actually only contains a sequence number
		if (baseRecord.getTargetDBRef() == null) {
			// setting the flag to non existent
			this.trgDbrefExists = false;
		}
	}

	/**
	 * Wraps an existing record. The flags are inferred from the buffer: the derived flag and
	 * whether the target dictionary is present.
	 */
	public RDAMapBbImpl(ByteBuffer specData) {
		super(specData);
		// setup attributes will establish all of the offsets of the fields within
		// the structure, i.e. the underlying byte buffer.
		setupStructureAttributes();
		// This must follow setupStructureAttributes, since isDerived reads nDerived, which is null
		// until then.
		if (!isDerived()) {
			// If a derived mapping, then the SourceDBREF does not exist, but can be created
			// if desired
			createSourceDbRef();
		}

		// Target DBREF can exist and yet not contain a dictionary, in this case
		// test to see if the dictionary exists, since the implicit assumption is
		// if the dictionary is not given, then the DBREF contains only a flat file
		// sequence and not an actual map
		if (zTargetDbRef.getSzDict() == null) {
			// setting the flag to non existent
			this.trgDbrefExists = false;
		}
	}

	@Override
	protected void alignByteBuffer() {
		MDObjBbImpl.alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
	}

	/**
	 * Each field is created in sequence on the same buffer, so this order defines the byte layout.
	 * Reordering, inserting or removing a line shifts every later offset. This must run before
	 * anything reads a field.
	 */
	protected void setupStructureAttributes() {
		final ByteBuffer specData = this.getSpecData();
		idSection = new SpecFieldUInt(specData);
		idObject = new SpecFieldUInt(specData);
		wEvent = new SpecFieldUShort(specData);
		idSeqNo = new SpecFieldUInt(specData);
		zTargetDbRef = new DBREFBbImpl(specData);
		idSourceSection = new SpecFieldUInt(specData);
		nDerived = new SpecFieldShort(specData);
		zSourceDbRef = new DBREFBbImpl(specData);
		idBehaviour = new SpecFieldUInt(specData);
		this.dumpFieldValues();
	}

	/**
	 * The size depends only on this class's declared field layout and alignment, not on the values
	 * in metadataObjToWrap.
	 */
	public static int calcNeededBufferSize(IRDARecord metadataObjToWrap, int maxBytesAllottedInBuffer) {
		return getNeededBufferSizeForPartOfStruct(RDAMapBbImpl.class,
				                                  maxBytesAllottedInBuffer,
				                                  SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
	}

	@Override
	public RDARecordType getRecordType() {
		return RDARecordType.RDAMAP;
	}

	/**
	 * {@inheritDoc}
	 */
	public IRDARecordKey getKeyInfo() {
		// Returns a live view: each element reads the current field value when called, so later
		// setter calls show through. Element 3 is always zero, so wEvent never takes part in the
		// key.
		return new IRDARecordKey() {

			@Override
			public UnsignedInt getKeyElement1() {
				return getSectionID();
			}

			@Override
			public UnsignedInt getKeyElement2() {
				return getObjectID();
			}

			@Override
			public UnsignedShort getKeyElement3() {
				return UnsignedShort.ZERO_VALUE;
			}

			@Override
			public UnsignedInt getKeyElement4() {
				return getSequenceID();
			}

		};
	}

	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString(
				IRDAMap.class.getSimpleName(), this);
	}

	/**
	 * Only the two DBREF fields are complex; every other field yields null. The field names in
	 * quotes must match the declarations above, or an AssertionError is thrown.
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize(Field fieldToFindSizesFor) {
		int fieldAndAlignmentSizes[] = null;
		try {
			if (fieldToFindSizesFor.equals(RDAMapBbImpl.class.getDeclaredField("zTargetDbRef"))) {
				fieldAndAlignmentSizes = MDObjBbImpl
						.getStructureSizes(DBREFBbImpl.class);
			} else if (fieldToFindSizesFor.equals(RDAMapBbImpl.class.getDeclaredField("zSourceDbRef"))) {
				fieldAndAlignmentSizes = MDObjBbImpl
						.getStructureSizes(DBREFBbImpl.class);
			}
		} catch (NoSuchFieldException e) {
			throw new AssertionError(
					"Could not find known attribute name!  Name of attribute could have changed.");
		}
		return fieldAndAlignmentSizes;
	}

	/**
	 * Called reflectively by the base class to read this class's private fields.
	 */
	protected Object getFieldValue(Field metaDataObjectField) throws IllegalAccessException {
		return metaDataObjectField.get(this);
	}

	/**
	 * Returns the Logical Section under which this map is considered valid at
	 * runtime.
	 */
	public UnsignedInt getSectionID() {
		return new UnsignedInt(this.idSection.getValue());
	}

	public void setSectionID(UnsignedInt section) {
		this.idSection.setValue(section.toLong());
	}

	/**
	 * Returns the Logical Object under which this map is considered valid at
	 * runtime.
	 */
	public UnsignedInt getObjectID() {
		return new UnsignedInt(this.idObject.getValue());
	}

	public void setObjectID(UnsignedInt objectId) {
		this.idObject.setValue(objectId.toLong());
	}

	/**
	 * Returns the identifier of the map object that represents the target, or
	 * actual data store, of the mapped object.
	 */
	public UnsignedInt getSequenceID() {
		return new UnsignedInt(this.idSeqNo.getValue());
	}

	public void setSequenceID(UnsignedInt newSequenceId) {
		this.idSeqNo.setValue(newSequenceId.toLong());
	}

	/**
	 * Returns the data source reference that identifies the target data store
	 * of this map, or null if the target only holds a flat file sequence.
	 */
	public IDBREF getTargetDBRef() {
		// Returns null when the target holds only a flat file sequence, even though the embedded
		// structure still exists in the buffer.
		if (this.trgDbrefExists) {
			return this.zTargetDbRef;
		}
		return null;
	}

	/**
	 * Marks the embedded target DBREF as existing; if it previously held only
	 * a flat file sequence, its contents are cleared.
	 */
	public void createTargetDbRef() {
		// if there is already a DBREF, there is no need to create
		// another one!
		if (!this.trgDbrefExists) {
			this.trgDbrefExists = true;
			// Clearing removes the flat file sequence left in the instance id, so the new DBREF
			// starts empty.
			zTargetDbRef.clearStructure();
		}
	}

	/**
	 * In the case where the TargetDbRef instance does not contain an actual
	 * data store mapping, then this method returns the flat file index of the
	 * data store.  Otherwise this method returns ZERO_VALUE.
	 *
	 * @return sequence number of data object from underlying flat data store
	 */
	public UnsignedInt getTargetFlatFileSequence() {
		// Zero is also returned when a real DBREF exists, so check getTargetDBRef to tell the two
		// cases apart.
		UnsignedInt result = UnsignedInt.ZERO_VALUE;
		if (!this.trgDbrefExists) {
			result = new UnsignedInt(this.zTargetDbRef.getIdInstance());
		}
		return result;
	}

	/**
	 * Sets the targetSequenceNumber to the given value.
	 *
	 * @param targetSequenceNumber - sequence number to record in data object
	 */
	public void setTargetFlatFileSequence(UnsignedInt targetSequenceNumber) {
		// Switching from a real DBREF clears it first, so the instance id is the only value left
		// in the structure.
		if (this.trgDbrefExists) {
			this.trgDbrefExists = false;
			zTargetDbRef.clearStructure();
		}
		// The sequence is stored in the target DBREF's instance id, which
		// getTargetFlatFileSequence reads back.
		zTargetDbRef.setIdInstance(targetSequenceNumber);
	}

	/**
	 * Returns the source data store reference for this map, or null if no
	 * source DBREF exists.
	 */
	public IDBREF getSourceDBRef() {
		if (this.srcDbrefExists) {
			return this.zSourceDbRef;
		}
		return null;
	}

	/**
	 * Marks the embedded source DBREF as existing.
	 */
	public void createSourceDbRef() {
		// Unlike createTargetDbRef, this leaves the existing bytes as they are. It also does not
		// change the derived flag.
		this.srcDbrefExists = true;
	}

	/**
	 * Marks the embedded source DBREF as non existent and clears its
	 * contents.
	 */
	public void removeSourceDbRef() {
		// This does not change the derived flag; the two are set independently.
		this.srcDbrefExists = false;
		zSourceDbRef.clearStructure();
	}

	/**
	 * Returns the logical Section of the source of this map.
	 */
	public UnsignedInt getSourceSectionID() {
		return new UnsignedInt(this.idSourceSection.getValue());
	}

	public void setSourceSectionID(UnsignedInt newSourceSectionID) {
		this.idSourceSection.setValue(newSourceSectionID.toLong());
	}

	/**
	 * Determine if this map refer to a derived mapping.
	 */
	public boolean isDerived() {
		// Any nonzero value counts as derived. setDerived only ever writes 0 or 1.
		if (0 == nDerived.getValue()) {
			return false;
		}
		return true;
	}

	public void setDerived(boolean derivedMap) {
		if (derivedMap) {
			this.nDerived.setValue((short) 1);
		} else {
			this.nDerived.setValue((short) 0);
		}
	}

	/**
	 * Returns the source object ID of this map.
	 */
	public UnsignedInt getSourceObjectID() {
		return new UnsignedInt(this.idBehaviour.getValue());
	}

	public void setSourceObjectID(UnsignedInt sourceObjectID) {
		this.idBehaviour.setValue(sourceObjectID.toLong());
	}

}
