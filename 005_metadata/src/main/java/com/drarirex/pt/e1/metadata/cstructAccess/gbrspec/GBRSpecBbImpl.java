/*
 * Reads and writes the whole event rule spec of one event as a sequence of GBR records. Reading
 * walks the records by header: the header's type selects a body factory through
 * GBRRecordBbFactory, and its length gives the next record's start. Writing first sizes everything
 * with calcNeededBufferSize and obtains a buffer of that size. It then writes each header and body
 * in turn and fills in lengths, sequence numbers and keys. In both directions attach links each
 * body to its header, which is where the disabled flag is stored.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;

/**
 * The event rules of one event: the record length, event spec key and number of records, then
 * each record as its header (GBRRecordBbImpl) and body.
 */
public class GBRSpecBbImpl extends MDObjBbImpl implements IGBR
{
    /**
     * Reading wraps a spec already in a buffer; building goes through GBRSpecBuilderBbImpl with
     * the given buffer access.
     */
    public static final IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(ByteBuffer aByteBuffer)
        {
            return new GBRSpecBbImpl(aByteBuffer);
        }

        public Builder createMetadataBuilder(ByteBufferAccess aByteBufferAccess)
        {
            return new GBRSpecBuilderBbImpl(aByteBufferAccess);
        }
    };

    private static final int EVENT_SPEC_KEY_LENGTH = 80;

    private SpecFieldLVARLEN mLVarLen;
    private SpecFieldString mSzEventSpecKey;
    private SpecFieldUInt mNumRecords;
    private JdeNativeAlignmentMember mNativeAlignMember;
    /**
     * Holds record bodies or BadGBRRecordHolder placeholders, never headers; a header is reached
     * only through its body's delegate.
     */
    private IGBRRecord[] mRecords;

    /** Wraps the spec at the buffer's position. */
    public GBRSpecBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        // The fixed part must be set up first, because the record count comes from it.
        setupStructureAttributes();
        ByteBuffer bb = getSpecData();
        // The stored unsigned count is cast to int for the array length.
        mRecords = new IGBRRecord[(int) mNumRecords.getValue()];
        for (int i = 0; i < mRecords.length; i++)
        {
            // The header is read at the current position, and the body is wrapped right after it.
            GBRRecordBbImpl header = new GBRRecordBbImpl(bb);
            try
            {
                mRecords[i] = GBRRecordBbFactory.wrapGBRRecordBbImpl(bb, header.getRecordType());
            }
            catch (SerializationException e)
            {
                // A body that fails to deserialize is replaced by a placeholder that keeps the
                // header's type and disabled flag, so one bad record does not stop the rest from
                // loading.
                mRecords[i] = new BadGBRRecordHolder(header.getRecordType(), header.isDisabled());
            }
            // Bodies that do not implement IGBRRecordBbInfo are left unlinked.
            attach(mRecords[i], header);
            // Jumps by the stored length from the header's start rather than by how far the body
            // read, so a placeholder still lands on the next record. For example, a header at 120
            // with length 248 puts the next record at 368.
            bb.position(header.getByteBufferStartPos() + header.getLVarLen());
        }
    }

    /** Writes a new spec holding records like those of <tt>aSource</tt>. */
    public GBRSpecBbImpl(ByteBufferAccess anAccess, IGBR aSource)
    {
        // The buffer is sized from the source in advance, so calcNeededBufferSize must follow
        // exactly the layout the steps below write.
        super(anAccess.getByteBuffer(calcNeededBufferSize(aSource)));
        // Clears the whole buffer once, which is why each header is built with aClear false.
        clearBuffer();
        setupStructureAttributes();
        ByteBuffer bb = getSpecData();
        IGBRRecord[] source = aSource.getGBRRecordsAsArray();
        mRecords = new IGBRRecord[source.length];
        for (int i = 0; i < source.length; i++)
        {
            // Only the type is written now. The other header fields depend on the body and are
            // filled in after it is written.
            GBRRecordBbImpl header = new GBRRecordBbImpl(bb, source[i].getRecordType(), false);
            try
            {
                mRecords[i] = GBRRecordBbFactory.createGBRRecordBbImpl(bb, source[i]);
            }
            catch (SerializationException e)
            {
                // Writing has no placeholder fallback: a record that cannot be written aborts the
                // whole spec, and the message carries its 1-based number.
                throw new IllegalArgumentException("Record " + (i + 1) + " of type " + source[i].getRecordType() + " cannot be written.", e);
            }
            // The length runs from the header's start to where the body left the view, covering
            // header and body; reading adds this value to skip to the next record.
            header.setLVarLen(bb.position() - header.getByteBufferStartPos());
            // Sequence numbers are 1-based and follow array order.
            header.setSequenceNumber(i + 1);
            // Every record gets the spec's own event spec key.
            header.setBinaryEventSpecKey(aSource.getEventSpecKey());
            attach(mRecords[i], header);
            // Must come after attach. A body built on GBRRecordBodyBbImpl forwards setDisabled to
            // its header, and before attach the flag would go to NO_OP_IMPL and be lost.
            mRecords[i].setDisabled(source[i].isDisabled());
        }
        // The count is the number of records written, taken from the source array.
        mNumRecords.setValue(source.length);
        setEventSpecKey(aSource.getEventSpecKey());
        // Records the spec length as the limit of its spec data view.
        mLVarLen.setValue(getSpecData().limit());
    }

    private static void attach(IGBRRecord aBody, GBRRecordBbImpl aHeader)
    {
        if (aBody instanceof IGBRRecordBbInfo)
        {
            ((IGBRRecordBbInfo) aBody).setIGBRRecordDelegate(aHeader);
        }
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        // Fields are created in this order on the spec data, so the order is the binary layout of
        // the spec's fixed part.
        mLVarLen = new SpecFieldLVARLEN(bb);
        mSzEventSpecKey = new SpecFieldString(EVENT_SPEC_KEY_LENGTH, bb);
        mNumRecords = new SpecFieldUInt(bb);
        mNativeAlignMember = new JdeNativeAlignmentMember(bb);
    }

    /** The bytes a spec with the records of <tt>aSource</tt> takes. */
    public static int calcNeededBufferSize(IGBR aSource)
    {
        // After the fixed part, each record's header and then its body are sized at the running
        // offset, because padding depends on absolute position.
        int size = getNeededBufferSize(GBRSpecBbImpl.class);
        for (IGBRRecord rec : aSource.getGBRRecordsAsArray())
        {
            size += getNeededBufferSize(GBRRecordBbImpl.class, size);
            size += GBRRecordBbFactory.calcNeededBufferSizeForGBRRecord(rec, size);
        }
        return size;
    }

    public static int getUnknownFieldSize(Field aField)
    {
        // Supplies the byte count of the 80-character event spec key string; any other field name
        // fails with AssertionError.
        if ("mSzEventSpecKey".equals(aField.getName()))
        {
            return SpecFieldString.getNumBytes(EVENT_SPEC_KEY_LENGTH);
        }
        throw new AssertionError(aField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        return null;
    }

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public EventSpecKey getEventSpecKey()
    {
        return new EventSpecKey(mSzEventSpecKey.toString());
    }

    public void setEventSpecKey(EventSpecKey aKey)
    {
        mSzEventSpecKey.setString(aKey == null ? null : aKey.toString());
    }

    public Collection getGBRRecords()
    {
        // A fixed-size list backed by the record array, so set writes through to it.
        // getGBRRecordsAsArray returns a copy instead.
        return Arrays.asList(mRecords);
    }

    public IGBRRecord[] getGBRRecordsAsArray()
    {
        return mRecords.clone();
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.GBRSPEC;
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }
}
