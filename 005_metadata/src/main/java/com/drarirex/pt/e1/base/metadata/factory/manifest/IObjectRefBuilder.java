/*
 * Declares a builder that makes an IObjectRef from a source IObjectRef.
 */
package com.drarirex.pt.e1.base.metadata.factory.manifest;

import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;

public interface IObjectRefBuilder {
    IObjectRef buildObjectRef(IObjectRef source);
}
