/*
 * An IGBRRecord holding a connection point GUID string, a variable id and a read-only raw
 * Collection of COM event parameters.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

public interface IGBRCOMEvent extends IGBRRecord {
    Collection getCOMEventParams();
    JdeGuidString getConnectionPointId();
    UnsignedInt getVariableId();
    void setConnectionPointId(JdeGuidString guidString);
    void setVariableId(UnsignedInt uInt);
}
