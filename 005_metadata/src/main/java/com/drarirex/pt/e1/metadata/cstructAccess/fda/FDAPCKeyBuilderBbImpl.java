package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAPCKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Builder for FDA PC Key
 */
public class FDAPCKeyBuilderBbImpl extends FDARecordBuilder
{

    /**
     * Constructor used by the factory of {@link FDAPCKeyBbImpl} to create the metadata builder
     *
     * @param fdaPCKeyBbImpl BB backed FDA
     */
    public FDAPCKeyBuilderBbImpl(final IFDAPCKey fdaPCKeyBbImpl)
    {
       // The builder keeps this record; buildFDARecord hands back what was set here.
       setFDARecord(fdaPCKeyBbImpl);
    }

    /**
     * @return IFDAPCKey associated with this builder
     */
    private IFDAPCKey getFDAPCKey()
    {
        return (IFDAPCKey)fetchResult();
    }

    /**
     * Builds a IFDAPCKey from the Builder
     *
     * @return FDARecord IFDAPCKey being built
     *
     */
    public IFDARecord buildFDARecord()
    {
        // Returns the record registered through setFDARecord in the constructor.
        return fetchResult();
    }
}
