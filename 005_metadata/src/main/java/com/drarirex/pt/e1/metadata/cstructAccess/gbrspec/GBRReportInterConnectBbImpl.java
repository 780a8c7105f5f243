/*
 * Maps a report interconnect body onto its buffer, either reading it in place or writing it from a
 * source. The fixed fields are created in declaration order, and the version object, flags and
 * parameter headers follow. When writing, GBRInterconnectUtility.getLiteralDataBuffer provides a
 * second view that receives the literal data of the version object and of the parameters.
 * calcNeededBufferSize sizes that layout, and the two static field-size methods give the
 * description's byte count and the version object's size and alignment.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DataStructObjectBbFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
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
 * The body of a report interconnect, laid out as the form interconnect is: the fixed part with
 * the version object, then one event rule parameter per parameter, then their literal data.
 */
public class GBRReportInterConnectBbImpl extends GBRRecordBodyBbImpl implements IGBRReportInterConnect
{
    /**
     * Casts records to IGBRReportInterConnect, so it serves only that type. Wrapping passes a null
     * source, which selects the constructor's read path.
     */
    public static final IByteBufferGBRRecordFactory myFactory = new IByteBufferGBRRecordFactory()
    {
        public IGBRRecord createGBRRecordBbImpl(ByteBuffer aBuffer, IGBRRecord aRecord) throws SerializationException
        {
            return new GBRReportInterConnectBbImpl(aBuffer, (IGBRReportInterConnect) aRecord);
        }

        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer aBuffer) throws SerializationException
        {
            return new GBRReportInterConnectBbImpl(aBuffer, null);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord aRecord, int aStartPos)
        {
            return calcNeededBufferSize((IGBRReportInterConnect) aRecord, aStartPos);
        }

        public GBRRecordBuilder createMetadataBuilder(IGBRRecord aTarget)
        {
            return new GBRRIBuilderBbImpl((IGBRReportInterConnect) aTarget);
        }
    };

    /**
     * Characters of the version description; getUnknownFieldSize turns this into the field's byte
     * count.
     */
    private static final int MAXLEN_PARAMDESC = 40;

    /**
     * The same literal context is used for the version object and every parameter, on both reading
     * and writing.
     */
    private static final LiteralContext LIT_CONTEXT = LiteralContext.LIT_OFFSET_FROM_LIT;

    private SpecFieldUShort iParamCount;
    private SpecFieldLPVOID lpVersion;
    private SpecFieldNID szReport;
    private SpecFieldLPVOID lpszDesc;
    private SpecFieldNID szTmplName;
    private SpecFieldString szVersionDesc;
    private SpecFieldUInt idToSection;
    /**
     * Held as an object rather than a field view. It sits in the fixed part between idToSection
     * and dwFlags, with its size and alignment from DataStructObjectBbFactory.
     */
    private DataStructObject versionObject;
    private SpecFieldUInt dwFlags;
    private ERParamBbImpl[] zParams;

    /** Wraps the body at the buffer's position (<tt>aSource</tt> null), or lays out one like it. */
    public GBRReportInterConnectBbImpl(ByteBuffer aBuffer, IGBRReportInterConnect aSource) throws SerializationException
    {
        super(aBuffer);
        // Creation order is the binary order. getLiteralDataBuffer relies on the version object,
        // the 4-byte flags and the parameter headers following idToSection.
        ByteBuffer bb = getSpecData();
        iParamCount = new SpecFieldUShort(bb);
        lpVersion = new SpecFieldLPVOID(bb);
        szReport = new SpecFieldNID(bb);
        lpszDesc = new SpecFieldLPVOID(bb);
        szTmplName = new SpecFieldNID(bb);
        szVersionDesc = new SpecFieldString(MAXLEN_PARAMDESC, bb);
        szVersionDesc.enableIllegalXMLCharacterScrubber();
        idToSection = new SpecFieldUInt(bb);
        if (aSource == null)
        {
            // Read path: the version object is wrapped at the current position, so dwFlags has to
            // be created after it.
            versionObject = DataStructObjectBbFactory.getInstance().wrapDataStructObjectBbImpl(bb, LIT_CONTEXT);
            dwFlags = new SpecFieldUInt(bb);
            // The stored count decides how many parameter headers are read; zero gives an empty
            // array.
            zParams = new ERParamBbImpl[iParamCount.getValue()];
            for (int i = 0; i < zParams.length; i++)
            {
                zParams[i] = new ERParamBbImpl(bb, LIT_CONTEXT);
            }
        }
        else
        {
            Collection params = aSource.getParams();
            // Obtained while bb still sits just after idToSection, which is where
            // getLiteralDataBuffer starts counting.
            ByteBuffer literal = GBRInterconnectUtility.getLiteralDataBuffer(bb, params);
            // Writes the version object's slot at bb and its literal data at the literal view, so
            // its data comes before any parameter's. The source must supply a version object.
            versionObject = DataStructObjectBbFactory.getInstance().createDSOBbImpl(aSource.getVersionObject().getDSOType(),
                aSource.getVersionObject(), bb, literal, LIT_CONTEXT);
            dwFlags = new SpecFieldUInt(bb);
            zParams = new ERParamBbImpl[params.size()];
            Iterator it = params.iterator();
            for (int i = 0; i < zParams.length; i++)
            {
                // Each parameter writes its header at bb and its literal data at the literal view,
                // after the previous parameter's data.
                zParams[i] = new ERParamBbImpl(bb, LIT_CONTEXT, literal, (IERParam) it.next());
            }
            // The stored count comes from the parameters actually written.
            iParamCount.setValue(zParams.length);
            // Moves the body's view to the end of the literal data, so its position marks the end
            // of the whole body.
            bb.position(literal.position());
        }
        dumpFieldValues();
    }

    public static int calcNeededBufferSize(IGBRReportInterConnect aSource, int aStartPos)
    {
        // Header bytes first, then literal data from the absolute offset after them: the version
        // object's before the parameters', the same order the constructor writes.
        int size = GBRInterconnectUtility.calcNeededBufferSizeForHeader(GBRReportInterConnectBbImpl.class, aSource.getParams(), aStartPos);
        return size + GBRInterconnectUtility.calcNeededBufferSizeForBody(aSource.getParams(), aSource.getVersionObject(), aStartPos + size);
    }

    public static int getUnknownFieldSize(Field aField)
    {
        // Supplies the byte count of the 40-character description string; any other field name
        // fails with AssertionError.
        if ("szVersionDesc".equals(aField.getName()))
        {
            return SpecFieldString.getNumBytes(MAXLEN_PARAMDESC);
        }
        throw new AssertionError(aField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        // Only the version object is an embedded structure. Its size and alignment pair is the
        // same one getLiteralDataBuffer uses to skip its slot.
        return "versionObject".equals(aField.getName()) ? DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ() : null;
    }

    public NID getReportName()
    {
        return NID.createNIDNoThrow(szReport.toString());
    }

    public void setReportName(NID aName)
    {
        szReport.setNID(aName);
    }

    public NID getTmplName()
    {
        return NID.createNIDNoThrow(szTmplName.toString());
    }

    public void setTmplName(NID aName)
    {
        szTmplName.setNID(aName);
    }

    public VersionDesc getVersionDesc()
    {
        return new VersionDesc(szVersionDesc.toString());
    }

    public void setVersionDesc(VersionDesc aDesc)
    {
        // A null description is handed on to the string field as null.
        szVersionDesc.setString(aDesc == null ? null : aDesc.toString());
    }

    public UnsignedInt getToSectionID()
    {
        return new UnsignedInt(idToSection.getValue());
    }

    public void setToSectionID(UnsignedInt anId)
    {
        // A null argument throws NullPointerException.
        idToSection.setValue(anId.toLong());
    }

    public DataStructObject getVersionObject()
    {
        return versionObject;
    }

    public void setVersionObject(DataStructObject aVersion)
    {
        // Replaces only the reference that getVersionObject returns; the bytes already in the
        // buffer are not rewritten here.
        versionObject = aVersion;
    }

    public UnsignedInt getFlagWord()
    {
        return new UnsignedInt(dwFlags.getValue());
    }

    public void setFlagWord(UnsignedInt aFlags)
    {
        dwFlags.setValue(aFlags.toLong());
    }

    public Collection getParams()
    {
        // A fixed-size list backed by the parameter array, so set writes through to it.
        return Arrays.asList(zParams);
    }

    public GBRRecordType getRecordType()
    {
        return GBRRecordType.GBRRI;
    }
}
