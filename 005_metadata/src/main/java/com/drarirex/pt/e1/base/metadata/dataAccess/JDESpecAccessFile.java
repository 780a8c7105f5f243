/*
 * Handle on a spec store at some location and path; getSpecAccess hands out the accessor for a
 * given spec type, and close ends use of the handle.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecLocation;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

public interface JDESpecAccessFile {
    void close();
    JdeSpecLocation getLocation();
    String getPath();
    SpecAccessBase getSpecAccess(JdeSpecType type) throws JDESpecException;
}
