package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFileIOOperation;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOFileIOBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * File I/O operation record whose fields are views into the record's spec data buffer. Getters and
 * setters read and write that buffer directly.
 */
public class GBRFileIOOperationBbImpl extends MDObjBbImpl implements IGBRFileIOOperation, IGBRRecordBbInfo {

    /** Static logger. */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRFileIOOperationBbImpl.class.getName());

    /** Defines the Gbrspec Record Object Type. */
    private static final GBRRecordType REC_TYPE = GBRRecordType.FILEIO_OP;

    /**
     * Defines the Factory Object to be used by the GBRRecordPersistenceManagerBbImpl in order to call the static factory methods for the IGBRRecord this
     * class implements.
     */
    public static final IByteBufferGBRRecordFactory myFactory = new IByteBufferGBRRecordFactory() {
        public IGBRRecord createGBRRecordBbImpl(ByteBuffer bb, IGBRRecord record) throws SerializationException {
            return new GBRFileIOOperationBbImpl(bb, (IGBRFileIOOperation) record);
        }

        public GBRRecordBuilder createMetadataBuilder(IGBRRecord record) {
            return new GBRFileIOBuilderBbImpl((IGBRFileIOOperation) record);
        }

        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer bb) throws SerializationException {
            return new GBRFileIOOperationBbImpl(bb);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord record, int offset) {
            return GBRFileIOOperationBbImpl.calcNeededBufferSize((IGBRFileIOOperation) record, offset);
        }
    };

    //*****************************************************************************    
    // State Variables for Persistence    /// BEGIN STATE VARIABLES/////////////////
    //*****************************************************************************    
    private SpecFieldUShort iOperation = null;

    private DSOFileIOBbImpl zFileIO = null;

    private SpecFieldUShort iParamCount = null;

    private SpecFieldUInt idIndex = null;

    private SpecFieldUInt dwFlags = null;

    private GBRParamBbImpl zParams[] = null;

    /** NO_OP implementation since the delegator may be pointed to us at construction. */
    private IGBRRecord recordInfo = GBRRecordBbImpl.NO_OP_IMPL;

    //*****************************************************************************    
    // Variables for Persistence    /// END STATE VARIABLES/////////////////
    //*****************************************************************************    

    /** Used in the build construction process to set the count in the object. */
    public GBRFileIOOperationBbImpl(ByteBuffer bb, IGBRFileIOOperation builtFrom) throws SerializationException {
        super(bb);
        // The header fields must exist before the params are laid out after them.
        setupStructureAttributes();
        // The params are written before the count is set. The count records the real source size,
        // which can be 0 even though one param slot is always allocated.
        setupEmptyCollections(builtFrom);
        iParamCount.setValue(builtFrom.getGBRParams().size());
    }

    /** Used for wrapping. */
    public GBRFileIOOperationBbImpl(ByteBuffer oneRecordBB) throws SerializationException {
        super(oneRecordBB);
        setupStructureAttributes();

        // Reading the operation verifies the stored operation code.
        try {
            getOperation();
        } catch (IllegalArgumentException ex) {
            // An unknown operation code is reported as a table I/O serialization error, so callers
            // see a bad record rather than an argument error.
            throw new SerializationException(SerializationException.ErrorCode.BAD_TABLE_IO_OPERATION, ex.getMessage());
        }
        // The params follow the header in the buffer, so they are read only after the header
        // fields.
        setupPopulatedCollections();
    }

    protected void setupStructureAttributes() {
        ByteBuffer bbObjectSpec = getSpecData();

        // The creation order follows the stored layout, because each field is built from the same
        // spec buffer. Reordering these lines changes which bytes each field maps to.
        iOperation = new SpecFieldUShort(bbObjectSpec);
        zFileIO = new DSOFileIOBbImpl(bbObjectSpec);
        iParamCount = new SpecFieldUShort(bbObjectSpec);
        idIndex = new SpecFieldUInt(bbObjectSpec);
        dwFlags = new SpecFieldUInt(bbObjectSpec);

        dumpFieldValues();
    }

    // This method is only called during "wrap" operations.
    private void setupPopulatedCollections() throws SerializationException {
        ByteBuffer bbObjectSpec = getSpecData();

        // Determine our target count.
        int targetCount = iParamCount.getValue();
        // A stored count of zero still reserves one param slot, so one param is read and
        // getGBRParams returns one element. This matches the sizing and build paths.
        if (targetCount == 0) {
            targetCount = 1;
        }

        zParams = new GBRParamBbImpl[targetCount];
        for (int i = 0; i < targetCount; i++) {
            zParams[i] = new GBRParamBbImpl(bbObjectSpec);
        }
    }

    private void setupEmptyCollections(IGBRFileIOOperation builtFrom) throws SerializationException {
        int targetCount = builtFrom.getGBRParams().size();
        if (targetCount == 0) {
            targetCount = 1;
        }

        zParams = new GBRParamBbImpl[targetCount];
        ByteBuffer bbObjectSpec = getSpecData();
        // Each source param is written in iteration order. With no params, one empty placeholder
        // fills the reserved slot.
        if (builtFrom.getGBRParams().size() > 0) {
            Iterator iter = builtFrom.getGBRParams().iterator();
            int i = 0;
            while (iter.hasNext()) {
                zParams[i] = new GBRParamBbImpl(bbObjectSpec, (IGBRParam) iter.next(), null);
                i++;
            }
        } else {
            zParams[0] = new GBRParamBbImpl(bbObjectSpec);
        }
    }

    /**
     * Calculates the size needed in the buffer for the given object.
     * 
     * @param builtFrom The data that is to be stored in the buffer.
     * @return an integer representation of the size needed for the buffer.
     */
    public static int calcNeededBufferSize(IGBRFileIOOperation builtFrom, int offsetToStartOfStructure) {
        // The header is sized first so the body can be sized from its absolute start. For example,
        // an offset of 8 with a 20-byte header gives a body start of 28.
        int size = calcNeededBufferSizeForHeader(offsetToStartOfStructure);
        size += calcNeededBufferSizeForBody(builtFrom, size + offsetToStartOfStructure);
        return size;
    }

    /** Calculates the size of the header portion of the buffer. */
    public static int calcNeededBufferSizeForHeader(int offsetToStartOfStructure) {
        return getNeededBufferSize(GBRFileIOOperationBbImpl.class, offsetToStartOfStructure);
    }

    /** Calculates the size of the body (complex types) part of the buffer. */
    public static int calcNeededBufferSizeForBody(IGBRFileIOOperation builtFrom, int offsetToStartOfBody) {
        // Zero params still reserve one fixed-size slot, the same rule as when wrapping and
        // building.
        int targetCount = builtFrom.getGBRParams().size();
        if (targetCount == 0) {
            targetCount = 1;
        }

        // The fixed-size param array comes first, then each real param's variable body. Each body
        // is sized from its running absolute offset so alignment is computed correctly. The empty
        // placeholder adds no body.
        int sizeNeeded = MDObjBbImpl.getNeededBufferSizeForArray(targetCount, GBRParamBbImpl.class, offsetToStartOfBody);

        Iterator iter = builtFrom.getGBRParams().iterator();
        while (iter.hasNext()) {
            sizeNeeded += GBRParamBbImpl.calcNeededBufferSizeForBody((IGBRParam) iter.next(), sizeNeeded + offsetToStartOfBody);
        }

        return sizeNeeded;
    }

    /**
     * @param f The field used to find the complex type size.
     * @return An int array of size 2 in which element 0 is the total size required and element 1 is the alignment required.  Returns null if not
     * an object that requires special processing.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field f) {
        try {
            // Only zFileIO needs special sizing; null tells the caller to size other fields
            // normally. The string must match the field name, and renaming the field raises the
            // AssertionError.
            if (!f.equals(GBRFileIOOperationBbImpl.class.getDeclaredField("zFileIO"))) {
                return null;
            }
        } catch (NoSuchFieldException eEx) {
            throw new java.lang.AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }

        // Return the size of the DSOFileIO structure.
        return MDObjBbImpl.getStructureSizes(DSOFileIOBbImpl.class);
    }

    protected Object getFieldValue(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    public GBRRecordType getRecordType() {
        return REC_TYPE;
    }

    public Operations getOperation() {
        // The stored unsigned value is narrowed to short before lookup.
        return IGBRFileIOOperation.Operations.getEnumFromNum((short) iOperation.getValue());
    }

    public void setOperation(Operations operation) {
        iOperation.setValue(operation.toInt());
    }

    public DSOFileIO getDsFileIO() {
        return zFileIO;
    }

    public UnsignedInt getIndexId() {
        return new UnsignedInt(idIndex.getValue());
    }

    public void setIndexId(UnsignedInt indexId) {
        idIndex.setValue(indexId.toLong());
    }

    public UnsignedInt getFlagWord() {
        return new UnsignedInt(dwFlags.getValue());
    }

    public void setFlagWord(UnsignedInt flags) {
        dwFlags.setValue(flags.toLong());
    }

    public Collection getGBRParams() {
        // This is a fixed-size view backed by zParams. Adding or removing elements throws
        // UnsupportedOperationException.
        return Arrays.asList(zParams);
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IGBRRecordBbInfo#isDisabled()
     */
    public boolean isDisabled() {
        // Until a delegate is set, the no-op record answers.
        return recordInfo.isDisabled();
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IGBRRecordBbInfo#setDisabled(boolean)
     */
    public void setDisabled(boolean disabled) {
        recordInfo.setDisabled(disabled);
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IGBRRecordBbInfo#setIGBRRecordDelegate(com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord)
     */
    public void setIGBRRecordDelegate(IGBRRecord recordInfo) {
        // Rejecting null keeps recordInfo non-null, so the disabled accessors never fail.
        if (recordInfo == null) {
            throw new IllegalArgumentException("record cannot be null.");
        }
        this.recordInfo = recordInfo;
    }

    public IGBRRecord getIGBRRecordDelegate() {
        return recordInfo;
    }

}
