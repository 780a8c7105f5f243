/*
 * Pairs an IDBREF with an IDDKEYD.OrderBy sequence that callers can read and replace.
 */
package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;

public interface ISequenceInfo {
    IDBREF getDBRef();
    IDDKEYD.OrderBy getSequence();
    void setSequence(IDDKEYD.OrderBy sequence);
}
