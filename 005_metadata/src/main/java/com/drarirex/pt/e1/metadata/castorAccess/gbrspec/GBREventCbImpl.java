/*
 * Gives an Event element of a GBR record the IGBRRecord interface. A fresh object gets an empty
 * GBRRecord from the base constructor and then a new Event element set into it, while the wrapping
 * constructor reuses the Event element of the record it is given. The disabled flag is kept on
 * that element, because getRecordBase returns it to the base class.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * The XML form of an Event record, which holds nothing but the record itself.
 */
public class GBREventCbImpl extends GBRRecordCbImpl
{
    /**
     * New objects come from every call; the wrap method hands castorObj straight to the
     * constructor, so the wrapper and the stored record are one object underneath.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory()
    {
        public GBRRecordCbImpl createGBRRecordCbImpl()
        {
            return new GBREventCbImpl();
        }

        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord castorObj)
        {
            return new GBREventCbImpl(castorObj);
        }

        public GBRRecordBuilder createMetadataBuilder()
        {
            return new GBREventBuilderCbImpl();
        }
    };

    private final GBREvent thisGBREvent;

    protected GBREventCbImpl()
    {
        thisGBREvent = new GBREvent();
        getRecord().setGBREvent(thisGBREvent);
    }

    private GBREventCbImpl(GBRRecord castorObj)
    {
        super(castorObj);
        // GBRRecordCbFactory maps a record to the GBREvent type only when this element is
        // non-null.
        thisGBREvent = castorObj.getGBREvent();
    }

    public IGBRRecord.GBRRecordType getRecordType()
    {
        return IGBRRecord.GBRRecordType.GBREvent;
    }

    protected GBRRecordBase getRecordBase()
    {
        return thisGBREvent;
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IGBRRecord", this);
    }
}
