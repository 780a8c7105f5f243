/*
 * Gives read and write access to the body of a system level business function record held in a
 * ByteBuffer. It either wraps bytes already there or lays out a new body sized from a source
 * record. The fixed fields and the parameter objects come first, and a literal area with the
 * summary text and each parameter's literal data follows them. The text is found through a stored
 * offset counted from the body's start. calcNeededBufferSize follows the same order the
 * constructor writes in, so the two must change together.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRSystemLevelBSFN;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBufferInfo;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DataStructObjectBbFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

/**
 * The body of a system level business function call: function type, number of parameters and
 * offset of the summary text, then one object per parameter; the text and the parameters'
 * literal data follow.
 */
public class GBRSystemLevelBSFNBbImpl extends GBRRecordBodyBbImpl implements IGBRSystemLevelBSFN
{
    /**
     * Lets the generic record code create, wrap, size and build this body type without naming the
     * class; create copies a source record, while wrap reads bytes already present.
     */
    public static final IByteBufferGBRRecordFactory MY_FACTORY = new IByteBufferGBRRecordFactory()
    {
        public IGBRRecord createGBRRecordBbImpl(ByteBuffer aBuffer, IGBRRecord aRecord) throws SerializationException
        {
            return new GBRSystemLevelBSFNBbImpl(aBuffer, (IGBRSystemLevelBSFN) aRecord);
        }

        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer aBuffer) throws SerializationException
        {
            return new GBRSystemLevelBSFNBbImpl(aBuffer, null);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord aRecord, int aStartPos)
        {
            return calcNeededBufferSize((IGBRSystemLevelBSFN) aRecord, aStartPos);
        }

        public GBRRecordBuilder createMetadataBuilder(IGBRRecord aTarget)
        {
            return new GBRSystemLevelBSFNBuilderBbImpl((IGBRSystemLevelBSFN) aTarget);
        }
    };

    /**
     * The same literal context is used when wrapping and when creating, so parameters written here
     * are read back the same way.
     */
    private static final LiteralContext LIT_CONTEXT = LiteralContext.LIT_OFFSET_FROM_LIT;

    private SpecFieldShort nFunctionType;
    private SpecFieldUShort nParamCount;
    private SpecFieldUInt ulTextOffset;
    private JdeNativeAlignmentMember nativeAlignMember;
    private DataStructObject[] zParams;
    private SpecFieldString szSummaryText;

    /** Wraps the body at the buffer's position (<tt>aSource</tt> null), or lays out one like it. */
    public GBRSystemLevelBSFNBbImpl(ByteBuffer aBuffer, IGBRSystemLevelBSFN aSource) throws SerializationException
    {
        super(aBuffer);
        // The fields are created one after another on the shared buffer, so the order of these
        // constructors is the binary layout of the body.
        ByteBuffer bb = getSpecData();
        // Taken before the fields move the buffer on, because the text offset is stored relative
        // to this position.
        int start = getByteBufferStartPos();
        nFunctionType = new SpecFieldShort(bb);
        nParamCount = new SpecFieldUShort(bb);
        ulTextOffset = new SpecFieldUInt(bb);
        nativeAlignMember = new JdeNativeAlignmentMember(bb);
        DataStructObjectBbFactory dsos = DataStructObjectBbFactory.getInstance();
        if (aSource == null)
        {
            // Reading: the stored count decides how many parameter objects are wrapped after the
            // fixed fields.
            zParams = new DataStructObject[nParamCount.getValue()];
            for (int i = 0; i < zParams.length; i++)
            {
                zParams[i] = dsos.wrapDataStructObjectBbImpl(bb, LIT_CONTEXT);
            }
            // The text is read through a duplicate placed at start plus the stored offset, so bb
            // stays where the parameter objects end.
            ByteBuffer text = ByteBuffUtilities.DuplicateBuffer(bb);
            text.position(start + (int) ulTextOffset.getValue());
            szSummaryText = new SpecFieldNullTermString(text);
        }
        else
        {
            // Creating: the parameter objects go into bb, while their literal data and the text go
            // to a second cursor that starts just past the padded header.
            zParams = new DataStructObject[aSource.getParameters().size()];
            ByteBuffer literal = ByteBuffUtilities.DuplicateBuffer(bb);
            literal.position(start + headerSize(zParams.length, start));
            String text = aSource.getSummaryText();
            // The text is written first in the literal area, so a null text gives a zero-length
            // field at the literal start.
            szSummaryText = new SpecFieldString.SpecFieldStringEx(text == null ? 0 : text.length(), literal);
            // The offset stored is the text's position minus the body start, which is the same
            // value the reading branch adds back to start.
            ulTextOffset.setValue(((ByteBufferInfo) szSummaryText).getByteBufferStartPos() - start);
            Iterator it = aSource.getParameters().iterator();
            for (int i = 0; i < zParams.length; i++)
            {
                DataStructObject p = (DataStructObject) it.next();
                // Each source parameter is copied in order: its object is written to bb and its
                // literal data to literal, which moves forward with each one.
                zParams[i] = dsos.createDSOBbImpl(p.getDSOType(), p, bb, literal, LIT_CONTEXT);
            }
            // Written after the loop, so the count always matches the number of objects laid out.
            nParamCount.setValue(zParams.length);
            // Moves bb past all literal data, so whatever follows this body starts after it.
            bb.position(literal.position());
        }
        szSummaryText.enableIllegalXMLCharacterScrubber();
        dumpFieldValues();
    }

    /** The fixed part and the objects, padded to 8 bytes. */
    private static int headerSize(int aCount, int aStartPos)
    {
        // An empty field list is passed; szSummaryText reports size 0 through getUnknownFieldSize,
        // so only the fixed fields are counted here.
        int size = GBRInterconnectUtility.calcNeededBufferSizeForHeader(GBRSystemLevelBSFNBbImpl.class, Collections.emptyList(), aStartPos);
        // dso[0] is the size of one parameter object and dso[1] is its alignment; the objects are
        // aligned at the offset where the fixed fields end.
        int[] dso = DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ();
        size += calcAlignedSize(aStartPos + size, dso[0] * aCount, dso[1]);
        // The padding to an 8-byte boundary matches where the constructor starts the literal
        // cursor.
        return size + calcAlignedSize(aStartPos + size, 0, 8);
    }

    public static int calcNeededBufferSize(IGBRSystemLevelBSFN aSource, int aStartPos)
    {
        // Adds the padded header, then the text, then each parameter's literal body, each aligned
        // at the running offset, so the total depends on aStartPos.
        int size = headerSize(aSource.getParameters().size(), aStartPos);
        String text = aSource.getSummaryText();
        size += calcAlignedSize(aStartPos + size, SpecFieldString.getNumBytes(text == null ? 0 : text.length()),
            SpecFieldString.BYTE_ALIGNMENT_SIZE);
        for (Object p : aSource.getParameters())
        {
            // Parameters are sized after the text because the constructor writes the text first in
            // the literal area.
            size += DataStructObjectBbFactory.getInstance().calcNeededBodyBufferSizeForDSOBJ((DataStructObject) p, aStartPos + size);
        }
        return size;
    }

    /**
     * Asked only for fields whose size the generic sizing cannot find. The summary text lives in
     * the literal area and adds nothing to the fixed part. Any other field name ends in an
     * AssertionError, so a new field of such a type has to be added here.
     */
    public static int getUnknownFieldSize(Field aField)
    {
        if ("szSummaryText".equals(aField.getName()))
        {
            return 0;
        }
        throw new AssertionError(aField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    /**
     * No field of this body is a nested structure, so there are no sizes to report.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        return null;
    }

    public short getFunctionType()
    {
        return nFunctionType.getValue();
    }

    public void setFunctionType(short aType)
    {
        nFunctionType.setValue(aType);
    }

    public String getSummaryText()
    {
        return szSummaryText.toString();
    }

    public void setSummaryText(String aText)
    {
        szSummaryText.setString(aText);
    }

    public java.util.Collection getParameters()
    {
        // A fixed-size list backed by the array, so parameters cannot be added or removed through
        // it.
        return Arrays.asList(zParams);
    }

    public GBRRecordType getRecordType()
    {
        return GBRRecordType.SystemLevelBSFN;
    }
}
