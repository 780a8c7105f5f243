/*
 * Each buildDDKEYD call creates a fresh empty DDKEYDImpl and keeps it, so fetchResult returns the
 * latest one, or null before any build.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.tble.DDKEYDBuilder;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;

class DDKEYDBuilderImpl implements DDKEYDBuilder
{
   private DDKEYDImpl mResult;

   public IDDKEYD buildDDKEYD()
   {
      mResult = new DDKEYDImpl();
      return mResult;
   }

   public IMetaDataObject fetchResult()
   {
      return mResult;
   }
}
