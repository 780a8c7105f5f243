/*
 * Comment entry for a template: an unsigned text ID placed by a short page number and a short
 * display sequence.
 */
package com.drarirex.pt.e1.base.metadata.dstemplate;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IDSComment {
    UnsignedInt getCommentTextID();
    short getDisplaySequence();
    short getPageNumber();
    void setCommentTextID(UnsignedInt commentTextID);
    void setDisplaySequence(short displaySequence);
    void setPageNumber(short pageNumber);
}
