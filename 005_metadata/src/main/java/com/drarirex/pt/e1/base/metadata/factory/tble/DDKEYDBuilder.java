/*
 * Declares a Builder that produces one IDDKEYD.
 */
package com.drarirex.pt.e1.base.metadata.factory.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;

public interface DDKEYDBuilder extends Builder {
    IDDKEYD buildDDKEYD();
}
