package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDATabPage;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * Metadata implementation containing tab page information
 */
public class FDATabPageCbImpl implements IFDATabPage, IMarshaler, ICastorWrapper {

     private static final E1Logger sE1Logger =
          JdeLog.getE1Logger(FDATabPageCbImpl.class.getName());

    /**
     * The actual object created from the XML that is associated with this
     * control.
     */
     private FDATabPage theTabPage;

     /**
      * Creates an instance backed by a new Castor FDATabPage.
      */
     public FDATabPageCbImpl() {

          // Chaining gives the instance a non-null backing object before any setter is used.
          this(new FDATabPage());

          if (sE1Logger.isDebug()) {
               sE1Logger.debug(25,
                    "FDATabPageCbImpl called", null, null, null);
          }
     }

     /**
      * Creates an instance initialized from the given Reader.
      * @param aReader Reader
      * @throws SerializationException
      */
     public FDATabPageCbImpl(Reader aReader) throws SerializationException {

          // theTabPage stays null until unmarshal assigns it. If unmarshal throws, construction
          // fails, so no instance without a backing object is returned.
          super();

          if (sE1Logger.isDebug()) {
               sE1Logger.debug(25,
                    "FDATabPageCbImpl(Reader) called", null, null, null);
          }

          unmarshal(aReader);

     }

     /**
      * Creates an instance wrapping the given Castor object.
      * @param aTabPage FDATabPage
      */
     public FDATabPageCbImpl(FDATabPage aTabPage) {
          super();

          if (sE1Logger.isDebug()) {
               sE1Logger.debug(25,
                    "new FDATabPageCbImpl(FDATabPage)", null, null, null);
          }

          // The given object is wrapped, not copied. Setter calls here and changes made through
          // aTabPage affect the same data. No null check is made.
          this.theTabPage = aTabPage;
     }

     /**
      * Write this object out to the given Writer.
      * 
      * @param aWriter The Writer where this object should be written to.
      * @exception SerializationException If a serialization error occurs.
      */
     public void marshal(Writer aWriter) throws SerializationException {
          
          if (sE1Logger.isDebug()) {
               sE1Logger.debug(25, "Begin marshal", null, null, null);
          }

          // A marshaller bound to aWriter is obtained on each call.
          MarshallingUtility.marshalObject(this.theTabPage, MarshallingUtility
                    .getMarshaller(aWriter));

          if (sE1Logger.isDebug()) {
               sE1Logger.debug(25, "End marshal", null, null, null);
          }
     }

     /**
      * Initialize this class from the supplied Reader.
      * @param aReader A Reader containing a properly formatted XML representation
      * of this instance. This method typically does not close the reader.
      * @throws SerializationException If initializing this instance from the
      *         Reader fails (e.g. if the XML is not properly formatted).
      */
     private void unmarshal(Reader aReader) throws SerializationException {

          if (sE1Logger.isDebug()) {
               sE1Logger.debug(25,
                    "Begin unmarshal", null, null, null);
          }

          // Null is refused before unmarshalling. It is logged at severe level and reported as
          // IllegalArgumentException rather than SerializationException.
          if (aReader == null) {
               sE1Logger.severe(25, 
                    "Input reader for unmarshal is null", null, null, null);
               throw new IllegalArgumentException(
                    "Input reader should not be null");
          }

          // Create the field object
          this.theTabPage =
               (FDATabPage) MarshallingUtility.unmarshalObject(aReader,
                    FDATabPage.class);

     if (sE1Logger.isDebug()) {
               sE1Logger.debug(25,
                    "Existing unmarshal", null, null, null);
          }

     }

     /** 
      * Returns a string representation of this instance.  
      * @return String containing a string representation of the object
      */
     public String toString() {
          return ReflectionBasedToStringHelper.toString("IFDATabPage", this);
     }

     /** 
      * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
      */
     public Object getCastorObject() {
          return this.theTabPage;
     }

     /** 
      * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getSpecType()
      */
     public JdeSpecType getSpecType() {
          return JdeSpecType.FDASPEC;
     }

     /** 
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDARecord#getRecordType()
      */
     public FDARecordTypes getRecordType() {
          return FDARecordTypes.DR_TABPAGE;
     }

     /** 
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDARecord#getKeyInfo()
      */
     public IFDARecordKey getKeyInfo() {
          // The key is a live view: each element re-reads the backing object when called, so later
          // setter calls change what a held key returns.
          return new IFDARecordKey() {

               public NID getKeyElement1() {
                    return getFormName();
               }

               public UnsignedInt getKeyElement2() {
                    return getTabControlObjectId();
               }

               public UnsignedShort getKeyElement3() {
                    return getPageNumber();
               }

               // A tab page has no fourth key part. Zero fills the slot that a tab page child uses
               // for its sequence number.
               public UnsignedInt getKeyElement4() {
                    return UnsignedInt.ZERO_VALUE;
               }

          };
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getFormName()
      */
     public NID getFormName() {
          return NID.createNIDNoThrow(theTabPage.getFormName());
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setFormName(NID)
      */
     public void setFormName(NID aName) {
          // Form name, tab control id, page number and title id all reject null with
          // IllegalArgumentException, since the first three make up the record key.
          if (null != aName) {
               theTabPage.setFormName(aName.toString());
          } else {
               throw new IllegalArgumentException("Form name should not be null");
          }
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getTabControlObjectId()
      */
     public UnsignedInt getTabControlObjectId() {
          return new UnsignedInt(theTabPage.getTabControlObjectId());
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setTabControlObjectId(UnsignedInt)
      */
     public void setTabControlObjectId(UnsignedInt aValue) {
          if (null != aValue) {
               theTabPage.setTabControlObjectId(aValue.toLong());
          } else {
               throw new IllegalArgumentException(
                    "TabControl Object Id should not be null");
          }
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getPageNumber()
      */
     public UnsignedShort getPageNumber() {
          return new UnsignedShort(theTabPage.getPageNumber());
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setPageNumber(UnsignedShort)
      */
     public void setPageNumber(UnsignedShort aValue) {
          if (null != aValue) {
               theTabPage.setPageNumber(aValue.toInt());
          } else {
               throw new IllegalArgumentException("Page number should not be null");
          }
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getTabPageTitleId()
      */
     public UnsignedInt getTabPageTitleId() {
          return new UnsignedInt(theTabPage.getTabPageTitleId());
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setTabPageTitleId(UnsignedInt)
      */
     public void setTabPageTitleId(UnsignedInt aTabTitle) {
          if (null != aTabTitle) {
               theTabPage.setTabPageTitleId(aTabTitle.toLong());
          } else {
               throw new IllegalArgumentException(
                    "TabPage Title Id should not be null");
          }
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getObjectId()
      */
     public UnsignedInt getObjectId() {
          return new UnsignedInt(theTabPage.getObjectId());
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setObjectId(UnsignedInt)
      */
     public void setObjectId(UnsignedInt aObjectId) {
          // Unlike the other ids, a null object id is stored as 0 instead of being rejected.
          if (null != aObjectId) {
               theTabPage.setObjectId(aObjectId.toLong());
          } else {
               theTabPage.setObjectId(0L);
          }
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getFlags()
      */
     public UnsignedInt getFlags() {
          return new UnsignedInt(theTabPage.getFlags());
     }

     /**
      * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setFlags(UnsignedInt)
      */
     public void setFlags(UnsignedInt aFlags) {
          // Whatever value the conversion yields, including for a null argument, is the value
          // tested for zero next.
          theTabPage.setFlags(DataTypeUtilities.unsignedIntToLong(aFlags));

        // Zero flags are removed from the Castor object.
        if (0L == theTabPage.getFlags()) {
            theTabPage.deleteFlags();
        }
     }
}
