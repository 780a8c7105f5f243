package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDABitmapControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * This is a Castor implementation of IFDABitmapControl interface.
 */
public class FDABitmapControlCbImpl extends FDAControlCbImpl implements IFDABitmapControl, ICastorWrapper{
    /** Factory for creating FDABitmapControl builders based on the Castor implementation. */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory(){
        // The record argument is ignored; every call returns a new, empty bitmap control builder.
        public FDARecordBuilder createMetadataBuilder(IFDARecord record){
            return new FDABitmapControlBuilderCbImpl();
        }
    };
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDABitmapControlCbImpl.class.getName());

    /**
     * Default Constructor.
     */
    public FDABitmapControlCbImpl() {
        // Delegates so that a fresh Castor FDABitmapControl is wrapped. The stored control type is
        // then cleared, because getControlType ignores it and always reports BITMAP.
        this(new FDABitmapControl());
        getBitmapControl().setControlType(null);
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "FDABitmapControlCbImpl called",
                            null, null, null);
        }
    }

    /**
     * Constructor that takes a Reader and unmarshals it.
     * @param reader xml reader
     * @throws SerializationException
     */
    public FDABitmapControlCbImpl(Reader reader) throws SerializationException {
        // The Castor object is filled only by the unmarshal call below, using the class named by
        // getClassToUnmarshall.
        super();
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "FDABitmapControlCbImpl(Reader) called", null, null, null);
        }
        unmarshal(reader);
    }

    /**
     * Constructor that takes a FDABitmapControl.
     * @param castorControl Castor FDABitmapControl object
     */
    public FDABitmapControlCbImpl(FDABitmapControl castorControl) {
        super(castorControl);
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new GridControlCbImpl(FDABitmapControl)",
                            null, null, null);
        }
    }

    /**
     * Gets the wrapped FDABitmapControl.
     * @return FDABitmapControl
     */
    private FDABitmapControl getBitmapControl() {
        // This cast relies on the wrapped Castor object being an FDABitmapControl, which every
        // constructor here supplies.
        return (FDABitmapControl)getCastorObject();
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IFDABitmapControl", this);
    }

    /**
     * {@inheritDoc}
     */
    protected Class getClassToUnmarshall() {
        // Names the Castor class that the inherited unmarshal step reads the XML into.
        return FDABitmapControl.class;
    }

    /**
     * Get the control type.
     * @return the control type, which will always be IFDAControl.FDAControlTypes.BITMAP
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDAControl#getControlType()
     */
    public FDAControlTypes getControlType() {
        // Always BITMAP, whatever was unmarshalled or passed to setControlType.
        return IFDAControl.FDAControlTypes.BITMAP;
    }

    /**
     * Set the control type, not allowed.  BitmapControlCbImpl_controlType is fixed.
     * @param newtype the new control type
     * @see com.drarirex.pt.e1.metadata.castorAccess.fda.FDAControlCbImpl#setControlType(com.drarirex.pt.e1.base.metadata.fda.IFDAControl.FDAControlTypes)
     */
    public void setControlType(FDAControlTypes newtype) {
        //control type is fixed; only log the attempt to change it
        if ((newtype != getControlType()) && (sE1Logger.isDebug())) {
            // The message is built only when debug logging is on and a different type was
            // requested. Nothing is stored in either case.
            StringBuffer buf = new StringBuffer(286);
            buf.append("Control type not changed to ");
            buf.append(newtype);
            buf.append(".  This object has the fixed control type: ");
            buf.append(getControlType());
            sE1Logger.debug(25, buf.toString(), null, null, null);
        }
    }

    /**
     * {@inheritDoc}
     */
    public UnsignedInt getBitmapFileNameID() {
        return new UnsignedInt(getBitmapControl().getBitmapFileName());
    }

    /**
     * {@inheritDoc}
     */
    public void setBitmapFileNameID(UnsignedInt id){
        // id must not be null, because toLong is called on it. Zero means "no bitmap file": the
        // value is written and then deleted, so zero never appears in the marshalled XML.
        getBitmapControl().setBitmapFileName(id.toLong());
        if(id.toLong() == 0){
            getBitmapControl().deleteBitmapFileName();
        }
    }

}
