package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord.RDARecordType;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Represents the RDA spec structure: the header portion followed by the
 * RDA record it contains.
 *
 * <PRE>
 *         long LVARLEN;
 *         unsigned long idFormatNum;
 *         NID szReportName;
 *         NID szVersion;
 *         unsigned short wRDAContent;
 * </PRE>
 * <p>
 * The record following the header is wrapped or created according to the
 * record type stored in wRDAContent.
 */
public class RDASpecBbImpl extends MDObjBbImpl implements IRDA
{

    /**
     * Entry points used to wrap an existing spec buffer or to build a new spec through a
     * ByteBufferAccess.
     */
    public static final IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory() {

        public IMetaDataObject createMetadataObject(ByteBuffer byteBuffer)
        {
            return new RDASpecBbImpl(byteBuffer);
        }

        public Builder createMetadataBuilder(ByteBufferAccess byteBufferAccess)
        {
            return new RDASpecBuilderBbImpl(byteBufferAccess) ;
        }
    };

    private final static E1Logger sE1Logger = JdeLog.getE1Logger(RDASpecBbImpl.class.getName());

    /** variable size of the structure. */
    private SpecFieldLVARLEN lVarLen = null;

    /** format number. */
    private SpecFieldUInt idFormatNum = null;

    /** RDA report name. */
    private SpecFieldNID reportName = null;

    /** RDA Version. */
    private SpecFieldNID version = null;

    /** wRDAContent, the type of the record under this spec. */
    private SpecFieldUShort recordType = null;

    /** RDARecord under this spec. */
    private IRDARecord mRecord = null;

    /**
     * Wraps the rda spec structure around an existing buffer.
     *
     * @param byteBuffer
     *            ByteBuffer containing data for the spec (including variable
     *            part portions).
     */
    public RDASpecBbImpl(ByteBuffer byteBuffer)
    {
        super(byteBuffer);
        // Wrapping reads the record type from the header and wraps the record that follows it.
        setupStructureAttributes();
    }

    /**
     * Creates a rda spec object from the rda object passed in.  The
     * size of the byte buffer will be set to exactly the size needed to
     * represent the structure.
     *
     * @param dataAccess ByteBufferAccess used to hold the data
     * @param rdaBuilder object from which to create the RDA structure.
     */
    public RDASpecBbImpl(ByteBufferAccess dataAccess, IRDA rdaBuilder)
    {
        // get a byte buffer of exactly the needed size.
        super(dataAccess.getByteBuffer(calcNeededBufferSize(rdaBuilder)));

        // The buffer is cleared before any field is written, so fields the new record never sets
        // do not keep earlier content.
        clearBuffer();
        setupStructureAttributes(rdaBuilder);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDASpecBbImpl(ByteBufferAccess dataAccess) is called", null, null, null);
        }
    }

    public NID getReportName()
    {
        // This returns a fresh NID built from the stored text, not the field's own object.
        return NID.createNIDNoThrow(this.reportName.getNID().toString());
    }

    public void setReportName(NID reportName)
    {
        this.reportName.setNID(reportName);
    }

    public NID getVersionName()
    {
        return NID.createNIDNoThrow(this.version.getNID().toString());
    }

    public void setVersionName(NID version)
    {
        this.version.setNID(version);
    }

    public IRDARecord getRDARecord()
    {
        return this.mRecord;
    }

    public void setRDARecord(IRDARecord mRecord)
    {
        this.mRecord = mRecord;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDA#getSpecType()
     */
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.RDASPEC;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDA#getID()
     */
    public String getID()
    {
        // The ID is derived by TypeUtils from this object rather than from a stored field.
        return TypeUtils.getObjectID(this);
    }

    public void setFormatNum(long val)
    {
        this.idFormatNum.setValue(val);
    }

    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
    {
        return null;
    }

    protected void setupStructureAttributes()
    {
        setupStructureAttributes(null);
    }

    /**
     * Sets up this spec's structure attributes and its record; wraps the existing
     * record when rda is null, otherwise creates the record from rda.
     */
    private void setupStructureAttributes(IRDA rda)
    {
        // set up all the individual fields.
        ByteBuffer specData = getSpecData();
        // These are created in the order of the layout in the class comment: LVARLEN, idFormatNum,
        // szReportName, szVersion, wRDAContent. The record starts where this header ends.
        this.lVarLen = new SpecFieldLVARLEN(specData);
        this.idFormatNum = new SpecFieldUInt(specData);
        this.reportName = new SpecFieldNID(specData);
        this.version = new SpecFieldNID(specData);
        this.recordType = new SpecFieldUShort(specData);

        // A null rda means wrap: the stored wRDAContent value chooses which record class reads the
        // bytes after the header.
        if (null == rda) {
            try {
                this.mRecord = RDARecordBbFactory.wrapRDARecordBbImpl(specData,
                    RDARecordType.getEnumFromNum((short) this.recordType.getValue()));
            }
            catch (SerializationException e) {
                throw new Error("Need to implement handler for bad RDA record.", e);
            }
        }
        else {
            try {
                mRecord = RDARecordBbFactory.createRDARecordBbImpl(specData, rda.getRDARecord());
                // The type is written after the record is created from the source. The length
                // below is taken from the buffer limit, so it is only right when the buffer is
                // exactly the needed size, as the creating constructor arranges.
                this.recordType.setValue(rda.getRDARecord().getRecordType().toInt());
                // set the overall structure size.  end of variable length portion to be end of buffer.
                lVarLen.setValue(specData.limit());
            }
            catch (SerializationException e) {
                throw new Error("Need to implement handler for bad RDA record.", e);
            }
        }


    }

    /**
     * Returns the number of bytes needed to hold the entire spec described by zmo,
     * including the record underlying the spec.
     *
     * @param zmo metadata object used to determine byte sizes of underlying spec (ex criteria string, column info)
     * @return Number of int bytes needed to represent entire run time rda object's spec's structure and additional info.
     */
    public static int calcNeededBufferSize(IRDA zmo)
    {
        // The header offset is not needed because the spec starts at offset 0. The header size is
        // then passed as the record's start offset; for example, a 40-byte header means the record
        // is sized from offset 40.
        int neededBufferSize = MDObjBbImpl.getNeededBufferSize(RDASpecBbImpl.class);
        // calc the remaining buffer size needed for the record underlying the spec
        neededBufferSize += RDARecordBbFactory.calcNeededBufferSizeForRDARecord(zmo.getRDARecord(), neededBufferSize);
        return neededBufferSize;
    }

}
