package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARadioButtonControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * ByteBuffer implementation of builder for {@link com.drarirex.pt.e1.base.metadata.fda.IFDARadioButtonControl}
 */
public class FDARadioButtonControlBuilderBbImpl extends FDARecordBuilder
{
    /**
     * Constructor used by the factory of {@link FDARadioButtonControlBbImpl} to create the metadata builder
     *
     * @param fdaRadioButtonBbImpl radio button backed by ByteBuffer
     */
    public FDARadioButtonControlBuilderBbImpl(final IFDARadioButtonControl fdaRadioButtonBbImpl)
    {
       // The builder keeps this radio button record; buildFDARecord hands back what was set here.
       this.setFDARecord(fdaRadioButtonBbImpl);
    }

    /*
     * Builds a radio button from the Builder
     */
    public IFDARecord buildFDARecord()
    {
        // Returns the record registered through setFDARecord in the constructor.
        return fetchResult();
    }
}
