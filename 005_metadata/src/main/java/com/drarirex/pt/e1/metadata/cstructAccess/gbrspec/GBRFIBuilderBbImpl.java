/*
 * Builder that hands an existing form-interconnect record back through the GBRRecordBuilder
 * protocol instead of assembling a new one. The constructor stores the record as the builder's
 * result, and buildGBRRecord returns that same object. Child builders are made over the record's
 * own params and version object, so the add and set callbacks have nothing to store.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IERParamBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRFIBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOBuilderBbImpl;

public class GBRFIBuilderBbImpl extends GBRRecordBuilder implements IGBRFIBuilder {

    /** Creates a new instance. */
    public GBRFIBuilderBbImpl(IGBRFormInterConnect gbrfi) {
        setGBRRecord(gbrfi);
    }

    private IGBRFormInterConnect getGBRFI() {
        // The cast holds because the constructor stores an IGBRFormInterConnect as the result.
        return (IGBRFormInterConnect) fetchResult();
    }

    public IGBRRecord buildGBRRecord() {
        return fetchResult();
    }

    public IERParamBuilder createERParamBuilder() {
        // Each call passes a fresh iterator, so every param builder starts at the first param.
        return new ERParamBuilderBbImpl(getGBRFI().getParams().iterator());
    }

    public void addERParamToCollection(IERParam param) {
        // do nothing.  The target already has the correct params in place.
    }

    public void setVersionDSOBJ(DataStructObject dsobj) {
        // do nothing.  The target already has the correct params in place.
    }

    public DSOBuilder createNewBuilderForVersionDSOBJ() {
        // Wraps the record's existing version object, which is why setVersionDSOBJ ignores its
        // argument.
        return new DSOBuilderBbImpl(getGBRFI().getVersionObject());
    }

}
