/*
 * Builds an FDACbImpl as the target of the FDA builder interface and hands out a Castor record
 * builder director factory owned by this builder.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDABuilder;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * This is a Castor implementation of a FDABuilder.
 */
public class FDABuilderCbImpl implements FDABuilder {
    private FDACbImpl fdaObj;
    /**
     * Created once per builder instance and returned unchanged by
     * getFDARecordBuilderDirectorFactory.
     */
    private FDARecordBuilderDirectorFactory factory = ToCastorFDARecordBuilderDirectorFactory.createToCastorFactory();

    /**
     * {@inheritDoc}
     */
    public IFDA buildFDASpec(IFDA fda) {
        // The fda argument is not read and a new empty FDACbImpl is created; buildFDASpec must run
        // before setFDARecord or fetchResult, because fdaObj is only assigned here.
        fdaObj = new FDACbImpl();
        return fdaObj;
    }

    /**
     * {@inheritDoc}
     */
    public FDARecordBuilderDirectorFactory getFDARecordBuilderDirectorFactory() {
        return factory;
    }

    /**
     * {@inheritDoc}
     */
    public IMetaDataObject fetchResult() {
        return fdaObj;
    }

    /**
     * {@inheritDoc}
     */
    public void setFDARecord(IFDARecord record) {
        fdaObj.setFDARecord(record);
    }
}
