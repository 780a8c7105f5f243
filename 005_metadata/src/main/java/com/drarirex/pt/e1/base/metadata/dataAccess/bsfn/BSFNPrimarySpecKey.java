/*
 * Spec key with a single function-name column; the setter takes a FunctionName and the getter
 * returns a string.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.bsfn;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;

public interface BSFNPrimarySpecKey extends JDESpecKey {
    String getFunctionName();
    void setFunctionName(FunctionName inFunctionName);
    String[] ALIASES = {"FNNM"};
}
