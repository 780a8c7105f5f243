/*
 * Declares a mutable reference that pairs an object name with its PackageObjectType.
 */
package com.drarirex.pt.e1.base.metadata.manifest;

public interface IObjectRef {
    String getObjectName();
    PackageObjectType getObjectType();
    void setObjectName(String name);
    void setObjectType(PackageObjectType type);
}
