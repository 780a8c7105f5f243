package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDABIControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * An <code>IFDABIControl</code> implementation using Castor XML for marshaling/unmarshaling.
 *
 * @see IFDABIControl
 * @see ICastorWrapper
 */
public class FDABIControlCbImpl 
	extends FDAControlCbImpl 
	implements IFDABIControl, ICastorWrapper
{

    /** The factory for creating <code>IFDABIControl</code> instances */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {

        /**
         * Return a new <code>FDABIControlBuilderCbImpl</code> instance
         *
         * @return a new <code>FDABIControlBuilderCbImpl</code> instance
         */
        public FDARecordBuilder createMetadataBuilder(final IFDARecord aRecord) {
            
            // The passed record is ignored, and every call returns a fresh builder.
            return new FDABIControlBuilderCbImpl();
        }
    };
    
    /** Logger */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDABIControlCbImpl.class.getName());
    
    /**
     * Create a new <code>FDABIControlCbImpl</code> containing an <code>FDABIControl</code>.
     * The new <code>FDABIControl</code> has default values populated for each property.
     */
    public FDABIControlCbImpl() {
        this(new FDABIControl());
        // Clears the control type on the new Castor object. This class fixes its type through
        // getControlType instead.
        getBIControl().setControlType(null);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "FDABIControlCbImpl called", null, null, null);
        }
    }

    /**
     * Create a new <code>FDABIControlCbImpl</code> by parsing the XML from <code>aReader</code> 
     * to construct an <code>FDABIControl</code>
     * 
     * @param aReader a reader to be parsed
     * 
     * @throws SerializationException if the reader cannot be parsed
     */
    public FDABIControlCbImpl(final Reader aReader) throws SerializationException {
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "FDABIControlCbImpl(Reader) called", null, null, null);
        }
 
        // The implicit no-argument super constructor runs first. The wrapped control then comes
        // from unmarshal.
        unmarshal(aReader);
    }
    
    /**
     * Create a new <code>FDABIControlCbImpl</code> containing <code>aBIControl</code>
     * 
     * @param aBIControl a valid BI control that will be wrapped by this object
     */
    public FDABIControlCbImpl(final FDABIControl aBIControl) {
        super(aBIControl);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new GridControlCbImpl(FDABIControl)", null, null, null);
        }        
    }

    /**
     * {@inheritDoc}
     *
     * @return the string representation of the <code>IFDAControl</code> object
     */
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IFDABIControl", this);
    }
    
    /**
     * Get the BI Control object
     * 
     * @return The BI Control object
     */
    private FDABIControl getBIControl() {
        // The cast holds while the wrapped object is an FDABIControl, which both the no-argument
        // and object-taking constructors supply.
        return (FDABIControl)this.getCastorObject();
    }
    
    /** {@inheritDoc} */
    protected Class getClassToUnmarshall() {
        // Overrides the superclass hook that names the generated class to unmarshal into.
        return FDABIControl.class;
    }

    /**
     * {@inheritDoc}
     * 
     * @return FDAControlTypes.BI
     */
    public IFDAControl.FDAControlTypes getControlType() {
        return IFDAControl.FDAControlTypes.BI;
    }

    /**
     * {@inheritDoc}
     * 
     * This doesn't do anything since this type is inherent to the subclass
     */
    public void setControlType(final IFDAControl.FDAControlTypes aControlType) {
        // Do nothing. the subtag is the same as the "controlType," thus 
        // this object's control type is a fixed type.
        if ((aControlType != this.getControlType()) && (sE1Logger.isDebug())) {
            // The message is built only when debug is on and a different type was requested.
            // Otherwise the request is dropped silently.
            StringBuffer buffer = new StringBuffer(286);
            buffer.append("Control type not changed to ");
            buffer.append(aControlType);            
            buffer.append(".  This object has the fixed control type: ");
            buffer.append(this.getControlType());
            sE1Logger.debug(25, buffer.toString(), null, null, null);
        }
    }

    public UnsignedInt getPathTextID() {
    	return new UnsignedInt(this.getBIControl().getPathText());        
    }

    public void setPathTextID(UnsignedInt textIndId) {
		this.getBIControl().setPathText(textIndId.toLong());
        // Zero is the default. The value is set and then removed, so 0 is never written to the
        // XML. textIndId must not be null.
        if (0 == textIndId.toLong()) {
            this.getBIControl().deletePathText();
        }

    }

    public UnsignedInt getDispTitleTextID() {
        return new UnsignedInt(this.getBIControl().getDispTitleText());        
    }

    public void setDispTitleTextID(UnsignedInt textIndId) {
        this.getBIControl().setDispTitleText(textIndId.toLong());
        // Same rule as the path text: 0 is removed from the XML, and textIndId must not be null.
        if (0 == textIndId.toLong()) {
            this.getBIControl().deleteDispTitleText();
        }

    }

}
