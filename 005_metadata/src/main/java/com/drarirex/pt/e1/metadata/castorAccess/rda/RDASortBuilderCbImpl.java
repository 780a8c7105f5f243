package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDASort;

/**
 * <code>RDARecordBuilder</code> that builds castor backed
 * <code>IRDASort</code> records.
 */
public class RDASortBuilderCbImpl extends RDARecordBuilder 
{
   public IRDARecord buildRDARecord()
   {
      // Each call replaces the current result with a new, empty sort record that has no parent
      // dbref yet.
      setRDARecord(new RDASortCbImpl());
      return fetchResult();
   }

   /**
    * Convenience method for casting
    * @return A reference of type <code>IRDASort</code>
    */
   final private IRDASort getRDASort()
   {
      return (IRDASort)fetchResult();
   }
}
