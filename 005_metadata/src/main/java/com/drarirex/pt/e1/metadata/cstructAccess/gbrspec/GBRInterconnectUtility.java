/*
 * Sizing and positioning helpers used by GBRBFBbImpl, GBRRecordBodyBbImpl.bodyStart and
 * GBRReportInterConnectBbImpl. Every size is computed at an absolute offset because padding
 * depends on position. getLiteralDataBuffer repeats the report interconnect's field order after
 * idToSection, so the two must change together.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DataStructObjectBbFactory;

import java.nio.ByteBuffer;
import java.util.Collection;

/**
 * Layout shared by the interconnect records (form and report): the fixed structure, then one
 * event rule parameter per parameter, then the literal data of the version object and the
 * parameters.
 */
final class GBRInterconnectUtility
{
    private GBRInterconnectUtility()
    {
    }

    /** The bytes of the fixed structure of <tt>aRecordClass</tt> and its parameter array. */
    static int calcNeededBufferSizeForHeader(Class<?> aRecordClass, Collection aParams, int aStartPos)
    {
        int size = MDObjBbImpl.getNeededBufferSize(aRecordClass, aStartPos);
        // Each parameter header is sized at its running absolute offset, since its padding depends
        // on where it starts.
        for (int i = 0; i < aParams.size(); i++)
        {
            size += ERParamBbImpl.calcNeededBufferSizeForHeader(aStartPos + size);
        }
        // Pads the total up to the 8-byte boundary where literal data begins. For example, a
        // header ending at absolute offset 100 gets 4 more bytes, so the body starts at 104.
        return size + MDObjBbImpl.calcAlignedSize(aStartPos + size, 0, 8);
    }

    /** The bytes of the literal data of the version object and the parameters. */
    static int calcNeededBufferSizeForBody(Collection aParams, DataStructObject aVersion, int aStartPos)
    {
        // The version object's literal data comes first, then each parameter's in collection
        // order, each sized at its own running offset. This matches the constructors, which write
        // the version object before the parameters.
        int size = DataStructObjectBbFactory.getInstance().calcNeededBodyBufferSizeForDSOBJ(aVersion, aStartPos);
        for (Object p : aParams)
        {
            size += ERParamBbImpl.calcNeededBufferSizeForBody((IERParam) p, aStartPos + size);
        }
        return size;
    }

    /**
     * A view of the record positioned where the literal data starts: after the rest of the fixed
     * structure (from the buffer's position) and the parameter array, on an 8-byte boundary so that
     * the data lays out as calcNeededBufferSizeForBody sized it.
     */
    static ByteBuffer getLiteralDataBuffer(ByteBuffer aBuffer, Collection aParams)
    {
        // A duplicate, so the caller's buffer keeps its position and goes on with the fixed
        // fields.
        ByteBuffer body = ByteBuffUtilities.DuplicateBuffer(aBuffer);
        int[] dso = DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ();
        int pos = body.position();
        // Steps over the version object slot using its size and alignment, then over the 4-byte
        // flags word aligned to 4.
        pos += MDObjBbImpl.calcAlignedSize(pos, dso[0], dso[1]);
        pos += MDObjBbImpl.calcAlignedSize(pos, 4, 4);
        for (int i = 0; i < aParams.size(); i++)
        {
            // Then over the parameter headers, counted exactly as calcNeededBufferSizeForHeader
            // counts them.
            pos += ERParamBbImpl.calcNeededBufferSizeForHeader(pos);
        }
        body.position(pos + MDObjBbImpl.calcAlignedSize(pos, 0, 8));
        return body;
    }
}
