package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild;

/**
 * Wraps an existing tab page child. buildFDARecord returns what fetchResult holds for it and
 * allocates nothing.
 */
public class FDATabPageChildBuilderBbImpl extends FDARecordBuilder
{
  /**
   * Construction with {@link IFDATabPageChild} parameter
   * @param fdaTabPageChild
   *          An {@link IFDATabPageChild} instance
   */
  public FDATabPageChildBuilderBbImpl(IFDATabPageChild fdaTabPageChild)
  {
    super();
    this.setFDARecord(fdaTabPageChild);
  }

  /** 
   * Gets the {@link IFDATabPageChild} instance
   * @return IFDATabPageChild
   */
  private IFDATabPageChild getFDATabPageChild()
  {
    return (IFDATabPageChild)this.fetchResult();
  }

  /**
   * Gets the instance of {@link IFDARecord}
   * 
   * @return IFDARecord
   */
  public IFDARecord buildFDARecord()
  {
    // Returns the record given to the constructor through fetchResult, not a new record.
    return fetchResult();
  }

}
