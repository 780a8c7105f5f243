/*
 * Maps a business function call body onto its buffer, either reading one in place or writing one
 * from a source. Both paths create the fixed fields in declaration order on the body's spec data.
 * Reading then wraps as many event rule parameters as the stored count says. Writing puts each
 * parameter's header in sequence and its literal data in a separate area after all headers, which
 * bodyStart locates. calcNeededBufferSize sizes the same layout, and myFactory exposes the
 * constructors and that size calculation to the record factory.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRBF;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * The body of a business function call: the number of parameters, function and template names
 * and flags, then one event rule parameter per parameter and their literal data.
 */
public class GBRBFBbImpl extends GBRRecordBodyBbImpl implements IGBRBF
{
    /**
     * Casts the record to IGBRBF for creating, sizing and building, so it serves only business
     * function call records. Wrapping passes a null source, which selects the constructor's read
     * path.
     */
    public static final IByteBufferGBRRecordFactory myFactory = new IByteBufferGBRRecordFactory()
    {
        public IGBRRecord createGBRRecordBbImpl(ByteBuffer aBuffer, IGBRRecord aRecord) throws SerializationException
        {
            return new GBRBFBbImpl(aBuffer, (IGBRBF) aRecord);
        }

        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer aBuffer) throws SerializationException
        {
            return new GBRBFBbImpl(aBuffer, null);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord aRecord, int aStartPos)
        {
            return calcNeededBufferSize((IGBRBF) aRecord, aStartPos);
        }

        public GBRRecordBuilder createMetadataBuilder(IGBRRecord aTarget)
        {
            return new GBRBFBuilderBbImpl((IGBRBF) aTarget);
        }
    };

    /**
     * Characters of the function name; getUnknownFieldSize turns this into the field's byte count
     * when the layout is sized.
     */
    private static final int FUNCTION_NAME_LENGTH = 32;

    /**
     * Both paths give every parameter this same literal context, so a body that was written reads
     * back the same way.
     */
    private static final LiteralContext LIT_CONTEXT = LiteralContext.LIT_OFFSET_FROM_LIT;

    private SpecFieldUShort iParamCount;
    private SpecFieldString szFunctionName;
    private SpecFieldNID szTmplName;
    private SpecFieldUInt dwFlags;
    private JdeNativeAlignmentMember nativeAlignMember;
    /**
     * One wrapper per parameter, in buffer order. Its length is the stored count when wrapping and
     * the source's parameter count when writing.
     */
    private ERParamBbImpl[] zParams;

    /** Wraps the body at the buffer's position (<tt>aSource</tt> null), or lays out one like it. */
    public GBRBFBbImpl(ByteBuffer aBuffer, IGBRBF aSource) throws SerializationException
    {
        super(aBuffer);
        // Each field is created on this view in turn, so the declaration order below is the binary
        // order of the fixed part, ending with the alignment member.
        ByteBuffer bb = getSpecData();
        iParamCount = new SpecFieldUShort(bb);
        szFunctionName = new SpecFieldString(FUNCTION_NAME_LENGTH, bb);
        szTmplName = new SpecFieldNID(bb);
        dwFlags = new SpecFieldUInt(bb);
        nativeAlignMember = new JdeNativeAlignmentMember(bb);
        if (aSource == null)
        {
            // Read path: the count already in the buffer decides how many parameter headers are
            // read. A count of zero gives an empty array and reads no parameter bytes.
            zParams = new ERParamBbImpl[iParamCount.getValue()];
            for (int i = 0; i < zParams.length; i++)
            {
                zParams[i] = new ERParamBbImpl(bb, LIT_CONTEXT);
            }
        }
        else
        {
            Collection params = aSource.getParams();
            // A separate view, so the literal data can advance on its own while bb keeps walking
            // the parameter headers.
            ByteBuffer literal = ByteBuffUtilities.DuplicateBuffer(bb);
            // Places the literal view at the absolute offset where the fixed part and all
            // parameter headers end, on the 8-byte boundary. That is the same offset from which
            // calcNeededBufferSize starts counting body bytes.
            literal.position(bodyStart(GBRBFBbImpl.class, params, getByteBufferStartPos()));
            zParams = new ERParamBbImpl[params.size()];
            Iterator it = params.iterator();
            for (int i = 0; i < zParams.length; i++)
            {
                // Each parameter writes its header at bb and its literal data at literal, moving
                // both views forward. Every element of the source collection is cast to IERParam.
                zParams[i] = new ERParamBbImpl(bb, LIT_CONTEXT, literal, (IERParam) it.next());
            }
            // The stored count comes from the parameters actually written, not from any count the
            // source carries.
            iParamCount.setValue(zParams.length);
            // Leaves the body's view at the end of the literal data, so its position marks the end
            // of everything written for this body rather than the end of the headers.
            bb.position(literal.position());
        }
        dumpFieldValues();
    }

    public static int calcNeededBufferSize(IGBRBF aSource, int aStartPos)
    {
        // Header bytes first; body sizing then starts at the absolute offset after them, because
        // the alignment of literal data depends on position. Null is passed for the version
        // object, which this body does not have.
        int size = GBRInterconnectUtility.calcNeededBufferSizeForHeader(GBRBFBbImpl.class, aSource.getParams(), aStartPos);
        return size + GBRInterconnectUtility.calcNeededBufferSizeForBody(aSource.getParams(), null, aStartPos + size);
    }

    /**
     * Supplies the byte count of the fixed-length name string from its 32-character length. Any
     * other field asked about fails with AssertionError.
     */
    public static int getUnknownFieldSize(Field aField)
    {
        if ("szFunctionName".equals(aField.getName()))
        {
            return SpecFieldString.getNumBytes(FUNCTION_NAME_LENGTH);
        }
        throw new AssertionError(aField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    /**
     * No field of this body is an embedded structure with its own size and alignment, so every
     * field answers null.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        return null;
    }

    public FunctionName getFunctionName()
    {
        return new FunctionName(szFunctionName.toString());
    }

    public void setFunctionName(FunctionName aName)
    {
        // A null name is handed on to the string field as null rather than rejected here.
        szFunctionName.setString(aName == null ? null : aName.toString());
    }

    public NID getTmplName()
    {
        return NID.createNIDNoThrow(szTmplName.toString());
    }

    public void setTmplName(NID aName)
    {
        szTmplName.setNID(aName);
    }

    public UnsignedInt getFlags()
    {
        return new UnsignedInt(dwFlags.getValue());
    }

    public void setFlags(UnsignedInt aFlags)
    {
        // A null argument throws NullPointerException; the value is stored through toLong.
        dwFlags.setValue(aFlags.toLong());
    }

    public Collection getParams()
    {
        // A fixed-size list backed by the parameter array: set writes through to it, while add and
        // remove throw UnsupportedOperationException.
        return Arrays.asList(zParams);
    }

    public GBRRecordType getRecordType()
    {
        return GBRRecordType.GBRBF;
    }
}
