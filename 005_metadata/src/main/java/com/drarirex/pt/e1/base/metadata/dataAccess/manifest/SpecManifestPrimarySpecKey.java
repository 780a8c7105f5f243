/*
 * Spec key on a manifest name; unlike the other keys, its getter returns the ManifestName type
 * rather than a string.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.manifest;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;

public interface SpecManifestPrimarySpecKey extends JDESpecKey {
    ManifestName getManifestName();
    void setManifestName(ManifestName aManifestName);
    String[] ALIASES = {"FMAT"};
}
