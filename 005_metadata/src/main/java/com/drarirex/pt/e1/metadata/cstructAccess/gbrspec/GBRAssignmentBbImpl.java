/*
 * Reads or lays out the body of a GBR assignment record in a native buffer. Wrapping reads the
 * fixed header in order and then follows the stored offset to a null-terminated text. Creating
 * reserves the text first in the area after the header and stores its offset.
 * DataStructObjectBbFactory then writes both DSOBJs into the header, with their literal data
 * appended behind the text. calcNeededBufferSize must add the same parts in the same order, so
 * that the computed size matches what the constructor writes.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRAssignment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBufferInfo;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DataStructObjectBbFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * The body of an assignment: result data type, offset of its text, destination and source
 * objects; the text and the objects' literal data follow.
 */
public class GBRAssignmentBbImpl extends GBRRecordBodyBbImpl implements IGBRAssignment
{
    /**
     * A null source selects the reading branch of the constructor, and a record selects the layout
     * branch.
     */
    public static final IByteBufferGBRRecordFactory myFactory = new IByteBufferGBRRecordFactory()
    {
        public IGBRRecord createGBRRecordBbImpl(ByteBuffer aBuffer, IGBRRecord aRecord) throws SerializationException
        {
            return new GBRAssignmentBbImpl(aBuffer, (IGBRAssignment) aRecord);
        }

        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer aBuffer) throws SerializationException
        {
            return new GBRAssignmentBbImpl(aBuffer, null);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord aRecord, int aStartPos)
        {
            return calcNeededBufferSize((IGBRAssignment) aRecord, aStartPos);
        }

        public GBRRecordBuilder createMetadataBuilder(IGBRRecord aTarget)
        {
            return new GBRAssignmentBuilderBbImpl((IGBRAssignment) aTarget);
        }
    };

    /**
     * Both objects are read and written with the same context, so offsets stored on creation
     * resolve the same way on wrapping.
     */
    private static final LiteralContext LIT_CONTEXT = LiteralContext.LIT_OFFSET_FROM_LIT;

    private SpecFieldUInt idEVDT;
    private SpecFieldUInt ulTextOffset;
    /**
     * Each object lives over its own fixed-size DSOBJ slot in the header.
     */
    private DataStructObject zDestination;
    private DataStructObject zSource;
    /**
     * Takes the header slot after the two objects in both branches, so the header layout is the
     * same whether wrapped or created.
     */
    private JdeNativeAlignmentMember nativeAlignMember;
    private SpecFieldString szText;

    /** Wraps the body at the buffer's position (<tt>aSource</tt> null), or lays out one like it. */
    public GBRAssignmentBbImpl(ByteBuffer aBuffer, IGBRAssignment aSource) throws SerializationException
    {
        super(aBuffer);
        ByteBuffer bb = getSpecData();
        // Start of the record body; the text offset is measured from here.
        int start = getByteBufferStartPos();
        idEVDT = new SpecFieldUInt(bb);
        ulTextOffset = new SpecFieldUInt(bb);
        DataStructObjectBbFactory dsos = DataStructObjectBbFactory.getInstance();
        if (aSource == null)
        {
            // Each wrap aligns bb and moves it past one fixed-size DSOBJ, destination first, then
            // source.
            zDestination = dsos.wrapDataStructObjectBbImpl(bb, LIT_CONTEXT);
            zSource = dsos.wrapDataStructObjectBbImpl(bb, LIT_CONTEXT);
            nativeAlignMember = new JdeNativeAlignmentMember(bb);
            ByteBuffer text = ByteBuffUtilities.DuplicateBuffer(bb);
            // The offset is relative to the body start: with a start of 100 and an offset of 48,
            // the text is read from 148.
            text.position(start + (int) ulTextOffset.getValue());
            szText = new SpecFieldNullTermString(text);
        }
        else
        {
            ByteBuffer literal = ByteBuffUtilities.DuplicateBuffer(bb);
            // The body data begins right after the fixed header, which is computed from this
            // class's fields with no extra entries.
            literal.position(bodyStart(GBRAssignmentBbImpl.class, Collections.emptyList(), start));
            String text = aSource.getTextString();
            // Reserves room for the text's length at the literal position, with 0 for a null text.
            szText = new SpecFieldString.SpecFieldStringEx(text == null ? 0 : text.length(), literal);
            // Stored relative to start, matching how the wrapping branch reads it back.
            ulTextOffset.setValue(((ByteBufferInfo) szText).getByteBufferStartPos() - start);
            // The DSOBJ goes into the header slot and its variable data goes into literal after
            // the text; destination is written before source, which is the order
            // calcNeededBufferSize follows.
            zDestination = dsos.createDSOBbImpl(aSource.getDestinationObject().getDSOType(), aSource.getDestinationObject(), bb, literal,
                LIT_CONTEXT);
            zSource = dsos.createDSOBbImpl(aSource.getSourceObject().getDSOType(), aSource.getSourceObject(), bb, literal, LIT_CONTEXT);
            nativeAlignMember = new JdeNativeAlignmentMember(bb);
            // Moves bb to the end of the body data, so the caller sees the whole record as
            // consumed.
            bb.position(literal.position());
        }
        // Enabled in both branches, for wrapped and created text alike.
        szText.enableIllegalXMLCharacterScrubber();
        dumpFieldValues();
    }

    public static int calcNeededBufferSize(IGBRAssignment aSource, int aStartPos)
    {
        int size = GBRInterconnectUtility.calcNeededBufferSizeForHeader(GBRAssignmentBbImpl.class, Collections.emptyList(), aStartPos);
        String text = aSource.getTextString();
        // The text is aligned from its actual position, aStartPos plus the header size.
        size += calcAlignedSize(aStartPos + size, SpecFieldString.getNumBytes(text == null ? 0 : text.length()),
            SpecFieldString.BYTE_ALIGNMENT_SIZE);
        DataStructObjectBbFactory dsos = DataStructObjectBbFactory.getInstance();
        // Each object is measured from where the previous part ended, destination before source.
        size += dsos.calcNeededBodyBufferSizeForDSOBJ(aSource.getDestinationObject(), aStartPos + size);
        return size + dsos.calcNeededBodyBufferSizeForDSOBJ(aSource.getSourceObject(), aStartPos + size);
    }

    public static int getUnknownFieldSize(Field aField)
    {
        if ("szText".equals(aField.getName()))
        {
            // The text lives in the body, so it adds nothing to the header.
            return 0;
        }
        // Any other field the layout code cannot size fails at once; a new field of such a type
        // needs an entry here.
        throw new AssertionError(aField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        // DSOBJ fields take the full fixed DSOBJ size and alignment; any other field gets the
        // default handling.
        return aField.getType() == DataStructObject.class ? DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ() : null;
    }

    public JdeEVDT getEVDTType()
    {
        // The cast keeps only the low 16 bits, so a stored 65537 is looked up as 1.
        return JdeEVDT.getEnumFromNum((short) idEVDT.getValue());
    }

    public void setEVDTType(JdeEVDT aType)
    {
        idEVDT.setValue(aType.toInt());
    }

    public String getTextString()
    {
        return szText.toString();
    }

    public void setTextString(String aText)
    {
        szText.setString(aText);
    }

    public DataStructObject getDestinationObject()
    {
        return zDestination;
    }

    public void setDestinationObject(DataStructObject anObject)
    {
        // Replaces only the reference held here; the DSOBJ bytes in the buffer are not rewritten.
        zDestination = anObject;
    }

    public DataStructObject getSourceObject()
    {
        return zSource;
    }

    public void setSourceObject(DataStructObject anObject)
    {
        zSource = anObject;
    }

    public GBRRecordType getRecordType()
    {
        return GBRRecordType.GBRASSIGN;
    }
}
