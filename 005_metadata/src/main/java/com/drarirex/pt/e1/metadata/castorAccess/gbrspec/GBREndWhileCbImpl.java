/*
 * Presents the End While element of a GBR record through the IGBRRecord interface. Building from
 * nothing creates the GBRRecord in the base constructor and then adds a new End While element,
 * whereas wrapping reads the element out of an existing record. The element returned by
 * getRecordBase is where the base class keeps the disabled flag.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * The XML form of an End While record, which holds nothing but the record itself.
 */
public class GBREndWhileCbImpl extends GBRRecordCbImpl
{
    /**
     * Every call makes a new wrapper or builder; wrapping stores the passed record itself rather
     * than a copy, so edits reach the stored object.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory()
    {
        public GBRRecordCbImpl createGBRRecordCbImpl()
        {
            return new GBREndWhileCbImpl();
        }

        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord castorObj)
        {
            return new GBREndWhileCbImpl(castorObj);
        }

        public GBRRecordBuilder createMetadataBuilder()
        {
            return new GBREndWhileBuilderCbImpl();
        }
    };

    private final GBREndWhile thisGBREndWhile;

    protected GBREndWhileCbImpl()
    {
        thisGBREndWhile = new GBREndWhile();
        // This comes after the base constructor has made the record, which is why getRecord() can
        // be called here.
        getRecord().setGBREndWhile(thisGBREndWhile);
    }

    private GBREndWhileCbImpl(GBRRecord castorObj)
    {
        super(castorObj);
        thisGBREndWhile = castorObj.getGBREndWhile();
    }

    public IGBRRecord.GBRRecordType getRecordType()
    {
        return IGBRRecord.GBRRecordType.EndWhile;
    }

    protected GBRRecordBase getRecordBase()
    {
        return thisGBREndWhile;
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IGBRRecord", this);
    }
}
