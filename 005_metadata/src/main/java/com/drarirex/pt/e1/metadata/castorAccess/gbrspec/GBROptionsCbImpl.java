/*
 * Wraps a generated Castor GBROPTIONS object as an IGBROptions record of type OPTIONS, which holds
 * three boolean flags: HTML post, repeat and disable. The no-argument constructor creates a
 * GBROPTIONS and attaches it to the record from getRecord(). The private constructor uses the
 * GBROPTIONS already on an existing GBRRecord. Each getter and setter passes straight through to
 * the Castor object, so the wrapper keeps no other state. myFactory is how other code creates,
 * wraps or gets a builder for these records.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

public
class
GBROptionsCbImpl extends GBRRecordCbImpl implements IGBROptions
{
   /**
    * createGBRRecordCbImpl makes a record backed by a new GBROPTIONS, wrapGBRRecordCbImpl wraps an
    * existing GBRRecord, and createMetadataBuilder returns a GBROptionsBuilderCbImpl.
    */
   public final static ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory()
   {
       public GBRRecordCbImpl createGBRRecordCbImpl()
       {
           return new GBROptionsCbImpl();
       }
       public GBRRecordCbImpl wrapGBRRecordCbImpl( GBRRecord castoVidence )
       {
           return new GBROptionsCbImpl( castoVidence );
       }
       public GBRRecordBuilder createMetadataBuilder()
       {
           return new GBROptionsBuilderCbImpl();
       }
   };
   
   private        GBROPTIONS        optCastorObj;
      
   /**
    * Create a new wrapper class and a backing Castor object.
    */
   protected GBROptionsCbImpl()
   {
       super();
       optCastorObj = new GBROPTIONS();
       // Links the new options object into the record, so the flags set through this wrapper are
       // held by that record.
       this.getRecord().setGBROPTIONS( optCastorObj );
   }


   /**
    * Create a new wrapper class over an existing Castor object.
    * 
    * @param castorObj
    */
   private GBROptionsCbImpl( GBRRecord castorObj )
   {
       super( castorObj );
       // Shares the existing record's GBROPTIONS, so changes through this wrapper change that
       // record directly.
       optCastorObj = castorObj.getGBROPTIONS();
   }

    
   /**
    * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions#getDWGBROptionHTMLPost()
    */
   public
   boolean
   getDWGBROptionHTMLPost()
   {
      return optCastorObj.getDwGBROPT_HTMLPOST();
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions#getDWGBOptionRepeat()
    */
   public
   boolean
   getDWGBOptionRepeat()
   {
      return optCastorObj.getDwGBROPT_REPEAT();
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions#getDisable()
    */
   public
   boolean
   getDisable()
   {
      return optCastorObj.getBDisable();
   }

   
   /**
    * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions#setDWGBOptionRepeat(boolean)
    */
   public
   void
   setDWGBOptionRepeat( boolean dwGBROPT_REPEAT )
   {
      optCastorObj.setDwGBROPT_REPEAT( dwGBROPT_REPEAT );
   } 
   
   
   /**
    * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions#setDWGBROptionHTMLPost(boolean)
    */
   public
   void
   setDWGBROptionHTMLPost( boolean bSet )
   {
      optCastorObj.setDwGBROPT_HTMLPOST( bSet );
   }   
   

   /**
    * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions#setDisable(boolean)
    */
   public
   void
   setDisable( boolean bSet )
   {
      optCastorObj.setBDisable( bSet );
   }

   

   /**
    * @return GBRRecordType for this object ( GBRRecordType.OPTIONS )
    */
   public 
   IGBRRecord.GBRRecordType getRecordType()
   {
       return IGBRRecord.GBRRecordType.OPTIONS;
   }
   

   /**
    * @return GBRRecordBase object!
    */
   protected GBRRecordBase getRecordBase() 
   {
       // Gives the superclass the GBROPTIONS part of the record.
       return optCastorObj;
   }
}
