/*
 * Builder for control records: the constructor hands the record to setFDARecord, and
 * buildFDARecord returns whatever fetchResult gives back.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDAControlBuilderBbImpl extends FDARecordBuilder
{
  public FDAControlBuilderBbImpl(IFDAControl masterObject)
  {
    setFDARecord(masterObject);
  }
  
  private IFDAControl getFDAControl()
  {
    return (IFDAControl)fetchResult();
  }
  
  public IFDARecord buildFDARecord() {
    return fetchResult();
  }
}
