/*
 * Builder for one ASVR detail record, made by buildASVRDetail and taken back through fetchResult.
 */
package com.drarirex.pt.e1.base.metadata.factory.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.fda.IASVRDetail;

public interface ASVRDetailBuilder extends Builder {
    IASVRDetail buildASVRDetail();
}
