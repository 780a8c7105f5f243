/*
 * Exposes a business function call record that is already laid out to the builder framework.
 * buildGBRRecord returns the stored record unchanged, and parameter building walks that record's
 * existing parameters.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IERParamBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRBFBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRBF;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

/**
 * Hands out the business function call record that is already laid out, and its parameters.
 */
public class GBRBFBuilderBbImpl extends GBRRecordBuilder implements IGBRBFBuilder
{
    public GBRBFBuilderBbImpl(IGBRBF aTarget)
    {
        setGBRRecord(aTarget);
    }

    public IGBRRecord buildGBRRecord()
    {
        return fetchResult();
    }

    public IERParamBuilder createERParamBuilder()
    {
        // Each call starts a new iterator at the first parameter, so two builders made this way
        // walk the same parameters independently.
        return new ERParamBuilderBbImpl(((IGBRBF) fetchResult()).getParams().iterator());
    }

    public void addERParamToCollection(IERParam aParam)
    {
    }
}
