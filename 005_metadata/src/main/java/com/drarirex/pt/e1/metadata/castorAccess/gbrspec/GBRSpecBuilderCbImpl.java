/*
 * Builds a GBR spec. buildGBRSpec creates a GBRSpecCbImpl and keeps it as the current result,
 * addGBRRecordToCollection appends records to its collection, and fetchResult returns it. The
 * factory field, returned by getGBRRecordBuilderDirectorFactory, is the factory that builds each
 * record in Castor form. buildGBRSpec must come before addGBRRecordToCollection, because
 * gbrSpecObj is null until then.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRSpecBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public
class
GBRSpecBuilderCbImpl implements GBRSpecBuilder
{
   private IGBR gbrSpecObj;
   /**
    * Each builder gets its own factory, created together with the builder.
    */
   private GBRRecordBuilderDirectorFactory factory = 
       ToCastorGBRRecordBuilderDirectorFactory.createToCastorFactory();

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRSpecBuilder#addGBRRecordToCollection(com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord)
    */
   public void addGBRRecordToCollection( IGBRRecord gbrRecord )
   {
      gbrSpecObj.getGBRRecords().add(gbrRecord);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRSpecBuilder#buildGBRSpec(com.drarirex.pt.e1.base.metadata.gbrspec.IGBR)
    */
   public IGBR buildGBRSpec( IGBR iGbrSpec )
   {
      // Each call starts a new, empty spec and replaces the previous result, whatever iGbrSpec is
      // passed.
      gbrSpecObj = createGBRSpec();
      return gbrSpecObj;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRSpecBuilder#createGBRSpec()
    */
   public IGBR createGBRSpec()
   {
      return new GBRSpecCbImpl();
   }

   
   
   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRSpecBuilder#getGBRRecordBuilderDirectorFactory()
    */
   public GBRRecordBuilderDirectorFactory getGBRRecordBuilderDirectorFactory()
   {
      return factory;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.factory.IMetadataBuilder#fetchResult()
    */
   public IMetaDataObject fetchResult()
   {
      return gbrSpecObj;
   }
}
