/*
 * Title entry for one template page, keyed by a short page number, with unsigned text IDs for the
 * full title and the short title.
 */
package com.drarirex.pt.e1.base.metadata.dstemplate;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IDSPageTitle {
    short getPageNumber();
    UnsignedInt getPageTitleTextID();
    UnsignedInt getShortTitleTextID();
    void setPageNumber(short pageNumber);
    void setPageTitleTextID(UnsignedInt pageTitleTextID);
    void setShortTitleTextID(UnsignedInt shortTitleTextID);
}
