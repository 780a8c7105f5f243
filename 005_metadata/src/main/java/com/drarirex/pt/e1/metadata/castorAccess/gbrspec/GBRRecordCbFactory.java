/*
 * Turns a stored GBRRecord into its wrapper. getRecordType finds the element the record holds, and
 * wrapGBRRecordCbImpl uses that type's array index to pick a registered factory, which builds the
 * wrapper around the same stored object. Two shapes fail with IllegalArgumentException: a record
 * with no known element, and a type whose slot in the factory array is empty.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord.GBRRecordType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;

/**
 * Wraps a stored GBR record in the XML-form record class of its type. The type is the one element
 * the record holds.
 */
public final class GBRRecordCbFactory
{
    private GBRRecordCbFactory()
    {
    }

    public static GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord castorObj)
    {
        GBRRecordType type = getRecordType(castorObj);
        // The array is indexed by getArrayIndex, so a type with no registered factory leaves a
        // null slot here.
        ICastorGBRRecordFactory factory = ToCastorGBRRecordBuilderDirectorFactory.getFactories()[type.getArrayIndex()];
        if (factory == null)
        {
            throw new IllegalArgumentException("The GBR record type, " + type + ", has no supported factory.");
        }
        return factory.wrapGBRRecordCbImpl(castorObj);
    }

    private static GBRRecordType getRecordType(GBRRecord r)
    {
        // The checks run in this fixed order and the first non-null element wins; for example, a
        // record holding only an End If element passes every earlier test and yields EndIf.
        if (r.getGBRBF() != null) return GBRRecordType.GBRBF;
        // If, While and Else If share one element; their factories tell them apart.
        if (r.getGBRCRIT() != null) return GBRRecordType.GRT_IF;
        if (r.getGBRVAR() != null) return GBRRecordType.GBRVARIABLE;
        if (r.getGBRFI() != null) return GBRRecordType.GBRFI;
        if (r.getGBRASSIGN() != null) return GBRRecordType.GBRASSIGN;
        if (r.getGBRCOMEvent() != null) return GBRRecordType.COMEVENT;
        if (r.getGBRSLBF() != null) return GBRRecordType.SystemLevelBSFN;
        if (r.getGBROPTIONS() != null) return GBRRecordType.OPTIONS;
        if (r.getGBRRI() != null) return GBRRecordType.GBRRI;
        if (r.getGBRFileIOOp() != null) return GBRRecordType.FILEIO_OP;
        if (r.getGBRCOMMENT() != null) return GBRRecordType.GBRCOMMENT;
        if (r.getGBRINTERFACEVAR() != null) return GBRRecordType.INTERFACEVAR;
        if (r.getGBRINVOKE() != null) return GBRRecordType.DISPINVOKE;
        if (r.getGBREvent() != null) return GBRRecordType.GBREvent;
        if (r.getGBREndWhile() != null) return GBRRecordType.EndWhile;
        if (r.getGBRElse() != null) return GBRRecordType.Else;
        if (r.getGBREndIf() != null) return GBRRecordType.EndIf;
        throw new IllegalArgumentException("The GBR record holds no record element.");
    }
}
