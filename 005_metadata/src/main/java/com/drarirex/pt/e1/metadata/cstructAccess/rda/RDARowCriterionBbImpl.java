/*
 * Presents a report row criterion record as a fixed header of section, row, event and sequence
 * fields followed by an embedded criteria structure, all laid over one ByteBuffer. Which
 * constructor is used decides whether the criteria part wraps bytes already in the buffer or is
 * written from another criterion's criteria. Sizing is split into the fixed header and a criteria
 * body computed from a source criterion at the address just after the header. myFactory exposes
 * these paths to generic record code, and getKeyInfo identifies the record by section ID and row
 * ID.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDARowCriterion;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class RDARowCriterionBbImpl extends MDObjBbImpl implements IRDARowCriterion {

    // ////////////
    // Constants
    // ////////////
    static final IRDARecord.RDARecordType MY_TYPE = IRDARecord.RDARecordType.RDAROWCRIT;

    /**
     * Unlike the row factory, createRDARecordBbImpl hands the source criterion on so its criteria
     * are serialized into the new buffer, while wrapRDARecordBbImpl passes none and reads existing
     * data.
     */
    final static IRDABbImplFactory myFactory = new IRDABbImplFactory() {

        public IRDARecord wrapRDARecordBbImpl(ByteBuffer pByteBuffer) throws SerializationException {
            return new RDARowCriterionBbImpl(pByteBuffer);
        }

        public IRDARecord createRDARecordBbImpl(ByteBuffer pByteBuffer, IRDARecord pIRDARecord)
            throws SerializationException {
            return new RDARowCriterionBbImpl(pByteBuffer, (IRDARowCriterion) pIRDARecord);
        }

        public int calcNeededBufferSizeForRDARecord(IRDARecord pIRDARecord, int iStartAddr) {
            return RDARowCriterionBbImpl.calcNeededBufferSize((IRDARowCriterion) pIRDARecord, iStartAddr);
        }

        public RDARecordBuilder createMetadataBuilder(IRDARecord pIRDARecord) {
            return new RDARowCriterionBuilderBbImpl((IRDARowCriterion) pIRDARecord);
        }

    };


    private static final E1Logger sE1Logger = JdeLog
        .getE1Logger(RDARowCriterionBbImpl.class.getName());

    // ///////////////
    // Attributes
    // All attributes must be allocated in the same order as they are present
    // within the C structure.
    // ///////////
    private SpecFieldUInt idSection = null;
    private SpecFieldUInt idRow = null;
    private SpecFieldUShort wEvent = null;
    private SpecFieldUInt idSeqNo = null;
    /**
     * Criteria structure placed after the fixed fields; it is the only complex field reported by
     * getComplexTypeFieldAndAlignmentSize, found there by this exact name.
     */
    private CriteriaHeaderBbImpl zCriteriaSpec = null;
    // ///////////
    // End of Attributes
    // ///////////

    
    
    public RDARowCriterionBbImpl(ByteBuffer pByteBuffer) throws SerializationException {
        // A null criterion selects the branch that wraps already serialized data.
        this(pByteBuffer, null);
    }

    public RDARowCriterionBbImpl(ByteBuffer pByteBuffer, IRDARowCriterion pIRDARowCriterion) throws SerializationException {
        super(pByteBuffer);
        setupStructureAttributes(pIRDARowCriterion);
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#alignByteBuffer()
     */
    protected void alignByteBuffer() {
        alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
    }
   
    
    /*
     * Not supported here; the structure needs the criterion passed to the overloaded version.
     */
    protected void setupStructureAttributes() {
        // Throws on any call, so the structure is never bound without knowing whether to wrap or
        // to serialize the criteria.
        throw new Error("Do not call this method.  See overloaded version of this method.");
    }
    
    protected void setupStructureAttributes(IRDARowCriterion pRowCriterion) throws SerializationException {
        final ByteBuffer buffer = getSpecData();
        // The fixed fields are bound first in C-structure order, since the criteria structure
        // follows them in the buffer.
        idSection = new SpecFieldUInt(buffer);
        idRow = new SpecFieldUInt(buffer);
        wEvent = new SpecFieldUShort(buffer);
        idSeqNo = new SpecFieldUInt(buffer);
        if (null == pRowCriterion) {
            // wrap existing serialized data
            zCriteriaSpec = new CriteriaHeaderBbImpl(buffer);
        }
        else {
            // serialize the criteria of the given criterion
            zCriteriaSpec = new CriteriaHeaderBbImpl(buffer, pRowCriterion.getCriteriaSpec());
        }
        dumpFieldValues();
    }

    /*
     * START OF INTERFACE & IMPLEMENTATION METHODS
     */
    public static int calcNeededBufferSize(IRDARecord pIRDARecord, int iStartAddr) {
        // The header is sized first because the body's alignment depends on where it begins: with
        // a start of 8 and a header of 20 bytes, the body is sized from address 28 and the result
        // is 20 plus that body size.
        int iHdrSize = calcNeededBufferSizeForHeader(iStartAddr);
        return iHdrSize
            + calcNeededBufferSizeForBody((IRDARowCriterion) pIRDARecord, iStartAddr + iHdrSize);
    }

    public static int calcNeededBufferSizeForHeader(int iStartAddr) {
        // Header size covers only this class's declared fields at the given start address, using
        // the same alignment as alignByteBuffer.
        return getNeededBufferSizeForPartOfStruct(RDARowCriterionBbImpl.class, iStartAddr,
            SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
    }

    public static int calcNeededBufferSizeForBody(IRDARowCriterion pIRDARowCriterion,
        final int iStartAddr) {
        // The body size comes from the source criterion's criteria, so pIRDARowCriterion must not
        // be null.
        return CriteriaHeaderBbImpl.calcNeededBufferSizeForBody(pIRDARowCriterion.getCriteriaSpec(),
            iStartAddr);
    }

    public IRDARecord.RDARecordType getRecordType() {
        return MY_TYPE;
    }

    public IRDARecordKey getKeyInfo() {
        // Keyed by section ID and row ID, unlike the row record, which uses its behaviour ID; the
        // values are read from the getters each time an element is requested.
        return new IRDARecordKey() {
            
            public UnsignedInt getKeyElement1() {
                return getSectionID();
            }
            public UnsignedInt getKeyElement2() {
                return getRowID();
            }
            public UnsignedShort getKeyElement3() {
                return UnsignedShort.ZERO_VALUE;
            }
            public UnsignedInt getKeyElement4() {
                return UnsignedInt.ZERO_VALUE;
            }
        };
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString(IRDARowCriterion.class.getSimpleName(), this);
    }

    /**
     * Returns the total size and alignment of the given attribute if it is a complex (embedded structure) field of
     * this class, otherwise null.
     * 
     * @param pField
     *            attribute field to be interrogated.
     * @return an array containing the total size and alignment, or null.
     * @see MDObjBbImpl#getStructureSizes(Class)
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(final Field pField) {
        Field field = null;
        try {
            field = RDARowCriterionBbImpl.class.getDeclaredField("zCriteriaSpec");
            if (pField.equals(field)) {
                return getStructureSizes(CriteriaHeaderBbImpl.class);
            }
        }
        catch (NoSuchFieldException nsfe) {
            throw new java.lang.AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }
        return null; // There is no other complex field in this struct
    }

    protected Object getFieldValue(final Field pField) throws IllegalAccessException {
        // Reading through Field.get inside this class gives base-class code the private field
        // values without setAccessible.
        return pField.get(this);
    }

    /*
     * END OF INTERFACE & IMPLEMENTATION METHODS
     */

    /* *************************************** */
    /* ****** START OF GETTERS/SETTERS ******* */
    /* *************************************** */

    /*
     * Section ID
     */
    public UnsignedInt getSectionID() {
        return (new UnsignedInt(idSection.getValue()));
    }
    public void setSectionID(UnsignedInt pSectionID) {
        idSection.setValue(pSectionID.toLong());
    }

    /*
     * Row ID
     */
    public UnsignedInt getRowID() {
        return (new UnsignedInt(idRow.getValue()));
    }
    public void setRowID(UnsignedInt pRowID) {
        idRow.setValue(pRowID.toLong());
    }

    public ICriteriaHeader getCriteriaSpec() {
        // Returns the embedded criteria view itself; the criterion builder casts it to
        // CriteriaHeaderBbImpl to edit it in place.
        return zCriteriaSpec;
    }
}
