package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASort;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Used to read/write a RDASort record, a fixed size structure.
 */
public class RDASortBbImpl extends MDObjBbImpl implements IRDASort
{
    static final RDARecordType MY_TYPE = RDARecordType.RDASORT;

    /**
     * Hooks for wrapping, creating, sizing and building sort records.
     */
    static final IRDABbImplFactory myFactory = new IRDABbImplFactory() {

        public IRDARecord wrapRDARecordBbImpl(ByteBuffer byteBuffer)
        {
            return new RDASortBbImpl(byteBuffer);
        }

        public IRDARecord createRDARecordBbImpl(ByteBuffer byteBuffer, IRDARecord srcZmo)
        {
            // The source record is ignored. A sort record has a fixed size, so nothing in the
            // source affects the layout.
            return new RDASortBbImpl(byteBuffer);
        }

        public int calcNeededBufferSizeForRDARecord(IRDARecord srcRDARecord, int byteBufferStarOffset)
        {
            // startOffset only affects the alignment padding, because the structure itself is
            // fixed.
            return RDASortBbImpl.calcNeededBufferSize((IRDASort) srcRDARecord, byteBufferStarOffset);
        }

        public RDARecordBuilder createMetadataBuilder(IRDARecord rdaMo)
        {
            return new RDASortBuilderBbImpl((IRDASort) rdaMo);
        }
    };

    private final static E1Logger sE1Logger = JdeLog.getE1Logger(RDASortBbImpl.class.getName());

    /** SpecField for idSection. */
    private SpecFieldUInt idSection = null;

    /** SpecField for idObject. */
    private SpecFieldUInt idObject = null;

    /** SpecField for wEvent. */
    private SpecFieldUShort wEvent = null;

    /** SpecField for idSeqNo. */
    private SpecFieldUInt idSeqNo = null;

    /** SpecField for cSortOrder. */
    private SpecFieldChar cSortOrder = null;

    /** SpecField for zDbRef. */
    private DBREFBbImpl zDbRef = null;

    /** SpecField for idParentObject. */
    private SpecFieldUInt idParentObject = null;

    /** SpecField for dwJdeSortProperties. */
    private SpecFieldUInt dwSortProperties = null;

    /** Whether the parent zDbRef is present. */
    private boolean dBREFExists = false;

    /**
     * Wraps a RDASortBbImpl around existing buffer.
     *
     * @param specBuffer ByteBuffer containing all data for the rda sort structure.
     */
    public RDASortBbImpl(ByteBuffer specBuffer)
    {
        super(specBuffer);
        // This only wraps the buffer. There is no overload that takes a source, unlike the select
        // record.
        setupStructureAttributes();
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
     * Sets up the structure attributes for the rda sort structure.
     */
    protected void setupStructureAttributes()
    {
        // The fields are created one after another on the same buffer, so this order must match
        // the stored structure.
        ByteBuffer specData = getSpecData();
        idSection = new SpecFieldUInt(specData);
        idObject = new SpecFieldUInt(specData);
        wEvent = new SpecFieldUShort(specData);
        idSeqNo = new SpecFieldUInt(specData);
        cSortOrder = new SpecFieldChar(specData);

        // The DBREF is always laid out in place, present or not, so the fields after it keep their
        // positions.
        zDbRef = new DBREFBbImpl(specData);
        // Presence is decided once, at wrap time, from whether the dictionary name reads as
        // non-null. After that, only createParentDbRef and removeParentDbRef change it.
        dBREFExists = zDbRef.getSzDict() != null;

        idParentObject = new SpecFieldUInt(specData);
        dwSortProperties = new SpecFieldUInt(specData);

        dumpFieldValues();
    }

    /**
     * Returns the number of bytes needed to hold the JDD owned portion of the rda sort structure
     * (the aligned size of the fixed size structure).
     *
     * @return number of bytes needed to write this structure.
     */
    public static int calcNeededBufferSize(IRDARecord zmo, int startOffset)
    {
        int totalNeededBufferSize = 0;
        // The size comes from this class's fields, padded for unsigned-int alignment from
        // startOffset.
        totalNeededBufferSize += MDObjBbImpl.getNeededBufferSizeForPartOfStruct(RDASortBbImpl.class, startOffset, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
        return totalNeededBufferSize;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
     */
    public RDARecordType getRecordType()
    {
        return IRDARecord.RDARecordType.RDASORT;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
     */
    public IRDARecordKey getKeyInfo()
    {
        // A sort is keyed by section ID and object ID. Elements 3 and 4 are always zero.
        IRDARecordKey mdKey = new IRDARecordKey() {

            /**
             * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey#getKeyElement1()
             */
            public UnsignedInt getKeyElement1()
            {
                UnsignedInt sectionNum = RDASortBbImpl.this.getSectionID();
                return sectionNum;
            }

            /**
             * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey#getKeyElement2()
             */
            public UnsignedInt getKeyElement2()
            {
                UnsignedInt objNum = RDASortBbImpl.this.getObjectID();
                return objNum;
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
     *
     * @return A string representation of this object.
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString(IRDASort.class.getSimpleName(), this);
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
            // The lookup is by name; renaming zDbRef without updating this string throws
            // AssertionError. Only the DBREF field gets sizes back; all others get null.
            if (field.equals(RDASortBbImpl.class.getDeclaredField("zDbRef"))){
                return MDObjBbImpl.getStructureSizes(DBREFBbImpl.class);
            }
        }
        catch (NoSuchFieldException e) {
            // This shouldn't happen since this class has the field that it is looking for.
            throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }
        return null;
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

    public UnsignedInt getSectionID()
    {
        UnsignedInt val = new UnsignedInt(this.idSection.getValue());
        return val;
    }

    public void setSectionID(UnsignedInt newSectionID)
    {
        this.idSection.setValue(newSectionID.toLong());
    }

    public UnsignedInt getObjectID()
    {
        UnsignedInt val = new UnsignedInt(this.idObject.getValue());
        return val;
    }

    public void setObjectID(UnsignedInt newObjectID)
    {
        this.idObject.setValue(newObjectID.toLong());
    }

    public IRDASort.RDASortOrder getSortOrder()
    {
        // An empty stored value and an unrecognized label both come back as null. The bad label is
        // only logged when debug logging is on.
        String fieldValue = this.cSortOrder.toString();
        IRDASort.RDASortOrder sortOrder = null;
        if (fieldValue.length() > 0) {
            try {
                sortOrder = IRDASort.RDASortOrder.getEnumFromLabel(fieldValue);
            }
            catch (IllegalArgumentException e) {

                // The value in the structure is not a valid sort order.
                if (sE1Logger.isDebug()) {
                    StringBuffer msg = new StringBuffer(286);
                    msg.append("The sort Order, ");
                    msg.append(fieldValue);
                    msg.append(", is not valid.  Setting to null (not set).");
                    sE1Logger.debug(
                        25,
                        msg.toString(),
                        null,
                        null,
                        e);
                }
                // Treat an invalid value as not set.
                sortOrder = null;

            }
        }
        return sortOrder;
    }

    public void setSortOrder(IRDASort.RDASortOrder sortOrder)
    {
        String value;
        if (sortOrder != null)
            value = sortOrder.toString();
        else
            value = null;
        // null is handed on unchanged, which matches getSortOrder reporting null for an unset
        // order.
        this.cSortOrder.setString(value);
    }

    public IDBREF getParentDBRef()
    {
        // While the flag is false this returns null, even though the DBREF bytes are still in the
        // buffer.
        if (this.dBREFExists)
            return this.zDbRef;
        else
            return null;
    }

    public void createParentDbRef()
    {
        // This only sets the flag. The existing DBREF bytes become visible through getParentDBRef
        // without being filled in.
        dBREFExists = true;
    }

    public void removeParentDbRef()
    {
        dBREFExists = false;
        // Unlike createParentDbRef, removing also clears the DBREF bytes, not just the flag.
        zDbRef.clearStructure();
    }

    public UnsignedInt getParentObjectID()
    {
        UnsignedInt val = new UnsignedInt(this.idParentObject.getValue());
        return val;
    }

    public void setParentObjectID(UnsignedInt newParentObjID)
    {
        this.idParentObject.setValue(newParentObjID.toLong());
    }

    public UnsignedInt getSortPropertyFlags()
    {
        UnsignedInt val = new UnsignedInt(this.dwSortProperties.getValue());
        return val;
    }

    public void setSortPropertyFlags(UnsignedInt newSortProperties)
    {
        this.dwSortProperties.setValue(newSortProperties.toLong());
    }
}
