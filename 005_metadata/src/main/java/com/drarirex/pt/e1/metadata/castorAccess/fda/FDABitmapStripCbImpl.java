/*
 * Wraps a Castor-generated FDABitmapStrip so it can be used through IFDABitmapStrip, marshalled to
 * XML, and unwrapped again with getCastorObject. The wrapped object is a fresh instance, one
 * passed in by a caller, or one unmarshalled from a reader. After that, every getter and setter
 * reads or writes the single theBitmapStrip field and translates null and zero values on the way.
 * getKeyInfo exposes the strip ID as the third key element, with fixed values for the other three.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDABitmapStrip;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

public class FDABitmapStripCbImpl implements IFDABitmapStrip, IMarshaler, ICastorWrapper{

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDABitmapStripCbImpl.class.getName());
    /** The castor generated object for FDABitmapStrip */
    private FDABitmapStrip theBitmapStrip;

    /**
     * Empty constructor
     *
     */
    public FDABitmapStripCbImpl(){
        // Delegates to the wrapping constructor with a new generated object, so theBitmapStrip is
        // not null after this constructor.
        this(new FDABitmapStrip());
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "FDABitmapStripCbImpl called" , null, null, null);
        }
    }


    /**
     * Constructor that takes a reader and unmarshals it
     * @param reader
     * @throws SerializationException
     */
    public FDABitmapStripCbImpl(Reader reader) throws SerializationException{
      super();
      if(sE1Logger.isDebug()) {
    	    sE1Logger.debug(25, "FDABitmapStripCbImpl(Reader) called", null, null, null);
      }
      // theBitmapStrip stays null until this call assigns it; a null reader makes unmarshal throw
      // IllegalArgumentException instead of SerializationException.
      unmarshal(reader);
    }

    /**
     * Constructor that takes a FDABitmapStrip
     * @param castorObject Castor FDABitmapStrip object
     */
    public FDABitmapStripCbImpl(FDABitmapStrip castorObject) {
        super();
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new FDABitmapStripCbImpl(FDABitmapStrip)", null, null, null);
        }
        // The caller's object is kept as is, not copied, so changes made through either reference
        // are seen by both; FDACbImpl uses this constructor to wrap the strip it unmarshalled.
        theBitmapStrip = castorObject;
    }

    /**
     * {@inheritDoc}
     */
    public void marshal(Writer writer) throws SerializationException {
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Begin marshal", null, null, null);
        }
        // Unlike FDACbImpl.marshal, the marshaller is used just as MarshallingUtility returns it,
        // with no document flag or namespace mapping set here.
        MarshallingUtility.marshalObject(theBitmapStrip,MarshallingUtility.getMarshaller(writer));
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "End marshal", null, null, null);
        }
    }


    /**
     * Unmarshalls and sets data to this object.
     * @param reader A valid reader for this to unmarshal from.
     * @throws SerializationException If problems with unmarshalling castor.
     */
    private void unmarshal(Reader reader) throws SerializationException {
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Begin unmarshal", null, null, null);
        }
        // Checked before unmarshalling so the failure is logged as severe before the exception
        // leaves the constructor.
        if(reader == null){
            sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
            throw new IllegalArgumentException("Input reader should not be null");
        }
        theBitmapStrip = (FDABitmapStrip)MarshallingUtility.unmarshalObject(reader,FDABitmapStrip.class);
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Existing unmarshal", null, null, null);
        }
    }

    /**
     * Return the underlying Castor object.
     * @return underlying Castor object
     */
    public Object getCastorObject(){
        return theBitmapStrip;
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IFDABitmapStrip", this);
    }

    /**
     * {@inheritDoc}
     */
    public JdeSpecType getSpecType() {
        return JdeSpecType.FDASPEC;
    }

    /**
     * {@inheritDoc}
     */
    public FDARecordTypes getRecordType() {
        return IFDARecord.FDARecordTypes.DR_COMMANDCATEGORY;
    }

    /**
     * {@inheritDoc}
     */
    public IFDARecordKey getKeyInfo(){
        // Each call builds a new anonymous key, and element 3 calls getBitmapStripId on every
        // access, so a key obtained earlier reflects later setBitmapStripId calls.
        return new IFDARecordKey(){
            public NID getKeyElement1() {
                return null;
            }

            public UnsignedInt getKeyElement2() {
                return UnsignedInt.ZERO_VALUE;
            }

            public UnsignedShort getKeyElement3() {
                return getBitmapStripId();
            }

            public UnsignedInt getKeyElement4() {
                return UnsignedInt.ZERO_VALUE;
            }

        };
    }

    /**
     * {@inheritDoc}
     */
    public UnsignedShort getBitmapStripId(){
        return new UnsignedShort(theBitmapStrip.getBitmapStripId());
    }

    /**
     * {@inheritDoc}
     */
    public void setBitmapStripId(UnsignedShort id){
        // A null ID is stored as 0, and getBitmapStripId then returns an UnsignedShort of 0, so
        // null does not survive a round trip.
        if (null != id){
            theBitmapStrip.setBitmapStripId(id.toInt());
        }else{
            theBitmapStrip.setBitmapStripId(0);
        }
    }

    /**
     * {@inheritDoc}
     */
    public BMPName getBitmapStripFileName(){
        // An absent file name is reported as BMPName.EMPTY_STRING rather than as null.
        if (null != theBitmapStrip.getBitmapStripFileName()){
            return new BMPName(theBitmapStrip.getBitmapStripFileName());
        }
        return BMPName.EMPTY_STRING;
    }

    /**
     * {@inheritDoc}
     */
    public void setBitmapStripFileName(BMPName bmpName){
        // Null and zero-length names both store null, so setting a name whose text is empty and
        // reading it back yields BMPName.EMPTY_STRING.
        if (null != bmpName && bmpName.toString().length() > 0){
            theBitmapStrip.setBitmapStripFileName(bmpName.toString());
        }else{
            theBitmapStrip.setBitmapStripFileName(null);
        }
    }

    /**
     * {@inheritDoc}
     */
    public short getImageCount(){
        return theBitmapStrip.getImageCount();
    }

    /**
     * {@inheritDoc}
     */
    public void setImageCount(short number){
        theBitmapStrip.setImageCount(number);
        // A zero count is first stored and then removed with deleteImageCount, so zero is kept as
        // an absent value instead of an explicit one; a count of 3 stays set.
        if (0 == theBitmapStrip.getImageCount()) {
            theBitmapStrip.deleteImageCount();
        }
    }

}
