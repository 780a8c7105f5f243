/*
 * Builds a byte-buffer-backed FDA spec from an IFDA source and keeps it as the result. The
 * constructor saves the ByteBufferAccess and creates a
 * ToByteBufferFDARecordBuilderDirectorFactory. buildFDASpec sizes and fills a new FDASpecBbImpl
 * from its input, then gives the spec's FDA record to that factory as its target record.
 * buildFDASpec has to run first: until then, fetchResult returns null and the factory has no
 * target record set by this class.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDABuilder;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * FDASpec object builder
 * 
 */
public class FDASpecBuilderBbImpl implements FDABuilder {

    private FDASpecBbImpl fdaSpecObj;
    
    private ByteBufferAccess bufferAccess;
    
    private FDARecordBuilderDirectorFactory factory;

    public FDASpecBuilderBbImpl(ByteBufferAccess dataAccess) 
    {
        super();
        bufferAccess = dataAccess;
        factory = 
        ToByteBufferFDARecordBuilderDirectorFactory.createToByteBufferFactory();
        
    }
    
    public IFDA buildFDASpec(IFDA input )
    {
        // The FDASpecBbImpl constructor gets a buffer from bufferAccess sized by
        // calcNeededBufferSize(input), clears it and copies the input's fields and FDA record into
        // it.
        fdaSpecObj = new FDASpecBbImpl(bufferAccess, input);
        ToByteBufferFDARecordBuilderDirectorFactory toByteBufferFactory =
        (ToByteBufferFDARecordBuilderDirectorFactory) factory;
        // The target is the record object created inside the new spec's buffer, not the FDA record
        // of input.
        toByteBufferFactory.setTargetFDARecord(fdaSpecObj.getFDARecord());
        return fdaSpecObj;
    }    

    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.factory.fda.FDABuilder#setFDARecord
     * (com.drarirex.pt.e1.base.metadata.fda.IFDARecord)
     */
    public void setFDARecord(IFDARecord fdaRec) {
    }

    /**
     * Returns the factory created in the constructor; its target record is set only by
     * buildFDASpec.
     */
    public FDARecordBuilderDirectorFactory getFDARecordBuilderDirectorFactory() {
        return factory;
    }
    
    public IMetaDataObject fetchResult()
    {
        // Holds the spec made by the latest buildFDASpec call, or null if it has not run.
        return fdaSpecObj;
    }

}
