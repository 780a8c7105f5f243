/*
 * Builds an options record: buildGBRRecord has GBROptionsCbImpl's factory create a record with its
 * own Castor object, stores it with setGBRRecord and returns it through fetchResult.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public
class
GBROptionsBuilderCbImpl extends GBRRecordBuilder 
{
   /**
    * @return IGBRRecord 
    */
   public IGBRRecord buildGBRRecord()
   {
      this.setGBRRecord( GBROptionsCbImpl.myFactory.createGBRRecordCbImpl() );
      return fetchResult();
   }
}
