package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDATabPage;

/**
 * Builder over an existing tab page. It creates nothing: buildFDARecord hands back what
 * fetchResult gives for the record set in the constructor.
 */
public class FDATabPageBuilderBbImpl extends FDARecordBuilder
{
  /**
   * Construction with {@link IFDATabPage} parameter
   * @param fdaTabPage
   *          An {@link IFDATabPage} instance
   */
  public FDATabPageBuilderBbImpl(IFDATabPage fdaTabPage)
  {
    super();
    this.setFDARecord(fdaTabPage);
  }

  /** 
   * Gets the {@link IFDATabPage} instance
   * @return IFDATabPage
   */
  private IFDATabPage getFDATabPage()
  {
    return (IFDATabPage)this.fetchResult();
  }

  /**
   * Gets the instance of {@link IFDARecord}
   * 
   * @return IFDARecord
   */
  public IFDARecord buildFDARecord()
  {
    // The same result fetchResult already holds. Repeated calls return it again rather than
    // building new records.
    return fetchResult();
  }

}
