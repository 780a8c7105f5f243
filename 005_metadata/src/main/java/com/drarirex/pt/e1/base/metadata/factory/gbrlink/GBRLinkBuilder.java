/*
 * Builder for one GBR link, made by buildGBRLink and taken back through fetchResult.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrlink;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;

public interface GBRLinkBuilder extends Builder {
    IGBRLink buildGBRLink();
}
