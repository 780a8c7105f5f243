/*
 * String fields of a record: future, language, merge and modification flags, and version.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

public interface OMWData {
    String getFutureFlagField();
    String getLanguageFlagField();
    String getMergeOptionField();
    String getModificationFlagField();
    String getVersionField();
}
