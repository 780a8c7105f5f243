/*
 * Each shown implementation returns a new object on every call, so callers never share wrappers or
 * builders through a factory.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;

/**
 * Creates the XML-form records of one GBR record type: new, around a stored record, or through a
 * builder. ToCastorGBRRecordBuilderDirectorFactory registers one per record type.
 */
public interface ICastorGBRRecordFactory
{
    GBRRecordCbImpl createGBRRecordCbImpl();

    /**
     * The shown implementations keep castorObj itself; nothing is copied.
     */
    GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord castorObj);

    GBRRecordBuilder createMetadataBuilder();
}
