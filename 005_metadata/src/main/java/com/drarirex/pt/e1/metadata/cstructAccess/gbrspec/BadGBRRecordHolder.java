/*
 * Stands in for a record that failed XML conversion by presenting it as a read-only comment, whose
 * text records whether the original line was enabled or disabled and what its type was.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRComment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public class BadGBRRecordHolder implements IGBRComment
{
	private CommentText mText;
	
	public BadGBRRecordHolder(IGBRRecord.GBRRecordType inType, boolean inDisabled) {
		mText = new CommentText("This " + (inDisabled ? "disabled " : "enabled ") + "line failed XML conversion. " +
				"Type = " + inType);
	}
	
	public IGBRRecord.GBRRecordType getRecordType()
	{
		// Reported as a comment whatever type was passed in; the original type survives only in
		// the comment text.
		return IGBRRecord.GBRRecordType.GBRCOMMENT;
	}

	public boolean isDisabled()
	{
		return false;
	}

	public void setDisabled(boolean inDisabled)
	{
		throw new Error("setDisabled on this object cannot be called on this class.");
	}

	public CommentText getCommentText()
	{
		return mText;
	}

	public void setCommentText(CommentText inText)
	{
		throw new Error("setCommentText on this object cannot be called on this class.");
	}

}
