/*
 * Declares a builder with two products: an ISmartTemplateDetail made without input, and an
 * ISmartTemplateHeader made from the header passed in.
 */
package com.drarirex.pt.e1.base.metadata.factory.smarttemplate;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateDetail;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader;

public interface ISmartTemplateBuilder extends Builder {
    ISmartTemplateDetail buildDetail();
    ISmartTemplateHeader buildHeader(ISmartTemplateHeader sendObj);
}
