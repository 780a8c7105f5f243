/*
 * Builds castor-backed select records: buildRDARecord installs a fresh RDASelectCbImpl as the
 * builder's current record, and createHeaderBuilder wraps that record's criteria header for
 * filling in criteria; buildRDARecord must run first.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDASelect;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;

/**
 * <code>RDARecordBuilder</code> that builds castor backed
 * <code>IRDASelect</code> records.
 */
public class RDASelectBuilderCbImpl extends RDARecordBuilder implements IRDACriterionBuilder
{
   public IRDARecord buildRDARecord()
   {
      // The new record's constructor attaches an empty CRE_HEADER, so getCriteriaSpec is non-null
      // afterwards.
      setRDARecord(new RDASelectCbImpl());
      return fetchResult();
   }

   /**
    * Convenience method for casting
    * @return A reference of type <code>IRDASelect</code>
    */
   final private IRDASelect getRDASelect()
   {
      return (IRDASelect)fetchResult();
   }

   public ICriteriaHeaderBuilder createHeaderBuilder()
   {
      // The cast holds for RDASelectCbImpl records, whose header is always a CriteriaHeaderCbImpl.
      return new CriteriaHeaderBuilderCbImpl(
         ((CriteriaHeaderCbImpl)getRDASelect().getCriteriaSpec())
      );
   }
}
