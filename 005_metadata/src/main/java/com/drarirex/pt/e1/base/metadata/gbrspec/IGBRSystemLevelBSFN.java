/*
 * An IGBRRecord with a signed short function type, summary text and a read-only raw parameter
 * Collection.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import java.util.Collection;

public interface IGBRSystemLevelBSFN extends IGBRRecord {
    short getFunctionType();
    Collection getParameters();
    String getSummaryText();
    void setFunctionType(short functionType);
    void setSummaryText(String summaryText);
}
