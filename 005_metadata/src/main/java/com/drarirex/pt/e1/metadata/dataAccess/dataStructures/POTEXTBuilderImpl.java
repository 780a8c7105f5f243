/*
 * Builder given to the Castor factory: buildIPOTEXT makes a fresh empty POTEXTImpl and keeps it,
 * and fetchResult returns it (null before any build).
 */
package com.drarirex.pt.e1.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT;
import com.drarirex.pt.e1.base.metadata.factory.dstemplate.POTEXTBuilder;

class POTEXTBuilderImpl implements POTEXTBuilder {
    private POTEXTImpl mResult;
    
    /**
     * The potext argument is not read, so the result always starts with every field unset.
     */
    public IPOTEXT buildIPOTEXT(IPOTEXT potext) 
    {
        mResult = new POTEXTImpl();
        return mResult;
    }
	
    public IMetaDataObject fetchResult() {
        return mResult;
    }
}
