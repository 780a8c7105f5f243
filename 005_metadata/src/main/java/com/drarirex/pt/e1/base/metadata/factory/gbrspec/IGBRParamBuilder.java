/*
 * Declares a builder of one IGBRParam, into which setDSItemInParam places an IDSItem and for which
 * createDSItemBuilder hands out a DSItemBuilder.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.DSItemBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;

public interface IGBRParamBuilder {
    IGBRParam buildGBRParam();
    DSItemBuilder createDSItemBuilder();
    IGBRParam fetchResult();
    void setDSItemInParam(IDSItem dsItem);
}
