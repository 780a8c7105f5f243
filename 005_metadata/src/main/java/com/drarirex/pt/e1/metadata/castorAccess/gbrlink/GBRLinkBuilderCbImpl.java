/*
 * Builder that creates a fresh GBRLinkCbImpl on each buildGBRLink call and hands the latest one
 * back through fetchResult.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrlink;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrlink.GBRLinkBuilder;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;

public class GBRLinkBuilderCbImpl implements GBRLinkBuilder {

    private GBRLinkCbImpl gbrlinkObj;
    
    
    /**
     * Returns null until buildGBRLink has been called.
     */
    public IMetaDataObject fetchResult() {
        return gbrlinkObj;
    }

    public IGBRLink buildGBRLink() {
        gbrlinkObj= new GBRLinkCbImpl();
        return gbrlinkObj;
    }

}
