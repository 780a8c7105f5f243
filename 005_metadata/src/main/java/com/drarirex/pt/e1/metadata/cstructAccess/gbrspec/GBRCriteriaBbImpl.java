package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCriteria;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.AtEndOfBufferException;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The class {@code GBRCriteriaBbImpl} will serve as a Abstract base class for any implementations of {@link IGBRCriteria}.
 * 
 */
public abstract class GBRCriteriaBbImpl extends MDObjBbImpl implements IGBRCriteria, IGBRRecordBbInfo {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRCriteriaBbImpl.class.getName());

    /**
     * ulCritRecLen and the two LPVOID fields form the fixed header. critRec and szCritDesc follow
     * as a variable-length body.
     */
    private SpecFieldUInt ulCritRecLen = null;
    private SpecFieldLPVOID lpszCritRec = null;
    private SpecFieldLPVOID lpszCritDesc = null;
    private CriteriaHeaderBbImpl critRec = null;
    private SpecFieldString szCritDesc = null;

    private IGBRRecord recordInfo = GBRRecordBbImpl.NO_OP_IMPL; // delegate

    /**
     * Builds a new layout from gbr: the fixed header first, then a body sized from gbr's content.
     */
    public GBRCriteriaBbImpl(ByteBuffer buf, IGBRCriteria gbr) {
        super(buf);
        setupStructureAttributes();
        setupEmptyObjects(gbr);
    }

    /**
     * Wraps an existing layout. The header and description are parsed from the buffer rather than
     * copied from a source record.
     */
    protected GBRCriteriaBbImpl(ByteBuffer buf) throws SerializationException {
        super(buf);

        setupStructureAttributes();
        setupPopulatedObjects();
    }

    @Override
    public Class getMainWrapperClass() {
        // Reports this base class rather than the runtime subclass.
        return GBRCriteriaBbImpl.class;
    }

    /**
     * This method must be called as soon as memory is set up.
     * It sets up the objects would be sending/receiving data.
     */
    @Override
    protected void setupStructureAttributes() {
        // Only the fixed header is created here. critRec and szCritDesc are added afterwards
        // because their sizes depend on content.
        ByteBuffer buf = getSpecData();
        this.ulCritRecLen = new SpecFieldUInt(buf);
        this.lpszCritRec = new SpecFieldLPVOID(buf);
        this.lpszCritDesc = new SpecFieldLPVOID(buf);

        this.dumpFieldValues();
    }

    /**
     * This method must be called as soon as memory is set up.
     * It sets up the objects would be sending/receiving data.
     */
    private void setupEmptyObjects(IGBRCriteria gbr) {
        ByteBuffer buf = getSpecData();

        this.critRec = new CriteriaHeaderBbImpl(buf, gbr.getCriteriaHeaderObj());
        // Records how many bytes the criteria header took, from its start to the buffer position
        // afterwards. This must run before the description field advances the buffer.
        this.ulCritRecLen.setValue(buf.position() - this.critRec.getByteBufferStartPos());

        String desc = gbr.getCriteriaDescription();
        // A null description still gets a zero-length field, so setCriteriaDescription has a field
        // to write to.
        if (desc != null)
            this.szCritDesc = new SpecFieldString(desc.length(), buf);
        else
            this.szCritDesc = new SpecFieldString(0, buf);
    }

    /**
     * This method must be called as soon as memory is set up.
     * It sets up the objects would be sending/receiving data.
     */
    private void setupPopulatedObjects() throws SerializationException {
        ByteBuffer buf = getSpecData();

        this.critRec = new CriteriaHeaderBbImpl(buf);

        try {
            // The description is read up to its terminator. The scrubber is enabled on the text
            // read from the buffer.
            this.szCritDesc = new SpecFieldNullTermString(buf);
            this.szCritDesc.enableIllegalXMLCharacterScrubber();
        } catch (AtEndOfBufferException ex) {
            if (sE1Logger.isDebug())
                sE1Logger.warn(25, "Bad szCritDesc string found.  Setting to empty length string.  Error : " + ex.getMessage(), null, null, ex);
            // A null field makes getCriteriaDescription return null and setCriteriaDescription do
            // nothing. The warning above is logged only when debug is on.
            this.szCritDesc = null;
        }
    }

    /**
     * Calculates the bytes needed to hold this as a ByteBuffer.
     * @param gbr The DOM implementation wrapper from which to calculate the size from.
     * @param whereInBuffer The position / offset (in bytes) from the top of the ByteBuffer that this wrapper starts at (needed due to alignment).
     * @return The size (in bytes) needed to contain this object.
     */
    public static int calcNeededBufferSize(IGBRCriteria gbr, int whereInBuffer) {
        int toReturn = 0;
        toReturn += GBRCriteriaBbImpl.calcNeededBufferSizeForHeader(whereInBuffer + toReturn);
        // The body offset is advanced past the header so that its alignment is computed at its
        // true position.
        toReturn += GBRCriteriaBbImpl.calcNeededBufferSizeForBody(gbr, whereInBuffer + toReturn);
        return toReturn;
    }

    /**
     * Calculates the bytes needed to hold just the header portion of this object (the attributes from itself).
     * @param whereInBuffer The position / offset (in bytes) from the top of the ByteBuffer that this wrapper starts at (needed due to alignment).
     * @return The size (in bytes) needed to contain this object.
     */
    public static int calcNeededBufferSizeForHeader(int whereInBuffer) {
        return MDObjBbImpl.getNeededBufferSize(GBRCriteriaBbImpl.class, whereInBuffer);
    }

    /**
     * Calculates the bytes needed to hold just the body portion of this object (the child portion).
     * @param gbr The DOM implementation wrapper from which to calculate the size from.
     * @param whereInBuffer The position / offset (in bytes) from the top of the ByteBuffer that this wrapper starts at (needed due to alignment).
     * @return Returns The size (in bytes) needed to contain this object.
     */
    public static int calcNeededBufferSizeForBody(IGBRCriteria gbr, int whereInBuffer) {
        int toReturn = 0;

        // First Element - Criteria Header Node
        toReturn += CriteriaHeaderBbImpl.calcNeededBufferSize(gbr.getCriteriaHeaderObj(), whereInBuffer + toReturn);

        // 2nd Element - szCritDesc String (*2 for UNICODE, including the trailing null)
        String desc = gbr.getCriteriaDescription();
        // The null terminator alone takes 2 bytes. For example, "abc" needs (3 + 1) * 2 = 8 bytes
        // before alignment.
        int size = 2;
        if (desc != null)
            size = (desc.length() + 1) * 2;
        // Pads the description to SpecFieldString.BYTE_ALIGNMENT_SIZE relative to where it starts.
        toReturn += MDObjBbImpl.calcAlignedSize(whereInBuffer + toReturn, size, SpecFieldString.BYTE_ALIGNMENT_SIZE);
        return toReturn;
    }

    /**
     * Shared factory part for criteria records. Concrete subclasses supply the create and wrap
     * hooks.
     */
    protected static abstract class CriteriaGBRBbFactory implements IByteBufferGBRRecordFactory {

        public GBRRecordBuilder createMetadataBuilder(IGBRRecord rec) {
            // rec must be a GBRCriteriaBbImpl, not just any IGBRCriteria, or the cast throws
            // ClassCastException.
            return new GBRCriteriaBuilderBbImpl((GBRCriteriaBbImpl)rec);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord rec, int whereInBuffer) {
            return GBRCriteriaBbImpl.calcNeededBufferSize((IGBRCriteria)rec, whereInBuffer);
        }
    }

    // Attributes with Methods for Get/Set
    // --------------------------------------------------------------------------------------------------------
    public ICriteriaHeader getCriteriaHeaderObj() {
        return this.critRec;
    }

    public String getCriteriaDescription() {
        // Null when the description could not be read from the buffer.
        if (this.szCritDesc == null)
            return null;
        return this.szCritDesc.toString();
    }

    public void setCriteriaDescription(String value) {
        // Ignored when there is no description field or the value is null.
        if ((this.szCritDesc == null) || (value == null))
            return;
        this.szCritDesc.setString(value);
    }

    // Other/Custom Methods
    // --------------------------------------------------------------------------------------------------------

    /**
     * Provides information for fields on this object that should be skipped.
     * @return The total size of the unknown fields(s).
     */
    public static int getUnknownFieldSize(Field fd) {
        // szCritDesc counts as 0 bytes here; its variable size is added in
        // calcNeededBufferSizeForBody.
        try {
            // 2nd Element - szCritDesc String
            if (fd.equals(GBRCriteriaBbImpl.class.getDeclaredField("szCritDesc")))
                return 0;
        } catch (NoSuchFieldException ex) {
            AssertionError err = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, err);
            throw err;
        }

        // Every other field routed here is rejected as an unsupported layout error.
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
        return field.get(this);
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
        // Null is rejected so the delegate getter never returns null.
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

    public IGBRRecord.GBRRecordType getRecordType() {
        return null;
    }

}
