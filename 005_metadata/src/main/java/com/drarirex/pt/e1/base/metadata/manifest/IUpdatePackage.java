/*
 * Declares a named update package with built and deployed dates and a raw collection of object
 * references whose element type is not fixed.
 */
package com.drarirex.pt.e1.base.metadata.manifest;

import java.util.Collection;
import java.util.Date;

public interface IUpdatePackage {
    Date getBuiltDate();
    Date getDeployedDate();
    Collection getObjectRefs();
    String getPackageName();
    void setBuildDate(Date pDate);
    void setDeployedDate(Date pDate);
    void setPackageName(String pName);
}
