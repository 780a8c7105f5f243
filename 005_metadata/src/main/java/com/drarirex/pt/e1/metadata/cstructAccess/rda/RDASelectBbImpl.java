package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASelect;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Used to read/write a RDASelect.  The fixed select fields and the criteria header
 * are combined in this single class.
 */
public class RDASelectBbImpl extends MDObjBbImpl implements IRDASelect
{
    /**
     * Record type this class handles; getRecordType returns the same value.
     */
    static final RDARecordType MY_TYPE = RDARecordType.RDASELECT;

    /**
     * Hooks for wrapping, creating, sizing and building select records. Each one casts the generic
     * record to IRDASelect, so passing any other record type throws ClassCastException.
     */
    static final IRDABbImplFactory myFactory = new IRDABbImplFactory() {

        public IRDARecord wrapRDARecordBbImpl(ByteBuffer byteBuffer) throws SerializationException
        {
            return new RDASelectBbImpl(byteBuffer);
        }

        public IRDARecord createRDARecordBbImpl(ByteBuffer buffer, IRDARecord zmo) throws SerializationException
        {
            // The source select is passed on so the new criteria header is set up from that
            // select's criteria spec. The wrap path above has no source to use.
            return new RDASelectBbImpl(buffer, (IRDASelect) zmo);
        }

        public int calcNeededBufferSizeForRDARecord(IRDARecord zmo, int startOffset)
        {
            // The result covers the fixed header and the criteria body, both measured from
            // startOffset.
            return RDASelectBbImpl.calcNeededBufferSize((IRDASelect) zmo, startOffset);
        }

        public RDARecordBuilder createMetadataBuilder(IRDARecord zmo)
        {
            return new RDASelectBuilderBbImpl((IRDASelect) zmo);
        }
    };

    private final static E1Logger sE1Logger = JdeLog.getE1Logger(RDASelectBbImpl.class.getName());

    /** idSection field */
    private SpecFieldUInt idSection = null;

    /** idObject field */
    private SpecFieldUInt idObject = null;

    /** wEvent field */
    private SpecFieldUShort wEvent = null;

    /** idSeqNo field */
    private SpecFieldUInt idSeqNo = null;

    /** bSelectionFlag field */
    private SpecFieldInt bSelectionFlag = null;

    /** zCriteriaSpec field */
    private CriteriaHeaderBbImpl zCriteriaSpec = null;

    /**
     * Wraps an rda select structure around an existing buffer.
     *
     * @param specBuffer ByteBuffer containing all data for the rda select structure
     * @throws SerializationException
     */
    public RDASelectBbImpl(ByteBuffer specBuffer) throws SerializationException
    {
        // A null source means the criteria header is read from the buffer as it is.
        this(specBuffer, null);
    }

    /**
     * Creates an rda select structure based on an
     * existing rda select for the specs to size the structure.
     *
     * @param specBuffer ByteBuffer that will contain the data for the rda select structure
     * @param origObj existing rda select used to set up the criteria header, or null to wrap the buffer
     */
    public RDASelectBbImpl(ByteBuffer specBuffer, IRDASelect origObj) throws SerializationException
    {
        super(specBuffer);
        // Only the overload that takes the source select is used. The no-argument form always
        // throws.
        setupStructureAttributes(origObj);
    }

    /**
     * Ensures the underlying byte buffer access is aligned in a manner
     * usable by the spec fields.
     */
    protected void alignByteBuffer()
    {
        MDObjBbImpl.alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
     */
    protected void setupStructureAttributes()
    {
        // Setup needs to know whether a source select exists, so this form always refuses. Both
        // constructors call the overload instead.
        throw new Error("Do not call this method.  See overloaded version of this method.");
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
     */
    protected void setupStructureAttributes(IRDASelect origObj) throws SerializationException
    {
        // The fields are created one after another on the same buffer. Keep this order in line
        // with the stored structure, because moving one field would shift every field after it.
        ByteBuffer specData = getSpecData();
        idSection = new SpecFieldUInt(specData);
        idObject = new SpecFieldUInt(specData);
        wEvent = new SpecFieldUShort(specData);
        idSeqNo = new SpecFieldUInt(specData);
        bSelectionFlag = new SpecFieldInt(specData);
        // With no source, the criteria header is read from the existing bytes. With a source, it
        // is laid out from the source's criteria spec.
        if (null == origObj) {
            zCriteriaSpec = new CriteriaHeaderBbImpl(specData);
        }
        else {
            zCriteriaSpec = new CriteriaHeaderBbImpl(specData, origObj.getCriteriaSpec());
        }
        // This runs last so every field is already set when the values are dumped.
        dumpFieldValues();
    }

    /**
     * Returns the number of bytes needed to write this structure, header and body.
     * @param startOffset - byte offset in overall metadata hierarchy where this structure will be started
     * @return number of bytes needed to write this structure.
     */
    public static int calcNeededBufferSize(IRDARecord zmo, int startOffset)
    {
        int neededBufferSize = 0;
        neededBufferSize += calcNeededBufferSizeForHeader(startOffset);
        // The body is measured from the offset where it really starts, so its alignment padding is
        // right. For example, if the header needs 24 bytes from offset 0, the body is sized from
        // offset 24.
        neededBufferSize += calcNeededBufferSizeForBody((IRDASelect) zmo, startOffset + neededBufferSize);
        return neededBufferSize;
    }

    /**
     * Returns the number of bytes needed to allocate the structure fields in this header portion of this structure,
     * including any byte alignment needed after the prior byte buffer region.
     * @param startOffset - byte offset in overall metadata hierarchy where this part of structure will be started
     * @return number of bytes needed to write this portion of the structure (including byte alignment).
     */
    public static int calcNeededBufferSizeForHeader(int startOffset)
    {
        // The header size comes from this class's own fields by reflection. It is padded for
        // unsigned-int alignment relative to startOffset.
        final int totalNeededBufferSize = MDObjBbImpl.getNeededBufferSizeForPartOfStruct(RDASelectBbImpl.class, startOffset, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
        return totalNeededBufferSize;
    }

    /**
     * Returns the number of bytes needed to allocate the body portion (criteria) of this structure.
     * @param startOffset - byte offset in overall metadata hierarchy where this part of structure will be started
     * @return number of bytes needed to write this portion of the structure (including byte alignment).
     */
    public static int calcNeededBufferSizeForBody(IRDASelect zmo, int startOffset)
    {
        final int totalNeededBufferSize = CriteriaHeaderBbImpl.calcNeededBufferSizeForBody(zmo.getCriteriaSpec(), startOffset);
        return totalNeededBufferSize;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
     */
    public RDARecordType getRecordType()
    {
        return RDARecordType.RDASELECT;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
     */
    public IRDARecordKey getKeyInfo()
    {
        // Only the section ID identifies a select. The other key elements are always zero, so two
        // selects in the same section give equal keys.
        IRDARecordKey mdKey = new IRDARecordKey() {

            /**
             * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey#getKeyElement1()
             */
            public UnsignedInt getKeyElement1()
            {
                UnsignedInt targetObjNum = RDASelectBbImpl.this.getSectionID();
                return targetObjNum;
            }

            /**
             * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey#getKeyElement2()
             */
            public UnsignedInt getKeyElement2()
            {
                return UnsignedInt.ZERO_VALUE;
            }

            /**
             * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey#getKeyElement3()
             */
            public UnsignedShort getKeyElement3()
            {
                return UnsignedShort.ZERO_VALUE;
            }

            /**
             * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey#getKeyElement4()
             */
            public UnsignedInt getKeyElement4()
            {
                return UnsignedInt.ZERO_VALUE;
            }
        };
        return mdKey;
    }

    /**
     * Returns a string representation of this object that follows JDE standards.
     * @return A string representation of this object.
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString(IRDASelect.class.getSimpleName(), this);
    }

    /**
     * This method allows attributes that are part of a BbImpl and if they are a complex structure then this
     * method will return the size information for that complex type.   <code>null</code> will be returned if
     * called on an attribute that is not actually a BbImpl complex type or additionally this method may
     * return the wrong size if called with an attribute field that shares the same type but which has
     * the same name.
     *
     * @param field Field for which to return byte buffer size information for its subfields.
     * @return return byte buffer size information for sub-fields.  Return results correspond to array elements [0] and [1] array of ints where [0] byte alignment for structure and [1] total size of the structure.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
    {
        try {
            // The field is looked up by name, so renaming zCriteriaSpec without updating this
            // string throws AssertionError. Every field other than the criteria header gets null.
            if (field.equals(RDASelectBbImpl.class.getDeclaredField("zCriteriaSpec"))){
                return MDObjBbImpl.getStructureSizes(CriteriaHeaderBbImpl.class);
            }
        }
        catch (NoSuchFieldException e) {
            // This shouldn't happen since this class has the field that it is looking for.
            throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }
        return null;
    }

    public UnsignedInt getSectionID()
    {
        UnsignedInt val = new UnsignedInt(this.idSection.getValue());
        return val;
    }

    public void setSectionID(UnsignedInt newObjectID)
    {
        this.idSection.setValue(newObjectID.toLong());
    }

    public ICriteriaHeader getCriteriaSpec()
    {
        // This returns the header object this record holds, not a copy. The select builder casts
        // it to CriteriaHeaderBbImpl.
        return this.zCriteriaSpec;
    }

    public boolean getSelectionFlag()
    {
        // Any positive stored value reads as true; zero and negative values read as false. The
        // setter only ever stores 1 or 0.
        if(this.bSelectionFlag.getValue() > 0 )
            return true;
        else
            return false;
    }

    public void setSelectionFlag(boolean newSelectionFlag)
    {
        if (newSelectionFlag)
            this.bSelectionFlag.setValue(1);
        else
            this.bSelectionFlag.setValue(0);

    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
     */
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        // The field is read inside the declaring class, so private fields are reachable without
        // changing their accessibility.
        return field.get(this);
    }

}
