/*
 * Builder for RDA map records: buildRDARecord hands a new, empty RDAMapCbImpl to the inherited
 * setRDARecord and returns whatever fetchResult then yields.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAMap;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public class RDAMapBuilderCbImpl extends RDARecordBuilder
{

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
    */
   public IRDARecord buildRDARecord()
   {
      setRDARecord(new RDAMapCbImpl());

      return (fetchResult());
   }

   /**
    * Casts the stored record to IRDAMap.
    */
   private IRDAMap getRDAMap()
   {
      return ((IRDAMap)fetchResult());
   }
}
