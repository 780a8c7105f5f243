package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRCOMEventBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCOMEvent;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOBuilderBbImpl;

/**
 * The class {@code GBRCOMEventBuilderBbImpl} builds the object.
 */
public class GBRCOMEventBuilderBbImpl extends GBRRecordBuilder implements IGBRCOMEventBuilder {

    /**
     * Constructor used.
     *
     * @param object -- {@linkplain IGBRCOMEvent} object
     */
    public GBRCOMEventBuilderBbImpl(IGBRCOMEvent object) {
        super();
        setGBRRecord(object);
    }

    /**
     * Get {@linkplain IGBRCOMEvent} object.
     *
     * @return {@linkplain IGBRCOMEvent} object
     */
    private IGBRCOMEvent getGBRCOMEvent() {
        // The cast holds because the constructor only accepts an IGBRCOMEvent.
        return (IGBRCOMEvent)fetchResult();
    }

    /**
     * Build the object.
     *
     * @return the built record
     */
    public IGBRRecord buildGBRRecord() {
        return super.fetchResult();
    }


    // -----------------------------------------------------------------------------------------------------------------------------------
    // IGBRCOMEvent builder methods
    /**
     * Does nothing in this implementation.
     * @param hierarchyDso domain object
     */
    public void addCOMEventParamToCollection(DataStructObject hierarchyDso) {
    }

    /**
     * Creates a builder over the COM event parameters.
     *
     * @return {@linkplain DSOBuilder} object
     */
    public DSOBuilder createNewBuilderForCOMEventParamDSOBJ() {
        // Parameters come from the array the record already holds, so nothing needs to be added
        // through addCOMEventParamToCollection.
        return new DSOBuilderBbImpl(this.getGBRCOMEvent().getCOMEventParams().iterator());
    }

}
