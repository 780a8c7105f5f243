/*
 * Declares the top of the manifest builder chain: an ISpecManifest is built from a source,
 * IPackageManifest entries are added, and getPackageManifestBuilder leads down to update-package
 * and object-reference builders.
 */
package com.drarirex.pt.e1.base.metadata.factory.manifest;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;

public interface ISpecManifestBuilder extends Builder {
    void addPackageManifest(IPackageManifest pkgManifest);
    ISpecManifest buildSpecManifest(ISpecManifest source);
    IPackageManifestBuilder getPackageManifestBuilder();
}
