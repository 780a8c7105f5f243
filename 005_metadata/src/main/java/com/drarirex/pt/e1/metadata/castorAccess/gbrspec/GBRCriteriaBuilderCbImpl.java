package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRCriteriaBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;

/**
 * Instances of this class can be used for creating and wiring together metadata
 * objects that represent GBR Criteria objects.
 */
public class GBRCriteriaBuilderCbImpl extends GBRRecordBuilder implements IGBRCriteriaBuilder {

    /**
     * A criteria record needs a type, so this no-arg form always throws Error.
     */
    public IGBRRecord buildGBRRecord() {
        throw new java.lang.Error("Do not call this implementation - see overloaded" + " version in this class.");
    }

    /**
     * Accepts only GRT_IF, GRT_WHILE and GRT_ELSEIF. Any other type, including null, throws
     * IllegalArgumentException.
     */
    public IGBRRecord buildGBRRecord(IGBRRecord.GBRRecordType recType) {
        if (recType == IGBRRecord.GBRRecordType.GRT_IF) {
            setGBRRecord(GBRIfCbImpl.myFactory.createGBRRecordCbImpl());
        } else if (recType == IGBRRecord.GBRRecordType.GRT_WHILE) {
            setGBRRecord(GBRWhileCbImpl.myFactory.createGBRRecordCbImpl());
        } else if (recType == IGBRRecord.GBRRecordType.GRT_ELSEIF) {
            setGBRRecord(GBRElseIfCbImpl.myFactory.createGBRRecordCbImpl());
        } else {
            throw new IllegalArgumentException("recType must be GRT_IF or GRT_WHILE. " + "Not " + recType);
        }
        return fetchResult();
    }

    private GBRCriteriaCbImpl getCriteria() {
        return (GBRCriteriaCbImpl) fetchResult();
    }

    /**
     * Creates a builder that can be used to populate the header object for the
     * criteria associated with the result of this builder.
     * @return the newly created builder.
     */
    public ICriteriaHeaderBuilder createHeaderBuilder() {
        ICriteriaHeaderBuilder returnValue;
        // Call only after buildGBRRecord(recType). The header builder is handed the header object
        // held by the built criteria.
        returnValue = new CriteriaHeaderBuilderCbImpl((CriteriaHeaderCbImpl) getCriteria().getCriteriaHeaderObj());
        return returnValue;
    }

}
