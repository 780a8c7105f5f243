/*
 * Adds the name of a subform proxy and the name of its application, both NID values with getters
 * and setters, to an IFDAControl.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;

public interface IFDASubFormProxy extends IFDAControl {
    NID getSubformProxyApplicationName();
    NID getSubformProxyName();
    void setSubformProxyApplicationName(NID aSubformProxyApplicationName);
    void setSubformProxyName(NID aSubformProxyName);
}
