/*
 * Builder for RDA map override records: buildRDARecord passes a new, empty RDAMapOverrideCbImpl to
 * the inherited setRDARecord and returns what fetchResult then yields.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public class RDAMapOverrideBuilderCbImpl extends RDARecordBuilder
{

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
    */
   public IRDARecord buildRDARecord()
   {
      setRDARecord(new RDAMapOverrideCbImpl());

      return (fetchResult());
   }

   /**
    * Casts the stored record to IRDAMapOverride.
    */
   private IRDAMapOverride getRDAMapOverride()
   {
      return ((IRDAMapOverride)fetchResult());
   }
}
