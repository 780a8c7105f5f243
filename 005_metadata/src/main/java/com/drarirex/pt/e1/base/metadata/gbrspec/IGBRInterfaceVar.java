/*
 * An IGBRRecord for an interface variable: its name, its DSOVariable, an ER object id, a flag
 * word, and COM interface and library GUID strings.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IGBRInterfaceVar extends IGBRRecord {
    JdeGuidString getCOMInterfaceId();
    JdeGuidString getCOMLibId();
    UnsignedInt getERObjectId();
    UnsignedInt getFlagWord();
    /**
     * The DSOVariable has a getter only; only the variable name can be changed, through
     * setVariableName.
     */
    DSOVariable getVariable();
    VarName getVariableName();
    void setCOMInterfaceId(JdeGuidString iid);
    void setCOMLibID(JdeGuidString libId);
    void setERObjectId(UnsignedInt objectId);
    void setFlagWord(UnsignedInt flags);
    void setVariableName(VarName name);
}
