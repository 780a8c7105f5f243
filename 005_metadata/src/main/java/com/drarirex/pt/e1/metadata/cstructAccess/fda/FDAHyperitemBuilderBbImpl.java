package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAHyperitem;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Builder for FDA Hyperitem
 */
public class FDAHyperitemBuilderBbImpl extends FDARecordBuilder
{
    /**
     * Construct FDAHyperitemBuilderBbImpl object with {@link IFDAHyperitem} object specified.
     *
     * @param fdaHyperitemBbImpl non-null FDA Hyperitem
     */
    public FDAHyperitemBuilderBbImpl(final IFDAHyperitem fdaHyperitemBbImpl)
    {
       // The builder keeps this record; buildFDARecord hands back what was set here.
       setFDARecord(fdaHyperitemBbImpl);
    }

    /**
     * @return IFDAHyperitem associated with this builder
     */
    private IFDAHyperitem getFDAHyperitem()
    {
        return (IFDAHyperitem)fetchResult();
    }

    /**
     * builds a IFDAHyperitem from the builder
     *
     * @return FDARecord IFDAHyperitem being built
     */
    public IFDARecord buildFDARecord()
    {
        // Returns the record registered through setFDARecord in the constructor.
        return fetchResult();
    }
}
