/*
 * An IGBRRecord naming a function, a template name and flags. Its parameters come only as a raw
 * Collection, with no setter.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IGBRBF extends IGBRRecord {
    UnsignedInt getFlags();
    FunctionName getFunctionName();
    java.util.Collection getParams();
    NID getTmplName();
    void setFlags(UnsignedInt flags);
    void setFunctionName(FunctionName fName);
    void setTmplName(NID tmplName);
}
