/*
 * Builder that the bitmap strip factory's createMetadataBuilder returns: the constructor registers
 * the strip with the base builder, and buildFDARecord returns the base builder's result.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDABitmapStrip;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDABitmapStripBuilderBbImpl extends FDARecordBuilder
{
   /**
    * Constructor for the FDABitmapStripBuilder object.
    */
   public FDABitmapStripBuilderBbImpl(IFDABitmapStrip fdaBitmapStrip)
   {
      setFDARecord(fdaBitmapStrip);
   }
   
   /**
    * Gets the built record as a bitmap strip.
    */
    private IFDABitmapStrip getFDABitmapStrip() {
        // The cast throws ClassCastException if the base builder's result is not a bitmap strip.
        return (IFDABitmapStrip) fetchResult();
    }

    public IFDARecord buildFDARecord()
    {
        return fetchResult();
    }

   
}
