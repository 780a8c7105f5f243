/*
 * Wraps the Else element of a GBR record so the record can be used as an IGBRRecord. A new object
 * makes an empty GBRRecord and attaches a fresh Else element to it, while the wrapping constructor
 * takes the element the stored record already holds. Either way getRecordBase returns that
 * element, so the base class reads and writes the disabled flag on it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * The XML form of an Else record, which holds nothing but the record itself.
 */
public class GBRElseCbImpl extends GBRRecordCbImpl
{
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory()
    {
        public GBRRecordCbImpl createGBRRecordCbImpl()
        {
            return new GBRElseCbImpl();
        }

        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord castorObj)
        {
            return new GBRElseCbImpl(castorObj);
        }

        public GBRRecordBuilder createMetadataBuilder()
        {
            return new GBRElseBuilderCbImpl();
        }
    };

    private final GBRElse thisGBRElse;

    protected GBRElseCbImpl()
    {
        thisGBRElse = new GBRElse();
        // The base constructor has already made the GBRRecord, so getRecord() is non-null here and
        // the new element becomes the record's content.
        getRecord().setGBRElse(thisGBRElse);
    }

    private GBRElseCbImpl(GBRRecord castorObj)
    {
        super(castorObj);
        thisGBRElse = castorObj.getGBRElse();
    }

    public IGBRRecord.GBRRecordType getRecordType()
    {
        return IGBRRecord.GBRRecordType.Else;
    }

    protected GBRRecordBase getRecordBase()
    {
        return thisGBRElse;
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IGBRRecord", this);
    }
}
