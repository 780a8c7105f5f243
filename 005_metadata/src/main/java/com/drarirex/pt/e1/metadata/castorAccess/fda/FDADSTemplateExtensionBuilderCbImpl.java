/*
 * Builds an FDA data structure template extension: buildFDARecord creates an
 * FDADSTemplateExtensionCbImpl as the builder's result, and addDSItemToCollection appends items to
 * it. buildFDARecord must run first, because the other methods cast whatever fetchResult returns.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.DSItemBuilder;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDADSTemplateExtBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.metadata.castorAccess.DSItemBuilderCbImpl;

public class FDADSTemplateExtensionBuilderCbImpl
        extends FDADSTemplateExtBuilder
{
    public IFDARecord buildFDARecord()
    {
        setFDARecord(new FDADSTemplateExtensionCbImpl());
        return fetchResult();
    }

    private IFDADSTemplateExtension getFDADSTemplateExtension()
    {
        return (IFDADSTemplateExtension) fetchResult();
    }
    private FDADSTemplateExtensionCbImpl getTemplExt()
    {
        return (FDADSTemplateExtensionCbImpl)fetchResult();
    }
    public DSItemBuilder createDSItemBuilder()
    {
        return new DSItemBuilderCbImpl();
    }


    public void addDSItemToCollection(IDSItem value)
    {
        // Appends to the list that getDSItems returns, so the item becomes part of the result.
        getTemplExt().getDSItems().add(value);
    }
}
