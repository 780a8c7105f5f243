/*
 * Declares a builder of an IPackageManifest from a source one, taking IUpdatePackage entries and
 * exposing an IUpdatePackageBuilder.
 */
package com.drarirex.pt.e1.base.metadata.factory.manifest;

import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;

public interface IPackageManifestBuilder {
    void addUpdatePackage(IUpdatePackage pkg);
    IPackageManifest buildPackageManifest(IPackageManifest source);
    IUpdatePackageBuilder getUpdatePackageBuilder();
}
