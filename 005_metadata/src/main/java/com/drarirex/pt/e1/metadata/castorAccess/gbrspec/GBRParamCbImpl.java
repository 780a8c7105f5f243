/*
 * Wraps a generated Castor GBRParam as an IGBRParam with a description, an EVDT type and a data
 * structure item. The no-argument constructor makes an empty GBRParam with no item wrapper until
 * setDSItem is called. The other constructor wraps an existing GBRParam and first adds an empty
 * DSItem if there is none, so dsItem is set. Setters write through to the Castor object, and
 * getCastorObject hands that object to code that needs the generated type.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.ParamDescription;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.DSItemCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

public
class
GBRParamCbImpl implements IGBRParam, ICastorWrapper
{
    private static final E1Logger sE1Logger = JdeLog
            .getE1Logger(GBRParamCbImpl.class.getName());

   private GBRParam thisCastorObj;
   private DSItemCbImpl dsItem;

   public GBRParamCbImpl()
   {
       super();
      thisCastorObj = new GBRParam();
   }

   public GBRParamCbImpl( GBRParam castorDSItem )
   {
      thisCastorObj = castorDSItem;
      // Makes sure the item wrapper built below always has a Castor DSItem behind it.
      if( null == castorDSItem.getDSItem() )
      {
         castorDSItem.setDSItem( new DSItem() );
      }
      dsItem = new DSItemCbImpl( castorDSItem.getDSItem() );
   }

   /**
    * Sets the data structure item and its backing Castor object.
    */
   public void setDSItem( DSItemCbImpl dsI )
   {
      // Replaces the Castor child and the wrapper together. dsI's Castor object must be a DSItem.
      thisCastorObj.setDSItem( (DSItem)dsI.getCastorObject() );
      dsItem = dsI;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam#getDescription()
    */
   public ParamDescription getDescription()
   {
      return new ParamDescription( thisCastorObj.getParamDesc() );
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam#getDsItem()
    */
   public IDSItem getDsItem()
   {
      return dsItem;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam#getEVDT()
    */
   public JdeEVDT getEVDT()
   {
      // Converts by label: the text of the Castor EVDT is looked up with JdeEVDT.getEnumFromLabel.
      return JdeEVDT.getEnumFromLabel( thisCastorObj.getIdEVDT().toString() );
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam#setDescription(com.drarirex.pt.e1.base.metadata.gbrspec.types.ParamDescription)
    */
   public void setDescription( ParamDescription desc )
   {
      //the wrapper class will not strip off white space!
      if( desc != null && desc.toString().length() > 0 )
      {
         thisCastorObj.setParamDesc( desc.toString() );
      }
      else
      {
         // Null and empty descriptions are both stored as null. For example, a description of ""
         // clears the field.
         thisCastorObj.setParamDesc( null );
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam#setEVDT(com.drarirex.pt.e1.base.metadata.types.JdeEVDT)
    */
   public void setEVDT( JdeEVDT evdt )
   {	   
      if( evdt == null )
      {
        if( sE1Logger.isDebug() )
        {
          sE1Logger.debug(25, "setEVDT() passed null.  Setting EVDT to UNDEFINED.",null,null,null);
        }
        // A null argument falls back to UndefinedType, so the Castor field is always given a
        // value.
        evdt = JdeEVDT.UndefinedType;
      }
      // Converts by string, so the text of each JdeEVDT must be a value that EVDT.fromValue
      // accepts.
      thisCastorObj.setIdEVDT( EVDT.fromValue(evdt.toString()) );
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
    */
   public Object getCastorObject()
   {
      return thisCastorObj;
   }

}
