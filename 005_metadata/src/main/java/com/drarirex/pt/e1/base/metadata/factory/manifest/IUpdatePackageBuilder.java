/*
 * Declares a builder of an IUpdatePackage from a source one, taking IObjectRef entries that the
 * IObjectRefBuilder it exposes can make.
 */
package com.drarirex.pt.e1.base.metadata.factory.manifest;

import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;

public interface IUpdatePackageBuilder {
    void addObjectRef(IObjectRef objRef);
    IUpdatePackage buildUpdatePackage(IUpdatePackage source);
    IObjectRefBuilder getObjectRefBuilder();
}
