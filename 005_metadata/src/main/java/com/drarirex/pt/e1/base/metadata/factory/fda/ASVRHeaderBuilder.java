/*
 * Builder for one ASVR header record, made by buildASVRHeader and taken back through fetchResult.
 */
package com.drarirex.pt.e1.base.metadata.factory.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeader;

public interface ASVRHeaderBuilder extends Builder {
    IASVRHeader buildASVRHeader();
}
