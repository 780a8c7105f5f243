/*
 * Builds an RDA spec into a buffer taken from a ByteBufferAccess. buildRDASpec must run first. It
 * sizes and fills the RDASpecBbImpl, then points the record-builder factory at the record inside
 * it. setRDARecord and fetchResult both depend on that spec.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDASpecBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.metadata.cstructAccess.tableConversion.TCHeaderBbImpl;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * Used to create a rda spec
 */
public class RDASpecBuilderBbImpl implements RDASpecBuilder
{
    private RDASpecBbImpl rdaSpecObj;
    private ByteBufferAccess bufferAccess;
    private RDARecordBuilderDirectorFactory factory;

    /**
     * @param byteBuffAccess
     */
    public RDASpecBuilderBbImpl(ByteBufferAccess byteBuffAccess)
    {
        bufferAccess = byteBuffAccess;
        // The factory is created once for each builder. It has no target record until buildRDASpec
        // sets one.
        factory = ToByteBufferRDARecordBuilderDirectorFactory.createToByteBufferFactory();
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDASpecBuilder#buildRDASpec(com.drarirex.pt.e1.base.metadata.rda.IRDA)
     */
    public IRDA buildRDASpec(IRDA zmo)
    {
        // Takes a buffer of exactly the size zmo and its record need, then creates the record
        // inside it from zmo's record.
        rdaSpecObj = new RDASpecBbImpl(bufferAccess, zmo);
        ((ToByteBufferRDARecordBuilderDirectorFactory)factory).setTargetRDARecord(rdaSpecObj.getRDARecord());
        return rdaSpecObj;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDASpecBuilder#setRDARecord(com.drarirex.pt.e1.base.metadata.rda.IRDARecord)
     */
    public void setRDARecord(IRDARecord rdaRecordMo)
    {

        // Only a table conversion header is changed. It receives the spec's report and version
        // names, and the spec's format number is set to 1. If buildRDASpec has not yet run, this
        // branch throws NullPointerException.
        if (rdaRecordMo instanceof TCHeaderBbImpl) {
            TCHeaderBbImpl tcHeadBbi = (TCHeaderBbImpl) rdaRecordMo;
            tcHeadBbi.setReportName(rdaSpecObj.getReportName());
            tcHeadBbi.setVersionName(rdaSpecObj.getVersionName());
            rdaSpecObj.setFormatNum(1);
        }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDASpecBuilder#getRDARecordBuilderDirectorFactory()
     */
    public RDARecordBuilderDirectorFactory getRDARecordBuilderDirectorFactory()
    {
        return factory;
    }

    /**
     * Returns the rda spec built by this builder.
     */
    public IMetaDataObject fetchResult()
    {

        // Returns null until buildRDASpec has run.
        return rdaSpecObj;
    }

}
