/*
 * Read-only view of the descriptive fields, given as plain strings.
 */
package com.drarirex.pt.e1.base.metadata.bsfn;

public interface IBSFNOLInfo {
    String getCategoryEvent();
    String getCategoryObject();
    String getFunctionBriefDesc();
    String getSystemCode();
}
