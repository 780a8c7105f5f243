/*
 * An IGBRRecord with a settable description and a read-only ICriteriaHeader.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;

public interface IGBRCriteria extends IGBRRecord {
    String getCriteriaDescription();
    ICriteriaHeader getCriteriaHeaderObj();
    void setCriteriaDescription(String critDescr);
}
