package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDASpecBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * Implementation of <code>RDASpecBuilder</code> interface that constructs
 * a Castor <code>RDASpec</code> object tree.
 */
public class RDASpecBuilderCbImpl implements RDASpecBuilder
{
   private RDARecordBuilderDirectorFactory factory;
   private RDASpecCbImpl RDASpecObj;

   /**
    * Create a new <code>RDASpecBuilderCbImpl</code> object.
    */
   public RDASpecBuilderCbImpl()
   {
      // One factory is made per builder and returned by every call to
      // getRDARecordBuilderDirectorFactory.
      factory = ToCastorRDARecordBuilderDirectorFactory.createToCastorFactory();
   }

   /**
    * Ignores irda and starts a new, empty spec, replacing any earlier result. Until this runs,
    * fetchResult returns null and setRDARecord throws NullPointerException.
    */
   public IRDA buildRDASpec(IRDA irda)
   {
      this.RDASpecObj = new RDASpecCbImpl();
      return RDASpecObj;
   }

   public RDARecordBuilderDirectorFactory getRDARecordBuilderDirectorFactory()
   {
      return factory;
   }

   public IMetaDataObject fetchResult()
   {
      return RDASpecObj;
   }

   /**
    * Sets a record on the spec being built.
    */
   public void setRDARecord( IRDARecord rdarec ) 
   {
      this.RDASpecObj.setRDARecord(rdarec);
   }
}
