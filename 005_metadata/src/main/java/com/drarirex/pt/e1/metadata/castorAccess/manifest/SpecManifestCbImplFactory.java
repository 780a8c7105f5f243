/*
 * Supplies spec manifest objects in their XML form: createMetadataObject parses one from a reader,
 * and createMetadataBuilder returns a builder for a new one.
 */
package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;

import java.io.Reader;

/**
 * Creates the XML-form spec manifests: read from a document, or built anew.
 */
public class SpecManifestCbImplFactory implements ICastorSpecTypeFactory
{
    public IMetaDataObject createMetadataObject(Reader src) throws SerializationException
    {
        // Each call returns a new instance; nothing is cached between calls.
        return new SpecManifestCbImpl(src);
    }

    public Builder createMetadataBuilder()
    {
        return new SpecManifestBuilderCbImpl();
    }
}
