/*
 * Each buildDDCLMN call creates a fresh empty DDCLMNImpl and keeps it, so fetchResult returns the
 * latest one, or null before any build.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.tble.DDCLMNBuilder;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;

class DDCLMNBuilderImpl implements DDCLMNBuilder
{
   private DDCLMNImpl mResult;

   public IDDCLMN buildDDCLMN()
   {
      mResult = new DDCLMNImpl();
      return mResult;
   }

   public IMetaDataObject fetchResult()
   {
      return mResult;
   }
}
