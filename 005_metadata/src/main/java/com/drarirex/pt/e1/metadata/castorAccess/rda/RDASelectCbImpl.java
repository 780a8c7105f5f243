package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASelect;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Implementation of <code>RDASelect</code> interface that acts
 *  as wrapper around the castor <code>RDASelect</code> implementation.
 */
public class RDASelectCbImpl implements IRDASelect, ICastorWrapper {

   private static final E1Logger sE1Logger =
      JdeLog.getE1Logger(RDASelectCbImpl.class.getName());

   /**
    * Taken from a freshly made castor RDASelect, so it follows whatever default that class gives
    * the flag. setSelectionFlag compares against it.
    */
   private static final boolean default_flag = new RDASelect().getSelectionFlag();
   private RDASelect thisRDASelect;
   /**
    * Wraps the CRE_HEADER held inside thisRDASelect. The two must always refer to the same header,
    * so they are replaced together.
    */
   private ICriteriaHeader creHeaderObj;

   /**
    * Construct a new <code>RDASelectCbImpl</code> object.
    */
   public RDASelectCbImpl()
   {
      this(new RDASelect());
   }

   /**
    * Construct a new <code>RDASelectCbImpl</code> object. 
    * @param thisRDASelect The existing <code>RDASelect</code> object
    */
   public RDASelectCbImpl(RDASelect thisRDASelect) 
   {
      if (sE1Logger.isDebug())
      {
         sE1Logger.debug(25, "new RDASelectCbImpl(RDASelect)", null, null, null);
      }

      this.thisRDASelect = thisRDASelect;
      
      // Guarantees that a header exists, so creHeaderObj and getCriteriaSpec are never null, even
      // for records read without one.
      if(null == thisRDASelect.getCRE_HEADER())
      {
         thisRDASelect.setCRE_HEADER(new CRE_HEADER());
      }
      
      this.creHeaderObj = new CriteriaHeaderCbImpl(thisRDASelect.getCRE_HEADER());
   }

   /**
    * Get the <code>Section Definition ID</code>.
    * @return The <code>Section Definition ID</code>
    */
   public UnsignedInt getSectionID()
   {
      return new UnsignedInt(thisRDASelect.getSectionID());
   }

   /**
    * Set the <code>Section Definition ID</code>.
    * @param ui The <code>Section Definition ID</code>
    */
   public void setSectionID( UnsignedInt ui )
   {
      thisRDASelect.setSectionID(ui.toLong());
   }

   /**
    * Get the criteriaSpec specification.
    * @return The actual criteriaSpec specification.
    */
   public ICriteriaHeader getCriteriaSpec()
   {
     return creHeaderObj;
   }

   /**
    * Sets the criteriaSpec specification.
    * @param creHeader The criteria header object
    */
   public void setCriteriaSpec( CriteriaHeaderCbImpl creHeader )
   {
      if(null == creHeader)
      {
         throw new IllegalArgumentException("CriteriaHeader Object cannot be null");
      }

      // The castor header and its wrapper are updated together, so getCriteriaSpec and the stored
      // header never diverge.
      thisRDASelect.setCRE_HEADER((CRE_HEADER)creHeader.getCastorObject());
      creHeaderObj = creHeader;
   }

   /**
    * Get the <code>selectionFlag</code>. 
    * @return The <code>selectionFlag</code>
    */
   public boolean getSelectionFlag()
   {
      return thisRDASelect.getSelectionFlag();
   }

   /**
    * Set the <code>selectionFlag</code>. 
    * @param selectionFlag The <code>selectionFlag</code>
    */
   public void setSelectionFlag(boolean selectionFlag) 
   {
      thisRDASelect.setSelectionFlag(selectionFlag);

      // A value equal to the default is deleted rather than kept as explicitly set. It still reads
      // back as that same value.
      if( default_flag == selectionFlag )
      {
         thisRDASelect.deleteSelectionFlag();
      }
   }

   /**
    * Get the <code>RecordType</code>. 
    * @return The RecordType
    */
   public IRDARecord.RDARecordType getRecordType()
   {
      return IRDARecord.RDARecordType.RDASELECT;
   }

   /**
    * Overriden to provide the key information.
    * @return The <code>IRDARecordKey</code> object.
    */
   public IRDARecordKey getKeyInfo()
   {
      // A select is keyed by section ID alone; the other three elements are always zero.
      return new IRDARecordKey()
                 {
                    /**
                     * Get the first key element.
                     * @return The first key element
                     */
                    public UnsignedInt getKeyElement1()
                    {
                       return getSectionID();
                    }

                    /**
                     * Get the second key element.
                     * @return The second key element
                     */
                    public UnsignedInt getKeyElement2()
                    {
                       return UnsignedInt.ZERO_VALUE;
                    }

                   /**
                    * Get the third key element.
                    * @return The third key element
                    */
                   public UnsignedShort getKeyElement3()
                   {
                      return UnsignedShort.ZERO_VALUE;
                   }

                    /**
                     * Get the fourth key element.
                     * @return The forth key element
                     */
                    public UnsignedInt getKeyElement4()
                    {
                       return UnsignedInt.ZERO_VALUE;
                    }

                 };
      }

      /**
       * Get the castor object.
       * @return The castor object.
       */
      public Object getCastorObject()
      {
         return thisRDASelect;
      }

      /**
       * Overridden to provide detail toString information.
       */
      public String toString()
      {
         return ReflectionBasedToStringHelper.toString("IRDASelect", this);
      }

}
