/*
 * Builder for GBRBF records that creates the record through GBRBFCbImpl's factory and lets callers
 * build event rule parameters with ERParamBuilderCbImpl and append them.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IERParamBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRBFBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRBF;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

import java.util.Collection;

public class GBRBFBuilderCbImpl extends GBRRecordBuilder implements
        IGBRBFBuilder {

    public IGBRRecord buildGBRRecord() {
        setGBRRecord(GBRBFCbImpl.myFactory.createGBRRecordCbImpl());
        return fetchResult();
    }

    private IGBRBF getGBRBF() {
        return (IGBRBF) fetchResult();
    }

    public IERParamBuilder createERParamBuilder() {
        return new ERParamBuilderCbImpl();
    }

    /**
     * buildGBRRecord must run first; the parameter is added to the collection returned by
     * getParams, with no type check because the collection is raw.
     */
    public void addERParamToCollection(IERParam eventRuleParam) {
        IGBRBF gbrbf = getGBRBF();
        Collection paramCollection = gbrbf.getParams();

        paramCollection.add(eventRuleParam);
    }
}
