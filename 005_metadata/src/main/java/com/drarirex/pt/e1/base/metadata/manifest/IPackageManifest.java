/*
 * Declares a mutable package record with a name, built and deployed dates, and a collection of
 * update packages.
 */
package com.drarirex.pt.e1.base.metadata.manifest;

import java.util.Collection;
import java.util.Date;

public interface IPackageManifest {
    Date getBuiltDate();
    Date getDeployedDate();
    String getPackageName();
    /**
     * A raw Collection, so the signature does not fix the element type; no adder is declared here.
     */
    Collection getUpdatePackages();
    void setBuildDate(Date builtDate);
    void setDeployedDate(Date deployedDate);
    void setPackageName(String packageName);
}
