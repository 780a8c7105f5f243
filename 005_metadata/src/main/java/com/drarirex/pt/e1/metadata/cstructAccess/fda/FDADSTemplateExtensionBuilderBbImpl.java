/*
 * Builder for DS template extension records: the record passed in goes to setFDARecord and comes
 * back from buildFDARecord through fetchResult. DS item builders walk the held record's items, so
 * that record must be an FDADSTemplateExtensionBbImpl, the class getFDADSTemplateExtension casts
 * to.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.DSItemBuilder;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDADSTemplateExtBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.metadata.cstructAccess.DSItemBuilderBbImpl;

public class FDADSTemplateExtensionBuilderBbImpl extends FDADSTemplateExtBuilder
{
  public FDADSTemplateExtensionBuilderBbImpl(IFDADSTemplateExtension masterObject)
  {
    setFDARecord(masterObject);
  }
  
  private FDADSTemplateExtensionBbImpl getFDADSTemplateExtension()
  {
    return (FDADSTemplateExtensionBbImpl)fetchResult();
  }
  
  public IFDARecord buildFDARecord() {
    return fetchResult();
  }
  
  /**
   * Ignores the given item; nothing is stored.
   */
  public void addDSItemToCollection(IDSItem dsItem) {}
  
  /**
   * Each call makes a builder over a new iterator of the record's items. If the held record is any
   * other IFDADSTemplateExtension class, the cast throws ClassCastException.
   */
  public DSItemBuilder createDSItemBuilder()
  {
    return new DSItemBuilderBbImpl(getFDADSTemplateExtension().getDSItems().iterator());
  }
}
