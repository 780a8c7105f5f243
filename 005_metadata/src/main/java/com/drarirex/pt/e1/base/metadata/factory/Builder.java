/*
 * Root builder type whose only shared step is taking out the finished object.
 */
package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;

/** Builds a new metadata object part by part; the result is fetched when the build is done. */
public interface Builder {

    IMetaDataObject fetchResult();
}
