/*
 * Builder for RDA object records: buildRDARecord passes a new, empty RDAObjectCbImpl to the
 * inherited setRDARecord and returns what fetchResult then yields.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAObject;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public class RDAObjectBuilderCbImpl extends RDARecordBuilder
{

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
    */
   public IRDARecord buildRDARecord()
   {
      setRDARecord(new RDAObjectCbImpl());

      return (fetchResult());
   }

   /**
    * Casts the stored record to IRDAObject.
    */
   private IRDAObject getRDAObject()
   {
      return ((IRDAObject)fetchResult());
   }
}
