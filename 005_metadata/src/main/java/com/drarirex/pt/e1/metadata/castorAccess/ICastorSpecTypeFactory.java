/*
 * Lets each spec type supply its own way of reading an XML-form spec object from a character
 * stream, and of starting a new one through a Builder.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

import java.io.Reader;

/**
 * Creates the XML-form objects of one spec type: read from a document, or built anew.
 * ToCastorFactory registers one per spec type.
 */
public interface ICastorSpecTypeFactory
{
    /**
     * Reads one document from src into a metadata object and reports failure as
     * SerializationException.
     */
    IMetaDataObject createMetadataObject(Reader src) throws SerializationException;

    Builder createMetadataBuilder();
}
