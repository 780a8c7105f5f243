/*
 * Builder step for row records: buildRDARecord registers a fresh RDARowCbImpl, backed by a new
 * Castor RDARow, through the inherited setRDARecord and returns the result of fetchResult.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARow;

public class RDARowBuilderCbImpl extends RDARecordBuilder
{
  /**
   * {@inheritDoc}
   */
  public IRDARecord buildRDARecord()
  {
    setRDARecord(new RDARowCbImpl());
    return fetchResult();
  }

  @SuppressWarnings("unused")
  private IRDARow getRDARow()
  {
    return (IRDARow)fetchResult();
  }
}
