/*
 * Links a C-struct record body to the header record it belongs to.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

/**
 * A GBR record body of the C-struct form. Its disabled flag lives in the record header that
 * precedes it, which it reaches through this delegate.
 */
public interface IGBRRecordBbInfo
{
    void setIGBRRecordDelegate(IGBRRecord aHeader);

    IGBRRecord getIGBRRecordDelegate();
}
