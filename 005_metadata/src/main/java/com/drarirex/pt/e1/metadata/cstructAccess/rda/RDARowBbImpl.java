/*
 * Presents one report-row record as typed fields laid over a ByteBuffer that holds its C
 * structure, with getters and setters going through field objects built on that buffer. The
 * constructor binds every field to the shared buffer in structure order, and the embedded logical
 * font is bound as a nested structure view rather than a scalar. The static myFactory lets generic
 * record code wrap a buffer, size one for a row, or get a builder without naming this class.
 * calcNeededBufferSize and getComplexTypeFieldAndAlignmentSize feed the base class's layout
 * sizing, and getKeyInfo identifies the row by its section ID and behaviour ID.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDARow;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.JdeLogFontBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class RDARowBbImpl extends MDObjBbImpl implements IRDARow {

    // ////////////
    // Constants
    // ////////////
    static final IRDARecord.RDARecordType MY_TYPE = com.drarirex.pt.e1.base.metadata.rda.IRDARecord.RDARecordType.RDAROW;

    /**
     * Entry point for generic record code; the sizing and builder methods cast their argument to
     * IRDARow, so passing another record type throws ClassCastException.
     */
    final static IRDABbImplFactory myFactory = new IRDABbImplFactory() {
        public com.drarirex.pt.e1.base.metadata.rda.IRDARecord wrapRDARecordBbImpl(ByteBuffer pByteBuffer) {
            return new RDARowBbImpl(pByteBuffer);
        }

        // The source record is not read here: the new row only wraps the buffer, exactly as
        // wrapRDARecordBbImpl does, and its values are whatever bytes the buffer already holds.
        public com.drarirex.pt.e1.base.metadata.rda.IRDARecord createRDARecordBbImpl(ByteBuffer pByteBuffer,
            com.drarirex.pt.e1.base.metadata.rda.IRDARecord pIRDARecord) {
            return new RDARowBbImpl(pByteBuffer);
        }

        public int calcNeededBufferSizeForRDARecord(com.drarirex.pt.e1.base.metadata.rda.IRDARecord pIRDARecord,
            int iStartAddr) {
            return RDARowBbImpl.calcNeededBufferSize((IRDARow) pIRDARecord, iStartAddr);
        }

        public RDARecordBuilder createMetadataBuilder(com.drarirex.pt.e1.base.metadata.rda.IRDARecord pIRDARecord) {
            return new RDARowBuilderBbImpl((IRDARow) pIRDARecord);
        }
    };

    private static final E1Logger sE1Logger = JdeLog
        .getE1Logger(RDARowBbImpl.class.getName());

    // ///////////////
    // Attributes
    // All attributes must be allocated in the same order as they are present
    // within the C structure.
    // ///////////
    private SpecFieldUInt idSection = null; // 4 bytes
    /**
     * Each field object occupies the next slot of the C structure; the trailing comments give the
     * width each one takes.
     */
    private SpecFieldUInt idRow = null; // 4 bytes
    private SpecFieldUShort wEvent = null; // 2 bytes
    private SpecFieldUInt idSeqNo = null; // 4 bytes
    private SpecFieldShort nType = null; // 2 bytes
    private SpecFieldUInt dwRowProperties = null; // 4 bytes
    private SpecFieldUInt nLeft = null; // 4 bytes
    private SpecFieldUInt nTop = null; // 4 bytes
    private SpecFieldUShort nWidth = null; // 2 bytes
    private SpecFieldUShort nHeight = null; // 2 bytes
    private SpecFieldUShort nUlineThickness = null; // 2 bytes
    private SpecFieldUShort nUlineMargin = null; // 2 bytes
    private SpecFieldUShort nDispLength = null; // 2 bytes
    private SpecFieldUShort nDispDecimals = null; // 2 bytes
    private SpecFieldChar cEditCode = null;
    private SpecFieldInt nScaleFactor = null; // 4 bytes
    private SpecFieldUInt idText = null; // 4 bytes
    private SpecFieldUInt idRowText = null; // 4 bytes
    private SpecFieldUInt idBehaviour = null; // 4 bytes
    /**
     * Embedded font structure, the only complex field; getComplexTypeFieldAndAlignmentSize finds
     * it by this exact name, so renaming it turns that lookup into an AssertionError.
     */
    private JdeLogFontBbImpl zLogFont = null;
    private SpecFieldUShort nPointSize = null; // 2 bytes
    private SpecFieldUInt rgbColorRef = null; // 4 bytes
    private SpecFieldShort nJustify = null; // 2 bytes
    private SpecFieldUByte cDisplayStyle = null; // 1 bytes
    private SpecFieldShort nTotType = null; // 2 bytes
    private SpecFieldUInt idBehaviourFromRow = null; // 4 bytes
    private SpecFieldUInt idBehaviourThruRow = null; // 4 bytes
    // ///////////
    // End of Attributes
    // ///////////

    public RDARowBbImpl(ByteBuffer pByteBuffer) {
        // The buffer goes to the base class before any field is bound, since
        // setupStructureAttributes obtains it through getSpecData.
        super(pByteBuffer);
        setupStructureAttributes();
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#alignByteBuffer()
     */
    protected void alignByteBuffer() {
        // Uses the same alignment value that calcNeededBufferSize passes, so the buffer position
        // and the computed size follow one alignment rule.
        alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
     */
    protected void setupStructureAttributes() {
        // Every field is created on this single buffer in declared order; the attributes comment
        // requires that order to match the C structure, so adding, removing or reordering a line
        // here must be mirrored in the field declarations and the C layout.
        final ByteBuffer buffer = getSpecData();
        idSection = new SpecFieldUInt(buffer);
        idRow = new SpecFieldUInt(buffer);
        wEvent = new SpecFieldUShort(buffer);
        idSeqNo = new SpecFieldUInt(buffer);
        nType = new SpecFieldShort(buffer);
        dwRowProperties = new SpecFieldUInt(buffer);
        nLeft = new SpecFieldUInt(buffer);
        nTop = new SpecFieldUInt(buffer);
        nWidth = new SpecFieldUShort(buffer);
        nHeight = new SpecFieldUShort(buffer);
        nUlineThickness = new SpecFieldUShort(buffer);
        nUlineMargin = new SpecFieldUShort(buffer);
        nDispLength = new SpecFieldUShort(buffer);
        nDispDecimals = new SpecFieldUShort(buffer);
        cEditCode = new SpecFieldChar(buffer);
        nScaleFactor = new SpecFieldInt(buffer);
        idText = new SpecFieldUInt(buffer);
        idRowText = new SpecFieldUInt(buffer);
        idBehaviour = new SpecFieldUInt(buffer);
        // The font view is built on the same buffer between idBehaviour and nPointSize, so its
        // whole structure sits inside the row's bytes.
        zLogFont = new JdeLogFontBbImpl(buffer);
        nPointSize = new SpecFieldUShort(buffer);
        rgbColorRef = new SpecFieldUInt(buffer);
        nJustify = new SpecFieldShort(buffer);
        cDisplayStyle = new SpecFieldUByte(buffer);
        nTotType = new SpecFieldShort(buffer);
        idBehaviourFromRow = new SpecFieldUInt(buffer);
        idBehaviourThruRow = new SpecFieldUInt(buffer);
        // Called only after the last field is bound, so every field exists by the time values are
        // dumped.
        dumpFieldValues();
    }

    /*
     * START OF INTERFACE & IMPLEMENTATION METHODS
     */
    public static int calcNeededBufferSize(IRDARecord pIRDARecord, int iStartAddr) {
        // The result depends on iStartAddr because alignment padding is measured from the absolute
        // start address; unlike the criterion record, no separate body size is added, the fixed
        // structure is the whole size.
        return getNeededBufferSizeForPartOfStruct(RDARowBbImpl.class, iStartAddr,
            SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
    }

    public IRDARecord.RDARecordType getRecordType() {
        return MY_TYPE;
    }

    public IRDARecordKey getKeyInfo() {
        // The key is live: each element method calls a getter when asked, so it follows later
        // setter changes. Rows are keyed by section ID and behaviour (object) ID, not row ID, and
        // elements 3 and 4 are constant zeros.
        return new IRDARecordKey() {
            public UnsignedInt getKeyElement1() {
                return getSectionID();
            }

            public UnsignedInt getKeyElement2() {
                return getObjectID();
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
        return ReflectionBasedToStringHelper.toString(
            IRDARow.class.getSimpleName(), this);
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
            // The font field is looked up by name on every call and compared with the field being
            // interrogated; any other field falls through to null.
            field = RDARowBbImpl.class.getDeclaredField("zLogFont");
            if (pField.equals(field)) {
                return getStructureSizes(JdeLogFontBbImpl.class);
            }
        }
        catch (NoSuchFieldException nsfe) {
            throw new java.lang.AssertionError(
                "Could not find known attribute name!  Name of attribute could have changed.");
        }
        return null; // There is no other complex field in this struct
    }

    protected Object getFieldValue(final Field pField) throws IllegalAccessException {
        // Field.get runs from inside this class, so Java allows reading its private fields without
        // setAccessible, which lets base-class code obtain the values through this override.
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
        // Each getter builds a fresh wrapper from the value read at call time; only the setters
        // write back to the buffer.
        return new UnsignedInt(idSection.getValue());
    }

    public void setSectionID(UnsignedInt pSectionID) {
        // Stores the long form of the wrapper; a null argument throws NullPointerException.
        idSection.setValue(pSectionID.toLong());
    }

    /*
     * Row ID
     */
    public UnsignedInt getRowID() {
        return new UnsignedInt(idRow.getValue());
    }

    public void setRowID(UnsignedInt pRowID) {
        idRow.setValue(pRowID.toLong());
    }

    /*
     * Type of row
     */
    public JDERDAType getType() {
        // The stored short code is mapped to an enum through JDERDAType.getEnumFromNum; the setter
        // writes the enum's short code back.
        return JDERDAType.getEnumFromNum(nType.getValue());
    }

    public void setType(JDERDAType rdaType) {
        nType.setValue(rdaType.toShort());
    }

    /*
     * Row properties flags
     */
    public UnsignedInt getRowPropertyFlags() {
        return new UnsignedInt(dwRowProperties.getValue());
    }

    public void setRowPropertyFlags(UnsignedInt pRowPropertyFlags) {
        dwRowProperties.setValue(pRowPropertyFlags.toLong());
    }

    /*
     * Left most coordinate
     */
    public UnsignedInt getLeftCoordinate() {
        return new UnsignedInt(nLeft.getValue());
    }

    public void setLeftCoordinate(UnsignedInt pLeftCoordinate) {
        nLeft.setValue(pLeftCoordinate.toLong());
    }

    /*
     * Top most coordinate
     */
    public UnsignedInt getTopCoordinate() {
        return new UnsignedInt(nTop.getValue());
    }

    public void setTopCoordinate(UnsignedInt pTopCoordinate) {
        nTop.setValue(pTopCoordinate.toLong());
    }

    /*
     * Row width
     */
    public UnsignedShort getRowWidth() {
        // Width and the following size fields are unsigned shorts, widened to int when written
        // through the setters.
        return new UnsignedShort(nWidth.getValue());
    }

    public void setRowWidth(UnsignedShort pRowWidth) {
        nWidth.setValue(pRowWidth.toInt());
    }

    /*
     * Row height
     */
    public UnsignedShort getRowHeight() {
        return new UnsignedShort(nHeight.getValue());
    }

    public void setRowHeight(UnsignedShort pRowHeight) {
        nHeight.setValue(pRowHeight.toInt());
    }

    /*
     * Underline thickness
     */
    public UnsignedShort getUlineThickness() {
        return new UnsignedShort(nUlineThickness.getValue());
    }

    public void setUlineThickness(UnsignedShort pUlineThickness) {
        nUlineThickness.setValue(pUlineThickness.toInt());
    }

    /*
     * Underline margin
     */
    public UnsignedShort getUlineMargin() {
        return new UnsignedShort(nUlineMargin.getValue());
    }

    public void setUlineMargin(UnsignedShort pUlineMargin) {
        nUlineMargin.setValue(pUlineMargin.toInt());
    }

    /*
     * Display length
     */
    public UnsignedShort getDispLength() {
        return new UnsignedShort(nDispLength.getValue());
    }

    public void setDispLength(UnsignedShort pDispLength) {
        nDispLength.setValue(pDispLength.toInt());
    }

    /*
     * Decimals to display
     */
    public UnsignedShort getDispDecimals() {
        return new UnsignedShort(nDispDecimals.getValue());
    }

    public void setDispDecimals(UnsignedShort pDispDecimals) {
        nDispDecimals.setValue(pDispDecimals.toInt());
    }

    /*
     * Edit code character
     */
    public char getEditCode() {
        // Uses the field's char accessor rather than a numeric value.
        return cEditCode.getChar();
    }

    public void setEditCode(char pEditCode) {
        cEditCode.setChar(pEditCode);
    }

    /*
     * Scale factor
     */
    public int getScaleFactor() {
        // Signed int, returned and stored as a plain int with no wrapper, unlike the unsigned ID
        // fields.
        return nScaleFactor.getValue();
    }

    public void setScaleFactor(int pScaleFactor) {
        nScaleFactor.setValue(pScaleFactor);
    }

    /*
     * Text ID
     */
    public UnsignedInt getTextID() {
        return new UnsignedInt(idText.getValue());
    }

    public void setTextID(UnsignedInt pnTextId) {
        idText.setValue(pnTextId.toLong());
    }

    /*
     * Row text ID
     */
    public UnsignedInt getRowTextID() {
        return new UnsignedInt(idRowText.getValue());
    }

    public void setRowTextID(UnsignedInt pRowTextID) {
        idRowText.setValue(pRowTextID.toLong());
    }

    /*
     * Behavior (object) ID
     */
    public UnsignedInt getObjectID() {
        // The object ID lives in idBehaviour; getKeyInfo returns it as the second key element.
        return new UnsignedInt(idBehaviour.getValue());
    }

    public void setObjectID(UnsignedInt pObjectID) {
        idBehaviour.setValue(pObjectID.toLong());
    }

    /*
     * Logical font
     */
    public IJdeLogFont getLogFont() {
        // Returns the embedded font view itself, not a copy, and there is no setter, so font
        // changes are made through the returned object.
        return this.zLogFont;
    }

    /*
     * The point size for the text
     */
    public UnsignedShort getPointSize() {
        return new UnsignedShort(nPointSize.getValue());
    }

    public void setPointSize(UnsignedShort pPointSize) {
        nPointSize.setValue(pPointSize.toInt());
    }

    /*
     * COLORREF for text color
     */
    public UnsignedInt getRGBColorRef() {
        return new UnsignedInt(rgbColorRef.getValue());
    }

    public void setRGBColorRef(UnsignedInt pRGBColorRef) {
        rgbColorRef.setValue(pRGBColorRef.toLong());
    }

    /*
     * Justification
     */
    public JDEJustify getJustify() {
        // Same scheme as getType: the stored short is mapped through JDEJustify.getEnumFromNum.
        return JDEJustify.getEnumFromNum(nJustify.getValue());
    }

    public void setJustify(final JDEJustify jdeJustify) {
        nJustify.setValue(jdeJustify.toShort());
    }

    /*
     * Flags controlling display style
     */
    public UnsignedByte getDisplayStyle() {
        return new UnsignedByte(cDisplayStyle.getValue());
    }

    public void setDisplayStyle(UnsignedByte pDisplayStyle) {
        // The unsigned byte is handed to the field in its short form.
        cDisplayStyle.setValue(pDisplayStyle.toShort());
    }

    /*
     * Totaling type
     */
    public RDATotalType getTotalType() {
        // Totaling type follows the same short-to-enum mapping, using RDATotalType.
        return RDATotalType.getEnumFromNum(nTotType.getValue());
    }

    public void setTotalType(final RDATotalType rdaTotalType) {
        nTotType.setValue(rdaTotalType.toShort());
    }

    /*
     * Behavior (object) ID of the from row
     */
    public UnsignedInt getObjectIDFromRow() {
        // The from-row and thru-row behaviour IDs are plain unsigned ints stored at the end of the
        // structure.
        return new UnsignedInt(idBehaviourFromRow.getValue());
    }

    public void setObjectIDFromRow(UnsignedInt pObjectIDFromRow) {
        idBehaviourFromRow.setValue(pObjectIDFromRow.toLong());
    }

    /*
     * Behavior (object) ID of the thru row
     */
    public UnsignedInt getObjectIDThruRow() {
        return new UnsignedInt(idBehaviourThruRow.getValue());
    }

    public void setObjectIDThruRow(UnsignedInt pObjectIDThruRow) {
        idBehaviourThruRow.setValue(pObjectIDThruRow.toLong());
    }

}
