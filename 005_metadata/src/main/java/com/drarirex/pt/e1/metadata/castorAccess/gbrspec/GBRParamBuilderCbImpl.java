/*
 * Builds an IGBRParam in steps. buildGBRParam creates a GBRParamCbImpl and keeps it as the current
 * result, createDSItemBuilder supplies a builder for the data structure item, and setDSItemInParam
 * attaches the built item to the current param. buildGBRParam must be called first: until then
 * fetchResult returns null and setDSItemInParam throws a NullPointerException.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.DSItemBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRParamBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.metadata.castorAccess.DSItemBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.DSItemCbImpl;

public
class
GBRParamBuilderCbImpl implements IGBRParamBuilder
{
   private GBRParamCbImpl param;

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRParamBuilder#buildGBRParam()
    */
   public IGBRParam buildGBRParam()
   {
      param = new GBRParamCbImpl();
      return param;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.factory.IMetadataBuilder#fetchResult()
    */
   public IGBRParam fetchResult()
   {
      return param;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRParamBuilder#createDSItemBuilder()
    */
   public DSItemBuilder createDSItemBuilder()
   {
      return new DSItemBuilderCbImpl();
   }

   
   
   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRParamBuilder#setDSItemInParam(com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem)
    */
   public void setDSItemInParam( IDSItem dsItem )
   {
      // The item must be a DSItemCbImpl, or the cast throws a ClassCastException.
      param.setDSItem( (DSItemCbImpl)dsItem );
   }

}
