/*
 * Lays a fixed sequence of typed fields over a ByteBuffer so that one override record can be read
 * and written in place. The constructor runs setupStructureAttributes, which builds the fields one
 * after another over the same buffer, and every getter and setter then goes through those field
 * objects. The static factory lets generic record code wrap a buffer, ask for the needed buffer
 * size and get a builder. getKeyInfo exposes section, object and sequence as the record's key.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.DdOverridesBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Provides access to a 'override' instance which is contained within the
 * OVRBLK of a .dat file.
 */
public class RDAMapOverrideBbImpl extends MDObjBbImpl implements
		IRDAMapOverride {

	static final RDARecordType MY_TYPE = RDARecordType.RDAMAPOVERRIDE;

	/**
	 * Both wrap and create build the view over the bytes already in the buffer; create ignores the
	 * base record it is given.
	 */
	static final IRDABbImplFactory myFactory = new IRDABbImplFactory() {

		public IRDARecord wrapRDARecordBbImpl(ByteBuffer specData) {
			return new RDAMapOverrideBbImpl(specData);
		}

		public IRDARecord createRDARecordBbImpl(ByteBuffer specData,
				                                IRDARecord baseObjToWrap) {
			return new RDAMapOverrideBbImpl(specData);
		}

		public int calcNeededBufferSizeForRDARecord(IRDARecord objToCalcSizeFor,
				                                    int maxBytesUsable) {
			return RDAMapOverrideBbImpl.calcNeededBufferSize(
					(IRDAMapOverride) objToCalcSizeFor, maxBytesUsable);
		}

		public RDARecordBuilder createMetadataBuilder(IRDARecord objToBuild) {
			return new RDAMapOverrideBuilderBbImpl(
					(IRDAMapOverride) objToBuild);
		}
	};

	private static final E1Logger sE1Logger = JdeLog
			.getE1Logger(RDAMapOverrideBbImpl.class.getName());

	/**
	 * Section ID of the override, and the first field laid over the buffer.
	 */
	private SpecFieldUInt idSection = null;
	/**
	 * Object ID of the data item being mapped.
	 */
	private SpecFieldUInt idObject = null;
	/**
	 * Event Override ID.
	 */
	private SpecFieldUShort wEvent = null;
	/**
	 * Sequence ID of the data item being mapped.
	 */
	private SpecFieldUInt idSeqNo = null;
	/**
	 * All of the override information.
	 */
	private DdOverridesBbImpl zOverride = null;
	/**
	 * Flags dictating which overrides are actually in force.
	 */
	private SpecFieldUInt dwOverrideFlags = null;

	public RDAMapOverrideBbImpl(ByteBuffer specData) {
		super(specData);
		// The fields are set up here, so any getter or setter works right after construction.
		setupStructureAttributes();
	}

	@Override
	protected void alignByteBuffer() {
		MDObjBbImpl.alignBufferPosition(getSpecData(),
				                        SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
	}

	/**
	 * The order of constructions fixes where each field sits in the buffer, so it has to stay
	 * section, object, event, sequence, override block, then flags.
	 */
	protected void setupStructureAttributes() {
		final ByteBuffer specData = this.getSpecData();
		idSection = new SpecFieldUInt(specData);
		idObject = new SpecFieldUInt(specData);
		wEvent = new SpecFieldUShort(specData);
		idSeqNo = new SpecFieldUInt(specData);
		zOverride = new DdOverridesBbImpl(specData);
		dwOverrideFlags = new SpecFieldUInt(specData);
		this.dumpFieldValues();
	}

	/**
	 * The size comes only from this class's declared structure and the UInt alignment; the record
	 * argument is not used, so every override record needs the same size.
	 */
	public static int calcNeededBufferSize(IRDARecord iRDAMapOverride,
			                               int maxBytesUsable) {
		return getNeededBufferSizeForPartOfStruct(RDAMapOverrideBbImpl.class,
				                                  maxBytesUsable,
				                                  SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
	}

	@Override
	public RDARecordType getRecordType() {
		return RDARecordType.RDAMAPOVERRIDE;
	}

	/**
	 * {@inheritDoc}
	 */
	public IRDARecordKey getKeyInfo() {
		// The event field is not part of the key. For section 3, object 17 and sequence 5, the key
		// is (3, 17, 0, 5).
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
				IRDAMapOverride.class.getSimpleName(), this);
	}

	/**
	 * Only zOverride is a complex type here, so any other field returns null. The field is looked
	 * up by name, so renaming zOverride makes this throw AssertionError.
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize(
			Field fieldToFindSizesFor) {
		int fieldAndAlignmentSizes[] = null;
		try {
			if (fieldToFindSizesFor.equals(RDAMapOverrideBbImpl.class
					.getDeclaredField("zOverride"))) {
				fieldAndAlignmentSizes = MDObjBbImpl
						.getStructureSizes(DdOverridesBbImpl.class);
			}
		} catch (NoSuchFieldException e) {
			throw new AssertionError(
					"Could not find known attribute name!  Name of attribute could have changed.");
		}
		return fieldAndAlignmentSizes;
	}

	protected Object getFieldValue(Field metaDataObjectField)
			throws IllegalAccessException {
		return metaDataObjectField.get(this);
	}

	/**
	 * Each getter wraps the raw value in a new UnsignedInt. Each setter calls toLong on its
	 * argument, so a null argument throws NullPointerException.
	 */
	public UnsignedInt getSectionID() {
		return new UnsignedInt(this.idSection.getValue());
	}

	public void setSectionID(UnsignedInt uint) {
		this.idSection.setValue(uint.toLong());
	}

	public UnsignedInt getObjectID() {
		return new UnsignedInt(this.idObject.getValue());
	}

	public void setObjectID(UnsignedInt uint) {
		this.idObject.setValue(uint.toLong());
	}

	public UnsignedInt getSequenceID() {
		return new UnsignedInt(this.idSeqNo.getValue());
	}

	public void setSequenceID(UnsignedInt uint) {
		this.idSeqNo.setValue(uint.toLong());
	}

	/**
	 * Returns the embedded override structure itself, not a copy.
	 */
	public IDdOverrides getOverride() {
		return zOverride;
	}

	/**
	 * Returns the whole flag word as one unsigned value; no single bit is tested here.
	 */
	public UnsignedInt getOverrideFlags() {
		return new UnsignedInt(this.dwOverrideFlags.getValue());
	}

	public void setOverrideFlags(UnsignedInt uint) {
		this.dwOverrideFlags.setValue(uint.toLong());
	}

}
