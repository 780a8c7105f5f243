package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDAReport;

/**
 * Builder for metadata RDA reports.
 */
public class RDAReportBuilderBbImpl extends RDARecordBuilder
{
   /**
    * Create a builder for the given report record.
    */
   public RDAReportBuilderBbImpl( IRDAReport forTheReportObj )
   {
      // The builder wraps an existing report record rather than collecting report fields itself.
      setRDARecord( forTheReportObj );
   }

   public IRDARecord buildRDARecord()
   {
      return fetchResult();
   }
}
