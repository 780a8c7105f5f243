package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRComment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The class {@code GBRCommentBbImpl} is a ByteBuffer implementation of {@link IGBRComment}.
 */
public class GBRCommentBbImpl extends MDObjBbImpl implements IGBRComment, IGBRRecordBbInfo {

    private static final IGBRRecord.GBRRecordType REC_TYPE = IGBRRecord.GBRRecordType.GBRCOMMENT;
    public static final IByteBufferGBRRecordFactory myFactory = new IByteBufferGBRRecordFactory() {

        public IGBRRecord createGBRRecordBbImpl(ByteBuffer buf, IGBRRecord rec) {
            // rec is ignored here. The comment layout has a fixed size, so no counts from the
            // source record need to be written before wrapping.
            return new GBRCommentBbImpl(buf);
        }

        public GBRRecordBuilder createMetadataBuilder(IGBRRecord rec) {
            return new GBRCommentBuilderBbImpl((IGBRComment) rec);
        }

        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer buf) {
            return new GBRCommentBbImpl(buf);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord rec, int whereInBuffer) {
            return GBRCommentBbImpl.calcNeededBufferSize((IGBRComment) rec, whereInBuffer);
        }
    };

    /**
     * Maximum comment length in characters, stored as 80 * 2 + 2 = 162 bytes.
     */
    private static final int COMMENTSIZE = 80;
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRCommentBbImpl.class.getName());

    private SpecFieldString text = null;
    private SpecFieldShort commentType = null;

    /**
     * The no-op default means the disabled-flag calls work even before a delegate is set.
     */
    private IGBRRecord recordInfo = GBRRecordBbImpl.NO_OP_IMPL; // delegate

    /**
     * Constructor used to create the {@link GBRCommentBbImpl}.
     *
     * @param buf The memory to use for this wrapper. Memory has to be initialized already.
     */
    public GBRCommentBbImpl(ByteBuffer buf) {
        super(buf);
        setupStructureAttributes();
    }

    /**
     * This method must be called as soon as memory is set up.
     * It sets up the objects would be sending/receiving data.
     */
    @Override
    protected void setupStructureAttributes() {
        ByteBuffer buf = getSpecData();
        // Fields are created in sequence from the shared buffer; text comes before commentType in
        // the layout.
        this.text = new SpecFieldString(COMMENTSIZE, buf);
        this.commentType = new SpecFieldShort(buf);

        dumpFieldValues();
    }

    /**
     * Calculates the bytes needed to hold this as a ByteBuffer.
     *
     * @param gbr The DOM implementation wrapper from which to calculate the size from.
     * @param whereInBuffer The position / offset (in bytes) from the top of the ByteBuffer that this wrapper starts at (needed due to alignment).
     * @return The size (in bytes) needed to contain this object.
     */
    public static int calcNeededBufferSize(IGBRComment gbr, int whereInBuffer) {
        // The size depends only on the fixed field layout and the starting offset, never on the
        // text held in gbr.
        return GBRCommentBbImpl.getNeededBufferSize(GBRCommentBbImpl.class, whereInBuffer);
    }

    @Override
    public IGBRRecord.GBRRecordType getRecordType() {
        return REC_TYPE;
    }

    @Override
    public String toString() {
        // Prints the fields through reflection under the interface name.
        return ReflectionBasedToStringHelper.toString("IGBRComment", this);
    }

    @Override
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public static int getUnknownFieldSize(Field fd) {
        try {
            // Reports 162 bytes for text.
            if (fd.equals(GBRCommentBbImpl.class.getDeclaredField("text")))
                return COMMENTSIZE * 2 + 2; // *2 for UNICODE +2 for unused trailing null
        } catch (NoSuchFieldException ex) {
            AssertionError err = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, err);
            throw err;
        }

        // Any field other than text is rejected as an unsupported layout error.
        throw new AssertionError(fd.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }
    public static int[] getComplexTypeFieldAndAlignmentSize(Field fd) {
        return null;
    }

    // Attributes with Methods for Get/Set
    // --------------------------------------------------------------------------------------------------------    
    public IGBRComment.CommentText getCommentText() {
        //size is s*2 + 2
        return new IGBRComment.CommentText(text.toString());
    }

    /**
     * A null value throws NullPointerException.
     */
    public void setCommentText(IGBRComment.CommentText value) {
        //size is s*2 + 2 
        text.setString(value.toString());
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
}
