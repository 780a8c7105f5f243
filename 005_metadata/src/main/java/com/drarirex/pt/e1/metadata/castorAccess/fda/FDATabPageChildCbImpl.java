package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * Metadata implementation containing tab page child information
 */
public class FDATabPageChildCbImpl implements IFDATabPageChild, IMarshaler, ICastorWrapper {

     private static final E1Logger sE1Logger =
          JdeLog.getE1Logger(FDATabPageChildCbImpl.class.getName());

    /**
     * The actual object created from the XML that is associated with this
     * control.
     */
     private FDATabPageChild theTabPageChild;

     /**
      * Creates an instance backed by a new Castor FDATabPageChild.
      */
     public FDATabPageChildCbImpl() {
          // Chaining gives the instance a non-null backing object before any setter is used.
          this(new FDATabPageChild());

          if (sE1Logger.isDebug()) {
               sE1Logger.debug(25,
                    "FDATabPageChildCbImpl called", null, null, null);
          }
     }

     /**
      * Creates an instance initialized from the given Reader.
      * @param aReader Reader
      * @throws SerializationException
      */
     public FDATabPageChildCbImpl(Reader aReader) throws SerializationException {
          // theTabPageChild stays null until unmarshal assigns it. If unmarshal throws,
          // construction fails, so no instance without a backing object is returned.
          super();

          if (sE1Logger.isDebug()) {
               sE1Logger.debug(25,
                    "FDATabPageChildCbImpl(Reader) called", null, null, null);
          }

          unmarshal(aReader);

     }

     /**
      * Creates an instance wrapping the given Castor object.
      * @param aTabPageChild FDATabPageChild
      */
     public FDATabPageChildCbImpl(FDATabPageChild aTabPageChild) {
          super();

          if (sE1Logger.isDebug()) {
               sE1Logger.debug(25,
                    "new FDATabPageChildCbImpl(FDATabPageChild)", null, null, null);
          }

          // The given object is wrapped, not copied. Setter calls here and changes made through
          // aTabPageChild affect the same data. No null check is made.
          this.theTabPageChild = aTabPageChild;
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
          MarshallingUtility.marshalObject(this.theTabPageChild,
               MarshallingUtility.getMarshaller(aWriter));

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
          this.theTabPageChild =
               (FDATabPageChild) MarshallingUtility.unmarshalObject(aReader,
                    FDATabPageChild.class);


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
          return ReflectionBasedToStringHelper.toString("IFDATabPageChild", this);
     }

    /** 
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
     public Object getCastorObject() {
          return this.theTabPageChild;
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
          return FDARecordTypes.DR_TABPAGECHILD;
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

               public UnsignedInt getKeyElement4() {
                    // The sequence number fills the fourth key part. Children on the same form,
                    // tab control and page are keyed apart only by this value.
                    return getSequenceNumber();
               }

          };
     }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild#getFormName()
     */
     public NID getFormName() {
          return NID.createNIDNoThrow(theTabPageChild.getFormName());
     }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild#setFormName(NID)
     */
     public void setFormName(NID aFormName) {
          // There is no explicit check here. A null name throws NullPointerException from
          // toString, not the IllegalArgumentException the other setters use.
          theTabPageChild.setFormName(aFormName.toString());
     }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild#getTabControlObjectId()
     */
     public UnsignedInt getTabControlObjectId() {
          return new UnsignedInt(theTabPageChild.getTabControlObjectId());
     }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild#setTabControlObjectId(UnsignedInt)
     */
     public void setTabControlObjectId(UnsignedInt aTcObjId) {
          // Tab control id, page number and sequence number are all key parts, and each rejects
          // null with IllegalArgumentException.
          if (null != aTcObjId) {
               theTabPageChild.setTabControlObjectId(aTcObjId.toLong());
          } else {
               throw new IllegalArgumentException(
                    "TabControl Object Id should not be null");
          }
     }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild#getPageNumber()
     */
     public UnsignedShort getPageNumber() {
          return new UnsignedShort(theTabPageChild.getPageNumber());
     }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild#setPageNumber(UnsignedShort)
     */
     public void setPageNumber(UnsignedShort aPageNo) {
          if (null != aPageNo) {
               // Stored as the int from toInt. The getter wraps it back into an UnsignedShort.
               theTabPageChild.setPageNumber(aPageNo.toInt());
          } else {
               throw new IllegalArgumentException("Page number should not be null");
          }
     }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild#getSequenceNumber()
     */
     public UnsignedInt getSequenceNumber() {
          return new UnsignedInt(theTabPageChild.getSequenceNumber());
     }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild#setSequenceNumber(UnsignedInt)
     */
     public void setSequenceNumber(UnsignedInt aSequenceNo) {
          if (null != aSequenceNo) {
               theTabPageChild.setSequenceNumber(aSequenceNo.toLong());
          } else {
               throw new IllegalArgumentException(
                    "Sequence number should not be null");
          }
     }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild#getChildObjectId()
     */
     public UnsignedInt getChildObjectId() {
          return new UnsignedInt(theTabPageChild.getChildObjectId());
     }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild#setChildObjectId(UnsignedInt)
     */
     public void setChildObjectId(UnsignedInt aChildObjId) {
          // The child object id is not part of the key, yet it also rejects null.
          if (null != aChildObjId) {
               theTabPageChild.setChildObjectId(aChildObjId.toLong());
          } else {
               throw new IllegalArgumentException(
                    "Child object id should not be null");
          }
     }
}
