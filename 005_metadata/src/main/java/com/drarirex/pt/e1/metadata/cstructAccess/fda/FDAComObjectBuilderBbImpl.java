/*
 * Builder for COM object records: the constructor hands the record to setFDARecord, and
 * buildFDARecord returns whatever fetchResult gives back.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAComObject;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDAComObjectBuilderBbImpl extends FDARecordBuilder
{
  public FDAComObjectBuilderBbImpl(IFDAComObject masterObject)
  {
    setFDARecord(masterObject);
  }
  
  private IFDAComObject getFDAComObject()
  {
    return (IFDAComObject)fetchResult();
  }
  
  public IFDARecord buildFDARecord() {
    return fetchResult();
  }
}
