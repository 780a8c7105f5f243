/*
 * Builds an empty COM event record through its factory, adds data-structure parameters to it, and
 * hands out DSO builders for creating those parameters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRCOMEventBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCOMEvent;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;

/**
 * Instances of this class are used for creating and wiring together metadata
 * objects that represent the specific GBR Event type named "COM Event".
 */
public class GBRCOMEventBuilderCbImpl extends GBRRecordBuilder implements IGBRCOMEventBuilder {

    /**
     * Must be called before addCOMEventParamToCollection, which casts and uses the record stored
     * here through fetchResult.
     */
    public IGBRRecord buildGBRRecord() {
        setGBRRecord(GBRCOMEventCbImpl.myFactory.createGBRRecordCbImpl());
        return fetchResult();
    }

    private IGBRCOMEvent getGBRCOMEvent() {
        return (IGBRCOMEvent) fetchResult();
    }

    public void addCOMEventParamToCollection(DataStructObject comEvParam) {
        getGBRCOMEvent().getCOMEventParams().add(comEvParam);

    }

    /**
     * Each call returns a separate DSOBuilderCbImpl; what it builds is added through
     * addCOMEventParamToCollection.
     */
    public com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder createNewBuilderForCOMEventParamDSOBJ() {
        return new DSOBuilderCbImpl();
    }

}
