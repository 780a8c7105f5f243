/*
 * Adapts a generated comment GBR record to IGBRComment, which holds only its text. The static
 * factory either creates a fresh generated comment attached to the base record or wraps the
 * comment part of a parsed record; no collection is built, so neither constructor needs an
 * initialize step.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRComment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class GBRCommentCbImpl extends GBRRecordCbImpl implements IGBRComment {

    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRCommentCbImpl();
        }

        public GBRRecordCbImpl wrapGBRRecordCbImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord castorObj) {
            return new GBRCommentCbImpl(castorObj);
        }

        public GBRRecordBuilder createMetadataBuilder() {
            GBRRecordBuilder rc = new GBRCommentBuilderCbImpl();
            return rc;
        }
    };
    /**
     * The logger for this class.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRCommentCbImpl.class.getName());

    /**
     * The new comment is attached to the base record so that text set later belongs to that
     * record.
     */
    protected GBRCommentCbImpl() {
        thisGBRComment = new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT();
        getRecord().setGBRCOMMENT(thisGBRComment);
    }

    /**
     * thisGBRComment is the comment part of the parsed record, not a copy made here.
     */
    private GBRCommentCbImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord castorObj) {
        super(castorObj);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, //
                    "new GBRCommentCbImpl(GBRCOMMENT)", null, null, null);
        }
        thisGBRComment = castorObj.getGBRCOMMENT();
    }

    /**
     * Wraps the stored text in a new CommentText on every call.
     */
    public IGBRComment.CommentText getCommentText() {
        IGBRComment.CommentText rc = new IGBRComment.CommentText(thisGBRComment.getText());
        return rc;
    }

    public void setCommentText(IGBRComment.CommentText commentText) {
        // If the comment text is empty or null, we set the text to null.
        if ((null == commentText) || (0 >= commentText.toString().length())) {
            thisGBRComment.setText(null);
        } else {
            thisGBRComment.setText(commentText.toString());
        }
    }

    private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT thisGBRComment;

    public IGBRRecord.GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.GBRCOMMENT;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IGBRComment", this);
    }

    /**
     * Returns the underlying representation for this GBR Record.
     * @return the underlying representation for this GBR Record.
     */
    protected GBRRecordBase getRecordBase() {
        // Returns the comment part rather than the base record, the same object stored by both
        // constructors.
        return thisGBRComment;
    }

}
