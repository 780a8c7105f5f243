/*
 * Adds a collection of data items to the plain record builder. Each item comes from its own
 * DSItemBuilder and is then added with addDSItemToCollection.
 */
package com.drarirex.pt.e1.base.metadata.factory.fda;

import com.drarirex.pt.e1.base.metadata.factory.DSItemBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;

/** Builds a form's data-structure template extension and the data items it holds. */
public abstract class FDADSTemplateExtBuilder extends FDARecordBuilder {

    public abstract DSItemBuilder createDSItemBuilder();

    public abstract void addDSItemToCollection(IDSItem item);
}
