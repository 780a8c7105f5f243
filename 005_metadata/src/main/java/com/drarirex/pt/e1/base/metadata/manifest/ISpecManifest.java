/*
 * Declares a metadata object that has an ID, a manifest name, a SpecManifestType and a package
 * manifest; only the name is settable here.
 */
package com.drarirex.pt.e1.base.metadata.manifest;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;

public interface ISpecManifest extends IMetaDataObject {
    String getID();
    ManifestName getManifestName();
    SpecManifestType getManifestType();
    IPackageManifest getPackageManifest();
    void setManifestName(ManifestName name);
}
