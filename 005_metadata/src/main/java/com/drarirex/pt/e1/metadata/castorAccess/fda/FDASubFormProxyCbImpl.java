package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubFormProxy;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDASubFormProxyControlTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * Metadata implementation containing subform proxy property information
 */
public class FDASubFormProxyCbImpl extends FDAControlCbImpl implements
        IFDASubFormProxy, ICastorWrapper {

    private static final E1Logger sE1Logger = 
        JdeLog.getE1Logger(FDASubFormProxyCbImpl.class.getName());

    /**
     * Factory responsible for creating FDARecord builder given an FDARecord
     * instance. The factory fits in as a black box and thus hides the details
     * of metadata creation from the functionality using this API.
     */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {

        /** 
         * Creates a builder for subform proxy records.
         */
        public FDARecordBuilder createMetadataBuilder(IFDARecord fdaRecord) {
            // The record argument is not consulted; every call returns a fresh builder, so the
            // factory keeps no state between calls.
            return new FDASubFormProxyBuilderCbImpl();
        }
    };

    /**
     * Stored as an absent field rather than a value: getControlType reports this type when the
     * Castor field is null, and setControlType clears the field when given it.
     */
    private static final IFDAControl.FDAControlTypes DEFAULT_SUBFORM_TYPE =
        IFDAControl.FDAControlTypes.SUBFORMPROXYEMBEDDED;

    /**
     * Creates an instance backed by a new Castor FDASubFormProxy.
     */
    public FDASubFormProxyCbImpl() {

        // Chaining hands the new Castor object to the superclass, so the accessors below have a
        // backing object before any setter is called.
        this(new FDASubFormProxy());

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25,
                "FDASubFormProxyCbImpl called", null, null, null);
        }
    }

    /**
     * Creates an instance initialized from the given Reader.
     * @param aReader Reader
     * @throws SerializationException
     */
    public FDASubFormProxyCbImpl(Reader aReader) throws SerializationException {

        // The Castor object comes from unmarshal below, not from the superclass constructor; if
        // unmarshal throws, no instance is produced.
        super();

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25,
                "FDASubFormProxyCbImpl(Reader) called", null, null, null);
        }

        unmarshal(aReader);
    }

    /**
     * Creates an instance wrapping the given Castor object.
     * @param aSubFormProxy FDASubFormProxy
     */
    public FDASubFormProxyCbImpl(FDASubFormProxy aSubFormProxy) {

        super(aSubFormProxy);

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25,
                "new GridControlCbImpl(FDASubFormProxy)", null, null, null);
        }
    }

    /** 
     * Helper method typed to get Castor FDASubFormProxy object
     * @return FDASubFormProxy object.
     */
    private FDASubFormProxy getSubFormProxy() {
        // Every accessor in this class goes through this cast, so the wrapped object must be an
        // FDASubFormProxy.
        return (FDASubFormProxy) getCastorObject();
    }

    /** 
     * Returns a string representation of this instance.  
     * @return String containing a string representation of the object
     */
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IFDASubFormProxy", this);
    }

    /** 
     * @see com.drarirex.pt.e1.metadata.castorAccess.fda.FDAControlCbImpl#getClassToUnmarshall()
     */
    protected Class getClassToUnmarshall() {
        // Names the Castor type that is expected to be read back for this control.
        return FDASubFormProxy.class;
    }

    /**
     * @return Name of subform proxy.
     */
    public NID getSubformProxyName() {
        return NID.createNIDNoThrow(getSubFormProxy().getSubFormProxyName());
    }

    /**
     * The name of the subform  proxy record entry which this subform proxy is
     * associated with.
     * 
     * @param aSubformProxyName Name of subform proxy.
     * @throws IllegalArgumentException if name is <code>null</code>.
     */
    public void setSubformProxyName(NID aSubformProxyName) {

        // A null name is rejected rather than stored. The application name setter below has no
        // such check and leaves null handling to DataTypeUtilities.NIDToString.
        if (null != aSubformProxyName) {
            getSubFormProxy().setSubFormProxyName(aSubformProxyName.toString());
        } else {
            throw new IllegalArgumentException(
                "Subform Proxy name should not be null");
        }
    }

    /**
     * @return Subform proxy application name.
     */
    public NID getSubformProxyApplicationName() {
        return NID
                .createNIDNoThrow(getSubFormProxy().getSubFormProxyApp());
    }

    /**
     * The name of the subform proxy  record entry's application which this
     * subform proxy is associated with.
     * 
     * @param aSubformProxyApplicationName Subform proxy application name.
     */
    public void setSubformProxyApplicationName(NID aSubformProxyApplicationName) {
        getSubFormProxy().setSubFormProxyApp(
                DataTypeUtilities.NIDToString(aSubformProxyApplicationName));
    }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDAControl#getControlType()
     */
    public FDAControlTypes getControlType() {
        FDAControlTypes controlType;
        // An absent field means the default embedded type. This keeps a round trip of
        // setControlType(DEFAULT_SUBFORM_TYPE) reading back the same value.
        if (null == getSubFormProxy().getControlType()) {
            controlType = DEFAULT_SUBFORM_TYPE;
        } else {
            // The Castor enum's string form must match a label known to FDAControlTypes.
            controlType =
                FDAControlTypes.getEnumFromLabel(
                    getSubFormProxy().getControlType().toString());
        }
        return controlType;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDAControl#setControlType(FDAControlTypes)
     */
    public void setControlType(FDAControlTypes aControlType) {
        // Null, UNDEFINED and the default all clear the field. Reading back after passing null or
        // UNDEFINED therefore yields SUBFORMPROXYEMBEDDED, not the value passed.
        if ((null == aControlType)
            || (aControlType == FDAControlTypes.UNDEFINED)
            || (aControlType == DEFAULT_SUBFORM_TYPE)) {
            getSubFormProxy().setControlType(null);
        } else {

            // Other types are converted through their string form, which must be a value
            // FDASubFormProxyControlTypeType accepts.
            getSubFormProxy().setControlType(
                FDASubFormProxyControlTypeType.fromValue(
                    aControlType.toString()));
        }
    }
}
