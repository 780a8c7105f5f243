/*
 * An IGBRRecord for a variable, with a settable VarName and a read-only DSOVariable.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName;

public interface IGBRVariable extends IGBRRecord {
    DSOVariable getVariable();
    VarName getVariableName();
    void setVariableName(VarName variableName);
}
