/*
 * Builder step for report records: buildRDARecord creates a fresh RDAReportCbImpl over a new
 * Castor RDAReport, hands it to the inherited setRDARecord and returns whatever fetchResult then
 * yields.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDAReport;

public class RDAReportBuilderCbImpl extends RDARecordBuilder
{
  /**
   * {@inheritDoc}
   */
  public IRDARecord buildRDARecord()
  {
    setRDARecord(new RDAReportCbImpl());
    return fetchResult();
  }
  
  @SuppressWarnings("unused")
  private IRDAReport getRDAReport()
  {
    return (IRDAReport)fetchResult();
  }
}
