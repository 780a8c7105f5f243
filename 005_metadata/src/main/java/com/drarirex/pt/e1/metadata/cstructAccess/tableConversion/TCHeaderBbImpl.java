/*
 * Wraps a complete table-conversion spec record on a ByteBuffer: four record-header fields,
 * followed by the header body, which TCHdrBbImpl handles on the same buffer. Both constructors are
 * private, so myFactory is the only way to build one; it can wrap an existing buffer, copy an
 * ITCHeader into a new one, compute the size needed and create a builder. Every ITCHeader method
 * forwards to the embedded TCHdrBbImpl, so this class only adds the record header in front of the
 * body.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCHeader;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.rda.IRDABbImplFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Collection;

public class TCHeaderBbImpl extends MDObjBbImpl implements ITCHeader {
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCHeaderBbImpl.class.getName());

    /**
     * Record type this wrapper handles; the body's getRecordType returns the same value.
     */
    public static final IRDARecord.RDARecordType MY_TYPE = IRDARecord.RDARecordType.TCSPEC;

    /**
     * Wrap reads the buffer as it stands, create writes newElement into it, and the size given by
     * calcNeededBufferSizeForRDARecord covers both the record header and the body that create
     * writes.
     */
    public static final IRDABbImplFactory myFactory = new IRDABbImplFactory() {
        @Override
        public IRDARecord wrapRDARecordBbImpl(ByteBuffer aSpecDataBuffer)
                throws SerializationException {
            return new TCHeaderBbImpl(aSpecDataBuffer);
        }

        @Override
        public IRDARecord createRDARecordBbImpl(ByteBuffer aSpecDataBuffer, IRDARecord newElement)
                throws SerializationException {
            return new TCHeaderBbImpl(aSpecDataBuffer, (ITCHeader) newElement);
        }

        @Override
        public int calcNeededBufferSizeForRDARecord(IRDARecord inputElement, int startingPosition) {
            return TCHeaderBbImpl.calcNeededBufferSize((ITCHeader)inputElement, startingPosition);
        }

        @Override
        public RDARecordBuilder createMetadataBuilder(IRDARecord theRecord) {
            // The builder needs the concrete type, so passing a record that is not a
            // TCHeaderBbImpl fails this cast with a ClassCastException.
            return new TCBuilderBbImpl((TCHeaderBbImpl) theRecord);
        }
    };

    public static final long FLATTENED_STRUCTURE_FORMAT = 1L;

    /**
     * Record-header fields; they have no accessors here, and they are created before the body so
     * the body follows them in the buffer.
     */
    private SpecFieldUInt idSection;
    private SpecFieldUInt idObject;
    private SpecFieldUShort wEvent;
    private SpecFieldUInt idSeqNo;

    /**
     * Body structure that shares this record's buffer; every ITCHeader call is passed to it.
     */
    private TCHdrBbImpl mTCHdrBbImpl;

    private TCHeaderBbImpl(ByteBuffer aSpecDataByteBuffer) throws SerializationException {
        super(aSpecDataByteBuffer);
        this.setupStructureAttributes(null);
    }

    private TCHeaderBbImpl(ByteBuffer aSpecDataByteBuffer, ITCHeader newElement) throws SerializationException {
        super(aSpecDataByteBuffer);
        this.setupStructureAttributes(newElement);
    }

    @Override
    protected void alignByteBuffer() {
        alignBufferPosition(this.getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
    }

    @Override
    protected Object getFieldValue(Field declaredField) throws IllegalAccessException {
        return declaredField.get(this);
    }

    @Override
    protected void setupStructureAttributes() {
        throw new Error("Do not call this method.  Call the overloaded version instead.");
    }

    /**
     * Creates the four header fields and then the body on the same buffer; with a null newElement
     * the body reads the existing data, otherwise it copies newElement.
     */
    protected void setupStructureAttributes(ITCHeader newElement) throws SerializationException {
        ByteBuffer specBuffer = this.getSpecData();

        this.idSection = new SpecFieldUInt(specBuffer);
        this.idObject = new SpecFieldUInt(specBuffer);
        this.wEvent = new SpecFieldUShort(specBuffer);
        this.idSeqNo = new SpecFieldUInt(specBuffer);

        if(null == newElement){
            this.mTCHdrBbImpl = new TCHdrBbImpl(specBuffer);
        }else{
            this.mTCHdrBbImpl = new TCHdrBbImpl(specBuffer, newElement);
        }
    }

    /**
     * Sizes the record-header part aligned to the unsigned-int boundary, then adds the body sized
     * at the offset just after it; for example, if the header part takes 16 bytes from
     * startingPosition 0, the body is sized from offset 16.
     */
    public static int calcNeededBufferSize(ITCHeader inMetadata, int startingPosition) {
        int result = MDObjBbImpl.getNeededBufferSizeForPartOfStruct(TCHeaderBbImpl.class,
                startingPosition, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
        result += TCHdrBbImpl.calcNeededBufferSize(inMetadata, startingPosition + result);

        return result;
    }

    /**
     * This structure has no complex type fields of its own.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field complexType) {
        return null;
    }

    /**
     * The accessors below only delegate, so behaviour such as the fixed-size collections and the
     * all-zero key comes from TCHdrBbImpl.
     */
    public void setReportName(NID aNID) {
        this.mTCHdrBbImpl.setReportName(aNID);
    }

    public void setVersionName(NID aNID) {
        this.mTCHdrBbImpl.setVersionName(aNID);
    }

    @Override
    public int getNextSequence() {
        return this.mTCHdrBbImpl.getNextSequence();
    }

    @Override
    public void setNextSequence(int sequence) {
        this.mTCHdrBbImpl.setNextSequence(sequence);
    }

    @Override
    public NID getPOTemplate() {
        return this.mTCHdrBbImpl.getPOTemplate();
    }

    @Override
    public void setPOTemplate(NID aPOTemplate) {
        this.mTCHdrBbImpl.setPOTemplate(aPOTemplate);
    }

    @Override
    public ITCHeader.VersionTitle getTitle() {
        return this.mTCHdrBbImpl.getTitle();
    }

    @Override
    public void setTitle(VersionTitle aTitle) {
        this.mTCHdrBbImpl.setTitle(aTitle);
    }

    @Override
    public NID getInterconnectTemplate() {
        return this.mTCHdrBbImpl.getInterconnectTemplate();
    }

    @Override
    public void setInterconnectTemplate(NID aInterconnectTemplate) {
        this.mTCHdrBbImpl.setInterconnectTemplate(aInterconnectTemplate);
    }

    @Override
    public ITCHeader.Environment getFromEnvironment() {
        return this.mTCHdrBbImpl.getFromEnvironment();
    }

    @Override
    public void setFromEnvironment(Environment aEnvironment) {
        this.mTCHdrBbImpl.setFromEnvironment(aEnvironment);
    }

    @Override
    public ITCHeader.Environment getToEnvironment() {
        return this.mTCHdrBbImpl.getToEnvironment();
    }

    @Override
    public void setToEnvironment(Environment aEnvironment) {
        this.mTCHdrBbImpl.setToEnvironment(aEnvironment);
    }

    @Override
    public Collection getDataColumns() {
        return this.mTCHdrBbImpl.getDataColumns();
    }

    @Override
    public Collection getTableFormats() {
        return this.mTCHdrBbImpl.getTableFormats();
    }

    @Override
    public Collection getTables() {
        return this.mTCHdrBbImpl.getTables();
    }

    @Override
    public Collection getInputTables() {
        return this.mTCHdrBbImpl.getInputTables();
    }

    @Override
    public Collection getOutputTables() {
        return this.mTCHdrBbImpl.getOutputTables();
    }

    @Override
    public Collection getProperties() {
        return this.mTCHdrBbImpl.getProperties();
    }

    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return this.mTCHdrBbImpl.getRecordType();
    }

    @Override
    public IRDARecordKey getKeyInfo() {
        return this.mTCHdrBbImpl.getKeyInfo();
    }

}
