package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCOMEvent;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOCOMEventParameterBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;

/**
 * The class {@code GBRCOMEventBbImpl} is a ByteBuffer implementation of {@link IGBRCOMEvent}.
 */
public class GBRCOMEventBbImpl extends MDObjBbImpl implements IGBRCOMEvent, IGBRRecordBbInfo {

    private static final IGBRRecord.GBRRecordType REC_TYPE = IGBRRecord.GBRRecordType.COMEVENT;
    /**
     * Factory hooks for COM event records: create lays out a new record sized from an existing
     * one, while wrap reads a record already present in the buffer.
     */
    public static final IByteBufferGBRRecordFactory myFactory = new IByteBufferGBRRecordFactory() {

        public IGBRRecord createGBRRecordBbImpl(ByteBuffer buf, IGBRRecord rec) {
            return new GBRCOMEventBbImpl(buf, (IGBRCOMEvent)rec);
        }

        public GBRRecordBuilder createMetadataBuilder(IGBRRecord rec) {
            return new GBRCOMEventBuilderBbImpl((IGBRCOMEvent)rec);
        }

        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer buf) {
            return new GBRCOMEventBbImpl(buf);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord rec, int whereInBuffer) {
            return GBRCOMEventBbImpl.calcNeededBufferSize((IGBRCOMEvent)rec, whereInBuffer);
        }
    };

    /**
     * The maximum string length of the connection point id.
     */
    public static final int MAX_LENGTH = 36;

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRCOMEventBbImpl.class.getName());

    private SpecFieldUInt idVariable = null;
    private SpecFieldString szIIDCP = null;
    private SpecFieldUShort nParamCount = null;
    private DSOCOMEventParameterBbImpl[] zCOMParams = null;
    /**
     * Starts as the no-op delegate so the disabled-flag methods never dereference null before a
     * real delegate is set.
     */
    private IGBRRecord recordInfo = GBRRecordBbImpl.NO_OP_IMPL; // delegate

    /**
     * Constructor used to create the {@link GBRCOMEventBbImpl}.
     * @param buf The memory to use for this wrapper.
     * @param gbr The {@link IGBRCOMEvent} to use to build this wrapper up from.
     */
    public GBRCOMEventBbImpl(ByteBuffer buf, IGBRCOMEvent gbr) {
        super(buf);
        // Header fields must exist before the collections are set up, because
        // setupEmptyCollections writes the parameter count into nParamCount.
        setupStructureAttributes();
        // Creates one parameter wrapper per entry of gbr. An empty parameter collection gives a
        // zero-length array and a count of 0.
        setupEmptyCollections(gbr);
        nParamCount.setValue(gbr.getCOMEventParams().size());
    }

    /**
     * Constructor used to create the {@link GBRCOMEventBbImpl}.
     * @param buf The memory to use for this wrapper. Memory has to be initialized already.
     */
    public GBRCOMEventBbImpl(ByteBuffer buf) {
        super(buf);
        setupStructureAttributes();
        // The parameter count stored in the buffer decides how many parameter wrappers are read.
        // The memory must already hold a valid header.
        setupPopulatedCollections();
    }

    /**
     * This method must be called as soon as memory is set up.
     * It sets up the objects would be sending/receiving data.
     */
    @Override
    protected void setupStructureAttributes() {
        ByteBuffer buf = getSpecData();
        // Fields are created one after another from the same buffer, so this order has to match
        // the record layout: id, connection point id, then parameter count.
        this.idVariable = new SpecFieldUInt(buf);
        this.szIIDCP = new SpecFieldString(MAX_LENGTH, buf);
        this.nParamCount = new SpecFieldUShort(buf);

        dumpFieldValues();
    }

    /**
     * This method must be called as soon as memory is set up.
     * It sets up the objects would be sending/receiving data.
     */
    private void setupPopulatedCollections() {
        ByteBuffer buf = getSpecData();
        // nParamCount is an unsigned short, so the array holds between 0 and 65535 wrappers.
        this.zCOMParams = new DSOCOMEventParameterBbImpl[this.nParamCount.getValue()];

        for (int i = 0; i < this.nParamCount.getValue(); ++i) {
            this.zCOMParams[i] = new DSOCOMEventParameterBbImpl(buf);
        }
    }

    /**
     * This method must be called as soon as memory is set up.
     * It sets up the objects would be sending/receiving data.
     */
    private void setupEmptyCollections(IGBRCOMEvent gbr) {
        // The size comes from the source record, not the buffer, because the buffer holds no count
        // yet.
        int COMParamsCount = gbr.getCOMEventParams().size();
        this.zCOMParams = new DSOCOMEventParameterBbImpl[COMParamsCount];
        ByteBuffer buf = getSpecData();
        for (int i = 0; i < COMParamsCount; ++i) {
            this.zCOMParams[i] = new DSOCOMEventParameterBbImpl(buf);
        }

        this.nParamCount.setValue(COMParamsCount);
    }

    /**
     * Calculates the bytes needed to hold this as a ByteBuffer.
     * @param gbr The DOM implementation wrapper from which to calculate the size from.
     * @param whereInBuffer The position / offset (in bytes) from the top of the ByteBuffer that this wrapper starts at (needed due to alignment).
     * @return The size (in bytes) needed to contain this object.
     */
    public static int calcNeededBufferSize(IGBRCOMEvent gbr, int whereInBuffer) {
        // Total is the fixed header plus the variable list of parameters.
        int header = GBRCOMEventBbImpl.calcNeededBufferSizeForHeader(whereInBuffer);
        return header + GBRCOMEventBbImpl.calcNeededBufferSizeForBody(gbr, whereInBuffer + header);
    }

    /**
     * Calculates the bytes needed to hold just the header portion of this object (the attributes from itself).
     * @param whereInBuffer The position / offset (in bytes) from the top of the ByteBuffer that this wrapper starts at (needed due to alignment).
     * @return The size (in bytes) needed to contain this object.
     */
    public static int calcNeededBufferSizeForHeader(int whereInBuffer) {
        return MDObjBbImpl.getNeededBufferSize(GBRCOMEventBbImpl.class, whereInBuffer);
    }

    /**
     * Calculates the bytes needed to hold just the body portion of this object (the child portion).
     * @param gbr The DOM implementation wrapper from which to calculate the size from.
     * @param whereInBuffer The position / offset (in bytes) from the top of the ByteBuffer that this wrapper starts at (needed due to alignment).
     * @return Returns The size (in bytes) needed to contain this object.
     */
    public static int calcNeededBufferSizeForBody(IGBRCOMEvent gbr, int whereInBuffer) {
        // Stays 0 when the event has no parameters.
        int toReturn = 0;

        // Add the size for each COM event parameter
        for (DSOCOMEventParameter param : (Collection<DSOCOMEventParameter>) (Collection) gbr.getCOMEventParams()) {
            // Each parameter is sized at its running offset because alignment depends on where it
            // starts in the buffer.
            toReturn += DSOCOMEventParameterBbImpl.calcNeededBufferSize(whereInBuffer + toReturn);
        }

        return toReturn;
    }

    /**
     * Provides information for fields on this object that should be skipped.
     * @return The total size of the unknown fields(s).
     */
    public static int getUnknownFieldSize(Field fd) {
        try {
            // Only szIIDCP has a size given here: 36 * 2 + 2 = 74 bytes.
            if (fd.equals(GBRCOMEventBbImpl.class.getDeclaredField("szIIDCP")))
                return MAX_LENGTH * 2 + 2; // *2 for UNICODE +2 for trailing null
        } catch (NoSuchFieldException ex) {
            // Reached only if szIIDCP is renamed without updating the name string above.
            AssertionError err = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, err);
            throw err;
        }

        // Every field routed here other than szIIDCP is treated as an unsupported layout error.
        throw new AssertionError(fd.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }
    /**
     * Returns any field complex type-specific size requirements.
     * This class has no complex type fields.
     * 
     * @param fd Field we're wanting the size of.
     * @return always null
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field fd) {
        return null;
    }

    @Override
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        // Reflection reads the private spec fields declared on this class.
        return field.get(this);
    }

    @Override
    public IGBRRecord.GBRRecordType getRecordType() {
        return REC_TYPE;
    }

    // Attributes with Methods for Get/Set
    // --------------------------------------------------------------------------------------------------------
    public UnsignedInt getVariableId() {
        return new UnsignedInt(this.idVariable.getValue());
    }

    public void setVariableId(UnsignedInt value) {
        // A null value throws NullPointerException before anything is written.
        this.idVariable.setValue(value.toLong());

    }

    // --------------------------------------------------------------------------------------------------------
    public JdeGuidString getConnectionPointId() {
        return new JdeGuidString(szIIDCP.toString());
    }

    public void setConnectionPointId(JdeGuidString value) {
        // The string goes into a fixed field sized for MAX_LENGTH characters.
        szIIDCP.setString(value.toString());
    }

    // Child Methods
    // --------------------------------------------------------------------------------------------------------
    /**
     * Returns the collection itself.
     * @return collection of items
     */
    public Collection getCOMEventParams() {
        // This is a fixed-size view backed by the array: set writes through, and add or remove
        // throws UnsupportedOperationException.
        return Arrays.asList(zCOMParams);
    }

    // ------------------------------------------------------- IGBRRECORD ------------------------------------------------
    /**
     * Returns whether this record is disabled.
     * <br>
     * Delegated to the current {@linkplain IGBRRecord} delegate.
     *
     * @return true if the record is disabled, false otherwise
     */
    public boolean isDisabled() {
        return this.recordInfo.isDisabled();
    }

    /**
     * Marks this record as disabled or enabled.
     * <br>
     * Delegated to the current {@linkplain IGBRRecord} delegate.
     * @param value true to disable the record, false otherwise
     */
    public void setDisabled(boolean value) {
        this.recordInfo.setDisabled(value);
    }

    /**
     * Sets the delegate holding the IGBRRecord-related information.
     * @param value should <em>never be null</em> or an exception is thrown  
     */
    public void setIGBRRecordDelegate(IGBRRecord value) {
        // Rejecting null keeps the guarantee that getIGBRRecordDelegate never returns null.
        if (value == null)
            throw new IllegalArgumentException("record cannot be null.");
        this.recordInfo = value;
    }

    /**
     * Retrieves the IGBRRecord delegate.
     * @return the delegate (this will <em>never be null</em>)
     */
    public IGBRRecord getIGBRRecordDelegate(){
        return this.recordInfo;
    }
}
