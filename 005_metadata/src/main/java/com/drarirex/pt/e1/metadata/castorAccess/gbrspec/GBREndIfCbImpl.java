/*
 * Lets a stored End If element be handled as an IGBRRecord. The no-argument constructor builds an
 * empty GBRRecord and puts a fresh End If element into it, while the wrapping constructor picks
 * out the element already there. getRecordBase hands that element to the base class, which keeps
 * the disabled flag on it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * The XML form of an End If record, which holds nothing but the record itself.
 */
public class GBREndIfCbImpl extends GBRRecordCbImpl
{
    /**
     * Each call returns a new object; wrapGBRRecordCbImpl keeps castorObj itself, so changes made
     * through the wrapper land in the stored record.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory()
    {
        public GBRRecordCbImpl createGBRRecordCbImpl()
        {
            return new GBREndIfCbImpl();
        }

        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord castorObj)
        {
            return new GBREndIfCbImpl(castorObj);
        }

        public GBRRecordBuilder createMetadataBuilder()
        {
            return new GBREndIfBuilderCbImpl();
        }
    };

    private final GBREndIf thisGBREndIf;

    protected GBREndIfCbImpl()
    {
        thisGBREndIf = new GBREndIf();
        getRecord().setGBREndIf(thisGBREndIf);
    }

    private GBREndIfCbImpl(GBRRecord castorObj)
    {
        super(castorObj);
        // GBRRecordCbFactory reports EndIf only when this element is non-null.
        thisGBREndIf = castorObj.getGBREndIf();
    }

    public IGBRRecord.GBRRecordType getRecordType()
    {
        return IGBRRecord.GBRRecordType.EndIf;
    }

    protected GBRRecordBase getRecordBase()
    {
        return thisGBREndIf;
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IGBRRecord", this);
    }
}
